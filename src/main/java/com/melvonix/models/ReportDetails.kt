package com.melvonix.models

/**
 * Every field is a String, including flags and GPSCoordinates; ID is var, so it can be reassigned
 * after construction.
 */
data class ReportDetails(
    var ID : String,
    val IsSOS: String,
    val IncidentType: String,
    val Suspects: String,
    val Status: String,
    val GPSCoordinates: String,
    val EscHOA: String,
    val EscBarangay: String,
    val EscPolice: String,
    val DateReported: String,
    val Summary: String,
    val ECNotified: String,
    val IconURL: String,
    val IsClosed: String,
    val IsSafe: String)
