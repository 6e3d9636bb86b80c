/*
 * Sign-back-in screen that shows the last account's email and photo and lets the user
 * re-authenticate with it, pick a different account, or sign up. Tapping the email or photo starts
 * Google or Facebook auth based on the stored OAuth type. onAuthentication then calls login, which
 * creates the customer through CustomerService, stores the BigCookie and session, and loads path
 * info unless an interactive path is already stored, before transition opens a dashboard.
 * mPathInfoRequestComplete gates transition: onAuthentication resets it, and it is set only when
 * the path is already known, or the path info lookup succeeds or returns not found. The login and
 * sign-up screens are launched with request code 13, and an OK result from either opens the
 * dashboard.
 */
package com.zalridex.belleria.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.v2.SignUpActivity;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BasicUserInfo;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.Customer;
import com.zalridex.belleria.app.business.model.Session;
import com.zalridex.belleria.app.business.service.CustomerService;
import com.zalridex.belleria.app.business.service.PathInfoService;
import com.zalridex.belleria.app.common.mapper.ViewBinder;
import com.zalridex.belleria.app.common.util.AdvertisingIdHelper;
import com.zalridex.belleria.app.utils.ImageUtils;
import com.zalridex.belleria.app.common.util.IntentFactory;
import com.zalridex.belleria.app.features.qual.DashboardActivity;
import com.zalridex.belleria.app.common.util.NetworkUtils;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.zalridex.belleria.app.session.SessionManager;
import com.squareup.picasso.Callback;

public class LogoutActivity extends AppAuthActivity {

    @Deprecated
    private TextView mTxtLinkLogin;
    private TextView mTxtLinkSignIn;
    private TextView mTxtEmailId;
    private CircularImageView mImgProfile;
    /**
     * Shared by every step of the sign-in flow. Errors call hide so the dialog can be shown again,
     * while leaving the screen calls dismiss.
     */
    private ProgressDialog mProgressDialog;
    private CustomerService mCustomerService;
    private PathInfoService mPathInfoService;
    /**
     * True once path info is available, and checked by attemptTransition.
     */
    private boolean mPathInfoRequestComplete;

    private View.OnClickListener mLoginClickListener = new View.OnClickListener() {

        // Shows progress first. When the session has a user, a null OAuth type counts as GMAIL.
        // GMAIL and FACEBOOK return with the dialog still visible, until onAuthentication or
        // onError takes over. No session user, or an unlisted type, falls through to hiding the
        // dialog and opening LoginActivity.
        @Override
        public void onClick(View v) {
            mProgressDialog.show();
            Session session = SessionManager.getInstance().getSession();
            if (session.getUserInfo() != null) {
                String type = "GMAIL";
                if (session.getUserInfo().getOauthType() != null) {
                    type = session.getUserInfo().getOauthType();
                }

                switch (type) {
                    case "GMAIL":
                        launchGoogleAccountPicker(forceShowAccountPicker(), false);
                        return;
                    case "FACEBOOK":
                        launchFacebookLogin(LogoutActivity.this);
                        return;
                }
            }

            mProgressDialog.hide();
            showLoginActivity();
        }
    };

    /**
     * Every caller sets the flag just before calling, so this check keeps transition from running
     * while path info is still pending.
     */
    private void attemptTransition() {
        if (mPathInfoRequestComplete) {
            transition();
        }
    }

