/*
 * Wraps the repayment bottom sheet layout and keeps one final reference to its root and to each of
 * its ten required child views. Either inflate overload builds the view tree and passes the new
 * root to bind, which looks up each child by id in a fixed order. bind builds the binding only
 * when every lookup succeeds, and throws otherwise. The references are set once in the private
 * constructor and never change, so a binding always points at the tree it was made from.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class FragmentBottomSheetRepaymentBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final ImageView bsCloseIcon;

    @NonNull
    public final TextView bsTitleTxt;

    @NonNull
    public final RecyclerView emiDetailsRecyclerView;

    @NonNull
    public final LinearLayout extraPaymentDetails;

    @NonNull
    public final TextView finalAmountText;

    @NonNull
    public final View horizontalDivider;

    @NonNull
    public final TextView loanDateTxt;

    @NonNull
    public final TextView numberOfLoans;

    @NonNull
    public final TextView numberOfLoansText;

    /**
     * Private, so every instance comes from bind after all ten views have been found non-null.
     */
    private FragmentBottomSheetRepaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountText, @NonNull ImageView bsCloseIcon,
            @NonNull TextView bsTitleTxt, @NonNull RecyclerView emiDetailsRecyclerView,
            @NonNull LinearLayout extraPaymentDetails, @NonNull TextView finalAmountText,
            @NonNull View horizontalDivider, @NonNull TextView loanDateTxt,
            @NonNull TextView numberOfLoans, @NonNull TextView numberOfLoansText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.bsCloseIcon = bsCloseIcon;
        this.bsTitleTxt = bsTitleTxt;
        this.emiDetailsRecyclerView = emiDetailsRecyclerView;
        this.extraPaymentDetails = extraPaymentDetails;
        this.finalAmountText = finalAmountText;
        this.horizontalDivider = horizontalDivider;
        this.loanDateTxt = loanDateTxt;
        this.numberOfLoans = numberOfLoans;
        this.numberOfLoansText = numberOfLoansText;
    }

    /**
     * Returns the top-level view the binding was built from, which is the view to attach when the
     * binding was inflated without a parent.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBottomSheetRepaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetRepaymentBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies matching layout
        // params and the call returns the new root rather than the parent; the add is done by hand
        // below.
        View root = inflater.inflate(R.layout.fragment_bottom_sheet_repayment, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBottomSheetRepaymentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.amount_text;
            // Lookups run in the order below and stop at the first failure, so only one id is
            // reported. If both bs_title_txt and loan_date_txt are absent, the message names
            // bs_title_txt.
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }

            id = R.id.bs_close_icon;
            ImageView bsCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (bsCloseIcon == null) {
                break missingId;
            }

            id = R.id.bs_title_txt;
            TextView bsTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (bsTitleTxt == null) {
                break missingId;
            }

            id = R.id.emi_details_recycler_view;
            RecyclerView emiDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (emiDetailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.extra_payment_details;
            LinearLayout extraPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (extraPaymentDetails == null) {
                break missingId;
            }

            id = R.id.final_amount_text;
            TextView finalAmountText = ViewBindings.findChildViewById(rootView, id);
            if (finalAmountText == null) {
                break missingId;
            }

            id = R.id.horizontal_divider;
            View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
            if (horizontalDivider == null) {
                break missingId;
            }

            id = R.id.loan_date_txt;
            TextView loanDateTxt = ViewBindings.findChildViewById(rootView, id);
            if (loanDateTxt == null) {
                break missingId;
            }

            id = R.id.number_of_loans;
            TextView numberOfLoans = ViewBindings.findChildViewById(rootView, id);
            if (numberOfLoans == null) {
                break missingId;
            }

            id = R.id.number_of_loans_text;
            TextView numberOfLoansText = ViewBindings.findChildViewById(rootView, id);
            if (numberOfLoansText == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here even after every child was found.
            return new FragmentBottomSheetRepaymentBinding((ConstraintLayout) rootView, amountText,
                    bsCloseIcon, bsTitleTxt, emiDetailsRecyclerView, extraPaymentDetails,
                    finalAmountText, horizontalDivider, loanDateTxt, numberOfLoans,
                    numberOfLoansText);
        }
        // getResourceName turns the numeric id into its full resource name, ending for example in
        // id/amount_text, so the error names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
