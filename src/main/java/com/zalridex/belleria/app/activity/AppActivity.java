/*
 * Base activity that adds shared behaviour to app screens: a double-press-to-exit prompt on back,
 * location updates tied to the lifecycle, a PIN lock gate, and routing of deep links and
 * notification messages. onStart connects the LocationService and onStop disconnects it, while
 * onResume and onPause start and stop its updates. The PIN lock's result comes back through
 * onActivityResult, which marks the PIN validated and readies the session. onStop clears that flag
 * when the application reports an activity stack depth of zero.
 */
package com.zalridex.belleria.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.Toast;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.ForgotPasswordPageActivity;
import com.zalridex.belleria.app.activity.v2.TransactionsActivity;
import com.zalridex.belleria.app.business.model.Passcode;
import com.zalridex.belleria.app.business.service.LocationService;
import com.zalridex.belleria.app.common.ui.callback.PageCallback;
import com.zalridex.belleria.app.common.ui.helper.DeepLinkHandler;
import com.zalridex.belleria.app.presentation.model.msg.MessageModel;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.features.esign.ESignActivity;
import com.zalridex.belleria.app.features.applicationstatus.ApplicationStatusActivity;

public class AppActivity extends AppCompatActivity {

    protected static final String DEFAULT_TITLE_HTML = "";
    public static final String EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK";

    private static final String TAG = AppActivity.class.getSimpleName();

    /**
     * Window in milliseconds for the second back press; after it, the posted runnable resets
     * mIsBackPressedOnce.
     */
    private static final int BACK_TIMEOUT = 2000;

    /**
     * onCreate sets this to true, so every subclass shows the exit prompt unless it later calls
     * showBackButtonExitPrompt(false).
     */
    private boolean mShowBackButtonExitPrompt =  false;
    private String mBackButtonPromptMessage;
    private boolean mIsBackPressedOnce = false;
    /**
     * Subclasses read this through isPinValidated. onPinValidated sets it, and onStop resets it
     * once no activity remains on the application's stack.
     */
    private boolean mPinValidated = false;

    /**
     * onResume calls this only when the gate conditions hold. Subclasses may override it to change
     * how the lock is shown.
     */
    protected void displayPinLock() {
        PinLockActivity.start(this);
    }

    /**
     * Skips the exit prompt in onBackPressed and goes straight to the platform's back handling.
     */
    public void forceBackPress() {
        super.onBackPressed();
    }

    /**
     * Returns only the EXTRA_DEEP_LINK extra, not the intent's data URI that handleDeepLink also
     * accepts.
     */
    public Uri getDeepLink() {
        return getIntent().getParcelableExtra(EXTRA_DEEP_LINK);
    }

    protected Spanned getDefaultTitle() {
        return Html.fromHtml(DEFAULT_TITLE_HTML);
    }

    protected boolean handleDeepLink(Intent intent) {

        Uri uri;
        // An explicit extra wins over the intent's data URI, so a forwarded link takes priority
        // over the URI the activity was launched with.
        if (intent.hasExtra(EXTRA_DEEP_LINK)) {
            uri = intent.getParcelableExtra(EXTRA_DEEP_LINK);
        } else {
            uri = intent.getData();
        }

        // Unsupported URIs never reach the handler. -1 is the not-handled marker in both branches,
        // so any other flag value counts as handled.
        int intentFlags = DeepLinkHandler.isSupportedUri(uri) ? DeepLinkHandler.getInstance().handleUri(this, uri) : -1;

        return intentFlags != -1;
    }

    /**
     * Tries the URI deep link first and falls back to a notification message only when no URI was
     * handled, so at most one route is taken per intent.
     */
    protected void handleDeepLinks(Intent intent) {

        if (handleDeepLink(intent)) {
            return;
        }

        if (handleNotificationDeepLink(intent)) {
            return;
        }
    }

    protected boolean handleNotificationDeepLink(Intent intent) {
        // Notification intents carry a serialized MessageModel under this key. A missing model or
        // an empty message type means the intent is not a notification link, and false is
        // returned.
        MessageModel messageModel = (MessageModel) intent.getSerializableExtra("ARG_MESSAGE_MODEL");
        if (messageModel == null) {
            return false;
        }
        String messageType = messageModel.getMessageType();
        if (TextUtils.isEmpty(messageType)) {
            return false;
        }

        switch (messageType) {
            case "MSG_TYPE_ESIGN_STATUS_CHANGE":
                Intent eSignIntent = ESignActivity.createIntent(this, "dashboard_deep_link");
                startActivity(eSignIntent);
                return true;
            case "MSG_TYPE_APPLICATION_STATUS_UPDATE":
                Intent applicationStatusIntent = ApplicationStatusActivity.createIntent(this);
                startActivity(applicationStatusIntent);
                return true;
            case "MSG_TYPE_IMPS_STATUS_CHANGE":
                Intent transactionsIntent = TransactionsActivity.createIntent(this);
                // Unlike the other two cases, transactions are opened for a result under
                // TRANSACTIONS_LIST.
                startActivityForResult(transactionsIntent, ActivityRequestCode.TRANSACTIONS_LIST);
                return true;
            default:
                ;
        }

        return false;
    }

