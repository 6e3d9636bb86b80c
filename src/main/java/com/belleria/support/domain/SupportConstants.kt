/*
 * Collects the string and number constants shared by the support screens. These are argument and
 * bundle keys, action and flow names, ticket tag defaults, media config values, date patterns,
 * media picker limits and ticket status codes. Most string keys are simply equal to their own
 * constant name, so each key stays unique and readable. The object holds only compile-time
 * constants, so any caller can read them without creating anything.
 */
package com.belleria.support.domain

object SupportConstants {

    //Network Contants
    const val NETBANKING = "NETBANKING"

    //Constants for defaults
    private const val ARG_SELECTED_QUESTION = "ARG_SELECTED_QUESTION"

    //TITLES
    const val EMI_DETAILS = "EMI_DETAILS"
    const val UPI_DETAILS = "UPI_DETAILS"
    const val REPAYMENT_DETAILS = "REPAYMENT_DETAILS"
    const val QUESTIONS_CATEGORY = "QUESTIONS_CATEGORY"
    const val ANSWER_OF_THE_QUESTION = "ANSWER_OF_THE_QUESTION"

    //TAGS
    const val DEFAULT_TICKET_CF_TAG = "Others"
    const val DEFAULT_TICKET_SUB_TAG = "Miscellaneous"

    // CATEGORIES
    const val CREDIT_MANAGEMENT = "CREDIT_MANAGEMENT"
    const val CREDIT_MANAGEMENT_CF = "CREDIT_MANAGEMENT_CF"
    const val AIP_NOT_INTERESTED_CF = "AIP_NOT_INTERESTED_CF"
    const val REGISTRATION = "REGISTRATION"
    const val APPLICATION_STATUS_TRACKER = "APPLICATION_STATUS_TRACKER"
    const val AIP_INTERESTED = "AIP_INTERESTED"
    const val AIP_INTERESTED_CF = "AIP_INTERESTED_CF"
    const val BILLING_DETAILS = "BILLING_DETAILS"
    /**
     * These rating labels contain spaces and mixed case, so any comparison with them must match
     * that text exactly.
     */
    const val EXTREMELY_UNHAPPY = "Extremely Unhappy"
    const val VERY_UNHAPPY = "Very Unhappy"
    const val NEUTRAL = "Neutral"
    const val VERY_HAPPY = "Very Happy"
    const val EXTREMELY_HAPPY = "Extremely Happy"

    //fragment tag
    const val ARG_USER_QUERY_CONTENT = "ARG_USER_QUERY_CONTENT"
    const val ARG_RATING = "ARG_RATING"
    const val ARG_DUE_DAYS = "ARG_DUE_DAYS"
    const val FAQ_SEARCH_FRAGMENT = "FAQ_SEARCH_FRAGMENT"
    const val QUESTIONS_LIST_FRAGMENT = "QUESTIONS_LIST_FRAGMENT"
    const val ACTION_OPEN_TICKET_HISTORY = "ACTION_OPEN_TICKET_HISTORY"
    const val ACTION_RAISE_QUERY = "ACTION_RAISE_QUERY"
    const val CHANNEL_ID_FOR_FAQS = "CHANNEL_ID_FOR_FAQS"

    //ChatScreen Agent Side
    const val SENDER_AGENT = "SENDER_AGENT"
    const val SENDER_CUSTOMER = "SENDER_CUSTOMER"
    const val CREATE_NEW_TICKET = "CREATE_NEW_TICKET"
    const val REOPEN_CLOSED_TICKET = "REOPEN_CLOSED_TICKET"
    const val UPDATE_EXISTING_TICKET = "UPDATE_EXISTING_TICKET"
    const val ARG_OPEN_TICKET_LIST = "ARG_OPEN_TICKET_LIST"
    const val ARG_CLOSED_TICKET_LIST = "ARG_CLOSED_TICKET_LIST"

