/*
 * Binds the moratorium consent layout, giving typed access to its FrameLayout root, two buttons, a
 * LinearLayout pane and five text views. Callers can inflate through either inflate method or hand
 * an existing tree to bind, and every path ends in bind. bind finds all eight children in one
 * fixed order before building the object. If any child is absent, no binding is returned and the
 * NullPointerException names that child's id resource. The view fields are final and assigned only
 * by the private constructor, so a binding always refers to the same views.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ActivityMoratoriumConsentBinding implements ViewBinding
{
    /**
     * bind casts its argument to FrameLayout, so the layout's root must be a FrameLayout.
     * Otherwise binding fails with a ClassCastException, even after all lookups have succeeded.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnMoratoriumConsentOptIn;

    @NonNull
    public final Button btnMoratoriumConsentOptOut;

    @NonNull
    public final LinearLayout paneMoratoriumInfoItems;

    @NonNull
    public final TextView txtMoratoriumAdditionalInfo;

    @NonNull
    public final TextView txtMoratoriumNotes;

    @NonNull
    public final TextView txtMoratoriumTitle;

    @NonNull
    public final TextView txtMoratoriumTitleMessage;

    @NonNull
    public final TextView txtMoratoriumWarning;

    private ActivityMoratoriumConsentBinding(
            @NonNull
            FrameLayout rootView,
            @NonNull
            Button btnMoratoriumConsentOptIn,
            @NonNull
            Button btnMoratoriumConsentOptOut,
            @NonNull
            LinearLayout paneMoratoriumInfoItems,
            @NonNull
            TextView txtMoratoriumAdditionalInfo,
            @NonNull
            TextView txtMoratoriumNotes,
            @NonNull
            TextView txtMoratoriumTitle,
            @NonNull
            TextView txtMoratoriumTitleMessage,
            @NonNull
            TextView txtMoratoriumWarning
    )
    {
        this.rootView = rootView;
        this.btnMoratoriumConsentOptIn = btnMoratoriumConsentOptIn;
        this.btnMoratoriumConsentOptOut = btnMoratoriumConsentOptOut;
        this.paneMoratoriumInfoItems = paneMoratoriumInfoItems;
        this.txtMoratoriumAdditionalInfo = txtMoratoriumAdditionalInfo;
        this.txtMoratoriumNotes = txtMoratoriumNotes;
        this.txtMoratoriumTitle = txtMoratoriumTitle;
        this.txtMoratoriumTitleMessage = txtMoratoriumTitleMessage;
        this.txtMoratoriumWarning = txtMoratoriumWarning;
    }

    @Override
    @NonNull
    public FrameLayout getRoot()
    {
        return rootView;
    }

    /**
     * Binds a detached tree: with no parent, the root gets no layout params from a container, and
     * the caller must place getRoot() in a view hierarchy.
     */
    @NonNull
    public static ActivityMoratoriumConsentBinding inflate(@NonNull LayoutInflater inflater)
    { return inflate(inflater, null, false); }

    /**
     * The false passed to inflate keeps the returned view as the layout's root rather than parent.
     * Attaching is done separately by addView when attachToParent is true, and in that case parent
     * must not be null.
     */
    @NonNull
    public static ActivityMoratoriumConsentBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent
    )
    {
        View root = inflater.inflate(R.layout.activity_moratorium_consent, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMoratoriumConsentBinding bind(@NonNull View rootView)
    {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The eight lookups run in field order, and the first null jumps past the return to the
        // throw, with id naming that view. If both the opt-out button and the warning text were
        // missing, only btn_moratorium_consent_opt_out would be reported: its lookup comes second,
        // while the warning's comes last.
        missingId:
        {
            // findChildViewById is generic and its result is typed by the assignment. A view with
            // this id whose type is not Button would therefore fail here with a
            // ClassCastException.
            id = R.id.btn_moratorium_consent_opt_in;
            Button btnMoratoriumConsentOptIn = ViewBindings.findChildViewById(rootView, id);
            if (btnMoratoriumConsentOptIn == null)
            {
                break missingId;
            }

            id = R.id.btn_moratorium_consent_opt_out;
            Button btnMoratoriumConsentOptOut = ViewBindings.findChildViewById(rootView, id);
            if (btnMoratoriumConsentOptOut == null)
            {
                break missingId;
            }

            id = R.id.pane_moratorium_info_items;
            LinearLayout paneMoratoriumInfoItems = ViewBindings.findChildViewById(rootView, id);
            if (paneMoratoriumInfoItems == null)
            {
                break missingId;
            }

            id = R.id.txt_moratorium_additional_info;
            TextView txtMoratoriumAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtMoratoriumAdditionalInfo == null)
            {
                break missingId;
            }

            id = R.id.txt_moratorium_notes;
            TextView txtMoratoriumNotes = ViewBindings.findChildViewById(rootView, id);
            if (txtMoratoriumNotes == null)
            {
                break missingId;
            }

            id = R.id.txt_moratorium_title;
            TextView txtMoratoriumTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtMoratoriumTitle == null)
            {
                break missingId;
            }

            id = R.id.txt_moratorium_title_message;
            TextView txtMoratoriumTitleMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMoratoriumTitleMessage == null)
            {
                break missingId;
            }

            id = R.id.txt_moratorium_warning;
            TextView txtMoratoriumWarning = ViewBindings.findChildViewById(rootView, id);
            if (txtMoratoriumWarning == null)
            {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null views, so every @NonNull field
            // gets a value.
            return new ActivityMoratoriumConsentBinding(((FrameLayout) rootView),
                    btnMoratoriumConsentOptIn, btnMoratoriumConsentOptOut, paneMoratoriumInfoItems,
                    txtMoratoriumAdditionalInfo, txtMoratoriumNotes, txtMoratoriumTitle,
                    txtMoratoriumTitleMessage, txtMoratoriumWarning);
        }
        // The name has the form package:type/entry, e.g.
        // "com.zalridex.belleria.app:id/txt_moratorium_notes".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
