/*
 * Holds focus state shared by profile form screens. The view recorded in lastFocusedView is what
 * clearFocusAndHideKeyboard acts on when it drops focus and closes the keyboard.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.common

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.uicomponent.helper.hideKeyboard

open class FormFieldState {
    var lastFocusedView: View? = null

    sealed class IconState {
        object Normal : IconState()
        object Focused : IconState()
        object Error : IconState()
    }

    fun clearFieldError(
        formViewGroup: FormItemViewGroupLayout,
        containerView: RelativeLayout,
        icon: ImageView
    ) {
        formViewGroup.hideErrorText()
    }

    fun clearFocusAndHideKeyboard() {
        // The safe calls make this a no-op when no view has been recorded.
        lastFocusedView?.clearFocus()
        lastFocusedView?.hideKeyboard()
    }
}
