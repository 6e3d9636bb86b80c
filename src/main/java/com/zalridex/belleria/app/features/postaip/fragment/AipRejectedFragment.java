/*
 * Shows the screen for a rejected application and picks one of five layouts from stored
 * preferences: an upsell offer to reapply, an apply-now offer, a reroute prompt, a reapply prompt,
 * or a list of rejection reasons. onLayoutInflated finds every view first, then builds the consent
 * links, sets the rating pane, and runs the first branch whose condition matches. The flag
 * mRatingPaneHidden is shared between those branches and refreshRatingBarVisibility, so a pane
 * hidden during setup stays hidden after later action-center refreshes. Reroute clicks show
 * mLoadingProgress, and onEvent later closes it when a loan-status notification arrives, stops
 * polling and restarts the login flow with a cleared task.
 */
package com.zalridex.belleria.app.features.postaip.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.belleria.models.qualification.PreferredLineType;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.Build;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.gold.GoldLoanLauncherView;
import com.zalridex.belleria.app.features.paylater.FreoPayUpsellActivity;
import com.zalridex.belleria.app.features.postaip.common.utils.ActionCenterUtils;
import com.zalridex.belleria.app.features.webview.WebViewActivity;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.ApplicationState;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.libs.base.services.MessageModel;
import com.zalridex.belleria.app.libs.base.services.MessageTask;
import com.zalridex.belleria.app.manager.ActivityTransitionManager;
import com.zalridex.belleria.app.manager.ReapplyManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.PayLaterModel;
import com.zalridex.belleria.app.model.PreApprovedOffer;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.notifications.LoanStatusChangeMessageTask;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.InfoActivity;
import com.zalridex.belleria.app.view.widget.RingView;

import java.util.Date;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * View setup is done in onLayoutInflated, which receives the inflated content view. onViewCreated
 * then asks the parent PostAipBaseFragment, when there is one, to run its pending animations.
 */
public class AipRejectedFragment extends PostAipItemFragment {


    private static final String TAG = AipRejectedFragment.class.getSimpleName();

    /**
     * Filled to 100 with no animation and painted with a custom accent gradient in
     * onLayoutInflated.
     */
    private RingView mRingView;

    private TextView mNewAipAmount;
    private TextView mNewRoiAmount;
    private TextView mOldAipAmount;
    private TextView mOldRoiAmount;
    private TextView mOfferEndDays;
    private LinearLayout mReapplyOfferContainer;
    private LinearLayout mReapplyOfferLabel;
    private LinearLayout mRoiReductionView;
    private LottieAnimationView mLottieAnim;
    private TextView mRoiLowerTxt;

    private TextView mTncTxt;

    private TextView mTxtContact;
    private TextView mTxtRejectedMessage;
    private Button mBtnAipRejectedReasons;
    private Button mBtnReapply;

    private TextView mTxtTermsAndConditions;
    private CheckBox mCheckBoxTermsAndConditions;
    private View mTncLayout;

    private Button mBtnPayLaterInterested;
    private TextView mTxtPayLaterLimit;
    private TextView mTxtPayLaterInterestFreePeriod;

    private Button mBtnAction;
    private ProgressDialog mLoadingProgress;
    private ImageView mRejectedImage;
    private LinearLayout mPaneRating;
    /**
     * Set to true by the apply-now, reroute and reapply branches. Once true,
     * refreshRatingBarVisibility keeps the rating pane hidden even if the feedback actionable has
     * not been dismissed. The upsell and reasons branches leave it false.
     */
    private boolean mRatingPaneHidden;
    private RatingBar mRatingBar;

    private GoldLoanLauncherView mGoldLoanLayout;
    private ImageView mFitCredit;
    private ViewFlipper mViewFlipper;

    private ConstraintLayout mFreoPayLayout;

    /**
     * Child indexes of mViewFlipper. Index 0 is the plain rejected layout, shown when there is no
     * pay-later card.
     */
    private static final int LAYOUT_AIP_REJECTED = 0;
    private static final int LAYOUT_BNPL_ELIGIBLE = 1;
    /**
     * Index 1 is the child shown by the upsell-offer branch.
     */
    private static final int TAB_UPSELL_OFFER = 1;

