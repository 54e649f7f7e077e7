/*
 * Wraps one file name in a var, so unlike the other models it can be reassigned.
 */
package com.melvonix.models

data class ListMedia (
   var fName: String
)
