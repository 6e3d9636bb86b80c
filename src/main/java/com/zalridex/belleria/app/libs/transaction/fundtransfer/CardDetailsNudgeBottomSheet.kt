/*
 * Shows a bottom sheet that displays the stored card number and lets the user either continue or
 * close. Tapping the continue button does not act here: it sends ACTION_CONTINUE_IMPS to a
 * listener that the caller registers. The close button dismisses the dialog. The theme is set in
 * onCreate, before the dialog exists, and the card text is filled in once the view is created.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.databinding.LayoutCardInfoNudgeBinding
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener

class CardDetailsNudgeBottomSheet : BottomSheetDialogFragment() {
    private lateinit var viewDataBinding: LayoutCardInfoNudgeBinding
    /**
     * Nullable because callers register it after construction; a tap on the continue button before
     * it is set does nothing.
     */
    private var mBottomSheetClickListener: BottomSheetClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, or the bottom-sheet theme would not
        // apply.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.ThemeOverlay_BelleRia_BottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = DataBindingUtil.inflate(
            inflater, R.layout.layout_card_info_nudge, container, false
        ) as LayoutCardInfoNudgeBinding
        // Lets any LiveData bound in the layout follow this fragment's lifecycle.
        viewDataBinding.apply { lifecycleOwner = this@CardDetailsNudgeBottomSheet }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no card info is stored, the number view keeps whatever text the layout gives it.
        MTApplication.getInstance().getPreferences().getCardInfo()?.apply {
            viewDataBinding.cardView.findViewById<TextView>(R.id.beneficiary_card_number).text =
                obfuscatedCardNumber
        }

        // Sends a null payload, so the listener can only tell this sheet's action apart by its
        // code.
        viewDataBinding.rblNudgeBtn.setOnClickListener {
            mBottomSheetClickListener?.onBottomSheetClick(
                ACTION_CONTINUE_IMPS, null
            )
        }
        viewDataBinding.btnClose.setOnClickListener { dialog?.dismiss() }

    }

    /**
     * Only held in a plain field, so a fragment that the system recreates has no listener until
     * this is called again.
     */
    fun setBottomSheetClickListener(sheetClickListener: BottomSheetClickListener) {
        mBottomSheetClickListener = sheetClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Action code handed to the listener when the continue button is tapped.
         */
        const val ACTION_CONTINUE_IMPS = 2300

        @JvmStatic
        fun newInstance(): CardDetailsNudgeBottomSheet {
            return CardDetailsNudgeBottomSheet()
        }
    }

}
