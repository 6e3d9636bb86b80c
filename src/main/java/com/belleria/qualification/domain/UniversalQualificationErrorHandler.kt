/*
 * Turns validation failures into Material alert dialogs and routes the user's button choice
 * onward. handleDataValidationError handles locally reported UserDataErrors: it shows a dialog
 * that cannot be cancelled, and its Update button hands the error code back to the required
 * DataErrorListener. handleServerValidationError maps a server error code to a specific dialog and
 * falls back to a generic dialog that shows the server's message. For the PAN and phone errors the
 * listener is optional; when it is absent, the Update or OK button starts the curing screen or the
 * phone-linking screen directly. Each call builds and shows its dialog at once on the given
 * context.
 */
package com.belleria.qualification.domain

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.belleria.models.customerdata.DataErrorType
import com.belleria.models.customerdata.UserDataErrors
import com.belleria.models.state.api.ServerValidationError
import com.belleria.qualification.R
import com.belleria.repository.base.apifailure.ServerValidationCode
import com.belleria.supplements.helper.Activities
import com.belleria.supplements.helper.intentTo
import timber.log.Timber

class UniversalQualificationErrorHandler {

    var validationListener: ValidationActionListener? = null

    /**
     * The listener is required here because every dialog this method shows reports back only
     * through it.
     */
    fun handleDataValidationError(
        context: Context,
        dataErrors: UserDataErrors,
        source: ValidationSource,
        dataErrorListener: DataErrorListener
    ) {
        Timber.i("handleDataValidationError:%s source:%s", dataErrors, source)

        // dataErrors.code is a string compared against enum names, so "INVALID_PAN" picks the
        // first branch. Any other code shows nothing and never calls the listener.
        when (dataErrors.code) {

            DataErrorType.INVALID_PAN.name ->
                showErrorDialogForInvalidData(
                    context,
                    DataErrorType.INVALID_PAN.name,
                    context.getString(R.string.submit_error_invalid_pan_user_error),
                    dataErrorListener
                )

            DataErrorType.INVALID_CUSTOMER_NAME.name ->
                showErrorDialogForInvalidData(
                    context,
                    DataErrorType.INVALID_CUSTOMER_NAME.name,
                    context.getString(R.string.submit_error_invalid_name_user_error),
                    dataErrorListener
                )

            DataErrorType.INVALID_RESIDENCE_ADDRESS.name ->
                showErrorDialogForInvalidData(
                    context,
                    DataErrorType.INVALID_RESIDENCE_ADDRESS.name,
                    context.getString(R.string.error_invalid_address_user),
                    dataErrorListener
                )
        }
    }

    /**
     * source matters only for the PAN dialog. listener is used only by the PAN and
     * phone-not-verified dialogs.
     */
    fun handleServerValidationError(
        context: Context,
        source: ValidationSource,
        lifecycleCoroutineScope: LifecycleCoroutineScope,
        serverValidation: ServerValidationError,
        listener: DataErrorListener? = null
    ) {
        Timber.i("ServerValidationError:%s source:%s", serverValidation, source)

        val error = serverValidation.error
        Timber.i("ServerValidationError:%s", error)

        // errorCode is matched as a string against ServerValidationCode names. Any unmatched or
        // unknown code falls to the generic dialog, which shows the server message or
        // error_generic_message when that message is null or empty.
        when (error.errorCode) {

            ServerValidationCode.INVALID_PAN.name ->
                showInValidPanDialog(context, source, listener)

            ServerValidationCode.INVALID_CUSTOMER_NAME.name ->
                showInvalidNameDialog(context)

            ServerValidationCode.WORK_EMAIL_BELONGS_TO_ANOTHER.name ->
                showDuplicateEmailDialog(context)

            ServerValidationCode.MT_EMAIL_VERIFICATION_REQD.name ->
                showVerifyBelleRiaEmailDialog(context)

            // The message falls back to error_submitting_application in two ways: ifEmpty covers
            // an empty server message "", and the elvis covers a null one.
            ServerValidationCode.CUSTOMER_PHONE_NOT_VERIFIED.name ->
                showPhoneNotVerifiedDialog(
                    context,
                    error.message?.ifEmpty { context.getString(R.string.error_submitting_application) }
                        ?: context.getString(R.string.error_submitting_application),
                    listener
                )

            ServerValidationCode.SALARY_DETAILS_MISSING.name ->
                showSalaryMissingDialog(context)

            ServerValidationCode.SMS_PERMISSION_REQUIRED_FOR_CREDIT_EVALUATION.name ->
                showSMSPermissionRequiredDialog(context)

            else ->
                showGenericDialog(
                    context,
                    error.message?.ifEmpty { context.getString(R.string.error_generic_message) }
                        ?: context.getString(R.string.error_generic_message)
                )
        }
    }

    /* ---------- All Dialogs ---------- */

