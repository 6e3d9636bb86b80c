/*
 * A four-digit passcode screen driven by mode. SET_PIN collects a first entry, CONFIRM_PIN
 * collects a second and saves it when both match, and the two validate modes check an entry as
 * soon as the fourth digit arrives. Digits come from PinKeyboardLayout through onAddCharacter and
 * onDeleteCharacter into the shared pin string, and showMode and updateIndicators redraw the
 * screen from mode and pin. Saving and checking go through PasscodeService callbacks, and each
 * outcome goes to the PinValidationListener, which is called without a null check and so must be
 * set first. The message, title and flag setters take effect when showMode reads them in
 * onCreateView.
 */
package com.zalridex.belleria.app.libs.base.feature.passcode;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.belleria.repository.session.UserManager;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.databinding.FragmentPinLockBinding;
import com.zalridex.belleria.app.features.password.ForgotPasswordPageActivity;
import com.zalridex.belleria.app.libs.base.api.model.FailedResponseError;
import com.zalridex.belleria.app.libs.base.feature.passcode.api.PasscodeService;
import com.zalridex.belleria.app.libs.base.feature.passcode.view.PinKeyboardLayout;
import com.zalridex.belleria.app.libs.base.model.passcode.Passcode;

/**
 * The 4-digit passcode screen: set a passcode (entered twice), or validate it, with three tries.
 */
public class PinLockFragment extends Hilt_PinLockFragment implements PinKeyboardLayout.PinValueChangedListener {
    /**
     * SET_PIN and CONFIRM_PIN form the two-step setup flow, and the two validate modes are handled
     * identically in this class.
     */
    public enum PinLockViewType {
        SET_PIN, CONFIRM_PIN, VALIDATE_PIN, VALIDATE_UPI_PIN
    }

    /**
     * onDismissed comes from back in SET_PIN, onExited from back when exitOnBackPress is set, and
     * onMaxRetriesExhausted from the third wrong-passcode result.
     */
    public interface PinValidationListener {
        void onDismissed();

        void onExited();

        void onMaxRetriesExhausted();

        /**
         * @param isNewPinSet true when a new passcode was set, false when the passcode was validated
         */
        void onPinValidated(boolean isNewPinSet);
    }

    private static final String ARG_VIEW_TYPE = "VIEW_TYPE";
    private static final int PIN_LENGTH = 4;
    private static final int MAX_ATTEMPTS = 3;

    UserManager userManager;

