/*
 * Describes one room offer: its type, rate, area, adult capacity, beds, amenities, photo and
 * availability, all kept as Strings.
 */
package com.melvonix.models

/**
 * Data class equality and copy cover all twelve fields, including matched and suggestedRooms.
 */
data class Rooms (val roomTypeID: String,
                   val roomID: String,
                   val roomName: String,
                   val roomRate: String,
                   val area: String,
                   val maxPaxAdult: String,
                   val bedDetails: String,
                   val roomAmenities: String,
                   val mainPhoto: String,
                   val available: String,
                   val suggestedRooms: String,
                    val matched: String
                   )
