/*
 * Holds the current cart's booking ID, status, room count, dates, nights and guest counts as
 * mutable values that any code in the process can read or change.
 */
package com.melvonix

object globalCART {
    public var BOOKING_ID: String =  ""
    public var STATUS_ID: Int = 0
    public var ROOMS_COUNT : Int = 0
    public var CHECK_IN: String = ""
    public var CHECK_OUT: String = ""
    public var NIGHTS: Long = 1
    public var ADULT : Int = 1
    public var CHILD : Int = 0
}
