/*
 * Shows a screen after a Tele PD rejection that greets the saved customer by first name, shows
 * their profile picture and asks for a star rating. Pressing proceed refuses a rating below one.
 * Otherwise it records the feedback and then either shows a Play Store prompt or sets the
 * dismissed flag and closes. The dismissed flag is kept in preferences, and every path that
 * finishes sets it first. Back only closes the screen once that flag is set.
 */
package com.zalridex.belleria.app.features.qual.telepd;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.UserFeedback;
import com.zalridex.belleria.app.notifications.KycStatusChangeMessageTask;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.activity.AppActivity;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.view.widget.RatingLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TelePdRejectActivity extends AppActivity {
    /**
     * Also used as the fragment tag under which the Play Store prompt dialog is shown.
     */
    private static final String TAG = "TelePdRejectActivity";
    private TextView mTxtGreeting;
    private CircularImageView mImgProfile;
    private RatingLayout mRatingLayout;
    private Button mBtnProceed;

    /**
     * @param context - host context.
     * @return - the prepared Intent for starting this activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, TelePdRejectActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_telepd_reject);

        // The customer comes from stored preferences; its first name fills the greeting and its
        // image URL the profile picture.
        Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

        mTxtGreeting = (TextView)findViewById(R.id.txt_greeting);
        mTxtGreeting.setText(getString(R.string.telepd_greeting, customer.getFirstName()));
        mImgProfile = (CircularImageView)findViewById(R.id.img_customer_profile);
        // Both Picasso callbacks are empty, so neither a successful nor a failed load changes
        // anything else on the screen.
        ViewBinder.bindData(this, customer.getImageUrl(), R.drawable.ic_account_circle_placeholder, mImgProfile,
                new com.squareup.picasso.Callback() {

                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

        mRatingLayout = (RatingLayout)findViewById(R.id.rating_layout);
        mBtnProceed = (Button)findViewById(R.id.btn_dashboard);
        // The listener field is assigned by its initializer when the activity is constructed, so
        // it is already set here even though it is declared further down.
        mBtnProceed.setOnClickListener(mSubmitRatingOnClickListener);

        //calling this to initialize to zero.
        mRatingLayout.setRating(0);
    }
    private View.OnClickListener mSubmitRatingOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The rating is read at the moment of the press, and the fixed label marks this screen
            // as the source of the feedback.
            UserFeedback feedback = new UserFeedback(getRatingLayout(TelePdRejectActivity.this).getRating(),
                    "Tele PD Reject");
            // A rating of 0, the initial value, stops here with an error toast, and nothing is
            // saved or tracked.
            if (feedback.getRating() < 1) {
                ViewUtils.showErrorToast(TelePdRejectActivity.this, R.string.rating_empty);
                return;
            }

            submitFeedback(TelePdRejectActivity.this, feedback);

            // In the Play Store branch, setting the dismissed flag and finishing are left to the
            // prompt's buttons, so the screen stays open under the dialog.
            if (feedback.shouldRedirectToPlayStore()) {
                promptPlayStoreRating(TelePdRejectActivity.this);
            } else {
                MTApplication.getInstance().getPreferences().setTelePdRejectDialogDismissed(true);
                finish();
            }
        }
    };
    private void showPlayStoreRatingPromptDialog() {
        // Title and message are null because the body comes from the custom prompt layout set on
        // the next line.
        MTAlertDialogFragment infoDialogFragment = MTAlertDialogFragment.newInstance(null, null, getString(R
                .string.okay), getString(R.string.later), 0);
        infoDialogFragment.setContainerLayout(R.layout.dialog_play_store_prompt);
        // Both buttons set the dismissed flag and close the screen. Only confirm opens the store
        // listing, and the tracked boolean records which button was chosen.
        infoDialogFragment.setListener(new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
            @Override
            public void onConfirm() {
                MTApplication.getInstance().getPreferences().setTelePdRejectDialogDismissed(true);
                AnalyticsManager.trackPlayStorePrompt(true);
                AppUtils.launchMarket(TelePdRejectActivity.this);
                finish();
            }

            @Override
            public void onCancel() {
                MTApplication.getInstance().getPreferences().setTelePdRejectDialogDismissed(true);
                AnalyticsManager.trackPlayStorePrompt(false);
                finish();
            }
        });
        infoDialogFragment.show(getSupportFragmentManager(), TAG);
    }

    /**
     * This runs before the Play Store decision, so the feedback is tracked and kept in preferences
     * whichever branch follows.
     */
    private void submitRating(UserFeedback userFeedback) {
        AnalyticsManager.trackRating(userFeedback);
        MTApplication.getInstance().getPreferences().setUserFeedback(userFeedback);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back is ignored until the dismissed flag has been set; after
        // that it only closes this screen.
        if (MTApplication.getInstance().getPreferences().getTelePdRejectDialogDismissed()) {
            finish();
        }
    }
    @Subscribe
    public void onEvent(KycStatusChangeMessageTask.BankerApprovalStatusNotificationEvent notificationEvent) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so the subscription lasts only while the activity
        // is in the foreground.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * These static helpers take the activity explicitly; the click listener calls them with
     * TelePdRejectActivity.this.
     */
    public static RatingLayout getRatingLayout(TelePdRejectActivity telePdRejectActivity) {
        return telePdRejectActivity.mRatingLayout;
    }

    public static void promptPlayStoreRating(TelePdRejectActivity telePdRejectActivity) {
        telePdRejectActivity.showPlayStoreRatingPromptDialog();

    }

    public static void submitFeedback(TelePdRejectActivity telePdRejectActivity, UserFeedback feedback) {
        telePdRejectActivity.submitRating(feedback);
    }
}
