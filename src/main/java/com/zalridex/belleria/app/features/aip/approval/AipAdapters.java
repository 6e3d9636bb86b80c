/*
 * Builds the item views of the approval-details screen, one view type per nested adapter. Each
 * adapter extends AipUiItemViewAdapter, returns its layout from getLayoutId, and in onViewCreated
 * finds its views and fills them from AipUiItemConfig parameters and app-wide singletons:
 * CreditLineManager, the preferences from MTApplication, and ConfigurationManager. The two ring
 * adapters do their work in onStart. They queue a 0-to-100 ring animation, show the credit amount
 * counting up as progress comes in, and call complete() when the ring finishes. Click handlers
 * cast the context to ApprovedDetailsPageActivity and pass an action name and code to its doAction
 * method.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.media.model.MediaViewConfig;
import com.zalridex.common.framework.media.view.MediaView;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.aip.ApprovedDetailsPageActivity;
import com.zalridex.belleria.app.features.postaip.view.ChannelPartnerDetailView;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.AipUiItemConfig;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductOffering;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.base.model.LoanStatus;
import com.zalridex.belleria.app.libs.base.model.qual.LoanResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.widget.MTRingView;
import com.zalridex.belleria.app.view.widget.RingView;
import com.squareup.picasso.Callback;

/**
 * Holds no state of its own. Each nested class is a separate, self-contained item adapter.
 */
public class AipAdapters {

    /**
     * Shows the bank logo, the customer photo and the sanctioned limit of the active credit line
     * on an animated ring. After the ring finishes it can reveal a limit-increase pane.
     */
    public static class ApprovedDetailsAdapter extends AipUiItemViewAdapter {

        /**
         * Passed to runPendingAnimations as the delay before the queued ring animation starts.
         */
        private static final int RING_ANIMATION_START_DELAY = 500;

        /**
         * Set from the sanctioned limit in onViewCreated. It is the end value the amount text
         * counts up to as the ring fills.
         */
        private double mApprovedAmount;

        private ImageView mImgBank;
        private ImageView mImgProfile;
        private TextView mTxtApprovedAmount;
        private MTRingView mRingView;
        private TextView mTxtLimitIncreaseTitle;
        private TextView mTxtLimitIncreaseDesc;
        private ImageView mImgLimitIncrease;

        /**
         * Starts in whatever state the layout gives it. It is only shown or hidden once
         * bindLimitIncrease runs after the ring animation.
         */
        private View mPaneLimitIncrease;

        /**
         * Queued on the ring rather than run at once. It checks mRingView again because it runs
         * after a delay.
         */
        private Runnable mDefaultAnimation = new Runnable() {
            @Override
            public void run() {
                if (mRingView != null) {
                    mRingView.animateFromValueToValue(0, 100);
                }
            }
        };

        /**
         * Turns ring progress, from 0 to 100, into the amount text, so the number and the ring
         * move together.
         */
        private RingView.ProgressAnimationListener mRingAnimationListener = new RingView.ProgressAnimationListener() {
            @Override
            public void onAnimationProgress(int progress) {
                // Progress 0 is skipped, so the text keeps its layout value until the ring has
                // actually moved.
                if (progress > 0) {
                    float percentageComplete = progress / 100f;
                    // With an approved amount of 200000 and progress 25, the fraction is 0.25 and
                    // the rounded amount is 50000, which is then formatted with the currency
                    // symbol.
                    long withdrawnAmount = Math.round(mApprovedAmount * percentageComplete);
                    String formattedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(withdrawnAmount);
                    mTxtApprovedAmount.setText(formattedAmount);
                }
            }

            @Override
            public void onAnimationComplete() {
                // The limit-increase pane is bound before complete() is called, so the pane's
                // state is settled by the time the item reports completion.
                bindLimitIncrease(getConfig());
                ApprovedDetailsAdapter.this.complete();
            }
        };

        /**
         * Without a ring view there is nothing to animate. The failure is recorded in Crashlytics
         * instead of throwing, so complete() is never reached on this path.
         */
        private void animateApprovedAmount() {
            if (mRingView == null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Error animating Credit Limit"));
                return;
            }

            mRingView.addPendingAnimation(mDefaultAnimation);
            mRingView.runPendingAnimations(RING_ANIMATION_START_DELAY);
        }

