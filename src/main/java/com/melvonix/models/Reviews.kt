/*
 * Holds one review tied to a booking, with its stay details, feedback text and star rating.
 */
package com.melvonix.models

/**
 * Every field is a String, so amount, nights and stars must be parsed before doing arithmetic.
 */
data class Reviews (val reviewID: String,
                        val bookingID: String,
                        val referenceNo: String,
                        val bookingDates: String,
                        val amount: String,
                        val adult: String,
                        val child: String,
                        val nights: String,
                        val feedback: String,
                        val stars: String
)
