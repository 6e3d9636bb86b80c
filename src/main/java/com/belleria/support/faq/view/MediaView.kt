/*
 * Shows one FAQ media item and opens a full-screen viewer when tapped. A ViewFlipper picks which
 * child is visible from the media type: child 0 for images and video thumbnails, 1 for GIFs and 2
 * for Lottie animations. GIF bytes and Lottie JSON are fetched through HttpResourceRepository and
 * arrive on two state flows, which are collected in the lifecycle coroutine scope. setLifeCycle
 * must run before setData, because without a scope initObservers launches nothing and fetched
 * content is never shown.
 */
package com.belleria.support.faq.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ViewFlipper
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import com.airbnb.lottie.LottieAnimationView
import com.felipecsl.gifimageview.library.GifImageView
import com.belleria.models.support.FaqMediaType
import com.belleria.models.support.Media
import com.belleria.repository.base.State
import com.belleria.repository.parser.JsonParser
import com.belleria.repository.support.HttpResourceRepository
import com.belleria.support.R
import com.belleria.support.common.activities.GifMediaActivity
import com.belleria.support.common.activities.LottieMediaActivity
import com.belleria.support.common.activities.PhotoViewActivity
import com.belleria.support.common.activities.VideoMediaActivity
import com.belleria.support.domain.ImageLoadingUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MediaView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_MediaView(context, attrs, defStyleAttr), LifecycleObserver {

    /**
     * Used for image and video types, so it must be assigned before setData receives either of
     * them; nothing in this class assigns it.
     */
    lateinit var imageLoader: ImageLoadingUseCase

    private lateinit var creativeFlipper: ViewFlipper
    private lateinit var dynamicHeightImageView: ImageView
    /**
     * Left public because LottieResourceCollector sets its composition and starts it playing.
     */
    lateinit var lottieAnimationView: LottieAnimationView
    lateinit var gifView: GifImageView

    /**
     * Reset to false by autoPlayGif and set to true when the first GIF frame is decoded.
     */
    private var _isGifAnimating: Boolean = false
    private var lifeCycleScope: CoroutineScope? = null
    /**
     * Parent of both flow collectors, so a later setData can cancel the previous pair before
     * starting new ones.
     */
    private var observerJob: Job? = null

    @Inject
    lateinit var httpResource: HttpResourceRepository

    private lateinit var btnPlay: ImageView

    private var media: Media? = null

    /**
     * Inflation must come first, since findViewById returns null before it and the lateinit
     * non-null fields would then fail.
     */
    init {
        inflate(context, R.layout.faq_media_view, this)
        findViews()
    }

    private fun findViews() {
        creativeFlipper = findViewById(R.id.faq_creative_flipper)
        gifView = findViewById(R.id.faq_gif_view)
        dynamicHeightImageView = findViewById(R.id.faq_creative_image)
        btnPlay = findViewById(R.id.btn_play)
        lottieAnimationView= findViewById(R.id.faq_lottie_view)
    }

    /**
     * IMAGE is matched ignoring case and opened with the URL as an extra. Other types are matched
     * exactly and passed on as serialized JSON. A null media or an unmatched type leaves
     * activityClass null, so launchMediaActivity does nothing.
     */
    private val onClickListener = OnClickListener {
        var activityClass: Class<*>? = null
        if (media?.type.equals(FaqMediaType.IMAGE.type, true) ) {
            val intent = Intent(context, PhotoViewActivity::class.java)
            intent.putExtra("TITLE", "FAQ")
            intent.putExtra("IMAGE_URL", media?.url)
            context.startActivity(intent)
            return@OnClickListener
        } else if (media?.type == FaqMediaType.VIDEO.type) {
            activityClass = VideoMediaActivity::class.java
        } else if (media?.type == FaqMediaType.GIF.type) {
            activityClass = GifMediaActivity::class.java
        } else if (media?.type == FaqMediaType.AE_JSON.type) {
            activityClass = LottieMediaActivity::class.java
        }
        launchMediaActivity(activityClass)
    }

    private fun launchMediaActivity(activityClass: Class<*>?) {
        if (media != null && activityClass != null) {
            val mediaJson = JsonParser.serializeJson(media)
            val intent = Intent(context, activityClass)
            intent.putExtra("ARG_FAQ_MEDIA_CONFIG", mediaJson)
            // A shared-element transition from the thumbnail is only possible when the context is
            // an Activity. Otherwise the activity is started plainly.
            val options: ActivityOptionsCompat? = if (context is Activity) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, dynamicHeightImageView,
                        (context as Activity).getString(R.string.transition_thumbnail))
            } else {
                null
            }
            if (options != null) {
                context.startActivity(intent, options.toBundle())
            } else {
                context.startActivity(intent)
            }
        }
    }

    /**
     * A null media or an unknown type leaves the flipper as it was, but observers are still
     * restarted and the click listener is still set.
     */
    fun setData(media: Media?) {
        this.media = media
        when {
            media?.type == FaqMediaType.AE_JSON.type -> {
                handleLottieAnimation()
            }
            media?.type == FaqMediaType.GIF.type -> {
                handleGif()
            }
            media?.type == FaqMediaType.IMAGE.type -> {
                handleImageView(false)
            }
            media?.type == FaqMediaType.VIDEO.type -> {
                handleImageView(true)
            }
        }
        initObservers()
        setOnClickListener(onClickListener)
    }

    fun setLifeCycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
        // This scope is cancelled when the lifecycle is destroyed, which also stops the
        // collectors.
        lifeCycleScope = lifecycle.coroutineScope
    }

    private fun handleImageView(isVideoThumbnail: Boolean) {
        creativeFlipper.displayedChild = 0
        if (isVideoThumbnail) {
            // Videos show a fixed thumbnail rather than media.url, with the play button visible
            // over it.
            imageLoader.loadImage("http://res.cdn.example/app/media/aip/thumbnail_benefits.png" , 
                    dynamicHeightImageView, R.drawable.bg_media_thumbnail_border)
            btnPlay.visibility = View.VISIBLE
        } else {
            media?.url?.let { url ->
                imageLoader.loadImage(url, dynamicHeightImageView, R.drawable.bg_media_thumbnail_border) }

            btnPlay.visibility = View.GONE
        }
    }

    private fun handleLottieAnimation() {
        creativeFlipper.displayedChild = 2
        autoPlayLottie(media?.url)
    }

    private fun handleGif() {
        creativeFlipper.displayedChild = 1
        autoPlayGif(media?.url)
    }

    private fun autoPlayLottie(url: String?) {
        // A null or empty URL fetches nothing, so the view keeps its previous composition.
        if (!url.isNullOrEmpty()) {
            httpResource.fetchResponse(url, true)
        }
    }
    private fun autoPlayGif(url: String?) {
        _isGifAnimating = false
        if (!url.isNullOrEmpty()) {
            // The callback returns each frame unchanged.
            gifView.setOnFrameAvailable {
                if (!_isGifAnimating) {
                    _isGifAnimating = true
                }
                it
            }
            // GIFs go through fetchResource and resourceStateFlow as bytes, while Lottie goes
            // through fetchResponse and responseStateFlow as a JSON string.
            httpResource.fetchResource(url, true)
        }
    }

    private fun initObservers() {
        observerJob?.cancel()
        observerJob = lifeCycleScope?.launch {
            // collect suspends until its flow ends, so the Lottie collector runs in a child
            // coroutine. This lets the GIF flow be collected alongside it.
            launch { httpResource.responseStateFlow.collect(LottieResourceCollector(this@MediaView)) }
            httpResource.resourceStateFlow.collect {
                // Only SUCCESS replaces the GIF bytes and restarts the animation. Loading and
                // error states leave the view unchanged.
                if (it?.status == State.SUCCESS) {
                    // GIF animation
                    gifView.setBytes(it.data)
                    gifView.startAnimation()
                }
            }
        }
    }

}
