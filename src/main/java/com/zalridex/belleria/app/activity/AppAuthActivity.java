/*
 * Abstract base for sign-in screens that gets a user's identity from Google sign-in, the Google
 * account picker or Facebook login, and hands it to the subclass as a BasicUserInfo through
 * onAuthentication. onCreate reads the clear-account flag, builds the shared progress dialog, then
 * sets up the Google and Facebook clients; this must happen before onStart connects the
 * GoogleApiClient. Each launch method clears the cached OAuth token and starts its flow. Results
 * return in onActivityResult, where Facebook codes go to the Facebook callback manager and the
 * picker and sign-in codes become a BasicUserInfo. Google failures go to onError, while Facebook
 * failures only show a toast.
 */
package com.zalridex.belleria.app.activity;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.service.CustomerService;
import com.zalridex.belleria.app.common.ui.dialog.InfoDialog;
import com.zalridex.belleria.app.common.ui.view.AlertDialogFragment;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;
import com.zalridex.belleria.app.common.util.OAuthTokenHelper;

import java.util.Arrays;

import org.json.JSONObject;

public abstract class AppAuthActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener {

    public static final int RESULT_SHOW_ACCOUNT_PICKER = 50;

    public static final String EXTRA_CLEAR_DEFAULT_ACCOUNT = "EXTRA_CLEAR_DEFAULT_ACCOUNT";

    private CallbackManager mFbCallbackManager;

    private ProgressDialog mProgressDialog;
    private GoogleApiClient mGoogleApiClient;

    /**
     * Read from EXTRA_CLEAR_DEFAULT_ACCOUNT in onCreate. When true, initGoogleAuthClient asks
     * OAuthTokenHelper to remove the Google account, then signs the client out if it is connected
     * at that point.
     */
    private boolean mClearDefaultAccount;

