/*
 * Shows a bottom sheet dialog that tells the user how to reach call support, with the configured
 * contact inside a sentence in bold and tappable. showDialog stores the extras and passes this
 * instance to FragmentUtils to be shown. onCreateDialog installs a two-step back-key handler, and
 * setupDialogView inflates the layout, rounds the sheet's background, wires the close button and
 * calls initializeViews. The close button hands the stored extras back to the click listener with
 * ACTION_CLOSE. The back handler uses mBackPressContainer, which exists only after initializeViews
 * has run.
 */
package com.zalridex.belleria.app.features.postaip.fragment

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.view.BottomSheet
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.FragmentUtils

class CustomerCallSupportBottomSheetFragment : BottomSheet<Any>() {

    /**
     * Bundle given to showDialog, returned unchanged to the listener when the sheet is closed;
     * stays null if showDialog received null.
     */
    private var mExtras: Bundle? = null
    private var mBottomSheetClickListener: BottomSheetClickListener? = null
    /**
     * Set to true on the first back release and never reset in this class, so once the hint is
     * shown, the next back release dismisses the dialog.
     */
    private var mIsBackPressedOnce: Boolean = false

    private lateinit var mImgIcon: ImageView
    private lateinit var mTxtCallSupport: TextView
    private lateinit var mTxtReachUs: TextView
    private lateinit var mDividerView: View
    private lateinit var mBtnAction: Button
    private lateinit var mBackPressContainer: LinearLayout

    companion object {

        /**
         * Action code sent to onBottomSheetClick when the close button is tapped.
         */
        const val ACTION_CLOSE = 11

        @JvmStatic
        fun getInstance(): CustomerCallSupportBottomSheetFragment {
            return CustomerCallSupportBottomSheetFragment()
        }
    }

    override fun setupDialogView(dialog: Dialog?): View {

        val contentView =
            View.inflate(context, R.layout.fragment_bottom_sheet_customer_call_support, null)
        dialog?.setContentView(contentView)
        // design_bottom_sheet is the Material frame that wraps the sheet content; if the window or
        // frame is missing, the default background stays.
        if (dialog != null && dialog.window != null) {
            val mContainer: FrameLayout? =
                dialog.window?.findViewById(R.id.design_bottom_sheet)
            if (mContainer != null) {
                mContainer.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.bg_bottom_sheet_rounded_corner,
                    null
                )
            }
        }

        contentView.findViewById<View>(R.id.btn_close_dialog).setOnClickListener {
            // The dialog is dismissed first, then the listener, if one is set, is notified with
            // ACTION_CLOSE and the stored extras.
            dialog?.dismiss()
            mBottomSheetClickListener?.onBottomSheetClick(ACTION_CLOSE, mExtras)
        }

        initializeViews(contentView)

        return contentView
    }


    private fun initializeViews(contentView: View) {

        mImgIcon = contentView.findViewById(R.id.img_call)
        mTxtCallSupport = contentView.findViewById(R.id.tv_call_support)
        mTxtReachUs = contentView.findViewById(R.id.tv_reach_us)
        mDividerView = contentView.findViewById(R.id.view_divider)
        mBtnAction = contentView.findViewById(R.id.btn_action)
        mBackPressContainer = contentView.findViewById(R.id.container_backpress_again)


        // If the configuration or its contact is null, tv_reach_us keeps the text from the layout
        // and nothing is clickable.
        val appConfig = ConfigurationManager.getInstance().appConfiguration
        val callSupportContact = appConfig?.callSupportContact

        if (callSupportContact != null) {
            val fullText = String.format(getString(R.string.call_support_reach_us), callSupportContact)
            val ss = SpannableString(fullText)
            // indexOf finds the first occurrence of the contact, so the span covers [start, start
            // + length); a 10-character contact found at index 12 spans 12 to 22.
            val mStartRegion = ss.indexOf(callSupportContact)
            // Tapping the contact opens the dialer with it
            ss.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$callSupportContact")
                        startActivity(intent)
                    }
                },
                mStartRegion,
                mStartRegion + callSupportContact.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Bold uses the same range, so exactly the tappable part is emphasised.
            ss.setSpan(
                StyleSpan(Typeface.BOLD),
                mStartRegion,
                mStartRegion + callSupportContact.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )

            // Without LinkMovementMethod, ClickableSpan never receives taps and the contact would
            // only be shown, not dialable.
            mTxtReachUs.movementMethod = LinkMovementMethod.getInstance()
            mTxtReachUs.text = ss
        }
    }

    override fun setBottomSheetClickListener(bottomSheetClickListener: BottomSheetClickListener?): BottomSheet<Any> {
        TODO("Not yet implemented")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showDialog(activity: FragmentActivity, extras: Bundle?) {
        // Extras are stored before showing, so the close callback always receives the latest
        // bundle; the simple class name is used as the fragment tag.
        mExtras = extras
        FragmentUtils.showBottomSheetFragment(
            activity.supportFragmentManager,
            this@CustomerCallSupportBottomSheetFragment,
            CustomerCallSupportBottomSheetFragment::class.java.simpleName
        )

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = super.onCreateDialog(savedInstanceState)
        // First back press shows the "press again" hint, the second one dismisses
        mDialog.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only ACTION_UP is handled, so one physical press, down then up, counts once.
                if (event.action == KeyEvent.ACTION_UP) {
                    if (mIsBackPressedOnce) {
                        dialog.dismiss()
                    } else {
                        mIsBackPressedOnce = true
                        mBackPressContainer.visibility = View.VISIBLE
                    }
                }
            }
            // Every key event is consumed, including back key-down and non-back keys, so the
            // dialog's default back dismissal never runs and dismissal by back goes only through
            // the branch above.
            true
        }
        return mDialog
    }
}
