/*
 * Wraps the dialog_permission layout in a holder that exposes its two buttons and two text views
 * as fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * each required child, casts the root to LinearLayout, and fails at once if any child is absent.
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

public final class DialogPermissionBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAllow;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    private DialogPermissionBinding(@NonNull LinearLayout rootView, @NonNull Button btnAllow,
            @NonNull Button btnCancel, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAllow = btnAllow;
        this.btnCancel = btnCancel;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false and done by hand below, because LayoutInflater returns the
        // parent rather than the inflated root when attaching. Passing parent still sizes the
        // root's layout params for it, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so a break leaves it holding the ID that came back
        // null. If btn_allow is found but btn_cancel is not, the message carries btn_cancel's full
        // resource name.
        missingId: {
            id = R.id.btn_allow;
            Button btnAllow = ViewBindings.findChildViewById(rootView, id);
            if (btnAllow == null) {
                break missingId;
            }

            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast with ClassCastException even when
            // all four children exist.
            return new DialogPermissionBinding((LinearLayout) rootView, btnAllow, btnCancel,
                    tvDescription, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
