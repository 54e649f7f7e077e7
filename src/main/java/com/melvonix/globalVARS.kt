/*
 * Holds mutable session values shared across the process: confirmation flag, source activity,
 * device and user IDs, OTP, GPS text, fragment to load and payment picture file name.
 */
package com.melvonix

object globalVARS {
    public var CONF_SENT : Boolean = false
    public var sFromActivity: String = ""
    public var DEVICE_ID : String = ""
    public var USER_ID: String = "0000"
    public var OTP: String = "0000"
    public var GPS : String =  ""
    public var REAL_USER_ID: String = ""
    public var LOAD_FRAGMENT : String = ""
    public var PAYMENT_PIC_FNAME: String = ""
}
