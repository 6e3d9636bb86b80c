/*
 * Displays a single image with pinch zoom and a toolbar titled from the "TITLE" extra; the
 * injected ImageLoadingUseCase loads the image from the "IMAGE_URL" extra. onCreate sets the
 * layout first, because the toolbar and image view come from the binding, then parses the intent
 * and attaches zoom handling.
 */
package com.belleria.support.common.activities

import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView
import com.belleria.support.databinding.ActivitySupportPhotoViewBinding
import com.belleria.support.domain.ImageLoadingUseCase
import javax.inject.Inject
import uk.co.senab.photoview.PhotoViewAttacher

class PhotoViewActivity : Hilt_PhotoViewActivity() {
    private lateinit var viewBinding: ActivitySupportPhotoViewBinding

    @Inject lateinit var imageLoader: ImageLoadingUseCase
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivitySupportPhotoViewBinding.inflate(layoutInflater).apply { lifecycleOwner = this@PhotoViewActivity }
        setContentView(viewBinding.root)

        parseIntentData()
        setAttacher()
    }

    private fun parseIntentData() {
        val title = intent.getStringExtra("TITLE")

        setSupportActionBar(viewBinding.toolbarPhotoView)
        // A missing "TITLE" extra gives a null title here.
        supportActionBar?.setTitle(title)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        if (intent.hasExtra("IMAGE_URL")) {
            val base64image = intent.getStringExtra("IMAGE_URL")
            // An empty or absent value leaves the image view blank; zoom is still attached
            // afterwards.
            if (TextUtils.isEmpty(base64image)) return
            if (base64image != null) {
                val imgSignature: ImageView = viewBinding.imgPhotoView
                imageLoader.loadImage(base64image, imgSignature)
            }
        }
    }
    private fun setAttacher() {
        // The attacher adds zoom gestures to imgPhotoView, and CENTER_INSIDE fits the whole image
        // in the view without upscaling it.
        val photoViewAttacher = PhotoViewAttacher(viewBinding.imgPhotoView)
        with(photoViewAttacher) {
            setZoomable(true)
            setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen; the result of super is still returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
