/*
 * Shows the result of a foreclosure payment, using values passed in as fragment arguments: status,
 * amount, transaction ID, loan count and an expandable list of the selected loans. newInstance
 * copies five keys into the arguments. onCreateView binds the views, then getPaymentDetails reads
 * those arguments and sets paymentStatus, which setupPaymentDetails then switches on, so that
 * order is required. Below the details, a rating card and a yes/no referral card swap out with
 * slide animations; createHeightTransitionListener then resizes their parent. A FAILED status
 * starts a retry countdown, which onDestroyView cancels.
 */
package com.zalridex.belleria.app.features.foreclosure.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.zalridex.common.framework.model.DomainCallback
import com.zalridex.common.framework.model.DomainErrors
import com.zalridex.common.framework.model.DomainModel
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.api.service.RestService
import com.zalridex.belleria.app.application.MTApplication
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureSummaryRequestBody
import com.zalridex.belleria.app.features.foreclosure.models.ForeclosureUserFeedbackModel
import com.zalridex.belleria.app.features.foreclosure.models.SelectedLoansModel
import com.zalridex.belleria.app.interfaces.RepaymentStatusListener
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager
import com.zalridex.belleria.app.utils.AppUtils
import com.zalridex.belleria.app.utils.StringUtils
import com.zalridex.belleria.app.utils.ViewUtils
import com.zalridex.belleria.app.view.fragment.MTPageItemFragment
import com.zalridex.belleria.app.view.widget.MTCountdownTimerView
import com.zalridex.belleria.app.view.widget.RatingLayoutV2

import java.util.Calendar
import java.util.Date

class ForeclosurePostPaymentFragment : MTPageItemFragment<DomainModel>() {
    private lateinit var nocMailLayout : ConstraintLayout
    private lateinit var progressBar : ProgressBar
    lateinit var paymentAmount: TextView
    private lateinit var paymentStatus: String
    lateinit var paymentStatusTitle: TextView
    lateinit var imgPaymentSuccess: ImageView
    lateinit var imgPaymentPending : ImageView
    lateinit var imgPaymentFailed : ImageView
    private lateinit var btnRedirectLoanSettling: Button
    private lateinit var btnSubmitReferReview : Button
    private lateinit var imgDropDown : ImageView
    private lateinit var positiveResponseLayout : ConstraintLayout
    private lateinit var txtReferralPositive : TextView
    private lateinit var imgReferralPositive : ImageView
    private lateinit var negativeResponseLayout : ConstraintLayout
    private lateinit var txtReferralNegative : TextView
    private lateinit var imgReferralNegative : ImageView
    private lateinit var txtThanksFeedback : TextView
    private lateinit var btnRedirectHome : Button
    private lateinit var referReviewContainer : ConstraintLayout
    private lateinit var txtReferReviewTitle : TextView
    private lateinit var referralResponseContainer : ConstraintLayout
    private lateinit var txtBoxUserFeedback : EditText
    private lateinit var containerUserRating : ConstraintLayout
    private lateinit var containerPostUserRating : ConstraintLayout
    private lateinit var txtNumOfLoans : TextView
    lateinit var txtTransactionID : TextView
    lateinit var imgCopyTransactionID : ImageView
    private lateinit var postPaymentMessage : TextView
    private lateinit var retryCounterView : MTCountdownTimerView
    private lateinit var containerTimer : LinearLayout
    lateinit var includedLayout: View
    /**
     * Flipped on every drop-down tap, so each tap expands or collapses the list, starting from
     * collapsed.
     */
    private var loanListExpanded = false
    /**
     * Adds 180 per tap so each rotation starts where the last one ended, e.g. the first tap goes 0
     * to 180 and the second 180 to 360.
     */
    private var currentRotation = 0f
    private var listener: RepaymentStatusListener? = null
    /**
     * One instance per fragment, so the rating set by submitUserRating and the text set by
     * submitUserReview both build up on the same object.
     */
    private val foreclosureUserFeedback : ForeclosureUserFeedbackModel = ForeclosureUserFeedbackModel()

