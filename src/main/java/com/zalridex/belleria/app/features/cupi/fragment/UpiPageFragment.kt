/*
 * Runs the UPI setup and payment screens inside one host page by swapping child item fragments in
 * response to action strings sent to doAction. The FLOW_TYPE argument read in onCreate picks the
 * first screen: intro for BNPL or ACTIVATION, or the details screen for SETTINGS. The SIM chooser
 * and intro fragments are built once there and reused by later actions, while other screens are
 * created fresh each time. A scanned QR code comes back through onActivityResult, is parsed into a
 * payee Bundle by readQueryString, and is then either rejected with a dialog or passed to
 * openScanAndPayTransfer, which picks the transfer screen from CreditLineManager state.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.common.framework.ui.Actionable
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.cupi.SimDetailsModel
import com.zalridex.belleria.app.features.cupi.activity.UpiFundTransferActivity
import com.zalridex.belleria.app.features.cupi.activity.UpiPageActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity
import com.zalridex.belleria.app.view.activity.CustomViewFinderActivity
import com.zalridex.belleria.app.view.activity.DefaultPageActivity
import com.zalridex.belleria.app.view.fragment.MTDefaultPageFragment
import java.net.URLDecoder
import java.util.HashMap

class UpiPageFragment : MTDefaultPageFragment<DomainModel>() {

    private val TAG: String = UpiPageFragment::class.java.simpleName

    /**
     * Assigned only when ACTION_UPI_SETUP runs, so it must not be read before that action has been
     * handled.
     */
    private lateinit var upiSetupItemFragment: UpiSetupItemFragment
    private lateinit var upiSimChooseItemFragment: UpiRegSimChooseItemFragment
    private lateinit var upiIntroItemFragment: UpiIntroItemFragment

    override fun doGet(model: DomainModel?, callback: DomainCallback?) {
        TODO("not implemented")
    }

    override fun doUpdate(model: DomainModel?, callback: DomainCallback?) {
        TODO("not implemented")
    }

    override fun doCreate(model: DomainModel?, callback: DomainCallback?) {
        TODO("not implemented")
    }

    /**
     * A cancelled scan (request 50 without RESULT_OK) is not handled here; like every other
     * result, it is forwarded to the current item fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 50 is the request code used when launching the QR code scanner
        if (requestCode == 50 && resultCode == Activity.RESULT_OK) {
            // Expects the scanner's result intent to carry a non-null SCAN_RESULT string in its
            // extras.
            val result = data?.extras!!.getString("SCAN_RESULT")!!
            val payeeInfo = readQueryString(result)
            // The payee code is checked first, so a code missing every field shows the payee-code
            // message rather than the generic wrong-code message.
            if (!payeeInfo.containsKey("payeeCode")) {
                val msg = getString(R.string.qr_code_without_payee_code)
                showQrCodeError(msg)
            } else if (!payeeInfo.containsKey("payeeVirAddr") || !payeeInfo.containsKey("payeeName")) {
                val msg = getString(R.string.wrong_qr_code_scan_desc)
                showQrCodeError(msg)
            } else {
                openScanAndPayTransfer(payeeInfo)
            }
        } else {
            itemFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        itemFragment.onBackPressed()
    }

    override fun onCreate(inState: Bundle?) {
        super.onCreate(inState)
        // The arguments must hold FLOW_TYPE as a String, because the cast fails on a missing
        // value. A flow type other than the three below sets no item fragment.
        val flowType = arguments?.get("FLOW_TYPE") as String
        upiSimChooseItemFragment = UpiRegSimChooseItemFragment.newInstance()
        val args = Bundle()
        args.putString("FLOW_TYPE", flowType)
        upiIntroItemFragment = UpiIntroItemFragment.newInstance(args)
        // The intro flows hide the toolbar; it stays hidden until ACTION_CHOOSE_SIM shows it
        // again.
        if ("BNPL" == flowType) {
            (activity as UpiPageActivity).hideToolBar()
            doAction(ACTION_BNPL_INTRO, null, null)
        } else if ("ACTIVATION" == flowType) {
            (activity as UpiPageActivity).hideToolBar()
            doAction(ACTION_UPI_INTRO, null, null)
        } else if ("SETTINGS" == flowType) {
            (activity as DefaultPageActivity).setTitle(getString(R.string.upi_settings_title))
            setItemFragment(UpiDetailsFragment.newInstance())
        }
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun doAction(action: String?, o: Any?, callback: Actionable.ActionCallback?) {
        // The base class always sees the action first; actions not listed below are handled only
        // by the base class.
        super.doAction(action, o, callback)
        when (action) {
            ACTION_CHOOSE_SIM -> {
                (activity as UpiPageActivity).showToolBar()
                (activity as DefaultPageActivity).setTitle(getString(R.string.select_sim))
                setItemFragment(upiSimChooseItemFragment)
            }
            ACTION_UPI_SETUP -> {
                (activity as DefaultPageActivity).setTitle(getString(R.string.setup_upi_actionbar_title))
                // The caller must pass a SimDetailsModel as o, because the cast fails on anything
                // else, including null.
                upiSetupItemFragment = UpiSetupItemFragment.newInstance(o as SimDetailsModel)
                // The optional regType argument given to newInstance is applied here, before the
                // fragment is shown.
                if (arguments?.containsKey("regType") == true) {
                    upiSetupItemFragment.setUpiRegType(arguments?.getString("regType") as String)
                }
                setItemFragment(upiSetupItemFragment)
            }
            ACTION_UPI_SETUP_COMPLETE -> {
                (activity as DefaultPageActivity).setTitle(getString(R.string.upi_settings_title))
                setItemFragment(UpiDetailsFragment.newInstance())
            }
            ACTION_UPI_DETAILS_BACK -> {
                activity?.finish()
            }
            ACTION_SCAN_QR_CODE -> {
                startActivityForResult(CustomViewFinderActivity.createIntent(activity,
                        false, true, BarcodeFormat.QR_CODE), 50)
            }
            ACTION_START_UPI_TRANSACTION -> {
                val toolBar = (activity as DefaultPageActivity).supportActionBar
                toolBar?.hide()
                setItemFragment(UpiFundTransferFragment.newInstance())
            }
            ACTION_VIEW_UPI_TRANSACTIONS -> {
                (activity as DefaultPageActivity).setTitle(getString(R.string.upi_txn_list))
                setItemFragment(UpiTransactionListFragment.newInstance())
            }
            ACTION_VIEW_UPI_TRANSACTIONS_BACK -> {
                (activity as DefaultPageActivity).setTitle(getString(R.string.upi_settings_title))
                setItemFragment(UpiDetailsFragment.newInstance())
            }
            ACTION_SET_APP_PIN -> {
                // Starts the PIN screen as a separate activity, leaving the current item fragment
                // in place.
                PinLockActivity.start(activity, PinLockFragment.PinLockViewType.SET_PIN)
            }
            ACTION_UPI_BENEFITS -> {
                val bundle = Bundle()
                bundle.putString("FLOW_TYPE", "ACTIVATION")
                // Benefits are shown through setPageItem with slide animations rather than
                // setItemFragment. The FLOW_TYPE in the bundle lets the same fragment class serve
                // both the UPI and BNPL variants.
                setPageItem(UpiBenefitsItemFragment.newInstance(bundle), childFragmentManager,
                        R.anim.slide_in_bottom, R.anim.action_in_reverse)
            }
            ACTION_BNPL_BENEFITS -> {
                val bundle = Bundle()
                bundle.putString("FLOW_TYPE", "BNPL")
                setPageItem(UpiBenefitsItemFragment.newInstance(bundle), childFragmentManager,
                        R.anim.slide_in_bottom, R.anim.action_in_reverse)
            }
            ACTION_UPI_SETUP_BACK -> {
                // Going back from setup re-dispatches ACTION_CHOOSE_SIM instead of popping a back
                // stack, so the toolbar and title are reset as well.
                doAction(ACTION_CHOOSE_SIM, null, null)
            }
            ACTION_BNPL_INTRO -> {
                // Both intro actions show the same instance; it already received this page's
                // FLOW_TYPE when it was built in onCreate.
                setItemFragment(upiIntroItemFragment)
            }
            ACTION_UPI_INTRO -> {
                setItemFragment(upiIntroItemFragment)
            }
        }
    }

    /**
     * The insufficient-balance check comes first, so no transfer screen opens while it is set.
     * Otherwise a PAY_LATER channel goes straight to the UPI transfer screen, and any other
     * partner goes through EMI selection. Both screens receive the parsed payee bundle unchanged.
     */
    private fun openScanAndPayTransfer(bundle: Bundle?) {
        if (CreditLineManager.getInstance().isInsufficientBalanceUpi) {
            val dialogInsufficientBalance = MTInfoDialogFragment.newInstance(
                    getString(R.string.ft_insufficient_funds_dialog_title),
                    getString(R.string.ft_insufficient_funds_dialog_detail_upi),
                    getString(R.string.ft_insufficient_funds_dialog_confirm)
            )
            dialogInsufficientBalance.show(parentFragmentManager, TAG)
        } else if ("PAY_LATER" == CreditLineManager.getInstance().activeUpiChannel.channelPartner) {
            // 4 is the scan-and-pay transaction type
            val intent = UpiFundTransferActivity.createIntent(context, 4,
                    bundle)
            context?.startActivity(intent)
        } else {
            val intent = FundTransferEmiSelectionActivity.createIntent(context,
                    4, bundle)
            context?.startActivity(intent)
        }
    }

    private fun readQueryString(qrCodeString: String?): Bundle {
        val bundle = Bundle()
        val queryPart = qrCodeString!!.subSequence(qrCodeString.indexOf("?") + 1,
                qrCodeString.length)
        val uriParams = HashMap<String, String>()
        for (part in queryPart.split("&").toTypedArray()) {
            // Pairs with no '=' or an empty name (such as "=x") are skipped. A repeated name keeps
            // its last value.
            if (part.indexOf("=") > 0) {
                try {
                    // URLDecoder turns '+' into a space and decodes %XX sequences. A malformed
                    // escape raises IllegalArgumentException, which drops only that pair.
                    uriParams[URLDecoder.decode(part.substring(0, part.indexOf("=")), "UTF-8")] = URLDecoder.decode(part.substring(part.indexOf("=") + 1), "UTF-8")
                } catch (e: IllegalArgumentException) {
                }
            }
        }
        if (uriParams.containsKey("pa")) {
            bundle.putString("payeeVirAddr", uriParams["pa"])
        }
        if (uriParams.containsKey("mc")) {
            // A merchant code of "0000" is treated as absent, so onActivityResult reports that the
            // QR code has no payee code.
            if ("0000" != uriParams["mc"]) bundle.putString("payeeCode", uriParams["mc"])
        }
        if (uriParams.containsKey("pn")) {
            bundle.putString("payeeName", uriParams["pn"])
        }
        return bundle
    }

    private fun showQrCodeError(msg: String?) {
        // Confirming the error dialog sends the flow back to the SIM chooser through the
        // actionable, and cancelling does nothing.
        val positiveClickListener: MTInfoDialogFragment.MTInfoDialogConfirmationListener = object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
            override fun onConfirm() {
                actionable.doAction(ACTION_CHOOSE_SIM, null, null)
            }

            override fun onCancel() {}
        }
        MTAlertDialogFragment.show(fragmentManager, getString(R.string.wrong_qr_code_scan_title),
                msg, getString(R.string.okay), "", 0, positiveClickListener)
    }

    companion object {
        const val ACTION_UPI_SETUP = "ACTION_UPI_SETUP"
        const val ACTION_UPI_SETUP_COMPLETE = "ACTION_UPI_SETUP_COMPLETE"
        const val ACTION_UPI_DETAILS_BACK = "ACTION_UPI_DETAILS_BACK"
        const val ACTION_SCAN_QR_CODE = "ACTION_SCAN_QR_CODE"
        const val ACTION_START_UPI_TRANSACTION = "ACTION_START_UPI_TRANSACTION"
        const val ACTION_CHOOSE_SIM = "ACTION_CHOOSE_SIM"
        const val ACTION_VIEW_UPI_TRANSACTIONS = "ACTION_VIEW_UPI_TRANSACTIONS"
        const val ACTION_VIEW_UPI_TRANSACTIONS_BACK = "ACTION_VIEW_UPI_TRANSACTIONS_BACK"
        const val ACTION_SET_APP_PIN = "ACTION_SET_APP_PIN"
        const val ACTION_UPI_BENEFITS = "ACTION_UPI_BENEFITS"
        const val ACTION_UPI_INTRO = "ACTION_UPI_INTRO"
        const val ACTION_BNPL_INTRO = "ACTION_BNPL_INTRO"
        const val ACTION_UPI_SETUP_BACK = "ACTION_UPI_SETUP_BACK"
        const val ACTION_BNPL_BENEFITS = "ACTION_BNPL_BENEFITS"

        @JvmStatic
        fun newInstance(bundle: Bundle): UpiPageFragment {
            val fragment = UpiPageFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