    public static AipRejectedFragment newInstance() {
        return new AipRejectedFragment();
    }

    public AipRejectedFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs in onCreate, so it fires once per fragment instance, not each time the view is
        // rebuilt.
        AnalyticsManager.trackPostAipRejectedPageView();
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_aip_rejected;
    }

    /**
     * Builds the consent sentence as one spannable with four links. Each span covers the last N
     * characters just appended, where N is the length of the link text, so every append must come
     * before its setSpan. For example, a builder of 30 characters with a 12-character link text
     * gets a span from 18 to 30.
     */
    private void initTncLinks() {
        /*links for terms and conditions: started*/
        SpannableStringBuilder text = new SpannableStringBuilder(getString(R.string.cibil_approval_prefix_new));

        // The link text is appended right after the prefix, so the clickable range that follows
        // ends at the current end of the builder.
        text.append(getString(R.string.cibil_approval_line_link_text));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // The BelleRia flavour opens the page in the in-app web view. Other flavours hand
                // the URL to any app that can view it.
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(getContext(), getString(R.string.user_consent_url),
                            getString(R.string.user_consent)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.user_consent_url))));
                }
            }
        }, text.length() - getString(R.string.cibil_approval_line_link_text).length(), text.length(), 0);

        text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.colorAccent)), getString(R.string.cibil_approval_prefix).length(), text.length(), 0);

        // privacy_policy_prefix is used as the connecting text twice: before the data-sharing link
        // here and again before the privacy-policy link.
        text.append(getString(R.string.privacy_policy_prefix));
        text.append(getString(R.string.tnc_data_sharing_policy));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(getContext(), getString(R.string.data_sharing_url),
                            getString(R.string.data_sharing_policy)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.data_sharing_url))));
                }
            }
        }, text.length() - getString(R.string.tnc_data_sharing_policy).length(), text.length(), 0);

        // This period closes the data-sharing part before the terms-and-conditions part starts.
        text.append(".");
        text.append(getString(R.string.terms_and_conditions_prefix_new));
        text.append(getString(R.string.terms_and_conditions));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(getContext(), getString(R.string.terms_and_conditions_url),
                            getString(R.string.title_tnc)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_and_conditions_url))));
                }
            }
        }, text.length() - getString(R.string.terms_and_conditions).length(), text.length(), 0);

        text.append(getString(R.string.privacy_policy_prefix));
        text.append(getString(R.string.privacy_policy));
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                if (Build.isBelleRiaFlavor()) {
                    startActivity(WebViewActivity.createIntent(getContext(), getString(R.string.privacy_policy_url),
                            getString(R.string.title_privacy_policy)));
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))));
                }
            }
        }, text.length() - getString(R.string.privacy_policy).length(), text.length(), 0);

        text.append(".");
        mTxtTermsAndConditions.setMovementMethod(LinkMovementMethod.getInstance());// This line is necessary for the Clickable Spans to work
        // The SPANNABLE buffer type keeps the clickable and color spans on the text that is
        // stored.
        mTxtTermsAndConditions.setText(text, TextView.BufferType.SPANNABLE);
        /*links for terms and conditions: finished*/
    }

    /**
     * Runs once the content view has been inflated. The view lookups must finish before
     * initTncLinks and the branches below use those fields.
     */
    @Override
    public void onLayoutInflated(View contentView) {
        mViewFlipper = contentView.findViewById(R.id.flipper_aip_rejected);
        PayLaterModel payLaterModel = MTApplication.getInstance().getPreferences().getPayLaterModel();
        // The pay-later card is shown only when the stored model exists and both the approved
        // amount and the interest-free days are above zero. If either is zero, the flipper is set
        // to the plain rejected child instead.
        if (payLaterModel != null && payLaterModel.getApprovedAmount() > 0 && payLaterModel.getInterestFreePeriodDays() > 0) {
            mFreoPayLayout = contentView.findViewById(R.id.layout_freo_pay);
            mFreoPayLayout.setVisibility(View.VISIBLE);
            TextView txtApprovedAmount = contentView.findViewById(R.id.txt_freo_pay_approved_amt);
            TextView txtInterestFreePeriod = contentView.findViewById(R.id.txt_freo_pay_interest_free_period);
            Button btnShowDetails = contentView.findViewById(R.id.btn_freo_pay_show_details);

            txtApprovedAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(payLaterModel.getApprovedAmount()));
            txtInterestFreePeriod.setText(getString(R.string.freo_pay_interest_free_period, String.valueOf(payLaterModel.getInterestFreePeriodDays())));
            // The lambda captures payLaterModel, so the extras hold the values read when the
            // layout was inflated, under these literal keys and with this fixed source tag.
            btnShowDetails.setOnClickListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("EXTRA_SOURCE", "SOURCE_AIP_REJECTED");
                bundle.putDouble("ARG_APPROVED_AMOUNT", payLaterModel.getApprovedAmount());
                bundle.putInt("ARG_INTEREST_FREE_PERIOD", payLaterModel.getInterestFreePeriodDays());
                startActivity(FreoPayUpsellActivity.createIntent(requireContext(), bundle));
            });
        } else {
            mViewFlipper.setDisplayedChild(LAYOUT_AIP_REJECTED);
        }
        mRingView = contentView.findViewById(R.id.ring_aip_rejected);
        mRejectedImage = contentView.findViewById(R.id.img_aip_ring);
        mTncLayout = contentView.findViewById(R.id.tnc_layout);
        mTxtTermsAndConditions = contentView.findViewById(R.id.txt_terms_and_conditions);
        mCheckBoxTermsAndConditions = contentView.findViewById(R.id.checkbox_terms_and_conditions);

        // The colors array and the positions array are paired index by index, so both must keep
        // the same length. Here each has five entries: accent at 0, 0.5 and 1, dark at 0.25 and
        // light at 0.75.
        mRingView.setUseCustomGradient(true);
        int colorPrimary = ContextCompat.getColor(getActivity(), R.color.colorAccent);
        int colorPrimaryDark = ContextCompat.getColor(getActivity(), R.color.colorAccentDark);
        int colorPrimaryLight = ContextCompat.getColor(getActivity(), R.color.colorAccentLight);
        int[] gradientColors = new int[]{
                colorPrimary,
                colorPrimaryDark,
                colorPrimary,
                colorPrimaryLight,
                colorPrimary
        };
        float[] gradientPositions = new float[]{0.0f, 0.25f, 0.5f, 0.75f, 1.0f};
        mRingView.setGradientColorsForPositions(gradientColors, gradientPositions);
        // Sets the ring to full at once, with no fill animation.
        mRingView.setProgressWithoutAnimation(100);
        mTxtContact = contentView.findViewById(R.id.txt_post_aip_contact);
        mOldAipAmount = contentView.findViewById(R.id.txt_old_aip_amount);
        mNewAipAmount = contentView.findViewById(R.id.txt_new_aip_amount);
        mNewRoiAmount = contentView.findViewById(R.id.txt_new_roi_details);
        mOldRoiAmount = contentView.findViewById(R.id.txt_old_roi_details);
        mTncTxt = contentView.findViewById(R.id.txt_tnc_link);
        mBtnReapply = contentView.findViewById(R.id.btn_reapply);
        mOfferEndDays = contentView.findViewById(R.id.offer_ends_in_txt);
        mReapplyOfferContainer = contentView.findViewById(R.id.main_container);
        mReapplyOfferLabel = contentView.findViewById(R.id.label_layout);
        mLottieAnim = contentView.findViewById(R.id.lottie_animation);
        mRoiReductionView = contentView.findViewById(R.id.roi_reduction_view);
        mRoiLowerTxt = contentView.findViewById(R.id.low_roi_text);
        mPaneRating = contentView.findViewById(R.id.pane_rating_bar_aip_reject);
        mRatingBar = contentView.findViewById(R.id.rating_bar_aip_reject);
        // This listener fires on every rating change, whether or not the user made it. It shows a
        // thank-you toast and records the rating cast to int, so 4.5 is recorded as 4. It then
        // dismisses the "rejection_feedback" actionable and asks the parent, if present, to
        // refresh its list.
        mRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                ViewUtils.showInfoToast(getActivity(), R.string.reject_rating_thanks);
                AnalyticsManager.trackRating(new UserFeedback((int)rating, "rejected_screen"));
                ActionCenterUtils.dismissActionable("rejection_feedback");
                PostAipBaseFragment postAipBaseFragment = getPostAipBaseFragment();
                if (postAipBaseFragment != null) {
                    postAipBaseFragment.refreshActionableList();
                }
            }
        });
        // This must run after mTxtTermsAndConditions has been found above.
        initTncLinks();
        // At this point mRatingPaneHidden is still false, so the pane shows unless the actionable
        // was already dismissed. The branches below may hide it afterwards.
        refreshRatingBarVisibility();
        mTxtRejectedMessage = contentView.findViewById(R.id.txt_post_aip_rejected_message);
        mBtnAction = contentView.findViewById(R.id.btn_aip_rejected_action);
        mGoldLoanLayout = contentView.findViewById(R.id.gold_loan_layout);
        mFitCredit = contentView.findViewById(R.id.fit_credit_open);
        // Opens the store URL through the generic VIEW action, so any app that can handle the link
        // may open it.
        mFitCredit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getString(R.string.fit_credit_playstore_url))));
            }
        });
        ApplicationState applicationState = MTApplication.getInstance().getPreferences().getApplicationState();
        PreApprovedOffer preApprovedOffer = MTPreferencesManager.getInstance(getContext()).getPreApprovedOffer();



        // Created here but shown only from reroute clicks. onEvent dismisses it.
        mLoadingProgress = ViewUtils.getProgressDialog(getActivity(), R.string.reroute_dialog_text);
        boolean canReRoute = MTApplication.getInstance().getPreferences().getCanReRoute();
        boolean canReApply = MTApplication.getInstance().getPreferences().getCanReApply();
        // The first matching branch wins. An offer with canReApply gets the upsell. An offer that
        // reaches the next branch therefore has canReApply false and canReRoute true. Without an
        // offer, reroute is checked before reapply, and the reasons list is the fallback.
        if (preApprovedOffer != null && canReApply) {
            // OR-ing the flag keeps the paint flags already set and adds strike-through to both
            // old values.
            mOldRoiAmount.setPaintFlags(mOldRoiAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mOldAipAmount.setPaintFlags(mOldAipAmount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mViewFlipper.setDisplayedChild(TAB_UPSELL_OFFER);
            // A lower new rate shows the reduction views and an equal rate hides them. A higher
            // new rate leaves their visibility as the layout sets it. For example, 14.0 against a
            // previous 16.0 shows them.
            if (preApprovedOffer.getAipRoi() < preApprovedOffer.getPreviousAipRoi()) {
                mRoiLowerTxt.setVisibility(View.VISIBLE);
                mRoiReductionView.setVisibility(View.VISIBLE);
            } else if (preApprovedOffer.getAipRoi() == preApprovedOffer.getPreviousAipRoi()) {
                mRoiLowerTxt.setVisibility(View.GONE);
                mRoiReductionView.setVisibility(View.GONE);
            }
            // A larger new amount shows the struck-through old amount and an equal amount hides
            // it. A smaller amount keeps the layout's visibility.
            if (preApprovedOffer.getAipAmount() > preApprovedOffer.getPreviousAipAmount()) {
                mOldAipAmount.setVisibility(View.VISIBLE);
            } else if (preApprovedOffer.getAipAmount() == preApprovedOffer.getPreviousAipAmount()) {
                mOldAipAmount.setVisibility(View.GONE);
            }
            // This check runs after the one above, so a previous amount of zero or less hides the
            // old amount whatever that comparison decided. The same applies to the previous rate
            // below.
            if (preApprovedOffer.getPreviousAipAmount() > 0)
                mOldAipAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(preApprovedOffer.getPreviousAipAmount()));
            else
                mOldAipAmount.setVisibility(View.GONE);
            if (preApprovedOffer.getPreviousAipRoi() > 0)
                mOldRoiAmount.setText(getString(R.string.reject_upsell_old_roi,
                        String.format("%.2f", preApprovedOffer.getPreviousAipRoi())));
            else
                mOldRoiAmount.setVisibility(View.GONE);
            mNewAipAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(preApprovedOffer.getAipAmount()));
            mNewRoiAmount.setText(getString(R.string.reject_upsell_new_roi,
                    String.format("%.2f", preApprovedOffer.getAipRoi())));
            Date dateNow = new Date();
            // The expiry string is parsed by DateUtils, and its epoch milliseconds minus now gives
            // the time left.
            long diff = DateUtils.getDateFromFormattedDate(preApprovedOffer.getExpiry()).getTime() - dateNow.getTime();
            // Whole days left until the offer expires: the millisecond difference divided by
            // 86,400,000 and truncated toward zero. For example, 3.5 days
            // gives 3, and 400 days gives 400. An offer that has already expired gives zero or a
            // negative count.
            long days = diff / (1000 * 60 * 60 * 24);
            mOfferEndDays.setText(getString(R.string.reject_upsell_countdown_timer, String.valueOf(days)));
            // Ten days or fewer, which includes an expired offer with zero or negative days,
            // switches to the orange backgrounds and jasper text. Larger counts keep the layout's
            // styling.
            if (days <= 10) {
                mReapplyOfferContainer.setBackground(getResources().getDrawable(R.drawable.bg_rejected_offer_orange));
                mReapplyOfferLabel.setBackground(getResources().getDrawable(R.drawable.bg_rejected_pill_orange));
                mOfferEndDays.setTextColor(ContextCompat.getColor(requireContext(), R.color.jasper));
            }
            mBtnReapply.setOnClickListener(view -> {
                new ReapplyManager(getActivity()).reapply();
            });
            // The Handler is created on the thread running this setup, and it starts the Lottie
            // animation 800 ms later.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Timber.tag("LOTTIE_TEST").d("Running Animation Now");
                    mLottieAnim.playAnimation();
                }
            }, 800);

            // The string resource is HTML. linkifyHtml returns the movement method instance on
            // which the click listener is set, and the listener opens any link in the in-app web
            // view with an empty title.
            mTncTxt.setText(Html.fromHtml(getString(R.string.reject_upsell_tnc)));
            mTncTxt.setMovementMethod(BetterLinkMovementMethod.getInstance());
            BetterLinkMovementMethod.linkifyHtml(mTncTxt).setOnLinkClickListener(new BetterLinkMovementMethod.OnLinkClickListener() {
                @Override
                public boolean onClick(TextView textView, String url) {
                    Intent intent = WebViewActivity.createIntent(requireContext(), url, "");
                    startActivity(intent);
                    // Returning true marks the click as handled, so the link is not also opened by
                    // default handling.
                    return true;
                }
            });
        } else if(preApprovedOffer != null && (canReApply || canReRoute)){
            // In this branch canReRoute is always true, because an offer with canReApply was taken
            // by the branch above. It shows the consent box, hides the contact text and rating
            // pane, and puts the offered amount in the message.
            mTncLayout.setVisibility(View.VISIBLE);
            mTxtContact.setVisibility(View.GONE);
            mRatingPaneHidden = true;
            mPaneRating.setVisibility(View.GONE);
            mBtnAction.setVisibility(View.VISIBLE);
            mBtnAction.setText(R.string.apply_now);
            mTxtRejectedMessage.setText(getString(R.string.line_closed_message_preapproved,
                    StringUtils.getFormattedIndianCurrencyWithSymbol(preApprovedOffer.getAipAmount())));
            mRejectedImage.setImageResource(R.drawable.ic_offer);
            mBtnAction.setOnClickListener(view -> {
                // Nothing happens beyond a long toast until the consent checkbox is ticked. The
                // same gate guards the reroute and reapply buttons below.
                if(!mCheckBoxTermsAndConditions.isChecked()) {
                    Toast.makeText(getActivity(), getString(R.string.credit_check_approve),
                            Toast.LENGTH_LONG).show();
                }
                else if(canReRoute){
                    // The dialog is shown before the reroute starts, and onEvent dismisses it when
                    // the status notification arrives.
                    mLoadingProgress.show();
                    new ReapplyManager(getActivity()).reroute();
                }
                else{
                    new ReapplyManager(getActivity()).reapply();
                }
            });
        } else if (canReRoute) {
            mTncLayout.setVisibility(View.VISIBLE);
            mBtnAction.setVisibility(View.VISIBLE);
            mTxtContact.setVisibility(View.VISIBLE);
            // A not-interested state is checked before the banker-portal reroute state. When
            // neither is set, only the button text changes and the message and contact text keep
            // their layout values.
            if(applicationState.isAipNotInterested()) {
                mTxtRejectedMessage.setText(R.string.post_aip_not_interested);
                mTxtContact.setText(R.string.post_aip_reroute_disclaimer_ni);
                mBtnAction.setText(R.string.reroute_button_ni);
            } else if(applicationState.isBankerPortalRejectedCanReroute()) {
                mTxtRejectedMessage.setText(R.string.post_aip_rejected_reroute);
                mTxtContact.setText(R.string.post_aip_reroute_disclaimer_rejected);
                mBtnAction.setText(R.string.reroute_button_rejected);
            } else {
                mBtnAction.setText(R.string.reroute_button_rejected);
            }
            mRatingPaneHidden = true;
            mPaneRating.setVisibility(View.GONE);
            mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The reroute runs only after consent. The progress dialog stays up until
                    // onEvent closes it.
                    if(!mCheckBoxTermsAndConditions.isChecked()) {
                        Toast.makeText(getActivity(), getString(R.string.credit_check_approve),
                        Toast.LENGTH_LONG).show();
                    }
                    else {
                        mLoadingProgress.show();
                        new ReapplyManager(getActivity()).reroute();
                    }
                }
            });
        } else if (canReApply) {
            // The reapply-only branch shows the consent box and hides the rating pane. It leaves
            // mBtnAction's visibility as the layout sets it.
            mTncLayout.setVisibility(View.VISIBLE);
            mTxtRejectedMessage.setText(R.string.post_aip_rejected_reapply);
            mRatingPaneHidden = true;
            mPaneRating.setVisibility(View.GONE);
            mBtnAction.setText(getString(R.string.action_reapply));
            mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!mCheckBoxTermsAndConditions.isChecked()) {
                        Toast.makeText(getActivity(), getString(R.string.credit_check_approve),
                        Toast.LENGTH_LONG).show();
                    }
                    else {
                        // When the stored intent flag is set, CONSUMER_FINANCE is saved as the
                        // preferred line type before reapplying. Both paths call reapply.
                        if(MTPreferencesManager.getInstance(getContext()).isCfIntentReapply()){
                            MTPreferencesManager.getInstance(getContext()).setPreferredLineTypeForReApply(PreferredLineType.CONSUMER_FINANCE.name());
                            new ReapplyManager(getActivity()).reapply();
                        } else
                            new ReapplyManager(getActivity()).reapply();
                    }
                }
            });
        } else {
            // The fallback leaves mRatingPaneHidden false, so the rating pane follows the
            // actionable's dismissal state.
            mTxtRejectedMessage.setText(R.string.post_aip_rejected);
            mBtnAction.setText(getString(R.string.view_reasons));
            mBtnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // InfoActivity receives a title and three parallel arrays of five entries
                    // each, holding the reason titles, details and icons. They are matched by
                    // index, so the three arrays must stay the same length.
                    startActivity(InfoActivity.createIntent(getContext(),
                            R.string.title_rejection_reasons,
                            new int[]{R.string.rejection_reasons_title_1, R.string.rejection_reasons_title_2,
                                    R.string.rejection_reasons_title_3, R.string.rejection_reasons_title_4, R.string.rejection_reasons_title_5},
                            new int[]{R.string.rejection_reasons_detail_1, R.string.rejection_reasons_detail_2,
                                    R.string.rejection_reasons_detail_3, R.string.rejection_reasons_detail_4, R.string.rejection_reasons_detail_5},
                            new int[]{R.drawable.ic_receipt_black_24dp, R.drawable.ic_event_busy_black_24dp,
                                    R.drawable.ic_account_balance_wallet_black_24dp, R.drawable.ic_account_balance_black_24dp,
                                    R.drawable.rupee}));
                }
            });
            ConfigurationManager.getInstance().getAppConfiguration();
            if (MTPreferencesManager.getInstance(getActivity()).getLockedResidence() == null)
                return;
            MTPreferencesManager.getInstance(getActivity()).getLockedResidence().getAddress();
        }
    }

    private void logEvent(String click_gold_loan) {
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(
                    "action", click_gold_loan);
            EventLogger.logEventNow("EVENT_GOLD_LOAN", eventJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After the base refresh, the rating pane is checked again, so a feedback actionable dismissed
     * elsewhere hides it here.
     */
    @Override
    public void onActionCenterRefresh() {
        super.onActionCenterRefresh();
        refreshRatingBarVisibility();
    }

    /**
     * The pane stays hidden once a branch hid it, and otherwise visible until the
     * "rejection_feedback" actionable has been dismissed.
     */
    private void refreshRatingBarVisibility() {
        mPaneRating.setVisibility(mRatingPaneHidden || ActionCenterUtils.isActionableDismissed("rejection_feedback") ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The base implementation runs first, and only then are the parent's pending animations
        // started.
        super.onViewCreated(view, savedInstanceState);
        PostAipBaseFragment postAipBaseFragment = getPostAipBaseFragment();
        if (postAipBaseFragment != null) {
            postAipBaseFragment.runPendingAnimations();
        }
    }


    /**
     * Handles loan-status notifications delivered through EventBus. It reads the stored status and
     * the last known loan response rather than the event's contents.
     */
    @Subscribe
    public void onEvent(LoanStatusChangeMessageTask.LoanStatusNotificationEvent loanStatusNotificationEvent) {

        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        LoanResponse response = MTApplication.getInstance().getPreferences().getLastKnownLoanResponse();
        boolean isAipReRouteRequired = false;
        // When the application state is null, isAipReRouteRequired stays false.
        if (response.getApplicationState() != null)
            isAipReRouteRequired = response.getApplicationState().isAipAddressRequired();

        // Any one of these conditions leaves the screen: an approved, success or rejected status,
        // bank statements not waived, customer interaction required, or an address required.
        if (LoanStatus.APPROVED.equals(loanStatus)
                || LoanStatus.SUCCESS.equals(loanStatus)
                || LoanStatus.REJECTED.equals(loanStatus)
                || !response.getBankStatementsWaived()
                || response.isCustomerInteractionReqd()
                || isAipReRouteRequired) {
            // The reroute dialog is closed before the screen leaves.
            mLoadingProgress.dismiss();
            stopPolling(getActivity());
            Intent loginIntent = ActivityTransitionManager.Login.getTransitionIntent(getActivity(), null);
            // NEW_TASK together with CLEAR_TASK makes the login activity the root of a fresh task,
            // so the back stack containing this screen is dropped.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginIntent);
        }
    }

     /**
      * Picks the polling to stop by the "MSG_TYPE_LOAN_STATUS_CHANGE" message type, with a null
      * payload.
      */
     private void stopPolling(Context mContext) {
         MessageModel pollingMessageModel = MessageModel.create("MSG_TYPE_LOAN_STATUS_CHANGE", null);
        MessageTask.stopPolling(mContext, pollingMessageModel);
    }


}
