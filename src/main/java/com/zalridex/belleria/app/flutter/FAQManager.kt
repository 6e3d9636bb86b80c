package com.zalridex.belleria.app.flutter

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmStatic

/**
 * Each getter only builds an intent that opens the shared Flutter activity at a fixed FAQ route,
 * and the caller must start it. JvmStatic lets Java callers use these without INSTANCE.
 */
object FAQManager {

    /**
     * Method to fetch Application Status related FAQs
     */
    @JvmStatic
    fun getApplicationStatusIntent(context: Context): Intent {
        // The route is pushed on top of the current Flutter stack because no root flag is set.
        return FlutterPluginActivity.createIntent(context, Route.FAQApplicationStatus)
    }

    /**
     * Method to fetch Billing details related FAQs
     */
    @JvmStatic
    fun getBillingDetailsIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQBillingDetails)
    }

    /**
     * Method to fetch Credit Management related FAQs
     */
    @JvmStatic
    fun getCreditManagementIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQCreditManagement)
    }

    /**
     * Method to load FAQs home page
     */
    @JvmStatic
    fun getDefaultIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQHome)
    }

    /**
     * Method to fetch EMI related FAQs
     */
    @JvmStatic
    fun getEmiIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQEmi)
    }

    /**
     * Method to fetch employment stability related FAQs
     */
    @JvmStatic
    fun getEmploymentStabilityIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQEmploymentStability)
    }

    /**
     * Method to fetch Loan Restructure related FAQs
     */
    @JvmStatic
    fun getLoanRestructureIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQLoanRestructure)
    }

    /**
     * Method to fetch Netbanking related FAQs
     */
    @JvmStatic
    fun getNetbankingIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQNetbanking)
    }

    /**
     * Method to fetch repayments related FAQs
     */
    @JvmStatic
    fun getRepaymentsIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQRepayments)
    }

    /**
     * Method to fetch UPI Transaction related FAQs
     */
    @JvmStatic
    fun getUpiTransactionIntent(context: Context): Intent {
        return FlutterPluginActivity.createIntent(context, Route.FAQUpi)
    }
}