    private FragmentPinLockBinding binding;
    private PinLockViewType mode;
    /**
     * Holds from zero to PIN_LENGTH characters, and each keypress appends its int value as text.
     */
    private String pin = "";
    /**
     * Holds the SET_PIN entry while CONFIRM_PIN collects the second one, and is cleared when going
     * back to SET_PIN.
     */
    private String firstPin = "";
    /**
     * Counts only wrong-passcode results, not network or other errors. It is never reset here, so
     * it persists for the fragment's lifetime.
     */
    private int failedAttempts;
    private PinValidationListener pinValidationListener;
    private String message;
    private String customTitle;
    private boolean exitOnBackPress;
    private boolean forgotPasscodeEnabled;
    private PasscodeService passcodeService;
    /**
     * Runs the delayed validation on the main thread. Its queue is cleared in onDestroyView so no
     * posted check runs after the view is gone.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static PinLockFragment newInstance(final PinLockViewType viewType) {
        final PinLockFragment fragment = new PinLockFragment();
        final Bundle args = new Bundle();
        args.putSerializable(ARG_VIEW_TYPE, viewType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setPinValidationListener(PinValidationListener listener) {
        pinValidationListener = listener;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setExitOnBackPress(boolean exitOnBackPress) {
        this.exitOnBackPress = exitOnBackPress;
    }

    public void setForgotPasscodeEnabled(boolean forgotPasscodeEnabled) {
        this.forgotPasscodeEnabled = forgotPasscodeEnabled;
    }

    public void setTitle(String title) {
        customTitle = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments only when unset, so a mode this instance already reached, such
        // as CONFIRM_PIN, survives a repeated onCreate.
        if (mode == null) {
            mode = (PinLockViewType) requireArguments().getSerializable(ARG_VIEW_TYPE);
        }
        passcodeService = new PasscodeService(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPinLockBinding.inflate(inflater, container, false);
        binding.pinKeyboardLayout.setPinValueChangedListener(this);
        binding.txtPinForgotPassword.setOnClickListener(v -> startActivity(ForgotPasswordPageActivity.createIntent(getActivity())));
        binding.btnPinLockBack.setOnClickListener(v -> onBack());
        // Only the two setup modes act on Next, and the button is enabled only while four digits
        // are entered.
        binding.btnPinLockNext.setOnClickListener(v -> {
            if (mode == PinLockViewType.SET_PIN) {
                startConfirmPin();
            } else if (mode == PinLockViewType.CONFIRM_PIN) {
                // On a mismatch both firstPin and the second entry are kept, so the user deletes
                // digits and retypes.
                if (pin.equals(firstPin)) {
                    savePasscode(pin);
                } else {
                    showMessage(getString(R.string.pin_mismatch));
                }
            }
        });
        binding.pinButtonDelete.setOnClickListener(v -> onDeleteCharacter());
        binding.biometricAuthIndicator.setVisibility(View.GONE);
        binding.progressBarPinLock.setVisibility(View.GONE);
        showMode();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending posts are removed before binding is cleared, since a posted validatePin can
        // reach updateIndicators, which uses binding.
        handler.removeCallbacksAndMessages(null);
        binding = null;
    }

    private void showMode() {
        // Example: VALIDATE_PIN with exitOnBackPress false and forgotPasscodeEnabled true shows
        // the logo and forgot link, hides back, and makes the control pane INVISIBLE rather than
        // GONE.
        boolean validate = mode == PinLockViewType.VALIDATE_PIN || mode == PinLockViewType.VALIDATE_UPI_PIN;
        binding.imgPinLockLogo.setVisibility(validate ? View.VISIBLE : View.GONE);
        binding.panePinLockControlButton.setVisibility(validate ? View.INVISIBLE : View.VISIBLE);
        binding.btnPinLockBack.setVisibility(validate && !exitOnBackPress ? View.GONE : View.VISIBLE);
        binding.txtPinForgotPassword.setVisibility(validate && forgotPasscodeEnabled ? View.VISIBLE : View.GONE);
        if (validate) {
            binding.txtPinLockScreenTitle.setText(TextUtils.isEmpty(customTitle) ? getString(R.string.enter_pin) : customTitle);
            binding.txtPinLockScreenSubtitle.setTypeface(Typeface.DEFAULT_BOLD);
            binding.txtPinLockScreenSubtitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent));
            binding.txtPinLockScreenSubtitle.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(message)) {
                // The message is rendered as HTML markup, not plain text.
                binding.txtPinLockScreenSubtitle.setText(Html.fromHtml(message));
            }
        } else {
            boolean set = mode == PinLockViewType.SET_PIN;
            binding.btnPinLockNext.setText(set ? R.string.set_pin_next : R.string.confirm_pin_next);
            binding.txtPinLockScreenTitle.setText(!TextUtils.isEmpty(customTitle) ? customTitle
                    : getString(set ? R.string.set_pin_title : R.string.confirm_pin_title));
            binding.txtPinLockScreenSubtitle.setVisibility(View.VISIBLE);
            binding.txtPinLockScreenSubtitle.setText(set ? R.string.set_pin_subtitle : R.string.confirm_pin_subtitle);
        }
        // This is re-evaluated on each mode switch. After startConfirmPin or going back, pin is
        // empty, so Next is disabled.
        binding.btnPinLockNext.setEnabled(pin.length() == PIN_LENGTH);
        updateIndicators();
    }

    /**
     * In a validate mode without exitOnBackPress this does nothing, and showMode hides the back
     * button in that case.
     */
    private void onBack() {
        if (exitOnBackPress) {
            pinValidationListener.onExited();
        } else if (mode == PinLockViewType.SET_PIN) {
            pinValidationListener.onDismissed();
        } else if (mode == PinLockViewType.CONFIRM_PIN) {
            // Returning from CONFIRM_PIN discards both entries, so setup starts over.
            mode = PinLockViewType.SET_PIN;
            firstPin = "";
            pin = "";
            showMode();
        }
    }

    private void startConfirmPin() {
        mode = PinLockViewType.CONFIRM_PIN;
        firstPin = pin;
        pin = "";
        showMode();
    }

    private void updateIndicators() {
        // One indicator is filled per entered digit: with pin "12", children 0 and 1 show active
        // and the rest inactive. Every child of panePinDisplay is cast to ImageView.
        for (int i = 0; i < binding.panePinDisplay.getChildCount(); i++) {
            ((ImageView) binding.panePinDisplay.getChildAt(i)).setImageResource(
                    i < pin.length() ? R.drawable.pin_indicator_active : R.drawable.pin_indicator_inactive);
        }
    }

    private void showMessage(String text) {
        Context context = getContext();
        // Returns silently once detached. The wobble runs only while the view exists.
        if (context == null) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        if (binding != null) {
            Animation wobble = AnimationUtils.loadAnimation(context, R.anim.wobble);
            binding.panePinDisplay.startAnimation(wobble);
        }
    }

    private void setProgress(boolean inProgress) {
        if (binding != null) {
            binding.progressBarPinLock.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        }
    }

