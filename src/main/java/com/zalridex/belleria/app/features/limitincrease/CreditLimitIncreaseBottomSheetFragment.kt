/*
 * Shows a bottom sheet that offers a credit limit increase. When the user completes a swipe, it
 * submits their consent to the server and passes the outcome to a listener. Constructor values are
 * copied into the arguments bundle and read back in onCreate, so the limit, title and details
 * return when the framework recreates the fragment through the no-argument constructor. A lock
 * flag blocks closing by button, outside tap or drag while a swipe or submission is under way.
 * Either server outcome ends with a CreditLimitIncreaseModel handed to the listener and the sheet
 * dismissed.
 */
package com.zalridex.belleria.app.features.limitincrease

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.databinding.FragmentCreditLimitIncreaseBottomSheetBinding
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener
import com.zalridex.belleria.app.utils.StringUtils
import kotlin.properties.Delegates

class CreditLimitIncreaseBottomSheetFragment(
    increasedCreditLimit: Double,
    bottomSheetClickListener: BottomSheetClickListener?
) :
    BottomSheetDialogFragment() {
    /**
     * Delegates.notNull throws if this is read before it is set. The init block sets it at once,
     * and onCreate then overwrites it from the arguments.
     */
    private var increasedCreditLimit by Delegates.notNull<Double>()
    private var bottomSheetClickListener: BottomSheetClickListener? = null
    private lateinit var viewDataBinding: FragmentCreditLimitIncreaseBottomSheetBinding
    private var isLocked = false
    private var limitIncreaseTitle: String? = null
    /**
     * Null hides the details text, empty shows a default one-click message, and any other value is
     * shown as given.
     */
    private var limitIncreaseDetails: String? = ""



    init {
        this.increasedCreditLimit = increasedCreditLimit
        this.bottomSheetClickListener = bottomSheetClickListener
        // Details default to an empty string, not null, so sheets built with the two-argument
        // constructor show the default details message. No title key is stored, so getString
        // returns null and the formatted default title is used.
        arguments = bundleOf(
            KEY_INCREASED_CREDIT_LIMIT to increasedCreditLimit,
            KEY_LIMIT_INCREASE_DETAILS to ""
        )
    }

    /**
     * Lets the framework recreate the fragment. The zero limit is replaced by the saved argument
     * in onCreate.
     */
    constructor() : this(0.0, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            increasedCreditLimit = it.getDouble(KEY_INCREASED_CREDIT_LIMIT)
            limitIncreaseTitle = it.getString(KEY_LIMIT_INCREASE_TITLE)
            limitIncreaseDetails = it.getString(KEY_LIMIT_INCREASE_DETAILS)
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
            R.layout.fragment_credit_limit_increase_bottom_sheet,
            container,
            false
        )
        viewDataBinding.setLifecycleOwner(this)

        // A caller-supplied title takes priority. Otherwise the default title is formatted with
        // the limit as Indian currency with its symbol.
        viewDataBinding.txtCreditLimitIncreaseTitle.text = limitIncreaseTitle ?: getString(
            R.string.default_credit_limit_increase_title,
            StringUtils.getFormattedIndianCurrencyWithSymbol(increasedCreditLimit)
        )
        if (limitIncreaseDetails != null) {
            viewDataBinding.txtCreditLimitIncreaseDetails.text =
                if (limitIncreaseDetails!!.isNotEmpty()) limitIncreaseDetails else getString(
                    R.string.limit_increase_one_click_process
                )
        } else {
            viewDataBinding.txtCreditLimitIncreaseDetails.visibility = View.GONE
        }

        return viewDataBinding.getRoot()
    }

    private fun initListeners() {
        // The sheet is locked before the request starts, so it cannot be closed while consent is
        // being submitted.
        viewDataBinding.swipeBtnLimitIncrease.setOnSwipeChangedListener { _ ->
            setLocked(true)
            submitUserConsent()
        }
        viewDataBinding.btnDismissLimitIncreaseDialog.setOnClickListener(View.OnClickListener { v: View? ->
            if (!isLocked) {
                dismiss()
            }
        })
    }

    private fun initObservers() {
        // Mirrors the swipe state into the lock, so closing is blocked while a swipe is under way.
        // The observer is tied to the view lifecycle.
        viewDataBinding.swipeBtnLimitIncrease.isSwiping.observe(
            viewLifecycleOwner,
            { locked: Boolean -> setLocked(locked) })
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
        initListeners()
        setPeekHeight(view)
    }

    private fun setLocked(isLocked: Boolean) {
        this.isLocked = isLocked
        // The dialog and its design_bottom_sheet container are each null-checked and skipped if
        // missing. When present, locking turns off both cancel-on-outside-tap and swipe-to-hide.
        if (dialog != null) {
            dialog!!.setCanceledOnTouchOutside(!isLocked)
        }
        val bottomSheet = dialog?.window?.decorView
            ?.findViewById<View>(R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.isHideable = !isLocked
        }
    }

    private fun setPeekHeight(view: View) {
        // Posting the work makes it run after layout, when measuredHeight is known.
        view.post {
            try {
                val minPeekHeight = 500f
                // The height has a floor of 500 and is then treated as dp. For example, a measured
                // height of 300 becomes 500 dp, which is 1000 px on a density 2.0 screen.
                val contentHeight =
                    if (view.measuredHeight >= minPeekHeight) view.measuredHeight else minPeekHeight.toInt()
                val peek =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        contentHeight.toFloat(),
                        requireContext().resources.displayMetrics
                    )
                        .toInt()
                // These casts expect the view's parent to use CoordinatorLayout params. If it does
                // not, the exception is caught and printed, and the default peek height stays.
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior = params.behavior
                if (behavior is BottomSheetBehavior<*>) {
                    behavior.setPeekHeight(peek)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun submitUserConsent() {
        val limitIncreaseRequestBody = CreditLimitIncreaseModel()
        // The consent flag is the only field set on the request body here.
        limitIncreaseRequestBody.setConsent("YES")
        val restService = RestService(requireContext())
        restService.submitLimitIncreaseUserConsent(
            limitIncreaseRequestBody,
            object : DomainCallback {
                override fun onFailure(domainErrors: DomainErrors) {
                    val limitIncreaseResponse = CreditLimitIncreaseModel()
                    // The LIMIT_ENHANCEMENT_IN_PROGRESS server error is reported as
                    // PENDING_APPROVAL, and any other failure as LIMIT_INCREASE_FAILED. Either way
                    // the listener gets a model with a status and the requested limit.
                    if (WebServiceResponse.isServerErrorCode(
                            domainErrors,
                            "LIMIT_ENHANCEMENT_IN_PROGRESS"
                        )
                    ) {
                        limitIncreaseResponse.setStatus("PENDING_APPROVAL")
                    } else {
                        limitIncreaseResponse.setStatus("LIMIT_INCREASE_FAILED")
                    }
                    limitIncreaseResponse.setNewLimit(increasedCreditLimit)
                    if (bottomSheetClickListener != null) {
                        bottomSheetClickListener!!.onBottomSheetClick(
                            ACTION_CREDIT_LIMIT_INCREASE_CONSENT_SUBMIT,
                            bundleOf(Pair(ARG_LIMIT_INCREASE_RESPONSE, limitIncreaseResponse))
                        )
                    }
                    // The sheet is dismissed even when there is no listener, so a failed request
                    // still closes it.
                    dismiss()
                }

                override fun onSuccess(domainModel: DomainModel) {
                    // Only a CreditLimitIncreaseModel is forwarded and dismisses the sheet. Any
                    // other model leaves the sheet open, with the lock still set.
                    if (domainModel is CreditLimitIncreaseModel) {
                        if (bottomSheetClickListener != null) {
                            bottomSheetClickListener!!.onBottomSheetClick(
                                ACTION_CREDIT_LIMIT_INCREASE_CONSENT_SUBMIT,
                                bundleOf(
                                    Pair(
                                        ARG_LIMIT_INCREASE_RESPONSE,
                                        domainModel
                                    )
                                )
                            )
                        }
                        dismiss()
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * The listener receives this action code together with the response, stored under
         * ARG_LIMIT_INCREASE_RESPONSE.
         */
        const val ACTION_CREDIT_LIMIT_INCREASE_CONSENT_SUBMIT = 30
        const val LIMIT_INCREASE_SUCCESS = 10
        const val LIMIT_INCREASE_FAILURE = 20
        const val ARG_LIMIT_INCREASE_RESPONSE: String = "ARG_LIMIT_INCREASE_RESPONSE"
        private const val KEY_INCREASED_CREDIT_LIMIT = "KEY_INCREASED_CREDIT_LIMIT"
        private const val KEY_LIMIT_INCREASE_TITLE = "KEY_LIMIT_INCREASE_TITLE"
        private const val KEY_LIMIT_INCREASE_DETAILS = "KEY_LIMIT_INCREASE_DETAILS"
    }
    /**
     * This runs after the primary constructor and init, so the arguments bundle already exists and
     * the title and details are added to it. A null details value is stored as null, which later
     * hides the details text.
     */
    constructor(
        increasedCreditLimit: Double,
        bottomSheetClickListener: BottomSheetClickListener?,
        limitIncreaseTitle: String,
        limitIncreaseDetails: String?

    ) : this(increasedCreditLimit, bottomSheetClickListener){
        this.limitIncreaseTitle = limitIncreaseTitle
        this.limitIncreaseDetails = limitIncreaseDetails
        arguments?.putString(KEY_LIMIT_INCREASE_TITLE, limitIncreaseTitle)
        arguments?.putString(KEY_LIMIT_INCREASE_DETAILS, limitIncreaseDetails)
    }
}
