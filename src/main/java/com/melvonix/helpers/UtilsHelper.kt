/*
 * Converts date strings between a yyyy-MM-dd form and slashed display forms, counts the days
 * between two dates and formats numeric strings as two-decimal amounts. Each call builds its own
 * formatter, and any parse failure reaches the caller.
 */
package com.melvonix.helpers

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

object UtilsHelper {

    fun getDateDifference(d1: String, d2: String): Long {
        val dates = SimpleDateFormat("yyyy-MM-dd")

        //Setting dates
        val date1: Date = dates.parse(d1)
        val date2: Date = dates.parse(d2)

        //Comparing dates
        val difference: Long = Math.abs(date1.time - date2.time)
        // Rounding instead of truncating keeps such a day at 1: 23 hours is about 0.958 days,
        // which rounds to 1.
        val differenceDates = Math.round(difference / (24 * 60 * 60 * 1000.0))  // a day across a DST change has 23 or 25 hours

        return differenceDates
    }
    fun formatMySQLDateToSlashed(date: String): String{
        val thisDate = LocalDate.parse(date,DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val dtf = DateTimeFormatter.ofPattern("MMM/dd/yyyy")

        return dtf.format(thisDate)
    }

    fun formatMySQLDateToSlashed2(date: String) : String {
        val thisDate = LocalDate.parse(date,DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        val dtf = DateTimeFormatter.ofPattern("MM/dd/yyyy")

        return dtf.format(thisDate)

    }
    fun formatSlashedDateForMySQL(date: String): String{
        // This reverses formatMySQLDateToSlashed, and the MMM month abbreviation is read in the
        // default locale.
        val thisDate = LocalDate.parse(date, DateTimeFormatter.ofPattern("MMM/dd/yyyy"))

        val dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd")

        return dtf.format(thisDate)
    }

    fun formatDate(date: String, inputFormat: String, outputFormat: String): String {
        val thisDate = LocalDate.parse(date, DateTimeFormatter.ofPattern(inputFormat))
        val dtf = DateTimeFormatter.ofPattern(outputFormat)
        return dtf.format(thisDate)
    }

    fun isNumeric(toCheck: String): Boolean{
        // An empty string passes, since all is true when there are no characters.
        return toCheck.all { char -> char.isDigit() }
    }

    fun stringToStringCurrency(sDouble: String): String{
        // For example, "1234.5" becomes "1,234.50", and text that is not a number throws
        // NumberFormatException.
        val df = DecimalFormat("#,##0.00")
        return df.format(sDouble.toDouble())
    }

    fun stringToStringPeso(sDouble: String): String{
        val df = DecimalFormat("#,##0.00")
        return "\u20B1 " + df.format(sDouble.toDouble())
    }



}