    /**
     * The image file at getImagePath(3), when it exists, takes priority over the photo URL. With
     * neither available, the layout's default image stays. Any exception, including a null
     * userinfo, is sent to Crashlytics and swallowed, so the screen still opens.
     */
    private void bindData(BasicUserInfo userinfo) {
        try {
            ViewBinder.setText(userinfo.getEmailId(), mTxtEmailId);

            if (ImageUtils.pathExists(ImageUtils.getImagePath(3))) {
                Bitmap cachedBitmap = ImageUtils.getBitmapFromFilePath(this, ImageUtils.getImagePath(3));
                mImgProfile.setImageBitmap(cachedBitmap);
            } else if (!TextUtils.isEmpty(userinfo.getPhotoUrl())) {
                ViewBinder.loadImageWithPlaceholder(this, userinfo.getPhotoUrl(), R.drawable.ic_account_circle_placeholder, mImgProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LogoutActivity.class);
        // Clears the existing task so this screen becomes its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Returns false when no default email is stored. Otherwise it returns true when the session
     * has no user or an empty email, and true only if the emails differ. For example, stored A
     * with session A gives false, while stored A with session B gives true.
     */
    private boolean forceShowAccountPicker() {

        String defaultEmailAddress = MTApplication.getInstance().getPreferences().getEmailId();
        if (TextUtils.isEmpty(defaultEmailAddress)) {
            return false;
        }

        BasicUserInfo userInfo = SessionManager.getInstance().getSession().getUserInfo();
        if (userInfo != null) {
            if (TextUtils.isEmpty(userInfo.getEmailId())) {
                return true;
            }

            return !defaultEmailAddress.equals(userInfo.getEmailId());
        }

        return true;

    }

    /**
     * A not-found response is logged and treated as complete, so the user still reaches the
     * dashboard. Other failures show a toast instead: a network message when offline, or a generic
     * login error after the status code, customer id and device id are logged and reported.
     */
    private void getPathInfo() {
        mPathInfoService.loadPathInfo(new ResultHandler() {
            @Override
            public void onFailure(Object response) {
                String message;

                if (ResponseErrors.isNotFound(response)) {
                    String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
                    String androidId = AdvertisingIdHelper.getDeviceId(LogoutActivity.this);
                    message = "Unable to get path info.  Error Code : " + ResponseErrors.getStatusCode(response)
                            + ", Customer Id : " + customerId
                            + ", Device Id : " + androidId;

                    Log.e("PATH_INFO", message);
                    Crashlytics.logException(new Exception(message));
                    mPathInfoRequestComplete = true;
                    attemptTransition();

                } else {
                    if (!NetworkUtils.isConnected(LogoutActivity.this)) {
                        message = getString(R.string.network_error);
                    } else {
                        String customerId = MTApplication.getInstance().getPreferences().getCustomerId();
                        String androidId = AdvertisingIdHelper.getDeviceId(LogoutActivity.this);
                        message = "Unable to get path info.  Error Code : " + ResponseErrors.getStatusCode(response)
                                + ", Customer Id : " + customerId
                                + ", Device Id : " + androidId;

                        Log.e("PATH_INFO", message);
                        Crashlytics.logException(new Exception(message));

                        message = getString(R.string.error_login);
                    }

                    showError(message);
                }
            }

            @Override
            public void onSuccess(Object response) {
                mPathInfoRequestComplete = true;
                attemptTransition();
            }
        }, true, true);
    }

    /**
     * Builds the customer from the stored default email, not the email in info, plus info's login
     * token and OAuth type.
     */
    private void login(final BasicUserInfo info) {
        mProgressDialog.setMessage(getString(R.string.logging_in_ellipses));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }

        String defaultEmailAddress = MTApplication.getInstance().getPreferences().getEmailId();
        Customer customer = new Customer(defaultEmailAddress, info.getLoginToken(), info.getOauthType());
        mCustomerService.createCustomer(customer, new EntityCallback() {
            @Override
            public void onFailure(Failure error) {
                String message = ResponseErrors.getErrorMessage(LogoutActivity.this, error, R.string.error_login);
                showError(message);
            }

            @Override
            public void onSuccess(Entity item) {
                // Only a BigCookie response moves on; any other entity type does nothing further
                // here.
                if (ResponseErrors.checkResponseClass(item, BigCookie.class)) {
                    BigCookie bigCookie = (BigCookie) item;
                    // The cookie is saved locally and the customer attached before
                    // SessionManager.login, so the session holds the full user.
                    bigCookie.updateLocalStore();
                    Customer customer = bigCookie.getCustomer();
                    info.setCustomerData(customer);
                    SessionManager.getInstance().login(info);

                    // A stored interactive path skips the network lookup and transitions at once.
                    if (MTApplication.getInstance().getPreferences().getInteractivePath() != null) {
                        mPathInfoRequestComplete = true;
                        attemptTransition();
                    } else {
                        getPathInfo();
                    }
                }
            }
        });
    }

    private void showDashboardActivity() {
        Intent intent = DashboardActivity.createIntent(this);
        // The dashboard is told to clear the default account. The dialog is dismissed before
        // finish so it is not left attached to a finishing activity.
        intent.putExtra("EXTRA_CLEAR_DEFAULT_ACCOUNT", true);
        startActivity(intent);
        mProgressDialog.dismiss();
        finish();
    }

    private void showError(String message) {
        // Uses hide rather than dismiss so the same dialog can be shown again on retry.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        mProgressDialog.hide();
    }

    private void showLoginActivity() {
        Intent intent = LoginActivity.createIntent(this);
        intent.putExtra("EXTRA_CLEAR_DEFAULT_ACCOUNT", true);
        // Shares request code 13 with sign-up, so an OK result from either screen opens the
        // dashboard.
        startActivityForResult(intent, 13);

    }

    /**
     * Analytics are flushed before leaving. A CREDIT_MANAGEMENT dashboard type opens the credit
     * dashboard in a fresh cleared task, and any other type uses the default dashboard intent as
     * returned.
     */
    private void transition() {
        AnalyticsEvents.startLogin();
        EventlyFacade.flush();
        Intent intent;
        String dashboardType = IntentFactory.DeepLinkIntentFactory.getDashboardType();
        if ("CREDIT_MANAGEMENT".equals(dashboardType)) {
            intent = IntentFactory.createCreditDashboardIntent(this, null);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent = IntentFactory.createDashboardIntent(this);
        }
        startActivity(intent);
        mProgressDialog.dismiss();
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 13:
                // A non-OK result leaves this screen in place.
                if (Activity.RESULT_OK == resultCode) {
                    showDashboardActivity();
                }
                break;
        }
    }

    @Override
    protected void onAuthentication(BasicUserInfo userinfo) {
        SessionManager.getInstance().setUserInfo(userinfo);
        // Reset before login so a completion from an earlier attempt cannot trigger transition
        // early.
        mPathInfoRequestComplete = false;
        login(userinfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The services are created before any listener that might use them is attached.
        mCustomerService = new CustomerService(this);
        mPathInfoService = new PathInfoService(this);
        setContentView(R.layout.activity_logout);
        mTxtLinkSignIn = (TextView) findViewById(R.id.txt_new_user_link);
        mTxtLinkSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = SignUpActivity.createIntent(LogoutActivity.this);
                startActivityForResult(intent, 13);
            }
        });


