/*
 * Runs a SIM-bound UPI registration screen. The flow checks the SEND_SMS permission, fetches a
 * silent SMS text from the server, and sends it from the chosen SIM to a configured number, then
 * listens for sent and delivered broadcasts. A successful send advances the step view, and ten
 * seconds later the fragment registers the VPA. Any status other than ACTIVE or REG_FAILED is
 * checked again every thirty seconds. mSilentSms and mUpiRegType carry values from the fetch and
 * from the caller into the registration request. Every failure path shows one dialog whose confirm
 * sends the user back to SIM choice, and success reveals a button that finishes setup or asks for
 * an app PIN first.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.telephony.SmsManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.cupi.SimDetailsModel
import com.zalridex.belleria.app.features.cupi.model.ActivateUpiModel
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment
import com.zalridex.belleria.app.libs.base.store.StoreManager
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.model.AnimatedStepModel
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import com.zalridex.belleria.app.view.widget.AnimatedStepView

import java.util.ArrayList

import kotlin.jvm.JvmStatic

/**
 * Meant to be built through newInstance, because without the SimDetailsModel argument
 * onViewCreated skips the whole setup flow.
 */
class UpiSetupItemFragment : MTPageItemFragment<DomainModel>() {

    private var mSetupUpiImage: ImageView? = null
    private var mUpiSetupView: AnimatedStepView? = null
    private var mBtnSetupComplete: Button? = null
    private var simDetailsModel: SimDetailsModel? = null
    private var mSetupMessage: TextView? = null
    private var mAppPassCodeTxt: TextView? = null
    /**
     * Sent as the registration type in createVpa, so setUpiRegType only has effect if it is called
     * before that request is built.
     */
    private var mUpiRegType: String = "NEW"
    /**
     * Filled by the silent SMS fetch in askPermission and sent back with the registration request
     * alongside the SMS that was actually sent.
     */
    private var mSilentSms:String = ""
    // Set once the SMS receivers are registered, so onDestroy only unregisters them then
    private var receiversRegistered = false


