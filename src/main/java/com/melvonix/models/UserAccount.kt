/*
 * Holds one user's profile as read-only values: name parts, contact details, an integer gender
 * code, birthday text, address, occupation and picture file name.
 */
package com.melvonix.models

data class UserAccount(
    val username  : String,
    val fName     : String,
    val lName     : String,
    val mName     : String,
    val mobileNo  : String,
    val email     : String,
    val gender    : Int,
    val bday      : String,
    val barangay  : String,
    val city      : String,
    val province  : String,
    val occupation: String,
    val picFile   : String
)
