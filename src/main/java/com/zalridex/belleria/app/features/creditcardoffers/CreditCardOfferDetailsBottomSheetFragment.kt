/*
 * Shows one card offer in a bottom sheet with its logo, title, validity period, terms and a coupon
 * section that depends on couponType. onCreate settles which offer is shown and applies the sheet
 * theme. onCreateView fills the views, and onViewCreated then attaches the click handlers and
 * sizes the sheet once the binding exists. The copy button always puts couponCode on the
 * clipboard; the main button does the same unless the coupon type is one of the two URL types,
 * where it opens offerUrl with an ACTION_VIEW intent.
 */
package com.zalridex.belleria.app.features.creditcardoffers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.belleria.repository.picasso.PicassoUseCase
import com.belleria.uicomponent.utils.DateUtils
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.databinding.FragmentCreditCardOfferDetailsBottomSheetBinding
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

/**
 * Shows one offer, which is passed through the constructor and kept in the arguments, so a sheet
 * that the system re-creates shows it again. Hilt fills picassoUseCase before onCreateView uses it.
 */
@AndroidEntryPoint
class CreditCardOfferDetailsBottomSheetFragment(
    private var creditCardOffer: CreditCardOffer
) : Hilt_CreditCardOfferDetailsBottomSheetFragment() {

    /**
     * Stores the offer in the arguments right away, and onCreate reads it back from there.
     */
    init {
        arguments = bundleOf(KEY_CREDIT_CARD_OFFER to creditCardOffer)
    }

    /**
     * No-argument constructor for re-creation: it starts from an all-null offer and relies on
     * onCreate to swap in whatever offer the arguments hold.
     */
    constructor() : this(CreditCardOffer())

    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    private lateinit var viewDataBinding: FragmentCreditCardOfferDetailsBottomSheetBinding

    @Inject
    lateinit var picassoUseCase: PicassoUseCase

    /**
     * Returns the day of month with an English ordinal suffix. The range 11 to 13 is tested first
     * so those days get th: 12 gives 12th, not 12nd. Otherwise the last digit decides, so 21 gives
     * 21st, 22 gives 22nd, 23 gives 23rd and 24 gives 24th.
     */
    private fun getDayStringWithSuffix(date: Date): String? {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val day = calendar[Calendar.DAY_OF_MONTH]
        if (day == -1) {
            return ""
        }

        return when {
            (day in 11..13) -> "${day}th"
            (day % 10) == 1 -> "${day}st"
            (day % 10) == 2 -> "${day}nd"
            (day % 10) == 3 -> "${day}rd"
            else -> "${day}th"
        }
    }

    /**
     * With a start date, both ends are rewritten from yyyy-MM-dd to MMM d, yyyy and joined by a
     * dash. Without a start date, the end date is parsed directly and shown as Until, then the
     * suffixed day, the full month name and the year. A null parse result gives an empty string.
     * The one caller passes endDate only when it is non-null.
     */
    private fun getFormattedPeriod(startDate: String?, endDate: String?): String {
        return if (startDate != null) {
            DateUtils.parser.reformatDate(
                startDate, INPUT_DATE_FORMAT,
                OUTPUT_DATE_FORMAT
            ) + " - " + DateUtils.parser.reformatDate(
                endDate,
                INPUT_DATE_FORMAT,
                OUTPUT_DATE_FORMAT
            )
        } else {
            val date = SimpleDateFormat(INPUT_DATE_FORMAT).parse(endDate)
            val dateFormat = SimpleDateFormat("MMMM yyyy")
            if (date != null) {
                "Until " + getDayStringWithSuffix(date) + " " + dateFormat.format(date)
            } else {
                ""
            }
        }
    }

    private fun initListeners() {
        viewDataBinding.btnCopyCouponCode.setOnClickListener {
            try {
                val myClipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                        as ClipboardManager
                val myClip = ClipData.newPlainText("Coupon code", creditCardOffer.couponCode)
                myClipboard.setPrimaryClip(myClip)
                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT)
                    .show()
            } catch(ex: Exception) {
            }
        }

        viewDataBinding.btnOfferCta.setOnClickListener {
            // couponType is compared with enum names as strings, so null, COUPON_CODE_AVAILABLE or
            // any unknown value falls through to the copy branch. For the two URL types,
            // onCreateView hides this button when offerUrl is null or empty, so the intent is only
            // built from a non-empty URL.
            if (creditCardOffer.couponType == OfferCouponType.CODE_NOT_REQUIRED.name ||
                    creditCardOffer.couponType == OfferCouponType.CODE_TO_BE_GENERATED.name) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(creditCardOffer.offerUrl))
                startActivity(intent)
            } else {
                try {
                    val myClipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                            as ClipboardManager
                    val myClip = ClipData.newPlainText("Coupon code", creditCardOffer.couponCode)
                    myClipboard.setPrimaryClip(myClip)
                    Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT)
                        .show()
                } catch (ex: Exception) {
                }
            }
        }
    }

    private fun setPeekHeight(view: View) {
        // Posted so measuredHeight is read after layout. The value is floored at 500 dp,
        // e.g. 500 dp at density 2.0 gives 1000 px.
        view.post {
            try {
                val height:Int
                val minHeight = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 500.toFloat(), requireContext().resources.displayMetrics
                )
                val maxHeight = if(view.measuredHeight >= minHeight) {
                    view.measuredHeight.toFloat()
                } else {
                    minHeight
                }
                height = maxHeight.toInt()
                // Expects the root's parent to have CoordinatorLayout params that carry the sheet
                // behavior. If it does not, the cast throws and the catch just prints the trace.
                val layoutParams = (view.parent as View).layoutParams as CoordinatorLayout.LayoutParams
                val behavior = layoutParams.behavior
                if (behavior != null && behavior is BottomSheetBehavior<*>) {
                    behavior.peekHeight = height
                }
            } catch (er: Exception){
                er.printStackTrace()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments win over the constructor value, so the offer shown is the one held in the
        // Bundle.
        arguments?.getParcelable<CreditCardOffer>(KEY_CREDIT_CARD_OFFER)?.let { creditCardOffer = it }
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_BelleRia_BottomSheetDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_credit_card_offer_details_bottom_sheet,
            container,
            false
        )
        // Lets binding expressions observe data under this fragment's lifecycle.
        viewDataBinding.lifecycleOwner = this

        // The logo is loaded only when iconUrl is non-null; otherwise the image view keeps what
        // the layout gives it.
        creditCardOffer.iconUrl?.let {
            picassoUseCase.load(
                viewDataBinding.imgBrandLogo,
                R.drawable.ic_storefront_black,
                it
            )
        }

        viewDataBinding.txtOfferTitle.text = creditCardOffer.offerTitle

        // With no end date, the whole validity section and both dividers are hidden, so
        // getFormattedPeriod never receives a null end date.
        if (creditCardOffer.offerEndDate != null) {
            viewDataBinding.txtValidityPeriodDetails.text = getFormattedPeriod(creditCardOffer.offerStartDate, creditCardOffer.offerEndDate)
        } else {
            viewDataBinding.dividerValidityPeriodTop.visibility = View.GONE
            viewDataBinding.dividerValidityPeriodBottom.visibility = View.GONE
            viewDataBinding.containerValidityPeriod.visibility = View.GONE
        }

        viewDataBinding.txtDetailsTermsAndConditions.text = creditCardOffer.tnc

        // Each coupon type sets up the code text, the main button label and the copy button.
        // No-code offers show a fixed message, and generated-code offers hide the code area. Every
        // other value shows couponCode, puts a copy label on the main button and leaves the copy
        // button visible.
        when (creditCardOffer.couponType) {
            OfferCouponType.CODE_NOT_REQUIRED.name -> {
                viewDataBinding.txtCouponCode.text = getString(R.string.coupon_code_not_required)
                if (creditCardOffer.offerUrl.isNullOrEmpty()) {
                    viewDataBinding.btnOfferCta.visibility = View.GONE
                } else {
                    viewDataBinding.btnOfferCta.text = getString(R.string.cta_text_coupon_code_available)
                }
                viewDataBinding.btnCopyCouponCode.visibility = View.GONE
            }
            OfferCouponType.CODE_TO_BE_GENERATED.name -> {
                viewDataBinding.containerCouponCode.visibility = View.GONE
                if (creditCardOffer.offerUrl.isNullOrEmpty()) {
                    viewDataBinding.btnOfferCta.visibility = View.GONE
                } else {
                    viewDataBinding.btnOfferCta.text = getString(R.string.cta_generate_code)
                }
                viewDataBinding.btnCopyCouponCode.visibility = View.GONE
            }
            else -> {
                viewDataBinding.txtCouponCode.text = creditCardOffer.couponCode
                viewDataBinding.btnOfferCta.text = getString(R.string.cta_copy_coupon_code)
            }
        }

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
         * Offer dates are parsed with INPUT_DATE_FORMAT. OUTPUT_DATE_FORMAT renders an abbreviated
         * month, the day without padding, and the year.
         */
        private const val INPUT_DATE_FORMAT = "yyyy-MM-dd"
        private const val OUTPUT_DATE_FORMAT = "MMM d, yyyy"
        private const val KEY_CREDIT_CARD_OFFER = "KEY_CREDIT_CARD_OFFER"
    }
}