    private fun createVpa() {
        if (context == null && !isAdded) {
            return
        }

        val registerVpaModel: ActivateUpiModel = ActivateUpiModel()
        // The !! throws if no SIM model is present; this path is only reached after onViewCreated
        // found one.
        registerVpaModel.simSlot = simDetailsModel?.mSimSlotIndex!!
        registerVpaModel.silentSms = mSilentSms
        registerVpaModel.simId = AppUtils.getSimIdByIndex(simDetailsModel?.mSimSlotIndex!!, context)

        // When AppUtils yields no SIM id for the slot, the subscription id is used as text
        // instead, e.g. subscription 3 becomes "3".
        if ( registerVpaModel.simId==null || registerVpaModel.simId!!.isEmpty()  ){
            registerVpaModel.simId = simDetailsModel?.mSimSubsciptionId.toString()
        }

        registerVpaModel.deviceId = AppUtils.getDeviceIdBySimSlot(context, simDetailsModel?.mSimSlotIndex.toString())
        registerVpaModel.setRegistrationType(mUpiRegType)

        RestService(context).registerVpa(registerVpaModel, object : DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                this@UpiSetupItemFragment.evaluateResponse(model as ActivateUpiModel)
            }
            override fun onFailure(errors: DomainErrors?) {
                this@UpiSetupItemFragment.upiSetupFailed(getString(R.string.upi_create_vpa_fail_title),getString(R.string.upi_create_vpa_fail_desc));
            }
        })
    }

    /**
     * Picks one of three outcomes by status: REG_FAILED shows the failure dialog, ACTIVE finishes
     * the UI, and anything else, null included, schedules another status check.
     */
    private fun evaluateResponse(model: ActivateUpiModel) {
        if("REG_FAILED" == model.status){
            this@UpiSetupItemFragment.upiSetupFailed(getString(R.string.upi_create_vpa_fail_title),getString(R.string.upi_create_vpa_fail_desc));
            return
        }
        if ("ACTIVE" != model.status) {
            // Waits 30 seconds before polling; the isAdded check stops the poll once the fragment
            // is detached. getVpaStatus feeds back into this method, so polling repeats until
            // ACTIVE or REG_FAILED.
            Handler().postDelayed({ if (isAdded) getVpaStatus() }, 30000)
        } else {
            // The passcode hint appears only when no app PIN is stored, matching the button label
            // chosen in onViewCreated.
            if (!StoreManager.getInstance().isPinSet) {
                mAppPassCodeTxt?.visibility = View.VISIBLE
            }
            // Called twice, so the step view moves two steps on at once when activation is
            // reported.
            mUpiSetupView?.animateToNextStep()
            mUpiSetupView?.animateToNextStep()
            mBtnSetupComplete?.visibility = View.VISIBLE
            mSetupUpiImage?.setImageResource(R.drawable.ic_upi_setup_complete)
        }
    }

    /**
     * Each poll also advances the step view before asking the server, so a long wait advances it
     * once per poll.
     */
    private fun getVpaStatus(){
        mUpiSetupView?.animateToNextStep()
        RestService(context).getVpaStatus(object : DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                this@UpiSetupItemFragment.evaluateResponse(model as ActivateUpiModel)
            }
            override fun onFailure(errors: DomainErrors?) {
                this@UpiSetupItemFragment.upiSetupFailed(getString(R.string.upi_create_vpa_fail_title),getString(R.string.upi_create_vpa_fail_desc));
            }
        })
    }

    /**
     * Builds three steps in display order: device check with SMS, ID generation, and activation.
     * Activation gets titles only and no intermediate detail lists.
     */
    private fun initUpiSetupView() {
        val upiSetupSteps = ArrayList<AnimatedStepModel>()

        val stepDetectingDevice = AnimatedStepModel()
        stepDetectingDevice.preAnimationStepTitle = ("Verifying mobile device...")
        stepDetectingDevice.postAnimationStepTitle = ("Verified mobile device")

        val preAnimStepDetectingDevice = ArrayList<String>()
        preAnimStepDetectingDevice.add("Detecting your mobile device")
        preAnimStepDetectingDevice.add("Sending SMS")
        stepDetectingDevice.setPreAnimIntermediateDetailsList(preAnimStepDetectingDevice)

        val postAnimStepDetectingDevice = ArrayList<String>()
        postAnimStepDetectingDevice.add("Detected your mobile device")
        postAnimStepDetectingDevice.add("SMS Sent")
        stepDetectingDevice.setPostAnimIntermediateDetailsList(postAnimStepDetectingDevice)

        val stepGeneratingMyUpiId = AnimatedStepModel()
        stepGeneratingMyUpiId.preAnimationStepTitle = ("Generating cUPI ID...")
        stepGeneratingMyUpiId.postAnimationStepTitle = ("Generated your cUPI ID")

        val preAnimStepGeneratingMyId = ArrayList<String>()
        preAnimStepGeneratingMyId.add("Generating your cUPI ID")
        stepGeneratingMyUpiId.setPreAnimIntermediateDetailsList(preAnimStepGeneratingMyId)
        val postAnimStepGeneratingMyId = ArrayList<String>()
        postAnimStepGeneratingMyId.add("Your cUPI ID is generated")
        stepGeneratingMyUpiId.setPostAnimIntermediateDetailsList(postAnimStepGeneratingMyId)

        val stepActivaingUpi = AnimatedStepModel()
        stepActivaingUpi.preAnimationStepTitle = ("Activating...")
        stepActivaingUpi.postAnimationStepTitle = ("Activated")

        upiSetupSteps.add(stepDetectingDevice)
        upiSetupSteps.add(stepGeneratingMyUpiId)
        upiSetupSteps.add(stepActivaingUpi)

        mUpiSetupView?.addStepList(upiSetupSteps)
    }

    override fun bindDataToView(model: DomainModel?) {
        TODO("not implemented")
    }

    override fun getScreenId(): String {
        TODO("not implemented")
    }

    override fun getDataFromView(): DomainModel? {
        TODO("not implemented")
    }

    /**
     * Only caches view references here; the flow starts in onViewCreated, after these fields
     * exist.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_upi_setup, container, false)

        mSetupMessage = view.findViewById(R.id.upi_setup_message) as TextView;

        mUpiSetupView = view.findViewById(R.id.upi_setup_view) as AnimatedStepView
        mAppPassCodeTxt = view.findViewById(R.id.app_passcode_txt) as TextView
        mBtnSetupComplete = view.findViewById(R.id.btn_setup_complete) as Button
        mSetupUpiImage = view.findViewById(R.id.upi_setup_header_image) as ImageView

        return view
    }

    @SuppressLint("MissingPermission")
    private fun sendSms(message: String) {

        // Picks the live or UAT number by build environment. If no app configuration is loaded,
        // the number stays empty.
        var vmn = ""
        if(ConfigurationManager.getInstance().appConfiguration != null){
            if(AppUtils.isProduction()){
                vmn =  ConfigurationManager.getInstance().appConfiguration.upiConfig.liveVmn;
            }else{
                vmn =  ConfigurationManager.getInstance().appConfiguration.upiConfig.uatVmn;
            }
        }

        try {
            // Both PendingIntents use request code 0 with different actions. FLAG_IMMUTABLE is
            // added on API 23 and above.
            val sentPI = PendingIntent.getBroadcast(context, 0, Intent("SMS_SENT"), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            val deliveredPI = PendingIntent.getBroadcast(context, 0, Intent("SMS_DELIVERED"), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            // Receivers are registered before sending so the sent and delivered results are
            // caught. The flag is set only when an activity exists, so onDestroy unregisters only
            // what was registered.
            activity?.registerReceiver(mSendBroadcastReceiver, IntentFilter("SMS_SENT"))
            activity?.registerReceiver(mDeliveredBroadcastReceiver, IntentFilter("SMS_DELIVERED"))
            if (activity != null) {
                receiversRegistered = true
            }

            // A per-subscription manager is only available from API 22. Below that smsManager is
            // null and the ?. call skips sending.
            val smsManager: SmsManager? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SmsManager.getSmsManagerForSubscriptionId(simDetailsModel!!.mSimSubsciptionId)
            } else {
                null
            }
            smsManager?.sendTextMessage(vmn, null, message, sentPI, deliveredPI)

        } catch (e: Exception) {
            // Any exception while registering receivers or sending ends in the SMS failure dialog.
            this@UpiSetupItemFragment.upiSetupFailed(getString(R.string.upi_sms_send_fail_title),getString(R.string.upi_sms_send_fail_desc));
        }
    }

    /**
     * Runs once the SMS is reported sent: it advances past the first step and waits 10 seconds
     * before registering the VPA.
     */
    private fun transitionToCreating(){
        mSetupUpiImage?.setImageResource(R.drawable.ic_upi_setup)
        mUpiSetupView?.animateToNextStep()
        Handler().postDelayed({ createVpa() }, 10000)

    }

    /**
     * Confirming sends ACTION_CHOOSE_SIM to the host so the user picks a SIM again; cancelling
     * does nothing.
     */
    private fun upiSetupFailed(title: String, message: String) {
        val okayListenerFilePick = object : MTInfoDialogFragment.MTInfoDialogConfirmationListener {
            override fun onConfirm() {
                actionable.doAction("ACTION_CHOOSE_SIM", null, null)
            }

            override fun onCancel() {
            }
        }
        MTAlertDialogFragment.show(fragmentManager, title, message, getString(R.string.okay), "", 0, okayListenerFilePick)
    }

    /**
     * Only RESULT_OK continues the flow, and only while the fragment is attached. Any other result
     * code shows the SMS failure dialog.
     */
    private val mSendBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    ViewUtils.showErrorToast(context, R.string.sms_sent)
                    if(isAdded){
                      transitionToCreating()
                    }
                }
                else -> {
                    this@UpiSetupItemFragment.upiSetupFailed(getString(R.string.upi_sms_send_fail_title),getString(R.string.upi_sms_send_fail_desc));
                }
            }
        }
    }

    /**
     * Delivery only shows a toast on success, so moving the flow forward depends on the sent
     * receiver alone. A delivery failure still shows its own dialog.
     */
    private val mDeliveredBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {

            when (resultCode) {
                Activity.RESULT_OK -> {
                    ViewUtils.showErrorToast(context, R.string.sms_delivered)
                }
                else -> {
                    this@UpiSetupItemFragment.upiSetupFailed(getString(R.string.upi_sms_delivery_fail_title),getString(R.string.upi_sms_delivery_fail_desc));
                }
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model is read back from arguments, so it is still available when the fragment is
        // recreated from its saved arguments.
        if (arguments != null && arguments!!.containsKey(ARG_SIM_DETAILS_MODEL)) {
            simDetailsModel = arguments!!.getSerializable(ARG_SIM_DETAILS_MODEL) as SimDetailsModel
        }

        // Without a SIM model, no steps are built and no permission check or SMS ever starts.
        if (simDetailsModel != null) {
            initUpiSetupView()
            askPermissionWithPermissionCheck()
        }

        if(StoreManager.getInstance().isPinSet){
            mBtnSetupComplete?.setText(R.string.view_vpa)
        }else{
            mBtnSetupComplete?.setText(R.string.settings_set_passcode)
        }

        mBtnSetupComplete?.setOnClickListener{
            // PIN state is checked again at click time, so a PIN set since the label was chosen
            // goes straight to completion.
            if(StoreManager.getInstance().isPinSet){
                actionable.doAction("ACTION_UPI_SETUP_COMPLETE", null, null)
            }else{
                PinLockActivity.start(activity, PinLockFragment.PinLockViewType.SET_PIN)
            }
        }
    }

    override fun onBackPressed() {
        // Shows only a toast and does not call super.
        ViewUtils.showInfoToast(context, getString(R.string.setup_upi_title), Toast.LENGTH_SHORT)
    }

    override fun onDestroy() {
        // Guarded by the flag because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (receiversRegistered) {
            activity?.unregisterReceiver(mSendBroadcastReceiver)
            activity?.unregisterReceiver(mDeliveredBroadcastReceiver)
            receiversRegistered = false
        }

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A PIN-set result completes setup, just as the button does when a PIN already exists.
        if (requestCode == 9 && resultCode == PinLockActivity.RESULT_PIN_SET) {
            actionable.doAction("ACTION_UPI_SETUP_COMPLETE", null, null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the dispatcher's two-argument extension, which routes a grant to
        // askPermission.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Runs only after SEND_SMS is granted. It fetches the silent SMS text for this slot and
     * device, keeps it for createVpa and sends it.
     */
    fun askPermission(){
        val devId = AppUtils.getDeviceIdBySimSlot(context, simDetailsModel?.mSimSlotIndex.toString())
        val restService =  RestService(context)
        restService.getSilentSms(simDetailsModel!!.mSimSlotIndex, devId, object: DomainCallback{
            override fun onSuccess(model: DomainModel?) {
                val activateUpiModel = model as ActivateUpiModel
                mSilentSms = activateUpiModel.silentSms
                this@UpiSetupItemFragment.sendSms(activateUpiModel.silentSms);

            }

            // If fetching the text fails, setup stops and reports the failure.
            override fun onFailure(errors: DomainErrors?) {
                this@UpiSetupItemFragment.upiSetupFailed(getString(R.string.upi_sms_send_fail_title),getString(R.string.upi_sms_send_fail_desc));
            }

        })
    }

    fun onPermissionDenied(){

    }

    fun onNeverAskAgain() {

    }

    /**
     * Must be called before createVpa runs, since the value is only read when the request is
     * built.
     */
    fun setUpiRegType(regType:String){
        mUpiRegType = regType;
    }

    companion object {

        /**
         * Key under which newInstance stores the SIM model and onViewCreated reads it back.
         */
        const val ARG_SIM_DETAILS_MODEL = "SIM_DETAILS_MODEL"

        @JvmStatic
        fun newInstance(model: SimDetailsModel): UpiSetupItemFragment {

            val args = Bundle()
            args.putSerializable(ARG_SIM_DETAILS_MODEL, model)

            val fragment = UpiSetupItemFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

}