    public boolean hasDeepLink() {
        return getIntent().hasExtra(EXTRA_DEEP_LINK);
    }

    protected boolean isPinValidated() {
        return mPinValidated;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Only PIN_LOCK results are handled here; any other request code falls through with no
        // action.
        switch (requestCode) {
            case ActivityRequestCode.PIN_LOCK:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        String inAppCommand = data.getStringExtra("IN_APP_AUTH_KEY");
                        // FORCE_UPDATE is the command onResume passes to startInAppAuth when the
                        // stored passcode needs updating. Instead of validating, this branch opens
                        // the set-PIN screen under PIN_LOCK, so its result comes back to this same
                        // switch.
                        if ("FORCE_UPDATE".equals(inAppCommand)) {
                            Intent intent = PinLockActivity.createIntent(this, PinLockFragment.PinLockViewType.SET_PIN);
                            intent.putExtra("EXTRA_EXIT_ON_BACK_PRESS", true);
                            startActivityForResult(intent, ActivityRequestCode.PIN_LOCK);
                            return;
                        }
                        onPinValidated();
                        return;
                    // RESULT_PIN_SET is treated like a validated PIN, RESULT_DISMISS leaves the
                    // screen unchanged
                    case PinLockActivity.RESULT_PIN_SET:
                        onPinValidated();
                        return;
                    case PinLockActivity.RESULT_DISMISS:
                        return;
                    default:
                        // Any other result, such as a cancelled lock, closes this activity rather
                        // than leaving it open without a validated PIN.
                        finish();
                        return;
                }
        }
    }

    @Override
    public void onBackPressed() {

        // The first press only arms mIsBackPressedOnce and shows the prompt. A second press within
        // BACK_TIMEOUT, or any press when the prompt is off, goes through. Example: presses at 0
        // ms and 1500 ms exit, while presses at 0 ms and 2500 ms show the prompt twice.
        if (!mShowBackButtonExitPrompt || mIsBackPressedOnce) {
            super.onBackPressed();
            return;
        }

        mIsBackPressedOnce = true;
        Toast.makeText(this, mBackButtonPromptMessage, Toast.LENGTH_SHORT).show();
        // new Handler() binds to the calling thread's looper, so the reset runs on the UI thread
        // that handled the back press.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mIsBackPressedOnce = false;
            }
        }, BACK_TIMEOUT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        setBackButtonPromptMessage(getString(R.string.back_pressed_message));

        showBackButtonExitPrompt(true);
    }

    @Override
    protected void onPause() {

        super.onPause();

        LocationService.getInstance(this).stopLocationUpdates();
    }

    /**
     * Subclasses that override this should call super, or mPinValidated and the session readiness
     * are not updated.
     */
    protected void onPinValidated() {
        setPinValidated(true);
        SessionManager.getInstance().setReady(false, true);
    }

    @Override
    protected void onResume() {

        super.onResume();

        LocationService.getInstance(this).startLocationUpdates();

        // The PIN lock applies only to page screens other than password recovery, and only
        // after setup is complete. A required passcode update takes precedence and skips
        // displayPinLock.
        if (this instanceof PageCallback && !(this instanceof ForgotPasswordPageActivity) && SessionManager.getInstance().isSetupComplete()) {

            // The passcode comes from application preferences; with no stored passcode, the normal
            // lock is shown.
            Passcode passcode = MTApplication.getInstance().getPreferences().getPasscode();
            if (passcode != null && passcode.isUpdateRequired()) {
                PinLockActivity.startInAppAuth(this, passcode.getUpdateMessage(), "FORCE_UPDATE");
                return;
            }

            displayPinLock();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        LocationService locationService = LocationService.getInstance(this);

        locationService.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Depth zero is taken as the app having no started activities, so the validated flag is
        // cleared for code that consults isPinValidated.
        if (MTApplication.getInstance().getActivityStackDepth() == 0) {
            setPinValidated(false);
        }

        LocationService locationService = LocationService.getInstance(this);

        locationService.disconnect();
    }

    public void setActionbarVisibility(boolean visible) {

        if  (getSupportActionBar() != null) {
            if (visible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    public void setBackButtonPromptMessage(String message) {
        mBackButtonPromptMessage = message;
    }

    protected void setPinValidated(boolean pinValidated) {
        this.mPinValidated = pinValidated;
    }

    /**
     * Both setTitle overloads do nothing when the theme provides no support action bar.
     */
    public void setTitle(Spanned title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void showBackButton(boolean showBackButton) {

        if  (getSupportActionBar() == null) {
            return;
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton);
    }

    public void showBackButtonExitPrompt(boolean showBackButtonPrompt) {
        mShowBackButtonExitPrompt = showBackButtonPrompt;
    }
}
