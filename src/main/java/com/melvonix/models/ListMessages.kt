package com.melvonix.models

/**
 * DateSent is a String, so sorting on it orders text, not time.
 */
data class ListMessages (
    val MessageID: String,
    val SenderID: String,
    val SenderName: String,
    val Message: String,
    val DateSent: String
)
