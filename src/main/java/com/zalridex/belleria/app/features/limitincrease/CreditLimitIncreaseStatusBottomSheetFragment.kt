/*
 * Shows the result of a credit limit increase in a bottom sheet. The caller passes a status string
 * and an optional limit pair. Init stores both in the arguments, and onCreate reads them back from
 * there rather than from the constructor fields. onCreateView inflates the data-binding layout and
 * flips to the child that matches the status. onViewCreated then wires the buttons and posts a
 * peek-height adjustment that runs once the view is measured. Only the failed state's retry button
 * reports back, through the optional click listener.
 */
package com.zalridex.belleria.app.features.limitincrease

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentCreditLimitIncreaseStatusBottomSheetBinding
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.StringUtils

/**
 * Bottom sheet that shows one of three ViewFlipper children (success, pending or failed), picked
 * once from the status passed in. The pair holds (old limit, new limit). Status and pair are kept
 * in the arguments; a sheet that the system re-creates has no listener.
 */
class CreditLimitIncreaseStatusBottomSheetFragment(
    @CreditLimitIncreaseModel.CreditLimitIncreaseStatus private var limitIncreaseStatus: String,
    private var creditLimitPair: Pair<Double, Double>?,
    private val bottomSheetClickListener: BottomSheetClickListener?,
) : BottomSheetDialogFragment() {

    init {
        // Packing the constructor values into the arguments lets onCreate restore them from the
        // bundle; the pair goes in as a Serializable Kotlin Pair.
        arguments = bundleOf(
            KEY_LIMIT_INCREASE_STATUS to limitIncreaseStatus,
            KEY_CREDIT_LIMIT_PAIR to creditLimitPair
        )
    }

    /**
     * Starts with an empty status, no pair and no listener; onCreate then takes whatever the
     * arguments hold.
     */
    constructor() : this("", null, null)

    @Retention(AnnotationRetention.RUNTIME)
    @IntDef(
        LimitIncreaseConsentSubmitStatus.CONSENT_SUBMIT_SUCCESS,
        LimitIncreaseConsentSubmitStatus.CONSENT_SUBMIT_FAILURE
    )
    /**
     * An IntDef that lint checks, restricting annotated Int values to the two constants below.
     */
    annotation class LimitIncreaseConsentSubmitStatus {

        companion object {
            const val CONSENT_SUBMIT_SUCCESS = 10
            const val CONSENT_SUBMIT_FAILURE = 20
        }
    }

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before that throws.
     */
    private lateinit var viewDataBinding: FragmentCreditLimitIncreaseStatusBottomSheetBinding


    /**
     * Maps the status string to a flipper child. A status outside the four listed, such as the
     * empty default, matches no branch and leaves the flipper on its initial child. For example,
     * OFFER_ACCEPTED and PENDING_APPROVAL both select child 1.
     */
    private fun bindDataToView(@CreditLimitIncreaseModel.CreditLimitIncreaseStatus status: String) {
        when (status) {
            "LIMIT_INCREASE_FAILED" -> showFailedState()
            "LIMIT_ENHANCED" -> showSuccessState()
            "PENDING_APPROVAL",
            "OFFER_ACCEPTED" -> showPendingState()
        }
    }

    /**
     * Picks the fromHtml overload by API level: the flags parameter exists only from API 24, so
     * older devices use the single-argument form.
     */
    private fun htmlSpanned(html: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(html)
        }

    private fun initListeners() {
        viewDataBinding.btnDismissLimitIncreaseSuccess.setOnClickListener {
            dismiss()
        }
        viewDataBinding.btnDismissSuccessDialog.setOnClickListener {
            dismiss()
        }
        viewDataBinding.btnDismissLimitIncreasePending.setOnClickListener {
            dismiss()
        }
        viewDataBinding.btnDismissPendingDialog.setOnClickListener {
            dismiss()
        }
        viewDataBinding.btnDismissLimitIncreaseFailed.setOnClickListener {
            dismiss()
        }
        // The listener is notified before dismiss and receives the new limit, the pair's second
        // value, under ARG_INCREASED_CREDIT_LIMIT. With no pair that value is null, and with no
        // listener the button only dismisses.
        viewDataBinding.btnDismissFailedDialog.setOnClickListener {
            bottomSheetClickListener?.onBottomSheetClick(
                ACTION_CREDIT_LIMIT_INCREASE_CONSENT_SUBMIT_RETRY,
                bundleOf(ARG_INCREASED_CREDIT_LIMIT to creditLimitPair?.second)
            )
            dismiss()
        }

    }

    private fun setPeekHeight(view: View) {
        // Posted so it runs after layout, when measuredHeight holds a real value; read directly in
        // onViewCreated it could still be zero.
        view.post {
            try {
                // The measured height is floored at 500dp, converted to pixels. For example, a
                // measured 320 px becomes 1000 px at density 2.0.
                val minHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    500f,
                    requireContext().resources.displayMetrics
                ).toInt()
                // Takes the larger of the measured height and the floor.
                val bs = if (view.measuredHeight < minHeight) minHeight else view.measuredHeight
                // The content's parent must carry CoordinatorLayout params; otherwise the cast
                // throws, and the catch below leaves the peek height unchanged.
                val layoutParams =
                    ((view.parent as View).layoutParams as CoordinatorLayout.LayoutParams)
                val behavior = layoutParams.behavior
                if (behavior != null && behavior is BottomSheetBehavior<*>) {
                    behavior.peekHeight = bs
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun showFailedState() {
        viewDataBinding.viewFlipperLimitIncreaseStatus.displayedChild =
            LIMIT_INCREASE_FAILED_VIEW
    }

    private fun showPendingState() {
        viewDataBinding.viewFlipperLimitIncreaseStatus.displayedChild =
            LIMIT_INCREASE_PENDING_VIEW
    }

    private fun showSuccessState() {
        // With a null pair nothing is set, so the flipper stays on the child it already shows.
        creditLimitPair?.let {
            val (oldLimit, newLimit) = it
            // The string resource takes the formatted old and new limits as its two format
            // arguments, and the result is rendered as HTML.
            viewDataBinding.txtLimitIncreaseSuccessDetails.text = htmlSpanned(
                getString(
                    R.string.credit_limit_increase_success_details,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(oldLimit),
                    StringUtils.getFormattedIndianCurrencyWithSymbol(newLimit)
                )
            )
            viewDataBinding.viewFlipperLimitIncreaseStatus.displayedChild =
                LIMIT_INCREASE_SUCCESS_VIEW
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so bindDataToView sees the status restored here; a missing key
        // yields an empty status and a null pair.
        arguments?.let {
            limitIncreaseStatus = it.getString(KEY_LIMIT_INCREASE_STATUS, "")
            @Suppress("UNCHECKED_CAST")
            creditLimitPair = it.getSerializable(KEY_CREDIT_LIMIT_PAIR) as Pair<Double, Double>?
        }
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BelleRia_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_credit_limit_increase_status_bottom_sheet,
            container,
            false
        )
        // Binding happens during inflation, before onViewCreated attaches the listeners.
        bindDataToView(
            status = limitIncreaseStatus,
        )
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        setPeekHeight(view)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Action code and bundle key that the retry callback sends to the listener.
         */
        const val ACTION_CREDIT_LIMIT_INCREASE_CONSENT_SUBMIT_RETRY = 40
        const val ARG_INCREASED_CREDIT_LIMIT = "ARG_INCREASED_CREDIT_LIMIT"
        /**
         * These indices must follow the order of the ViewFlipper's children in the layout.
         */
        private const val LIMIT_INCREASE_SUCCESS_VIEW = 0
        private const val LIMIT_INCREASE_PENDING_VIEW = 1
        private const val LIMIT_INCREASE_FAILED_VIEW = 2
        private const val KEY_LIMIT_INCREASE_STATUS = "KEY_LIMIT_INCREASE_STATUS"
        private const val KEY_CREDIT_LIMIT_PAIR = "KEY_CREDIT_LIMIT_PAIR"
    }
}
