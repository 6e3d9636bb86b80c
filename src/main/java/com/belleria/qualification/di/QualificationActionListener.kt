/*
 * Callbacks the qualification flow invokes on its host for cookie sync, submit polling, FCM
 * registration and FAQ.
 */
package com.belleria.qualification.di

import android.app.Activity
import com.belleria.models.customerdata.BigCookie

interface QualificationActionListener {
    suspend fun syncBigCookie(bigCookie: BigCookie?)
    fun stopPollingAfterSubmit()
    fun startPollingAfterSubmit()
    fun registerFCM(activity: Activity)
    fun launchFAQ(activity: Activity)
}