        /**
         * Decides from stored loan data whether to offer a limit increase. If it does, it fills
         * the pane from config parameters. A null config leaves the pane untouched.
         */
        private void bindLimitIncrease(AipUiItemConfig config) {
            if (config == null) {
                return;
            }

            MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();

            LoanResponse loanResponse = preferencesManager.getLastKnownLoanResponse();
            LoanStatus loanStatus = preferencesManager.getLoanStatus();
            boolean loanApplicationInitiated = preferencesManager.getLoanApplicationInitiated();

            // Stays 0.0 when there is no stored loan response. That value is only read on the
            // branch that needs a response, so it never reaches the screen.
            double expectedMaximumLimit = 0.0;

            boolean showLimitIncrease;

            if (loanResponse != null) {
                boolean bankStatementsWaived = loanResponse.getBankStatementsWaived();
                boolean bankStatementsOptional = loanResponse.getBankStatementsOptional();
                // Both flags must be true. A waived but not optional statement, or the reverse,
                // hides the offer.
                showLimitIncrease = bankStatementsWaived && bankStatementsOptional;
                expectedMaximumLimit = loanResponse.getExpectedMaximumLoanAmount();
            } else {
                showLimitIncrease = false;
            }

            // The pane is shown only when no loan status is stored, the flags above allow it, and
            // no loan application has been started. Every other case falls to GONE.
            if (loanStatus == null && showLimitIncrease && !loanApplicationInitiated) {

                mPaneLimitIncrease.setVisibility(View.VISIBLE);

                String limitIncreaseImageUrl = config.getParamValue("limitIncreaseImageUrl");
                String limitIncreaseTitle = config.getParamValue("limitIncreaseTitle");
                String limitIncreaseDesc = config.getParamValue("limitIncreaseDesc");

                // The expected maximum is rounded and appended in bold. For example, a description
                // "Upload statements for up to" with 150000.4 becomes that text followed by "
                // <b>", the formatted 150000, and "</b>", which Html.fromHtml then renders.
                limitIncreaseDesc += " <b>" + StringUtils.getFormattedIndianCurrencyWithSymbol(Math.round(expectedMaximumLimit)) + "</b>";

                ViewBinder.bindData(getContext(), limitIncreaseImageUrl, R.drawable.ic_mt_logo_grey, mImgLimitIncrease, null);
                mTxtLimitIncreaseTitle.setText(Html.fromHtml(limitIncreaseTitle));
                mTxtLimitIncreaseDesc.setText(Html.fromHtml(limitIncreaseDesc));

                final String actionCode = config.getParamValue("limitIncreaseActionCode");
                // Requires the adapter's context to be an ApprovedDetailsPageActivity. Any other
                // host makes this cast throw ClassCastException.
                final ApprovedDetailsPageActivity activity = (ApprovedDetailsPageActivity) getContext();
                mPaneLimitIncrease.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the configured action code through so the activity can decide
                        // what the increase flow does.
                        activity.doAction("ACTION_INCREASE_LIMIT", actionCode, null);
                    }
                });

            } else {

                mPaneLimitIncrease.setVisibility(View.GONE);
            }

        }

        @Override
        public void onStart() {
            // Animation starts here and not in onViewCreated, so it relies on the ring view and
            // listener already having been wired there.
            animateApprovedAmount();
        }

        @Override
        public void onViewCreated(Context context, View rootView, AipUiItemConfig config) {
            // Uses the sanctioned limit, while the consumer-finance variant below uses the
            // approved limit.
            mApprovedAmount = CreditLineManager.getInstance().getActiveCreditLine().getLimit().getSanctioned();

            mImgBank = (ImageView) rootView.findViewById(R.id.img_aip_bank_logo);
            String bankImageUrl = config.getParamValue("imageUrl");
            // The drawable is the placeholder and fallback for the bank logo. Both load callbacks
            // are deliberately empty.
            ViewBinder.bindData(context, bankImageUrl, R.drawable.ic_mt_logo_grey, mImgBank, new Callback() {
                @Override
                public void onSuccess() {
                    //NOOP
                }

                @Override
                public void onError(Exception e) {
                    //NOOP
                }
            });

            mImgProfile = (ImageView) rootView.findViewById(R.id.img_aip_profile);
            // The profile photo URL comes from the customer object stored in preferences. The
            // drawable is the fallback image.
            String profileUrl = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();
            ViewBinder.bindData(context, profileUrl, R.drawable.user_image, mImgProfile, new Callback() {
                @Override
                public void onSuccess() {
                    //NOOP
                }

                @Override
                public void onError(Exception e) {
                    //NOOP
                }
            });

            mTxtApprovedAmount = (TextView) rootView.findViewById(R.id.txt_aip_approved_amount);

            mRingView = (MTRingView) rootView.findViewById(R.id.ring_aip);
            mRingView.setStrokeWidth(getContext().getResources().getDimension(R.dimen.aip_ring_stroke_width));
            // Registering the listener here connects ring progress to mTxtApprovedAmount and its
            // completion to bindLimitIncrease and complete().
            mRingView.setAnimationListener(mRingAnimationListener);

            mImgLimitIncrease = (ImageView) rootView.findViewById(R.id.img_limit_increase_icon);
            mTxtLimitIncreaseTitle = (TextView) rootView.findViewById(R.id.txt_limit_increase_title);
            mTxtLimitIncreaseDesc = (TextView) rootView.findViewById(R.id.txt_limit_increase_desc);
            // All limit-increase views are looked up here because bindLimitIncrease runs later,
            // from the animation callback.
            mPaneLimitIncrease = rootView.findViewById(R.id.pane_limit_increase);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_aip_approval_details;
        }
    }


    /**
     * Shows one text from the "message" parameter. It has no start behaviour.
     */
    public static class DetailTextAdapter extends AipUiItemViewAdapter {

        private TextView mTxtDetail;

        @Override
        public void onViewCreated(Context context, View rootView, AipUiItemConfig config) {
            mTxtDetail = (TextView) rootView.findViewById(R.id.txt_aip_detail);
            String detailText = config.getParamValue("message");

            ViewBinder.bindData(detailText, mTxtDetail, true);
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_aip_detail_text;
        }

        @Override
        public void onStart() {
        }
    }

    /**
     * Shows the "message" parameter as a chat bubble, interpreting it as HTML so markup in the
     * config is rendered.
     */
    public static class ChatMessageAdapter extends AipUiItemViewAdapter {

        private TextView mTxtMessage;

        @Override
        public void onViewCreated(Context context, View rootView, AipUiItemConfig config) {
            mTxtMessage = (TextView) rootView.findViewById(R.id.txt_message);

            String message = config.getParamValue("message");
            mTxtMessage.setText(Html.fromHtml(message));
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_aip_chat_message;
        }

        @Override
        public void onStart() {
        }
    }

    /**
     * Consumer-finance version of the approval card. It counts up to the approved rather than the
     * sanctioned limit, adds a title from config, and has no limit-increase pane.
     */
    public static class CFApprovedDetailsAdapter extends AipUiItemViewAdapter {

        private static final int RING_ANIMATION_START_DELAY = 500;

        private double mApprovedAmount;

        private ImageView mImgBank;
        private ImageView mImgProfile;
        private TextView mTxtApprovedAmount;
        private MTRingView mRingView;
        private TextView mTxtTitle;

        private Runnable mDefaultAnimation = new Runnable() {
            @Override
            public void run() {
                if (mRingView != null) {
                    mRingView.animateFromValueToValue(0, 100);
                }
            }
        };

        /**
         * Same progress-to-amount scaling as the other ring adapter. For example, 100000 at
         * progress 50 shows 50000.
         */
        private RingView.ProgressAnimationListener mRingAnimationListener = new RingView.ProgressAnimationListener() {
            @Override
            public void onAnimationProgress(int progress) {
                if (progress > 0) {
                    float percentageComplete = progress / 100f;
                    long withdrawnAmount = Math.round(mApprovedAmount * percentageComplete);
                    String formattedAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(withdrawnAmount);
                    mTxtApprovedAmount.setText(formattedAmount);
                }
            }

            @Override
            public void onAnimationComplete() {
                // Reports completion as soon as the ring finishes, because no extra pane needs
                // binding here.
                CFApprovedDetailsAdapter.this.complete();
            }
        };

        @Override
        public int getLayoutId() {
            return R.layout.item_aip_approval_details_cf;
        }

        /**
         * A missing ring is logged to Crashlytics and the animation is skipped, so this item does
         * not reach complete() through the listener.
         */
        private void animateApprovedAmount() {
            if (mRingView == null) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("Error animating Credit Limit"));
                return;
            }

            mRingView.addPendingAnimation(mDefaultAnimation);
            mRingView.runPendingAnimations(RING_ANIMATION_START_DELAY);
        }

        @Override
        public void onStart() {
            animateApprovedAmount();
        }

        @Override
        public void onViewCreated(Context context, View rootView, AipUiItemConfig config) {
            // Reads the approved limit of the active credit line, the value
            // CFProductDetailsAdapter also compares against its threshold.
            mApprovedAmount = CreditLineManager.getInstance().getActiveCreditLine().getLimit().getApproved();

            mTxtTitle = (TextView) rootView.findViewById(R.id.txt_aip_approved_title_cf);

            String title = config.getParamValue("message");
            // The title comes from the "message" parameter, the same key the text adapters use.
            ViewBinder.bindData(title, mTxtTitle, true);

            mImgBank = (ImageView) rootView.findViewById(R.id.img_aip_bank_logo);
            String bankImageUrl = config.getParamValue("imageUrl");
            ViewBinder.bindData(context, bankImageUrl, R.drawable.ic_mt_logo_grey, mImgBank, new Callback() {
                @Override
                public void onSuccess() {
                    //NOOP
                }

                @Override
                public void onError(Exception e) {
                    //NOOP
                }
            });

            mImgProfile = (ImageView) rootView.findViewById(R.id.img_aip_profile);
            String profileUrl = MTApplication.getInstance().getPreferences().getCustomer().getImageUrl();
            ViewBinder.bindData(context, profileUrl, R.drawable.user_image, mImgProfile, new Callback() {
                @Override
                public void onSuccess() {
                    //NOOP
                }

                @Override
                public void onError(Exception e) {
                    //NOOP
                }
            });

            mTxtApprovedAmount = (TextView) rootView.findViewById(R.id.txt_aip_approved_amount);

            mRingView = (MTRingView) rootView.findViewById(R.id.ring_aip);
            mRingView.setStrokeWidth(getContext().getResources().getDimension(R.dimen.aip_ring_stroke_width));
            // Wiring the listener here lets onStart's animation drive the amount text and
            // completion.
            mRingView.setAnimationListener(mRingAnimationListener);
        }
    }

    /**
     * Shows one benefit row made of an icon, a title and a description, all from config. Tapping
     * anywhere on the row starts an action on the host activity.
     */
    public static class AipBenefit extends AipUiItemViewAdapter {

        private TextView mTxtTitle;
        private TextView mTxtDescription;
        private ImageView mImgIcon;


        @Override
        public void onStart() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_aip_benefit;
        }

        @Override
        public void onViewCreated(Context context, View rootView, AipUiItemConfig config) {
            mImgIcon = (ImageView) rootView.findViewById(R.id.img_icon);
            mTxtTitle = (TextView) rootView.findViewById(R.id.txt_title);
            mTxtDescription = (TextView) rootView.findViewById(R.id.txt_description);

            String title = config.getParamValue("title");
            String description = config.getParamValue("description");
            String imageUrl = config.getParamValue("imageUrl");

            // The drawable is shown while the icon loads and when it fails. No load callback is
            // passed.
            ViewBinder.bindData(context, imageUrl, R.drawable.ic_mt_logo_grey, mImgIcon, null);

            final String actionCode = config.getParamValue("actionCode");

            mTxtTitle.setText(Html.fromHtml(title));
            mTxtDescription.setText(Html.fromHtml(description));

            // The host must be an ApprovedDetailsPageActivity, or this cast throws.
            final ApprovedDetailsPageActivity approvedDetailsPageActivity = (ApprovedDetailsPageActivity) context;
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The comparison ignores case, so "CHECK_INTEREST_RATE" also opens the
                    // interest-rate action with no code. Any other code is passed on as a
                    // product-offering action.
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
     * Shows a media card whose title, description and media are looked up in the configured media
     * list by group and id, not taken from the item config directly.
     */
    public static class MediaCardAdapter extends AipUiItemViewAdapter {

        private TextView mTxtTitle;
        private TextView mTxtDescription;
        private MediaView mMediaView;

        private LinearLayout mPaneContent;
        private FrameLayout mContentView;

        @Override
        public void onStart() {

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_aip_media;
        }

        @Override
        public void onViewCreated(Context context, View rootView, AipUiItemConfig config) {
            mTxtTitle = (TextView) rootView.findViewById(R.id.txt_aip_media_title);
            mTxtDescription = (TextView) rootView.findViewById(R.id.txt_aip_media_description);
            mMediaView = (MediaView) rootView.findViewById(R.id.media_aip);

            mPaneContent = (LinearLayout) rootView.findViewById(R.id.pane_content_itemview);
            mContentView = (FrameLayout) rootView.findViewById(R.id.card_aip);

            String mediaId = config.getParamValue("mediaId");
            String mediaGroup = config.getParamValue("mediaGroup");

            // mediaGroup and mediaId select one entry from the media list configuration.
            MediaViewConfig mediaViewConfig = ConfigurationManager.getInstance().getMediaListConfig().getMediaViewConfig(mediaGroup, mediaId);

            // If no entry matches, the views keep their layout defaults and the card gets no click
            // listener.
            if (mediaViewConfig != null) {

                mTxtTitle.setText(Html.fromHtml(mediaViewConfig.getTitle()));
                mTxtDescription.setText(Html.fromHtml(mediaViewConfig.getDescription()));
                mMediaView.setMediaViewConfig(mediaViewConfig);
                // Each media launch from this card is reported to analytics with the launched
                // entry's config.
                mMediaView.setMediaViewListener(new MediaView.MediaViewListener() {

                    @Override
                    public void onMediaActivityLaunched(MediaViewConfig config) {
                        AnalyticsManager.trackMediaLaunched(config);
                    }
                });

                // Tapping anywhere on the card behaves like tapping the media view itself.
                rootView.setOnClickListener(mMediaView.getDefaultClickListener());
            }
        }
    }

    /**
     * Lists the consumer-finance channel partners in separate online and offline sections. Each
     * entry opens that partner's approved details when tapped.
     */
    public static class CFProductDetailsAdapter extends AipUiItemViewAdapter {

        private LinearLayout mPaneOnline;
        private TextView mOnlineDescription;
        private LinearLayout mPaneOnlineChannelPartners;

        private LinearLayout mPaneOffline;
        private TextView mOfflineDescription;
        private LinearLayout mPaneOfflineChannelPartners;

        @Override
        public void onStart() {

        }

        @Override
        public void onViewCreated(final Context context, View rootView, AipUiItemConfig config) {

            mPaneOnline = (LinearLayout) rootView.findViewById(R.id.pane_cf_online);
            mOnlineDescription = (TextView) rootView.findViewById(R.id.tv_cf_online_description);
            mPaneOnlineChannelPartners = (LinearLayout) rootView.findViewById(R.id.pane_cf_online_channel_partners);

            mPaneOffline = (LinearLayout) rootView.findViewById(R.id.pane_cf_offline);
            mOfflineDescription = (TextView) rootView.findViewById(R.id.tv_cf_offline_description);
            mPaneOfflineChannelPartners = (LinearLayout) rootView.findViewById(R.id.pane_cf_offline_channel_partners);

            // Nothing is populated for other credit lines, so both sections keep their layout
            // state.
            if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
                double approvedCfLimit = 0.0;
                final double sanctionedCfLimit;
                final ApprovedDetailsPageActivity approvedDetailsPageActivity = (ApprovedDetailsPageActivity) context;

                // The CONSUMER_FINANCE offering is looked up once and used to map each partner to
                // its product channel in both loops.
                ProductOffering productOffering = ConfigurationManager.getInstance().getPartnerBankConfiguration().getProductOfferingForCode("CONSUMER_FINANCE");

                //Populate the online channel partner list
                for (ChannelPartner channelPartner : CreditLineManager.getInstance().getOnlineChannelPartners()) {
                    // Each online partner is turned into a row for the channel that the offering
                    // maps it to.
                    final ProductChannel productChannel = productOffering.getProductChannel(channelPartner.getChannelPartner());
                    ChannelPartnerDetailView partnerDetailView = new ChannelPartnerDetailView(getContext(), productChannel, true);

                    partnerDetailView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The channel code tells the activity which partner's approved details
                            // to open.
                            approvedDetailsPageActivity.doAction("ACTION_VIEW_APPROVED_DETAILS", productChannel.getCode(), null);
                        }
                    });

                    // Keeps the largest sanctioned limit seen among the online partners.
                    if (approvedCfLimit < channelPartner.getLimit().getSanctioned()) {
                        approvedCfLimit = channelPartner.getLimit().getSanctioned();
                    }
                    mPaneOnlineChannelPartners.addView(partnerDetailView);
                }
                // The active line's approved limit decides whether both section descriptions are
                // shown.
                sanctionedCfLimit = CreditLineManager.getInstance().getActiveCreditLine().getLimit().getApproved();
                // Strictly above 30000 shows both texts. For example, 45000 shows them, while
                // exactly 30000 hides both.
                if (sanctionedCfLimit > 30000) {
                    mOnlineDescription.setText(Html.fromHtml(approvedDetailsPageActivity.getString(R.string.cf_online_description)));
                    mOfflineDescription.setText(Html.fromHtml(approvedDetailsPageActivity.getString(R.string.cf_offline_description)));
                }else {
                    mOnlineDescription.setVisibility(View.GONE);
                    mOfflineDescription.setVisibility(View.GONE);
                }


                //hide online partner list if no online partner is available
                if (mPaneOnlineChannelPartners.getChildCount() == 0) {
                    // An empty list hides the whole online section. Otherwise the last row's
                    // divider is hidden; with one row that is index 0, with five it is index 4.
                    mPaneOnline.setVisibility(View.GONE);
                } else if (mPaneOnlineChannelPartners.getChildCount() == 1) {
                    ((ChannelPartnerDetailView) mPaneOnlineChannelPartners.getChildAt(0)).setDividerVisibility(View.GONE);
                } else {
                    ((ChannelPartnerDetailView) mPaneOnlineChannelPartners.getChildAt(mPaneOnlineChannelPartners.getChildCount() - 1)).setDividerVisibility(View.GONE);
                }


                //Populate Offline partner list only if partner exist
                if (!CreditLineManager.getInstance().getOfflineActiveChannelPartners().isEmpty()) {
                    // Offline rows are built the same way as online ones. The section only keeps
                    // its remaining rows if at least one active offline partner exists.
                    for (ChannelPartner channelPartner : CreditLineManager.getInstance().getOfflineActiveChannelPartners()) {
                        final ProductChannel productChannel = productOffering.getProductChannel(channelPartner.getChannelPartner());
                        ChannelPartnerDetailView partnerDetailView = new ChannelPartnerDetailView(getContext(), productChannel, true);
                        partnerDetailView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                approvedDetailsPageActivity.doAction("ACTION_VIEW_APPROVED_DETAILS", productChannel.getCode(), null);
                            }
                        });
                        mPaneOfflineChannelPartners.addView(partnerDetailView);
                    }
                    //Hide Offline Partner list if no partner is available
                    if (mPaneOfflineChannelPartners.getChildCount() == 0) {
                        mPaneOffline.setVisibility(View.GONE);
                    } else if (mPaneOfflineChannelPartners.getChildCount() == 1) {
                        ((ChannelPartnerDetailView) mPaneOfflineChannelPartners.getChildAt(0)).setDividerVisibility(View.GONE);
                    } else {
                        ((ChannelPartnerDetailView) mPaneOfflineChannelPartners.getChildAt(mPaneOfflineChannelPartners.getChildCount() - 1)).setDividerVisibility(View.GONE);
                    }
                } else {
                    // No active offline partners hides the whole offline section.
                    mPaneOffline.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_aip_product_details_cf;
        }
    }
}
