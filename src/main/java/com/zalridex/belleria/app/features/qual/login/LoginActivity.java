/*
 * Offers Google and Facebook sign-in buttons, whose visibility ViewUtils decides, plus a
 * login-problems link that opens the default account picker. Sign-in runs through the inherited
 * launch methods. When onAuthentication receives the user info, it stores it in UserManager and,
 * if the email check passes, opens LoginAccountConfirmationFragment under request code 17.
 * onActivityResult for code 17 either reopens the Google picker after a wrong-account answer, or
 * forwards the result with a post-login edge config and finishes. With EXTRA_AUTO_LOGIN set,
 * onCreate presses the button that matches the stored auth type, so the flow restarts without
 * input.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.activity.BaseActionBarActivity;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

/**
 * Activity letting the user sign in with a Google or Facebook account.
 */
@Deprecated
@AndroidEntryPoint
public class LoginActivity extends Hilt_LoginActivity {
    /**
     * Only createIntent(Context, Action) sets this extra; getAction returns null when it is
     * absent.
     */
    private static final String EXTRA_ACTION = "EXTRA_ACTION";
    public static final String EXTRA_AUTO_LOGIN = "EXTRA_AUTO_LOGIN";

    private View mBtnGoogleSignIn;
    private View mBtnFacebookSignIn;
    private Toolbar mToolbar;
    private TextView mTxtLoginIssues;
    /**
     * Copied from the launching intent in onCreate and forwarded as ARG_AUTO_LOGIN, so the
     * confirmation screen also confirms by itself.
     */
    private boolean mAutoLogin;
    @Inject
    public UserManager userManager;

    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, Action action) {
        // Intents that carry an action always have auto-login turned off.
        Intent intent = createIntent(context, false);
        intent.putExtra(EXTRA_ACTION, action);
        return intent;
    }

    public static Intent createIntent(Context context, boolean autoLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_AUTO_LOGIN, autoLogin);
        return intent;
    }

    public Action getAction() {
        // Returns null when the intent has no extras or no action under EXTRA_ACTION.
        return getIntent().getExtras() != null ? (Action) getIntent().getExtras().getSerializable(EXTRA_ACTION) : null;
    }

    private View.OnClickListener mGoogleSignInPickerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventLogger.logEventNow("Login Attempt Google");
            launchGoogleAccountPicker(true);
        }
    };

    private View.OnClickListener mFacebookSignInListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventLogger.logEventNow("Login Attempt Facebook");
            launchFacebookLogin(LoginActivity.this);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AnalyticsManager.trackLoginPageView();

        setContentView(R.layout.activity_login);

        mToolbar = findViewById(R.id.toolbar_login);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_login));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mBtnGoogleSignIn = findViewById(R.id.btn_google_sign_in);
        mBtnFacebookSignIn = findViewById(R.id.btn_facebook_sign_in);
        mTxtLoginIssues = findViewById(R.id.txt_login_problems);
        // Visibility is applied before the listeners are attached; the listeners are set in either
        // case.
        ViewUtils.setLoginActionVisibility(mBtnGoogleSignIn, mBtnFacebookSignIn);
        mBtnGoogleSignIn.setOnClickListener(mGoogleSignInPickerListener);
        mBtnFacebookSignIn.setOnClickListener(mFacebookSignInListener);
        mTxtLoginIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.logEventNow("Problems Logging In");
                launchDefaultAccountPicker();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Assumes the intent carries extras, since every createIntent overload adds
        // EXTRA_AUTO_LOGIN.
        mAutoLogin = extras.getBoolean(EXTRA_AUTO_LOGIN);
        if (mAutoLogin) {
            com.belleria.models.session.BasicUserInfo basicUserInfo = userManager.getUserInfo();
            if (basicUserInfo != null && basicUserInfo.getAuthType() != null) {
                String authType = basicUserInfo.getAuthType().name();
                // Matches the stored auth type's enum name: GMAIL presses the Google button and
                // FACEBOOK presses the Facebook button. Any other type, or no stored info, leaves
                // the screen waiting for the user.
                switch (authType) {
                    case "GMAIL":
                        mBtnGoogleSignIn.callOnClick();
                        break;
                    case "FACEBOOK":
                        mBtnFacebookSignIn.callOnClick();
                        break;
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar's up arrow simply closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the screen slides up from the bottom; onPause pairs this with a slide-out to
        // the bottom.
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Result of LoginAccountConfirmationFragment; 50 means the wrong account was picked
            case 17:
                // Any result other than the wrong-account code, including a cancel, is forwarded
                // to this activity's caller with the edge config attached.
                if (resultCode == PhoneLoginFragment.RESULT_SHOW_ACCOUNT_PICKER) {
                    launchGoogleAccountPicker(true);
                } else {
                    Intent intent = getIntent();
                    // Reuses the launching intent as the result data, so its original extras
                    // travel back together with the edge config.
                    intent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", new SelectedEdgeConfig("ea_post_login"));
                    setResult(resultCode, intent);
                    AnalyticsManager.login();
                    EventLogger.syncAll();
                    finish();
                }
                break;
        }
    }



    @Override
    public void onAuthentication(BasicUserInfo basicUserInfo) {
        // The user info is stored before the email check, so UserManager holds it even when no
        // confirmation screen follows.
        userManager.updateUserInfo(AppUtils.convertToKotlinBasicInfo(basicUserInfo));
        AnalyticsManager.stopPageViewDurationTracking("Login Page View");
        // Without a linked email nothing further happens here, and the screen stays open.
        if (emailLinkedToLoginAccount(basicUserInfo)) {
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", getString(R.string.title_sign_up));
            bundle.putSerializable(LoginAccountConfirmationFragment.ARG_USER_INFO, basicUserInfo);
            bundle.putSerializable(LoginAccountConfirmationFragment.ARG_ACTION, getAction());
            bundle.putBoolean(LoginAccountConfirmationFragment.ARG_AUTO_LOGIN, mAutoLogin);
            // Request code 17 is the one onActivityResult handles. The bundle carries the display
            // user info, the action from the launching intent and the auto-login flag.
            BaseActionBarActivity.startFragmentForResult(this, 17, LoginAccountConfirmationFragment.class, bundle);
        }
    }
}
