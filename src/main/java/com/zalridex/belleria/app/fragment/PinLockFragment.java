package com.zalridex.belleria.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.ForgotPasswordPageActivity;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.Passcode;
import com.zalridex.belleria.app.business.service.PasscodeRepository;
import com.zalridex.belleria.app.session.SessionManager;
import com.zalridex.belleria.app.common.ui.view.PinKeyboardLayout;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;

public class PinLockFragment extends BaseFragment implements PinKeyboardLayout.ValueChangedListener {
    public enum PinMode {
        SET_PIN, CONFIRM_PIN, VALIDATE_PIN
    }

    public interface PinLockListener {
        void onDismissed();
        void onPinValidated(boolean justCreated);
        void onMaxRetriesExhausted();
    }

    private static final String ARG_VIEW_TYPE = "VIEW_TYPE";

    private LinearLayout pinDisplay;
    private String       pin          = "";
    private String       firstPin     = "";
    private PinMode      mode;
    private int          failedAttempts;
    private LinearLayout controlButtons;
    private PinKeyboardLayout pinKeyboardLayout;
    private Button       nextButton;
    private TextView     forgotPasswordView;
    private PinLockListener pinLockListener;
    private TextView      txtInfoHtml;
    private boolean       finishOnBack;
    private boolean       showForgotPassword;
    private ImageButton   backButton;
    private ProgressDialog progressDialog;
    private PasscodeRepository passcodeService;
    private Context            context;
    private String             customTitle;
    private ImageButton deleteButton;
    private TextView subtitleView;
    private ImageView logoView;
    private TextView titleView;
    private Handler  handler;