    /**
     * Builds a listener for a slide-in animation. When that animation ends, it animates the height
     * of targetLayout's parent, not targetLayout itself, from targetLayout's height at that moment
     * to targetHeight. For the rating card the target is the post-rating card's height; for the
     * review box it is 0, which collapses the parent.
     */
    private fun createHeightTransitionListener(targetLayout: ViewGroup, targetHeight : Int,
                                               durationInMillis : Long) : Animation.AnimationListener {
        return object : Animation.AnimationListener {
                override fun onAnimationStart(p0: Animation) {}

                override fun onAnimationEnd(p0: Animation) {
                    // The start height is read when the slide ends, so it reflects the layout at
                    // that point rather than when the listener was built.
                    val animator = ValueAnimator.ofInt(targetLayout.height, targetHeight).setDuration(durationInMillis)
                    animator.addUpdateListener {
                        // The parent's existing LayoutParams are changed in place; requestLayout
                        // is needed on each frame for the new height to take effect.
                        valueAnimator -> val params = targetLayout.parent as View
                        params.layoutParams.height = valueAnimator.animatedValue as Int
                        (targetLayout.parent as View).requestLayout()
                    }
                    val animatorSet = AnimatorSet().apply {
                        interpolator = AccelerateDecelerateInterpolator()
                        play(animator)
                    }

                    animatorSet.start()
                    // GONE is set right after the height animation starts, not when it finishes;
                    // the animation keeps driving the parent's height regardless.
                    targetLayout.visibility = View.GONE
                }

                override fun onAnimationRepeat(p0: Animation) {}
        }
    }

