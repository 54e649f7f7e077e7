package com.melvonix.models

/**
 * Gender is stored as an Int code, while Bday is kept as a plain String with no date parsing.
 */
data class UserAccount(
    val Username  : String,
    val FName     : String,
    val LName     : String,
    val MName     : String,
    val MobileNo  : String,
    val Email     : String,
    val Gender    : Int,
    val Bday      : String,
    val Barangay  : String,
    val City      : String,
    val Province  : String,
    val Occupation: String,
    val PicFile   : String
)
