/*
 * Holds one list entry with every field as a String; only id can be reassigned after construction.
 */
package com.melvonix.models

data class ListSummary(
    var id : String,
    val incidentType: String,
    val dateReported: String,
    val status: String,
    val isSOS: String,
    val iconURL: String,
    val isClosed: String
)
