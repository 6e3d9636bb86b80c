/*
 * Plays one video whose address comes from the "url" key of a JSON string passed in the
 * "ARG_FAQ_MEDIA_CONFIG" intent extra. onCreate parses the extra, then wires the listeners and the
 * MediaController before calling setMediaView, since the prepared listener uses the controller.
 * Playback starts 500 ms after preparation. Completion and back press bring back the thumbnail and
 * play indicator. The playing flag and position survive recreation through mSeekToPosition.
 */
package com.belleria.support.common.activities

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import com.belleria.support.databinding.ActivityMediaVideoBinding
import org.json.JSONException
import org.json.JSONObject

class VideoMediaActivity : AppCompatActivity() {


    /**
     * Stays null when the extra is absent or not valid JSON, and setMediaView then does nothing.
     */
    private var faqJsonObject: JSONObject? = null

    private lateinit var mediaController: MediaController

    /**
     * Milliseconds to seek to once the video is prepared; only values above 0 seek, and the value
     * is reset to -1 after one use.
     */
    private var mSeekToPosition = -1
    private lateinit var viewBinding : ActivityMediaVideoBinding



    private fun addListeners() {
        // A tap hides the thumbnail and indicator and loads the URL again; once the indicator is
        // gone, taps are ignored.
        viewBinding.paneVideoIndicator.setOnClickListener { view: View? ->
            if (viewBinding.paneVideoIndicator.visibility == View.VISIBLE) {
                viewBinding.imgThumbnail.visibility = View.GONE
                viewBinding.paneVideoIndicator.visibility = View.GONE
                viewBinding.videoView.visibility = View.VISIBLE
                setMediaView()
            }
        }

        viewBinding.btnClose.setOnClickListener { finish() }
    }

    private fun setMedia(url: String?) {
        viewBinding.videoView.setOnPreparedListener { mediaPlayer ->

            Handler().postDelayed({
                viewBinding.imgThumbnail.visibility = View.GONE
                viewBinding.videoView.visibility = View.VISIBLE
                viewBinding.btnClose.visibility = View.VISIBLE
                viewBinding.progressBar.visibility = View.GONE
                viewBinding.videoView.start()
            }, 500)

            mediaController.hide()
            // Example: a restored position of 12000 seeks to 12 s once, and the next prepare
            // starts from 0.
            if (mSeekToPosition > 0) {
                viewBinding.videoView.seekTo(mSeekToPosition)
                mSeekToPosition = -1
            }
        }

        // Restores the thumbnail and indicator so a tap can replay the video by setting the URI
        // again.
        viewBinding.videoView.setOnCompletionListener { mediaPlayer ->
            viewBinding.imgThumbnail.visibility = View.VISIBLE
            viewBinding.paneVideoIndicator.visibility = View.VISIBLE
            viewBinding.btnClose.visibility = View.VISIBLE
            viewBinding.videoView.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(url)) {
            val uri = Uri.parse(url)
            viewBinding.videoView.setVideoURI(uri)
            viewBinding.videoView.setZOrderOnTop(true)
            viewBinding.paneVideoIndicator.visibility = View.GONE
            viewBinding.progressBar.visibility = View.VISIBLE
        }
    }

    private fun setMediaView() {

        faqJsonObject?.let { faqObj ->
            val url = faqObj.optString("url", "")
            if (url.isNotEmpty()) {
                setMedia(url)
            }
        }
    }

    private fun setUpMediaController() {
        // Must exist before setMediaView runs, because the prepared listener calls hide on this
        // lateinit field.
        mediaController = MediaController(this)

        viewBinding.videoView.setMediaController(mediaController)
        mediaController.setAnchorView(viewBinding.videoView)
    }

    override fun onBackPressed() {
        viewBinding.videoView.stopPlayback()
        viewBinding.imgThumbnail.visibility = View.VISIBLE
        viewBinding.paneVideoIndicator.visibility = View.VISIBLE
        viewBinding.videoView.visibility = View.GONE
        // Portrait is forced before the activity finishes.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is requested only when parsing succeeds; a JSONException is printed and no
        // video loads.
        if (intent.hasExtra("ARG_FAQ_MEDIA_CONFIG")) {
            val media = intent.getStringExtra("ARG_FAQ_MEDIA_CONFIG")
            try {
                if (media != null) faqJsonObject = JSONObject(media)
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        viewBinding = ActivityMediaVideoBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)


        addListeners()
        setUpMediaController()
        setMediaView()

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        val isPlaying = savedInstanceState.getBoolean("MEDIA_IS_PLAYING")
        // getInt gives 0 when the key is missing, which the check above 0 treats as no seek.
        mSeekToPosition = savedInstanceState.getInt("MEDIA_CURRENT_POSITION")

        // This runs after onCreate has already set the URI, so the prepared listener reads the
        // restored position later.
        if (isPlaying) {
            viewBinding.imgThumbnail.visibility = View.GONE
            viewBinding.paneVideoIndicator.visibility = View.GONE
        }
    }

    /**
     * Save states
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Read back under the same keys in onRestoreInstanceState.
        outState.putBoolean("MEDIA_IS_PLAYING", viewBinding.videoView.isPlaying)
        outState.putInt("MEDIA_CURRENT_POSITION", viewBinding.videoView.currentPosition)

        super.onSaveInstanceState(outState)
    }
}
