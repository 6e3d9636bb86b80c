/*
 * Wraps the dialog_transaction_tag_bottom_sheet layout, whose CoordinatorLayout root also fills
 * the coordinatorLayoutCmDashboard field, plus a required FrameLayout child. inflate builds the
 * tree and passes it to bind. bind checks that one child and throws with its resource name if it
 * is absent.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogTransactionTagBottomSheetBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the same object as rootView, set from the root in bind rather than looked up.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayoutCmDashboard;

    @NonNull
    public final FrameLayout paneContent;

    private DialogTransactionTagBottomSheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout coordinatorLayoutCmDashboard,
            @NonNull FrameLayout paneContent) {
        this.rootView = rootView;
        this.coordinatorLayoutCmDashboard = coordinatorLayoutCmDashboard;
        this.paneContent = paneContent;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTransactionTagBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTransactionTagBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the inflated root, not the parent, comes back. A true
        // attachToParent then adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_transaction_tag_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTransactionTagBottomSheetBinding bind(@NonNull View rootView) {
        // The root fills this field directly, since findChildViewById searches below rootView and
        // would not match the root's own view. A root of another class fails here with
        // ClassCastException before pane_content is checked.
        CoordinatorLayout coordinatorLayoutCmDashboard = (CoordinatorLayout) rootView;
        int id = R.id.pane_content;
        // The FrameLayout type is taken from this declaration, so a different view class with this
        // ID fails at the assignment.
        FrameLayout paneContent = ViewBindings.findChildViewById(rootView, id);
        if (paneContent == null) {
            // With one required child, the check is inline; getResourceName gives the full
            // package:type/name form for the message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView is cast again and passed alongside the earlier cast, so both fields refer to
        // the one root object.
        return new DialogTransactionTagBottomSheetBinding((CoordinatorLayout) rootView,
                coordinatorLayoutCmDashboard, paneContent);
    }
}
