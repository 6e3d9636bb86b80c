/*
 * Hosts a RegistrationPageFragment and reads launch options from its intent: a phone number, a
 * true-caller flag, a forced-OTP flag, an authenticated-URL flag for OTP generation and a WhatsApp
 * opt-in string. Two of these flags are exposed through public getters. doAction handles
 * "ACTION_AUTO_LOGIN" by returning RESULT_OK with the launching intent and EXTRA_AUTO_LOGIN set to
 * true. Every activity result is forwarded to the page fragment.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

/**
 * Hosts the registration page fragment.
 */
public class RegistrationPageActivity extends DefaultPageActivity {

    /**
     * Intent extra keys. Because onCreate passes all intent extras to the fragment as its
     * arguments, the fragment sees the same keys.
     */
    public static final String ARG_WHATSAPP_OPT_IN = "ARG_WHATSAPP_OPT_IN";
    public static final String EXTRA_USE_AUTHENTICATED_URL_OTP_GENERATION = "EXTRA_USE_AUTHENTICATED_URL_OTP_GENERATION";
    public static final String ARG_PHONE_NUMBER = "ARG_PHONE_NUMBER";
    public static final String EXTRA_AUTO_LOGIN = "EXTRA_AUTO_LOGIN";
    public static final String EXTRA_IS_TRUE_CALLER_FLOW = "EXTRA_IS_TRUE_CALLER_FLOW";
    public static final String EXTRA_OTP_VERIFICATION_FORCED = "EXTRA_OTP_VERIFICATION_FORCED";
    private static final String TAG = RegistrationPageActivity.class.getSimpleName();
    private RegistrationPageFragment mPageFragment;
    private boolean mShouldUseAuthenticatedUrlForOtpGeneration;
    private boolean mOtpVerificationForced;

    private String mWhatsappOptIn;

    public static Intent createIntent(Context context) {
        return new Intent(context, RegistrationPageActivity.class);
    }

    /**
     * The number is stored under ARG_PHONE_NUMBER, which onCreate reads back.
     */
    public static Intent createIntent(Context context, String phoneNumberParam) {
        Intent intent = createIntent(context);
        intent.putExtra(ARG_PHONE_NUMBER, phoneNumberParam);
        return intent;
    }

    @Override
    public void doAction(String action, Object params, Actionable.ActionCallback actionCallback) {
        // The superclass handles every action first; this class adds only the auto-login case, and
        // other actions do nothing further here.
        super.doAction(action, params, actionCallback);
        switch (action) {
            case "ACTION_AUTO_LOGIN": {
                // The launching intent is reused as the result data, so the caller gets its own
                // extras back with EXTRA_AUTO_LOGIN added.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_AUTO_LOGIN, true);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    public boolean isOtpVerificationForced() {
        return mOtpVerificationForced;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards every result to the page fragment, which must already have been assigned in
        // onCreate.
        mPageFragment.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String phoneNumberParam = getIntent().getStringExtra(ARG_PHONE_NUMBER);
        boolean isTrueCallerFlow = getIntent().getBooleanExtra(EXTRA_IS_TRUE_CALLER_FLOW, false);
        // Defaults to true when the extra is missing, while the true-caller and forced-OTP flags
        // default to false.
        mShouldUseAuthenticatedUrlForOtpGeneration = getIntent().getBooleanExtra(EXTRA_USE_AUTHENTICATED_URL_OTP_GENERATION, true);
        mOtpVerificationForced = getIntent().getBooleanExtra(EXTRA_OTP_VERIFICATION_FORCED, false);
        mWhatsappOptIn = getIntent().getStringExtra(ARG_WHATSAPP_OPT_IN);
        // The values passed here are read from the intent just above.
        mPageFragment = RegistrationPageFragment.newInstance(phoneNumberParam, isTrueCallerFlow, mWhatsappOptIn);
        // Set after newInstance, so the fragment's arguments are the raw intent extras when the
        // intent has any. In that case any arguments newInstance set are replaced.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPageFragment.setArguments(extras);
        }
        setPageFragment(mPageFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share item only shows a toast with the share string; any other item goes to the
        // superclass.
        if (item.getItemId() == R.ViewIds.menu_share) {
            Toast.makeText(this, getString(R.string.share), Toast.LENGTH_SHORT).show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns the value read from the intent in onCreate; nothing else in this class changes it.
     */
    public boolean shouldUseAuthenticatedUrlForOtpGeneration() {
        return mShouldUseAuthenticatedUrlForOtpGeneration;
    }
}
