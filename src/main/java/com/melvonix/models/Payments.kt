/*
 * Carries one payment record as plain Strings, amount and dates included, so callers must parse
 * them before doing arithmetic or comparing them.
 */
package com.melvonix.models

data class Payments(
    val paymentID: String,
    val bookingID: String,
    val bookingRefNo: String,
    val paymentTypeID: String,
    val channelTypeID: String,
    val paymentRefNo: String,
    val amount: String,
    val datePaid: String,
    val picFile: String,
    val isApproved: String,
    val checkIN: String,
    val checkOUT: String)
