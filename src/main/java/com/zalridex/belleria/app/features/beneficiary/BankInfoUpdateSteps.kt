/*
 * Fragment listing two pending bank-info steps, updating bank account details and setting up
 * repayments, each shown as a PendingStepItemView. Their completion flags are read from the host,
 * which must be a BankInfoPageActivity. Taps go through one shared listener that sends action
 * strings to the host through actionable. A successful result for request code 46 shows a success
 * dialog, and confirming it refreshes the BigCookie and reports the section complete. A successful
 * result for request code 63 sets the host's bank-info flag and asks for these steps again.
 */
package com.zalridex.belleria.app.features.beneficiary

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.kyc.view.PendingStepItemView
import com.zalridex.belleria.app.features.qual.api.CustomerService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.model.BankInfo
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.model.BigCookie
import com.zalridex.belleria.app.model.BigCookieManager
import dagger.hilt.android.AndroidEntryPoint
import org.json.JSONObject

/**
 * @apiNote This is a fragment for beneficiary banking info.
 * @implNote List all banking info update steps pending.
 */
@AndroidEntryPoint
class BankInfoUpdateSteps(): Hilt_BankInfoUpdateSteps<DomainModel>() {

    private var mBankInfoUpdate : PendingStepItemView? = null
    private var mAutoRepayments : PendingStepItemView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_bank_info_update_steps, container, false)
        mBankInfoUpdate = view.findViewById(R.id.update_bank_account_details)
        mAutoRepayments = view.findViewById(R.id.setup_repayments)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flags are read once, when the view is created, so the rows only reflect later
        // changes when the view is built again.
        val isBankInfoUpdated = (activity as BankInfoPageActivity).isBankInfoUpdated
        val isAutoDebitComplete = (activity as BankInfoPageActivity).isAutoDebitComplete

        mBankInfoUpdate?.let {
            it.setData(
                getString(R.string.bank_account_details),
                getString(R.string.bank_account_details_desc),
                    isBankInfoUpdated)
            // A completed bank-details step gets no click listener, so tapping it does nothing.
            if(!isBankInfoUpdated)
            it.setOnClickListener(mPendingStepClickListener)
        }

        // Repayment setup is only clickable once the bank details are updated
        mAutoRepayments?.let {
            it.setData( getString(R.string.bank_setup_repayments_step),
                getString(R.string.bank_setup_repayments_step_desc),
                isAutoDebitComplete)
            if(isBankInfoUpdated)
                it.setOnClickListener(mPendingStepClickListener)
            // toggleAlpha receives the same flag that decides whether the row is clickable.
            it.toggleAlpha(isBankInfoUpdated)
        }

    }
    /**
     * This fragment collects no input, so binding a model does nothing.
     */
    override fun bindDataToView(model: DomainModel?) {}
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 46) {
            if(resultCode == Activity.RESULT_OK) {
                showVerifiedDialog()
                // The row is marked completed directly; the host's isAutoDebitComplete flag is not
                // read again.
                mAutoRepayments?.setCompleted(true)
            }
        } else if (requestCode == 63) {
           if(resultCode == Activity.RESULT_OK) {
               (activity as BankInfoPageActivity?)!!.isBankInfoUpdated = true
               // The flag is set on the host before the action is sent, so step views built
               // afterwards see the bank details as updated.
               actionable.doAction("ACTION_BENEFICIARY_UPDATE_STEPS", null, null)
            }
        }
    }

    /**
     * As a property initializer, this runs during construction, so it is already set when
     * onViewCreated attaches it.
     */
    private val mPendingStepClickListener = View.OnClickListener { v: View? ->
        when (v?.id) {
            R.id.setup_repayments -> {
                val feature = BankInfoPageFragment.getFeature()
                val supportedDigitalMandate =
                    MTPreferencesManager.getInstance(requireContext()).lockedBankInfo.supportedDigitalMandate
                // Any non-empty supportedDigitalMandate or an EMANDATE_REQUIRED reason code
                // selects the e-mandate route. For example, an empty mandate value with no feature
                // falls through to logging and NACH registration.
                if (!supportedDigitalMandate.isNullOrEmpty() || feature?.let { "EMANDATE_REQUIRED" == it.reasonCode } == true) {
                    showEmandateInstructions()
                } else {
                    logEvent(ACTION_VIEW_NACH_INSTRUCTIONS)
                    actionable?.doAction("ACTION_REGISTER_NACH", null, null)
                }
            }
            R.id.update_bank_account_details -> {
                val bundle  = Bundle()
                // ARG_ORIGIN tells the beneficiary-update action that it was started from the edit
                // flow.
                bundle.putString("ARG_ORIGIN", "BANK_INFO_EDIT_FLOW")
                actionable?.doAction("ACTION_BENEFICIARY_UPDATE", bundle, null)
            }
            else -> {}
        }
    }

    private fun showVerifiedDialog() {
        val dialogFragment = MTInfoDialogFragment.newInstance(
            getString(R.string.success),
            getString(R.string.penny_drop_validation_success),
            getString(R.string.ok)
        )
        dialogFragment.setImageVisibility(false)
        dialogFragment.setListener(object : MTInfoDialogFragment.MTInfoDialogListener {
            override fun onConfirm() {
                getBigCookie()
                actionable?.doAction("ACTION_SECTION_COMPLETE", null, null)
            }
        })
        // The dialog cannot be cancelled, so OK is its only way out, and that is the only path
        // that refreshes the cookie and completes the section.
        dialogFragment.isCancelable = false
        dialogFragment.show(fragmentManager!!, dialogFragment.tag)
    }

    private fun showEmandateInstructions() {
        actionable?.doAction("ACTION_OPEN_EMANDATE", null, null)
    }

    private fun logEvent(action: String) {
    // Any exception while building or sending the event is printed and swallowed, so the NACH
    // action still runs.
    try {
        val jsonObject = JSONObject()
        jsonObject.put("action", action)
        BankInfoPageFragment.logEvent(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    }
    private fun getBigCookie() {
        val service = CustomerService(activity)
        service.getBigCookie(MTApplication.getInstance().preferences.customerId, object :
            DomainCallback {
            override fun onSuccess(obj: DomainModel) {
                // The local store is updated only when assertResponse accepts the response as a
                // BigCookie.
                if (WebServiceResponse.assertResponse(obj, BigCookie::class.java)) {
                    BigCookieManager.updateLocalStore(obj as BigCookie)
                }
            }

            // On failure the local BigCookie store is left unchanged.
            override fun onFailure(obj: DomainErrors) {

            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ACTION_EMANDATE_DIALOG_CONFIRM = "ACTION_EMANDATE_DIALOG_CONFIRM"
        private const val ACTION_EMANDATE_DIALOG_CANCEL = "ACTION_EMANDATE_DIALOG_CANCEL"
        private const val ACTION_VIEW_NACH_INSTRUCTIONS = "ACTION_VIEW_NACH_INSTRUCTIONS"

        /**
         * @apiNote Creates a new instance of [BankInfoUpdateSteps].
         * @return new instance of [BankInfoUpdateSteps].
         */
        @JvmStatic
        fun newInstance(): BankInfoUpdateSteps {
            return BankInfoUpdateSteps()
        }
    }

    /**
     * Returns a new empty BankInfo; nothing is read from the views.
     */
    override fun getDataFromView(): DomainModel? {
        return BankInfo()
    }
}
