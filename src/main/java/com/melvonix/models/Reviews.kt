package com.melvonix.models

/**
 * Every field, including Amount, Stars and the guest counts, is held as String, so callers must
 * parse before doing arithmetic or comparison.
 */
data class Reviews (val ReviewID: String,
                        val BookingID: String,
                        val ReferenceNo: String,
                        val BookingDates: String,
                        val Amount: String,
                        val Adult: String,
                        val Child: String,
                        val Nights: String,
                        val Feedback: String,
                        val Stars: String
)
