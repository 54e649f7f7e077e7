/*
 * Holds one booked room's line as an immutable data class of String fields.
 */
package com.melvonix.models

data class BookingDetails (
    val detailID: String,
    val bookingID: String,
    val roomID: String,
    val roomName: String,
    val capacity: String,
    val roomRate: String,
    val nights: String,
    val total: String,
    val mainPhoto: String,
    val roomTypeID: String,
    val isAvailable: String
)
