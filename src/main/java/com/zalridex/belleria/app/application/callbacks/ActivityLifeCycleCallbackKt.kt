/*
 * Top-level helpers used by the lifecycle callback; log writes each event at info level, tagged
 * with the activity's canonical class name.
 */
@file:JvmName("ActivityLifeCycleCallbackKt")

package com.zalridex.belleria.app.application.callbacks

import android.app.Activity
import android.content.pm.ActivityInfo
import timber.log.Timber

private fun allowDebugRotation(activity: Activity) {
    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
}

private fun isRootActivity(activity: Activity):Boolean{
    return activity.javaClass.name.contains ("DashboardActivity", true)
            || activity.javaClass.name.contains ("PostAipActivity", true)
            || activity.javaClass.name.contains ("QualLandingActivity",true)
}

/**
 * Classes without a canonical name, such as anonymous ones, log nothing.
 */
fun log(activity: Activity, event: String) =
    activity.javaClass.canonicalName?.let {
         Timber.tag(it).i(event);
    }
