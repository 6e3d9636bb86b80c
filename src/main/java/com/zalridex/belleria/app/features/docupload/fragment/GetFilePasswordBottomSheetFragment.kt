/*
 * Asks for the password of an uploaded document in a bottom sheet and hands the result back to a
 * listener. showDialog must run first: it stores the DocUploadModel and list position from the
 * caller's bundle, then shows the sheet. setupDialogView builds the view and wires the buttons.
 * Either submit button writes a password (empty for "no password") into the model's metadata,
 * packs the model and position into a new bundle, calls the listener with code 1 and dismisses. A
 * text watcher keeps only one of the two submit buttons enabled at a time.
 */
package com.zalridex.belleria.app.features.docupload.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.docupload.model.DocUploadModel
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils

class GetFilePasswordBottomSheetFragment : BottomSheet<Any>() {

    private lateinit var edtPassword: EditText
    private lateinit var btnClear: TextView
    private lateinit var btnNoPassword: TextView
    private lateinit var btnSubmitPassword: TextView
    private var listener: BottomSheetClickListener? = null
    private var docUploadFile: DocUploadModel? = null
    /**
     * Nullable because showDialog assigns bundle?.getInt, which is null when no bundle is given; a
     * bundle without the key yields 0, not -1.
     */
    private var existingPosition: Int? = -1

    /**
     * Returns this so the caller can chain straight into showDialog.
     */
    override fun setBottomSheetClickListener(listener: BottomSheetClickListener?): BottomSheet<Any> {
        this.listener = listener
        return this
    }

    override fun setupDialogView(dialog: Dialog?): View {
        val contentView = View.inflate(context, R.layout.fragment_file_password_bottom_sheet, null)
        dialog!!.setContentView(contentView)

        // Swaps the background of the sheet's design_bottom_sheet frame for a rounded-corner
        // drawable, but only when the dialog has a window.
        if (dialog.window != null) {
            (dialog.window!!.findViewById(R.id.design_bottom_sheet) as FrameLayout).background =
                resources.getDrawable(R.drawable.bg_bottom_sheet_rounded_corner)
        }

        edtPassword = contentView.findViewById(R.id.edt_password_field)
        btnClear = contentView.findViewById(R.id.btn_clear)
        btnNoPassword = contentView.findViewById(R.id.btn_submit_no_password)
        btnSubmitPassword = contentView.findViewById(R.id.btn_submit_password)

        btnClear.setOnClickListener {
            edtPassword.text.clear()
        }
        btnNoPassword.setOnClickListener {
            // The empty string marks "no password". Both buttons report code 1, so the listener
            // can tell them apart only by this value.
            docUploadFile?.fileMetaData?.setPassword("")
            var bundle = Bundle()
            bundle.putSerializable(ARG_DOC_UPLOAD_MODEL, docUploadFile)
            // The position is sent back so the caller can update the same list entry it opened the
            // sheet for.
            bundle.putInt(ARG_POSITION, existingPosition!!)
            listener?.onBottomSheetClick(1, bundle)
            dialog.dismiss()
        }
        btnSubmitPassword.setOnClickListener {
            docUploadFile?.fileMetaData?.setPassword(edtPassword.text.toString())
            var bundle = Bundle()
            bundle.putSerializable(ARG_DOC_UPLOAD_MODEL, docUploadFile)
            bundle.putInt(ARG_POSITION, existingPosition!!)
            listener?.onBottomSheetClick(1, bundle)
            dialog.dismiss()
        }
        // Empty text hides Clear, enables only "no password" and disables Submit; any text does
        // the reverse. The watcher fires only on edits, so the state before the first keystroke
        // comes from the layout.
        edtPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text.isNullOrEmpty()) {
                    btnClear.visibility = View.GONE
                    btnNoPassword.isEnabled = true
                    btnSubmitPassword.isEnabled = false
                } else {
                    btnClear.visibility = View.VISIBLE
                    btnNoPassword.isEnabled = false
                    btnSubmitPassword.isEnabled = true
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })
        return contentView
    }

    override fun showDialog(activity: FragmentActivity?, bundle: Bundle?) {
        // The bundle must carry a DocUploadModel under ARG_DOC_UPLOAD_MODEL for the cast below.
        val OBJECT = bundle?.getSerializable(ARG_DOC_UPLOAD_MODEL)
        this.docUploadFile = OBJECT as DocUploadModel
        existingPosition = bundle?.getInt(ARG_POSITION)
        FragmentUtils.showBottomSheetFragment(
            activity?.supportFragmentManager,
            this,
            GetFilePasswordBottomSheetFragment::class.java.simpleName
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * The same keys are read in showDialog and written into the bundle sent to the listener.
         */
        const val ARG_DOC_UPLOAD_MODEL = "DOC_UPLOAD_MODEL"
        const val ARG_POSITION = "POSITION"

        @JvmStatic
        fun newInstance(): GetFilePasswordBottomSheetFragment {
            return GetFilePasswordBottomSheetFragment()
        }
    }
}
