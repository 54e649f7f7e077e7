/*
 * A one-method callback taking the BookingDetails item of a clicked cell.
 */
package com.melvonix.helpers

import com.melvonix.models.BookingDetails

interface CellClickListenerForBookingDetails {
    fun onCellClickListener(data: BookingDetails)
}
