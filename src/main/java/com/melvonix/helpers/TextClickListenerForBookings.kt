/*
 * A one-method callback taking the Bookings item of a clicked text.
 */
package com.melvonix.helpers

import com.melvonix.models.Bookings

interface TextClickListenerForBookings {
    fun onTextViewClickListener(data: Bookings)
}
