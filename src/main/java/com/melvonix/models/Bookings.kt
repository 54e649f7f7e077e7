/*
 * Holds one booking's summary as an immutable data class of String fields.
 */
package com.melvonix.models

data class Bookings (
    val bookingID: String,
    val bookingStatusID: String,
    val bookingStatus: String,
    val referenceNo: String,
    val checkIN: String,
    val checkOUT: String,
    val adult: String,
    val child: String,
    val netAmount: String,
    val depositAmount: String,
    val isReviewed: String
)
