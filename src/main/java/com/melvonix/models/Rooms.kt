package com.melvonix.models

/**
 * All fields are Strings, including RoomRate, MaxPaxAdult and the Available and Matched flags, so
 * numeric or boolean use needs explicit parsing first.
 */
data class Rooms (val RoomTypeID: String,
                   val RoomID: String,
                   val RoomName: String,
                   val RoomRate: String,
                   val Area: String,
                   val MaxPaxAdult: String,
                   val BedDetails: String,
                   val RoomAmenities: String,
                   val MainPhoto: String,
                   val Available: String,
                   val SuggestedRooms: String,
                    val Matched: String
                   )