        mTxtLinkLogin = (TextView) findViewById(R.id.txt_different_account_link);
        mTxtLinkLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showLoginActivity();
            }
        });

        // Built before the email and photo listeners that show it are attached below.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage(getString(R.string.auth_user_ellipses));
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog
                .setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.bg_progress_bar_circular));
        mTxtEmailId = (TextView) findViewById(R.id.txt_email_id);
        mTxtEmailId.setOnClickListener(mLoginClickListener);
        mImgProfile = (CircularImageView) findViewById(R.id.img_profile_circular);
        mImgProfile.setOnClickListener(mLoginClickListener);

        Session session = SessionManager.getInstance().getSession();
        // Fills the email and photo from the current session user.
        bindData(session.getUserInfo());
    }

    @Override
    protected void onError() {
        super.onError();
        // Hides progress after the base class handles the auth error, so the user can retry.
        mProgressDialog.hide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        BasicUserInfo basicUserInfo = SessionManager.getInstance().getSession().getUserInfo();
        String txtEmailId = mTxtEmailId.getText().toString();
        // Rebinds only when an email is already shown and differs from the session's. For example,
        // shown A with session B rebinds, while empty text or a matching email does nothing.
        if (TextUtils.isEmpty(txtEmailId) || txtEmailId.equals(basicUserInfo.getEmailId())) {
            return;
        }
        bindData(basicUserInfo);
    }
}
