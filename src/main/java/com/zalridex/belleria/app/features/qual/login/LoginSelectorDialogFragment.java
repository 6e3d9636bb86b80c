/*
 * Presents a dialog with close, Google, Facebook and phone sign-in options. Each sign-in tap logs
 * a login-attempt event, passes the matching AuthenticationType to the handler given through
 * setAuthenticationRequestHandler, and dismisses the dialog. The close icon logs an event and
 * dismisses, nothing more. onStart stretches the dialog to full width and dims what lies behind
 * it.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.AuthenticationType;

public class LoginSelectorDialogFragment extends DialogFragment {

    private ImageView mImgCancel;
    private LinearLayout mBtnGoogleSignIn;
    private LinearLayout mBtnFacebookSignIn;
    private LinearLayout mBtnPhoneSignIn;
    /**
     * Starts null, so setAuthenticationRequestHandler must be called before any sign-in button is
     * tapped.
     */
    private AuthenticationRequestHandler mAuthenticationRequestHandler;

    public static LoginSelectorDialogFragment newInstance() {
        return new LoginSelectorDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_login_selector, container, false);

        mImgCancel = view.findViewById(R.id.img_dialog_existing_user_cancel);
        mImgCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.trackLoginAttempt("Login Attempt Closed");
                dismiss();
            }
        });
        mBtnGoogleSignIn = view.findViewById(R.id.btn_google_sign_in);
        mBtnFacebookSignIn = view.findViewById(R.id.btn_facebook_sign_in);
        mBtnPhoneSignIn = view.findViewById(R.id.btn_phone_sign_in);

        mBtnGoogleSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.trackLoginAttempt("Login Attempt Google");
                // Notifies the handler first, then dismisses the dialog; the Facebook and phone
                // buttons follow the same order.
                mAuthenticationRequestHandler.onAuthenticationRequested(AuthenticationType.GOOGLE);
                dismiss();
            }
        });
        mBtnFacebookSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.trackLoginAttempt("Login Attempt Facebook");
                mAuthenticationRequestHandler.onAuthenticationRequested(AuthenticationType.FACEBOOK);
                dismiss();
            }
        });
        mBtnPhoneSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsManager.trackLoginAttempt("Login Attempt Phone");
                mAuthenticationRequestHandler.onAuthenticationRequested(AuthenticationType.PHONE);
                dismiss();
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog returns null when the fragment is not shown as a dialog, and then there is no
        // window to set up.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        // Full width, with the height fitted to the content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        // A value of 0.80 darkens the content behind the dialog by 80 percent; FLAG_DIM_BEHIND
        // makes the dimming take effect.
        windowParams.dimAmount = 0.80f;
        window.setAttributes((windowParams));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Replaces any earlier handler; a tap uses whichever handler is set at the moment of the
     * click.
     */
    public void setAuthenticationRequestHandler(AuthenticationRequestHandler authenticationRequestHandler) {
        mAuthenticationRequestHandler = authenticationRequestHandler;
    }
}
