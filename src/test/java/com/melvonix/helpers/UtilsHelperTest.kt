/*
 * Pins UtilsHelper's helpers with fixed inputs: day differences, conversions between yyyy-MM-dd
 * and the slashed forms the screens show, a refused parse, grouped and peso amounts, and the
 * digits-only check.
 */
package com.melvonix.helpers

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.time.format.DateTimeParseException

class UtilsHelperTest {

    @Test
    fun dateDifferenceCountsWholeDaysEitherWay() {
        // Across a year end the count still holds, 2 days to the year's end plus 1 gives 3, and
        // swapping the arguments gives the same positive count.
        assertEquals(3L, UtilsHelper.getDateDifference("2026-12-30", "2027-01-02"))
        assertEquals(3L, UtilsHelper.getDateDifference("2027-01-02", "2026-12-30"))
        assertEquals(0L, UtilsHelper.getDateDifference("2026-05-05", "2026-05-05"))
    }

    @Test
    fun dateConversionsBetweenTheServerAndTheScreens() {
        assertEquals("Mar/05/2027", UtilsHelper.formatMySQLDateToSlashed("2027-03-05"))
        assertEquals("03/05/2027", UtilsHelper.formatMySQLDateToSlashed2("2027-03-05"))
        assertEquals("2027-03-05", UtilsHelper.formatSlashedDateForMySQL("Mar/05/2027"))
        assertEquals("2027-03-05", UtilsHelper.formatDate("03/05/2027", "MM/dd/yyyy", "yyyy-MM-dd"))
    }

    /**
     * The input is yyyy-MM-dd but the pattern is MM/dd/yyyy, so the parse throws.
     */
    @Test(expected = DateTimeParseException::class)
    fun aDateInTheWrongFormIsRefused() {
        UtilsHelper.formatDate("2027-03-05", "MM/dd/yyyy", "yyyy-MM-dd")
    }

    @Test
    fun amountsAreGroupedWithTwoDecimalsAndPesoSign() {
        assertEquals("1,234,567.50", UtilsHelper.stringToStringCurrency("1234567.5"))
        assertEquals("0.00", UtilsHelper.stringToStringCurrency("0"))
        assertEquals("\u20B1 1,500.00", UtilsHelper.stringToStringPeso("1500"))
    }

    @Test
    fun numericMeansDigitsOnly() {
        assertTrue(UtilsHelper.isNumeric("0123"))
        // A decimal point or a minus sign fails the check, so only unsigned whole numbers pass.
        assertFalse(UtilsHelper.isNumeric("12.5"))
        assertFalse(UtilsHelper.isNumeric("-1"))
    }
}
