/*
 * Binds the upper foreclosure status layout: a status image, a title, a loan amount text and a
 * text view named after its id textView14, all under a ConstraintLayout root. Inflation passes the
 * top view to bind, which looks up the four children in order and either builds the binding or
 * throws naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutUpperForeclosureStatusBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgItemPaymentStatus;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final TextView txtItemTitle;

    @NonNull
    public final TextView txtLoanAmount;

    private LayoutUpperForeclosureStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgItemPaymentStatus, @NonNull TextView textView14,
            @NonNull TextView txtItemTitle, @NonNull TextView txtLoanAmount) {
        this.rootView = rootView;
        this.imgItemPaymentStatus = imgItemPaymentStatus;
        this.textView14 = textView14;
        this.txtItemTitle = txtItemTitle;
        this.txtLoanAmount = txtLoanAmount;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpperForeclosureStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpperForeclosureStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the inflated top view; attachToParent true needs
        // a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_upper_foreclosure_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUpperForeclosureStatusBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks to the throw below and skips the remaining ids; if txt_item_title
        // is absent, the first two views are found and the exception names txt_item_title.
        missingId: {
            id = R.id.img_item_payment_status;
            ImageView imgItemPaymentStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgItemPaymentStatus == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.txt_item_title;
            TextView txtItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtItemTitle == null) {
                break missingId;
            }

            id = R.id.txt_loan_amount;
            TextView txtLoanAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtLoanAmount == null) {
                break missingId;
            }

            // The root cast runs after all four lookups, so a wrong root type shows up as
            // ClassCastException only when every child exists.
            return new LayoutUpperForeclosureStatusBinding((ConstraintLayout) rootView,
                    imgItemPaymentStatus, textView14, txtItemTitle, txtLoanAmount);
        }
        // Converts the failing numeric id into its resource name so the message identifies the
        // view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
