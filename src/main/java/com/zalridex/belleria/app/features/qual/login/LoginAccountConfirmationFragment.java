/*
 * Displays the signed-in account's email and photo and waits for the user to confirm or reject it.
 * Confirming resets mPathInfoRequestComplete. In post-AIP mode it then marks the flag done at
 * once; otherwise it requests path info and saves device info, and the path info callback sets the
 * flag and calls attemptTransition, which runs transition only once the flag is true. transition
 * starts the session, records login analytics, optionally starts SMS fetching and finishes the
 * host activity, either launching the post-login screen in a fresh task or returning RESULT_OK.
 * Rejecting returns RESULT_SHOW_ACCOUNT_PICKER instead. All inputs arrive through the argument
 * bundle read in onCreate and onViewCreated.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.legacy.DeviceInfoService;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.api.PathInfoService;
import com.zalridex.belleria.app.jobs.SmsReaderService;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.manager.AppMode;
import com.zalridex.belleria.app.libs.base.model.qual.BasicUserInfo;
import com.zalridex.belleria.app.libs.base.model.qual.Customer;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressButtonClickListener;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressLoadingLayout;
import com.zalridex.belleria.app.manager.ActivityTransitionManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.IdentityUtils;
import com.zalridex.belleria.app.utils.NetworkUtils;
import com.zalridex.belleria.app.utils.binding.ViewBinder;
import com.zalridex.belleria.app.view.widget.CircularImageView;
import com.squareup.picasso.Callback;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

/**
 * A Fragment asking the user to confirm the signed in account before completing the login.
 */
@Deprecated
@AndroidEntryPoint
public class LoginAccountConfirmationFragment extends Hilt_LoginAccountConfirmationFragment<BasicUserInfo> {


    /**
     * Argument keys; LoginActivity.onAuthentication supplies ARG_USER_INFO, ARG_ACTION and
     * ARG_AUTO_LOGIN. ARG_USER_INFO is read twice: in onCreate as a Parcelable session model and
     * in onViewCreated as a Serializable display model.
     */
    public static final String ARG_USER_INFO = "ARG_USER_INFO";
    public static final String ARG_CUSTOMER = "ARG_CUSTOMER";
    public static final String ARG_ACTION = "ARG_ACTION";
    public static final String ARG_AUTO_LOGIN = "ARG_AUTO_LOGIN";

    private PathInfoService mPathInfoService;
    /**
     * Read from ARG_CUSTOMER; it may be null, in which case path info failure reports show null as
     * the customer id.
     */
    private Customer mCustomer;
    /**
     * Passed to AppGraphFlowUtils.logMilestoneEvent when the login completes; it is null when the
     * caller gave no action.
     */
    private Action mAction;
    /**
     * Session-model user info handed to userManager.startSessionAsync; transition replaces it with
     * an empty instance if it is still null.
     */
    private com.belleria.models.session.BasicUserInfo mUserInfo;
    private CircularImageView mImgProfile;
    private TextView mTxtEmail;
    private TextView mTxtWrongAccountLink;
    private FormButton mBtnProceed;
    private ProgressLoadingLayout mProgressLoadingLayout;
    /**
     * Gate for attemptTransition. Each confirm tap resets it to false, and it is set true by a
     * path info success, by an object-not-created failure, or directly in post-AIP mode.
     */
    private boolean mPathInfoRequestComplete;
    /**
     * Taken from ARG_AUTO_LOGIN; when true, onViewCreated presses the proceed button itself, so
     * the login completes without a tap.
     */
    private boolean mAutoLogin;
    @Inject
    public UserManager userManager;

    public static LoginAccountConfirmationFragment newInstance() {
        return new LoginAccountConfirmationFragment();
    }

    /**
     * Runs transition only after the path info step has finished; a call made earlier does
     * nothing.
     */
    private void attemptTransition() {
        if (mPathInfoRequestComplete) {
            transition();
        }
    }

    private void getPathInfo() {
        ///This method is fetching Path Info for the recently logged in User
        mPathInfoService.getPathInfo(new Actionable.ActionCallback() {
            @Override
            public void onFailure(Object error) {

                // An object-not-created error does not block the login: it is logged to
                // Crashlytics with the error code, customer id and device id, and the flow still
                // proceeds.
                if (WebServiceResponse.isObjectNotCreated(error)) {
                    String errorMessage = "Unable to get path info.  Error Code : " + WebServiceResponse.getErrorCode(error) +
                            ", Customer Id : " + (mCustomer != null ? mCustomer.getCustomerId() : null) +
                            ", Device Id : " + IdentityUtils.getDeviceId(getContext());

                    Exception exception = new Exception(errorMessage);
                    FirebaseCrashlytics.getInstance().recordException(exception);

                    mPathInfoRequestComplete = true;
                    attemptTransition();
                } else {
                    // Other failures stop here, with the progress hidden and the message shown on
                    // the button, so the user can tap again. With no connectivity the message is
                    // network_error, otherwise error_login.
                    String errorMessage = !NetworkUtils.isConnectivityAvailable(getActivity()) ?
                            getString(R.string.network_error) : getString(R.string.error_login);
                    mBtnProceed.showError(errorMessage);
                    mProgressLoadingLayout.hide();
                }

            }

            @Override
            public void onSuccess(Object data) {
                mPathInfoRequestComplete = true;
                attemptTransition();
            }
        }, true, true);
    }

