package com.belleria.uicomponent.utils

import com.belleria.uicomponent.helper.toStyledText

object TextStyleUtils {
    /** Text with HTML markup as styled text. */
    fun getStyledText(text: String): CharSequence = text.toStyledText()
}
