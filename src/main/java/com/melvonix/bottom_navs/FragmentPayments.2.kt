package com.melvonix.bottom_navs

/**
 * These are the Bundle keys for the two fragment arguments.
 */
private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
