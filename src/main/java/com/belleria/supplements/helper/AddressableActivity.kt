/*
 * Declares an activity contract that adds a class path accessor to in-app linking, and shares
 * string keys and values for intent extras, view modes and selfie sources.
 */
package com.belleria.supplements.helper

interface AddressableActivity : AppLinkableActivity {
    companion object {
        const val ARG_MESSAGE_MODEL = "ARG_MESSAGE_MODEL"
        const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"
        const val EXTRA_DEEP_LINK_SHORTCUT = "EXTRA_DEEP_LINK_SHORTCUT"

        const val ARG_URL = "url"
        const val ARG_TITLE = "title"
        const val KEY_MODE = "view_mode"

        const val KEY_SOURCE = "source"
        const val SOURCE_QUAL_SELFIE = "qual_selfie"
        const val SOURCE_KYC_SELFIE = "kyc_selfie"

        /**
         * Values meant for the KEY_MODE key.
         */
        const val MODE_VIEW = "mode_view"
        const val MODE_EDIT = "mode_edit"
    }

    fun getClassPath(): String
}
