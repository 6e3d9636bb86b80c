/*
 * Shows a bottom sheet with the user's UPI handle. setupDialogView inflates the layout, gives the
 * sheet container a rounded background, and starts a VPA status request. On success the handle is
 * stored and written into the dialog's id text view; on failure a toast shows the error message
 * from the reply. showDialog adds the sheet through FragmentUtils, using the class's simple name
 * as the tag.
 */
package com.zalridex.belleria.app.features.cupi.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.features.cupi.model.ActivateUpiModel
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils
import com.zalridex.belleria.app.utils.ViewUtils

class cUpiGeneratedBottomSheetFragment: BottomSheet<Any>() {

    private var mUpiHandle: String? = null

    companion object {
        @JvmStatic
        fun newInstance(): cUpiGeneratedBottomSheetFragment {
            return cUpiGeneratedBottomSheetFragment()
        }
    }

    fun getUpiDetails() {
        RestService(context).getVpaStatus(object : DomainCallback {
            override fun onSuccess(domainModel: DomainModel?) {
                // The reply must be an ActivateUpiModel; null or any other type makes this cast
                // throw.
                val response: ActivateUpiModel = domainModel as ActivateUpiModel
                mUpiHandle = response.upiHandle
                // The reply arrives after setupDialogView has returned, so the view is looked up
                // through the dialog; the safe calls skip the update if the dialog is gone.
                dialog?.findViewById<TextView>(R.id.txt_cupi_id)?.text = mUpiHandle
            }
            override fun onFailure(errors: DomainErrors?) {
                // WebServiceResponse builds the message from the errors, with fetch_detail_failed
                // passed along as the string resource.
                ViewUtils.showInfoToast(
                    context,
                    WebServiceResponse.getErrorMessage(
                        context,
                        errors,
                        R.string.fetch_detail_failed
                    )
                )
            }
        })
    }

    override fun setupDialogView(dialog: Dialog?): View {
        val view: View = View.inflate(context, R.layout.layout_cupi_gen_bottom_sheet, null)
        dialog?.setContentView(view)

        // design_bottom_sheet is the container id used by Material's bottom sheet dialog, so the
        // rounded drawable replaces that container's background.
        val bottomSheet: FrameLayout? =
            dialog?.window?.findViewById(R.id.design_bottom_sheet)
        bottomSheet?.background = ContextCompat.getDrawable(
            context!!,
            R.drawable.bg_bottom_sheet_rounded_corner
        )

        // The request is asynchronous. The next lines show whatever mUpiHandle holds at this
        // moment, and the success callback writes the fetched handle later.
        getUpiDetails()

        val txtCupiId: TextView = view.findViewById(R.id.txt_cupi_id)
        txtCupiId.text = mUpiHandle
        val btnSetUpiPin:Button = view.findViewById(R.id.btn_action_set_cupi_pin)

        btnSetUpiPin.setOnClickListener {

        }

        return view

    }

    override fun showDialog(activity: FragmentActivity?, bundle: Bundle?) {
        // Uses the class's simple name as the fragment tag.
        FragmentUtils.showBottomSheetFragment(activity?.supportFragmentManager, this, cUpiGeneratedBottomSheetFragment::class.java.simpleName)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setBottomSheetClickListener(bottomSheetClickListener: BottomSheetClickListener?): BottomSheet<Any> {
        return this
    }
}
