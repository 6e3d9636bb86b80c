/*
 * Builds a bottom-sheet dialog from a fixed layout, gives the sheet's container a rounded-corner
 * background, and wires a close icon that dismisses the dialog. The view references are lateinit
 * and only assigned inside setupDialogView, so they must not be read before it has run. Callers
 * create an instance through newInstance, then display it through showDialog.
 */
package com.zalridex.belleria.app.features.repaymentV2.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils

class BenifitsOfPayingEarlyBottomSheetFragment : BottomSheet<Any>() {

    private lateinit var dialogview: View
    private lateinit var closeIcon: ImageView
    private lateinit var continueButton: Button


    override fun setBottomSheetClickListener(listener: BottomSheetClickListener?): BottomSheet<Any> {
        TODO("Not yet implemented")
    }

    /**
     * The layout is inflated with no parent, so it gets no parent layout params; it becomes the
     * dialog's content before its container is restyled.
     */
    override fun setupDialogView(dialog: Dialog?): View {
        dialogview = View.inflate(
            context,
            R.layout.fragment_benifits_of_paying_early_bottom_sheet, null
        )

        dialog?.setContentView(dialogview);
        dialog?.window?.let { window ->
            val container = window.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            container.background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_bottom_sheet_rounded_corner, null
            )
        }

        closeIcon = dialogview.findViewById(R.id.close_BofPE) as ImageView
        continueButton = dialogview.findViewById(R.id.continue_to_pay_early_button) as Button

        closeIcon.setOnClickListener() {
            // The dialog is nullable; a null dialog leaves this click with no effect.
            dialog?.dismiss()
        }

        continueButton.setOnClickListener() {

        }

        return dialogview
    }

    override fun showDialog(activity: FragmentActivity?, bundle: Bundle?) {
        // The tag is the class's simple name, "BenifitsOfPayingEarlyBottomSheetFragment"; the
        // bundle argument is not passed on.
        FragmentUtils.showBottomSheetFragment(
            activity?.supportFragmentManager,
            this,
            BenifitsOfPayingEarlyBottomSheetFragment::class.java.simpleName
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * No arguments bundle is attached to the new fragment.
         */
        fun newInstance(): BenifitsOfPayingEarlyBottomSheetFragment {
            return BenifitsOfPayingEarlyBottomSheetFragment()
        }
    }
}
