/*
 * Four concrete item adapters, each inflating its own layout and filling its views from string
 * parameters read off the AipUiItemConfig during onViewCreated. Three of them do all their work at
 * view creation and leave onStart empty. ApprovedDetailsAdapter instead starts a ring animation in
 * onStart; its progress callbacks count the approved amount up from zero, and its completion
 * callback reveals the limit-increase pane and calls complete(). Taps on a benefit item or on the
 * limit-increase pane cast the context to ApprovedDetailsPageActivity and hand an action name and
 * code to its doAction.
 */
package com.zalridex.belleria.app.presentation.model.adapter.aip;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.LoanResponse;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.business.model.config.AipUiItemConfig;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.common.ui.view.MTRingView;
import com.zalridex.belleria.app.common.ui.view.base.RingProgressView;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.squareup.picasso.Callback;

public class AipAdapters {

    /**
     * Shows the single "message" parameter, parsed as HTML so that inline tags in the config are
     * rendered rather than shown as text.
     */
    public static class ChatMessageAdapter extends AipUiItemViewAdapter {

        private TextView mTxtMessage;

        @Override
        protected int getLayoutId() {
            return R.layout.item_aip_chat_message;
        }

        @Override
        protected void onStart() {

        }

        @Override
        protected void onViewCreated(Context context, View view, AipUiItemConfig config) {
            mTxtMessage = (TextView) view.findViewById(R.id.txt_message);
            String message = config.getParamValue("message");
            mTxtMessage.setText(Html.fromHtml(message));
        }
    }

    public static class ApprovedDetailsAdapter extends AipUiItemViewAdapter {

        /**
         * Delay handed to runPendingAnimations, so the queued ring animation starts this long
         * after onStart.
         */
        private static final int RING_ANIMATION_START_DELAY = 500;

        private ImageView mImgBank;
        private ImageView mImgProfile;
        private TextView mTxtApprovedAmount;
        private MTRingView mRingView;

        private ImageView mImgLimitIncrease;
        private TextView mTxtLimitIncreaseTitle;
        private TextView mTxtLimitIncreaseDesc;
        private View mPaneLimitIncrease;

        /**
         * Read from the stored loan response in onViewCreated; if there is no response it stays 0,
         * and every animation frame then shows a formatted zero.
         */
        private double mApprovedAmount;

        /**
         * Animates the ring from 0 to 100, which is the range the progress listener divides by;
         * the null check matters because the runnable is queued and only runs after the start
         * delay.
         */
        private Runnable mDefaultAnimation = new Runnable() {
            @Override
            public void run() {
                if (mRingView != null) {
                    mRingView.animateProgress(0, 100);
                }
            }
        };

        private RingProgressView.AnimationProgressListener mRingAnimationListener = new RingProgressView.AnimationProgressListener() {
            @Override
            public void onAnimationProgress(int progress) {
                // At progress 0 the text keeps its layout value. Example: an amount of 250000 at
                // progress 40 gives a factor of 0.4, rounds to 100000, and shows
                // formatRupees(100000); at 100 the full amount is shown.
                if (progress > 0) {
                    float progressFactor = progress / 100.0f;
                    long descreteAmount = Math.round(mApprovedAmount * progressFactor);
                    String amountText = TextFormatUtils.formatRupees(descreteAmount);
                    mTxtApprovedAmount.setText(amountText);
                }
            }

            @Override
            public void onAnimationComplete() {
                // The pane is bound only once the count-up finishes, and complete() then tells the
                // listener this item is done; complete() still runs even when bindLimitIncrease
                // returns early on a null config.
                bindLimitIncrease(getConfig());
                complete();
            }
        };

        @Override
        protected int getLayoutId() {
            return R.layout.item_aip_approval_details;
        }

        @Override
        protected void onViewCreated(Context context, View view, AipUiItemConfig config) {
            // The amount is captured before the ring starts so the listener has it on the first
            // frame.
            LoanResponse loanResponse = MTApplication.getInstance().getPreferences().getLoanResponse();
            if (loanResponse != null) {
                mApprovedAmount = loanResponse.getLoanAmount();
            }

            mImgBank = (ImageView) view.findViewById(R.id.img_aip_bank_logo);
            String imageUrl = config.getParamValue("imageUrl");
            // Both load callbacks are empty, so success or failure of the bank logo load has no
            // effect beyond what ViewBinder does with the placeholder.
            ViewBinder.loadImageWithPlaceholder(context, imageUrl, R.drawable.ic_mt_logo_grey, mImgBank, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });

            mImgProfile = (ImageView) view.findViewById(R.id.img_aip_profile);
            String profileImageUrl = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();
            ViewBinder.loadImageWithPlaceholder(context, profileImageUrl, R.drawable.user_image, mImgProfile, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {

                }
            });

            mTxtApprovedAmount = (TextView) view.findViewById(R.id.txt_aip_approved_amount);

            mRingView = (MTRingView) view.findViewById(R.id.ring_aip);
            // getContext() here is the same context passed in, because setConfig stores it before
            // inflating.
            mRingView.setStrokeWidth(getContext().getResources().getDimension(R.dimen.aip_ring_stroke_width));
            // Registered at view creation so the animation started later in onStart reports its
            // progress and completion here.
            mRingView.setAnimationListener(mRingAnimationListener);

            mImgLimitIncrease = (ImageView) view.findViewById(R.id.img_limit_increase_icon);
            mTxtLimitIncreaseTitle = (TextView) view.findViewById(R.id.txt_limit_increase_title);
            mTxtLimitIncreaseDesc = (TextView) view.findViewById(R.id.txt_limit_increase_desc);
            // The pane is only looked up here; its visibility is decided in bindLimitIncrease
            // after the animation.
            mPaneLimitIncrease = view.findViewById(R.id.pane_limit_increase);

        }

        @Override
        protected void onStart() {
            animateApprovedAmount();
        }

        /**
         * Shows the limit-increase pane only for a customer with no loan status, both
         * bank-statement flags set and no application started; in every other case the pane is
         * hidden.
         */
        private void bindLimitIncrease(AipUiItemConfig config) {
            if (config == null) {
                return;
            }

            MTPreferencesManager preferences = MTApplication.getInstance().getPreferences();
            LoanResponse loanResponse = preferences.getLoanResponse();
            LoanStatus loanStatus = preferences.getLoanStatus();
            boolean isLoanInitiated = preferences.isLoanApplicationInitiated();

            // Defaults apply when there is no loan response, and with both flags false the
            // condition below fails, so the pane is hidden.
            boolean contSuffLimitIfBankPartGranted = false;
            boolean restrictedFieldEnablingForAAOne = false;
            double expectedMaximumLoanAmount = 0d;
            if (loanResponse != null) {
                contSuffLimitIfBankPartGranted = loanResponse.getBankStatementsWaived();
                restrictedFieldEnablingForAAOne = loanResponse.getBankStatementsOptional();
                expectedMaximumLoanAmount = loanResponse.getExpectedMaximumLoanAmount();
            }

            if (loanStatus == null && contSuffLimitIfBankPartGranted && restrictedFieldEnablingForAAOne && !isLoanInitiated) {

                mPaneLimitIncrease.setVisibility(View.VISIBLE);

                String imageUrl = config.getParamValue("limitIncreaseImageUrl");
                String title = config.getParamValue("limitIncreaseTitle");
                // The description gets the rounded expected maximum appended in bold; for example,
                // 500000.4 rounds to 500000 and is formatted inside <b> tags before Html.fromHtml
                // parses the whole string.
                String desc = config.getParamValue("limitIncreaseDesc") + " <b>" + TextFormatUtils.formatRupees(Math.round(expectedMaximumLoanAmount)) + "</b>";
                ViewBinder.loadImageWithPlaceholder(getContext(), imageUrl, R.drawable.ic_mt_logo_grey, mImgLimitIncrease, null);

                mTxtLimitIncreaseTitle.setText(Html.fromHtml(title));
                mTxtLimitIncreaseDesc.setText(Html.fromHtml(desc));

                final String actionCode = config.getParamValue("limitIncreaseActionCode");

                // The cast requires this adapter to be created with an ApprovedDetailsPageActivity
                // as its context; any other context throws ClassCastException here.
                final ApprovedDetailsPageActivity approvedDetailsPageActivity = (ApprovedDetailsPageActivity) getContext();
                mPaneLimitIncrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        approvedDetailsPageActivity.doAction("ACTION_INCREASE_LIMIT", actionCode, null);
                    }
                });

            } else {
                mPaneLimitIncrease.setVisibility(View.GONE);
            }
        }

        /**
         * If the view was never inflated, the ring is missing, so the error is logged and no
         * animation runs; complete() is then not reached through the animation listener.
         */
        private void animateApprovedAmount() {
            if (mRingView == null) {
                Crashlytics.logException(new Exception("Error animating Credit Limit"));
                return;
            }
            // The animation is queued on the ring view and then run after the start delay rather
            // than started directly.
            mRingView.addPendingAnimation(mDefaultAnimation);
            mRingView.runPendingAnimations(RING_ANIMATION_START_DELAY);
        }
    }

    /**
     * Benefit card whose whole item view is tappable and routes its configured action code to the
     * hosting activity.
     */
    public static class AipBenefit extends AipUiItemViewAdapter {

        private ImageView mImgIcon;
        private TextView mTxtTitle;
        private TextView mTxtDescription;

        @Override
        protected int getLayoutId() {
            return R.layout.item_aip_benefit;
        }

        @Override
        protected void onStart() {

        }

        @Override
        protected void onViewCreated(Context context, final View view, AipUiItemConfig config) {
            mImgIcon = (ImageView) view.findViewById(R.id.img_icon);
            mTxtTitle = (TextView) view.findViewById(R.id.txt_title);
            mTxtDescription = (TextView) view.findViewById(R.id.txt_description);

            String title = config.getParamValue("title");
            String description = config.getParamValue("description");
            String imageUrl = config.getParamValue("imageUrl");

            ViewBinder.loadImageWithPlaceholder(context, imageUrl, R.drawable.ic_mt_logo_grey, mImgIcon, null);

            final String actionCode = config.getParamValue("actionCode");

            mTxtTitle.setText(Html.fromHtml(title));
            mTxtDescription.setText(Html.fromHtml(description));

            final ApprovedDetailsPageActivity approvedDetailsPageActivity = (ApprovedDetailsPageActivity) context;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The code "check_interest_rate", in any letter case, opens the interest-rate
                    // action with no code; any other code is passed through as a product-offering
                    // action.
                    if (actionCode.equalsIgnoreCase("check_interest_rate")) {
                        approvedDetailsPageActivity.doAction("ACTION_CHECK_INTEREST_RATE", null, null);
                    } else {
                        approvedDetailsPageActivity.doAction("ACTION_PRODUCT_OFFERING", actionCode, null);
                    }
                }
            });
        }

    }

    /**
     * Media card built from a media config looked up by group and id; when the lookup finds
     * nothing, the layout's views are left as they are and no click handler is attached.
     */
    public static class MediaCardAdapter extends AipUiItemViewAdapter {

        private TextView mTxtTitle;
        private TextView mTxtDescription;

        private MediaView mMediaView;

        @Override
        protected int getLayoutId() {
            return R.layout.item_aip_media;
        }

        @Override
        protected void onStart() {

        }

        @Override
        protected void onViewCreated(Context context, View view, AipUiItemConfig config) {
            mTxtTitle = (TextView) view.findViewById(R.id.txt_aip_media_title);
            mTxtDescription = (TextView) view.findViewById(R.id.txt_aip_media_description);
            mMediaView = (MediaView) view.findViewById(R.id.media_aip);

            String mediaId = config.getParamValue("mediaId");
            String mediaGroup = config.getParamValue("mediaGroup");

            MediaViewConfig mediaViewConfig = MTApplication.getInstance().getMediaListConfig().getMediaViewConfig(mediaGroup, mediaId);
            if (mediaViewConfig != null) {
                mTxtTitle.setText(Html.fromHtml(mediaViewConfig.getTitle()));
                mTxtDescription.setText(Html.fromHtml(mediaViewConfig.getDescription()));

                mMediaView.setMediaViewConfig(mediaViewConfig);
                // Logs an analytics event each time the media view launches its media activity.
                mMediaView.setMediaViewListener(new MediaView.MediaViewListener() {
                    @Override
                    public void onMediaActivityLaunched(MediaViewConfig mediaViewConfig) {
                        AnalyticsEvents.logMediaLaunched(mediaViewConfig);
                    }
                });

                // Tapping anywhere on the card behaves like tapping the media view itself.
                view.setOnClickListener(mMediaView.getDefaultClickListener());
            }

        }

    }
}
