/*
 * Shows a pay-later upsell screen whose wording depends on where it was opened from, and sends the
 * user to an external download page. onCreate reads the source, approved amount and interest-free
 * period from the launch extras, then inflates the layout, so the action bar, the highlighted
 * amount text and the benefit list all read those fields after they are set. The source decides
 * between two text variants. Any other source leaves the layout's own texts. The download button
 * and the home arrow are the only user actions handled here.
 */
package com.zalridex.belleria.app.features.paylater

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.ActivityFreoPayUpsellBinding
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature
import com.zalridex.belleria.app.utils.StringUtils

class FreoPayUpsellActivity: AppCompatActivity() {

    companion object {
        const val ARG_APPROVED_AMOUNT = "ARG_APPROVED_AMOUNT"
        const val ARG_INTEREST_FREE_PERIOD = "ARG_INTEREST_FREE_PERIOD"

        /**
         * Returns an intent with no extras, so the screen falls back to its defaults: the
         * rejected-application variant, an amount of 0.0 and a 30-day period.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent {
           return Intent(context, FreoPayUpsellActivity::class.java)
        }

        /**
         * The bundle is copied into the intent as extras. It should carry the ARG_ keys and
         * "EXTRA_SOURCE" for onCreate to pick up.
         */
        @JvmStatic
        fun createIntent(context: Context, extras: Bundle): Intent {
            return createIntent(context).apply { putExtras(extras) }
        }
    }

    /**
     * Assigned in onCreate. The setup helpers and click wiring read it, so they must run after
     * that assignment, or the lateinit access throws.
     */
    private lateinit var viewDataBinding : ActivityFreoPayUpsellBinding
    /**
     * Holds one of the two values matched in onCreate. It also decides what onBackPressed does.
     */
    private var intentSource = "SOURCE_AIP_REJECTED"
    private var approvedAmount = 0.0
    private var interestFreePeriod = 30

    /**
     * The list order is the order handed to the benefits view. Only the first item depends on
     * instance state, the interest-free period in days, so this must run after onCreate has read
     * the extras.
     */
    private fun getProductFeatureList(): List<ProductFeature> {
        val periodFeature = ProductFeature().apply {
            title = getString(R.string.freo_pay_benefit_interest_free_period_title, interestFreePeriod.toString())
            icon = getString(R.string.freo_pay_benefit_interest_free_period_icon_res)
        }

        val shopOnlineFeature = ProductFeature().apply {
            title = getString(R.string.freo_pay_benefit_shop_online_title)
            description = getString(R.string.freo_pay_benefit_shop_online_detail)
            icon = getString(R.string.freo_pay_benefit_shop_online_icon_res)
        }

        val payLaterFeature = ProductFeature().apply {
            title = getString(R.string.freo_pay_benefit_pay_later_title)
            icon = getString(R.string.freo_pay_benefit_pay_later_icon_res)
        }

        val reuseLimitFeature = ProductFeature().apply {
            title = getString(R.string.freo_pay_benefit_reuse_limit_title)
            icon = getString(R.string.freo_pay_benefit_reuse_limit_icon_res)
        }

        val mtCreditLineFeature = ProductFeature().apply {
            title = getString(R.string.freo_pay_benefit_mt_credit_line_title)
            description = getString(R.string.freo_pay_benefit_mt_credit_line_detail)
            icon = getString(R.string.freo_pay_benefit_mt_credit_line_icon_res)
        }

        return listOf(periodFeature, shopOnlineFeature, payLaterFeature,
            reuseLimitFeature, mtCreditLineFeature)
    }

    /**
     * Opens a fixed web address with a generic ACTION_VIEW intent and lets the system choose the
     * app that handles it.
     */
    private fun launchPlayStore() {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse("https://download.example/yeJY/rejectsbanner")
        }
        startActivity(intent)
    }

    private fun setupActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled((true))
        supportActionBar?.title = getString(R.string.freo_pay_actionbar_title)
    }

    private fun setupBenefitsView() {
        val benefitList = getProductFeatureList()

        // The description color is passed as a color resource id, not a resolved color value.
        with (viewDataBinding.freoPayBenefitsView) {
            setItemTitleSize(16f)
            setItemTitleStyle(Typeface.BOLD)
            setItemDescriptionColor(R.color.freo_pay_benefit_description_color)
            setItemDescriptionTextSize(14f)
            showConnectorLines(false)
            setBenefitItemsList(benefitList)
        }
    }

    /**
     * The toolbar up arrow is routed through onBackPressed so it follows the same source-dependent
     * back handling as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // close this activity if the source is the splash page
        if(intentSource == "SOURCE_SPLASH") {
            finish()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra falls back to the same default as its field, so a missing key or a null
        // intent leaves the screen in the rejected-application variant.
        intentSource = intent?.getStringExtra("EXTRA_SOURCE") ?: "SOURCE_AIP_REJECTED"
        approvedAmount = intent?.getDoubleExtra(ARG_APPROVED_AMOUNT, 0.0) ?: 0.0
        interestFreePeriod = intent?.getIntExtra(ARG_INTEREST_FREE_PERIOD, 30) ?: 30
        // The view binding is set up here, before setupActionBar and the text branches, because
        // they write into the inflated views.
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_freo_pay_upsell)

        setupActionBar()

        when(intentSource) {
            "SOURCE_SPLASH" -> {
                viewDataBinding.txtFreoPayEligibleTitle.visibility = View.GONE
                viewDataBinding.txtFreoPayEligibleDetails.text = getString(R.string.freo_pay_login_block_details)
                viewDataBinding.txtFreoPayBenefitsTitle.text = getString(R.string.freo_pay_login_block_benefits_title)
            }
            "SOURCE_AIP_REJECTED" -> {
                // The formatted amount is both substituted into the template and searched for
                // afterwards. The span range therefore relies on that exact string appearing
                // verbatim in the final text.
                val formattedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(approvedAmount)
                val eligibleText = getString(R.string.freo_pay_eligible_details,
                    formattedAmount, interestFreePeriod.toString())
                val styledText = SpannableString(eligibleText)

                // Example: if the formatted amount is 6 characters long and starts at index 10,
                // both spans cover indices 10 to 16.
                val startIndex = styledText.indexOf(formattedAmount)
                val endIndex = startIndex + formattedAmount.length

                val spannableString = SpannableStringBuilder(styledText)
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the amount outside the
                // color and bold styling. Passing null as the theme resolves the color without
                // theme attributes.
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.freo_pay_primary_color,
                            null
                        )
                    ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                viewDataBinding.txtFreoPayEligibleDetails.text = spannableString
            }
        }

        viewDataBinding.btnDownloadFreoPay.setOnClickListener {
            launchPlayStore()
        }

        setupBenefitsView()
    }
}
