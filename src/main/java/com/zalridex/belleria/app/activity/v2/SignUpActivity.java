/*
 * Drives sign-up with a Google or Facebook account and reports the outcome to its caller through
 * the activity result. The buttons start the provider flows. After authentication,
 * onAuthentication stores the user info and tries to log the account in. It opens a login
 * confirmation when the backend returns a BigCookie, or a sign-up confirmation when login fails
 * with status 403 or 406. onActivityResult handles the two request codes those screens use,
 * attaches a post-login or post-signup config and a result code, and in most cases finishes. An
 * optional Action from the intent is forwarded to both confirmation screens.
 */
package com.zalridex.belleria.app.activity.v2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.AppAuthActivity;
import com.zalridex.belleria.app.view.activity.BaseActionBarActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.emi.conversion.AccountConfirmationFragment;
import com.zalridex.belleria.app.emi.conversion.AccountConfirmationFragment2;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.Session;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.common.util.FragmentHelper;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.tagging.flow.OnboardingFragment;

public class SignUpActivity extends AppAuthActivity {

    /**
     * Key for the optional Action extra, written by createIntent(Context, Action) and read back by
     * getAction.
     */
    private static final String EXTRA_ACTION = "EXTRA_ACTION";

    private View mBtnFacebookSignIn;
    private View mBtnGoogleSignIn;
    private Toolbar mToolbar;

