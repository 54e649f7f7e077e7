/*
 * writeTo copies the file in buffer-sized chunks, adds up the bytes written and posts a percentage
 * after each chunk. contentLength is the file's length, so the declared size matches what writeTo
 * sends.
 */
package com.melvonix.helpers

import android.os.Handler
import android.os.Looper
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import java.io.File
import java.io.FileInputStream

/**
 * Streams the file into the request and reports how much of it went out, in percent, on the main
 * thread.
 */
class UploadRequestBody(
    private val file: File,
    private val contentType: String,
    private val callback: UploadCallback
) : RequestBody() {

    interface UploadCallback {
        fun onProgressUpdate(percentage: Int)
    }

    override fun contentType() = MediaType.parse("$contentType/*")

    override fun contentLength() = file.length()

    override fun writeTo(sink: BufferedSink) {
        val length = file.length()
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        val handler = Handler(Looper.getMainLooper())
        var uploaded = 0L
        FileInputStream(file).use { input ->
            var read = input.read(buffer)
            while (read != -1) {
                sink.write(buffer, 0, read)
                uploaded += read
                // The math is on Long values and integer division truncates: with 1000 bytes and
                // 400 written, the result is 40. An empty file never enters the loop, so it never
                // divides by zero.
                val percentage = (100 * uploaded / length).toInt()
                handler.post { callback.onProgressUpdate(percentage) }
                read = input.read(buffer)
            }
        }
    }
}
