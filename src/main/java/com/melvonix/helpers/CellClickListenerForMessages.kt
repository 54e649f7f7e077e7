/*
 * A one-method callback taking the ListMessages item of a clicked cell.
 */
package com.melvonix.helpers

import com.melvonix.models.ListMessages

interface CellClickListenerForMessages {
    fun onCellClickListener(data: ListMessages)
}