    private View.OnClickListener mGoogleSignInPickerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventlyFacade.logMilestone("Sign Up Attempt : Google");
            launchGoogleAccountPicker(true);
        }
    };

    private View.OnClickListener mFacebookSignInListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            EventlyFacade.logMilestone("Sign Up Attempt : Facebook");
            launchFacebookLogin(SignUpActivity.this);
        }
    };

    public static Intent createIntent(Context ctx) {
        return new Intent(ctx, SignUpActivity.class);
    }

    public static Intent createIntent(Context ctx, Action action) {
        Intent intent = createIntent(ctx);
        intent.putExtra(EXTRA_ACTION, action);
        return intent;
    }

    /**
     * Request code 17 ties this screen to the login branch of onActivityResult; the customer taken
     * from the login cookie travels with the user info and action.
     */
    private void showLoginAccountConfirmation(BasicUserInfo userInfo, Customer customer) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", getString(R.string.title_sign_up));
        args.putSerializable("ARG_CUSTOMER", customer);
        args.putSerializable("ARG_USER_INFO", userInfo);
        args.putSerializable("ARG_ACTION", getAction());
        BaseActionBarActivity.startFragmentForResult(
                this, 17, AccountConfirmationFragment.class, args);
    }

    /**
     * Request code 18 ties this screen to the sign-up branch of onActivityResult; no customer is
     * passed, since this runs only after the login attempt failed.
     */
    private void showSignUpAccountConfirmation(BasicUserInfo userInfo) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", getString(R.string.title_sign_up));
        args.putSerializable("ARG_USER_INFO", userInfo);
        args.putSerializable("ARG_ACTION", getAction());
        BaseActionBarActivity.startFragmentForResult(
                this, 18, AccountConfirmationFragment2.class, args);
    }

    public Action getAction() {
        // Returns null when the activity was started without an action extra.
        return getIntent().hasExtra(EXTRA_ACTION) ? (Action) getIntent().getExtras().getSerializable(EXTRA_ACTION) : null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Paths that break reach the finish call at the end; each return leaves the activity open
        // with no result set here.
        switch (requestCode) {
            case 17:
                // Result code 50 is left alone: the activity stays open.
                if (resultCode == 50) {
                    return;
                } else {
                    // Any other code, a cancel included, is passed on unchanged with the
                    // post-login config attached to this activity's own intent.
                    Intent intent = getIntent();
                    intent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", new SimpleConfig("ea_post_login"));
                    setResult(resultCode, intent);
                    AnalyticsEvents.startLogin();
                    EventlyFacade.flush();
                    break;
                }
            case 18:
                if (resultCode == 50) {
                    return;
                } else if (resultCode == RESULT_OK) {
                    // A stored customer means the sign-up went through; the confirmation's extras
                    // are merged into this activity's intent before returning OK.
                    Customer customer = MTApplication.getInstance().getPreferences().getCustomer();

                    if (customer != null) {
                        Intent intent = getIntent();
                        intent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", new SimpleConfig("ea_post_signup"));
                        if (data != null && data.getExtras() != null) {
                            intent.putExtras(data);
                        }
                        setResult(RESULT_OK, intent);

                        AnalyticsEvents.startSignUp();
                        EventlyFacade.flush();

                        finish();
                        break;
                    } else if (data != null) {
                        data.putExtra("EXTRA_SELECTED_EDGE_CONFIG", new SimpleConfig("ea_post_signup"));
                        setResult(RESULT_OK, data);
                        break;
                    }
                } else if (resultCode != RESULT_CANCELED) {
                    if (resultCode == 2003) {
                        Intent intent = getIntent();
                        setResult(2003, intent);
                    }
                    break;
                }
                // Reached for RESULT_CANCELED, and for RESULT_OK when there is neither a stored
                // customer nor data.
                setResult(RESULT_CANCELED);
                break;
            default:
                // Unrelated request codes are ignored and do not finish the activity.
                return;
        }

        finish();
    }

    @Override
    protected void onAuthentication(final BasicUserInfo userInfo) {
        // The user info is stored before any check, so it stays set even when the email check
        // stops the flow.
        SessionManager.getInstance().setUserInfo(userInfo);
        AnalyticsEvents.logPageView("Google Signup Page View");
        // Confirm if the email is currently linked to an existing account
        if (!emailLinkedToLoginAccount(userInfo)) {
            return;
        }

        // Check if we have this account registered in backend
        Customer customer = new Customer(userInfo.getEmailId(), userInfo.getLoginToken(), userInfo.getOauthType());
        login(customer, new EntityCallback() {
            @Override
            public void onFailure(Failure failure) {
                // A 403 or 406 opens the sign-up confirmation instead of an error; any other
                // failure shows a long toast with the failure's message, or the generic login
                // error text.
                if (ResponseErrors.hasAnyStatusCode(failure, 403, 406)) {
                    // show signup account confirmation screen
                    showSignUpAccountConfirmation(userInfo);
                    return;
                }

                UiUtils.showLongToast(SignUpActivity.this, ResponseErrors.getErrorMessage(SignUpActivity.this, failure, R.string.error_login));
            }

            @Override
            public void onSuccess(Entity result) {
                // A result of any other type is dropped with no feedback.
                if (!ResponseErrors.checkResponseClass(result, BigCookie.class)) {
                    return;
                }

                BigCookie cookie = (BigCookie) result;
                cookie.updateLocalStore();

                // fetch cookie data
                Customer customer = cookie.getCustomer();

                // The session is saved as logged out, together with the user info, before the
                // login confirmation opens.
                SessionManager.getInstance().getSession().setLoginState(Session.LoginState.LOGGED_OUT);
                SessionManager.getInstance().setUserInfo(userInfo);
                SessionManager.getInstance().saveSession();

                // Display account confirmation screen
                showLoginAccountConfirmation(userInfo, customer);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsEvents.logGoogleSignupPageView();
        setContentView(R.layout.activity_sign_up_v2);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_sign_up);
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.title_sign_up_v2));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        mBtnGoogleSignIn = findViewById(R.id.btn_google_sign_in);
        mBtnFacebookSignIn = findViewById(R.id.btn_facebook_sign_in);
        // The listeners below are attached to both views whatever this call does to them.
        UiUtils.hideUnsupportedLoginViews(new View[]{mBtnGoogleSignIn, mBtnFacebookSignIn});
        mBtnGoogleSignIn.setOnClickListener(mGoogleSignInPickerListener);
        mBtnFacebookSignIn.setOnClickListener(mFacebookSignInListener);
        OnboardingFragment onboardingFragment = OnboardingFragment.newInstance(MTApplication.getInstance().getAppConfiguration().getOnboardingConfig());
        // The bottom margin comes from a dimension resource, cast from float to int, which
        // truncates any fraction.
        onboardingFragment.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.onboarding_list_bottom_margin));
        FragmentHelper.addFragment(getSupportFragmentManager(), onboardingFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the activity directly, without setting a result.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Together with onResume, this makes the screen slide in from the bottom and slide back
        // out toward it.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
