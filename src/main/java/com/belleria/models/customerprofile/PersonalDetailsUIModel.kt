/*
 * Holds a customer's father and mother names as a parcelable value, and reports itself empty only
 * when both names are blank.
 */
package com.belleria.models.customerprofile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalDetailsUIModel(
    val fatherName: String = "",
    val motherName: String = ""
) : Parcelable {
    private fun isBlankOrEmpty(text: String) = text.isBlank() or text.isEmpty()
    private fun isNotBlankOrEmpty(text: String) = text.isNotBlank() and text.isNotEmpty()
    fun isEmpty() = isBlankOrEmpty(fatherName) && isBlankOrEmpty(motherName)
    fun isNotEmpty() = !isEmpty()
}
