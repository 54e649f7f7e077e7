/*
 * Lets the user pick a photo or video, previews it, copies it into the cache directory and sends
 * it as a multipart upload, then moves the user on according to the upload type. Intent extras
 * read in onCreate fix the media kind and upload type. The chooser, preview, upload and navigation
 * methods all branch on these two values. The URI chosen in onActivityResult is what uploadImage
 * needs before it will run. Progress arrives through onProgressUpdate, and the Retrofit callback
 * decides what happens after the upload.
 */
package com.melvonix.general

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout

import com.melvonix.MainActivity
import com.melvonix.R
import com.melvonix.globalVARS
import com.melvonix.helpers.FileUploadAPIHelper
import com.melvonix.helpers.UploadRequestBody
import com.melvonix.helpers.getFileName
import com.melvonix.helpers.snackbar
import com.melvonix.models.UploadResponse

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlin.io.copyTo

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FileUploadActivity : AppCompatActivity(), UploadRequestBody.UploadCallback {

    /**
     * Set only by a pick result in onActivityResult; uploadImage refuses to run while it is null.
     */
    private var selectedImageUri: Uri? = null
    /**
     * These defaults never survive onCreate: a missing extra becomes the text "null" there,
     * because toString and string templates render null that way.
     */
    private var reportID:String="111"
    private var incidentType:String="1"
    private var realUserID:String=""
    private var mediaToUpload:String=""
    private var uploadType:String="N/A"

    /**
     * Created at most once, and only in video mode, in onCreate.
     */
    var mediaControls: MediaController? = null

    lateinit var image_view: ImageView
    lateinit var video_view: VideoView
    lateinit var text_view: TextView
    lateinit var button_upload: Button
    lateinit var progress_bar: ProgressBar
    lateinit var layout_root: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_file_upload)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setLogo(R.drawable.melvonix32px);
        supportActionBar?.setDisplayUseLogoEnabled(true);
        supportActionBar?.setTitle("  Upload Photo");

        reportID=intent.getStringExtra("ID").toString()
        incidentType="${intent.getStringExtra("incidentType")}"
        realUserID=intent.getStringExtra("realUserID").toString()
        mediaToUpload = intent.getStringExtra("mediaToUpload").toString()
        uploadType = "${intent.getStringExtra("uploadType")}"
        // Cleared on every start so that a file name stored by an earlier payment upload is not
        // read as this upload's result.
        globalVARS.PAYMENT_PIC_FNAME=""

        image_view = findViewById(R.id.image_view)
        image_view.setOnClickListener {
            openImageChooser() // pick an image
        }
        video_view = findViewById(R.id.video_view)
        video_view.setOnClickListener {
            openImageChooser() // pick a video
        }
        text_view = findViewById(R.id.textView)
        text_view.setOnClickListener {
            openImageChooser() // pick a file
        }
        button_upload = findViewById(R.id.button_upload)
        button_upload.setOnClickListener {
            uploadImage() // upload the selected file
        }
        progress_bar = findViewById(R.id.progress_bar)
        layout_root = findViewById(R.id.layout_root)

        // Any value other than exactly "PHOTO" puts the screen in video mode.
        if (mediaToUpload == "PHOTO") {
            image_view.setVisibility(View.VISIBLE)
            video_view.setVisibility(View.GONE)
        }else{
            image_view.setVisibility(View.GONE)
            video_view.setVisibility(View.VISIBLE)
            if (mediaControls == null) {
                // create an object of media controller
                mediaControls = MediaController(this)
                mediaControls!!.setAnchorView(video_view)
            }
            video_view.setMediaController(mediaControls)
        }
    }

    private fun openImageChooser(){
        var pType="image/*"
        var pMimeTypes=arrayOf("image/jpeg", "image/png", "image/bmp", "image/jpg")

        // Profile and payment pictures are narrowed to JPEG only.
        if(uploadType=="PROFILE_PIC" || uploadType=="PAYMENT_PIC") {
            pType = "image/jpeg"
            pMimeTypes = arrayOf(pType)
        }

        val vType="video/*"
        val vMimeTypes=arrayOf("video/mjpeg", "video/x-msvideo", "video/x-flv", "video/3gpp", "video/avc", "video/mov", "video/hevc", "video/mp4", "video/mpeg2", "video/ogg", "video/x-matroska")

        // Photos use the pick action and videos use the generic content chooser; both share one
        // request code, so onActivityResult tells them apart by mediaToUpload, not by code.
        if (mediaToUpload=="PHOTO") {
            Intent(Intent.ACTION_PICK).also {
                it.type = pType
                it.putExtra(Intent.EXTRA_MIME_TYPES, pMimeTypes)
                startActivityForResult(it, REQUEST_CODE_PICK_IMAGE)
            }
        }else{
            Intent(Intent.ACTION_GET_CONTENT).also {
                it.type = vType
                it.putExtra(Intent.EXTRA_MIME_TYPES, vMimeTypes)
                startActivityForResult(it, REQUEST_CODE_PICK_IMAGE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_PICK_IMAGE) {
            // A result without data leaves the URI null, so a later upload attempt just asks the
            // user to select a file.
            selectedImageUri = data?.data
            if (mediaToUpload=="PHOTO") {
                image_view.setImageURI(selectedImageUri)
            }else{
                video_view.setVideoURI(selectedImageUri)
                video_view.requestFocus()
                video_view.start()
            }
        }
    }

    private fun uploadImage(){
        if (selectedImageUri==null){
            layout_root.snackbar("Select a file first")
            return
        }

        // A null descriptor ends the upload with no message to the user.
        val parcelFileDescriptor = contentResolver.openFileDescriptor(selectedImageUri!!, "r", null) ?: return
        val inputStream = FileInputStream(parcelFileDescriptor.fileDescriptor)

        // The display name from the content resolver is cut to its last path segment and placed in
        // the cache directory; a cache file with the same name is overwritten by the copy below.
        val file = File(cacheDir, File(contentResolver.getFileName(selectedImageUri!!)).name)
        // Rejects names that still resolve outside the cache directory: a name of ".."
        // canonicalizes to the cache directory's parent, so the parent comparison fails and
        // nothing is copied.
        if (file.canonicalFile.parentFile != cacheDir.canonicalFile) {
            parcelFileDescriptor.close()
            layout_root.snackbar("Invalid file name")
            return
        }

        // size of the picked file itself, the cache copy does not exist yet
        if (parcelFileDescriptor.statSize<UPLOAD_FILE_SIZE_LIMIT) {
            // The whole file is copied before the request is built, because UploadRequestBody is
            // given the cache copy, not the URI.
            val outputStream = FileOutputStream(file)

            inputStream.copyTo(outputStream)
            outputStream.close()

            progress_bar.progress = 0
            // Passing this activity as the callback is what makes onProgressUpdate move the
            // progress bar while the body is sent.
            val body = UploadRequestBody(file, "file", this)

            FileUploadAPIHelper().uploadImage(
                MultipartBody.Part.createFormData("file", file.name, body),
                RequestBody.create(MediaType.parse("multipart/form-data"), "json"),
                RequestBody.create(MediaType.parse("text/plain"), reportID),
                RequestBody.create(MediaType.parse("text/plain"), realUserID),
                RequestBody.create(MediaType.parse("text/plain"), uploadType)
            ).enqueue(object : Callback<UploadResponse> {
                override fun onFailure(call: Call<UploadResponse>, t: Throwable) {
                    // A Throwable with no message is shown as its class name.
                    layout_root.snackbar(t.message ?: t.toString())
                    progress_bar.progress = 0
                }

                override fun onResponse(
                    call: Call<UploadResponse>,
                    response: Response<UploadResponse>
                ) {
                    // Retrofit gives a null body for unsuccessful HTTP statuses, so such responses
                    // change nothing on screen.
                    response.body()?.let {
                        Log.e("UPLOAD-RESPONSE",it.toString())
                        if (it.message != null) {
                            layout_root.snackbar(it.message)
                            progress_bar.progress = 100

                            //check for payment photo response for note which photo has been uploaded
                            if(it.message=="File Uploaded Successfully" && uploadType=="PAYMENT_PIC"){
                                if(it.file!="") {
                                    globalVARS.PAYMENT_PIC_FNAME = it.file
                                    finish()
                                }
                            } else if (it.message=="File Uploaded Successfully") {
                                introUploadAgain()
                            }
                        } else {
                            progress_bar.progress = 100
                            layout_root.snackbar("An unhandled exception error has occurred")
                        }
                    }
                }
            })
        }else{
            // The limit is 5,000,000 bytes, so a file of exactly 5,000,000 bytes is also refused.
            layout_root.snackbar("FILE IS TOO LARGE! Select files less than 5MB")
        }
        // closing the descriptor also ends inputStream, which reads through it
        parcelFileDescriptor.close()
    }

    /**
     * Called by UploadRequestBody as the file is sent; the percentage goes straight to the bar.
     */
    override fun onProgressUpdate(percentage: Int) {
        progress_bar.progress=percentage
    }

    //AFTER UPLOAD USER RESPONSE
    private fun introUploadAgain() {
        // Profile pictures skip the prompt and return to the main screen, asking for the account
        // fragment through the global flag; every other type gets a yes/no dialog.
        if(uploadType!="PROFILE_PIC") {
            val dialogClickListener =
                DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        DialogInterface.BUTTON_POSITIVE -> {
                            // Yes opens a fresh upload screen on top of this one without finishing
                            // it.
                            uploadAgain()
                        }

                        DialogInterface.BUTTON_NEGATIVE -> {
                            dialog.dismiss()
                            goBack()
                        }
                    }
                }

            AlertDialog.Builder(this)
                .setMessage("Do you want to upload another file?")
                .setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show()
        }else{
            val homeIntent = Intent(this, MainActivity::class.java)
            globalVARS.LOAD_FRAGMENT = "ACCOUNT"
            finish()
            startActivity(homeIntent)
        }
    }

    private fun uploadAgain() {
        // Only the report ID, user ID and media kind are carried over to the new screen.
        val uploadIntent = Intent(this, FileUploadActivity::class.java)
        uploadIntent.putExtra("ID",reportID)
        uploadIntent.putExtra("realUserID",realUserID)
        uploadIntent.putExtra("mediaToUpload",mediaToUpload)
        startActivity(uploadIntent)
    }

    /**
     * Shared by the No button and the back key. Profile uploads return to the account fragment,
     * and payment uploads just close back to the screen below. Everything else starts the main
     * screen.
     */
    private fun goBack() {
        if(uploadType=="PROFILE_PIC") {
            val homeIntent = Intent(this, MainActivity::class.java)
            globalVARS.LOAD_FRAGMENT = "ACCOUNT"
            finish()
            startActivity(homeIntent)
        }else if (uploadType == "PAYMENT_PIC"){
            finish()
        }else{
            val homeIntent = Intent(this, MainActivity::class.java)
            finish()
            startActivity(homeIntent)
        }
    }

    /**
     * Back never uses the default behaviour; it always goes through goBack.
     */
    override fun onBackPressed() {
        goBack()
    }

    companion object {
        /**
         * One request code serves both photo and video picks.
         */
        const val REQUEST_CODE_PICK_IMAGE=101
        const val UPLOAD_FILE_SIZE_LIMIT=5000000
    }
}
