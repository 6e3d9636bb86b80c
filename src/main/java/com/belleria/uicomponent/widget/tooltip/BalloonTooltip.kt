package com.belleria.uicomponent.widget.tooltip

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A tooltip balloon shown below an anchor view: the content layout on a rounded background of one
 * colour, with a small arrow pointing up at the anchor. It closes on a touch outside and when its
 * lifecycle owner is destroyed.
 */
class BalloonTooltip private constructor(private val popup: PopupWindow) {

    fun showAt(anchor: View) {
        if (!popup.isShowing) popup.showAsDropDown(anchor)
    }

    fun dismiss() = popup.dismiss()

    class Builder(private val context: Context) {
        @LayoutRes private var layout = 0
        @ColorRes private var color = android.R.color.black
        private var paddingDp = 0f
        private var animation = ""
        private var arrowVisible = false
        private var lifecycleOwner: LifecycleOwner? = null

        /** The layout the balloon shows. */
        fun setPadding(@LayoutRes layout: Int) = apply { this.layout = layout }

        fun setColorResource(@ColorRes color: Int) = apply { this.color = color }

        fun setLifecycleOwner(owner: LifecycleOwner) = apply { lifecycleOwner = owner }

        fun setPaddingDp(padding: Float) = apply { paddingDp = padding }

        /** "FADE" fades the balloon in and out; any other code shows it at once. */
        fun setAnimationByCode(code: String) = apply { animation = code }

        fun setArrowVisible(visible: Boolean) = apply { arrowVisible = visible }

        fun build(): BalloonTooltip {
            val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingDp, context.resources.displayMetrics).toInt()
            val colorValue = ContextCompat.getColor(context, color)
            val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
            if (arrowVisible) {
                val size = px * 3
                root.addView(View(context).apply {
                    background = GradientDrawable().apply { setColor(colorValue) }
                    rotation = 45f
                }, LinearLayout.LayoutParams(size, size).apply {
                    gravity = Gravity.START
                    leftMargin = size
                    bottomMargin = -size / 2
                })
            }
            val content = LayoutInflater.from(context).inflate(layout, root, false)
            content.background = GradientDrawable().apply {
                setColor(colorValue)
                cornerRadius = px * 2f
            }
            content.setPadding(px, px, px, px)
            root.addView(content)
            val popup = PopupWindow(root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
            popup.isOutsideTouchable = true
            if (animation == "FADE") popup.animationStyle = android.R.style.Animation_Toast
            lifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) = popup.dismiss()
            })
            return BalloonTooltip(popup)
        }
    }

    companion object {
        @Suppress("FunctionName")
        fun BalloonTooltipBuilder(context: Context) = Builder(context)
    }
}
