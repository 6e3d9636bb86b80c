package com.belleria.support.domain

import android.widget.ImageView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

/**
 * Each overload runs the same Picasso.get() chain. They differ only in an added imgResId or a
 * Callback.
 */
class ImageLoadingUseCase {
    fun loadImage(imgUrl: String, imageView : ImageView, imgResId : Int)  {
        Picasso.get()
            .load(imgUrl)
            .placeholder(imgResId)
            .into(imageView)
    }

    fun loadImage(imgUrl: String, imageView : ImageView)  {
        Picasso.get()
            .load(imgUrl)
            .into(imageView)
    }

    fun loadImage(imgUrl: String, imageView : ImageView, callback: Callback)  {
        Picasso.get()
            .load(imgUrl)
            .into(imageView, callback)
    }
}
