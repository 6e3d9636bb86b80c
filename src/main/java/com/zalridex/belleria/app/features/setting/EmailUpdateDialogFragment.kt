/*
 * Shows a dialog that tells the user which email address is on record, read from
 * MTPreferencesManager, and offers a button that starts an email update through
 * CustomerUpdateService. onCreateView inflates the view and builds a loading dialog that cannot be
 * cancelled. onViewCreated fills in the text and wires the click handler. A click shows the loader
 * and calls the service, then either notifies the ProfileUpdateListener given to setListener or
 * shows an error toast.
 */
package com.zalridex.belleria.app.features.setting

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.legacy.CustomerUpdateService
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager
import com.zalridex.belleria.app.utils.ViewUtils

class EmailUpdateDialogFragment : DialogFragment() {

    private var mEmailChangeDesc: TextView? = null
    private var mBtnChangeEmail: Button? = null
    /**
     * This borrows PhoneUpdateDialogFragment's interface. Because it is lateinit, setListener must
     * be called before an update succeeds, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProfileUpdateListener: PhoneUpdateDialogFragment.ProfileUpdateListener
    private var mLoadingDialog: ProgressDialog? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_email_update, container, false)
        mEmailChangeDesc = view.findViewById(R.id.email_change_desc)
        mBtnChangeEmail = view.findViewById(R.id.btn_change_email)
        // It is built here so that it exists before updateEmail can show it. Back presses and
        // outside taps cannot close it, so only the service callbacks dismiss it.
        mLoadingDialog = ProgressDialog(context)
        with(mLoadingDialog!!) {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setMessage(getString(R.string.loading))
        }
        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mEmailChangeDesc?.text = getString(R.string.change_email_desc,
                MTPreferencesManager.getInstance(activity).emailId)
        mBtnChangeEmail?.setOnClickListener { updateEmail() }

    }

    private fun updateEmail() {
        // The loader stays up until one of the two callbacks below dismisses it.
        mLoadingDialog?.show()

        CustomerUpdateService(context).updateEmail(object : DomainCallback {
            override fun onSuccess(model: DomainModel?) {
                mLoadingDialog?.dismiss()
                this@EmailUpdateDialogFragment.mProfileUpdateListener.updateSuccessful()
            }

            override fun onFailure(errors: DomainErrors) {
                // When the fragment is no longer attached, this returns before the dismiss and the
                // toast, since those would need the fragment's activity and context.
                if (!isAdded) return
                mLoadingDialog?.dismiss()
                val errormessage = WebServiceResponse.getErrorMessage(activity, errors, R.string.email_update_failure)
                ViewUtils.showInfoToast(context, errormessage)
            }
        })
    }

    fun setListener(listener: PhoneUpdateDialogFragment.ProfileUpdateListener) {
        mProfileUpdateListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance() = EmailUpdateDialogFragment().apply {

        }
    }
}
