/*
 * Wraps the dialog_sms_permission_rationale layout, exposing two buttons and a title and message
 * text view. Either inflate overload hands the built root to bind. bind finds each required child
 * in a fixed order and constructs the holder only when all four exist; otherwise it throws naming
 * the first ID it could not find. The root must be a LinearLayout for the final cast to succeed.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogSmsPermissionRationaleBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAllow;

    @NonNull
    public final Button btnDeny;

    @NonNull
    public final TextView smsPermissionDialogMessage;

    @NonNull
    public final TextView smsPermissionDialogTitle;

    /**
     * Private, so instances come from bind and every field is non-null once constructed.
     */
    private DialogSmsPermissionRationaleBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAllow, @NonNull Button btnDeny,
            @NonNull TextView smsPermissionDialogMessage,
            @NonNull TextView smsPermissionDialogTitle) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnDeny = btnDeny;
        this.smsPermissionDialogMessage = smsPermissionDialogMessage;
        this.smsPermissionDialogTitle = smsPermissionDialogTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSmsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSmsPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call because attaching there would make it return the
        // parent. The root is added by hand, which requires a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_sms_permission_rationale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSmsPermissionRationaleBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block acts as one shared exit for all four checks. Each failed lookup
        // breaks out with id still set to the ID that failed.
        missingId: {
            id = R.id.btn_allow;
            Button btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btn_deny;
            Button btnDeny = ViewBindings.findChildViewById(rootView, id);
            if (btnDeny == null) {
                break missingId;
            }

            // findChildViewById is generic, so the TextView type comes from this declaration. A
            // view of another class under this ID would fail with ClassCastException at the
            // assignment.
            id = R.id.sms_permission_dialog_message;
            TextView smsPermissionDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (smsPermissionDialogMessage == null) {
                break missingId;
            }

            id = R.id.sms_permission_dialog_title;
            TextView smsPermissionDialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (smsPermissionDialogTitle == null) {
                break missingId;
            }

            return new DialogSmsPermissionRationaleBinding((LinearLayout) rootView, btnAllow,
                    btnDeny, smsPermissionDialogMessage, smsPermissionDialogTitle);
        }
        // getResourceName turns the int ID into its package:type/name form so the error names the
        // view. With btn_deny missing, the message ends in its id/btn_deny entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
