package com.belleria.support.faq.view

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * This class is used for collecting JSON string from the response
 * to play the lottie animation.
 */
internal class LottieResourceCollector constructor(private val mediaView: MediaView):
        FlowCollector<Resource<String>?> {
    /**
     * Only SUCCESS emissions play. Loading and error states, and a body that is no animation, leave
     * the view unchanged.
     */
    override suspend fun emit(it: Resource<String>?) {
        if (it?.status == State.SUCCESS) {
            try {
                val composition = LottieCompositionFactory.fromJsonStringSync(it.data, null).value ?: return
                mediaView.lottieAnimationView.setComposition(composition)
                mediaView.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                mediaView.lottieAnimationView.playAnimation()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
    }
}
