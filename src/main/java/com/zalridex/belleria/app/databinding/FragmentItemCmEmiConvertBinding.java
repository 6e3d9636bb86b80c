/*
 * Binds the EMI conversion layout: a NestedScrollView root holding a proceed FormButton, a
 * FlowLayout for tenure entries, two LinearLayout panes and three TextViews. Callers reach it
 * through inflate, which inflates the layout resource and then calls bind, or by calling bind
 * directly on a tree they inflated themselves. bind resolves the seven children by ID in
 * declaration order and stops at the first one that is absent, throwing with its resource name, so
 * a returned binding never holds a null field.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.widget.FormButton;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentItemCmEmiConvertBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final FormButton btnEmiConvertProceed;

    /**
     * A FlowLayout from the org.apmem.tools library, not a framework class. The layout XML must
     * use that same class, or the assignment from the generic lookup in bind throws
     * ClassCastException.
     */
    @NonNull
    public final FlowLayout paneCmEmiLoanTenureList;

    @NonNull
    public final LinearLayout paneLoanEmi;

    @NonNull
    public final LinearLayout paneLoanTenure;

    @NonNull
    public final TextView txtCmEmiInterestRate;

    @NonNull
    public final TextView txtCmEmiSelected;

    @NonNull
    public final TextView txtCmEmiTotal;

    /**
     * Takes the views in the same order as bind's lookups. Several arguments share a type, so
     * swapping two LinearLayout or TextView arguments would compile and bind the wrong views.
     */
    private FragmentItemCmEmiConvertBinding(@NonNull NestedScrollView rootView,
            @NonNull FormButton btnEmiConvertProceed,
            @NonNull FlowLayout paneCmEmiLoanTenureList, @NonNull LinearLayout paneLoanEmi,
            @NonNull LinearLayout paneLoanTenure, @NonNull TextView txtCmEmiInterestRate,
            @NonNull TextView txtCmEmiSelected, @NonNull TextView txtCmEmiTotal) {
        this.rootView = rootView;
        this.btnEmiConvertProceed = btnEmiConvertProceed;
        this.paneCmEmiLoanTenureList = paneCmEmiLoanTenureList;
        this.paneLoanEmi = paneLoanEmi;
        this.paneLoanTenure = paneLoanTenure;
        this.txtCmEmiInterestRate = txtCmEmiInterestRate;
        this.txtCmEmiSelected = txtCmEmiSelected;
        this.txtCmEmiTotal = txtCmEmiTotal;
    }

    @NonNull
    public View getRoot() {
        return getRootNestedScrollView();
    }

    @NonNull
    public NestedScrollView getRootNestedScrollView() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout attributes are not converted to
     * parent-specific LayoutParams.
     */
    @NonNull
    public static FragmentItemCmEmiConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentItemCmEmiConvertBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the return value as the inflated root for bind. Attaching is done
        // separately and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_item_cm_emi_convert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentItemCmEmiConvertBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        // Runs seven lookups in field order. For example, if pane_loan_emi and txt_cm_emi_total
        // are both absent, the first two lookups succeed, the third breaks out, and the message
        // names pane_loan_emi.
        missingId: {
            id = R.id.btn_emi_convert_proceed;
            FormButton btnEmiConvertProceed = ViewBindings.findChildViewById(rootView, id);
            if (btnEmiConvertProceed == null) {
                break missingId;
            }

            id = R.id.pane_cm_emi_loan_tenure_list;
            FlowLayout paneCmEmiLoanTenureList = ViewBindings.findChildViewById(rootView, id);
            if (paneCmEmiLoanTenureList == null) {
                break missingId;
            }

            id = R.id.pane_loan_emi;
            LinearLayout paneLoanEmi = ViewBindings.findChildViewById(rootView, id);
            if (paneLoanEmi == null) {
                break missingId;
            }

            id = R.id.pane_loan_tenure;
            LinearLayout paneLoanTenure = ViewBindings.findChildViewById(rootView, id);
            if (paneLoanTenure == null) {
                break missingId;
            }

            id = R.id.txt_cm_emi_interest_rate;
            TextView txtCmEmiInterestRate = ViewBindings.findChildViewById(rootView, id);
            if (txtCmEmiInterestRate == null) {
                break missingId;
            }

            id = R.id.txt_cm_emi_selected;
            TextView txtCmEmiSelected = ViewBindings.findChildViewById(rootView, id);
            if (txtCmEmiSelected == null) {
                break missingId;
            }

            id = R.id.txt_cm_emi_total;
            TextView txtCmEmiTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtCmEmiTotal == null) {
                break missingId;
            }

            return new FragmentItemCmEmiConvertBinding((NestedScrollView) rootView,
                    btnEmiConvertProceed, paneCmEmiLoanTenureList, paneLoanEmi, paneLoanTenure,
                    txtCmEmiInterestRate, txtCmEmiSelected, txtCmEmiTotal);
        }
        // Reached only through a break, when id still holds the failing lookup's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