    private static Passcode buildPasscode(String pin) {
        Passcode passcode = new Passcode();
        passcode.setPasscodeToEncrypt(pin);
        return passcode;
    }

    /**
     * PinLockManager and the app preferences are updated only after the backend accepts the
     * passcode. On failure the screen stays in CONFIRM_PIN with the entry kept.
     */
    private void savePasscode(String pin) {
        final Passcode passcode = buildPasscode(pin);
        setProgress(true);
        Toast.makeText(requireContext(), R.string.setting_passcode, Toast.LENGTH_SHORT).show();
        passcodeService.savePasscode(passcode, new DomainCallback() {
            @Override
            public void onSuccess(com.zalridex.common.framework.model.DomainModel result) {
                PinLockManager.setPassCodeHash(passcode.getRawPasscode());
                MTApplication.getInstance().getPreferences().setPasscode(passcode);
                setProgress(false);
                pinValidationListener.onPinValidated(true);
            }

            @Override
            public void onFailure(com.zalridex.common.framework.model.DomainErrors errors) {
                setProgress(false);
                if (isAdded()) {
                    showMessage(getString(R.string.error_saving_passcode));
                }
            }
        });
    }

    /**
     * A passcode already validated in this session is accepted at once; otherwise the backend
     * checks it (403 and 477 mean a wrong passcode).
     */
    private void validatePin(String pin) {
        final Passcode passcode = buildPasscode(pin);
        if (passcode.getRawPasscode().equals(PinLockManager.getPassCodeHash())) {
            handleValidationResult(true);
            return;
        }
        // Only a value not matching the recorded one reaches the backend. On success that value is
        // recorded, so a later identical entry skips the call.
        setProgress(true);
        passcodeService.verifyPasscode(passcode, new DomainCallback() {
            @Override
            public void onSuccess(com.zalridex.common.framework.model.DomainModel result) {
                setProgress(false);
                PinLockManager.setPassCodeHash(passcode.getRawPasscode());
                handleValidationResult(true);
            }

            @Override
            public void onFailure(com.zalridex.common.framework.model.DomainErrors errors) {
                setProgress(false);
                // Errors that are not FailedResponseError map to 0 and fall to the generic branch.
                // Only 403 or the validation-failed code uses up a try, while other failures just
                // clear the entry.
                int code = errors instanceof FailedResponseError ? ((FailedResponseError) errors).getStatusCode() : 0;
                if (code == 403 || code == FailedResponseError.STATUS_CODE_VALIDATION_FAILED_RESPONSE) {
                    handleValidationResult(false);
                } else if (isAdded()) {
                    PinLockFragment.this.pin = "";
                    if (binding != null) {
                        updateIndicators();
                    }
                    showMessage(getString(R.string.error_generic));
                }
            }
        });
    }

    /**
     * Example: a first wrong entry makes failedAttempts 1 and remaining 2, so the toast reads the
     * invalid-pin text, then ". 2 ", the plural for 2 and " remaining". A third wrong entry
     * reaches 3 and ends the flow through the listener.
     */
    private void handleValidationResult(boolean isValid) {
        if (isValid) {
            pinValidationListener.onPinValidated(false);
            return;
        }
        failedAttempts++;
        if (failedAttempts >= MAX_ATTEMPTS) {
            pinValidationListener.onMaxRetriesExhausted();
        } else if (isAdded()) {
            int remaining = MAX_ATTEMPTS - failedAttempts;
            showMessage(getString(R.string.invalid_pin) + ". " + remaining + " "
                    + getResources().getQuantityString(R.plurals.attempts, remaining) + " remaining");
            pin = "";
            updateIndicators();
        }
    }

    @Override
    public void onAddCharacter(int value) {
        // Keys past four digits are ignored, so extra presses while a check is pending leave pin
        // unchanged.
        if (pin.length() == PIN_LENGTH) {
            return;
        }
        pin += value;
        updateIndicators();
        binding.btnPinLockNext.setEnabled(pin.length() == PIN_LENGTH);
        if (pin.length() == PIN_LENGTH && (mode == PinLockViewType.VALIDATE_PIN || mode == PinLockViewType.VALIDATE_UPI_PIN)) {
            // The entry is copied so the check uses these four digits even if pin changes before
            // it runs. The check itself runs 50 ms later, after this call has set the fourth
            // indicator.
            final String entered = pin;
            handler.postDelayed(() -> validatePin(entered), 50);
        }
    }

    @Override
    public void onDeleteCharacter() {
        // Deleting from an empty entry changes nothing, but Next is still re-evaluated.
        if (pin.length() > 0) {
            pin = pin.substring(0, pin.length() - 1);
            updateIndicators();
        }
        binding.btnPinLockNext.setEnabled(pin.length() == PIN_LENGTH);
    }
}
