/*
 * Builds the NotificationData for each kind of notification the app shows. Each one pairs a title
 * and description, which are fixed or taken from a payload, with an ID from NotificationConstants,
 * one of four channel descriptions and an intent. The private helpers build the channels from
 * string resources, a fixed channel ID and badge, sound and vibration flags. The public methods
 * choose which channel goes with each message. Every public method builds its intent with
 * Activities.APP_STARTUP, and only getGeneralNotificationModel attaches a deep-link URI to it.
 * Each call creates new objects and no state changes between calls, so the methods can be called
 * in any order.
 */
package com.belleria.messenger.notification

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.belleria.messenger.R
import com.belleria.messenger.model.ImpsStatusPayload
import com.belleria.messenger.model.NotificationPayload
import com.belleria.supplements.helper.Activities
import com.belleria.supplements.helper.intentTo

/**
 * Holds the Context that every method uses both to look up channel strings and to build the intent
 * through intentTo.
 */
class NotificationModelBuilder(
    val context: Context,
    val notificationChannelBuilder: NotificationChannelBuilder
) {
    /**
     * This channel is used for application, eligibility, KYC, loan and e-sign notices and shows a
     * badge with no sound. Its name and description are looked up on each call, so they follow the
     * resources of the current configuration.
     */
    private fun getApplicationStatusChannelData(): NotificationChannelData{
        val channelName = context.resources.getString(R.string.channel_application_status_name)
        val channelDescription = context.resources.getString(R.string.channel_application_status_description)
        return NotificationChannelData(
            "application_status_updates",
            channelName,
            "",
            channelDescription,
            showBadge = true,
            playSound = false
        )
    }
    /**
     * This channel is used only by getCifStatusNotificationModel, and it is the only one of the
     * four that turns the badge off.
     */
    private fun getCardStatusChannelData(): NotificationChannelData{
        val channelName = context.resources.getString(R.string.channel_cif_status_name)
        val channelDescription = context.resources.getString(R.string.channel_cif_status_description)
        return NotificationChannelData(
            "belleria_card_status",
            channelName,
            "",
            channelDescription,
            showBadge = false,
            playSound = false
        )
    }
    /**
     * This channel is used only for general notifications and is the only helper that passes
     * vibrate explicitly.
     */
    private fun getDefaultChannelData(): NotificationChannelData{
        val channelName = context.resources.getString(R.string.channel_default_name)
        val channelDescription = context.resources.getString(R.string.channel_default_description)
        return NotificationChannelData(
            "belleria",
            channelName,
            "",
            channelDescription,
            showBadge = true,
            playSound = false,
            vibrate = true
        )
    }

    /**
     * Shows fixed e-sign text and, unlike every other builder here, forwards the caller's
     * messagePayLoad, which defaults to an empty string.
     */
    fun getESignStatusChangeNotificationModel(messagePayLoad: String = ""):NotificationData{
        val intent = intentTo(context, Activities.APP_STARTUP)

        return NotificationData(
            title = "E-Sign Application Form",
            description = "Checkout E-Sign option under menu to sign your documents",
            notificationId = NotificationConstants.MSG_CODE_ESIGN_STATUS_CHANGE,
            channelData = getApplicationStatusChannelData(),
            intent = intent,
            messagePayLoad = messagePayLoad
        )
    }

    /**
     * This channel is shared by the email-verified builder and both IMPS builders, and it is the
     * only one of the four with playSound set to true.
     */
    private fun getIMPSStatusChannelData(): NotificationChannelData{
        val channelName = context.resources.getString(R.string.channel_imps_status_name)
        val channelDescription = context.resources.getString(R.string.channel_imps_status_description)
        return NotificationChannelData(
            "imps_status_updates",
            channelName,
            "",
            channelDescription,
            showBadge = true,
            playSound = true
        )
    }
    /**
     * Uses the payload's own title and description whenever a payload is present, even if they are
     * empty, and falls back to the fixed wording only when the payload is null.
     */
    fun getApplicationStatusChangeNotificationModel(payload: NotificationPayload?): NotificationData{
        val title: String
        val description: String

        if(payload != null){
            title = payload.title
            description = payload.description
        }else{
            title = "Application Status Updated"
            description = "Tap to track the latest status of your application"
        }
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = title,
            description = description,
            notificationId = NotificationConstants.MSG_CODE_APPLICATION_STATUS_UPDATE,
            channelData = getApplicationStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }
    /**
     * Only the exact, case-sensitive type MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED selects the
     * acknowledged ID. Any other string, including an empty one, maps to the initiated ID. The
     * title and text are identical in both cases, so only the ID tells them apart.
     */
    fun getCifStatusNotificationModel(notificationType: String): NotificationData{
        val notificationId = if("MSG_TYPE_CUST_REC_FILE_ACKNOWLEDGED" == notificationType)
                                            NotificationConstants.MSG_CODE_CUST_REC_FILE_ACKNOWLEDGED
                                        else
                                            NotificationConstants.MSG_CODE_CUST_REC_FILE_INITIATED
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = "BelleRia Card",
            description = "Started processing your BelleRia Card. Your card will reach soon.",
            notificationId = notificationId,
            channelData = getCardStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }
    /**
     * Uses the same ID, MSG_CODE_PRE_APPROVAL_STATUS_CHANGE, as
     * getPreApplicationStatusNotificationModel, so the two differ only in their text.
     */
    fun getEligibilityStatusNotificationModel(): NotificationData{
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = "Eligibility Status Updated",
            description = "Tap here to see updated eligibility",
            notificationId = NotificationConstants.MSG_CODE_PRE_APPROVAL_STATUS_CHANGE,
            channelData = getApplicationStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }
    /**
     * Builds a notice with an empty title and description on the IMPS channel, so it takes that
     * channel's sound setting.
     */
    fun getEmailVerifiedNotificationModel(): NotificationData{
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = "",
            description = "",
            notificationId = NotificationConstants.MSG_CODE_EMAIL_LINK_VERIFIED,
            channelData = getIMPSStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }

    fun getGeneralNotificationModel(notificationPayLoad: NotificationPayload): NotificationData{
        val title = notificationPayLoad.title
        val description = notificationPayLoad.description
        val deepLink = notificationPayLoad.deepLink

        val intent = intentTo(context, Activities.APP_STARTUP)
        // TextUtils.isEmpty treats null and "" the same way. For example, a deepLink of "" leaves
        // the startup intent with no data URI, and Uri.parse runs only on a non-empty link.
        if(!TextUtils.isEmpty(deepLink)){
            intent.data = Uri.parse(deepLink)
        }

        val defaultChannelData = getDefaultChannelData()
        return NotificationData(
            title = title,
            description = description,
            notificationId = NotificationConstants.MSG_CODE_NOTIFICATION,
            channelData = defaultChannelData,
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }

    /**
     * Matches the status string exactly and case-sensitively. PENDING and SUCCESS share one
     * description, and FAILED uses the app name as its title. Any other value, such as "success"
     * in lower case, gives an empty title and description. The notification ID is the same for
     * every status.
     */
    fun getIMPSPaymentStatusChangeNotificationModel(impsStatusPayload: ImpsStatusPayload): NotificationData{
        val status = impsStatusPayload.status
        val title: String
        val description: String
        when(status){
            "PENDING" -> {
                title = "Fund Transfer is still in progress"
                description = "Tap here to see your transactions"
            }
            "SUCCESS" -> {
                title = "Fund Transfer Success"
                description = "Tap here to see your transactions"
            }
            "FAILED" ->{
                title = "BelleRia"
                description = "Money transfer into your bank account failed. Retry after some time."
            }
            else ->{
                title = ""
                description = ""
            }
        }

        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = title,
            description = description,
            notificationId = NotificationConstants.MSG_CODE_IMPS_PAYMENT_STATUS_CHANGE,
            channelData = getIMPSStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }
    /**
     * Builds a notice with an empty title and description on the IMPS channel, under
     * MSG_CODE_IMPS_STATUS_CHANGE rather than the ID the payment-status builder uses.
     */
    fun getIMPSStatusChangeNotificationModel(): NotificationData{
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = "",
            description = "",
            notificationId = NotificationConstants.MSG_CODE_IMPS_STATUS_CHANGE,
            channelData = getIMPSStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }
    /**
     * The KYC notice uses MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE as its ID and the
     * application-status channel.
     */
    fun getKycNotificationModel(): NotificationData {
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = "KYC Status Updated",
            description = "Tap here to see the KYC status",
            notificationId = NotificationConstants.MSG_CODE_BANKER_APPROVAL_STATUS_CHANGE,
            channelData = getApplicationStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }

    fun getLoanStatusChangeNotificationModel(): NotificationData{
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = "Application Status Updated",
            description = "Tap here to see updated status",
            notificationId = NotificationConstants.MSG_CODE_LOAN_STATUS_CHANGE,
            channelData = getApplicationStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }

    /**
     * Shares its ID with getEligibilityStatusNotificationModel but has its own title.
     */
    fun getPreApplicationStatusNotificationModel(): NotificationData {
        val intent = intentTo(context, Activities.APP_STARTUP)
        return NotificationData(
            title = "Pre-Approval Status Updated",
            description = "Tap here to see updated status",
            notificationId = NotificationConstants.MSG_CODE_PRE_APPROVAL_STATUS_CHANGE,
            channelData = getApplicationStatusChannelData(),
            intent = intent,
            messagePayLoad = "messagePayLoad"
        )
    }
}
