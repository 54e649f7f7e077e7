/*
 * Shows one media file full-screen, choosing video or image playback from the suffix of the path
 * passed in the FName extra. onCreate reveals one of the two views, hides the other and starts
 * loading. The shared progress view is hidden once the video is prepared or the image drawable
 * arrives.
 */
package com.melvonix.rooms

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.MediaController
import android.widget.Toast
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import coil.load
import com.melvonix.R
import com.melvonix.helpers.ZoomImageView

class ViewMediaActivity : AppCompatActivity() {
	lateinit var thisVideoView: VideoView
	lateinit var thisImageView: ZoomImageView
	var mediaControls: MediaController? = null
	var isVideo = false
	var fname = ""
	var reportID = ""
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_view_media)
		window.setFlags(
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			WindowManager.LayoutParams.FLAG_FULLSCREEN
		)
		// The string template turns a missing extra into the text "null", so fname is never null
		// and falls through to the image branch.
		fname = "${intent.getStringExtra("FName")}"
		reportID = "${intent.getStringExtra("ReportID")}"
		thisVideoView = findViewById(R.id.videoView)
		thisImageView = findViewById(R.id.imageView)
		// For "clip.mp4", takeLast(4) gives ".MP4"; ".MPEG" needs five characters, hence the
		// second suffix. Names shorter than the suffix are compared whole.
		val extension = fname.takeLast(4).uppercase()
		val extMpeg = fname.takeLast(5).uppercase()
		if (extension == ".MP4" || extension == ".AVI" || extension == ".FLV" || extension == ".MOV" || extension == ".OGG" || extension == ".MKV" || extMpeg == ".MPEG") {
			isVideo = true
			thisImageView.isVisible = false
			thisVideoView.isVisible = true
			if(mediaControls == null) {
				mediaControls = MediaController(this)
				mediaControls!!.setAnchorView(thisVideoView)
			}
			thisVideoView.setMediaController(mediaControls)
			thisVideoView.setVideoURI(Uri.parse(fname))
			thisVideoView.requestFocus()
			thisVideoView.start()
			thisVideoView.setOnPreparedListener {
				it.isLooping = true
				findViewById<View>(R.id.progress).isVisible = false
			}
			thisVideoView.setOnCompletionListener {
				Toast.makeText(applicationContext, "Video completed", Toast.LENGTH_LONG).show()
			}
			thisVideoView.setOnErrorListener { _, _, _ ->
				Toast.makeText(applicationContext, "An unexpected error occurred while playing the video", Toast.LENGTH_LONG).show()
				// Returning false means the error is not marked handled, so the video view may go
				// on to call the completion listener as well.
				false
			}
		} else {
			thisVideoView.isVisible = false
			thisImageView.isVisible = true
			thisImageView.isDebugInfoVisible = false
			thisImageView.let {
				// The listener is set before load so the progress view is hidden when the drawable
				// arrives.
				it.setOnDrawableLoaded {
					findViewById<View>(R.id.progress).isVisible = false
				}
				it.load(fname)
				it.isSwipeToDismissEnabled = true
				// A swipe-to-dismiss gesture closes the activity.
				it.setOnDismiss {
					finish()
				}
			}
		}
	}
}
