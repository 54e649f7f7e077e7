/*
 * A one-method callback taking the ListMedia item of a clicked cell.
 */
package com.melvonix.helpers

import com.melvonix.models.ListMedia

interface CellClickListenerForMedia {
    fun onCellClickListener(data: ListMedia)
}
