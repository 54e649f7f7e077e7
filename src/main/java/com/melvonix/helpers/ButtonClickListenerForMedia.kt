/*
 * A one-method callback taking the ListMedia item a button click concerns.
 */
package com.melvonix.helpers

import com.melvonix.models.ListMedia

interface ButtonClickListenerForMedia {
    fun onButtonClickListener(data: ListMedia)
}