    /**
     * Completes the login; it must run while the fragment is attached, because it calls
     * getActivity and getContext throughout.
     */
    private void transition() {
        MTApplication.getInstance().getPreferences().getCustomer();
        // Guarantees that startSessionAsync receives an object even when no session user info came
        // in the arguments.
        if (mUserInfo == null) {
            mUserInfo = new com.belleria.models.session.BasicUserInfo();
        }
        userManager.startSessionAsync(mUserInfo);
        AppUtils.registerGcm(getActivity());
        AnalyticsManager.login();

        AppGraphFlowUtils.logMilestoneEvent(mAction);
        // SMS fetching starts only when the SMS permission check passes; otherwise it is skipped.
        if (AppUtils.checkSMSPermission(getContext())) {
            SmsReaderService.startSmsFetch(getContext());
        }

        // In post-AIP mode the next screen is started here with NEW_TASK and CLEAR_TASK, so it
        // replaces the existing task. Otherwise the host returns RESULT_OK with its own intent,
        // and the caller decides what follows.
        if (AppMode.isPostAip()) {
            Intent data = ActivityTransitionManager.Login.getTransitionIntent(getActivity(), null);
            data.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(data);
        } else {
            getActivity().setResult(Activity.RESULT_OK, getActivity().getIntent());
        }
        // Both branches end by finishing the host activity.
        getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here; every value below comes from it, and missing keys
        // leave the fields null or false.
        mPathInfoService = new PathInfoService(getActivity());
        mCustomer = (Customer) getArguments().getSerializable(ARG_CUSTOMER);
        mUserInfo = (com.belleria.models.session.BasicUserInfo) getArguments().getParcelable(ARG_USER_INFO);
        mAction = (Action) getArguments().getSerializable(ARG_ACTION);
        mAutoLogin = getArguments().getBoolean(ARG_AUTO_LOGIN);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_item_account_confirmation_login, container, false);

        mImgProfile = view.findViewById(R.id.img_profile_circular);
        mTxtEmail = view.findViewById(R.id.txt_email_id);
        mTxtWrongAccountLink = view.findViewById(R.id.txt_wrong_account_link);
        mTxtWrongAccountLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.trackLoginConfirmation("Wrong Account Login");
                // 50 tells LoginActivity to show the account picker again
                getActivity().setResult(PhoneLoginFragment.RESULT_SHOW_ACCOUNT_PICKER);
                getActivity().finish();
            }
        });

        mProgressLoadingLayout = view.findViewById(R.id.progress_loading_layout);
        mBtnProceed = view.findViewById(R.id.btn_account_confirmation_proceed);
        // Supplies the progress layout and the logging_in text to the button's progress listener;
        // the confirm logic lives in onClick.
        mBtnProceed.setOnClickListener(new ProgressButtonClickListener() {
            @Override
            public int getTransition() {
                return 1;
            }

            @Override
            public boolean onClick() {
                //TODO: Avoid hard coding string
                AnalyticsManager.trackLoginConfirmation("Confirm Login");
                // Cleared first so that a completion from an earlier tap cannot carry over into
                // this attempt.
                mPathInfoRequestComplete = false;
                // Post-AIP mode skips the path info request entirely and transitions at once.
                if (AppMode.isPostAip()) {
                    mPathInfoRequestComplete = true;
                    attemptTransition();
                } else {
                    getPathInfo();
                    // Device info is saved alongside the path info request; the transition does
                    // not wait for it.
                    DeviceInfoService.getInstance().save(getActivity());
                }

                return true;
            }

            @Override
            public ProgressLoadingLayout getProgressLoadingLayout() {
                return mProgressLoadingLayout;
            }

            @Override
            public String getMessage() {
                return getString(R.string.logging_in);
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This display copy is read as a Serializable of the app model type, which is the type
        // LoginActivity puts under ARG_USER_INFO.
        BasicUserInfo basicUserInfo = (BasicUserInfo) getArguments().getSerializable(ARG_USER_INFO);
        setModel(basicUserInfo);
        notifyDataChanged();
        if (mAutoLogin) {
            // callOnClick runs the same listener as a user tap, so auto-login follows the same
            // confirm path.
            mBtnProceed.callOnClick();
        }
    }

    @Override
    public void bindDataToView(BasicUserInfo model) {

        // With no model the views keep their inflated defaults.
        if (model == null) {
            return;
        }
        ViewBinder.bindData(model.getEmailId(), mTxtEmail);

        // Loads the photo URL into the circular view with a placeholder drawable; the callback
        // does nothing on success or on error.
        ViewBinder.bindData(getActivity(), model.getPhotoUrl(), R.drawable.ic_account_circle_placeholder, mImgProfile, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public BasicUserInfo getDataFromView() {
        // Nothing is read back from the views; this screen only displays data.
        return null;
    }
}