    /**
     * Needs the mGoogleApiClient built in initGoogleAuthClient; the result arrives in
     * onActivityResult under GOOGLE_SIGN_IN.
     */
    private void startSignInActivity() {

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, ActivityRequestCode.GOOGLE_SIGN_IN);
    }

    /**
     * Returns false, after showing a dialog, only for a Facebook identity with an empty e-mail; a
     * null info and every other case return true. Cancelling the dialog does nothing, and
     * confirming starts Google sign-in with the default account cleared and progress shown.
     */
    protected boolean emailLinkedToLoginAccount(BasicUserInfo basicUserInfo) {

        if (basicUserInfo == null) {
            return true;
        }

        // A Facebook login without an e-mail cannot be used; offer the Google account picker instead
        if ("FACEBOOK".equals(basicUserInfo.getOauthType()) && TextUtils.isEmpty(basicUserInfo.getEmailId())) {
            AlertDialogFragment.showWithDefaultLabel(this,
                    getSupportFragmentManager(),
                    R.string.error_auth_fb_no_email_title,
                    R.string.error_auth_fb_no_email_desc,
                    R.string.error_auth_fb_no_email_action,
                    R.drawable.ic_error_outline_black_24dp,
                    new InfoDialog.CancelListener() {

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            launchGoogleAccountPicker(true);
                        }
                    }
            );
            return false;
        }

        return true;
    }

    protected void initFacebookAuthClient() {

        mFbCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(mFbCallbackManager, new FacebookCallback<LoginResult>() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException exception) {
                Toast.makeText(AppAuthActivity.this, "Unable to continue with facebook", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(LoginResult loginResult) {

                // The token string is captured before the asynchronous Graph request, because the
                // completion callback builds BasicUserInfo from it together with the returned
                // profile JSON.
                final String accessToken = loginResult.getAccessToken().getToken();

                Bundle params = new Bundle();
                // The requested fields include a 360 by 360 picture. The e-mail can still come
                // back empty, which is the case emailLinkedToLoginAccount handles.
                params.putString("fields", "id, email, name, first_name, middle_name, last_name, picture.width(360).height(360)");

                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {

                            @Override
                            public void onCompleted(final JSONObject jsonObject, GraphResponse response) {

                                // A Graph error stops here with a toast, so onAuthentication runs
                                // only with a successful profile response.
                                if (response.getError() != null) {
                                    Toast.makeText(AppAuthActivity.this, "Unable to continue with facebook", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                BasicUserInfo basicUserInfo = new BasicUserInfo(jsonObject, accessToken);

                                // The e-mail is stored in preferences before onAuthentication, as
                                // the Google paths also do.
                                MTApplication.getInstance().getPreferences().setEmailId(basicUserInfo.getEmailId());

                                onAuthentication(basicUserInfo);
                            }
                        });
                request.setParameters(params);
                request.executeAsync();
            }
        });
    }

    protected void initGoogleAuthClient() {

        String clientId = getString(R.string.google_server_client_id);

        // The same server client id is passed for both the ID token and the server auth code, so
        // both are issued for that server client.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(clientId)
                .requestServerAuthCode(clientId)
                .requestScopes(new Scope("profile"))
                .build();

        // The client follows this activity's start and stop (onStart, onStop) and reports
        // connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();

        if (mClearDefaultAccount) {
            OAuthTokenHelper.removeGoogleAccount(this, new Runnable() {
                @Override
                public void run() {
                    // The removal callback may run before onStart has connected the client, so
                    // signOut is attempted only when it is connected.
                    if (mGoogleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                    }
                }
            });
        }
    }

    protected void launchDefaultAccountPicker() {

        // Clearing the cached token first means a token from an earlier flow is not left in place
        // while the new account is chosen.
        OAuthTokenHelper.clearOAuthToken();

        // Limits the picker to accounts of type com.google and always prompts. The progress dialog
        // stays up until the token callback or onError hides it.
        Intent accountPickerIntent = AccountPicker.newChooseAccountIntent(null, null, new String[] {"com.google"}, true, null, null, null, null);
        startActivityForResult(accountPickerIntent, ActivityRequestCode.ACCOUNT_PICKER);
        mProgressDialog.show();
    }

    protected void launchFacebookLogin(Activity activity) {

        OAuthTokenHelper.clearOAuthToken();

        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    protected void launchGoogleAccountPicker(boolean clearDefaultAccount) {
        launchGoogleAccountPicker(clearDefaultAccount, true);
    }

    /**
     * showProgress shows the dialog only if it is not already showing. When clearDefaultAccount is
     * set, sign-in starts only inside the removal callback, after the account removal and optional
     * sign-out.
     */
    protected void launchGoogleAccountPicker(boolean clearDefaultAccount, boolean showProgress) {

        OAuthTokenHelper.clearOAuthToken();

        if (showProgress && !mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        if (clearDefaultAccount) {
            OAuthTokenHelper.removeGoogleAccount(this, new Runnable() {
                @Override
                public void run() {
                    if (mGoogleApiClient.isConnected()) {
                        Auth.GoogleSignInApi.signOut(mGoogleApiClient);
                    }
                    startSignInActivity();
                }
            });
        } else {
            startSignInActivity();
        }
    }

    /**
     * Creates the customer through CustomerService; the outcome is delivered to the given
     * callback, not returned.
     */
    protected void login(Customer customer, EntityCallback callback) {
        new CustomerService(this)
                .createCustomer(customer, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Facebook's request codes must go to its callback manager, which then drives the
        // FacebookCallback registered in initFacebookAuthClient.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            mFbCallbackManager.onActivityResult(requestCode, resultCode, data);
            return;
        }

        try {

            switch (requestCode) {
                case ActivityRequestCode.ACCOUNT_PICKER:

                    // A missing result intent is treated as a failed pick and reported through
                    // onError.
                    if (data == null) {
                        onError();
                        return;
                    }

                    final String emailId = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);

                    MTApplication.getInstance().getPreferences().setEmailId(emailId);

                    EventlyFacade.logMilestone("Google Account Selected - Account Picker");

                    // The token arrives asynchronously. The e-mail fills the first two
                    // BasicUserInfo arguments with GMAIL as the type, and the dialog is hidden
                    // only on this success path.
                    OAuthTokenHelper.fetchGoogleAccessToken(emailId, new OAuthTokenHelper.GoogleAccessTokenCallback() {
                        @Override
                        public void onGoogleAccessTokenFetched(String accessToken) {
                            BasicUserInfo basicUserInfo = new BasicUserInfo(emailId, emailId, "GMAIL", accessToken);
                            mProgressDialog.hide();
                            onAuthentication(basicUserInfo);
                        }
                    });

                    break;

                case ActivityRequestCode.GOOGLE_SIGN_IN:

                    // The stored e-mail is cleared first, so a failed sign-in does not leave an
                    // earlier account's e-mail in preferences.
                    MTApplication.getInstance().getPreferences().setEmailId(null);

                    GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);

                    GoogleSignInAccount account = result.getSignInAccount();

                    // Both a success status and a non-null account are required; otherwise onError
                    // runs and the e-mail stays cleared.
                    if (result.isSuccess() && account != null) {

                        String loggedInAccountId = account.getEmail();
                        MTApplication.getInstance().getPreferences().setEmailId(loggedInAccountId);

                        AnalyticsEvents.setGoogleUserProperties(account);
                        EventlyFacade.logEvent("Google Account Selected");

                        mProgressDialog.hide();
                        onAuthentication(new BasicUserInfo(account));
                    } else {
                        onError();
                    }
                    return;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            onError();
        }
    }

    protected abstract void onAuthentication(BasicUserInfo basicUserInfo);

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(AppAuthActivity.this, getString(R.string.signin_error), Toast.LENGTH_LONG).show();

        // The device id is prefixed so that the logged connection failure can be tied to a device.
        Crashlytics.logException(new Exception(AdvertisingIdHelper.getDeviceId(this) + " - " + connectionResult.toString()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client is connected here so that the signOut calls in the account-removal callbacks,
        // which check isConnected, can take effect.
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        mGoogleApiClient.disconnect();
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mClearDefaultAccount = getIntent().getBooleanExtra(EXTRA_CLEAR_DEFAULT_ACCOUNT, false);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage(getString(R.string.loading_progress));
        mProgressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular));

        initGoogleAuthClient();

        initFacebookAuthClient();
    }

    @Override
    protected void onDestroy() {
        // dismiss rather than hide, so the dialog is removed from the window before the activity
        // is destroyed.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * hide keeps the dialog instance for reuse by the next launch method, which shows it again.
     */
    protected void onError() {
        mProgressDialog.hide();
        Toast.makeText(AppAuthActivity.this, getString(R.string.signin_error), Toast.LENGTH_SHORT).show();
    }
}