    public static PinLockFragment newInstance(final PinMode viewType) {
        final PinLockFragment fragment = new PinLockFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_VIEW_TYPE, viewType);
        fragment.setArguments(args);
        return fragment;
    }

    private void checkPinMatch(final String pin, final String firstPin) {
        onPinMatchResult(pin.equals(firstPin), pin);
    }

    private void onPinMatchResult(final boolean isMatch, final String pin) {
        if (isMatch) {
            beginSavePasscode(pin);
        } else {
            showMessage(R.string.pin_mismatch);
        }
    }

    private void disableNext() {
        nextButton.setEnabled(false);
        nextButton.setTextColor(0xFFFFFFFF);
    }

    private void enableNext() {
        nextButton.setEnabled(true);
        nextButton.setTextColor(0xFFFFFFFF);
    }

    private void updateIndicators() {
        for (int i = 0; i < pinDisplay.getChildCount(); i++) {
            final ImageView icon = ((ImageView) pinDisplay.getChildAt(i));
            icon.setImageResource(i < pin.length() ? R.drawable.pin_indicator_active : R.drawable.pin_indicator_inactive);
        }
    }

    private void dismissProgress() {
        progressDialog.dismiss();
    }

    private void onValidationSucceeded() {
        AnalyticsEvents.logPasscodeSet();
        dismissProgress();
        pinLockListener.onPinValidated(true);
    }

    private void startSetPin() {
        mode = PinMode.SET_PIN;
        firstPin = "";
        reloadFragment();
    }

    private void startConfirmPin() {
        mode = PinMode.CONFIRM_PIN;
        firstPin = pin;
        pin = "";
        reloadFragment();
    }

    private void handleValidationResult(final boolean isValid) {
        if (isValid) {
            pinLockListener.onPinValidated(false);
        } else {
            failedAttempts++;
            if (failedAttempts >= 3) {
                pinLockListener.onMaxRetriesExhausted();
            } else {
                final int remainingAttempts = 3 - failedAttempts;
                showMessage(context.getString(R.string.invalid_pin) + ". " + remainingAttempts + " " + context.getResources().getQuantityString(R.plurals.attempts, remainingAttempts) + " remaining");
                pin = "";
                updateIndicators();
            }
        }
    }

    // Re-attaches this fragment so its view is rebuilt for the current mode.
    private void reloadFragment() {
        getActivity().getSupportFragmentManager()
                .beginTransaction()
                .detach(this)
                .attach(PinLockFragment.this)
                .commit();
    }

    private void showMessage(final int message) {
        showMessage(context.getString(message));
    }

    private void showMessage(final String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        final Animation wobble = AnimationUtils.loadAnimation(getActivity(), R.anim.wobble);
        pinDisplay.startAnimation(wobble);
    }

    private void showProgress(final int message) {
        progressDialog.setMessage(context.getResources().getString(message));
        progressDialog.show();
    }

    private void beginSavePasscode(final String pin) {
        showProgress(R.string.setting_passcode);
        savePasscode(pin);
    }

    private void savePasscode(final String pin) {
        final Passcode passcode = buildPasscode(pin);

        passcodeService.createPasscode(passcode, new EntityCallback() {
            public void handleSuccess(final Entity response) {
                SessionManager.setAuthToken(passcode.getRawPasscode());
                passcode.setPasscodeToEncrypt("true");
                MTApplication.getInstance().getPreferences().a(passcode);
                onValidationSucceeded();
            }

            public void handleFailure(final Failure errorResponse) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                if (context != null) {
                    final String errorMessage = ResponseErrors.getErrorMessage(getActivity(), errorResponse, R.string.error_saving_passcode);
                    UiUtils.showLongToast(getActivity(), errorMessage);
                }
            }

            @Override
            public void onFailure(final Object errorResponse) {
                handleFailure((Failure) errorResponse);
            }

            @Override
            public void onSuccess(final Object response) {
                handleSuccess((Entity) response);
            }
        });
    }

    private void validatePin(final String pin) {
        final Passcode passcode = buildPasscode(pin);
        if (passcode.getRawPasscode().equals(SessionManager.getAuthToken())) {
            handleValidationResult(true);
            return;
        }

        passcodeService.updatePasscode(buildPasscode(pin), new EntityCallback() {
            public void handleSuccess(final Entity response) {
                SessionManager.setAuthToken(passcode.getRawPasscode());
                handleValidationResult(true);
            }

            public void handleFailure(final Failure errorResponse) {
                if (!isAdded()) {
                    return;
                }
                dismissProgress();
                final int code = ResponseErrors.getHttpStatusCode(errorResponse);
                // 403 and 477 mean the entered passcode was rejected
                if (code == 403 || code == 477) {
                    handleValidationResult(false);

                } else {
                    if (context != null) {
                        final String errorMessage = ResponseErrors.getErrorMessage(getActivity(), errorResponse, R.string.error_generic);
                        UiUtils.showLongToast(getActivity(), errorMessage);
                    }
                }
            }

            @Override
            public void onFailure(final Object errorResponse) {
                handleFailure((Failure) errorResponse);
            }

            @Override
            public void onSuccess(final Object response) {
                handleSuccess((Entity) response);
            }
        });
    }

    private Passcode buildPasscode(final String pin) {
        final Passcode passcode = new Passcode();
        passcode.setPasscodeToEncrypt(pin);
        return passcode;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_pin_lock, container, false);
        pinDisplay = (LinearLayout) view.findViewById(R.id.pane_pin_display);
        pinKeyboardLayout = (PinKeyboardLayout) view.findViewById(R.id.pin_keyboard_layout);
        pinKeyboardLayout.setPinValueChangedListener(this);
        controlButtons = (LinearLayout) view.findViewById(R.id.pane_pin_lock_control_button);
        logoView = ((ImageView) view.findViewById(R.id.img_pin_lock_logo));
        titleView = ((TextView) view.findViewById(R.id.txt_pin_lock_screen_title));
        subtitleView = ((TextView) view.findViewById(R.id.txt_pin_lock_screen_subtitle));
        forgotPasswordView = (TextView) view.findViewById(R.id.txt_pin_forgot_password);
        forgotPasswordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivity(ForgotPasswordPageActivity.createIntent(getActivity()));
            }
        });
        backButton = (ImageButton) view.findViewById(R.id.btn_pin_lock_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishOnBack) {
                    getActivity().onBackPressed();
                } else if (mode == PinMode.SET_PIN) {
                    pinLockListener.onDismissed();
                } else if (mode == PinMode.CONFIRM_PIN) {
                    pin = "";
                    updateIndicators();
                    startSetPin();
                }
            }
        });
        nextButton = (Button) view.findViewById(R.id.btn_pin_lock_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (mode) {
                    case SET_PIN:
                        startConfirmPin();
                        break;
                    case CONFIRM_PIN:
                        checkPinMatch(pin, firstPin);
                        break;
                    case VALIDATE_PIN:
                        break;
                }
            }
        });

        deleteButton = (ImageButton) view.findViewById(R.id.pin_button_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDelete();
            }
        });

        switch (mode) {
            case SET_PIN:
                logoView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.VISIBLE);
                controlButtons.setVisibility(View.VISIBLE);
                nextButton.setText(getString(R.string.set_pin_next));
                titleView.setText(TextUtils.isEmpty(customTitle) ? getString(R.string.set_pin_title) : customTitle);
                subtitleView.setText(getString(R.string.set_pin_subtitle));

                forgotPasswordView.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                break;
            case CONFIRM_PIN:
                logoView.setVisibility(View.GONE);
                subtitleView.setVisibility(View.VISIBLE);
                controlButtons.setVisibility(View.VISIBLE);
                nextButton.setText(getString(R.string.confirm_pin_next));
                titleView.setText(TextUtils.isEmpty(customTitle) ? getString(R.string.confirm_pin_title) : customTitle);
                subtitleView.setText(getString(R.string.confirm_pin_subtitle));

                forgotPasswordView.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                break;
            case VALIDATE_PIN:
                logoView.setVisibility(View.VISIBLE);
                controlButtons.setVisibility(View.INVISIBLE);
                titleView.setText(TextUtils.isEmpty(customTitle) ? getString(R.string.enter_pin) : customTitle);
                forgotPasswordView.setVisibility(showForgotPassword ? View.VISIBLE : View.GONE);
                backButton.setVisibility(View.GONE);
                subtitleView.setTypeface(Typeface.DEFAULT_BOLD);
                subtitleView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

                if (!TextUtils.isEmpty(infoHtml)) {
                    subtitleView.setVisibility(View.VISIBLE);
                    subtitleView.setText(Html.fromHtml(infoHtml));
                } else {
                    subtitleView.setVisibility(View.GONE);
                }
                break;
        }

        disableNext();
        updateIndicators();
        return view;
    }

    @Override
    public void onDelete() {
        if (pin.length() > 0) {
            pin = pin.length() == 1 ? "" : pin.substring(0, pin.length() - 1);
            updateIndicators();
        }
        if (pin.length() < 4) {
            disableNext();
        }
    }

    public void setListener(final PinLockListener listener) {
        pinLockListener = listener;
    }

    public void setFinishOnBack(final boolean finish) {
        finishOnBack = finish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = (PinMode) getArguments().getSerializable(ARG_VIEW_TYPE);
        handler = new Handler();
        context = getActivity();
        passcodeService = new PasscodeRepository(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.bg_progress_bar_circular));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
    }

    public void setInfoHtml(final String htmlText) {
        infoHtml = htmlText;
    }

    private String infoHtml = "";

    public void setShowForgotPassword(boolean showForgotPassword) {
        this.showForgotPassword = showForgotPassword;
    }

    public void setCustomTitle(final String customTitle) {
        this.customTitle = customTitle;
    }

    @Override
    public void onValueEntered(final int value) {
        if (pin.length() == 4) {
            return;
        }

        pin += value;
        updateIndicators();
        if (pin.length() == 4) {
            enableNext();
            if (mode.equals(PinMode.VALIDATE_PIN)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        validatePin(pin);
                    }
                }, 50);
            }
        } else {
            disableNext();
        }
    }
}
