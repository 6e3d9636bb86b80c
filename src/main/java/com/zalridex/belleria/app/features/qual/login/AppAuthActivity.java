/*
 * Base activity for sign-in screens, with three ways in: Google sign-in through
 * GoogleSignInClient, the system account picker for Google accounts, and Facebook login. Each
 * successful path stores the user's email in preferences and passes a BasicUserInfo to the
 * abstract onAuthentication, where the subclass decides what happens next. onCreate must run
 * before any launch method, because it reads the clear-account flag, builds the shared progress
 * dialog and configures both clients. Results come back through onActivityResult, which first
 * hands Facebook request codes to the Facebook callback manager and then handles code 3 (account
 * picker) and code 69 (Google sign-in). Failures on the picker and Google paths go through
 * onError, which hides the dialog and shows a toast.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.CustomerService;
import com.zalridex.belleria.app.libs.base.manager.EventLogger;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.fragment.MTAlertDialogFragment;
import com.zalridex.belleria.app.libs.base.view.fragment.MTInfoDialogFragment;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.OAuthUtils;

import java.util.Arrays;

import org.json.JSONObject;

public abstract class AppAuthActivity extends Hilt_AppAuthActivity implements GoogleApiClient.OnConnectionFailedListener {

    private GoogleSignInClient mGoogleSignInClient;

    private ProgressDialog mProgressDialog;
    /**
     * Read once from the launching intent in onCreate, before initGoogleAuthClient uses it.
     */
    private boolean mClearDefaultAccount;
    private CallbackManager mFbCallbackManager;
    public static final String EXTRA_CLEAR_DEFAULT_ACCOUNT = "EXTRA_CLEAR_DEFAULT_ACCOUNT";
    public static final int RESULT_SHOW_ACCOUNT_PICKER = 0x32;

    /**
     * Called on success from every sign-in path with the resolved user; subclasses turn this into
     * the app's own login.
     */
    public abstract void onAuthentication(BasicUserInfo mUserInfo);

    /**
     * Returns false, after showing a dialog, only when a Facebook user has no email; confirming
     * the dialog opens the Google account picker with the default account cleared. A null user, or
     * any other case, returns true.
     */
    public boolean emailLinkedToLoginAccount(BasicUserInfo userInfo) {
        if (userInfo != null && "FACEBOOK".equals(userInfo.getOauthType())
                && TextUtils.isEmpty(userInfo.getEmailId())) {

            MTAlertDialogFragment.showSingleAction(this, getSupportFragmentManager(),
                    R.string.error_auth_fb_no_email_title, R.string.error_auth_fb_no_email_desc,
                    R.string.error_auth_fb_no_email_action,
                    R.drawable.ic_error_outline_black_24dp,
                    new MTInfoDialogFragment.MTInfoDialogConfirmationListener() {
                        @Override
                        public void onConfirm() {
                            launchGoogleAccountPicker(true);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Must run before onActivityResult forwards a Facebook request code, because that forwarding
     * uses mFbCallbackManager. On success it fetches profile fields asynchronously; on completion
     * it builds the user from the JSON and the token, stores the email and calls onAuthentication.
     * A cancel does nothing, and an error shows a toast.
     */
    public void initFacebookAuthClient() {
        mFbCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(mFbCallbackManager,
                new FacebookCallback<LoginResult>() {

                    @Override
                    public void onSuccess(final LoginResult loginResult) {
                        // Read before the async request so the inner callback can build the user
                        // with it.
                        String accessToken = loginResult.getAccessToken().getToken();

                        Bundle parameters = new Bundle();
                        // Asks for the basic profile fields plus a 360 by 360 picture.
                        parameters.putString("fields", "id, email, name, first_name, " +
                                "middle_name, last_name, picture.width(360).height(360)");

                        // Facebook Email address
                        GraphRequest request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject json, GraphResponse response) {
                                        // A Graph error only shows a toast; onAuthentication is
                                        // not called and onError is not used.
                                        if (response.getError() != null) {
                                            Toast.makeText(AppAuthActivity.this,
                                                    "Unable to continue with facebook", Toast.LENGTH_SHORT).show();
                                        } else {
                                            BasicUserInfo userInfo = new BasicUserInfo(json, accessToken);
                                            MTApplication.getInstance().getPreferences().setEmailId(userInfo.getEmailId());

                                            onAuthentication(userInfo);
                                        }
                                    }
                                });
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toast.makeText(AppAuthActivity.this, "Unable to continue with facebook", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Requests the email, an ID token and a server auth code for the same server client id, plus
     * the profile scope. When the clear flag is set, the local access token is cleared first, and
     * the client signs out only if an account is still signed in.
     */
    public void initGoogleAuthClient() {
        String serverId = getString(R.string.google_server_client_id);

        // Configure sign-in to request the user's ID, email address, and basic profile. ID and
        // basic profile are included in DEFAULT_SIGN_IN.

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverId)
                .requestServerAuthCode(serverId)
                .requestScopes(new Scope("profile"))
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        if (mClearDefaultAccount) {
            OAuthUtils.clearAccessToken(this, new Runnable() {
                @Override
                public void run() {
                    // Clear the default account so that GoogleSignInClient will not automatically
                    // sign in.
                    if (GoogleSignIn.getLastSignedInAccount(AppAuthActivity.this) != null) {
                        mGoogleSignInClient.signOut();
                    }
                }
            });
        }
    }

    /**
     * Removes local tokens and opens the system chooser limited to Google accounts, with the
     * always-prompt argument set to true. The result arrives with request code 3, and the dialog
     * shown here is hidden when the token arrives or in onError.
     */
    public void launchDefaultAccountPicker() {
        OAuthUtils.removeLocalOAuthTokens();

        String[] accountTypes = new String[]{"com.google"};
        Intent intent = AccountPicker.newChooseAccountIntent(null, null, accountTypes, true, null, null, null, null);
        startActivityForResult(intent, 3);

        mProgressDialog.show();
    }

    /**
     * Removes local tokens and asks for public_profile and email; the outcome reaches the callback
     * registered in initFacebookAuthClient through onActivityResult.
     */
    public void launchFacebookLogin(Activity activity) {
        OAuthUtils.removeLocalOAuthTokens();

        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    public void launchGoogleAccountPicker(boolean clearDefaultAccount) {
        // Shorthand that always shows the loading dialog.
        launchGoogleAccountPicker(clearDefaultAccount, true);
    }

    public void launchGoogleAccountPicker(boolean clearDefaultAccount, boolean showLoading) {
        OAuthUtils.removeLocalOAuthTokens();

        if (showLoading) {
            // Avoids showing the dialog twice or on an activity that is finishing.
            if (!mProgressDialog.isShowing() && !isFinishing()) {
                mProgressDialog.show();
            }
        }

        // When clearing, the sign-in intent is started only inside the callback, after the token
        // clear and the optional sign-out have run.
        if (clearDefaultAccount) {
            OAuthUtils.clearAccessToken(this, new Runnable() {
                @Override
                public void run() {
                    // Clear the default account so that GoogleSignInClient will not automatically
                    // sign in.
                    if (GoogleSignIn.getLastSignedInAccount(AppAuthActivity.this) != null) {
                        mGoogleSignInClient.signOut();
                    }

                    startSignInActivity();
                }
            });

        } else {
            startSignInActivity();
        }
    }

    /**
     * Delegates to CustomerService; the outcome is reported only through loginCallback.
     */
    public void login(Customer customer, DomainCallback loginCallback) {
        new CustomerService(this).loginUser(customer, loginCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook request codes go to the callback manager, which in turn calls the callback
        // registered in initFacebookAuthClient.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            mFbCallbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            switch (requestCode) {
                case 3: {
                    try {

                        // A chooser closed without a result leaves data null, which is treated as
                        // a failure.
                        if (data == null) {
                            onError();

                        } else {
                            // Drops the previous customer and any locked screens before the newly
                            // chosen account's email is stored.
                            MTApplication.getInstance().getPreferences().clearCustomer();
                            LockManager.getInstance().clearLockedScreens();

                            // authAccount is the account-name extra of the chooser result, which
                            // is the email for Google accounts.
                            final String emailId = data.getStringExtra("authAccount");
                            MTApplication.getInstance().getPreferences().setEmailId(emailId);
                            EventLogger.logEventNow("Google Account Selected - Account Picker");

                            // The token arrives asynchronously, so the dialog stays up until then.
                            // The user is then built with the email passed twice, the GMAIL type
                            // and the token.
                            OAuthUtils.getGoogleAccessToken(emailId, new OAuthUtils.GoogleAccessTokenReceiver() {
                                @Override
                                public void onGoogleAccessTokenFetched(String accessToken) {
                                    BasicUserInfo userInfo = new BasicUserInfo(emailId, emailId, "GMAIL", accessToken);
                                    mProgressDialog.hide();
                                    onAuthentication(userInfo);
                                }
                            });
                        }

                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onError();
                    }

                    break;
                }
                // getResult throws ApiException when sign-in failed; the catch records it and
                // reports the error.
                case 69: {
                    try {
                        MTApplication.getInstance().getPreferences().clearCustomer();
                        LockManager.getInstance().clearLockedScreens();
                        // The Task returned from this call is always completed, no need to attach
                        // a listener.
                        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                        GoogleSignInAccount userInfo = task.getResult(ApiException.class);

                        if (!task.isSuccessful() || userInfo == null) {
                            onError();
                            // Leaves the switch so a failed result never reaches onAuthentication.
                            break;
                        }

                        String emailId = userInfo.getEmail();
                        MTApplication.getInstance().getPreferences().setEmailId(emailId);

                        AnalyticsManager.updateProfile(userInfo);

                        EventLogger.logEvent("Google Account Selected");

                        mProgressDialog.hide();
                        onAuthentication(new BasicUserInfo(userInfo));

                        break;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        onError();
                    }
                }
            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Records the device id together with the connection result text so the failure can be
        // traced to a device.
        Toast.makeText(this, getString(R.string.signin_error), Toast.LENGTH_LONG).show();
        FirebaseCrashlytics.getInstance().recordException(new Exception(IdentityUtils.getDeviceId(this) + " - " + result.toString()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get clearDefaultAccount parameter from Intent
        mClearDefaultAccount = getIntent().getBooleanExtra(EXTRA_CLEAR_DEFAULT_ACCOUNT, false);

        mProgressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled by the user; only this class hides or dismisses it.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(getString(R.string.loading_progress));
        mProgressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(AppAuthActivity.this, R.drawable.bg_progress_bar_circular));

        // Configure Google and Facebook sign-in clients
        initGoogleAuthClient();
        initFacebookAuthClient();
    }
    @Override
    public void onDestroy() {
        // Hides a dialog that is still showing when the activity is destroyed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.hide();
        }
        super.onDestroy();
    }


    /**
     * Shared failure path: hides the loading dialog and shows a short sign-in error toast.
     */
    public void onError() {
        mProgressDialog.hide();

        Toast.makeText(this, getString(R.string.signin_error), Toast.LENGTH_SHORT).show();
    }

    private void startSignInActivity() {
        // The dialog is dismissed before the Google sign-in screen opens; its result comes back
        // with request code 69.
        mProgressDialog.dismiss();
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 69);
    }

    /**
     * Static accessors that expose the client and the sign-in start for a given instance.
     */
    public static GoogleSignInClient getGoogleSignInClient(AppAuthActivity appAuthActivity) {
        return appAuthActivity.mGoogleSignInClient;
    }

    public static void launchSignInActivity(AppAuthActivity appAuthActivity) {
        appAuthActivity.startSignInActivity();
    }

}
