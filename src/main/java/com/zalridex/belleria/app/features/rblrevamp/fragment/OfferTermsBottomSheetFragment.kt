/*
 * Shows a bottom sheet that lists the zero-foreclosure offer terms from the partner bank
 * configuration. showDialog stores the caller's extras and shows the sheet through FragmentUtils.
 * setupDialogView then builds the dialog content, adding one TermsInfoView per term. It also wires
 * the close button to dismiss the sheet and report ACTION_CLOSE with those extras.
 */
package com.zalridex.belleria.app.features.rblrevamp.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils

class OfferTermsBottomSheetFragment: BottomSheet<Any>() {

    private var mBottomSheetClickListener: BottomSheetClickListener? = null
    private var mExtras: Bundle? = null

    private lateinit var mTitle: TextView
    private lateinit var bottomSheetContainer: LinearLayout

    companion object {

        /**
         * Action id passed to the click listener when the close button is tapped.
         */
        const val ACTION_CLOSE: Int = 11

        @JvmStatic
        fun getInstance(): OfferTermsBottomSheetFragment {
            return OfferTermsBottomSheetFragment()
        }

    }

    override fun setBottomSheetClickListener(listener: BottomSheetClickListener?):
            BottomSheet<Any> {
        TODO("Not yet implemented")
    }

    override fun setupDialogView(dialog: Dialog?): View? {

        val contentView: View = View.inflate(context, R.layout.fragment_bottom_sheet_offer_terms,
            null)
        dialog?.setContentView(contentView)

        contentView.findViewById<View>(R.id.btn_close_dialog)
            .setOnClickListener { v: View? ->
                dialog?.dismiss()
                mBottomSheetClickListener?.onBottomSheetClick(ACTION_CLOSE, mExtras)
            }

        bottomSheetContainer = contentView.findViewById(R.id.ll_bottom_sheet_container);
        mTitle = contentView.findViewById(R.id.tv_title)

        // Swaps the material bottom sheet container's background for a rounded-corner drawable. If
        // the dialog, window or view is null, the nullable cast yields null and the background
        // stays as it was.
        val bottomSheetInternal =
            dialog?.window?.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
        bottomSheetInternal?.background = ResourcesCompat.getDrawable(resources,
            R.drawable.bg_bottom_sheet_rounded_corner, null)

        val zeroForeclosureConfig =
            ConfigurationManager.getInstance().getPartnerBankConfiguration()
                ?.getZeroForeclosureConfig()
        val terms = zeroForeclosureConfig?.getTerms()
        // A missing configuration or term list adds no rows.
        terms?.forEach { item ->
            bottomSheetContainer.addView(TermsInfoView(context, item));
        }
        return contentView
    }

    override fun showDialog(
        activity: FragmentActivity,
        extras: Bundle?,
    ) {
        // Stored before the sheet is shown so that the close handler can pass them on. The
        // fragment's class simple name serves as the transaction tag.
        mExtras = extras
        FragmentUtils.showBottomSheetFragment(
            activity.supportFragmentManager, this,
            OfferTermsBottomSheetFragment::class.java.simpleName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