    //Support Media Config Constants
    const val CONTROL_PLAYER = "player"
    const val CONTROL_AUDIO = "sound"
    const val CONTROL_SEEK = "seek"
    const val TYPE_AE_JSON = "ae_json"
    const val TYPE_IMAGE = "image"
    const val TYPE_VIDEO = "video"
    const val TYPE_GIF = "gif"
    const val TYPE_YOUTUBE = "youtube"
    const val DISPLAY_TYPE_CENTER = "center"
    const val DISPLAY_TYPE_CENTER_FIT = "center_fit"
    const val DISPLAY_TYPE_CENTER_INSIDE = "center_inside"
    const val DISPLAY_TYPE_CENTER_CROP = "center_crop"
    const val TITLE_DISPLAY_TYPE_AUTO = "auto"
    const val TITLE_DISPLAY_TYPE_SHOW = "show"
    const val TITLE_DISPLAY_TYPE_HIDE = "hide"
    const val CONTROL_DISPLAY_TYPE_AUTO = "auto"
    const val CONTROL_DISPLAY_TYPE_SHOW = "show"
    const val CONTROL_DISPLAY_TYPE_HIDE = "hide"
    const val ORIENTATION_LANDSCAPE = "landscape"
    const val ORIENTATION_PORTRAIT = "portrait"
    const val ORIENTATION_ANY = "any"

    //Query flow
    const val QUERY_FLOW_TYPE = "QUERY_FLOW_TYPE"
    const val QUESTION_FOR_TICKET = "QUESTION_FOR_TICKET"
    const val ARG_MEDIA_CONFIG = "ARG_MEDIA_CONFIG"
    const val ARG_FAQ_MEDIA_CONFIG = "ARG_FAQ_MEDIA_CONFIG"
    const val EXTRA_TITLE = "TITLE"
    const val EXTRA_IMAGE_URI = "IMAGE_URI"
    const val EXTRA_IMAGE_URL = "IMAGE_URL"
    const val BUNDLE_KEY_MEDIA_CURRENT_POSITION = "MEDIA_CURRENT_POSITION"
    const val BUNDLE_KEY_MEDIA_IS_PLAYING = "MEDIA_IS_PLAYING"

    //Ticket Details
    const val ARG_TICKET_ID = "ARG_TICKET_ID"
    const val ARG_TICKET_TITLE = "ARG_TICKET_TITLE"
    const val ARG_TICKET_STATUS = "ARG_TICKET_STATUS"
    const val ARG_USER_ATTACHMENT_LIST = "ARG_USER_ATTACHMENT_LIST"
    const val TICKET_TAGS = "TICKET_TAGS"

    //Date Constants
    const val CHAT_DATE_FORMAT = "EEE, dd MMMM"
    /**
     * Uses a 12-hour clock hh with an AM/PM marker a, so the marker is needed to tell morning from
     * afternoon.
     */
    const val TICKET_DATE_FORMAT = "dd/MM/yyyy | hh:mm a"
    /**
     * The Z is a quoted literal, not a zone field, so a formatter using this pattern must have its
     * time zone set to UTC for the text to mean UTC.
     */
    const val TICKET_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    //Media Picker
    const val MEDIA_COUNT_LIMIT = 3
    const val MEDIA_SIZE_LIMIT_IN_MB = 10
    /**
     * Uses decimal megabytes: 10 times 1000000 gives 10,000,000 bytes, not 10 times 1048576. The L
     * suffix keeps the arithmetic in Long.
     */
    const val MEDIA_SIZE_LIMIT_IN_BYTES: Long = MEDIA_SIZE_LIMIT_IN_MB * 1000000L
    const val MEDIA_SIZE_UNKNOWN = "Unknown"
    /**
     * Integer request code for the device media picker result.
     */
    const val CHOOSE_MEDIA_FROM_DEVICE = 100

    //Media Picker
    const val CONTENT_TYPE_AUDIO = "audio/*"
    const val CONTENT_TYPE_PDF = "application/pdf"
    const val CONTENT_TYPE_IMAGE = "image/*"
    const val CONTENT_TYPE_VIDEO = "video/*"

    //AppTabViewPager
    const val CURRENT_TAB_INDEX = "CURRENT_TAB_INDEX"

    //Ticket Status
    const val TICKET_STATUS_OPEN = 2
    const val TICKET_STATUS_PENDING = 3
    const val TICKET_STATUS_RESOLVED = 4
    const val TICKET_STATUS_CLOSED = 5

    const val defaultMinDays = 2
    const val defaultMaxDays = 3
}
