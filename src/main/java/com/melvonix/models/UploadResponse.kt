/*
 * Holds an upload result: an error flag, a message and a file string.
 */
package com.melvonix.models

data class UploadResponse(
        val error: Boolean,
        val message: String,
        val file: String
)
