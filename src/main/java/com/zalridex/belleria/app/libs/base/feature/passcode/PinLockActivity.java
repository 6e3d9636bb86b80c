/*
 * Hosts PinLockFragment to set or check the app PIN and reports the outcome to whoever started it.
 * Static helpers build an intent with the view type, an optional message and an optional in-app
 * auth key, then launch it for result with ActivityRequestCode.PIN_LOCK. onCreate reads those
 * extras and configures the fragment. The fragment calls back through PinValidationListener, and
 * the outcomes set the activity result and, when an auth key was given, also send a local
 * broadcast.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.belleria.models.session.LogoutObserver;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.manager.UserSessionProvider;
import com.zalridex.belleria.app.utils.FragmentUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;

import java.io.Serializable;

import javax.inject.Inject;

public class PinLockActivity extends Hilt_PinLockActivity implements PinLockFragment.PinValidationListener {

    private static final String TAG = "PinLockActivity";
    public static final String AUTH_KEY_FORCE_UPDATE = "FORCE_UPDATE";

    /**
     * Custom result codes used alongside RESULT_OK and RESULT_CANCELED. isSuccessResult treats
     * only RESULT_OK and RESULT_PIN_SET as success, so RESULT_DISMISS counts as failure.
     */
    public static final int RESULT_DISMISS = 997;
    public static final int RESULT_PIN_SET = 998;

    public static final String EXTRA_VIEW_TYPE = "VIEW_TYPE";
    public static final String EXTRA_IN_APP_AUTH_KEY = "IN_APP_AUTH_KEY";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * No helper here puts EXTRA_RETURN_OBJECT or EXTRA_EXIT_ON_BACK_PRESS, so they hold values
     * only if a caller adds them. Otherwise the return object is null and exit-on-back is false.
     */
    public static final String EXTRA_RETURN_OBJECT = "EXTRA_RETURN_OBJECT";
    public static final String EXTRA_RESULT_CODE = "EXTRA_RESULT_CODE";
    public static final String EXTRA_EXIT_ON_BACK_PRESS = "EXTRA_EXIT_ON_BACK_PRESS";


    private PinLockFragment.PinLockViewType mPinLockViewType;
    /**
     * True only when a non-empty auth key arrived in the intent. It decides whether results are
     * broadcast and whether dismissal and failure touch preferences or the session.
     */
    private boolean mInAppAuth;
    private String mInAppAuthKey;
    private String mMessage;
    private Serializable mReturnObject;
    private boolean mExitOnBackPress;

    @Inject
    public UserSessionProvider userSessionProvider;

    public PinLockActivity() {

    }

    /**
     * Sends action ACTION_PIN_LOCK through LocalBroadcastManager, so only receivers in this app
     * hear it. The key lets a receiver match the result to its own request.
     */
    private void broadcastResult(int resultCode) {
        if (mInAppAuth) {
            Intent intent = new Intent("ACTION_PIN_LOCK");
            intent.putExtra(EXTRA_IN_APP_AUTH_KEY, mInAppAuthKey);
            intent.putExtra(EXTRA_RESULT_CODE, resultCode);
            intent.putExtra(EXTRA_RETURN_OBJECT, mReturnObject);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
    }

    public static Intent createIntent(Context context, PinLockFragment.PinLockViewType pinLockViewType, String message, String inAppAuthKey) {
        Intent intent = new Intent(context, PinLockActivity.class);
        intent.putExtra(EXTRA_VIEW_TYPE, pinLockViewType);
        intent.putExtra(EXTRA_IN_APP_AUTH_KEY, inAppAuthKey);
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }

    /**
     * Shared exit path: the starting activity gets resultCode in onActivityResult, and for in-app
     * auth, broadcast listeners get the same code.
     */
    private void onResult(int resultCode) {
        setResult(resultCode);
        broadcastResult(resultCode);
    }

    public static void start(Context context) {

        MTApplication applicationInstance = MTApplication.getInstance();
        // Validates when a PIN is stored, and otherwise asks the user to set one. The context must
        // be an Activity because start casts it.
        PinLockFragment.PinLockViewType enterType = applicationInstance.getPreferences().isPinSet() ? PinLockFragment.PinLockViewType.VALIDATE_PIN : PinLockFragment.PinLockViewType.SET_PIN;

        start(context, enterType);
    }

    public static void startInAppAuth(Context context, String message, String authKey) {
        // The context must be an Activity, and the result comes back with request code PIN_LOCK.
        Intent intent = createIntent(context, PinLockFragment.PinLockViewType.VALIDATE_PIN, message, authKey);
        ((Activity) context).startActivityForResult(intent, ActivityRequestCode.PIN_LOCK);
    }


    @Override
    public void onBackPressed() {
        // With a PIN stored, back returns RESULT_CANCELED. Without one, it counts as dismissing
        // the set-PIN prompt and returns RESULT_DISMISS.
        if (MTApplication.getInstance().getPreferences().isPinSet()) {
            onExited();
        } else {
            onDismissed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pin_lock);

        Bundle extras = getIntent().getExtras();

        // getExtras is used without a null check, so the activity must be launched with extras, as
        // every createIntent variant does.
        mPinLockViewType = (PinLockFragment.PinLockViewType) extras.getSerializable(EXTRA_VIEW_TYPE);
        mInAppAuthKey = extras.getString(EXTRA_IN_APP_AUTH_KEY);
        mInAppAuth = !TextUtils.isEmpty(mInAppAuthKey);
        mMessage = extras.getString(EXTRA_MESSAGE);
        mReturnObject = extras.getSerializable(EXTRA_RETURN_OBJECT);
        mExitOnBackPress = extras.getBoolean(EXTRA_EXIT_ON_BACK_PRESS);

        PinLockFragment pinLockFragment = PinLockFragment.newInstance(mPinLockViewType);
        pinLockFragment.setPinValidationListener(this);
        pinLockFragment.setMessage(mMessage);
        pinLockFragment.setExitOnBackPress(mExitOnBackPress);

        // The FORCE_UPDATE key hides the forgot-passcode option and shows a one-time title. Any
        // other key, or none, keeps forgot-passcode enabled.
        if (!TextUtils.isEmpty(mInAppAuthKey) && AUTH_KEY_FORCE_UPDATE.equals(mInAppAuthKey)) {
            pinLockFragment.setForgotPasscodeEnabled(false);
            pinLockFragment.setTitle(getString(R.string.in_app_auth_one_time));
        } else {
            pinLockFragment.setForgotPasscodeEnabled(true);
        }


        FragmentUtils.replaceFragment(getSupportFragmentManager(), pinLockFragment);
    }

    @Override
    public void onDismissed() {
        // Only the app-level lock records the dismissal in preferences.
        if (!mInAppAuth) {
            MTApplication.getInstance().getPreferences().setPinLockDismissed(true);
        }
        onResult(RESULT_DISMISS);
        finish();
    }

    @Override
    public void onExited() {
        onResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onMaxRetriesExhausted() {

        // Outside in-app auth, too many wrong PINs log the user out, and the result is set and the
        // activity finished only in didLogout. willLogout and onLogoutError do nothing, so on a
        // logout error the activity stays open.
        if (!mInAppAuth) {
            Toast.makeText(PinLockActivity.this, getString(R.string.error_auth_failed_logged_out), Toast.LENGTH_LONG).show();
            userSessionProvider.logout(this, new LogoutObserver() {
                @Override
                public void willLogout() {
                }

                @Override
                public void didLogout() {
                    PinLockActivity.finishWithResult(PinLockActivity.this, RESULT_CANCELED);
                    PinLockActivity.this.finish();
                }

                @Override
                public void onLogoutError() {
                }
            });
        } else {
            Toast.makeText(PinLockActivity.this, getString(R.string.error_auth_failed), Toast.LENGTH_LONG).show();
            onResult(RESULT_CANCELED);
            finish();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_bottom);
    }

    @Override
    public void onPinValidated(boolean isNewPinSet) {
        if (isNewPinSet) {
            Intent resultIntent = getIntent();
            // We have to pass some edge while applying new pin so systems navigates throw the edge.
            SelectedEdgeConfig logoutEdgeConfig = new SelectedEdgeConfig();
            // Graph version V2 uses ea_post_set_passcode and any other version uses
            // ea_set_passcode_yes, set as both edge and alternate edge.
            String newPinEdgeRef = ConfigurationManager.getInstance().getGraphVersion() == ConfigurationManager.GraphVersion.V2 ? "ea_post_set_passcode" : "ea_set_passcode_yes";
            logoutEdgeConfig.setEdgeRef(newPinEdgeRef);
            logoutEdgeConfig.setAltEdgeRef(newPinEdgeRef);

            resultIntent.putExtra("EXTRA_SELECTED_EDGE_CONFIG", logoutEdgeConfig);

            // The result intent is the launching intent with the edge config added, so the caller
            // gets its own extras back alongside EXTRA_SELECTED_EDGE_CONFIG.
            setResult(RESULT_PIN_SET, resultIntent);
            broadcastResult(RESULT_PIN_SET);
        } else {
            setResult(RESULT_OK, getIntent());
            broadcastResult(RESULT_OK);
        }
        // Called after both a newly set and a validated PIN, just before finishing.
        PinLockManager.getInstance().setPinLockTrigger(false, true);
        finish();
    }

    public static boolean isSuccessResult(int resultCode) {
        return resultCode == RESULT_OK || resultCode == RESULT_PIN_SET;
    }

    /**
     * Lets the logout callback report a result through the private onResult.
     */
    public static void finishWithResult(PinLockActivity activity, int resultCode) {
        activity.onResult(resultCode);
    }

    public static void start(Context context, PinLockFragment.PinLockViewType enterType) {
        // No message and no key, so the screen runs as the app-level lock without broadcasts.
        Intent intent = createIntent(context, enterType);
        ((Activity) context).startActivityForResult(intent, ActivityRequestCode.PIN_LOCK);
    }

    public static Intent createIntent(Context context, PinLockFragment.PinLockViewType pinLockViewType) {
        return createIntent(context, pinLockViewType, null, null);
    }

    public static void startInAppAuth(Context context, String message, String authKey, PinLockFragment.PinLockViewType pinLockViewType) {
        Intent intent = createIntent(context, pinLockViewType, message, authKey);
        ((Activity) context).startActivityForResult(intent, ActivityRequestCode.PIN_LOCK);
    }

    @Override
    public void onResume() {
        super.onResume();
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_animation);
    }
}
