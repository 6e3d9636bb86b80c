/*
 * Wraps the dialog_statement_summary layout, binding its ConstraintLayout root and 21 child views:
 * title, close icon, loan count and date text, a recycler view, and paired paid and pending amount
 * views. inflate builds the tree and passes the root to bind. bind looks up all 21 children in a
 * fixed order, stops at the first one that is absent, and reports that ID in a
 * NullPointerException. Only when every lookup succeeds is the holder built, so callers never see
 * a partly filled binding.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class DialogStatementSummaryBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView amountText;

    /**
     * The close icon is held as a plain ImageView; this class sets no listener on it or on any
     * other view.
     */
    @NonNull
    public final ImageView bsCloseIcon;

    @NonNull
    public final TextView bsTitleTxt;

    @NonNull
    public final TextView emiAmountValuePaid;

    @NonNull
    public final TextView emiAmountValuePending;

    /**
     * Bound as found; no adapter or layout manager is set here.
     */
    @NonNull
    public final RecyclerView emiDetailsRecyclerView;

    @NonNull
    public final LinearLayout extraPaymentDetails;

    /**
     * Declared as View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View horizontalDivider;

    @NonNull
    public final TextView loanDateTxt;

    @NonNull
    public final TextView numberOfLoans;

    @NonNull
    public final TextView numberOfLoansText;

    @NonNull
    public final TextView otherChargesValuePaid;

    @NonNull
    public final TextView otherChargesValuePending;

    /**
     * paidPayment and pendingPayment are looked up independently, like the other paid and pending
     * pairs. Finding one side proves nothing about the other, and each side is required.
     */
    @NonNull
    public final FrameLayout paidPayment;

    @NonNull
    public final FrameLayout pendingPayment;

    @NonNull
    public final TextView txtEmiAmountPaid;

    @NonNull
    public final TextView txtEmiAmountPending;

    @NonNull
    public final TextView txtOtherChargesPaid;

    @NonNull
    public final TextView txtOtherChargesPending;

    @NonNull
    public final TextView txtPaid;

    @NonNull
    public final TextView txtPending;

    private DialogStatementSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView amountText, @NonNull ImageView bsCloseIcon,
            @NonNull TextView bsTitleTxt, @NonNull TextView emiAmountValuePaid,
            @NonNull TextView emiAmountValuePending, @NonNull RecyclerView emiDetailsRecyclerView,
            @NonNull LinearLayout extraPaymentDetails, @NonNull View horizontalDivider,
            @NonNull TextView loanDateTxt, @NonNull TextView numberOfLoans,
            @NonNull TextView numberOfLoansText, @NonNull TextView otherChargesValuePaid,
            @NonNull TextView otherChargesValuePending, @NonNull FrameLayout paidPayment,
            @NonNull FrameLayout pendingPayment, @NonNull TextView txtEmiAmountPaid,
            @NonNull TextView txtEmiAmountPending, @NonNull TextView txtOtherChargesPaid,
            @NonNull TextView txtOtherChargesPending, @NonNull TextView txtPaid,
            @NonNull TextView txtPending) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.bsCloseIcon = bsCloseIcon;
        this.bsTitleTxt = bsTitleTxt;
        this.emiAmountValuePaid = emiAmountValuePaid;
        this.emiAmountValuePending = emiAmountValuePending;
        this.emiDetailsRecyclerView = emiDetailsRecyclerView;
        this.extraPaymentDetails = extraPaymentDetails;
        this.horizontalDivider = horizontalDivider;
        this.loanDateTxt = loanDateTxt;
        this.numberOfLoans = numberOfLoans;
        this.numberOfLoansText = numberOfLoansText;
        this.otherChargesValuePaid = otherChargesValuePaid;
        this.otherChargesValuePending = otherChargesValuePending;
        this.paidPayment = paidPayment;
        this.pendingPayment = pendingPayment;
        this.txtEmiAmountPaid = txtEmiAmountPaid;
        this.txtEmiAmountPending = txtEmiAmountPending;
        this.txtOtherChargesPaid = txtOtherChargesPaid;
        this.txtOtherChargesPending = txtOtherChargesPending;
        this.txtPaid = txtPaid;
        this.txtPending = txtPending;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatementSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatementSummaryBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false gives the root layout params for that parent
        // without adding it. The add happens below, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_statement_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogStatementSummaryBinding bind(@NonNull View rootView) {
        int id;
        // One labelled block serves as a shared failure exit for the 21 checks. Every lookup sets
        // id first, so a break leaves the failing ID in place for the message after the block.
        missingId: {
            // Lookups run alphabetically by ID and stop at the first null. If both loan_date_txt
            // and txt_paid are missing, only loan_date_txt is reported, and txt_paid surfaces
            // after the first is restored.
            id = R.id.amount_text;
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

            id = R.id.emi_amount_value_paid;
            TextView emiAmountValuePaid = ViewBindings.findChildViewById(rootView, id);
            if (emiAmountValuePaid == null) {
                break missingId;
            }

            id = R.id.emi_amount_value_pending;
            TextView emiAmountValuePending = ViewBindings.findChildViewById(rootView, id);
            if (emiAmountValuePending == null) {
                break missingId;
            }

            id = R.id.emi_details_recycler_view;
            // The generic lookup takes its type from this declaration, so a non-RecyclerView under
            // this ID fails with ClassCastException at assignment rather than returning null.
            RecyclerView emiDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (emiDetailsRecyclerView == null) {
                break missingId;
            }

            id = R.id.extra_payment_details;
            LinearLayout extraPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (extraPaymentDetails == null) {
                break missingId;
            }

            id = R.id.horizontal_divider;
            // Declared as View, so this check fails only when the ID is absent, not on a
            // view-class mismatch.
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

            id = R.id.other_charges_value_paid;
            TextView otherChargesValuePaid = ViewBindings.findChildViewById(rootView, id);
            if (otherChargesValuePaid == null) {
                break missingId;
            }

            id = R.id.other_charges_value_pending;
            TextView otherChargesValuePending = ViewBindings.findChildViewById(rootView, id);
            if (otherChargesValuePending == null) {
                break missingId;
            }

            id = R.id.paid_payment;
            FrameLayout paidPayment = ViewBindings.findChildViewById(rootView, id);
            if (paidPayment == null) {
                break missingId;
            }

            id = R.id.pending_payment;
            FrameLayout pendingPayment = ViewBindings.findChildViewById(rootView, id);
            if (pendingPayment == null) {
                break missingId;
            }

            id = R.id.txt_emi_amount_paid;
            TextView txtEmiAmountPaid = ViewBindings.findChildViewById(rootView, id);
            if (txtEmiAmountPaid == null) {
                break missingId;
            }

            id = R.id.txt_emi_amount_pending;
            TextView txtEmiAmountPending = ViewBindings.findChildViewById(rootView, id);
            if (txtEmiAmountPending == null) {
                break missingId;
            }

            id = R.id.txt_other_charges_paid;
            TextView txtOtherChargesPaid = ViewBindings.findChildViewById(rootView, id);
            if (txtOtherChargesPaid == null) {
                break missingId;
            }

            id = R.id.txt_other_charges_pending;
            TextView txtOtherChargesPending = ViewBindings.findChildViewById(rootView, id);
            if (txtOtherChargesPending == null) {
                break missingId;
            }

            id = R.id.txt_paid;
            TextView txtPaid = ViewBindings.findChildViewById(rootView, id);
            if (txtPaid == null) {
                break missingId;
            }

            // Last required lookup; passing it means all 21 children were found.
            id = R.id.txt_pending;
            TextView txtPending = ViewBindings.findChildViewById(rootView, id);
            if (txtPending == null) {
                break missingId;
            }

            // The cast happens after the lookups, so a root that is not a ConstraintLayout fails
            // with ClassCastException only once every child has been found.
            return new DialogStatementSummaryBinding((ConstraintLayout) rootView, amountText,
                    bsCloseIcon, bsTitleTxt, emiAmountValuePaid, emiAmountValuePending,
                    emiDetailsRecyclerView, extraPaymentDetails, horizontalDivider, loanDateTxt,
                    numberOfLoans, numberOfLoansText, otherChargesValuePaid,
                    otherChargesValuePending, paidPayment, pendingPayment, txtEmiAmountPaid,
                    txtEmiAmountPending, txtOtherChargesPaid, txtOtherChargesPending, txtPaid,
                    txtPending);
        }
        // getResourceName yields the package:type/name form of the int ID, so the message names
        // the view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
