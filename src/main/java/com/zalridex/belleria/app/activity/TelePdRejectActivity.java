package com.zalridex.belleria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.LoanStatus;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.common.ui.view.RatingLayout;
import com.zalridex.belleria.app.common.util.AppUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.msg.KycStatusChangeMessageTask;
import com.squareup.picasso.Callback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Feedback screen shown after a Tele PD rejection. Back is ignored until a rating has been
 * submitted.
 */
public class TelePdRejectActivity extends AppActivity {

    private static final String TAG = "TelePdRejectActivity";

    private TextView mTxtGreeting;
    private CircularImageView mImgProfile;
    private RatingLayout mRatingLayout;
    private Button mBtnProceed;

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, TelePdRejectActivity.class);
        return intent;
    }

    private void showPlayStoreRatingPromptDialog() {
        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(
                null,
                null,
                getString(R.string.okay),
                getString(R.string.later),
                0
        );

        alertDialogFragment.setCustomLayoutRes(R.layout.dialog_play_store_prompt);
        alertDialogFragment.setCancelListener(new InfoDialog.CancelListener() {
            @Override
            public void onCancel() {
                MTApplication.getInstance().getPreferences().setTelepdRejectDialogDismissed(true);
                AnalyticsEvents.logPlayStorePrompt(false);
                finish();
            }

            @Override
            public void onConfirm() {
                MTApplication.getInstance().getPreferences().setTelepdRejectDialogDismissed(true);
                AnalyticsEvents.logPlayStorePrompt(true);
                AppUtils.openPlayStore(TelePdRejectActivity.this);
                finish();
            }
        });

        alertDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    private void submitRating(UserFeedback userFeedback) {
        AnalyticsEvents.logUserFeedback(userFeedback);
        MTApplication.getInstance().getPreferences().setUserFeedback(userFeedback);
    }

    private View.OnClickListener mSubmitRatingOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            final UserFeedback userFeedback = new UserFeedback(
                    mRatingLayout.getRating(),
                    "Tele PD Reject");

            // The rating layout starts at 0 (see onCreate), so a value below 1 means no rating was
            // chosen.
            if (userFeedback.getRating() < 1) {
                UiUtils.showToastResource(TelePdRejectActivity.this, R.string.rating_empty);
                return;
            }

            // Feedback is logged and saved before the Play Store decision. Both prompt buttons
            // also mark the rating as submitted, so Back works afterwards.
            submitRating(userFeedback);

            if (userFeedback.shouldRedirectToPlayStore()) {
                showPlayStoreRatingPromptDialog();
            } else {
                MTApplication.getInstance().getPreferences().setTelepdRejectDialogDismissed(true);
                finish();
            }
        }
    };

    /**
     * Back does nothing until a rating has been submitted, keeping the user on this screen.
     */
    @Override
    public void onBackPressed() {
        if(MTApplication.getInstance().getPreferences().isTelepdRejectDialogDismissed())
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telepd_reject);
        // The stored customer must be non-null here. Its first name and image URL are read
        // straight away.
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        mTxtGreeting = (TextView) findViewById(R.id.txt_greeting);
        mTxtGreeting.setText(getString(R.string.telepd_greeting, customer.getFirstName()));

        mImgProfile = (CircularImageView) findViewById(R.id.img_customer_profile);
        ViewBinder.loadImageWithPlaceholder(
                this,
                customer.getImageUrl(),
                R.drawable.ic_account_circle_placeholder, mImgProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

        mRatingLayout = (RatingLayout) findViewById(R.id.rating_layout);
        mBtnProceed = (Button) findViewById(R.id.btn_proceed);
        mBtnProceed.setOnClickListener(mSubmitRatingOnClickListener);

        mRatingLayout.setRating(0);
    }

    /**
     * The event is only logged and does not change this screen.
     */
    @Subscribe
    public void onEvent(KycStatusChangeMessageTask.BankerApprovalStatusNotificationEvent message) {
        LoanStatus loanStatus = MTApplication.getInstance().getPreferences().getLoanStatus();
        Log.i(TAG, "[onEvent] Received loan response : " + loanStatus);
    }

    /**
     * Pairs with the register in onResume so events arrive only while the screen is in the
     * foreground. The two calls must stay balanced.
     */
    @Override
    protected void onPause() {

        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {

        super.onResume();
        EventBus.getDefault().register(this);
    }
}
