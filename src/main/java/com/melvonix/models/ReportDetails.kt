/*
 * Holds the full set of fields for one entry as Strings, with flags such as isSOS and isClosed
 * stored as text rather than Boolean.
 */
package com.melvonix.models

/**
 * As a data class, its equality and hashCode cover every constructor field, so reassigning id
 * changes both.
 */
data class ReportDetails(
    var id : String,
    val isSOS: String,
    val incidentType: String,
    val suspects: String,
    val status: String,
    val gPSCoordinates: String,
    val escHOA: String,
    val escBarangay: String,
    val escPolice: String,
    val dateReported: String,
    val summary: String,
    val eCNotified: String,
    val iconURL: String,
    val isClosed: String,
    val isSafe: String)
