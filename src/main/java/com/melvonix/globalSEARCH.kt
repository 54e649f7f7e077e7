/*
 * Holds the mutable search criteria shared across the process: dates, nights, guest and room
 * counts, and a HIT_CHECK flag.
 */
package com.melvonix

object globalSEARCH {
    public var HIT_CHECK: Boolean = false
    public var CHECK_IN: String = ""
    public var CHECK_OUT: String = ""
    public var NIGHTS: Long = 1
    public var ADULT : Int = 1
    public var CHILD : Int = 0
    public var ROOMS: Int = 1
}
