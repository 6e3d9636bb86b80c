/*
 * Shows a modal prompt that can be closed only through its two buttons. Either button turns off
 * the stored flag for showing this card-enable prompt. The enable button also opens the Flutter
 * screen at Route.RblBaseRoute.
 */
package com.zalridex.belleria.app.libs.base.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.flutter.FlutterPluginActivity
import com.zalridex.belleria.app.flutter.Route

class MTEnableCardPromptDialogFragment : DialogFragment() {

    private lateinit var mBtnActionEnable: Button
    private lateinit var mBtnActionDismiss: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the dialog window supplies the layout. The transparent
        // window background lets the layout's own background show.
        val cardView = inflater.inflate(R.layout.layout_setup_rbl_card_dialog, null)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mBtnActionEnable = cardView.findViewById(R.id.btn_action_enable)
        mBtnActionDismiss = cardView.findViewById(R.id.btn_action_dismiss)
        // Back presses and outside taps no longer dismiss the dialog.
        isCancelable = false
        // Removes the dialog title bar; requestFeature must run before the window's content is
        // set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return cardView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBtnActionEnable.setOnClickListener {

            MTApplication.getInstance()
                .preferences.setShouldShowRBLEnableCardPrompt(false)

            val intent = FlutterPluginActivity.createIntent(
                requireContext(),
                Route.RblBaseRoute
            )
            requireActivity().startActivity(intent)
            dialog?.dismiss()
        }

        mBtnActionDismiss.setOnClickListener {

            MTApplication.getInstance()
                .preferences.setShouldShowRBLEnableCardPrompt(false)
            dialog?.dismiss()

        }

    }

    companion object {

        /**
         * No-argument factory; the fragment needs no arguments bundle.
         */
        @JvmStatic
        fun newInstance(): MTEnableCardPromptDialogFragment {
            return MTEnableCardPromptDialogFragment()
        }

    }
}
