/*
 * Shows a GIF described by a JSON config passed in the intent, with a thumbnail visible until the
 * GIF's first frame is drawn. onCreate parses the "ARG_FAQ_MEDIA_CONFIG" extra, then initUi
 * schedules setMedia half a second later; setMedia hooks the frame callback and asks the injected
 * repository to fetch the config's "url". initObservers collects resourceStateFlow while the
 * activity is started: on success the bytes go to gifView and it starts animating, and on error
 * the thumbnail comes back. setMedia and the frame callback share _animating so that the
 * thumbnail-to-GIF swap happens once per setMedia call.
 */
package com.belleria.support.common.activities

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.belleria.repository.base.State
import com.belleria.repository.support.HttpResourceRepository
import com.belleria.support.databinding.ActivityMediaGifBinding
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class GifMediaActivity : Hilt_GifMediaActivity() {
    lateinit var viewBinding: ActivityMediaGifBinding

    @Inject lateinit var httpResource: HttpResourceRepository

    private val TAG = GifMediaActivity::class.java.simpleName

    private var faqJsonObject: JSONObject? = null
    /**
     * Reset to false by setMedia and set true on the first frame callback, so later frames skip
     * the visibility swap.
     */
    private var _animating = false

    private fun initObservers() {
        // Show the downloaded GIF, or fall back to the thumbnail on error
        lifecycleScope.launchWhenStarted {
            with(viewBinding) {
                httpResource.resourceStateFlow.collect {
                    if (it?.status == State.SUCCESS) {
                        gifView.setBytes(it.data)
                        gifView.startAnimation()
                    } else if (it?.status == State.ERROR) {
                        imgThumbnail.visibility = View.VISIBLE
                        gifView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun initUi() {
        if (faqJsonObject != null) {
            // A config without "url" yields "", which still reaches setMedia; the frame callback
            // is then registered but nothing is fetched.
            val asset = faqJsonObject!!.optString("url", "")
            val handler = Handler()
            handler.postDelayed({ setMedia(asset) }, 500)
        }
    }

    private fun setMedia(asset: String) {
        _animating = false
        with(viewBinding) {
            gifView.setOnFrameAvailable {
                if (!_animating) {
                    _animating = true
                    // Visibility is changed through runOnUiThread so it happens on the main thread
                    // whichever thread delivers the frame.
                    runOnUiThread {
                        imgThumbnail.visibility = View.GONE
                        gifView.visibility = View.VISIBLE
                    }
                }

                // The frame is returned unchanged, so the callback only observes frames.
                return@setOnFrameAvailable it
            }
        }

        if (!TextUtils.isEmpty(asset)) {
            httpResource.fetchResource(asset, true)
        }
    }

    /**
     * Stops the GIF and restores the thumbnail before the default back handling closes the
     * activity.
     */
    override fun onBackPressed() {
        with(viewBinding) {
            gifView.stopAnimation()
            imgThumbnail.visibility = View.VISIBLE
            gifView.visibility = View.GONE
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityMediaGifBinding.inflate(layoutInflater).apply {
            lifecycleOwner = this@GifMediaActivity
        }

        if (intent.hasExtra("ARG_FAQ_MEDIA_CONFIG")) {
            val faqJson = intent.getStringExtra("ARG_FAQ_MEDIA_CONFIG")
            try {
                if (faqJson != null) {
                    faqJsonObject = JSONObject(faqJson)
                }
                Timber.d(TAG, "onCreate: $faqJsonObject :::$faqJson")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            finish()
        }
        // setContentView and the setup below run whether or not the extra was present, because
        // finish() only takes effect after onCreate returns.
        setContentView(viewBinding.root)

        with(viewBinding) {
            btnClose.setOnClickListener { finish() }
        }
        initUi()
        initObservers()
    }
}
