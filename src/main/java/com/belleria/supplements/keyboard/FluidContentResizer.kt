package com.belleria.supplements.keyboard

import android.animation.ValueAnimator
import android.app.Activity
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.belleria.supplements.keyboard.fluidresize.ActivityViewHolder
import com.belleria.supplements.keyboard.fluidresize.KeyboardVisibilityChanged
import com.belleria.supplements.keyboard.fluidresize.KeyboardVisibilityDetector

/**
 * Animates an activity's content to its new height when the keyboard opens or closes, instead of
 * letting it jump.
 */
object FluidContentResizer {

    private var heightAnimator: ValueAnimator = ValueAnimator()

    fun listen(activity: Activity) {
        val viewHolder = ActivityViewHolder.createFrom(activity)
        KeyboardVisibilityDetector.listen(viewHolder) { animateHeight(viewHolder, it) }
        viewHolder.onDetach {
            heightAnimator.cancel()
            heightAnimator.removeAllUpdateListeners()
        }
    }

    private fun animateHeight(viewHolder: ActivityViewHolder, event: KeyboardVisibilityChanged) {
        val contentView = viewHolder.contentView
        contentView.setHeight(event.contentHeightBeforeResize)
        heightAnimator.cancel()
        heightAnimator = ValueAnimator.ofInt(event.contentHeightBeforeResize, event.contentHeight).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 300
            addUpdateListener { contentView.setHeight(it.animatedValue as Int) }
            start()
        }
    }

    private fun View.setHeight(height: Int) {
        val params = layoutParams
        params.height = height
        layoutParams = params
    }
}
