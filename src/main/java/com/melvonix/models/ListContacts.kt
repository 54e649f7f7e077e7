package com.melvonix.models

/**
 * Equality covers all six fields, so two entries with the same UserID but different details are
 * not equal.
 */
data class ListContacts (
    val UserID: String,
    val ContactName: String,
    val City: String,
    val Province: String,
    val PicURL: String,
    val MobileNo: String
)
