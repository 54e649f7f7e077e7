/*
 * Adds two extension helpers: one shows a long Snackbar whose Ok action dismisses it, and the
 * other reads a content Uri's display name through a ContentResolver query.
 */
package com.melvonix.helpers

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.snackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).also { snackbar ->
        snackbar.setAction("Ok") {
            snackbar.dismiss()
        }
    }.show()
}

/**
 * Returns an empty string when the resolver query yields no cursor, no row or no display name.
 */
fun ContentResolver.getFileName(fileUri: Uri): String {

    var name = ""
    val returnCursor = this.query(fileUri, null, null, null, null)

    if (returnCursor != null) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        // A negative index means the cursor has no display-name column; only the first row is
        // read.
        if (nameIndex >= 0 && returnCursor.moveToFirst()) {
            name = returnCursor.getString(nameIndex)
        }
        returnCursor.close()
    }
    return name
}
