/*
 * Holds one message with its sender and send date, all as immutable Strings.
 */
package com.melvonix.models

data class ListMessages (
    val messageID: String,
    val senderID: String,
    val senderName: String,
    val message: String,
    val dateSent: String
)
