package com.zalridex.belleria.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyveria.CampaignDetail;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.Event;
import com.zalridex.belleria.app.business.model.InviteCode;
import com.zalridex.belleria.app.business.service.InviteCodeService;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.referral.CyveRiaManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * Takes an invite or referral code and sends it either to the invite service or to CyveRia. It
 * lists the codes already applied.
 */
public class InviteCodeActivity extends AppActivity implements ProgressLoadingCallback {

    /**
     * Launch modes for the activity.
     */
    public static final int SETTINGS = 0;
    public static final int FORCE_SHOW = 1;
    private static final String EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE";

    /**
     * Code types returned by getCodeType.
     */
    private static final int INVITE = 0;
    private static final int REFERRAL = 1;

    /**
     * Read from the intent in onCreate. A missing extra reads as 0, which is SETTINGS.
     */
    private int mLaunchMode;

    private InviteCodeService mService;
    private ProgressDialog mLoadingProgress;

    private TextView mTxtPrompt;
    private TextView mTxtAppliedCodes;
    private ImageView mImgCompleted;
    private TextView mTxtError;
    private EditText mEdtInviteCode;
    private Button mBtnValidate;
    private Button mBtnSkip;
    private Button mBtnProceed;
    private Toolbar mToolbar;
    private ProgressLoadingLayout mProgressLoadingLayout;
    private LinearLayout mPaneRoot;

