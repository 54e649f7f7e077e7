package com.melvonix.models

/**
 * Every field is a String, including Nights, RoomRate, Total and IsAvailable, so callers must
 * parse them before doing arithmetic or boolean checks.
 */
data class BookingDetails (
    val DetailID: String,
    val BookingID: String,
    val RoomID: String,
    val RoomName: String,
    val Capacity: String,
    val RoomRate: String,
    val Nights: String,
    val Total: String,
    val MainPhoto: String,
    val RoomTypeID: String,
    val IsAvailable: String
)
