/*
 * Wraps the inflated PIN keypad layout so callers can reach its ten digit keys, its delete and
 * done keys and four button rows through typed final fields, without repeated id lookups. Both
 * inflate methods load the layout resource and hand its top view to bind. bind looks up every
 * required child in a fixed order and builds the object only when all of them are present;
 * otherwise it throws an exception that names the first missing id. The top view is held twice: as
 * the private root returned by getRoot and as the public paneUpiPinRoot.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.feature.passcode.view.PinButton;

public final class LayoutUpiPinKeyboardBinding {
    /**
     * Top view that bind received; it is the same object as paneUpiPinRoot, so either reference
     * reaches the whole keypad.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not a separate child lookup: bind fills this by casting the top view itself, so it always
     * equals the value getRoot returns.
     */
    @NonNull
    public final RelativeLayout paneUpiPinRoot;

    /**
     * The digit keys are typed as PinButton, and each is bound from its own id, so one absent
     * digit id makes the whole bind fail.
     */
    @NonNull
    public final PinButton pinButton0;

    @NonNull
    public final PinButton pinButton1;

    @NonNull
    public final PinButton pinButton2;

    @NonNull
    public final PinButton pinButton3;

    @NonNull
    public final PinButton pinButton4;

    @NonNull
    public final PinButton pinButton5;

    @NonNull
    public final PinButton pinButton6;

    @NonNull
    public final PinButton pinButton7;

    @NonNull
    public final PinButton pinButton8;

    @NonNull
    public final PinButton pinButton9;

    /**
     * The delete and done keys are bound as ImageButton, not PinButton; if the layout changes
     * their type, the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final ImageButton pinButtonDelete;

    @NonNull
    public final ImageButton pinButtonDone;

    /**
     * Rows are bound as 1, 2, 3 and 5 only; there is no field for a fourth row, so any such view
     * in the layout cannot be reached through this binding.
     */
    @NonNull
    public final LinearLayout pinButtonsRow1;

    @NonNull
    public final LinearLayout pinButtonsRow2;

    @NonNull
    public final LinearLayout pinButtonsRow3;

    @NonNull
    public final LinearLayout pinButtonsRow5;

    /**
     * Private, so instances come only from bind, directly or through inflate, and every argument
     * has already passed a null check there.
     */
    private LayoutUpiPinKeyboardBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout paneUpiPinRoot, @NonNull PinButton pinButton0,
            @NonNull PinButton pinButton1, @NonNull PinButton pinButton2,
            @NonNull PinButton pinButton3, @NonNull PinButton pinButton4,
            @NonNull PinButton pinButton5, @NonNull PinButton pinButton6,
            @NonNull PinButton pinButton7, @NonNull PinButton pinButton8,
            @NonNull PinButton pinButton9, @NonNull ImageButton pinButtonDelete,
            @NonNull ImageButton pinButtonDone, @NonNull LinearLayout pinButtonsRow1,
            @NonNull LinearLayout pinButtonsRow2, @NonNull LinearLayout pinButtonsRow3,
            @NonNull LinearLayout pinButtonsRow5) {
        this.rootView = rootView;
        this.paneUpiPinRoot = paneUpiPinRoot;
        this.pinButton0 = pinButton0;
        this.pinButton1 = pinButton1;
        this.pinButton2 = pinButton2;
        this.pinButton3 = pinButton3;
        this.pinButton4 = pinButton4;
        this.pinButton5 = pinButton5;
        this.pinButton6 = pinButton6;
        this.pinButton7 = pinButton7;
        this.pinButton8 = pinButton8;
        this.pinButton9 = pinButton9;
        this.pinButtonDelete = pinButtonDelete;
        this.pinButtonDone = pinButtonDone;
        this.pinButtonsRow1 = pinButtonsRow1;
        this.pinButtonsRow2 = pinButtonsRow2;
        this.pinButtonsRow3 = pinButtonsRow3;
        this.pinButtonsRow5 = pinButtonsRow5;
    }

    /**
     * Returns the view given to bind; for inflate this is the freshly inflated top view, and the
     * caller must add it to a container when attachToParent was false.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attachment, so the top view gets no layout params from a container
     * and the caller must add it somewhere.
     */
    @NonNull
    public static LayoutUpiPinKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpiPinKeyboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own top view rather than the
        // parent, which is what bind needs; a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.layout_upi_pin_keyboard, parent, false);
        // Attachment is done by hand after inflation; passing true with a null parent throws
        // NullPointerException on this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup must succeed before the constructor runs, so a partly filled binding is never
     * returned.
     */
    @NonNull
    public static LayoutUpiPinKeyboardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Breaking out of this labelled block skips the return and falls through to the throw,
        // with id still holding the lookup that failed; if pin_button_3 is absent, keys 0 to 2 are
        // found, id becomes pin_button_3, and the exception names that resource.
        missingId: {
            // The cast throws ClassCastException before any child lookup if the top view is not a
            // RelativeLayout.
            RelativeLayout paneUpiPinRoot = (RelativeLayout) rootView;

            id = R.id.pin_button_0;
            // findChildViewById returns null when no view with this id is found; its generic
            // result is cast to PinButton on assignment, so a view of another type throws
            // ClassCastException instead of taking the null path.
            PinButton pinButton0 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton0 == null) {
                break missingId;
            }

            id = R.id.pin_button_1;
            PinButton pinButton1 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton1 == null) {
                break missingId;
            }

            id = R.id.pin_button_2;
            PinButton pinButton2 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton2 == null) {
                break missingId;
            }

            id = R.id.pin_button_3;
            PinButton pinButton3 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton3 == null) {
                break missingId;
            }

            id = R.id.pin_button_4;
            PinButton pinButton4 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton4 == null) {
                break missingId;
            }

            id = R.id.pin_button_5;
            PinButton pinButton5 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton5 == null) {
                break missingId;
            }

            id = R.id.pin_button_6;
            PinButton pinButton6 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton6 == null) {
                break missingId;
            }

            id = R.id.pin_button_7;
            PinButton pinButton7 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton7 == null) {
                break missingId;
            }

            id = R.id.pin_button_8;
            PinButton pinButton8 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton8 == null) {
                break missingId;
            }

            id = R.id.pin_button_9;
            PinButton pinButton9 = ViewBindings.findChildViewById(rootView, id);
            if (pinButton9 == null) {
                break missingId;
            }

            id = R.id.pin_button_delete;
            ImageButton pinButtonDelete = ViewBindings.findChildViewById(rootView, id);
            if (pinButtonDelete == null) {
                break missingId;
            }

            id = R.id.pin_button_done;
            ImageButton pinButtonDone = ViewBindings.findChildViewById(rootView, id);
            if (pinButtonDone == null) {
                break missingId;
            }

            id = R.id.pin_buttons_row_1;
            LinearLayout pinButtonsRow1 = ViewBindings.findChildViewById(rootView, id);
            if (pinButtonsRow1 == null) {
                break missingId;
            }

            id = R.id.pin_buttons_row_2;
            LinearLayout pinButtonsRow2 = ViewBindings.findChildViewById(rootView, id);
            if (pinButtonsRow2 == null) {
                break missingId;
            }

            id = R.id.pin_buttons_row_3;
            LinearLayout pinButtonsRow3 = ViewBindings.findChildViewById(rootView, id);
            if (pinButtonsRow3 == null) {
                break missingId;
            }

            id = R.id.pin_buttons_row_5;
            LinearLayout pinButtonsRow5 = ViewBindings.findChildViewById(rootView, id);
            if (pinButtonsRow5 == null) {
                break missingId;
            }

            // Reached only after all sixteen child lookups succeed; the top view is passed both as
            // rootView and as paneUpiPinRoot.
            return new LayoutUpiPinKeyboardBinding((RelativeLayout) rootView, paneUpiPinRoot,
                    pinButton0, pinButton1, pinButton2, pinButton3, pinButton4, pinButton5,
                    pinButton6, pinButton7, pinButton8, pinButton9, pinButtonDelete, pinButtonDone,
                    pinButtonsRow1, pinButtonsRow2, pinButtonsRow3, pinButtonsRow5);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id is reported; ids after it are never checked once one lookup
        // fails.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