    /**
     * Creates an intent to launch this activity with launch mode.
     *
     * @param context    Required context.
     * @param launchMode Required launchMode.
     * @return Intent for this activity.
     */
    public static Intent createIntent(Context context, @LaunchMode int launchMode) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra(EXTRA_LAUNCH_MODE, launchMode);
        return intent;
    }

    /**
     * Creates an intent to launch this activity with default launch mode.
     *
     * @param context Required context.
     * @return Intent for this activity.
     */
    public static Intent createIntent(Context context) {
        // Uses the launch mode resolved from preferences at call time.
        return createIntent(context, getLaunchMode());
    }

    /**
     * Returns invite code type.
     * Using string prefix comparison we can also run the flow without making a service call.
     *
     * @param inviteCode Submitted invite code.
     * @return One of {@link InviteCodeActivity#INVITE INVITE} or {@link InviteCodeActivity#REFERRAL REFERRAL}, Invite or referral respectively.
     */
    @CodeType
    private int getCodeType(String inviteCode) {
        //If code is invite ref, send to the server directly
        return (inviteCode.toUpperCase().startsWith("MT-") ||
                "NONE".equals(MTApplication.getInstance().getPreferences().getGraphOptions().getReferralCodeDisplayMode())
        ) ? INVITE : REFERRAL;
    }

    /**
     * Returns launch mode ( {@link #SETTINGS SETTINGS} / {@link #FORCE_SHOW FORCE_SHOW} )
     * depending on currently received flag.
     *
     * @return Fully resolved launch mode.
     */
    @LaunchMode
    public static int getLaunchMode() {
        // Only the exact string "FORCE_SHOW" selects FORCE_SHOW. Any other value, including null,
        // gives SETTINGS, because equals is called on the literal.
        return "FORCE_SHOW".equals(MTApplication.getInstance().getPreferences().getGraphOptions().getInviteCodeLaunchMode()) ? FORCE_SHOW : SETTINGS;
    }

    /**
     * Builds the referrer code sent to the server, capped at 24 characters.
     *
     * @param referralCode Submitted referral code.
     * @return Code that carries the campaign when exactly one is available.
     */
    private String getServerCompliantReferrerCode(String referralCode) {
        // A campaign is used only when exactly one exists. With zero or several, "Unknown" is
        // used.
        CampaignDetail campaign = null;
        if (CyveRiaManager.getInstance().hasCampaigns()) {
            ArrayList<CampaignDetail> campaigns = CyveRiaManager.getInstance().getCampaigns();
            if (campaigns.size() == 1) {
                campaign = campaigns.get(0);
            }
        }
        // Format is "AV:" + code + ":" + campaign. For "ABCD1234" with no campaign this gives
        // "AV:ABCD1234:Unknown", 19 characters, kept whole.
        String code = "AV:" + referralCode + ":" + ((campaign != null) ? campaign.campaignName : "Unknown");
        // Capped at 24 characters. A 16-character code with "Unknown" makes 27, so the result ends
        // in "Unkn".
        code = code.substring(0, Math.min(code.length(), 24));
        return code;
    }

    /**
     * The flow's terminal action.
     */
    private void transition() {
        // Used by the skip button and the toolbar home button. Back press only finishes and does
        // not record completion.
        transition(true);
    }

    /**
     * Marks the flow as completed and optionally finishes the activity.
     *
     * @param shouldFinish Instruction to terminate flow or not.
     */
    private void transition(boolean shouldFinish) {

        //Flow has ended successfully. So also store this in preferences.
        MTApplication.getInstance().getPreferences().setInviteCodeDismissed(true);

        //Finish this activity!
        if (shouldFinish) {
            finish();
        }
    }

    /**
     * Resets the input and refreshes the prompt, buttons and applied codes.
     */
    private void updateUI() {
        // Must run after every view field is bound, which is why onCreate calls it last.
        String title;
        title = getString(R.string.invite_code_prompt);
        mTxtPrompt.setText(title);
        mEdtInviteCode.setVisibility(View.VISIBLE);
        // Clearing the field also fires the text watcher, which hides any error.
        mEdtInviteCode.setText("");
        mImgCompleted.setVisibility(View.GONE);
        mBtnValidate.setText(getString(R.string.invite_code_button_text));
        mBtnValidate.setOnClickListener(mValidateButtonClickListener);
        // Both launch modes currently hide the skip button.
        switch (mLaunchMode) {
            case SETTINGS:
                mBtnSkip.setVisibility(View.GONE);
                break;
            case FORCE_SHOW:
                mBtnSkip.setVisibility(View.GONE);
                break;
        }

        //Manage the APP Virality part
        String code = MTApplication.getInstance().getPreferences().getInviteCode();
        // Either code alone is enough to show the applied-codes line.
        String referralCode = CyveRiaManager.getInstance().getUserKey();
        if (!TextUtils.isEmpty(code) || !TextUtils.isEmpty(referralCode)) {
            mTxtAppliedCodes.setVisibility(View.VISIBLE);
            String prompt = getString(R.string.cyveria_applied_code,
                    TextFormatUtils.joinWithSeparator(", ", false, false, false, code, referralCode));
            mTxtAppliedCodes.setText(Html.fromHtml(prompt));
        } else {
            mTxtAppliedCodes.setVisibility(View.GONE);
        }

        UiUtils.hideKeyboard(this);
    }

    @Override
    public void clear() {
        mProgressLoadingLayout.setVisibility(View.GONE);
        mProgressLoadingLayout.showBoundView();
    }

    public void hideLoading() {
        if (mLoadingProgress != null) {
            mLoadingProgress.dismiss();
        }
    }

    /**
     * Leaves without going through transition, so completion is not stored.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_invite_code);

        //Restore the launch mode
        mLaunchMode = getIntent().getExtras().getInt(EXTRA_LAUNCH_MODE);

        //Get all necessary components and set up event listeners
        mToolbar = findViewById(R.id.toolbar);
        // The toolbar must be the action bar before getSupportActionBar returns it.
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_invite_code));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mProgressLoadingLayout = findViewById(R.id.progress_loading_layout);
        mPaneRoot = findViewById(R.id.pane_root);
        // Tapping outside the field hides the keyboard. Returning false lets the touch continue to
        // other views.
        mPaneRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UiUtils.hideKeyboard(InviteCodeActivity.this);
                return false;
            }
        });
        mTxtAppliedCodes = findViewById(R.id.txt_applied_code);
        mTxtPrompt = findViewById(R.id.txt_invite_code_prompt);
        mImgCompleted = findViewById(R.id.img_invite_code_check);
        mEdtInviteCode = findViewById(R.id.edt_invite_code);
        // The watcher is registered before mTxtError is bound. It only runs on later edits, by
        // which time mTxtError is set.
        mEdtInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //Hide the error on trying to retry
                mTxtError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Must be bound before updateUI, whose setText call fires the watcher.
        mTxtError = findViewById(R.id.txt_invite_code_error);

        //Progress Dialog
        mLoadingProgress = new ProgressDialog(this);
        mLoadingProgress.setMessage(getString(R.string.invite_code_validating));
        mLoadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular));
        mLoadingProgress.setCanceledOnTouchOutside(false);

        //Buttons
        mBtnValidate = findViewById(R.id.btn_invite_code_validation);
        // updateUI sets this same listener again.
        mBtnValidate.setOnClickListener(mValidateButtonClickListener);
        mBtnSkip = findViewById(R.id.btn_invite_code_validation_skip);
        mBtnSkip.setOnClickListener(mTransitionClickListener);
        mBtnProceed = findViewById(R.id.btn_invite_code_proceed);
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Typed but unvalidated text blocks leaving, so the code is not silently dropped.
                if (!TextUtils.isEmpty(mEdtInviteCode.getText().toString())) {
                    //If there is some text, don't allow proceeding without
                    //pressing the validate button.
                    UiUtils.showToastResource(InviteCodeActivity.this, R.string.error_invite_code_not_validated);
                } else {
                    //All good. Just finish
                    onBackPressed();
                }
            }
        });

        mService = new InviteCodeService(this);
        // Runs last, because it reads views bound above.
        updateUI();
    }

    @Override
    public void onError(String message) {
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.form_default_error);
        }
        // Without a network connection, the network message replaces even a non-empty message from
        // the caller.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            message = getString(R.string.network_error);
        }
        if (mProgressLoadingLayout.getBoundView() instanceof FormButton) {
            ((FormButton) mProgressLoadingLayout.getBoundView()).showError(message);
        }
        // Hides the loading layout and shows the bound view again.
        clear();
    }

    @Override
    public void onLoading(String message) {
        message = TextUtils.isEmpty(message) ? getString(R.string.form_default_loading) : message;
        mProgressLoadingLayout.showLoadingMessage(message);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home completes the flow through transition, unlike back press.
        if (item.getItemId() == android.R.id.home) {
            transition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRetry(Runnable runnable) {
    }

    @Override
    public void onSaving(String message) {
        message = TextUtils.isEmpty(message) ? getString(R.string.form_default_saving) : message;
        mProgressLoadingLayout.showLoadingMessage(message);
    }

    @Override
    public void setBoundView(View view) {
        mProgressLoadingLayout.setBoundView(view);
    }

    public void showLoading() {
        if (mLoadingProgress != null) {
            mLoadingProgress.show();
        }
    }

    /**
     * Listener that is triggered when validate button is pressed.
     * The flow considers what kind of code has been submitted and shows a toast
     * when the code is empty or not allowed.
     */
    private View.OnClickListener mValidateButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The trimmed text is written back, so the field shows exactly what is submitted.
            String code = mEdtInviteCode.getText().toString().trim();
            mEdtInviteCode.setText(code);
            // Empty or blacklisted codes are rejected locally with a toast, and no request is
            // made.
            if (TextUtils.isEmpty(code) || CyveRiaManager.isBlackListed(code)) {
                UiUtils.showToastResource(InviteCodeActivity.this, R.string.invite_code_validation_error);
                return;
            }
            // A code starting with "MT-", in any letter case, is an invite. When the referral
            // display mode is "NONE", every code is an invite.
            switch (getCodeType(code)) {
                case INVITE:
                    showLoading();
                    // Invite codes are sent upper-cased. Referral codes are sent as typed.
                    submitInviteCode(new InviteCode(code.toUpperCase()), true);
                    break;
                case REFERRAL:
                    showLoading();
                    submitReferrerCode(code);
                    break;
            }
        }
    };

    /**
     * Submits an invite code to the server.
     *
     * @param executeHandlers Flag that if true will execute success and error handlers and update UI. Otherwise the response is ignored.
     */
    public void submitInviteCode(final InviteCode inviteCode, final boolean executeHandlers) {
        // With executeHandlers false, neither callback does anything. The loading dialog and UI
        // are then left to the caller.
        mService.submitInviteCode(inviteCode, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                if (!executeHandlers) {
                    return;
                }
                // The accepted code is stored so updateUI can list it among the applied codes.
                if (ResponseErrors.checkResponseClass(entity, InviteCode.class)) {
                    InviteCode inviteCode = (InviteCode) entity;
                    //Keep to show inside applied codes
                    MTApplication.getInstance().getPreferences().setInviteCode(inviteCode.getInviteCode());
                    AnalyticsEvents.logPromoCodeValidated(inviteCode.getInviteCode());

                    // Completion is stored without finishing, so the user still sees the applied
                    // codes.
                    hideLoading();
                    updateUI();

                    //Mark the flow as done without leaving the screen
                    transition(false);
                } else {
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Failure failure) {
                if (!executeHandlers) {
                    return;
                }
                // The server message is shown if there is one. Otherwise the generic invite-code
                // error is shown.
                String message = ResponseErrors.getErrorMessage(InviteCodeActivity.this, failure, R.string.error_invite_code);
                UiUtils.showLongToast(InviteCodeActivity.this, message);
                hideLoading();
            }
        });
    }

    /**
     * Submits a referral code to CyveRia and in turn to the server.
     *
     * @param referralCode Submitted referral code. It is passed as is to CyveRia.
     */
    public void submitReferrerCode(final String referralCode) {
        // The CyveRia reply decides the outcome. The follow-up invite submission does not
        // change it.
        CyveRiaManager.getInstance().submitReferralCode(referralCode, new com.cyveria.CyveRia.SubmitReferralCodeListener() {
            @Override
            public void onResponse(boolean success, org.json.JSONObject response, String message) {

                if (success) {
                    //Successful submission!
                    UiUtils.showLongToastResource(InviteCodeActivity.this, R.string.cyveria_submission_success);
                    //Invite Code is a mandatory action before transition.
                    submitInviteCode(new InviteCode(getServerCompliantReferrerCode(referralCode)), false);
                    // The event is logged with the code as typed, not the trimmed server form.
                    EventlyFacade.logEventWithAttributes("CyveRia Referral Code Submission : Success", Event.getParam("referralCode", referralCode));
                    updateUI();
                } else {
                    //Submission failure
                    int messageRes;
                    // If the submitted code equals the stored CyveRia user key, it counts as
                    // already applied.
                    if (referralCode.equals(CyveRiaManager.getInstance().getUserKey())) {
                        //The code has already been applied.
                        messageRes = R.string.cyveria_submission_failure_already_applied;
                    } else {
                        //Other errors!
                        messageRes = R.string.cyveria_submission_failure;
                    }
                    UiUtils.showLongToastResource(InviteCodeActivity.this, messageRes);
                    EventlyFacade.logEventWithAttributes("CyveRia Referral Code Submission : Failure", Event.getParam("referralCode", referralCode));
                }
                // Runs on both success and failure. The invite submission above never hides the
                // dialog itself.
                hideLoading();
            }
        });
    }

    /**
     * Completes the flow and closes the screen.
     */
    private View.OnClickListener mTransitionClickListener = new View.OnClickListener() {
        // Skip records completion and closes the screen.
        @Override
        public void onClick(View view) {
            InviteCodeActivity.this.transition();
        }
    };

    /**
     * Constant representing the type of the invite code, specifically whether it was a natural invite code or a referral code.
     */
    @IntDef({INVITE, REFERRAL})
    @Retention(RetentionPolicy.SOURCE)
    @interface CodeType {
    }

    /**
     * List of Launch Modes.
     */
    @IntDef({SETTINGS, FORCE_SHOW})
    @Retention(RetentionPolicy.SOURCE)
    @interface LaunchMode {
    }
}
