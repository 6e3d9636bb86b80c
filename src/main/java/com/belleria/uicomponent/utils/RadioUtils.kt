package com.belleria.uicomponent.utils

import android.widget.RadioButton
import android.widget.RadioGroup

class RadioUtils private constructor() {

    /**
     * Checks the group's radio button whose tag equals the value, ignoring case; a value that no
     * button carries leaves the group as it is.
     */
    fun checkMatchingRadio(value: String?, radioGroup: RadioGroup) {
        if (value.isNullOrEmpty()) return
        for (i in 0 until radioGroup.childCount) {
            val child = radioGroup.getChildAt(i)
            if (child is RadioButton && child.tag?.toString().equals(value, ignoreCase = true)) {
                radioGroup.check(child.id)
                return
            }
        }
    }

    companion object {
        val selector = RadioUtils()
    }
}
