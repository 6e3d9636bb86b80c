/*
 * Binds the item_foreclosure_eligible layout: bind finds six child views by id under a
 * LinearLayout root and, only when all are present, stores them in final fields for callers to
 * fill in. The inflate overloads create the layout and hand it to bind, while bind alone serves a
 * root inflated elsewhere. A missing id ends in a NullPointerException naming that id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class ItemForeclosureEligibleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icEligibleLoan;

    /**
     * The layout must give this id a RadioButton or subclass, since the assignment in bind casts
     * the found view to that class.
     */
    @NonNull
    public final RadioButton loanRadioButton;

    @NonNull
    public final TextView txtLoanAmount;

    @NonNull
    public final TextView txtLoanAmountTitle;

    @NonNull
    public final TextView txtLoanEmisLeft;

    @NonNull
    public final TextView txtLoanTenure;

    /**
     * Called only from bind, after all six lookups succeeded.
     */
    private ItemForeclosureEligibleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icEligibleLoan, @NonNull RadioButton loanRadioButton,
            @NonNull TextView txtLoanAmount, @NonNull TextView txtLoanAmountTitle,
            @NonNull TextView txtLoanEmisLeft, @NonNull TextView txtLoanTenure) {
        this.rootView = rootView;
        this.icEligibleLoan = icEligibleLoan;
        this.loanRadioButton = loanRadioButton;
        this.txtLoanAmount = txtLoanAmount;
        this.txtLoanAmountTitle = txtLoanAmountTitle;
        this.txtLoanEmisLeft = txtLoanEmisLeft;
        this.txtLoanTenure = txtLoanTenure;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemForeclosureEligibleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root-level layout_ attributes yield no LayoutParams
        // until the caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemForeclosureEligibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so parent here only supplies LayoutParams;
        // attachToParent true needs a non-null parent, else addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_foreclosure_eligible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemForeclosureEligibleBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run top to bottom and the first null breaks out with id still set; e.g. if
        // txt_loan_amount_title is absent, three lookups succeed, id stays at
        // R.id.txt_loan_amount_title and txt_loan_emis_left and txt_loan_tenure are skipped.
        missingId: {
            id = R.id.ic_eligible_loan;
            ImageView icEligibleLoan = ViewBindings.findChildViewById(rootView, id);
            if (icEligibleLoan == null) {
                break missingId;
            }

            id = R.id.loan_radio_button;
            RadioButton loanRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (loanRadioButton == null) {
                break missingId;
            }

            id = R.id.txt_loan_amount;
            TextView txtLoanAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtLoanAmount == null) {
                break missingId;
            }

            id = R.id.txt_loan_amount_title;
            TextView txtLoanAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLoanAmountTitle == null) {
                break missingId;
            }

            id = R.id.txt_loan_emis_left;
            TextView txtLoanEmisLeft = ViewBindings.findChildViewById(rootView, id);
            if (txtLoanEmisLeft == null) {
                break missingId;
            }

            id = R.id.txt_loan_tenure;
            TextView txtLoanTenure = ViewBindings.findChildViewById(rootView, id);
            if (txtLoanTenure == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, so a root of another class fails with
            // ClassCastException after the six children were found.
            return new ItemForeclosureEligibleBinding((LinearLayout) rootView, icEligibleLoan,
                    loanRadioButton, txtLoanAmount, txtLoanAmountTitle, txtLoanEmisLeft,
                    txtLoanTenure);
        }
        // Converts the id that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
