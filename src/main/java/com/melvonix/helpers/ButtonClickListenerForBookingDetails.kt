/*
 * A one-method callback taking the BookingDetails item a button click concerns.
 */
package com.melvonix.helpers

import com.melvonix.models.BookingDetails

interface ButtonClickListenerForBookingDetails {
    fun onButtonClickListener(data: BookingDetails)
}
