package com.melvonix.models

/**
 * Amounts, dates and counts are all kept as Strings, so NetAmount and DepositAmount must be parsed
 * before comparing or summing them.
 */
data class Bookings (
    val BookingID: String,
    val BookingStatusID: String,
    val BookingStatus: String,
    val ReferenceNo: String,
    val CheckIN: String,
    val CheckOUT: String,
    val Adult: String,
    val Child: String,
    val NetAmount: String,
    val DepositAmount: String,
    val IsReviewed: String
)
