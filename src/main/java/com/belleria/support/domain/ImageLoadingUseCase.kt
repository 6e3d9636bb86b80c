package com.belleria.support.domain

import android.widget.ImageView
import com.squareup.picasso.e_2
import com.squareup.picasso.u

/**
 * Each overload runs the same u.h() chain. They differ only in an added imgResId or an e_2
 * callback.
 */
class ImageLoadingUseCase {
    fun loadImage(imgUrl: String, imageView : ImageView, imgResId : Int)  {
        u.h()
            .l(imgUrl)
            .l(imgResId)
            .g(imageView)
    }

    fun loadImage(imgUrl: String, imageView : ImageView)  {
        u.h()
            .l(imgUrl)
            .g(imageView)
    }

    fun loadImage(imgUrl: String, imageView : ImageView, callback: e_2)  {
        u.h()
            .l(imgUrl)
            .h(imageView, callback)
    }
}
