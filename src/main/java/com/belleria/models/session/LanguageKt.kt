/*
 * Supplies the code and display name used whenever a Language is built without arguments.
 */
@file:JvmName("LanguageKt")

package com.belleria.models.session

const val DEFAULT_LANG_CODE = "en"

const val DEFAULT_LANG_NAME = "English"
