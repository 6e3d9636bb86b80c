package com.zalridex.belleria.app.di

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.BigCookie
import com.belleria.onboarding.di.OnboardingSync
import com.belleria.qualification.di.QualificationActionListener
import com.belleria.support.di.SupportActionListener
import com.belleria.support.faq.FAQActivity
import com.zalridex.belleria.app.api.rest.legacy.SmsCaptureRestService
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.libs.base.services.MessageModel
import com.zalridex.belleria.app.libs.base.services.MessageTask
import com.zalridex.belleria.app.libs.faq.FAQManagerLegacy
import com.zalridex.belleria.app.manager.UserSessionProvider
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.model.BigCookieManager
import com.zalridex.belleria.app.model.SmsConfig
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.ModelConverter
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Where the app answers the feature modules (qualification, onboarding, support): the customer
 * data they fetch goes into the app's own stores, the pre-application status is polled after a
 * submit, the push token is registered, the SMS templates are refreshed and the FAQ opens, all
 * through the app's own classes.
 */
class ModuleNavigator(
    private val context: Context,
    private val localDataSource: LocalDataSource,
    private val externalScope: CoroutineScope,
    userSessionProvider: Lazy<UserSessionProvider>
) : QualificationActionListener, OnboardingSync, SupportActionListener {

    override suspend fun syncBigCookie(bigCookie: BigCookie?) {
        bigCookie ?: return
        BigCookieManager.updateLocalStore(ModelConverter.convertNewBigCookieToOldBigCookie(bigCookie))
    }

    override fun startPollingAfterSubmit() {
        MessageTask.startPolling(context, MessageModel.create(MessageModel.MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE, null))
    }

    override fun stopPollingAfterSubmit() {
        MessageTask.stopPolling(context, MessageModel.create(MessageModel.MSG_TYPE_PRE_APPLICATION_STATUS_CHANGE, null))
    }

    override fun registerFCM(activity: Activity) = AppUtils.registerGcm(activity)

    override fun registerFCMToken(activity: Activity) = AppUtils.registerGcm(activity)

    override fun launchFAQ(activity: Activity) {
        activity.startActivity(Intent(activity, FAQActivity::class.java))
    }

    /**
     * Refreshes the stored SMS template config in the background; a failed fetch keeps the one
     * stored before.
     */
    override fun fetchSMSConfig() {
        externalScope.launch {
            RestService(context).restClientLegacy.createService(SmsCaptureRestService::class.java).smsConfig
                .enqueue(object : Callback<SmsConfig> {
                    override fun onResponse(call: Call<SmsConfig>, response: Response<SmsConfig>) {
                        response.body()?.let { MTPreferencesManager.getInstance(context).smsTemplateConfig = it }
                    }

                    override fun onFailure(call: Call<SmsConfig>, t: Throwable) {
                        Timber.w(t, "fetchSMSConfig")
                    }
                })
        }
    }

    override fun getChannelMode(): String = FAQManagerLegacy.getInstance().inferredChannelMode

    /** The partner of the customer's current application, as the stored customer data names it. */
    override fun getApprovedPartner(): String = localDataSource.getDefaultString()
}
