package com.belleria.supplements.keyboard.fluidresize

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.Window

/**
 * The views of an activity window that the keyboard detection measures: the decor view, which
 * keeps its height, and the layout that the window resizes when the keyboard opens, with the
 * content view inside it.
 */
class ActivityViewHolder(
    val nonResizableLayout: ViewGroup,
    val resizableLayout: ViewGroup,
    val contentView: ViewGroup
) {
    /** Runs the action once the window's views leave the window. */
    fun onDetach(action: () -> Unit) {
        nonResizableLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) = action()
        })
    }

    companion object {
        fun createFrom(activity: Activity): ActivityViewHolder {
            val decorView = activity.window.decorView as ViewGroup
            val contentView = decorView.findViewById<ViewGroup>(Window.ID_ANDROID_CONTENT)
            val resizableLayout = contentView.parent as ViewGroup
            return ActivityViewHolder(decorView, resizableLayout, contentView)
        }
    }
}