    /**
     * Maps a partner code to the name shown in the NOC note. A null or unmatched code returns an
     * empty string, so the note is formatted with a blank partner name.
     */
    private fun getPartnerDisplayName(partnerCode : String?) : String {
        when(partnerCode) {
            BelleRiaPartner.RBL.partnerCode -> return "RBL"
            BelleRiaPartner.IDFC.partnerCode -> return "IDFC"
            BelleRiaPartner.ABFL.partnerCode -> return "ABFL"
            BelleRiaPartner.SFL.partnerCode -> return "SFL"
            BelleRiaPartner.DMI.partnerCode -> return "DMI"
            BelleRiaPartner.MUSKMELON.partnerCode -> return "Muskmelon"
            BelleRiaPartner.FULLERTON.partnerCode -> return "Fullerton"
            BelleRiaPartner.INCRED.partnerCode -> return "InCred"
            BelleRiaPartner.CREDITSAISON.partnerCode -> return "Credit Saison"
            BelleRiaPartner.HDBFS.partnerCode -> return "HDBFS"
            BelleRiaPartner.TAPSTART.partnerCode -> return "Tapstart"
            BelleRiaPartner.CHOLAMANDALAM.partnerCode -> return "CholaMandalam"
            BelleRiaPartner.LENDBOX.partnerCode -> return "Lendbox"
        }
        return ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Every lateinit view must be assigned here before the setup calls below read it.
        val view = inflater.inflate(R.layout.fragment_foreclosure_post_payment, container, false)
        progressBar = view.findViewById(R.id.progress_bar)
        paymentStatusTitle = view.findViewById(R.id.txt_payment_status_title)
        paymentAmount = view.findViewById(R.id.txt_payment_amount)
        imgPaymentSuccess = view.findViewById(R.id.img_payment_successful)
        imgPaymentPending = view.findViewById(R.id.img_payment_pending)
        imgPaymentFailed = view.findViewById(R.id.img_payment_failed)
        includedLayout = view.findViewById(R.id.included_layout)
        btnRedirectLoanSettling = view.findViewById(R.id.btn_redirect_foreclosure_status)
        btnSubmitReferReview = view.findViewById(R.id.btn_submit_refer_review)
        positiveResponseLayout = view.findViewById(R.id.positive_response)
        txtReferralPositive = view.findViewById(R.id.txt_referral_positive)
        imgReferralPositive = view.findViewById(R.id.img_referrral_positive)
        negativeResponseLayout = view.findViewById(R.id.negative_response)
        txtReferralNegative = view.findViewById(R.id.txt_referral_negative)
        imgReferralNegative = view.findViewById(R.id.img_referral_negative)
        txtThanksFeedback = view.findViewById(R.id.txt_view_thanks_feedback)
        btnRedirectHome = view.findViewById(R.id.btn_redirect_home)
        referReviewContainer = view.findViewById(R.id.container_user_refer_review)
        txtReferReviewTitle = view.findViewById(R.id.txt_refer_review_title)
        referralResponseContainer = view.findViewById(R.id.container_referral_response)
        txtBoxUserFeedback = view.findViewById(R.id.txt_box_user_feedback)
        containerUserRating = view.findViewById(R.id.container_user_rating)
        containerPostUserRating = view.findViewById(R.id.container_post_rating)

        // These views live inside the included layout, so they are looked up from includedLayout
        // rather than the root view.
        txtNumOfLoans = includedLayout.findViewById(R.id.txt_no_of_loans)
        txtTransactionID = includedLayout.findViewById(R.id.txt_transaction_ID)
        imgCopyTransactionID = includedLayout.findViewById(R.id.img_copy_trans_id)
        nocMailLayout = includedLayout.findViewById(R.id.important_note)
        postPaymentMessage = includedLayout.findViewById(R.id.post_payment_message)
        containerTimer =  includedLayout.findViewById(R.id.container_retry_counter)
        retryCounterView = includedLayout.findViewById(R.id.retry_countdown_view)

        // getPaymentDetails assigns the lateinit paymentStatus. Calling setupPaymentDetails first
        // would throw UninitializedPropertyAccessException.
        getPaymentDetails()
        setupPaymentDetails()

        setReferralResponseClickListeners()
        val loanListContainer = includedLayout.findViewById<LinearLayout>(R.id.loan_list_container)

        imgDropDown = includedLayout.findViewById(R.id.ic_list_drop_down)
        // Rows are added while the list is still visible, then it is hidden. The global layout
        // listener in setupLoanListClickListener briefly shows it again to measure its full
        // height.
        setupLoanListView(loanListContainer)
        loanListContainer.visibility = View.GONE
        setupLoanListClickListener(imgDropDown, loanListContainer)

        // Copies the displayed transaction ID as plain text. Any exception is caught and ignored,
        // in which case no toast appears.
        imgCopyTransactionID.setOnClickListener {
            try{
                val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

                val clipData = ClipData.newPlainText("Copy Transaction ID", txtTransactionID.text)

                clipboardManager!!.setPrimaryClip(clipData)

                Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
            }
            catch (e: Exception){
            }
        }

        val btnSubmitRating = view.findViewById<Button>(R.id.btn_submit_rating)
        val ratingBar = view.findViewById<RatingLayoutV2>(R.id.foreclosure_rating_bar)
        btnSubmitRating.setOnClickListener {
            // A rating below 1 means no star was picked: the card wobbles and a toast asks again,
            // and nothing is submitted.
            if(ratingBar.getRating() < 1){
                val shakeAnim = AnimationUtils.loadAnimation(context, R.anim.wobble)
                containerUserRating.startAnimation(shakeAnim)
                Toast.makeText(context, "Please enter a valid rating", Toast.LENGTH_SHORT).show()
            }
            else{
                submitUserRating(ratingBar.getRating())
                // Only ratings of 4 or 5 change the thank-you card's background.
                if(ratingBar.getRating() > 3){
                    val drawableRes = R.drawable.bg_rating_thanks
                    containerPostUserRating.setBackgroundResource(drawableRes)
                }
                val slideToLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_to_left)
                val slideFromRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_from_right)
                // Stars are trimmed before the card slides in, so it never shows more stars than
                // the rating.
                setupPostRatingView(ratingBar.getRating())
                containerUserRating.startAnimation(slideToLeftAnimation)
                // INVISIBLE rather than GONE keeps the rating card taking up space until the
                // height transition. The transition reads its height and only then sets it to
                // GONE.
                containerUserRating.visibility = View.INVISIBLE
                containerPostUserRating.visibility = View.VISIBLE

                // The target is the post-rating card's height as read at click time. The parent is
                // resized from the rating card's height to that value.
                val heightTransitionListener =
                    createHeightTransitionListener(containerUserRating, containerPostUserRating.height, 500)

                slideFromRightAnimation.setAnimationListener(heightTransitionListener)

                containerPostUserRating.startAnimation(slideFromRightAnimation)
            }
        }
        btnRedirectLoanSettling.setOnClickListener {
            getActionable().doAction("ACTION_BACK_ELIGIBLE_LOANS", null, null)
        }

        btnRedirectHome.setOnClickListener {
            activity?.finish()
        }

        return view
    }

    /**
     * Stops the countdown when the view goes away. cancelTimer is called for every status, even
     * though the timer is only started for FAILED.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        retryCounterView.cancelTimer()
    }

    /**
     * Fills the header from the arguments. A missing status defaults to "SUCCESS" and a missing
     * transaction ID shows "N.A". Bundle.getDouble gives 0.0 for a missing amount. The loan list
     * argument must be present for the cast to succeed.
     */
    private fun getPaymentDetails(){
        val selectedLoansModel = arguments?.getSerializable(ARG_SELECTED_LOANS_MODEL_LIST) as ArrayList<SelectedLoansModel>

        val numOfLoans : Int = selectedLoansModel.size
        // For example, three selected loans format num_of_loans_title with "3".
        txtNumOfLoans.text = getString(R.string.num_of_loans_title, "$numOfLoans")
        paymentStatus = arguments?.getString(ARG_PAYMENT_STATUS)?: "SUCCESS"
        paymentAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(arguments?.getDouble(ARG_TOTAL_AMOUNT_DUE)?: 0.0).toString()
        val transactionID = arguments?.getString(ARG_PAYMENT_TXN_ID)?: "N.A"
        txtTransactionID.text = transactionID
    }

    /**
     * Counts down from now until 24 hours after the last unsuccessful payment. For example, a
     * failure at 10:00 viewed at 15:00 ends at 10:00 the next day, about 19 hours away. Only
     * called for FAILED, which requires ARG_PAYMENT_DATE to hold a Date.
     */
    private fun initRetryTimer(){
        val calendar = Calendar.getInstance()

        val startDate = calendar.time

        val lastUnsuccessfulPaymentDate = arguments?.getSerializable(ARG_PAYMENT_DATE) as Date

        calendar.time = lastUnsuccessfulPaymentDate
        // Adding 24 to HOUR_OF_DAY rolls over into the next day, and month or year where needed.
        calendar.add(Calendar.HOUR_OF_DAY, 24)

        val endDate = calendar.time

        retryCounterView.initTimer(startDate, endDate)
        retryCounterView.startTimer()
    }

    /**
     * The two animations are created once and shared by all three click handlers. The submit
     * handler attaches the height transition to this same slide-in instance.
     */
    private fun setReferralResponseClickListeners(){
        val slideToLeftAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_to_left)
        val slideFromRightAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_from_right)

        negativeResponseLayout.setOnClickListener {
            // Marks the chosen option and tints its icon and label, then swaps the choice row for
            // the review box. The negative path keeps the box's existing title.
            negativeResponseLayout.isSelected = true
            imgReferralNegative.setColorFilter(Color.parseColor("#FFAD00"))
            txtReferralNegative.setTextColor(Color.parseColor("#FFAD00"))
            referralResponseContainer.startAnimation(slideToLeftAnimation)
            referralResponseContainer.visibility = View.GONE
            referReviewContainer.visibility = View.VISIBLE
            referReviewContainer.startAnimation(slideFromRightAnimation)
        }

        positiveResponseLayout.setOnClickListener {
            positiveResponseLayout.isSelected = true
            imgReferralPositive.setColorFilter(Color.parseColor("#2EBC68"))
            txtReferralPositive.setTextColor(Color.parseColor("#2EBC68"))
            referralResponseContainer.startAnimation(slideToLeftAnimation)
            referralResponseContainer.visibility = View.GONE
            // Only the positive answer replaces the review box title.
            txtReferReviewTitle.text = getString(R.string.positive_referral_response_title)
            referReviewContainer.visibility = View.VISIBLE
            referReviewContainer.startAnimation(slideFromRightAnimation)
        }

        btnSubmitReferReview.setOnClickListener {
            // The review is sent first. The box then slides out and the thanks text slides in;
            // when that slide ends, the box's parent shrinks to height 0.
            submitUserReview(txtBoxUserFeedback.text.toString())
            val heightTransitionListener =
                createHeightTransitionListener(referReviewContainer, 0, 500)

            referReviewContainer.startAnimation(slideToLeftAnimation)
            // INVISIBLE keeps the space so the parent's height animation starts from the box's
            // full height.
            referReviewContainer.visibility = View.INVISIBLE
            txtThanksFeedback.visibility = View.VISIBLE
            slideFromRightAnimation.setAnimationListener(heightTransitionListener)
            txtThanksFeedback.startAnimation(slideFromRightAnimation)
        }
    }

    /**
     * Measures the list once: on each layout pass it shows the list until a nonzero height is
     * seen, records it in imageHeight, removes itself and hides the list. The click lambda
     * captures imageHeight, so a tap before measurement animates to 0.
     */
    private fun setupLoanListClickListener(imgDropDown: ImageView, loanListView: LinearLayout){
        imgDropDown.scaleType = ImageView.ScaleType.MATRIX
        var imageHeight = 0
        loanListView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                loanListView.visibility = View.VISIBLE
                imageHeight = loanListView.height

                if (imageHeight > 0) {
                    loanListView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    loanListView.visibility = View.GONE
                }
            }
        })
        imgDropDown.setOnClickListener{
            // Rotates about the icon's centre. fillAfter keeps the final angle so the arrow stays
            // flipped between taps.
            val rotateAnimation = RotateAnimation(currentRotation, currentRotation + 180f,
                (imgDropDown.width / 2).toFloat(), (imgDropDown.height / 2).toFloat()
            ).apply {
                interpolator = LinearInterpolator()
                duration = 250
                fillAfter = true
                isFillEnabled = true
            }
            loanListExpanded = !loanListExpanded
            imgDropDown.startAnimation(rotateAnimation)
            currentRotation += 180f

            // Expanding must make the list visible before growing it from 0. Collapsing passes
            // hide=true so it becomes GONE only after shrinking to 0.
            if (loanListExpanded) {
                loanListView.visibility = View.VISIBLE
                startLoanListAnimation(loanListView, 0, imageHeight, 250, false)
            } else {
                startLoanListAnimation(loanListView, imageHeight, 0, 250, true)
            }
        }
    }

    /**
     * Adds one row per selected loan, showing the requested amount as currency and the tenure in
     * months. The order follows the list argument.
     */
    private fun setupLoanListView(loanListView: LinearLayout){
        val selectedLoansModel = arguments?.getSerializable(ARG_SELECTED_LOANS_MODEL_LIST) as ArrayList<SelectedLoansModel>

        for(loans in selectedLoansModel){
            val renderView = layoutInflater.inflate(R.layout.foreclosure_status_loan_item, null)

            val txtLoanAmount = renderView.findViewById<TextView>(R.id.txt_loan_amt)
            val txtTenure = renderView.findViewById<TextView>(R.id.txt_loan_tenure)
            txtLoanAmount.text = StringUtils.getFormattedIndianCurrencyWithSymbol(loans.amountRequested.toDouble())
            txtTenure.text = getString(R.string.foreclosed_item_tenure, loans.tenureInMonths.toString())
            loanListView.addView(renderView)
            // The row is inflated without a parent, so its LinearLayout.LayoutParams only exist
            // after addView assigns the list's defaults. The margins must therefore be set after
            // adding it.
            val layoutParams = renderView.layoutParams as LinearLayout.LayoutParams
            // Top margin 8dp and side margins 16dp, converted to pixels for the device density.
            layoutParams.topMargin = AppUtils.convertDpToPixels(8)
            layoutParams.leftMargin = AppUtils.convertDpToPixels(16)
            layoutParams.rightMargin = AppUtils.convertDpToPixels(16)
            renderView.layoutParams = layoutParams
        }
    }
    /**
     * Shows the title, icon and message for the status. Only SUCCESS leaves the NOC note visible.
     * Any other string matches no branch, leaving the title unset and all three icons in their
     * layout state.
     */
    private fun setupPaymentDetails(){
        when(paymentStatus){
            "SUCCESS" -> {
                paymentStatusTitle.text = getString(R.string.foreclosure_payment_success)
                imgPaymentSuccess.visibility = View.VISIBLE


                val nocNote = nocMailLayout.findViewById<TextView>(R.id.txt_important_note)
                val partnerBankName = MTApplication.getInstance().partnerBank?.partnerCode

                val partnerDisplayName = getPartnerDisplayName(partnerBankName)

                val nocEmail = ConfigurationManager.getInstance().partnerBankConfiguration
                    ?.foreclosureConfig?.partnerNocLink

                // With no NOC link configured, the note names the partner. Otherwise the link is
                // appended to the note text and made tappable, opening it in an external browser.
                if(nocEmail.isNullOrEmpty())
                    nocNote.text = getString(R.string.foreclosure_noc_not_sent, partnerDisplayName)
                else{
                    nocNote.text = getString(R.string.post_payment_noc_note_substring) + nocEmail
                    ViewUtils.addLinkToTextView(nocNote, nocEmail) {
                        AppUtils.launchExternalWebBrowser(requireContext(), nocEmail)
                    }
                }

                postPaymentMessage.text = getString(R.string.foreclosure_post_payment_success_msg)
            }
            "PENDING" -> {
                paymentStatusTitle.text = getString(R.string.foreclosure_payment_pending)
                imgPaymentPending.visibility = View.VISIBLE
                nocMailLayout.visibility = View.GONE
                postPaymentMessage.text = getString(R.string.foreclosure_post_payment_pending_msg)
            }
            "FAILED" -> {
                paymentStatusTitle.text = getString(R.string.foreclosure_payment_failed)
                imgPaymentFailed.visibility = View.VISIBLE
                nocMailLayout.visibility = View.GONE
                // Only FAILED shows the timer container and starts the countdown from
                // initRetryTimer.
                containerTimer.visibility = View.VISIBLE
                initRetryTimer()
                postPaymentMessage.text = getString(R.string.foreclosure_post_payment_failed_msg)
            }
        }
    }

    /**
     * Hides the stars from index rating up to 4. For example, a rating of 3 hides stars 4 and 5.
     * The caller only passes ratings of 1 or more, and a rating of 5 or above hides none.
     */
    private fun setupPostRatingView(rating : Int) {
        val ratingStarViews = arrayOfNulls<ImageView>(5)
        ratingStarViews[0] = view?.findViewById<View>(R.id.rating_star_1) as ImageView
        ratingStarViews[1] = view?.findViewById<View>(R.id.rating_star_2) as ImageView
        ratingStarViews[2] = view?.findViewById<View>(R.id.rating_star_3) as ImageView
        ratingStarViews[3] = view?.findViewById<View>(R.id.rating_star_4) as ImageView
        ratingStarViews[4] = view?.findViewById<View>(R.id.rating_star_5) as ImageView

        // Hide the stars beyond the given rating
        for (i in rating until 5) {
            ratingStarViews[i]?.visibility = View.GONE
        }
    }

    /**
     * Animates the view's LayoutParams height between the two values, eased at both ends. After an
     * expand, the view keeps the fixed pixel height it ended on.
     */
    private fun startLoanListAnimation(loanListView: ViewGroup, startHeight: Int, endHeight: Int, duration: Long, hide: Boolean) {
        val animator = ValueAnimator.ofInt(startHeight, endHeight).setDuration(duration)
        animator.addUpdateListener { loanListView.layoutParams.height = it.animatedValue as Int
            loanListView.requestLayout()
        }

        val animatorSet = AnimatorSet().apply {
            interpolator = AccelerateDecelerateInterpolator()
            play(animator)
        }

        if (hide) {
            // The listener is only attached when hiding, so the view becomes GONE once it reaches
            // the end height.
            animatorSet.addListener(object : Animator.AnimatorListener{
                override fun onAnimationStart(p0: Animator) {}

                override fun onAnimationEnd(p0: Animator) {
                    loanListView.visibility = View.GONE
                }

                override fun onAnimationCancel(p0: Animator) {}

                override fun onAnimationRepeat(p0: Animator) {}
            })
        }
        animatorSet.start()
    }

    /**
     * Stores the rating on the shared feedback model and reports to analytics whether that model
     * says to prompt for a Play Store review. Nothing here opens the store.
     */
    private fun submitUserRating(rating : Int){
        foreclosureUserFeedback.rating = rating
        if(foreclosureUserFeedback.shouldRedirectToPlayStore())
            AnalyticsManager.trackPlayStorePrompt(true)
        else
            AnalyticsManager.trackPlayStorePrompt(false)
    }

    /**
     * Sends the selected loans and review text in a summary request, showing the progress bar
     * until either callback hides it. The success response is not read.
     */
    private fun submitUserReview(userReview : String){
        val loans = arguments?.getSerializable(ARG_SELECTED_LOANS_MODEL_LIST) as ArrayList<SelectedLoansModel>
        foreclosureUserFeedback.feedback = userReview
        val foreclosureSummaryRequestBody = ForeclosureSummaryRequestBody()
        foreclosureSummaryRequestBody.selectedLoans = loans
        foreclosureSummaryRequestBody.feedback = userReview
        progressBar.visibility = View.VISIBLE
        RestService(context).getForeclosureSummary(foreclosureSummaryRequestBody, object : DomainCallback {
            override fun onFailure(errors: DomainErrors) {
                progressBar.visibility = View.GONE
                // Builds the message from the returned errors, falling back to
                // fetch_detail_failed, and shows it as an info toast.
                val errorMessage =
                    WebServiceResponse.getErrorMessage(activity, errors, R.string.fetch_detail_failed)
                ViewUtils.showInfoToast(activity, errorMessage)
            }

            override fun onSuccess(obj: DomainModel) {
                progressBar.visibility = View.GONE
            }
        })
    }

    override fun bindDataToView(`object`: DomainModel) {
        TODO("Not yet implemented")
    }

    override fun getDataFromView(): DomainModel {
        TODO("Not yet implemented")
    }

    override fun getScreenId(): String {
        TODO("Not yet implemented")
    }

    /**
     * Argument keys, shared by newInstance and the readers above.
     */
    companion object {
        const val ARG_TOTAL_AMOUNT_DUE = "TOTAL_AMOUNT_DUE"
        const val ARG_PAYMENT_TXN_ID = "PAYMENT_TXN_ID"
        const val ARG_PAYMENT_STATUS = "PAYMENT_STATUS"
        const val ARG_SELECTED_LOANS_MODEL_LIST = "SELECTED_LOANS_MODEL_LIST"
        const val ARG_PAYMENT_DATE = "ARG_PAYMENT_DATE"
        @JvmStatic
        fun newInstance(bundle: Bundle) : ForeclosurePostPaymentFragment {
            val fragment = ForeclosurePostPaymentFragment()
            val args = Bundle().apply {
                    putDouble(ARG_TOTAL_AMOUNT_DUE, bundle.getDouble(ARG_TOTAL_AMOUNT_DUE))
                    putString(ARG_PAYMENT_TXN_ID, bundle.getString(ARG_PAYMENT_TXN_ID))
                    putString(ARG_PAYMENT_STATUS, bundle.getString(ARG_PAYMENT_STATUS))
                    putSerializable(ARG_SELECTED_LOANS_MODEL_LIST, bundle.getSerializable(ARG_SELECTED_LOANS_MODEL_LIST))
                    putSerializable(ARG_PAYMENT_DATE, bundle.getSerializable(ARG_PAYMENT_DATE))
            }
            fragment.arguments = args
            return fragment
        }
    }

    fun setListener(listener: RepaymentStatusListener) {
        this.listener = listener
    }
}
