/*
 * Abstract base view for a landing screen that subclasses must complete with onStop and onResume;
 * callers can attach a CmViewListener through cmViewListener.
 */
package com.zalridex.belleria.app.features.rblrevamp.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zalridex.belleria.app.features.rblrevamp.CmViewListener

abstract class CMLandingScreenView : FrameLayout {

    /**
     * Null until a listener is set.
     */
    var cmViewListener: CmViewListener? = null

    constructor(context: Context?) : this(context, null)

    /**
     * The nullable context is asserted with !!, so passing null throws a NullPointerException
     * before the FrameLayout is built.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {

    }

    abstract fun onStop()

    abstract fun onResume()
}
