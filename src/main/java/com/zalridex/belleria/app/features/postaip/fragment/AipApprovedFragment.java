/*
 * Shows the approved-credit screen after AIP. onLayoutInflated finds views, applies line- and
 * partner-specific texts through doUIConfig (repeated on every resume), wires the details button,
 * starts a staged slide-and-fade animation and reveals the offer panels. onCreate logs a page view
 * and, three seconds later, stores the highest processing fee across the active channel's tenures
 * from a background thread. mShouldAnimateLayout links the animation-end listener and
 * onPinValidated: while it is true, a PIN validation refreshes the fragment so the animation
 * replays. The parent's pending animations start from onViewCreated or when the layout animation
 * ends, only if no PIN is set or it is validated.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.PartnerBank;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.nimanagement.activity.ApprovedDetailsPageActivityV2;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.CreditLineOptions;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.utils.PartnerSpecific;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;
import com.zalridex.belleria.app.view.activity.AppActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import timber.log.Timber;

public class AipApprovedFragment extends PostAipItemFragment {

    private final static String TAG = AipApprovedFragment.class.getSimpleName();

    private LottieAnimationView mLottieViewApprovedImage;
    private TextView mTxtApprovedTitle;
    private TextView mTxtApprovedDetail;
    private TextView mTxtApprovedAltDetail;
    private LinearLayout mPaneApprovedAmount;
    private Button mBtnViewDetails;
    private ImageView mPartnerImage;
    private TextView mTxtUserAlertMessage;
    /**
     * Rebuilt on every animateLayoutItemsIntoView call. onPinValidated strips its listeners before
     * refreshing, so this set's end callback does not run afterwards.
     */
    private AnimatorSet mFragmentLayoutAnimatorSet;
    /**
     * Set true in onCreate and cleared only by the animation-end listener, once the whole set has
     * finished while no PIN is set or the PIN is validated. While it is still true, onPinValidated
     * replays the layout.
     */
    private boolean mShouldAnimateLayout;
    private ConstraintLayout mContainerLsfOfferActivated;
    private ConstraintLayout mRoiReductionofferActivated;
    private LinearLayout mOfferContainer;

    public AipApprovedFragment() {
        // Required empty public constructor
    }

    private void animateLayoutItemsIntoView() {
        // Every view slides from its current translationY to minus 24dp, converted to pixels, and
        // fades from 0 to 1.
        final int offset = -AppUtils.convertDpToPixels(24);

        mFragmentLayoutAnimatorSet = new AnimatorSet();
        mFragmentLayoutAnimatorSet.setStartDelay(500);
        // Fires only after the last chained set ends. If a PIN is set but the host AppActivity has
        // not validated it, the flag stays true and nothing runs, leaving the replay to
        // onPinValidated. The cast assumes the host is an AppActivity.
        mFragmentLayoutAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (MTApplication.getInstance().getPreferences().isPinSet()) {
                    final AppActivity appActivity = (AppActivity) getActivity();
                    if (appActivity == null || appActivity.isFinishing()) {
                        return;
                    }

                    if (appActivity.isPinValidated()) {

                        mShouldAnimateLayout = false;
                        final PostAipBaseFragment baseFragment = getPostAipBaseFragment();

                        if (baseFragment != null) {
                            baseFragment.runPendingAnimations();
                        }
                    }
                } else {
                    mShouldAnimateLayout = false;

                    final PostAipBaseFragment baseFragment = getPostAipBaseFragment();

                    if (baseFragment != null) {
                        baseFragment.runPendingAnimations();
                    }
                }
            }
        });

        ObjectAnimator animImageTranslate = ObjectAnimator.ofFloat(mLottieViewApprovedImage, "translationY", offset);
        // The image set has zero duration, so the image appears at once. Its translate end
        // listener then starts the Lottie animation.
        animImageTranslate.setDuration(0);

        ObjectAnimator animImageAlpha = ObjectAnimator.ofFloat(mLottieViewApprovedImage, "alpha", 0f, 1f);
        animImageAlpha.setDuration(0);

        final AnimatorSet animatorImageAnimatorSet = new AnimatorSet();
        animImageTranslate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mLottieViewApprovedImage.playAnimation();
            }
        });
        animatorImageAnimatorSet.play(animImageTranslate).with(animImageAlpha);

        ObjectAnimator animPaneTextTranslate = ObjectAnimator.ofFloat(mPaneApprovedAmount, "translationY", offset);
        animPaneTextTranslate.setDuration(1000);

        ObjectAnimator animPaneTextAlpha = ObjectAnimator.ofFloat(mPaneApprovedAmount, "alpha", 0f, 1f);
        animPaneTextAlpha.setDuration(1000);

        final AnimatorSet animatorPaneTextAnimatorSet = new AnimatorSet();
        animatorPaneTextAnimatorSet.play(animPaneTextTranslate).with(animPaneTextAlpha);

        ObjectAnimator animViewDetailTranslate = ObjectAnimator.ofFloat(mBtnViewDetails, "translationY", offset);
        animViewDetailTranslate.setDuration(1000);

        ObjectAnimator animViewDetailAlpha = ObjectAnimator.ofFloat(mBtnViewDetails, "alpha", 0f, 1f);
        animViewDetailAlpha.setDuration(1000);

        final AnimatorSet animatorViewDetailSet = new AnimatorSet();
        animatorViewDetailSet.play(animViewDetailTranslate).with(animViewDetailAlpha);

        ObjectAnimator animPartnerImageTranslate = ObjectAnimator.ofFloat(mPartnerImage, "translationY", offset);
        animPartnerImageTranslate.setDuration(1000);

        ObjectAnimator animPartnerImageAlpha = ObjectAnimator.ofFloat(mPartnerImage, "alpha", 0f, 1f);
        animPartnerImageAlpha.setDuration(1000);

        final AnimatorSet animatorPartnerImageSet = new AnimatorSet();
        animatorPartnerImageSet.play(animPartnerImageTranslate).with(animPartnerImageAlpha);

        ObjectAnimator animUserAlertMessageTranslate = ObjectAnimator.ofFloat(mTxtUserAlertMessage, "translationY", offset);
        animUserAlertMessageTranslate.setDuration(1000);

        ObjectAnimator animUserAlertMessageAlpha = ObjectAnimator.ofFloat(mTxtUserAlertMessage, "alpha", 0f, 1f);
        animUserAlertMessageAlpha.setDuration(1000);

        final AnimatorSet animatorUserAlertMessageSet = new AnimatorSet();
        animatorUserAlertMessageSet.play(animUserAlertMessageTranslate).with(animUserAlertMessageAlpha);

        // The chain runs in this order: image, amount pane, details button, partner image, alert
        // message. Each after(1000) adds a 1000 ms delay measured from the set's start. The pane
        // therefore starts at max(image end 0, 1000) = 1000 ms and ends at 2000. The button starts
        // at max(2000, 1000) = 2000 and ends at 3000. The partner image runs 3000 to 4000 and the
        // alert 4000 to 5000. All of these times come after the 500 ms start delay.
        mFragmentLayoutAnimatorSet.play(animatorImageAnimatorSet).before(animatorPaneTextAnimatorSet);
        mFragmentLayoutAnimatorSet.play(animatorPaneTextAnimatorSet).before(animatorViewDetailSet).after(1000);
        mFragmentLayoutAnimatorSet.play(animatorViewDetailSet).before(animatorPartnerImageSet).after(1000);
        mFragmentLayoutAnimatorSet.play(animatorPartnerImageSet).before(animatorUserAlertMessageSet);

        // Only a consumer-finance line whose preferred line type is CASH_LINE keeps the alert
        // message. Otherwise the view is set to GONE.
        String lineType = MTApplication.getInstance().getPreferences().getPreferredLineType();
        if (CreditLineManager.getInstance().isConsumerFinanceLine()
                && "CASH_LINE".equals(lineType)) {
            mFragmentLayoutAnimatorSet.play(animatorUserAlertMessageSet);
        } else {
            // this message is for consumer finance case only.
            mTxtUserAlertMessage.setVisibility(View.GONE);
        }

        mFragmentLayoutAnimatorSet.start();

    }

    /**
     * The branches are tested in order: consumer finance first, then the HDBFS partner, then
     * MUSKMELON, then the default. So a consumer-finance line gets the consumer-finance title
     * whatever the partner. Both partner branches hide the title and show the alternate detail
     * text rendered from HTML. Because onResume calls this again, the texts and partner image are
     * re-applied against the current credit line and configuration each time.
     */
    private void doUIConfig() {

        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            mTxtApprovedTitle.setText(Html.fromHtml(getResources().getString(R.string.post_aip_approved_cf_title)));
            mTxtApprovedDetail.setText(R.string.post_aip_approved_amount_detail);
        } else if (PartnerSpecific.condition(BelleRiaPartner.HDBFS)) {

            CreditLineManager.getInstance().getActiveCreditLine().getLimit().getSanctioned();

            mTxtApprovedTitle.setVisibility(View.GONE);
            mTxtApprovedDetail.setText(R.string.post_aip_approved_amount_detail);
            mTxtApprovedAltDetail.setText(Html.fromHtml(getString(R.string.aip_approved_screen_details_hdb)));
            mTxtApprovedAltDetail.setVisibility(View.VISIBLE);
        } else if (PartnerSpecific.condition(BelleRiaPartner.MUSKMELON)) {
            // The sanctioned limit of the active credit line is formatted as Indian currency with
            // its symbol. It is passed with the account-type string into the
            // aip_approved_screen_details format.
            String approvedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(CreditLineManager.getInstance()
                    .getActiveCreditLine().getLimit().getSanctioned());
            String accountType = getString(R.string.aip_approved_title_partner_muskmelon);
            mTxtApprovedTitle.setVisibility(View.GONE);
            mTxtApprovedDetail.setText(R.string.post_aip_approved_amount_detail);
            mTxtApprovedAltDetail.setText(Html.fromHtml(getString(R.string.aip_approved_screen_details, approvedAmount, accountType)));
            mTxtApprovedAltDetail.setVisibility(View.VISIBLE);
        } else {
            mTxtApprovedTitle.setText(R.string.post_aip_approved_amount_title);
            // In the default branch, only the INCRED and DMI partner banks get the plain
            // "approved" detail text.
            if ((BelleRiaPartner.INCRED.equals(MTApplication.getInstance().getPartnerBank()))
                    || (BelleRiaPartner.DMI.equals(MTApplication.getInstance().getPartnerBank()))) {
                mTxtApprovedDetail.setText(R.string.approved);
            } else {
                mTxtApprovedDetail.setText(R.string.post_aip_approved_amount_detail);
            }
        }

        PartnerBank partnerBankConfig = ConfigurationManager
                .getInstance()
                .getPartnerBankConfiguration();

        if (partnerBankConfig != null) {
            String bankImageURL = partnerBankConfig.getMtBankImageUrl();

            // Loads the configured bank image URL into mPartnerImage, with ic_mt_logo_grey as the
            // fallback drawable.
            ViewBinder.bindData(getActivity(),
                    bankImageURL,
                    R.drawable.ic_mt_logo_grey,
                    mPartnerImage,
                    null);
        } else {
            Timber.e(new IllegalStateException("PartnerBank was null"));
        }
    }

    /**
     * Parses the img_aip_approved raw resource as JSON. Any read or parse failure is recorded to
     * Crashlytics and yields null.
     */
    private JSONObject getApprovedImageAEJson(Context context) {
        try {
            return new JSONObject(AppUtils.parseString(context, R.raw.img_aip_approved));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return null;
        }
    }

    public static AipApprovedFragment newInstance() {
        AipApprovedFragment approvedFragment = new AipApprovedFragment();
        return approvedFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_aip_approved;
    }


    /**
     * Submits one task to a fresh single-thread executor. The shutdown right after lets that
     * queued task finish and then ends the thread.
     */
    private void saveProcessingFee() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {

                // With no active channel the tenure list stays empty, so 0 and an empty procFee
                // string are stored.
                double processingFee = 0;
                ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();
                CreditLineOptions creditLineOptions = MTApplication.getInstance().getPreferences().getCreditLineOptions();
                List<CreditBalanceTerm> tenureList = new ArrayList<>();
                if (channelPartner != null) {
                    tenureList = channelPartner.getTenureList();
                }

                String procFee = "";

                // Keeps the largest fee across all tenures. Fast-cash lines for any partner other
                // than HDBFS compare flat fees and label the result with a rupee sign. All other
                // lines compare percentages and label them with " %". When the
                // proc_fee_reduction_perc option is applied, the base fee is used instead of the
                // current one. For example, percentages 2.0 and 2.5 without the option give 2.5
                // and "2.5 %". Flat fees 499 and 999 give "₹ 999.0", because the double is
                // concatenated as is.
                for (CreditBalanceTerm tenure : tenureList) {
                    if (CreditLineManager.getInstance().isFastCash() &&
                            PartnerSpecific.negativeCondition(BelleRiaPartner.HDBFS)) {
                        if (creditLineOptions
                                .getOptionDataForCode("proc_fee_reduction_perc")
                                .isApplied()) {
                            processingFee = Math.max(processingFee, tenure.getBaseProcessingFeeFlat());
                        } else {
                            double actualFee = tenure.getProcessingFeeFlat();
                            processingFee = Math.max(processingFee, actualFee);
                        }
                        procFee = "\u20B9 " + processingFee;

                    } else {
                        if (creditLineOptions
                                .getOptionDataForCode("proc_fee_reduction_perc")
                                .isApplied()) {
                            processingFee = Math.max(processingFee, tenure.getBaseProcessingFeePercentage());
                        } else {
                            double actualFeePercentage = tenure.getProcessingFeePercentage();
                            processingFee = Math.max(processingFee, actualFeePercentage);
                        }
                        procFee = processingFee + " %";
                    }
                }


                // Both the numeric maximum and its labelled text are written to preferences.
                MTPreferencesManager.getInstance(getActivity()).setProcessingFee(processingFee);
                MTPreferencesManager.getInstance(getActivity()).setProcFee(procFee);
            }
        });
        executor.shutdown();
    }

    private boolean shouldShowLsfRemovalView() {
        // Shown only when partner-bank config exists and enables the LSF strike-off view.
        PartnerBank partnerBank = ConfigurationManager.getInstance().getPartnerBankConfiguration();
        return partnerBank != null && partnerBank.isLsfStrikeOffViewEnabled();
    }

    private boolean shouldShowRoiReductionOffer() {
        // True only when the channel's original rate of interest is higher than its current rate,
        // meaning a reduction applies.
        ChannelPartner channelPartner =
                CreditLineManager.getInstance().getActiveChannel();
        return channelPartner != null &&
                channelPartner.getOriginalRateOfInterest() > channelPartner.getRateOfInterest();
    }

    // Lifecycle methods

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Analytics: Track page view event
        AnalyticsManager.trackPostAipApprovedPageView();
        // Starts true so that a PIN validation arriving before the layout animation finishes
        // triggers a replay.
        mShouldAnimateLayout = true;


        //Saving processing fee
        new Handler().postDelayed(new Runnable() {
            public void run() {
                saveProcessingFee();
            }
        }, 3000);



    }


    @Override
    public void onLayoutInflated(View layoutView) {
        // All of these views must be found before doUIConfig, which writes to the text views and
        // the partner image.
        mLottieViewApprovedImage = layoutView.findViewById(ViewIds.lottie_view_approved_image);
        mContainerLsfOfferActivated = layoutView.findViewById(ViewIds.container_lsf_offer_activated);
        mRoiReductionofferActivated = layoutView.findViewById(ViewIds.container_roi_reduction_offer);
        mOfferContainer = layoutView.findViewById(ViewIds.offer_container);
        mPaneApprovedAmount = layoutView.findViewById(ViewIds.pane_aip_approved_amount);
        mTxtApprovedTitle = layoutView.findViewById(ViewIds.txt_post_aip_approved_title);
        mTxtApprovedDetail = layoutView.findViewById(ViewIds.txt_post_aip_approved_detail);
        mTxtApprovedAltDetail = layoutView.findViewById(ViewIds.txt_post_aip_approved_alt_detail);
        mPartnerImage = layoutView.findViewById(ViewIds.partner_image);
        mTxtUserAlertMessage = layoutView.findViewById(ViewIds.txt_aip_concern_message);

        doUIConfig();

        // Looked up before animateLayoutItemsIntoView, which animates this button.
        mBtnViewDetails = layoutView.findViewById(ViewIds.btn_aip_approved_view_details);
        mBtnViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Consumer-finance lines open ApprovedDetailsPageActivity and all other lines open
                // the V2 page. Both are started from the activity with PRE_AIP_APPROVAL, so the
                // result goes to the activity's onActivityResult rather than this fragment's.
                if (getActivity() != null) {
                    if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                        // Here we are invoking old screen if is it consumer finance case.
                        getActivity().startActivityForResult(ApprovedDetailsPageActivity.createIntent(getActivity(), "POST_AIP_APPROVED"), ActivityRequestCode.PRE_AIP_APPROVAL);
                    } else {
                        getActivity().startActivityForResult(ApprovedDetailsPageActivityV2.createIntent(getActivity(), "POST_AIP_APPROVED"), ActivityRequestCode.PRE_AIP_APPROVAL);
                    }
                }
            }
        });


        animateLayoutItemsIntoView();

        // The offer container is hidden when neither offer applies. Each offer below shows the
        // container and its own panel only when the user is marked as interested.
        if (!shouldShowLsfRemovalView() && !shouldShowRoiReductionOffer()) {
            mOfferContainer.setVisibility(View.GONE);
        }

        if (MTApplication.getInstance().getPreferences().isUserInterested()) {

            if (shouldShowLsfRemovalView()) {
                mOfferContainer.setVisibility(View.VISIBLE);
                mContainerLsfOfferActivated.setVisibility(View.VISIBLE);
            }
        }

        if (MTApplication.getInstance().getPreferences().isUserInterested()) {

            if (shouldShowRoiReductionOffer()) {
                mOfferContainer.setVisibility(View.VISIBLE);
                mRoiReductionofferActivated.setVisibility(View.VISIBLE);
                TextView txtRoiInfo = mRoiReductionofferActivated.findViewById(ViewIds.txt_roi_reduction_offer);
                ChannelPartner channelPartner = CreditLineManager.getInstance().getActiveChannel();

                // Both rates are truncated to whole numbers before formatting, so 18.9 becomes
                // "18".
                String originalRoi = Integer.toString((int) channelPartner.getOriginalRateOfInterest());
                String roi = Integer.toString((int) channelPartner.getRateOfInterest());
                String spannableMessage = String.format(getResources().getString(R.string.txt_interest_strike_off_aip), originalRoi, roi);

                // The strike starts where the original rate first appears in the formatted
                // message. It covers the rate plus one more character, so an original rate of 24
                // strikes three characters starting at the first "24".
                int originalRoiStartingIndex = spannableMessage.indexOf(originalRoi);
                Spannable spanRoiString = new SpannableString(spannableMessage);

                final StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                spanRoiString.setSpan(
                        strikethroughSpan,
                        originalRoiStartingIndex,
                        originalRoiStartingIndex + originalRoi.length() + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                txtRoiInfo.setText(spanRoiString);

            }
        }
    }

    @Override
    public void onPinValidated() {
        // Does nothing once the host activity is gone or finishing.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Listeners are removed before the refresh so the current set's end callback cannot clear
        // the flag or start pending animations.
        if (mShouldAnimateLayout) {

            // Once PIN is validated we want animations to run again.
            mFragmentLayoutAnimatorSet.removeAllListeners();
            FragmentUtils.refreshFragment(getFragmentManager(), this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-applies the line- and partner-specific texts and the partner image on every resume.
        doUIConfig();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the base fragment's pending animations as soon as the view exists, unless a PIN
        // is still awaiting validation; the animation-end listener may trigger them again.
        final PostAipBaseFragment baseFragment = getPostAipBaseFragment();
        final AppActivity appActivity = (AppActivity) getActivity();
        if (baseFragment != null && (!MTApplication.getInstance().getPreferences().isPinSet()
                || (appActivity != null && appActivity.isPinValidated()))) {
            baseFragment.runPendingAnimations();
        }
    }


}
