/*
 * Deprecated login screen offering Google and Facebook sign-in through the AppAuthActivity launch
 * helpers. onAuthentication stores the user in SessionManager and, when the email is linked, opens
 * AccountConfirmationFragment with request code 17. onActivityResult passes that fragment's result
 * on to this activity's caller along with a post-login edge config, unless the result code is 50,
 * which reopens the Google picker. With EXTRA_AUTO_LOGIN set, onCreate clicks the button that
 * matches the stored OAuth type.
 */
package com.zalridex.belleria.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.emi.conversion.AccountConfirmationFragment;
import com.zalridex.belleria.app.view.activity.BaseActionBarActivity;

/**
 * This screen allows the user to choose an account and authenticate.
 */
@Deprecated
public class LoginActivity extends AppAuthActivity {

    public static final String EXTRA_AUTO_LOGIN = "EXTRA_AUTO_LOGIN";
    /**
     * Written only by createIntent(Context, Action) and read back by getAction with
     * getSerializable.
     */
    private static final String EXTRA_ACTION = "EXTRA_ACTION";
    private boolean mAutoLogin;
    private View mBtnFacebookSignIn;
    private View mBtnGoogleSignIn;
    private TextView mTxtLoginIssues;
    private Toolbar mToolbar;
    private View.OnClickListener mGoogleSignInPickerListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            EventlyFacade.logMilestone("Login Attempt : Google");
            launchGoogleAccountPicker(true);
        }
    };
    private View.OnClickListener mFacebookSignInListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            EventlyFacade.logMilestone("Login Attempt : Facebook");
            launchFacebookLogin(LoginActivity.this);
        }
    };

    /**
     * Auto-login is off by default.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, Action action) {
        Intent intent = createIntent(context, false);
        intent.putExtra(EXTRA_ACTION, action);
        return intent;
    }

    public static Intent createIntent(Context context, boolean autoLogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_AUTO_LOGIN, autoLogin);
        return intent;
    }

    /**
     * Returns null when the intent carries no extras or no action.
     */
    public Action getAction() {
        if (getIntent().getExtras() != null) {
            return (Action) getIntent().getExtras().getSerializable(EXTRA_ACTION);
        }

        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 17:
                // Code 50 from the confirmation fragment asks for another account. The Google
                // picker reopens and this activity stays open.
                int RESULT_CODE_DIFFERENT_ACCOUNT = 50;
                if (resultCode == RESULT_CODE_DIFFERENT_ACCOUNT) {
                    launchGoogleAccountPicker(true);
                    return;
                }
                // For any other code, the fragment's result code is passed through unchanged,
                // using the starting intent plus the "ea_post_login" edge config. Analytics are
                // flushed before finishing.
                Intent result = getIntent();
                result.putExtra("EXTRA_SELECTED_EDGE_CONFIG", new SimpleConfig("ea_post_login"));
                setResult(resultCode, result);
                AnalyticsEvents.startLogin();
                EventlyFacade.flush();
                finish();
                break;
        }
    }

    @Override
    protected void onAuthentication(BasicUserInfo userinfo) {
        // The user info is stored before the link check, so the session holds it even when
        // confirmation is skipped.
        SessionManager.getInstance().setUserInfo(userinfo);

        AnalyticsEvents.logScreenEvent("Login Page View");

        if (!emailLinkedToLoginAccount(userinfo)) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("ARG_TITLE", getString(R.string.title_sign_up));
        bundle.putSerializable("ARG_USER_INFO", userinfo);
        // The fragment receives the original action and the auto-login flag so it can continue the
        // same flow.
        bundle.putSerializable("ARG_ACTION", getAction());
        bundle.putBoolean("ARG_AUTO_LOGIN", mAutoLogin);
        BaseActionBarActivity.startFragmentForResult(this, 17, AccountConfirmationFragment.class, bundle);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logLoginPageView();
        setContentView(R.layout.activity_login);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_login);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_login));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));

        mBtnGoogleSignIn = findViewById(R.id.btn_google_sign_in);
        mBtnFacebookSignIn = findViewById(R.id.btn_facebook_sign_in);
        mTxtLoginIssues = (TextView) findViewById(R.id.txt_login_problems);

        // Both buttons are passed for possible hiding, and their listeners are still attached
        // afterwards.
        UiUtils.hideUnsupportedLoginViews(new View[]{mBtnGoogleSignIn, mBtnFacebookSignIn});

        mBtnGoogleSignIn.setOnClickListener(mGoogleSignInPickerListener);
        mBtnFacebookSignIn.setOnClickListener(mFacebookSignInListener);

        mTxtLoginIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventlyFacade.logMilestone("Problems Logging In");
                launchDefaultAccountPicker();
            }
        });

        // getBoolean returns false when the key is absent.
        mAutoLogin = getIntent().getExtras().getBoolean(EXTRA_AUTO_LOGIN);
        if (mAutoLogin) {
            BasicUserInfo info = SessionManager.getInstance().getUserInfo();
            // Without a stored user or OAuth type, there is nothing to auto-click.
            if ((info == null) || (info.getOauthType() == null)) {
                return;
            }

            View loginView = null;
            String oauthType = info.getOauthType();
            // Only GMAIL and FACEBOOK map to a button, and any other type clicks nothing. For
            // example, "FACEBOOK" triggers the Facebook listener, which logs the milestone and
            // starts Facebook login.
            switch (oauthType) {
                case "GMAIL":
                    loginView = mBtnGoogleSignIn;
                    break;
                case "FACEBOOK":
                    loginView = mBtnFacebookSignIn;
                    break;
            }

            if (loginView != null) {
                loginView.callOnClick();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            // The toolbar home button closes the screen the same way back does.
            case android.R.id.home:
                finish();
                return true;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches onResume, so the screen slides in from the bottom and slides out the same way.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }


}
