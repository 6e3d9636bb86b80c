/*
 * Shows the user's UPI id, the available UPI credit limit as text and as a progress ring, and
 * entry points to transactions, help and QR scanning. onCreateView binds the views that
 * onViewCreated and the callbacks rely on. onViewCreated wires the click listeners and starts an
 * asynchronous VPA status request that fills in the id on success. It also reads the "UPI" channel
 * partner from CreditLineManager to fill in the limit. QR scanning goes through
 * askPermissionWithPermissionCheck, whose result handling calls back askPermission,
 * permissionDenied or neverAskAgain.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.cupi.model.ActivateUpiModel
import com.zalridex.belleria.app.flutter.FAQManager
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.utils.binding.ViewBinder
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import com.zalridex.belleria.app.view.widget.CircularImageView
import com.zalridex.belleria.app.view.widget.MTRingView

class UpiDetailsFragment : MTPageItemFragment<DomainModel?>() {

    /*
     * View element
     */
    private lateinit var mUpiHandel: TextView
    /**
     * Like the other lateinit views here, this is assigned only in onCreateView; reading one
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mUpiTotalLimit: TextView
    private lateinit var mUpiLimitProgressBar: MTRingView
    private lateinit var mPaneUpiTransactions: LinearLayout
    private lateinit var mPaneUpiFaq: LinearLayout
    private lateinit var mCopyBtn: LinearLayout
    private lateinit var mPaneScanQr: CardView
    private lateinit var mImgProfile: CircularImageView

    companion object {
        @JvmStatic
        fun newInstance(): UpiDetailsFragment = UpiDetailsFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_upi_details_v2, container, false)
        mUpiHandel = view.findViewById(R.id.txt_upi_id)
        mUpiTotalLimit = view.findViewById(R.id.txt_total_credit_limit)
        mUpiLimitProgressBar = view.findViewById(R.id.upi_limit_progress_ring)
        mCopyBtn = view.findViewById(R.id.container_upi_id_copy)
        mPaneScanQr = view.findViewById(R.id.action_scan_qr)
        mPaneUpiTransactions = view.findViewById(R.id.layout_transaction_history)
        mPaneUpiFaq = view.findViewById(R.id.layout_need_help)
        mImgProfile = view.findViewById(R.id.usr_image_view)
        return view
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The two-argument call resolves to the extension function rather than back to this
        // three-argument override, so the camera request result reaches the permission handling.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* Copy UPI Id */
        mCopyBtn.setOnClickListener {
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever the id view shows at click time, so before the VPA request succeeds
            // it copies the layout's initial text.
            val clip = ClipData.newPlainText("label", mUpiHandel.text.toString())
            clipboard.setPrimaryClip(clip)
            ViewUtils.showInfoToast(context, R.string.cUpi_copy_message)
        }
        ViewBinder.bindProfileImage(mImgProfile)
        mPaneUpiTransactions.setOnClickListener {
            actionable.doAction("ACTION_VIEW_UPI_TRANSACTIONS", null, null)
        }
        mPaneUpiFaq.setOnClickListener { startActivity(FAQManager.getUpiTransactionIntent(requireContext())) }

        // Scanning starts only through the permission check, never by calling askPermission
        // directly.
        mPaneScanQr.setOnClickListener { askPermissionWithPermissionCheck() }
        getVpaDetails()

        // Null when no partner is configured for "UPI"; the limit text and ring then keep their
        // layout state.
        val channelCreditLinePartnerConfig = CreditLineManager.getInstance().getChannelPartnerByChannel("UPI")
        if (channelCreditLinePartnerConfig != null) {
            mUpiTotalLimit.text = StringUtils.getFormattedIndianCurrencyWithSymbol(channelCreditLinePartnerConfig.limit.available)
            mUpiLimitProgressBar.setAntiClockwise(false)
            // Gives the percentage of the sanctioned limit still available, with negative
            // availability clamped to 0. For example, 25,000 available of 100,000 sanctioned gives
            // 25.0. toInt truncates, so 33.3 becomes 33.
            val progress = Math.max(channelCreditLinePartnerConfig.limit.available, 0.0) / channelCreditLinePartnerConfig.limit.sanctioned * 100
            mUpiLimitProgressBar.animateFromValueToValue(0, progress.toInt())
        }
    }

    override fun getDataFromView(): DomainModel {
        // Returns a new ActivateUpiModel rather than anything read from the views.
        return ActivateUpiModel()
    }

    override fun bindDataToView(data: DomainModel?) {}

    /**
     * Reached only once camera permission is granted, either at once or after the permission
     * dialog.
     */
    fun askPermission() {
        actionable.doAction("ACTION_SCAN_QR_CODE", null, null)
    }

    /**
     * Called when the camera is refused but the system would still show a rationale, so the user
     * can be asked again later.
     */
    fun permissionDenied() {
        ViewUtils.showErrorToast(context, R.string.scan_qr_camera_denied)
    }

    /**
     * Called when the camera is refused and no rationale would be shown, so the snackbar offers to
     * open the app's settings instead.
     */
    fun neverAskAgain() {
        ViewUtils.showSnackBar(view, resources.getString(R.string.permission_camera_default_message),
                getString(R.string.permission_button_settings)) { ViewUtils.openSettingApp(requireActivity()) }
    }

    override fun getScreenId(): String {
        return ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun getVpaDetails() {
        val restService = RestService(context)
        restService.getVpaStatus(object : DomainCallback {
            override fun onSuccess(result: DomainModel?) {
                // The cast assumes getVpaStatus delivers an ActivateUpiModel.
                val upiModel = result as ActivateUpiModel
                mUpiHandel.text = upiModel.getUpiHandle()
            }

            override fun onFailure(error: DomainErrors?) {
                // activity is null after detaching, so a late failure is dropped without a
                // message.
                if (activity != null) {
                    val errorMessage = WebServiceResponse.getErrorMessage(activity,
                            error, R.string.fetch_detail_failed)
                    ViewUtils.showInfoToast(activity, errorMessage)
                }
            }
        })
    }

    /**
     * Back presses are reported to the host as a completed section instead of calling the
     * superclass handler.
     */
    override fun onBackPressed() {
        actionable.doAction("ACTION_SECTION_COMPLETE", null, null)
    }
}
