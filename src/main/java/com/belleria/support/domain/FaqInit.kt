/*
 * Builds explicit Intents that open FAQActivity, each preset with a channel-mode string extra and
 * sometimes a boolean flag for showing FAQ categories. Callers start or attach the returned Intent
 * themselves; nothing is launched here. Most builders are @JvmStatic so Java can call them as
 * static methods on FaqInit.
 */
package com.belleria.support.domain

import android.content.Context
import android.content.Intent
import com.belleria.support.faq.FAQActivity

object FaqInit {

    @JvmStatic
    fun defaultFaqIntent(context: Context): Intent {
        // Carries no extras at all, so FAQActivity receives neither the channel mode nor the
        // category flag.
        return Intent(context, FAQActivity::class.java)

    }

    @JvmStatic
    fun repaymentDetailsFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        // The extra keys are string literals repeated in every builder, so renaming a key means
        // changing each method and the reader in FAQActivity.
        intent.putExtra("EXTRA_CHANNEL_MODE", "REPAYMENT_DETAILS")
        intent.putExtra("EXTRA_SHOW_FAQ_CATEGORY", true)
        return intent
    }

    @JvmStatic
    fun applicationStatusFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        // Sets only the channel mode and leaves the category flag absent.
        intent.putExtra("EXTRA_CHANNEL_MODE", "APPLICATION_STATUS_TRACKER")
        return intent
    }

    @JvmStatic
    fun aipNIcfFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "AIP_NOT_INTERESTED_CF")
        return intent
    }

    @JvmStatic
    fun cmDashboardFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "CREDIT_MANAGEMENT")
        return intent
    }

    @JvmStatic
    fun upiTransactionFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "UPI_DETAILS")
        return intent
    }

    @JvmStatic
    fun netBankingIntroFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "NETBANKING")
        intent.putExtra("EXTRA_SHOW_FAQ_CATEGORY", true)
        return intent
    }

    fun billingDetailsFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "BILLING_DETAILS")
        // Only this builder passes false explicitly; the others either pass true or leave the flag
        // out.
        intent.putExtra("EXTRA_SHOW_FAQ_CATEGORY", false)
        return intent
    }


    /**
     * Same channel mode as billingDetailsFaqIntent; only the category flag differs, true here.
     */
    @JvmStatic
    fun billingDetailsCategoryFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "BILLING_DETAILS")
        intent.putExtra("EXTRA_SHOW_FAQ_CATEGORY", true)
        return intent
    }


    /**
     * Builds exactly the same Intent as emiFaqIntent: EMI_DETAILS with the category flag set to
     * true.
     */
    @JvmStatic
     fun emiDetailsBsFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "EMI_DETAILS")
        intent.putExtra("EXTRA_SHOW_FAQ_CATEGORY", true)
        return intent
    }

    @JvmStatic
    fun emiFaqIntent(context: Context): Intent {
        val intent = Intent(context, FAQActivity::class.java)
        intent.putExtra("EXTRA_CHANNEL_MODE", "EMI_DETAILS")
        intent.putExtra("EXTRA_SHOW_FAQ_CATEGORY", true)
        return intent
    }
}
