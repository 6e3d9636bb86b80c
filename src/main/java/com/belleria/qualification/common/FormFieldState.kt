/*
 * Tracks the last focused form view and drives a field's visual state through the activated and
 * selected flags of its icon and its container. Callers record focus with setLastFocusedView, and
 * clearFocusAndHideKeyBoard later clears that focus and hides the keyboard. clearFieldError hides
 * the error text and returns the field to Normal.
 */
package com.belleria.qualification.common

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belleria.uicomponent.form.formItem.FormItemViewGroupLayout
import com.belleria.uicomponent.helper.KeyboardUtils

open class FormFieldState {

    /**
     * Kept until it is replaced. While it is null, clearFocusAndHideKeyBoard does nothing.
     */
    private var lastFocusedView: View? = null

    fun setLastFocusedView(view: View?) {
        lastFocusedView = view
    }

    sealed class IconState {
        object Normal : IconState()
        object Focused : IconState()
        object Error : IconState()
    }

    fun clearFieldError(formViewGroup: FormItemViewGroupLayout, containerView: RelativeLayout, icon: ImageView) {
        formViewGroup.hideErrorText()
        setFormState(icon, containerView, IconState.Normal)
    }

    fun clearFocusAndHideKeyBoard() {
        lastFocusedView?.clearFocus()
        lastFocusedView?.let {
            KeyboardUtils.hideKeyboard(it)
        }
    }

    /**
     * Error sets activated and clears selected on both views, and Normal clears all four flags.
     * Focused never touches icon.isActivated, so the icon keeps whatever value the previous state
     * set.
     */
    fun setFormState(icon: ImageView, formLayout: RelativeLayout, state: IconState) {
        when (state) {
            IconState.Error -> {
                icon.isActivated = true
                icon.isSelected = false
                formLayout.isActivated = true
                formLayout.isSelected = false
            }
            IconState.Focused -> {
                icon.isSelected = true
                formLayout.isActivated = false
                formLayout.isSelected = true
            }
            IconState.Normal -> {
                formLayout.isActivated = false
                formLayout.isSelected = false
                icon.isActivated = false
                icon.isSelected = false
            }
        }
    }
}
