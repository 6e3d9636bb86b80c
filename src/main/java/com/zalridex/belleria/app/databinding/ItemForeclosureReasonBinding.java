/*
 * Binds the item_foreclosure_reason layout: bind finds the two reason containers, the reason
 * EditText and a label under a LinearLayout root, and also exposes that root a second time as
 * rootContainer. Instances come from bind alone, reached either directly with an inflated root or
 * through the inflate overloads. bind throws a NullPointerException naming the first absent id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemForeclosureReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout foreclosureCustomReasonContainer;

    @NonNull
    public final LinearLayout foreclosureReasonContainer;

    @NonNull
    public final EditText foreclosureReasonTextbox;

    /**
     * Same object as rootView and getRoot(), taken from the root by a cast in bind rather than by
     * an id lookup.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final TextView txtForeclosureReason;

    /**
     * Called only from bind, with the root passed in both the rootView and rootContainer places.
     */
    private ItemForeclosureReasonBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout foreclosureCustomReasonContainer,
            @NonNull LinearLayout foreclosureReasonContainer,
            @NonNull EditText foreclosureReasonTextbox, @NonNull LinearLayout rootContainer,
            @NonNull TextView txtForeclosureReason) {
        this.rootView = rootView;
        this.foreclosureCustomReasonContainer = foreclosureCustomReasonContainer;
        this.foreclosureReasonContainer = foreclosureReasonContainer;
        this.foreclosureReasonTextbox = foreclosureReasonTextbox;
        this.rootContainer = rootContainer;
        this.txtForeclosureReason = txtForeclosureReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForeclosureReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForeclosureReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams since inflation never attaches; attaching is done by
        // addView, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_foreclosure_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForeclosureReasonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.foreclosure_custom_reason_container;
            // First of four id lookups; each break leaves id at the view that was not found, e.g.
            // a layout missing foreclosure_reason_textbox ends with id set to
            // R.id.foreclosure_reason_textbox after both containers were found.
            LinearLayout foreclosureCustomReasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (foreclosureCustomReasonContainer == null) {
                break missingId;
            }

            id = R.id.foreclosure_reason_container;
            LinearLayout foreclosureReasonContainer = ViewBindings.findChildViewById(rootView, id);
            if (foreclosureReasonContainer == null) {
                break missingId;
            }

            id = R.id.foreclosure_reason_textbox;
            EditText foreclosureReasonTextbox = ViewBindings.findChildViewById(rootView, id);
            if (foreclosureReasonTextbox == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root that is not a LinearLayout throws
            // ClassCastException after three children were found but before txt_foreclosure_reason
            // is checked.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.txt_foreclosure_reason;
            TextView txtForeclosureReason = ViewBindings.findChildViewById(rootView, id);
            if (txtForeclosureReason == null) {
                break missingId;
            }

            return new ItemForeclosureReasonBinding((LinearLayout) rootView,
                    foreclosureCustomReasonContainer, foreclosureReasonContainer,
                    foreclosureReasonTextbox, rootContainer, txtForeclosureReason);
        }
        // Only reached by a break, with id set to one of the four looked-up ids, never to the
        // root's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
