/*
 * Holds one contact's name, location, picture and mobile number as immutable Strings.
 */
package com.melvonix.models

data class ListContacts (
    val userID: String,
    val contactName: String,
    val city: String,
    val province: String,
    val picURL: String,
    val mobileNo: String
)