    private fun showInValidPanDialog(
        context: Context,
        source: ValidationSource,
        listener: DataErrorListener? = null
    ) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.error_title))
            .setMessage(context.getString(R.string.submit_error_invalid_pan_user_error))
            .setPositiveButton(context.getString(R.string.btn_update)) { dialog, _ ->
                when (source.name) {
                    // Branches on the enum name. With the Curring source, Update only dismisses
                    // the dialog; every other source goes on to the listener or the curing screen.
                    ValidationSource.Curring.name -> {
                        dialog.dismiss()
                    }

                    else -> {
                        // The curing screen is launched when the safe call yields null, which
                        // happens when no listener was passed. A listener that is present receives
                        // the INVALID_PAN code instead.
                        listener?.onValidateErrorData(DataErrorType.INVALID_PAN.name)
                            ?: launchCuringActivity(context)
                    }
                }

            }
            .setNegativeButton(context.getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    /**
     * The OK handler is empty because an AlertDialog button click already dismisses the dialog by
     * default.
     */
    private fun showInvalidNameDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.error_title))
            .setMessage(context.getString(R.string.submit_error_invalid_name_user_error))
            .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
            .show()
    }

    private fun showDuplicateEmailDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.error_title))
            .setMessage(context.getString(R.string.submit_error_duplicate_work_email_id))
            .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
            .show()
    }

    private fun showVerifyBelleRiaEmailDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.error_title))
            .setMessage(context.getString(R.string.submit_error_mt_email_verification_required_error))
            .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
            .show()
    }

    private fun showPhoneNotVerifiedDialog(
        context: Context,
        message: String,
        listener: DataErrorListener? = null
    ) {
        // Outcome flag for the listener: OK reports false, while Close and cancel report true.
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.error_phone_not_verified_title))
            .setMessage(message)
            .setOnCancelListener {
                // This fires only when the dialog is cancelled without a button, such as by back
                // or an outside touch. The buttons report to the listener themselves.
                listener?.onPhoneVerificationRequired(true)
            }
            .setPositiveButton(context.getString(R.string.btn_okay)) { dialog, _ ->
                dialog.dismiss()
                // With no listener, the safe call yields null and the phone-linking flow starts
                // instead of a callback.
                listener?.onPhoneVerificationRequired(false) ?: launchPhoneVerifyFlow(context)
            }
            .setNegativeButton(context.getString(R.string.btn_close)) { dialog, _ ->
                dialog.dismiss()
                // No fallback on Close: without a listener, closing only dismisses the dialog.
                listener?.onPhoneVerificationRequired(true)
            }
            .show()
    }

    private fun showSalaryMissingDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.submit_error_salary_missing_title))
            .setMessage(context.getString(R.string.submit_error_salary_missing_desc))
            .setPositiveButton(context.getString(R.string.btn_update)) { _, _ -> }
            .setNegativeButton(context.getString(R.string.btn_close)) { _, _ -> }
            .show()
    }

    private fun showSMSPermissionRequiredDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle("")
            .setMessage("")
            .show()
    }

    /**
     * Both buttons only dismiss, so this dialog never navigates or calls back.
     */
    private fun showGenericDialog(context: Context, message: String) {
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.error_title))
            .setMessage(message)
            .setPositiveButton(context.getString(R.string.btn_okay)) { _, _ -> }
            .setNegativeButton(context.getString(R.string.btn_close)) { _, _ -> }
            .show()
    }

    private fun showErrorDialogForInvalidData(
        context: Context,
        code: String,
        message: String,
        listener: DataErrorListener
    ) {
        // Because the dialog cannot be cancelled, back or an outside touch won't close it. Update
        // is the only way out, so the listener always receives the code.
        MaterialAlertDialogBuilder(context)
            .setTitle(context.getString(R.string.error_title))
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(context.getString(R.string.btn_update)) { dialog, _ ->
                dialog.dismiss()
                // Passes back the same code string that selected this dialog in
                // handleDataValidationError.
                listener.onValidateErrorData(code)
            }
            .show()
    }

    /* ---------- Navigation Helpers ---------- */

    private fun launchCuringActivity(context: Context) {
        // The extras are read by key on the receiving side. The error type is fixed to
        // INVALID_PAN, since the PAN dialog is the only caller.
        intentTo(context, Activities.QUAL_CURING).apply {
            putExtra("CURING_ERROR_TYPE", DataErrorType.INVALID_PAN.name)
            putExtra("EXTRA_FORM_FORCE_EDIT", true)
            context.startActivity(this)
        }
    }

    private fun launchPhoneVerifyFlow(context: Context) {
        intentTo(context, Activities.PHONE_LINKING).apply {
            // Both extras go into one Bundle, which putExtras then merges into the intent built by
            // intentTo.
            val extras = Bundle().apply {
                putString("EXTRA_SOURCE", "SOURCE_SETTING")
                putString("EXTRA_REASON", "REASON_TO_UPDATE_MOBILE")
            }
            putExtras(extras)
            context.startActivity(this)
        }
    }
}
