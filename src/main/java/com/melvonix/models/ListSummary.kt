package com.melvonix.models

/**
 * Every field, including flags and dates, is kept as a String; ID alone is mutable after
 * construction.
 */
data class ListSummary(
    var ID : String,
    val IncidentType: String,
    val DateReported: String,
    val Status: String,
    val IsSOS: String,
    val IconURL: String,
    val IsClosed: String
)
