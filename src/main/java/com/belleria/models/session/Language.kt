/*
 * Describes a language choice. Both the constructor defaults and defaultLanguage() give the
 * "en"/"English" entry with no locale.
 */
package com.belleria.models.session

data class Language(
    val id: String? = DEFAULT_LANG_CODE,
    val displayName: String? = DEFAULT_LANG_NAME,
    val locale: String? = null
) {
    companion object {
        fun defaultLanguage() = Language(DEFAULT_LANG_CODE, DEFAULT_LANG_NAME, null)
    }
}
