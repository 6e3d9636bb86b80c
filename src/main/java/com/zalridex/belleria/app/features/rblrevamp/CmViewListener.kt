/*
 * Declares the UI callbacks that a screen implements so that other code can drive it. The callers
 * can update the landing view, open settings, registration, dialogs and bottom sheets, run
 * animations, start activities for a result, and extend or end the RBLSdkHelper session. It holds
 * no state and fixes no order of calls, so any sequencing is left to the caller.
 */
package com.zalridex.belleria.app.features.rblrevamp

import android.content.Intent
import android.os.Bundle
import com.zalridex.belleria.app.flutter.rbl.RBLSdkHelper
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment
import com.zalridex.belleria.app.model.Feature

interface CmViewListener {
    fun updateCmLandingScreenView(screenTitle: String, args: Bundle?)
    fun showCardSettings()
    fun showCardReg()
    /**
     * The helper is nullable, so implementations must handle a call made before any helper exists.
     */
    fun extendRblSdkSession(rblSdkHelper: RBLSdkHelper?)
    fun logoutRblSession(rblSdkHelper: RBLSdkHelper?)
    /**
     * The requestCode is handed on so that the implementation's result callback can tell which
     * request came back.
     */
    fun openActivityForResult(intent: Intent, requestCode: Int)
    fun showBlockCodeCommunication(model: Feature?)
    fun showInsufficientFundError(title: String)
    fun showEmandateCommunication(title: String)
    fun showShoppingOptions()
    fun openEmandateFlow(value: String)
    /**
     * The listener passed in receives the dialog's callbacks, so the caller learns how the user
     * dismissed it.
     */
    fun showFundTransferDelayDialog(mtInfoDialogListener: MTInfoDialogFragment.MTInfoDialogListener)
    fun showDisbursalBlockedPrompt()
    fun startConfettiAnimation()
    fun startScrollAnimation()
    fun showFlutterBeneficiaryUpdate()
    fun showBeneficiaryUpdateRequired()
    fun showRBLEnableCardPrompt()
    fun showBeneficiaryUpdatePrompt(title: String)
    fun showPlayStoreRatingDialog()
    fun showSetPinHelperDialog(bundle: Bundle?)
    fun showLimitIncreaseSuccessBottomSheet()
    fun consumerFinanceWithdraw()
}
