/*
 * A one-method callback taking the Payments item of a clicked cell.
 */
package com.melvonix.helpers

import com.melvonix.models.Payments

interface CellClickListenerForPayments {
    fun onCellClickListener(data: Payments)
}
