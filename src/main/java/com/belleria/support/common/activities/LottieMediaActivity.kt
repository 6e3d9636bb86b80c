/*
 * Plays a Lottie animation whose JSON is downloaded from the "url" of a config passed in the
 * intent, showing a thumbnail until it loads. onCreate parses the "ARG_FAQ_MEDIA_CONFIG" extra
 * and, only when it is present, sets the layout, wires the close button and starts initUi and
 * initObservers; without it the activity just finishes. initUi waits half a second before setMedia
 * requests the text response from the injected repository. initObservers collects
 * responseStateFlow and passes successful text to setComposition. A failed fetch, or a body that
 * does not parse as a composition, leaves the thumbnail visible.
 */
package com.belleria.support.common.activities

import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.belleria.repository.base.State
import com.belleria.repository.support.HttpResourceRepository
import com.belleria.support.databinding.ActivityMediaLottieBinding
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class LottieMediaActivity : Hilt_LottieMediaActivity() {
    lateinit var viewBinding: ActivityMediaLottieBinding

    @Inject
    lateinit var httpResource: HttpResourceRepository

    private var faqJsonObject: JSONObject? = null

    /**
     * The framework calls this one-argument overload for every launch, whatever the
     * persistableMode, so this setup always happens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding =
            ActivityMediaLottieBinding.inflate(layoutInflater).apply { lifecycleOwner = this@LottieMediaActivity }

        if (intent.hasExtra("ARG_FAQ_MEDIA_CONFIG")) {
            val faqJson = intent.getStringExtra("ARG_FAQ_MEDIA_CONFIG")
            // Malformed JSON is only logged, leaving faqJsonObject null so initUi schedules
            // nothing while the close button still works.
            try {
                if (faqJson != null) {
                    faqJsonObject = JSONObject(faqJson)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            setContentView(viewBinding.root)

            with(viewBinding) {
                btnClose.setOnClickListener { finish() }
            }
            initUi()
            initObservers()
        } else {
            finish()
        }
    }

    private fun initUi() {
        if (faqJsonObject != null) {
            val asset = faqJsonObject!!.optString("url", "")
            // An empty or missing "url" skips the delayed call entirely.
            if (asset.isNotEmpty()) {
                val handler = Handler()
                handler.postDelayed({ setMedia(asset) }, 500)
            }
        }
    }

    private fun initObservers() {
        // Show the downloaded animation, or fall back to the thumbnail on error
        lifecycleScope.launchWhenStarted {
            with(viewBinding) {
                httpResource.responseStateFlow.collect {
                    if (it?.status == State.SUCCESS) {
                        setComposition(it.data)
                    } else if (it?.status == State.ERROR) {
                        imgThumbnail.visibility = View.VISIBLE
                        lottieView.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun setMedia(asset: String) {
        if (!TextUtils.isEmpty(asset)) {
            httpResource.fetchResponse(asset, true)
        }
    }

    internal fun setComposition(response: String?) {
        if (response != null) {
            // Parsing runs synchronously on the calling thread with no cache key; value is null
            // when the text is not a valid composition, and then the views are left as they are.
            val composition = LottieCompositionFactory.fromJsonStringSync(response, null).value
            if (composition != null) {
                with(viewBinding) {
                    imgThumbnail.visibility = View.GONE
                    paneVideoIndicator.visibility = View.GONE

                    lottieView.visibility = View.VISIBLE
                    lottieView.setComposition(composition)
                    // INFINITE repeat keeps the animation looping until cancelAnimation in
                    // onBackPressed stops it.
                    lottieView.repeatCount = LottieDrawable.INFINITE
                    lottieView.playAnimation()
                }
            }
        }
    }

    /**
     * Cancels playback and restores the thumbnail before the default back handling closes the
     * screen.
     */
    override fun onBackPressed() {
        with(viewBinding) {
            lottieView.cancelAnimation()
            imgThumbnail.visibility = View.VISIBLE
            lottieView.visibility = View.GONE
        }
        super.onBackPressed()
    }
}
