/*
 * Gives typed access to the thirteen required views of the PIN-lock layout, all beneath a
 * ScrollView root. Among them are a PinKeyboardLayout, a ProgressBar, image buttons and text
 * views. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing root to bind. Both paths end in bind, which fills the final fields through the private
 * constructor or throws on the first absent id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.view.PinKeyboardLayout;

public final class FragmentPinLockBinding implements ViewBinding {
    /**
     * Outermost view of the layout; it must be a ScrollView, as bind casts to that type before
     * constructing.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView biometricAuthIndicator;

    @NonNull
    public final ImageButton btnPinLockBack;

    @NonNull
    public final Button btnPinLockNext;

    @NonNull
    public final ImageView imgPinLockLogo;

    @NonNull
    public final LinearLayout panePinDisplay;

    @NonNull
    public final RelativeLayout panePinDisplayRoot;

    @NonNull
    public final LinearLayout panePinLockControlButton;

    @NonNull
    public final ImageButton pinButtonDelete;

    /**
     * bind requires a view with this id whose class is PinKeyboardLayout or a subclass of it; any
     * other class fails the cast at lookup.
     */
    @NonNull
    public final PinKeyboardLayout pinKeyboardLayout;

    @NonNull
    public final ProgressBar progressBarPinLock;

    @NonNull
    public final TextView txtPinForgotPassword;

    @NonNull
    public final TextView txtPinLockScreenSubtitle;

    @NonNull
    public final TextView txtPinLockScreenTitle;

    /**
     * Fields are assigned once here and are final, so a binding points at the same view objects
     * for its whole lifetime.
     */
    private FragmentPinLockBinding(@NonNull ScrollView rootView,
            @NonNull ImageView biometricAuthIndicator, @NonNull ImageButton btnPinLockBack,
            @NonNull Button btnPinLockNext, @NonNull ImageView imgPinLockLogo,
            @NonNull LinearLayout panePinDisplay, @NonNull RelativeLayout panePinDisplayRoot,
            @NonNull LinearLayout panePinLockControlButton, @NonNull ImageButton pinButtonDelete,
            @NonNull PinKeyboardLayout pinKeyboardLayout, @NonNull ProgressBar progressBarPinLock,
            @NonNull TextView txtPinForgotPassword, @NonNull TextView txtPinLockScreenSubtitle,
            @NonNull TextView txtPinLockScreenTitle) {
        this.rootView = rootView;
        this.biometricAuthIndicator = biometricAuthIndicator;
        this.btnPinLockBack = btnPinLockBack;
        this.btnPinLockNext = btnPinLockNext;
        this.imgPinLockLogo = imgPinLockLogo;
        this.panePinDisplay = panePinDisplay;
        this.panePinDisplayRoot = panePinDisplayRoot;
        this.panePinLockControlButton = panePinLockControlButton;
        this.pinButtonDelete = pinButtonDelete;
        this.pinKeyboardLayout = pinKeyboardLayout;
        this.progressBarPinLock = progressBarPinLock;
        this.txtPinForgotPassword = txtPinForgotPassword;
        this.txtPinLockScreenSubtitle = txtPinLockScreenSubtitle;
        this.txtPinLockScreenTitle = txtPinLockScreenTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPinLockBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater derive the root's layout params from it
        // without adding the root; the optional add follows.
        View root = inflater.inflate(R.layout.fragment_pin_lock, parent, false);
        if (attachToParent) {
            // Throws if parent is null while attachToParent is true.
            parent.addView(root);
        }
        // bind runs after attaching, so a failed lookup leaves the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentPinLockBinding bind(@NonNull View rootView) {
        // Looks up each required child in order; the first missing one is reported by its resource name.
        int id;
        // Each lookup sets id before searching, so whichever lookup breaks out leaves its own id
        // for the message. For example, with pane_pin_display present but pane_pin_display_root
        // missing, the first five views are found and the sixth, pane_pin_display_root, is
        // reported.
        missingId: {
            id = R.id.biometric_auth_indicator;
            ImageView biometricAuthIndicator = ViewBindings.findChildViewById(rootView, id);
            if (biometricAuthIndicator == null) {
                break missingId;
            }

            id = R.id.btn_pin_lock_back;
            ImageButton btnPinLockBack = ViewBindings.findChildViewById(rootView, id);
            if (btnPinLockBack == null) {
                break missingId;
            }

            id = R.id.btn_pin_lock_next;
            Button btnPinLockNext = ViewBindings.findChildViewById(rootView, id);
            if (btnPinLockNext == null) {
                break missingId;
            }

            id = R.id.img_pin_lock_logo;
            ImageView imgPinLockLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgPinLockLogo == null) {
                break missingId;
            }

            id = R.id.pane_pin_display;
            LinearLayout panePinDisplay = ViewBindings.findChildViewById(rootView, id);
            if (panePinDisplay == null) {
                break missingId;
            }

            id = R.id.pane_pin_display_root;
            RelativeLayout panePinDisplayRoot = ViewBindings.findChildViewById(rootView, id);
            if (panePinDisplayRoot == null) {
                break missingId;
            }

            id = R.id.pane_pin_lock_control_button;
            LinearLayout panePinLockControlButton = ViewBindings.findChildViewById(rootView, id);
            if (panePinLockControlButton == null) {
                break missingId;
            }

            id = R.id.pin_button_delete;
            ImageButton pinButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (pinButtonDelete == null) {
                break missingId;
            }

            id = R.id.pin_keyboard_layout;
            // As with every lookup here, a view with this id but an incompatible class fails with
            // ClassCastException at this assignment rather than taking the missing-view path.
            PinKeyboardLayout pinKeyboardLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinKeyboardLayout == null) {
                break missingId;
            }

            id = R.id.progress_bar_pin_lock;
            ProgressBar progressBarPinLock = ViewBindings.findChildViewById(rootView, id);
            if (progressBarPinLock == null) {
                break missingId;
            }

            id = R.id.txt_pin_forgot_password;
            TextView txtPinForgotPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtPinForgotPassword == null) {
                break missingId;
            }

            id = R.id.txt_pin_lock_screen_subtitle;
            TextView txtPinLockScreenSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPinLockScreenSubtitle == null) {
                break missingId;
            }

            id = R.id.txt_pin_lock_screen_title;
            TextView txtPinLockScreenTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtPinLockScreenTitle == null) {
                break missingId;
            }

            // Only reached with all thirteen views present. The ScrollView cast is the last check
            // and applies to the root itself, not to a child.
            return new FragmentPinLockBinding((ScrollView) rootView, biometricAuthIndicator,
                    btnPinLockBack, btnPinLockNext, imgPinLockLogo, panePinDisplay,
                    panePinDisplayRoot, panePinLockControlButton, pinButtonDelete,
                    pinKeyboardLayout, progressBarPinLock, txtPinForgotPassword, txtPinLockScreenSubtitle,
                    txtPinLockScreenTitle);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.zalridex.belleria.app:id/pin_keyboard_layout".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so callers of inflate and bind see it without declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
