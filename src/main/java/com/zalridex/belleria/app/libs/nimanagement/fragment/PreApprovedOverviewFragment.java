/*
 * Shows the pre-approved credit-line overview inside ApprovedDetailsPageActivityV2: the approved
 * amount, a choice between a higher and a lower limit, optional LSF-removal and ROI-reduction
 * offer panes with a shared six-hour countdown, a check-interest entry, and a partner-supplied
 * instruction list. For CREDITSAISON fast cash, an amount-details view and a T&C checkbox take the
 * place of the interest entry and the instructions. onCreate reads the partner bank configuration
 * and the active credit line, onCreateView binds the views, and onViewCreated fills and wires them
 * and then starts a staggered slide-and-fade-in of the panes. State shared with the rest of the
 * app is the preferences' user-interested flag, countdown start time and credit-line options.
 * Choices go back to the host activity by casting it. Every countdown timer is kept in a list and
 * cancelled when the view is destroyed.
 */
package com.zalridex.belleria.app.libs.nimanagement.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.approval.AipAmountDetailsView;
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceSelectionView;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineInfo;
import com.zalridex.belleria.app.libs.base.model.creditline.LoanDeductions;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.nimanagement.activity.ApprovedDetailsPageActivityV2;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PreApprovedOverviewFragment extends AppBaseFragment {
    private LottieAnimationView mAnimationView;

    /**
     * Top-level set that chains every pane's animation; it is rebuilt on each
     * animateLayoutsIntoView call.
     */
    private AnimatorSet mFragmentLayoutAnimatorSet;
    private View mCheckInterestView;
    private View mLimitEnhancementView;
    private View mContainerCheckInterestView;
    private ImageView mInterestImage;
    private TextView mInterestTitle;
    private TextView mInterestDesc;
    /**
     * Active credit line captured in onCreate; its sanctioned limit is the fallback amount shown
     * and the principal passed to the amount-details view.
     */
    private CreditLineInfo mCreditLine;
    private View mWithdrawPostApprovalView;
    private View mApprovedAmountView;
    private AipAmountDetailsView mAipAmountDetailsView;
    private TextView mWithdrawAmountTitle;
    private TextView mWithdrawAmountDetail;
    private FrameLayout mTemporaryLimitView;
    /**
     * Evaluated once, when the fragment instance is constructed; when true, the temporary-limit
     * pane is inserted into the animation chain between the approved amount and the limit chooser.
     */
    private boolean mLimitLocked = WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL");
    private ConstraintLayout mContainerLsfRemoval;
    private View mPaneLsfRemoval;
    private FrameLayout mPaneRoiReduction;
    private ConstraintLayout mContainerRoiReduction;
    /**
     * Tag of the text view inside each inflated instruction row, used to find it with
     * findViewWithTag.
     */
    private static String VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT = "VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT";
    private RadioGroup mRadioGroup;
    private RadioButton mHigherLimit;
    private TextView mLimitTxt;
    private RadioButton mLowerLimit;
    private TextView mBankStatementRequired;
    private LinearLayout mAipInstructionsView;
    /**
     * Partner bank configuration read in onCreate; when null, no instruction rows are built.
     */
    private PartnerBank mPartnerBank;

    /**
     * Chains the panes into one sequence: the Lottie view appears at once, then each pane slides
     * up 24 dp while fading in over 500 ms. Every after(500) adds a 500 ms delay that starts with
     * the set, so in effect only the first hop waits. Trace without limit lock or offers: Lottie
     * at 0 ms, approved amount at 500–1000, limit chooser at 1000–1500, check interest at
     * 1500–2000, instructions at 2000–2500. All of this follows the 500 ms start delay.
     */
    private void animateLayoutsIntoView(){
        int val = AppUtils.convertDpToPixels(24);
        // Negative, so the target translationY moves the views upward; ofFloat with one value
        // animates from the view's current value to this one.
        val=-val;
        mFragmentLayoutAnimatorSet = new AnimatorSet();
        mFragmentLayoutAnimatorSet.setStartDelay(500);
        mFragmentLayoutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });

        // Zero duration snaps the Lottie view into place, and its end listener then starts the
        // Lottie playback.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mAnimationView, "translationY", val);
        translationY.setDuration(0);
        ValueAnimator alpha = ObjectAnimator.ofFloat(mAnimationView, "alpha", .0f, 1.0f);
        alpha.setDuration(0);

        AnimatorSet animatorSet = new AnimatorSet();
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mAnimationView.playAnimation();
            }
        });

        animatorSet.play(translationY).with(alpha);


        ObjectAnimator approvedAmountTranslationY = ObjectAnimator.ofFloat(mApprovedAmountView,
                "translationY", val);
        approvedAmountTranslationY.setDuration(500);
        ValueAnimator approvedAmountAlpha = ObjectAnimator.ofFloat(mApprovedAmountView, "alpha", .0f,
                1.0f);
        approvedAmountAlpha.setDuration(500);

        AnimatorSet approvedAmountAnimatorSet = new AnimatorSet();

        approvedAmountAnimatorSet.play(approvedAmountTranslationY).with(approvedAmountAlpha);


        ObjectAnimator temporaryLimitTranslationY = ObjectAnimator.ofFloat(mTemporaryLimitView,
                "translationY", val);
        temporaryLimitTranslationY.setDuration(500);
        // This pane fades from half opacity, not from fully transparent like the others.
        ValueAnimator temporaryLimitAlpha = ObjectAnimator.ofFloat(mTemporaryLimitView, "alpha", .5f,
                1.0F);
        temporaryLimitAlpha.setDuration(500);

        AnimatorSet temporaryLimitAnimatorSet = new AnimatorSet();
        temporaryLimitAnimatorSet.play(temporaryLimitTranslationY).with(temporaryLimitAlpha);

        ObjectAnimator limitEnhancementAnimator = ObjectAnimator.ofFloat(mLimitEnhancementView,
                "translationY", val);
        limitEnhancementAnimator.setDuration(500);
        ValueAnimator limitEnhancementViewAlpha = ObjectAnimator.ofFloat(mLimitEnhancementView,
                "alpha", .0f, 1.0f);
        limitEnhancementViewAlpha.setDuration(500);

        AnimatorSet limitEnhancementAnimatorSet = new AnimatorSet();
        limitEnhancementAnimatorSet.play(limitEnhancementAnimator).with(limitEnhancementViewAlpha);


        ObjectAnimator lsfRemovalAnimator = ObjectAnimator.ofFloat(mPaneLsfRemoval,
                "translationY", val);
        lsfRemovalAnimator.setDuration(500);
        ValueAnimator lsfRemovalViewAlpha = ObjectAnimator.ofFloat(mPaneLsfRemoval,
                "alpha", .0f, 1.0f);
        lsfRemovalViewAlpha.setDuration(500);

        AnimatorSet lsfRemovalAnimatorSet = new AnimatorSet();
        lsfRemovalAnimatorSet.play(lsfRemovalAnimator).with(lsfRemovalViewAlpha);

        ObjectAnimator roiReductionAnimator = ObjectAnimator.ofFloat(mPaneRoiReduction,
                "translationY", val);
        roiReductionAnimator.setDuration(500);
        ValueAnimator roiReductionViewAlpha = ObjectAnimator.ofFloat(mPaneRoiReduction,
                "alpha", .0f, 1.0f);
        roiReductionViewAlpha.setDuration(500);

        AnimatorSet roiReductionAnimatorSet= new AnimatorSet();
        roiReductionAnimatorSet.play(roiReductionAnimator).with(roiReductionViewAlpha);

        ObjectAnimator checkInterestAnimator = ObjectAnimator.ofFloat(mContainerCheckInterestView,
                "translationY", val);
        checkInterestAnimator.setDuration(500);
        ValueAnimator checkInterestViewAlpha = ObjectAnimator.ofFloat(mContainerCheckInterestView,
                "alpha", .0f, 1.0f);
        checkInterestViewAlpha.setDuration(500);

        AnimatorSet checkInterestviewAnimatorSet= new AnimatorSet();
        checkInterestviewAnimatorSet.play(checkInterestAnimator).with(checkInterestViewAlpha);

        ObjectAnimator aipInstructionsAnimator = ObjectAnimator.ofFloat(mAipInstructionsView,
                "translationY", val);
        aipInstructionsAnimator.setDuration(500);
        ValueAnimator aipInstructionsViewAlpha = ObjectAnimator.ofFloat(mAipInstructionsView,
                "alpha", .0f, 1.0f);
        aipInstructionsViewAlpha.setDuration(500);

        AnimatorSet aipInstructionsAnimatorSet= new AnimatorSet();
        aipInstructionsAnimatorSet.play(aipInstructionsAnimator).with(aipInstructionsViewAlpha);

        ObjectAnimator aipAmountDetailsAnimator = ObjectAnimator.ofFloat(mAipAmountDetailsView,
                "translationY", val);
        aipAmountDetailsAnimator.setDuration(500);
        ValueAnimator aipAmountDetailsViewAlpha = ObjectAnimator.ofFloat(mAipAmountDetailsView,
                "alpha", .0f, 1.0f);
        aipAmountDetailsViewAlpha.setDuration(500);

        AnimatorSet aipAmountDetailsAnimatorSet = new AnimatorSet();
        aipAmountDetailsAnimatorSet.play(aipAmountDetailsAnimator).with(aipAmountDetailsViewAlpha);

        // The approved amount always follows the Lottie set; the branches below link every later
        // pane to the one before it.
        mFragmentLayoutAnimatorSet.play(animatorSet).before(approvedAmountAnimatorSet);



        if(mLimitLocked)
        {
            mFragmentLayoutAnimatorSet.play(approvedAmountAnimatorSet).before(temporaryLimitAnimatorSet).after(500);
            mFragmentLayoutAnimatorSet.play(temporaryLimitAnimatorSet).before
                    (limitEnhancementAnimatorSet).after(500);

        }
        else
            mFragmentLayoutAnimatorSet.play(approvedAmountAnimatorSet).before(limitEnhancementAnimatorSet).after(500);

        // Same condition as in onViewCreated, where this path hides the check-interest view and
        // the instructions and shows the amount-details view, so the chain ends with the amount
        // details.
        if(PartnerSpecific.condition(BelleRiaPartner.CREDITSAISON) && CreditLineManager
                .getInstance().isFastCash())
        {
            mFragmentLayoutAnimatorSet.play(limitEnhancementAnimatorSet).before
                    (checkInterestviewAnimatorSet).after(500);
            mFragmentLayoutAnimatorSet.play(checkInterestviewAnimatorSet).before(aipAmountDetailsAnimatorSet).after(500);
            mFragmentLayoutAnimatorSet.play(aipAmountDetailsAnimatorSet);
        }
        else
        {
            // The offer panes sit between the limit chooser and check interest; when both are
            // shown, ROI reduction comes first, then LSF removal.
            if(shouldShowLsfRemovalView() || shouldShowRoiReductionOffer())
            {
                if(shouldShowLsfRemovalView() && shouldShowRoiReductionOffer())
                {
                    mFragmentLayoutAnimatorSet.play(limitEnhancementAnimatorSet).before(roiReductionAnimatorSet).after(500);
                    mFragmentLayoutAnimatorSet.play(roiReductionAnimatorSet).before
                            (lsfRemovalAnimatorSet).after(500);
                    mFragmentLayoutAnimatorSet.play(lsfRemovalAnimatorSet).before(checkInterestviewAnimatorSet).after(500);
                }
                else
                {
                    // Only one of the two offers holds here, so exactly one of these two blocks
                    // runs.
                    if(shouldShowLsfRemovalView())
                    {
                        mFragmentLayoutAnimatorSet.play(limitEnhancementAnimatorSet).before
                                (lsfRemovalAnimatorSet).after(500);
                        mFragmentLayoutAnimatorSet.play(lsfRemovalAnimatorSet).before
                                (checkInterestviewAnimatorSet).after(500);
                    }
                    if(shouldShowRoiReductionOffer())
                    {
                        mFragmentLayoutAnimatorSet.play(limitEnhancementAnimatorSet).before(roiReductionAnimatorSet).after(500);
                        mFragmentLayoutAnimatorSet.play(roiReductionAnimatorSet).before
                                (checkInterestviewAnimatorSet).after(500);
                    }
                }
            }
            else
            {
                mFragmentLayoutAnimatorSet.play(limitEnhancementAnimatorSet).before
                        (checkInterestviewAnimatorSet).after(500);
            }
            mFragmentLayoutAnimatorSet.play(checkInterestviewAnimatorSet).before
                    (aipInstructionsAnimatorSet).after(500);

            // Adds the instructions set as the final step; it already joined the set through the
            // before call above.
            mFragmentLayoutAnimatorSet.play(aipInstructionsAnimatorSet);
        }

        mFragmentLayoutAnimatorSet.start();

    }

    /**
     * Parses the raw resource into JSON; any failure is recorded to Crashlytics and null is
     * returned, so a caller must handle null.
     */
    private JSONObject getApprovedImageAEJson(Context context) {
        try {
            return new JSONObject(AppUtils
                    .parseString(context, R.raw.img_aip_overview));
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            return null;
        }
    }

    /**
     * Implemented by the host to learn whether the T&C checkbox is ticked; it is used only on the
     * CREDITSAISON fast-cash path.
     */
    public interface ApprovedDetailsListener {
        void onTncAgreed(boolean isChecked);
    }

    private CheckBox mTncCheckbox;
    /**
     * May stay null; each call site checks it first. It must be set before onViewCreated to
     * receive the initial checkbox state.
     */
    private ApprovedDetailsListener mListener;
    private View mCheckboxTnc;


    /**
     * Feeds the amount-details view the sanctioned limit as principal and the first tenure of the
     * active channel. The tenure list must hold at least one entry. Insurance opt-in changes go
     * straight to the host, which must be an ApprovedDetailsPageActivityV2.
     */
    private void setTermForDisplay() {
        CreditLineManager creditLineManager = CreditLineManager.getInstance();
        double principleLoanAmount = mCreditLine.getLimit().getSanctioned();
            List<CreditBalanceTerm> terms = creditLineManager.getActiveChannel().getTenureList();
            mAipAmountDetailsView.setInsuranceListener(new InsuranceSelectionView.InsuranceOptInListener() {
                @Override
                public void onInsuranceOptInChanged(boolean optedIn) {
                    ((ApprovedDetailsPageActivityV2)getActivity()).setInsuranceOptedIn(optedIn);
                }
            });
            mAipAmountDetailsView.setTerm(terms.get(0), principleLoanAmount);


    }

    /**
     * Two states keyed on the user-interested preference. An interested user sees the activated
     * layout with no countdown, and a tap closes the screen through onBackPressed. Otherwise the
     * countdown runs and a tap calls onInterestedBtnClick. The instanceof check makes taps do
     * nothing in any other host.
     */
    private void setUpContainerLsfRemovalView() {

        TextView txtAvailOffer = mContainerLsfRemoval.findViewById(R.ViewIds.txt_avail_offer);
        Group groupOfferEndsIn = mContainerLsfRemoval.findViewById(R.ViewIds.group_offer_ends_in);
        View offerActivatedLayout = mContainerLsfRemoval.findViewById(R.ViewIds.offer_activated_layout);
        if(MTApplication.getInstance().getPreferences().isUserInterested())
        {
            offerActivatedLayout.setVisibility(View.VISIBLE);
            groupOfferEndsIn.setVisibility(View.GONE);
            txtAvailOffer.setText(Html.fromHtml(getString(R.string.txt_complete_steps_avail_offer)));
            mContainerLsfRemoval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity() instanceof ApprovedDetailsPageActivityV2)
                        ((ApprovedDetailsPageActivityV2)getActivity()).onBackPressed();
                }
            });
        } else {
            txtAvailOffer.setText(Html.fromHtml(getString(R.string.proceed_ahead_activate_offer)));
            setUpTimer(mContainerLsfRemoval);
            mContainerLsfRemoval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity() instanceof ApprovedDetailsPageActivityV2)
                        ((ApprovedDetailsPageActivityV2)getActivity()).onInterestedBtnClick();
                }
            });
        }
    }

    /**
     * Runs a six-hour countdown anchored to a start time stored in preferences, so it survives
     * leaving and reopening the screen; 0 means no start time is stored. Both offer panes read the
     * same stored time, so they show the same remaining time.
     */
    private void setUpTimer(final View view) {
        final MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
        // 6 h = 21,600,000 ms.
        long millisInFuture = 6L * 60L * 60L * 1000L;
        long current = System.currentTimeMillis();

        if(preferences.getCountDownStartTime() == 0) {
            preferences.setCountDownStartTime(current);
        } else {
            long diff = current - preferences.getCountDownStartTime();
            //if more than 6 hours, generate a new timer
            if(diff > millisInFuture) {
                preferences.setCountDownStartTime(current);
            } else {
                // Example: started 2 h ago, so diff is 7,200,000 ms and 21,600,000 − 7,200,000 =
                // 14,400,000 ms (4 h) remain.
                millisInFuture = millisInFuture - diff;
            }
        }


        final TextView txtTimerHourSecondPlace = view.findViewById(R.ViewIds.txt_timer_hour_second_place);
        final TextView txtTimerMinuteFirstPlace = view.findViewById(R.ViewIds.txt_timer_minute_first_place);
        final TextView txtTimerMinuteSecondPlace = view.findViewById(R.ViewIds.txt_timer_minute_second_place);
        final TextView txtTimerSecondsFirstPlace = view.findViewById(R.ViewIds.txt_timer_seconds_first_place);
        final TextView txtTimerSecondsSecondPlace = view.findViewById(R.ViewIds.txt_timer_seconds_second_place);


         // Each call replaces cTimer with the new timer, while mTimers keeps all of them for
         // cancelling.
         cTimer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: 14,399,000 ms gives hours 3, then 3,599,000 ms left gives 59 minutes
                // and 59 seconds, shown as 3:59:59. Hours get a single text field, which suffices
                // since the count starts at 6 h at most.
                long hours = millisUntilFinished / (1000 * 60 * 60);
                long mins = (millisUntilFinished % (1000 * 60 * 60)) / (60 * 1000);
                long seconds = ((millisUntilFinished % (1000 * 60 * 60)) % (60 * 1000)) / 1000;

                txtTimerHourSecondPlace.setText(String.valueOf(hours));
                txtTimerMinuteFirstPlace.setText(String.valueOf(mins/10));
                txtTimerMinuteSecondPlace.setText(String.valueOf(mins%10));
                txtTimerSecondsFirstPlace.setText(String.valueOf(seconds/10));
                txtTimerSecondsSecondPlace.setText(String.valueOf(seconds%10));
            }

            // Clearing the start time makes the recursive call store the current time and start a
            // fresh full six-hour timer on the same view.
            public void onFinish() {
                preferences.setCountDownStartTime(0);
                setUpTimer(view);
            }
        }.start();
        mTimers.add(cTimer);
    }

    /**
     * Re-reads the configuration on every call; it is true only when a partner bank configuration
     * exists and enables the strike-off view.
     */
    private boolean shouldShowLsfRemovalView() {
        PartnerBank bankConfig = ConfigurationManager.getInstance()
                .getPartnerBankConfiguration();
        return bankConfig != null && bankConfig.isLsfStrikeOffViewEnabled();
    }

    /**
     * True only when the original rate is strictly higher than the current rate of the active
     * channel.
     */
    private boolean shouldShowRoiReductionOffer() {
        ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();
        return channelPartner !=null &&
                channelPartner.getOriginalRateOfInterest() > channelPartner.getRateOfInterest();
    }

    /**
     * Fills the ROI-reduction pane in two parts: a title with the old rate struck through, then
     * the same interested and not-interested split as the LSF pane, with a shared countdown and
     * its own analytics event.
     */
    private void showContainerRoiReductionOffer() {
        TextView txtRoiReductionTitle = mPaneRoiReduction.findViewById(R.ViewIds.txt_roi_reduction_title);

        ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();
        if(channelPartner!=null)
        {
            // Rates are truncated to whole numbers by the int cast, so 24.9 shows as "24".
            String prevRoi =  Integer.toString((int)channelPartner.getOriginalRateOfInterest());
            String reductedRoi = Integer.toString((int)channelPartner.getRateOfInterest());
            String text = String.format(getResources().getString(R.string
                    .txt_interest_reducted_to),prevRoi,reductedRoi);
            // The strike-through starts at the first occurrence of the old rate's text in the
            // formatted string.
            int prevRoiIndex = text.indexOf(prevRoi);
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new StrikethroughSpan(), prevRoiIndex,prevRoi.length()+prevRoiIndex+1,
                     Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            txtRoiReductionTitle.setText(spannableString);
        }



        TextView txtAvailOffer = mPaneRoiReduction.findViewById(R.ViewIds.txt_roi_activate_offer);
        Group groupOfferEndsIn = mPaneRoiReduction.findViewById(R.ViewIds.group_roi_offer_ends);
        View offerActivatedLayout = mPaneRoiReduction.findViewById(R.ViewIds.roi_offer_activated_layout);
        if(MTApplication.getInstance().getPreferences().isUserInterested())
        {
            offerActivatedLayout.setVisibility(View.VISIBLE);
            groupOfferEndsIn.setVisibility(View.GONE);
            txtAvailOffer.setText(Html.fromHtml(getString(R.string.txt_roi_complete_steps_avail_offer)));
            mContainerRoiReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity() instanceof ApprovedDetailsPageActivityV2)
                        ((ApprovedDetailsPageActivityV2)getActivity()).onBackPressed();
                }
            });
        } else {
            txtAvailOffer.setText(Html.fromHtml(getString(R.string.txt_roi_proceed_ahead_activate_offer)));
            setUpTimer(mContainerRoiReduction);
            mContainerRoiReduction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getActivity() instanceof ApprovedDetailsPageActivityV2){
                        ((ApprovedDetailsPageActivityV2)getActivity()).onInterestedBtnClick();
                        AnalyticsManager.trackProceedAheadClicked("EVENT_ROI_REDUCTION_PROCEED_AHEAD_CLICKED");
                    }
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are read once here, so later changes to the configuration or the credit line
        // are not seen until the fragment is created again.
        mPartnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        mCreditLine = CreditLineManager.getInstance().getActiveCreditLine();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds every view up front; onViewCreated and the animation code use these fields and
        // assume they are present in the layout.
        View rootView = inflater.inflate(R.layout.fragment_approved_overview, container, false);
        mContainerCheckInterestView = rootView.findViewById(R.ViewIds.container_check_interest_view);
        mCheckInterestView = rootView.findViewById(R.ViewIds.check_interest_view);
        mInterestImage = (ImageView)rootView.findViewById(R.ViewIds.img_icon);
        mInterestTitle = (TextView)rootView.findViewById(R.id.txt_title);
        mInterestDesc = (TextView)rootView.findViewById(R.ViewIds.txt_description);
        mWithdrawPostApprovalView = rootView.findViewById(R.ViewIds.withdraw_post_approval_view);
        mWithdrawAmountTitle = (TextView)rootView.findViewById(R.ViewIds.txt_withdraw_post_approval_title);
        mWithdrawAmountDetail = (TextView)rootView.findViewById(R.ViewIds.txt_withdraw_post_approval_detail);
        mTemporaryLimitView=rootView.findViewById(R.ViewIds.pane_temp_limit_root);
        mCheckboxTnc = rootView.findViewById(R.ViewIds.checkbox_view);
        mTncCheckbox = rootView.findViewById(R.ViewIds.checkbox_tnc_aip);
        mContainerLsfRemoval = rootView.findViewById(R.ViewIds.container_lsf_removal);
        mPaneLsfRemoval = rootView.findViewById(R.ViewIds.pane_lsf_removal);
        mPaneRoiReduction = rootView.findViewById(R.ViewIds.pane_roi_reduction);
        mContainerRoiReduction = rootView.findViewById(R.ViewIds.container_roi_reduction);
        // The temporary-limit pane starts hidden; nothing in this class makes it visible again.
        mTemporaryLimitView.setVisibility(View.GONE);
        mAnimationView = rootView.findViewById(R.ViewIds.animation_view);
        mRadioGroup = rootView.findViewById(R.ViewIds.credit_limit_radio_group);
        mLimitEnhancementView = rootView.findViewById(R.ViewIds.choose_limit_view);
        mHigherLimit = rootView.findViewById(R.ViewIds.radio_higher_limit);
        mLowerLimit = rootView.findViewById(R.ViewIds.radio_lower_limit);
        mLimitTxt = rootView.findViewById(R.ViewIds.higher_limit_txt);
        mBankStatementRequired = rootView.findViewById(R.ViewIds.bank_statement_required_txt);
        mAipInstructionsView = rootView.findViewById(R.ViewIds.aip_instructions_view);
        mApprovedAmountView = rootView.findViewById(R.ViewIds.approved_amount_view);
        mAipAmountDetailsView = rootView.findViewById(R.ViewIds.aip_amount_details);

        return rootView;
    }
    /**
     * Most recently started timer, cancelled again in onDestroy.
     */
    private CountDownTimer cTimer = null;
    /**
     * Every timer started by setUpTimer, including restarts from onFinish.
     */
    private final List<CountDownTimer> mTimers = new ArrayList<>();

    /**
     * Cancelling here stops ticks from writing into views that are gone, and stops onFinish from
     * starting another timer on them.
     */
    @Override
    public void onDestroyView() {
        for (CountDownTimer timer : mTimers)
            timer.cancel();
        mTimers.clear();
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        if(cTimer!=null)
            cTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsManager.trackView("AIP Overview");
    }

    /**
     * Order matters. The radio listener is registered before any setChecked call so that the call
     * reaches the activity. Later visibility calls override earlier ones. The animation starts
     * last, after every view is bound and filled.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(shouldShowLsfRemovalView()) {
            setUpContainerLsfRemovalView();
        } else {
            mPaneLsfRemoval.setVisibility(View.GONE);
        }
        if(shouldShowRoiReductionOffer()) {
            showContainerRoiReductionOffer();
        } else {
            mPaneRoiReduction.setVisibility(View.GONE);
        }
        // Higher limit sends the option list ["limit_increase"] to the host and shows the
        // bank-statement note; lower limit sends null. The cast requires
        // ApprovedDetailsPageActivityV2 as host.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if(mHigherLimit.getId() == checkedId)
                {
                    List<String> options = new ArrayList<>();
                    options.add("limit_increase");
                    ((ApprovedDetailsPageActivityV2) getActivity()).setOptions(options);
                    mLimitTxt.setText(mHigherLimit.getText());
                    mBankStatementRequired.setVisibility(View.VISIBLE);
                }
                else if(mLowerLimit.getId() == checkedId)
                {
                    ((ApprovedDetailsPageActivityV2)getActivity()).setOptions(null);
                    mLimitTxt.setText(mLowerLimit.getText());
                    mBankStatementRequired.setVisibility(View.GONE);
                }

            }
        });

        // Default chooser visibility; the credit-line option checks below can override it.
        if(MTApplication.getInstance().getPreferences().isUserInterested())
        {
            mLimitEnhancementView.setVisibility(View.GONE);
        }
        else
        {
            mLimitEnhancementView.setVisibility(View.VISIBLE);
        }

        mCheckInterestView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.trackInterestRateClicked();
                // The activity starts the EMI screen, so the result for request code
                // EMI_WIDGET_PROCESS_APPLICATION goes to the activity's onActivityResult and not
                // to this fragment's.
                Intent emiApprovedIntent = FundTransferEmiSelectionActivity.createIntent( getActivity(), FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET);
                getActivity().startActivityForResult(emiApprovedIntent, ActivityRequestCode.EMI_WIDGET_PROCESS_APPLICATION);
            }
        });

        // The view is marked selected unconditionally; its image loads from a string-resource URL
        // with a grey logo as placeholder.
        mCheckInterestView.setSelected(true);
        mInterestTitle.setText(R.string.view_emi_break_up);
        mInterestDesc.setText(R.string.check_interest_desc_v2);
        ViewBinder.bindData(getActivity(), getString(R.string.check_interest_image_url), R.drawable.ic_mt_logo_grey,
                mInterestImage, null);
        // The stored option for code "limit_increase" decides the chooser. AVAILABLE and SELECTED
        // fill both radio labels; any other status, or no option, hides the chooser and shows the
        // sanctioned limit.
        CreditLineOptions.Options option= null;
        CreditLineOptions options = MTApplication.getInstance().getPreferences().getCreditLineOptions();
        if(options!=null)
        option = options.getOptionDataForCode("limit_increase");
        if(option!=null && "AVAILABLE".equals(option.getStatus()))
        {
            mHigherLimit.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option.getCurrentValue
                    ().doubleValue()));
            mLowerLimit.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option.getInitialValue().doubleValue()));
            // This fires the radio listener registered above, which reports limit_increase and
            // sets the limit text and bank-statement note; the lines after it then override that
            // text.
            mHigherLimit.setChecked(true);
            if(MTApplication.getInstance().getPreferences().isUserInterested())
                {
                    mLimitTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mCreditLine
                            .getLimit().getSanctioned()));
                    mBankStatementRequired.setVisibility(View.GONE);
                }
                else
                    mLimitTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option.getCurrentValue().doubleValue()));
            // For these partners the chooser and note are hidden and the initial value is shown.
            // The higher radio stays checked, so the limit_increase option already sent to the
            // host is not withdrawn.
            if(PartnerSpecific.condition(BelleRiaPartner.DMI, BelleRiaPartner.MUSKMELON,
                    BelleRiaPartner.INCRED, BelleRiaPartner.CREDITSAISON, BelleRiaPartner.HDBFS, BelleRiaPartner.TAPSTART,
                    BelleRiaPartner.LENDBOX,BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.FULLERTON))
            {
                mLimitEnhancementView.setVisibility(View.GONE);
                mBankStatementRequired.setVisibility(View.GONE);
                mLimitTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option.getInitialValue().doubleValue()));

            }
        }
        else if(option!=null && "SELECTED".equals(option.getStatus()))
        {
            // SELECTED forces the chooser visible, even when the interested flag hid it above,
            // unless the partner check below hides it again.
            mLimitEnhancementView.setVisibility(View.VISIBLE);
            mHigherLimit.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option.getCurrentValue
                    ().doubleValue()));
            mLowerLimit.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option.getInitialValue().doubleValue()));
            mHigherLimit.setChecked(true);
            mLimitTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option
                    .getCurrentValue().doubleValue()));
            if(PartnerSpecific.condition(BelleRiaPartner.DMI, BelleRiaPartner.MUSKMELON,
                    BelleRiaPartner.INCRED, BelleRiaPartner.CREDITSAISON, BelleRiaPartner.HDBFS, BelleRiaPartner.TAPSTART,
                    BelleRiaPartner.LENDBOX,BelleRiaPartner.CHOLAMANDALAM, BelleRiaPartner.FULLERTON))
            {
                mLimitEnhancementView.setVisibility(View.GONE);
                mBankStatementRequired.setVisibility(View.GONE);
                mLimitTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(option.getInitialValue().doubleValue()));

            }
        }
        else
        {
            mLimitEnhancementView.setVisibility(View.GONE);
            mBankStatementRequired.setVisibility(View.GONE);
            mLimitTxt.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mCreditLine
                    .getLimit().getSanctioned()));
        }
        // Clearing first keeps rows from doubling when the view is created again.
        mAipInstructionsView.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (mPartnerBank != null) {
            List<String> instructions = null;
            String procFee="";
            // Fast cash takes its fee and instruction list from preferences and the fast-cash
            // list. Otherwise the fee is the "Processing Fee" term of the last known loan
            // response, which must be present.
            if(CreditLineManager.getInstance().isFastCash()) {
                procFee= MTApplication.getInstance().getPreferences().getProcFee();
                instructions = mPartnerBank.getFastCashAipInfoItemList();
            }
            else{
                procFee = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse ().getValueForLoanTermKey("Processing Fee");
                instructions = mPartnerBank.getAipInfoItemList();
            }

            // The line setup fee comes from the IMPS channel's deductions, falling back to 499
            // formatted as currency when the deductions are null. It stays an empty string when no
            // IMPS channel exists.
            ChannelPartner channelPartner = CreditLineManager.getInstance().getChannelPartnerByChannel ("IMPS");
            String line_setup_fee="";
            if(channelPartner!=null)
            {
                LoanDeductions deductions = channelPartner.getDeductionsFromWithdrawalAmount();
                if(deductions!=null)
                    line_setup_fee = StringUtils.getFormattedIndianCurrencyWithSymbol(deductions.getLineSetupFee());
                else
                    line_setup_fee = StringUtils.getFormattedIndianCurrencyWithSymbol(499);


            }
            if (instructions != null) {
                for(String instruction:instructions) {

                    LinearLayout additionalItemView = (LinearLayout) inflater.inflate(R.layout.comp_doc_instruction_additional_item_view, mAipInstructionsView, false);

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // setMargins takes pixels, so this 16 is not scaled by screen density.
                    layoutParams.setMargins(0, 16, 0, 0);


                    additionalItemView.setLayoutParams(layoutParams);

                    TextView mInstructionTextView = (TextView) additionalItemView.findViewWithTag(
                            VIEW_TAG_INSTRUCTION_ITEM_ADDITIONAL_TEXT);
                    // Only the first matching placeholder is filled: a line containing both keeps
                    // {$line_setup_fee} as is. Html.fromHtml(...).toString() strips markup,
                    // leaving plain text in the row.
                    if(instruction.contains("{$processing_fee}")) {
                        instruction = Html.fromHtml(StringUtils.setWildCardParam("processing_fee", procFee, instruction)).toString();
                    } else if(instruction.contains("{$line_setup_fee}")) {
                        instruction = Html.fromHtml(StringUtils.setWildCardParam("line_setup_fee",
                                line_setup_fee, instruction)).toString();
                    }
                    mInstructionTextView.setText(instruction);
                    mAipInstructionsView.addView(additionalItemView);
                }
            }


        }

        // The withdraw-after-approval pane is shown only for HDBFS.
        if(PartnerSpecific.condition(BelleRiaPartner.HDBFS))
            mWithdrawPostApprovalView.setVisibility(View.VISIBLE);
        else
            mWithdrawPostApprovalView.setVisibility(View.GONE);


        // Must match the condition in animateLayoutsIntoView so that the animated panes are the
        // ones made visible here.
        if(PartnerSpecific.condition(BelleRiaPartner.CREDITSAISON) && CreditLineManager
                .getInstance().isFastCash())
        {
            mCheckInterestView.setVisibility(View.GONE);
            mAipInstructionsView.setVisibility(View.GONE);
            mAipAmountDetailsView.setVisibility(View.VISIBLE);

            mCheckboxTnc.setVisibility(View.VISIBLE);
            mTncCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(mListener!=null)
                    mListener.onTncAgreed(isChecked);
                }
            });
            // Reports the initial checkbox state right away, so the host starts in step before the
            // user touches the box.
            if(mListener!=null)
                mListener.onTncAgreed(mTncCheckbox.isChecked());
            setTermForDisplay();
        }
        MTApplication.getInstance().getPreferences().isUserInterested();
        animateLayoutsIntoView();
    }

    /**
     * Replaces any earlier listener; passing null stops notifications without error.
     */
    public void setListener(ApprovedDetailsListener mListener) {
        this.mListener = mListener;
    }
}
