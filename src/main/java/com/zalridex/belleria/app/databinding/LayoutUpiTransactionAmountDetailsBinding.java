/*
 * Binds the transaction amount details layout, giving typed access to its expiry timer row and
 * text, its detail and pay-later deduction containers, a credit limit text and four nested panes.
 * The amount, EMI and interest panes are each wrapped in their own
 * ItemUpiTransactionAmountDetailsBinding, and the pay-later deduction pane is wrapped in an
 * ItemFtDeductionBinding. Inflation hands the top view to bind. bind finds each child in order,
 * binds each nested pane as soon as it reaches it, and throws naming the first missing id.
 */
package com.zalridex.belleria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalridex.belleria.app.R;

public final class LayoutUpiTransactionAmountDetailsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutUpiExpiryTimer;

    /**
     * Three fields share one binding type because the same item binding is applied to three panes;
     * each wraps a different view, so their children are separate objects.
     */
    @NonNull
    public final ItemUpiTransactionAmountDetailsBinding paneTxnAmountLayout;

    @NonNull
    public final ItemUpiTransactionAmountDetailsBinding paneTxnEmiAmountLayout;

    @NonNull
    public final ItemUpiTransactionAmountDetailsBinding paneTxnInterestAmountLayout;

    /**
     * Wraps the deduction pane; that pane's own child views are reached through this nested
     * binding, not through fields of this class.
     */
    @NonNull
    public final ItemFtDeductionBinding payLaterDeduction;

    @NonNull
    public final LinearLayout txnDeductionsPayLaterLayout;

    @NonNull
    public final LinearLayout txnDetailsLayout;

    @NonNull
    public final TextView txtCreditLimitDeduction;

    @NonNull
    public final TextView txtUpiExpiryTimer;

    private LayoutUpiTransactionAmountDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutUpiExpiryTimer,
            @NonNull ItemUpiTransactionAmountDetailsBinding paneTxnAmountLayout,
            @NonNull ItemUpiTransactionAmountDetailsBinding paneTxnEmiAmountLayout,
            @NonNull ItemUpiTransactionAmountDetailsBinding paneTxnInterestAmountLayout,
            @NonNull ItemFtDeductionBinding payLaterDeduction,
            @NonNull LinearLayout txnDeductionsPayLaterLayout,
            @NonNull LinearLayout txnDetailsLayout, @NonNull TextView txtCreditLimitDeduction,
            @NonNull TextView txtUpiExpiryTimer) {
        this.rootView = rootView;
        this.layoutUpiExpiryTimer = layoutUpiExpiryTimer;
        this.paneTxnAmountLayout = paneTxnAmountLayout;
        this.paneTxnEmiAmountLayout = paneTxnEmiAmountLayout;
        this.paneTxnInterestAmountLayout = paneTxnInterestAmountLayout;
        this.payLaterDeduction = payLaterDeduction;
        this.txnDeductionsPayLaterLayout = txnDeductionsPayLaterLayout;
        this.txnDetailsLayout = txnDetailsLayout;
        this.txtCreditLimitDeduction = txtCreditLimitDeduction;
        this.txtUpiExpiryTimer = txtUpiExpiryTimer;
    }

    /**
     * Returns the ConstraintLayout cast in bind; the root is not exposed a second time as a public
     * field.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUpiTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUpiTransactionAmountDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the result is the inflated top view; attachToParent true with a
        // null parent throws NullPointerException on the addView call.
        View root = inflater.inflate(R.layout.layout_upi_transaction_amount_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nested bind calls run inside the labelled block, so any exception they raise escapes at once
     * and the remaining ids here are never checked.
     */
    @NonNull
    public static LayoutUpiTransactionAmountDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.layout_upi_expiry_timer;
            LinearLayout layoutUpiExpiryTimer = ViewBindings.findChildViewById(rootView, id);
            if (layoutUpiExpiryTimer == null) {
                break missingId;
            }

            id = R.id.pane_txn_amount_layout;
            // Looked up as a plain View because only its nested binding is kept; the nested bind
            // call below receives this view as its root.
            View paneTxnAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (paneTxnAmountLayout == null) {
                break missingId;
            }
            ItemUpiTransactionAmountDetailsBinding binding_paneTxnAmountLayout = ItemUpiTransactionAmountDetailsBinding.bind(paneTxnAmountLayout);

            id = R.id.pane_txn_emi_amount_layout;
            View paneTxnEmiAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (paneTxnEmiAmountLayout == null) {
                break missingId;
            }
            ItemUpiTransactionAmountDetailsBinding binding_paneTxnEmiAmountLayout = ItemUpiTransactionAmountDetailsBinding.bind(paneTxnEmiAmountLayout);

            id = R.id.pane_txn_interest_amount_layout;
            View paneTxnInterestAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (paneTxnInterestAmountLayout == null) {
                break missingId;
            }
            ItemUpiTransactionAmountDetailsBinding binding_paneTxnInterestAmountLayout = ItemUpiTransactionAmountDetailsBinding.bind(paneTxnInterestAmountLayout);

            id = R.id.pay_later_deduction;
            View payLaterDeduction = ViewBindings.findChildViewById(rootView, id);
            if (payLaterDeduction == null) {
                break missingId;
            }
            ItemFtDeductionBinding binding_payLaterDeduction = ItemFtDeductionBinding.bind(payLaterDeduction);

            // The plain containers are read directly, with no nested binding, so their children
            // are not reachable through fields here.
            id = R.id.txn_deductions_pay_later_layout;
            LinearLayout txnDeductionsPayLaterLayout = ViewBindings.findChildViewById(rootView, id);
            if (txnDeductionsPayLaterLayout == null) {
                break missingId;
            }

            id = R.id.txn_details_layout;
            LinearLayout txnDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (txnDetailsLayout == null) {
                break missingId;
            }

            id = R.id.txt_credit_limit_deduction;
            TextView txtCreditLimitDeduction = ViewBindings.findChildViewById(rootView, id);
            if (txtCreditLimitDeduction == null) {
                break missingId;
            }

            id = R.id.txt_upi_expiry_timer;
            TextView txtUpiExpiryTimer = ViewBindings.findChildViewById(rootView, id);
            if (txtUpiExpiryTimer == null) {
                break missingId;
            }

            // The top view is cast only here, after every lookup, so a root that is not a
            // ConstraintLayout fails with ClassCastException only once all children were found.
            return new LayoutUpiTransactionAmountDetailsBinding((ConstraintLayout) rootView,
                    layoutUpiExpiryTimer, binding_paneTxnAmountLayout, binding_paneTxnEmiAmountLayout,
                    binding_paneTxnInterestAmountLayout, binding_payLaterDeduction,
                    txnDeductionsPayLaterLayout, txnDetailsLayout, txtCreditLimitDeduction,
                    txtUpiExpiryTimer);
        }
        // id holds the last id assigned, which is the first one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
