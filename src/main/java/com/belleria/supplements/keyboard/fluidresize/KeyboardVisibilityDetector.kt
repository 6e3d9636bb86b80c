/*
 * Detects the soft keyboard showing or hiding by checking the resizable layout's height before
 * each draw of the non-resizable layout. listen registers a Detector as a pre-draw listener and
 * removes it when the view holder detaches. Each height change after the first measured height
 * reaches the listener.
 */
package com.belleria.supplements.keyboard.fluidresize

import android.view.ViewTreeObserver

object KeyboardVisibilityDetector {

    class Detector(
        val viewHolder: ActivityViewHolder,
        val listener: (KeyboardVisibilityChanged) -> Unit
    ) : ViewTreeObserver.OnPreDrawListener {

        /**
         * -1 means no height seen yet, so the first pass only records a baseline.
         */
        private var previousHeight = -1

        private fun detect(): Boolean {
            val resizableHeight = viewHolder.resizableLayout.height
            // An unchanged height sends no event and lets the draw go ahead.
            if (resizableHeight == previousHeight) return false
            if (previousHeight != -1) {
                val resizableTop = viewHolder.resizableLayout.top
                val nonResizableHeight = viewHolder.nonResizableLayout.height
                // The keyboard is shown when the resizable content is shorter than the space below its top
                val visible = resizableHeight < nonResizableHeight - resizableTop

                listener(
                    KeyboardVisibilityChanged(
                        visible = visible,
                        contentHeight = resizableHeight,
                        contentHeightBeforeResize = previousHeight
                    )
                )
            }
            previousHeight = resizableHeight
            return true
        }

        /**
         * Returns false when the height changed, which cancels this draw so the resized layout is
         * drawn in the next frame.
         */
        override fun onPreDraw(): Boolean = !detect()
    }

    fun listen(viewHolder: ActivityViewHolder, listener: (KeyboardVisibilityChanged) -> Unit) {
        val detector = Detector(viewHolder, listener)
        viewHolder.nonResizableLayout.viewTreeObserver.addOnPreDrawListener(detector)
        viewHolder.onDetach {
            viewHolder.nonResizableLayout.viewTreeObserver.removeOnPreDrawListener(detector)
        }
    }
}
