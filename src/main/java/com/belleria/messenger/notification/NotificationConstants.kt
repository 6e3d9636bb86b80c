/*
 * Holds channel ids, integer message codes, string message types and polling intervals as
 * compile-time constants for the notification code.
 */
package com.belleria.messenger.notification

@SuppressWarnings("unused")
object NotificationConstants {
  /**
   * These strings become system channel ids through NotificationChannelData.channelId; changing
   * one creates a new channel on devices rather than altering the existing one.
   */
  const val CHANNEL_CARD_STATUS = "belleria_card_status"
  const val CHANNEL_DEFAULT = "belleria"
  const val CHANNEL_IMPS_STATUS_UPDATES = "imps_status_updates"
  const val CHANNEL_APPLICATION_STATUS_UPDATES = "application_status_updates"

  /**
   * Codes count up from 37000; most share a name suffix with a MSG_TYPE string below, while
   * MSG_CODE_UNKNOWN has no matching type.
   */
  const val MSG_CODE_UNKNOWN = 37000
  const val MSG_CODE_LOAN_STATUS_CHANGE = 37001
  const val MSG_CODE_IMPS_STATUS_CHANGE = 37002
  const val MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE = 37003
  const val MSG_CODE_CUST_REC_FILE_INITIATED = 37004
  const val MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED = 37005
  const val MSG_CODE_FORCE_APP_LOGOUT = 37006
  const val MSG_CODE_PRE_APPROVAL_STATUS_CHANGE = 37007
  const val MSG_CODE_ESIGN_STATUS_CHANGE = 37008
  const val MSG_CODE_APPLICATION_STATUS_UPDATE = 37009
  const val MSG_CODE_IMPS_PAYMENT_STATUS_CHANGE = 37010
  const val MSG_CODE_EMAIL_LINK_VERIFIED = 37011

  /**
   * MSG_TYPE values equal their own constant names.
   */
  const val MSG_TYPE_NOTIFICATION = "MSG_TYPE_NOTIFICATION"
  const val MSG_CODE_NOTIFICATION = 37100
  const val MSG_TYPE_ESIGN_STATUS_CHANGE = "MSG_TYPE_ESIGN_STATUS_CHANGE"
  const val MSG_TYPE_APPLICATION_STATUS_UPDATE = "MSG_TYPE_APPLICATION_STATUS_UPDATE"
  const val MSG_TYPE_CUST_REC_FILE_INITIATED = "MSG_TYPE_CUST_REC_FILE_INITIATED"
  const val MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED = "MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED"
  const val MSG_TYPE_LOAN_STATUS_CHANGE = "MSG_TYPE_LOAN_STATUS_CHANGE"
  const val MSG_TYPE_IMPS_STATUS_CHANGE = "MSG_TYPE_IMPS_STATUS_CHANGE"
  const val MSG_TYPE_FORCE_APP_LOGOUT = "MSG_TYPE_FORCE_APP_LOGOUT"
  const val MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE = "MSG_TYPE_BANKER_APPROVAL_STATUS_CHANGE"
  const val MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE = "MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE"
  const val MSG_TYPE_ELIGIBILITY_STATUS_CHANGE = "MSG_TYPE_ELIGIBILITY_STATUS_CHANGE"
  const val MSG_CODE_ELIGIBILITY_STATUS_CHANGE = 370050
  const val MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE = "MSG_TYPE_IMPS_PAYMENT_STATUS_CHANGE"
  const val MSG_TYPE_EMAIL_LINK_VERIFIED = "MSG_TYPE_EMAIL_LINK_VERIFIED"

  /**
   * Intervals are in milliseconds: 1000 is one second and 60000 one minute, so 3600000 is one hour
   * and the default 20000 is twenty seconds, twice the debug default.
   */
  const val POLL_INTERVAL_SECOND = 1000L
  const val POLL_INTERVAL_MINUTE = 60000L
  const val POLL_INTERVAL_DEFAULT_DEBUG = 10_000L
  const val POLL_INTERVAL_DEFAULT = 20000L
  const val POLL_INTERVAL_BANKERS_APPROVAL = 3600000L
  const val POLL_INTERVAL_ESIGN = 20000L

  /**
   * A nested object, so callers write NotificationConstants.Extras.ARG_MESSAGE_TASK.
   */
  object Extras {
    const val ARG_MESSAGE_TASK = "ARG_MESSAGE_TASK"
  }
}
