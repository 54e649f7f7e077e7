package com.melvonix.bottom_navs

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * These keys are private to this file, so each fragment file declares its own copy with the same
 * string values.
 */
private const val ARG_PARAM2 = "param2"
