/*
 * Screen where the user types an invite code and submits it through ReferralManager.applyReferral,
 * passing this activity as the listener for the progress, error and UI callbacks that follow.
 * onCreate binds the views, builds a progress dialog and ends with updateUI(null), which pre-fills
 * the field from the stored invite code and lists the stored code and the CyveRiaManager referrer
 * code. Leaving through the skip button or the toolbar home button first marks the screen
 * dismissed in preferences. hideLoading(true) sets that flag without closing. Back and proceed
 * only finish. The launch mode is read from the intent extra that createIntent writes.
 */
package com.zalridex.belleria.app.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.InviteCodeService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.interfaces.ReferralManagerListener;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.manager.ReferralManager;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class InviteCodeActivity extends Hilt_InviteCodeActivity implements ProgressHandler, ReferralManagerListener {

    /**
     * Key for the launch-mode int extra. onCreate reads it from getExtras() with no null check, so
     * the activity expects to be started with an intent built by createIntent.
     */
    private static final String EXTRA_LAUNCH_MODE = "EXTRA_LAUNCH_MODE";
    /**
     * The two launch modes. updateUI currently hides the skip button in both.
     */
    public static final int SETTINGS = 0;
    public static final int FORCE_SHOW = 1;
    private int mLaunchMode;
    private LinearLayout mPaneRoot;
    private TextView mTxtPrompt;
    private EditText mEdtInviteCode;
    private ImageView mImgCompleted;
    private TextView mTxtError;
    private TextView mTxtAppliedCodes;
    private Button mBtnValidate;
    private Button mBtnSkip;
    private Button mBtnProceed;
    private ProgressDialog mLoadingProgress;
    private ProgressLoadingLayout mProgressLoadingLayout;
    private Toolbar mToolbar;
    private InviteCodeService mService;

    /**
     * Trims the typed code and writes the trimmed text back into the field, which also hides the
     * error through the text watcher. It then submits the code under the "invite" type, with this
     * activity receiving the result callbacks.
     */
    private View.OnClickListener mValidateButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String mEditedText = mEdtInviteCode.getText().toString().trim();
            mEdtInviteCode.setText(mEditedText);
            ReferralManager.applyReferral(InviteCodeActivity.this,
                    "invite",
                    mEditedText,
                    InviteCodeActivity.this);
        }
    };

    /**
     * Used by the skip button: records the dismissal and finishes.
     */
    private View.OnClickListener mTransitionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            transition();
        }
    };


    /**
     * Marker for launch-mode ints. It declares no allowed values, so the compiler accepts any int
     * where it is applied.
     */
    public @interface LaunchMode {
    }

    public static Intent createIntent(Context context, @LaunchMode int launchMode) {
        Intent intent = new Intent(context, InviteCodeActivity.class);
        intent.putExtra(EXTRA_LAUNCH_MODE, launchMode);
        return intent;
    }

    /**
     * Picks the mode from the stored graph options through getLaunchMode.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, getLaunchMode());
    }

    /**
     * Only the exact string "FORCE_SHOW" gives FORCE_SHOW. Calling equals on the literal means a
     * null option falls through to SETTINGS instead of throwing, as does any other value.
     */
    @LaunchMode
    public static int getLaunchMode() {
        if ("FORCE_SHOW".equals(MTApplication.getInstance().getPreferences().getGraphOptions().getInviteCodeLaunchMode())) {
            return FORCE_SHOW;
        }
        return SETTINGS;
    }

    /**
     * The dismissed flag is written before the optional finish, so it is set even when
     * shouldFinish is false, as in hideLoading(true).
     */
    private void transition(boolean shouldFinish) {
        MTApplication.getInstance().getPreferences().setInviteCodeDismissed(true);
        if (shouldFinish) {
            finish();
        }
    }

    private void transition() {
        transition(true);
    }

    /**
     * Hides the inline progress layout and detaches the view it was bound to. onError calls this
     * after handing the message to that view.
     */
    @Override
    public void clear() {
        mProgressLoadingLayout.setVisibility(View.GONE);
        mProgressLoadingLayout.releaseBoundView();
    }

    /**
     * Always dismisses the validation dialog. When shouldHide is true it also marks the screen
     * dismissed, but the activity stays open.
     */
    @Override
    public void hideLoading(boolean shouldHide) {
        if (mLoadingProgress != null) {
            mLoadingProgress.dismiss();
        }
        if(shouldHide){
            transition(false);
        }
    }

    /**
     * Finishes without setting the dismissed flag, unlike the skip and home paths.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_code);

        mLaunchMode = getIntent().getExtras().getInt(EXTRA_LAUNCH_MODE);

        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_invite_code));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mProgressLoadingLayout = findViewById(R.id.progress_loading_layout);

        mPaneRoot = findViewById(R.id.pane_root);
        // Tapping anywhere on the pane closes the keyboard. Returning false leaves the touch
        // unconsumed, so normal touch handling still runs.
        mPaneRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ViewUtils.hideKeyboard(InviteCodeActivity.this);
                return false;
            }
        });

        mTxtAppliedCodes = findViewById(R.id.txt_applied_code);
        mTxtPrompt = findViewById(R.id.txt_invite_code_prompt);
        mImgCompleted = findViewById(R.id.img_invite_code_check);
        mEdtInviteCode = findViewById(R.id.edt_invite_code);
        // Any edit hides the error text. mTxtError is assigned a few lines below, which is early
        // enough because the first text change comes from updateUI at the end of onCreate.
        mEdtInviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTxtError.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTxtError = findViewById(R.id.txt_invite_code_error);
        // Dialog that showLoading displays while a code is being validated. Touches outside it do
        // not cancel it.
        mLoadingProgress = new ProgressDialog(this);
        mLoadingProgress.setMessage(getString(R.string.invite_code_validating));
        mLoadingProgress.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular));
        mLoadingProgress.setCanceledOnTouchOutside(false);

        mBtnValidate = findViewById(R.id.btn_invite_code_validation);
        mBtnValidate.setOnClickListener(mValidateButtonClickListener);
        mBtnSkip = findViewById(R.id.btn_invite_code_validation_skip);
        mBtnSkip.setOnClickListener(mTransitionClickListener);

        mBtnProceed = findViewById(R.id.btn_invite_code_proceed);
        // Proceed refuses to close while the field holds any text, including whitespace, since the
        // check is untrimmed. Because updateUI pre-fills a stored code, the error toast shows
        // until the user clears the field.
        mBtnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(mEdtInviteCode.getText().toString())){
                    ViewUtils.showErrorToast(InviteCodeActivity.this, R.string.error_invite_code_not_validated);
                }else{
                    onBackPressed();
                }
            }
        });

        mService = new InviteCodeService(this);

        // Initial fill. updateUI takes its values from preferences and CyveRiaManager, not from
        // the argument.
        updateUI(null);
    }

    /**
     * Message priority: an empty error becomes the default form error, and no connectivity
     * replaces any message with the network error. The message is shown only if the bound view is
     * a FormButton, and the loading layout is cleared in every case.
     */
    @Override
    public void onError(String error) {
        String errorMessage = error;
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = getString(R.string.form_default_error);
        }
        if (!NetworkUtils.isConnectivityAvailable(this)) {
            errorMessage = getString(R.string.network_error);
        }
        if (mProgressLoadingLayout.getBoundView() instanceof FormButton) {
            FormButton button = ((FormButton) mProgressLoadingLayout.getBoundView());
            button.showError(errorMessage);
        }
        clear();
    }

    /**
     * An empty message falls back to the default loading text in the inline layout.
     */
    @Override
    public void onLoading(String message) {
        String loadingMessage = message;
        if (TextUtils.isEmpty(loadingMessage)) {
            loadingMessage = getString(R.string.form_default_loading);
        }
        mProgressLoadingLayout.showLoading(loadingMessage);
    }

    @Override
    public void onRetry(Runnable callback) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            transition();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Same as onLoading, but the fallback is the default saving text.
     */
    @Override
    public void onSaving(String message) {
        String saveMessage = message;
        if (TextUtils.isEmpty(saveMessage)) {
            saveMessage = getString(R.string.form_default_saving);
        }
        mProgressLoadingLayout.showLoading(saveMessage);
    }

    @Override
    public void setBoundView(View view) {
        mProgressLoadingLayout.setBoundView(view);
    }

    /**
     * A non-null message wins and is shown as an error toast. Otherwise any level other than -1 is
     * passed to showInfoToast, and with a null message and -1 nothing is shown.
     */
    @Override
    public void showErrorMessage(int level, String message) {
        if (message != null) {
            ViewUtils.showErrorToast(this, message);
        } else if (level != -1) {
            ViewUtils.showInfoToast(this, level);
        }
    }

    @Override
    public void showLoading() {
        if (mLoadingProgress != null) {
            mLoadingProgress.show();
        }
    }

    /**
     * Resets the screen to its input state: prompt text, visible field, hidden check image, and
     * the validate button rebound to submission. The applied-codes line is hidden only when both
     * the stored code and the referrer code are empty. Otherwise both are joined with ", " into
     * the formatted string. The keyboard is closed last.
     */
    @Override
    public void updateUI(String mInviteCode) {
        String mPrompt = getString(R.string.invite_code_prompt);
        mTxtPrompt.setText(mPrompt);
        mEdtInviteCode.setVisibility(View.VISIBLE);
        String mInviteCodeLocal = MTApplication.getInstance().getPreferences().getInviteCode();
        String mCyveRiaCode = CyveRiaManager.getInstance().getReferrerCode();
        // A null or empty stored code both leave the field blank.
        if(mInviteCodeLocal == null ||  mInviteCodeLocal.isEmpty()) {
            mEdtInviteCode.setText("");
        } else {
            mEdtInviteCode.setText(mInviteCodeLocal);
        }
        mImgCompleted.setVisibility(View.GONE);
        mBtnValidate.setText(getString(R.string.invite_code_button_text));
        mBtnValidate.setOnClickListener(mValidateButtonClickListener);
        // There is no default branch, so any other mode leaves the skip button's visibility
        // unchanged.
        switch (mLaunchMode){
            case SETTINGS:  mBtnSkip.setVisibility(View.GONE);
                break;
            case FORCE_SHOW : mBtnSkip.setVisibility(View.GONE);
                break;
        }

        if(TextUtils.isEmpty(mInviteCodeLocal) && TextUtils.isEmpty(mCyveRiaCode)) {
            mTxtAppliedCodes.setVisibility(View.GONE);
        } else {
            mTxtAppliedCodes.setVisibility(View.VISIBLE);
            mTxtAppliedCodes.setText(Html.fromHtml(getString(R.string.cyveria_applied_code,
                    StringUtils.getConcatenatedString(", ", false, false,
                            false, mInviteCodeLocal, mCyveRiaCode))));
        }
        ViewUtils.hideKeyboard(this);
    }
}
