/*
 * Base activity for the app's screens. It wraps the context through LocaleUtils before attaching,
 * sets up the support action bar, handles a PIN lock, and turns a first back press into a timed
 * warning toast. displayPinLock runs a subclass hook and then starts PinLockActivity.
 * onActivityResult reads the result for ActivityRequestCode.PIN_LOCK and then does one of three
 * things: records validation through onPinValidated, relaunches the lock in set-PIN mode, or
 * finishes. The back-press state is an instance flag that a delayed Handler callback clears, so a
 * second press within BACK_TIMEOUT goes to normal back handling.
 */
package com.zalridex.belleria.app.libs.base.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockManager;
import com.zalridex.belleria.app.libs.base.store.StoreManager;
import com.zalridex.belleria.app.libs.base.utils.LocaleUtils;
import com.zalridex.belleria.app.view.activity.ActivityRequestCode;

public class BaseActivity extends AppCompatActivity {
    private static final String TAG = "BaseActivity";
    public static final String DEFAULT_TITLE_HTML = "";
    /**
     * Window in milliseconds (2000) during which a second back press exits instead of showing the
     * prompt again.
     */
    private static final int BACK_TIMEOUT = 2000;
    /**
     * Only setPinValidated writes this, and onPinValidated calls it with true; nothing in this
     * class sets it back to false.
     */
    private boolean mPinValidated = false;
    private boolean mShowBackButtonExitPrompt = false;
    private String mBackButtonPromptMessage;
    /**
     * True from the first prompted back press until the delayed reset runs; while true, the next
     * press is passed to super.
     */
    private boolean mIsBackPressedOnce = false;

    @Override
    public void attachBaseContext(Context base) {
        // The locale wrapping must happen here rather than in onCreate, because the base context
        // is fixed once it is attached.
        super.attachBaseContext(LocaleUtils.attach(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Every subclass starts with the exit prompt on. A subclass that wants plain back
        // behaviour must call showBackButtonExitPrompt(false) after super.onCreate, since these
        // lines would overwrite an earlier call.
        setBackButtonPromptMessage(getString(R.string.back_pressed_message));
        showBackButtonExitPrompt(true);
    }

    public StoreManager getStoreManager() {
        return StoreManager.getInstance();
    }

    public Spanned getDefaultTitle(){
        return Html.fromHtml(DEFAULT_TITLE_HTML);
    }

    /**
     * Both title overloads do nothing when the activity has no support action bar.
     */
    public void setTitle(Spanned spanned) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(spanned);
        }
    }

    public void setTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void setActionbarVisibility(boolean isVisible) {
        if (getSupportActionBar() != null) {
            if (isVisible) {
                getSupportActionBar().show();
            } else {
                getSupportActionBar().hide();
            }
        }
    }

    public void showBackButton(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(show);
    }

    public void forceBackPress() {
        // Skips this class's two-press prompt by going straight to the framework's back handling.
        super.onBackPressed();
    }

    public void setBackButtonPromptMessage(String message) {
        mBackButtonPromptMessage = message;
    }

    public void showBackButtonExitPrompt(boolean showBackButtonExitPrompt) {
        mShowBackButtonExitPrompt = showBackButtonExitPrompt;
    }

    public boolean isPinValidated() {
        return mPinValidated;
    }

    public void setPinValidated(boolean pinValidated) {
        mPinValidated = pinValidated;
    }

    public void displayPinLock() {
        // The subclass hook runs before PinLockActivity starts, so any preparation it does is in
        // place first.
        willDisplayPinLock();
        PinLockActivity.start(this);
    }

    public void willDisplayPinLock() {
        //To be overridden by subclass
    }

    public void onPinValidated() {
        // Marks this activity as validated first, then reports the outcome to the shared
        // PinLockManager instance.
        setPinValidated(true);
        PinLockManager.getInstance().setPinLockTrigger(false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivityRequestCode.PIN_LOCK) {
            // Only RESULT_OK and RESULT_PIN_SET mark the PIN as validated. RESULT_DISMISS changes
            // nothing, and cancel or any other code finishes this screen.
            switch (resultCode) {
                case RESULT_OK:
                    // equals is called on the literal, so a missing IN_APP_AUTH_KEY extra (null)
                    // falls to the else branch and counts as validated.
                    if ("FORCE_UPDATE".equals(data.getStringExtra("IN_APP_AUTH_KEY"))) {
                        // a new pin has to be set before continuing
                        Intent intent = PinLockActivity.createIntent(this, PinLockFragment.PinLockViewType.SET_PIN);
                        intent.putExtra("EXTRA_EXIT_ON_BACK_PRESS", true);
                        // Reuses request code PIN_LOCK, so the set-PIN result comes back through
                        // this same method.
                        startActivityForResult(intent, ActivityRequestCode.PIN_LOCK);
                    } else {
                        onPinValidated();
                    }
                    break;
                case PinLockActivity.RESULT_DISMISS:
                    break;
                case PinLockActivity.RESULT_PIN_SET:
                    onPinValidated();
                    break;
                case RESULT_CANCELED:
                default:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at t=0 sets the flag and shows the toast. A press at t=1500 ms
        // finds the flag set and exits. A press at t=2500 ms finds it already cleared and shows
        // the toast again.
        if (mShowBackButtonExitPrompt && !mIsBackPressedOnce) {
            mIsBackPressedOnce = true;
            Toast.makeText(this, mBackButtonPromptMessage, Toast.LENGTH_SHORT)
                    .show();
            // A Handler built with no argument uses the calling thread's Looper, here the main
            // thread, so the reset runs on the UI thread alongside onBackPressed.
            new Handler()
                    .postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mIsBackPressedOnce = false;
                        }
                    }, BACK_TIMEOUT);
        } else {
            super.onBackPressed();
        }
    }
}
