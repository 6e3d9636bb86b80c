package com.belleria.onboarding.login

import android.app.Activity
import android.content.Intent
import com.belleria.repository.applicationstate.AppMode
import com.belleria.repository.applicationstate.ApplicationStateRepository
import com.belleria.repository.session.UserManager
import com.belleria.supplements.helper.Activities
import com.belleria.supplements.helper.AddressableActivity
import com.belleria.supplements.helper.intentTo

/**
 * Picks the screen the customer goes to from the stored session and application state: onboarding
 * when signed out, e-mail or phone linking while one is missing, then qualification, post-AIP or
 * credit management. The new screen starts a fresh task and gets the incoming message and deep
 * link.
 */
class ActivityNavigator(
    private val applicationStateRepository: ApplicationStateRepository,
    private val userManager: UserManager
) {

    suspend fun resolveActivityTransitionIntent(activity: Activity, fromIntent: Intent?): Intent {
        val mode = applicationStateRepository.currentAppMode()
        val target = when {
            mode == AppMode.ONBOARDING && !userManager.isLoggedIn -> Activities.ON_BOARDING
            mode == AppMode.EMAIL_LINKING -> Activities.EMAIL_LINKING
            mode == AppMode.PHONE_LINKING -> Activities.PHONE_LINKING
            mode == AppMode.PERFIOS -> Activities.PERFIOS
            mode == AppMode.POST_AIP -> Activities.POST_AIP
            mode == AppMode.CREDIT_MANAGEMENT -> Activities.CREDIT_MANAGEMENT
            else -> Activities.QUAL_LANDING
        }
        val intent = intentTo(activity, target)
        intent.putExtra("EXTRA_SOURCE", "SOURCE_SPLASH")
        when (mode) {
            AppMode.EMAIL_LINKING -> intent.putExtra("EXTRA_REASON", "REASON_TO_LINK_EMAIL")
            AppMode.PHONE_LINKING -> intent.putExtra("EXTRA_REASON", "REASON_MOBILE_LINKING")
            else -> Unit
        }
        if (fromIntent != null) {
            intent.putExtra(AddressableActivity.ARG_MESSAGE_MODEL, fromIntent.getSerializableExtra(AddressableActivity.ARG_MESSAGE_MODEL))
            intent.putExtra(AddressableActivity.EXTRA_DEEP_LINK, fromIntent.data)
            intent.putExtra(AddressableActivity.EXTRA_DEEP_LINK_SHORTCUT, fromIntent.getStringExtra(AddressableActivity.EXTRA_DEEP_LINK_SHORTCUT))
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        return intent
    }

    suspend fun getNextIntent(activity: Activity, fromIntent: Intent?): Intent =
        resolveActivityTransitionIntent(activity, fromIntent)
}
