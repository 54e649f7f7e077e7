package com.melvonix.models

/**
 * All fields are Strings, so Amount, IDs and approval flags need parsing before arithmetic or
 * comparison.
 */
data class Payments(
    val PaymentID: String,
    val BookingID: String,
    val BookingRefNo: String,
    val PaymentTypeID: String,
    val ChannelTypeID: String,
    val PaymentRefNo: String,
    val Amount: String,
    val DatePaid: String,
    val PicFile: String,
    val IsApproved: String,
    val CheckIN: String,
    val CheckOUT: String)
