package com.melvonix.helpers

import android.os.Handler
import android.os.Looper
import com.melvonix.models.UploadResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The app's upload endpoint: one file with the report ID, the user's token and the upload type.
 */
interface FileUploadAPIHelper {

    /**
     * The upload path is relative, so it resolves under the base URL, which must end with "/".
     */
    @Multipart
    @POST("usr/api/v1/upload.php")
    fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("desc") desc: RequestBody,
        @Part("reportID") reportID: RequestBody,
        @Part("realUserID") realUserID: RequestBody,
        @Part("uploadType") uploadType: RequestBody
    ): Call<UploadResponse>

    companion object {
        // Each call builds a new Retrofit client. Callers may keep the result and reuse it.
        operator fun invoke(): FileUploadAPIHelper {
            // Replies are handed over on the main thread, as Retrofit does by itself on a device.
            val mainThread = Handler(Looper.getMainLooper())
            return Retrofit.Builder()
                .baseUrl("https://files.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainThread.post(it) }
                .build()
                .create(FileUploadAPIHelper::class.java)
        }
    }
}
