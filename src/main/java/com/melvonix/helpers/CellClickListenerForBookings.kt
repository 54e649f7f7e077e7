/*
 * A one-method callback taking the Bookings item of a clicked cell.
 */
package com.melvonix.helpers

import com.melvonix.models.Bookings

interface CellClickListenerForBookings {
    fun onCellClickListener(data: Bookings)
}
