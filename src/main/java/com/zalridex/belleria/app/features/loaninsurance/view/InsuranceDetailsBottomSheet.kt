/*
 * Rounded bottom sheet that shows one LoanInsurancePolicy: insurer logo, owner, number, premium,
 * validity dates and a link to the policy certificate. The policy lives in a lateinit field that
 * setupDialogView reads directly, so it has to be set first. Either showDialog sets it before the
 * fragment is shown, or onCreate restores it from saved state after recreation.
 * onSaveInstanceState writes it back under the same key so the sheet can rebuild itself. The
 * overload of showDialog that takes the policy wraps it in a Bundle and forwards to the Bundle
 * variant.
 */
package com.zalridex.belleria.app.features.loaninsurance.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.BottomSheetRounded
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.model.LoanInsurancePolicy
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.DateUtils
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.StringUtils

class InsuranceDetailsBottomSheet : BottomSheetRounded<Any>() {

    /**
     * Set by showDialog or restored in onCreate; reading it before either throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loanInsurancePolicy: LoanInsurancePolicy

    private var mBottomSheetClickListener: BottomSheetClickListener? = null

    companion object {

        private val TAG = InsuranceDetailsBottomSheet::class.java.simpleName
        /**
         * Day, month and four-digit year, used for both validity dates.
         */
        val DATE_FORMAT = "dd/MM/yyyy"
        val ARG_LOAN_INSURANCE_POLICY = "ARG_LOAN_INSURANCE_POLICY"

        /**
         * Returns a fresh instance on each call; the policy is supplied later through showDialog.
         */
        fun getInstance(): InsuranceDetailsBottomSheet {
            return InsuranceDetailsBottomSheet()
        }
    }

    /**
     * Returns this so the call can be chained after getInstance.
     */
    override fun setBottomSheetClickListener(mBottomSheetClickListener: BottomSheetClickListener?): BottomSheet<*> {
        this.mBottomSheetClickListener = mBottomSheetClickListener
        return this
    }

    override fun setupDialogView(dialog: Dialog): View {
        // The parent is null because the view is handed straight to the dialog rather than
        // attached to a container.
        val contentView = View.inflate(context, R.layout.fragment_bottom_sheet_insurance_details, null)
        dialog.setContentView(contentView)

        // Insured By
        val paneInsuredBy = contentView.findViewById(R.id.pane_insured_by) as LinearLayout
        paneInsuredBy.findViewById<TextView>(R.id.description).text = getString(R.string.insurance_insured_by)
        // An unknown provider name maps to resource 0.
        paneInsuredBy.findViewById<ImageView>(R.id.img_insurance_provider).setImageResource(LoanInsurance.getLogoResource(loanInsurancePolicy.providerDetails.providerName))

        // Policy Owner
        val panePolicyOwner = contentView.findViewById(R.id.pane_policy_owner) as LinearLayout
        panePolicyOwner.findViewById<TextView>(R.id.description).text = getString(R.string.insurance_policy_owner)
        panePolicyOwner.findViewById<TextView>(R.id.value).text = loanInsurancePolicy.policyDetails.policyOwner

        // Policy Number
        val panePolicyNumber = contentView.findViewById(R.id.pane_policy_number) as LinearLayout
        panePolicyNumber.findViewById<TextView>(R.id.description).text = getString(R.string.insurance_policy_number)
        panePolicyNumber.findViewById<TextView>(R.id.value).text = loanInsurancePolicy.policyDetails.policyNumber

        // Premium
        val panePremium = contentView.findViewById(R.id.pane_premium) as LinearLayout
        panePremium.findViewById<TextView>(R.id.description).text = getString(R.string.insurance_premium_charged)
        panePremium.findViewById<TextView>(R.id.value).text = StringUtils.getFormattedIndianCurrencyWithSymbol(loanInsurancePolicy.policyDetails.premium.amount)

        // Valid From
        val paneValidFrom = contentView.findViewById(R.id.pane_valid_from) as LinearLayout
        paneValidFrom.findViewById<TextView>(R.id.description).text = getString(R.string.insurance_valid_from)
        paneValidFrom.findViewById<TextView>(R.id.value).text = DateUtils.getFormattedDate(loanInsurancePolicy.policyDetails.policyStartDate, DATE_FORMAT)

        // Valid Till
        val paneValidTill = contentView.findViewById(R.id.pane_valid_till) as LinearLayout
        paneValidTill.findViewById<TextView>(R.id.description).text = getString(R.string.insurance_valid_till)
        paneValidTill.findViewById<TextView>(R.id.value).text = DateUtils.getFormattedDate(loanInsurancePolicy.policyDetails.policyEndDate, DATE_FORMAT)

        // Navigation Buttons
        val btnViewPolicy = contentView.findViewById(R.id.btn_view_policy) as Button
        btnViewPolicy.setOnClickListener {
            // Opens the certificate in an external browser rather than inside this sheet.
            AppUtils.launchExternalWebBrowser(context, loanInsurancePolicy.policyDetails.certificateUrl)
        }
        contentView.findViewById<Button>(R.id.btn_close_dialog).setOnClickListener { dismiss() }

        return contentView

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Present only after recreation; on a first launch the field is filled by showDialog,
        // which runs before the fragment is created.
        savedInstanceState?.getSerializable(ARG_LOAN_INSURANCE_POLICY)?.let { loanInsurancePolicy = it as LoanInsurancePolicy }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard avoids the lateinit exception if the sheet is saved before any policy was set.
        if (::loanInsurancePolicy.isInitialized) outState.putSerializable(ARG_LOAN_INSURANCE_POLICY, loanInsurancePolicy)
    }

    override fun showDialog(activity: FragmentActivity, bundle: Bundle?) {
        // The bundle must hold a LoanInsurancePolicy under ARG_LOAN_INSURANCE_POLICY; the non-null
        // cast throws if the bundle or the entry is missing. Setting the field before showing
        // keeps setupDialogView from reading it uninitialized.
        loanInsurancePolicy = bundle?.get(ARG_LOAN_INSURANCE_POLICY) as LoanInsurancePolicy
        FragmentUtils.showBottomSheetFragment(activity.supportFragmentManager, this, InsuranceDetailsBottomSheet::class.java.simpleName)
    }

    fun showDialog(activity: FragmentActivity, loanInsurancePolicy: LoanInsurancePolicy) {
        val bundle = Bundle()
        // Wrapped in a Bundle so both showDialog paths go through the same override.
        bundle.putSerializable(ARG_LOAN_INSURANCE_POLICY, loanInsurancePolicy)
        this.showDialog(activity, bundle)
    }
}
