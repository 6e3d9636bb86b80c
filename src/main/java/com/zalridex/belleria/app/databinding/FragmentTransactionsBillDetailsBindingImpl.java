/*
 * Gives typed access to the views of the transactions bill details layout, with no data variables
 * to bind. The public constructor has mapBindings fill a 30-slot array from sViewsWithIds: slot 0
 * holds the root LinearLayout and slots 1 to 29 hold the id-mapped views. The private constructor
 * passes those views to the superclass in its parameter order. invalidateAll marks the binding
 * dirty and requests a rebind, while executeBindings only resets the flag. As a result,
 * hasPendingBindings is true from construction until the first binding pass.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentTransactionsBillDetailsBindingImpl extends FragmentTransactionsBillDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each slot number must be unique and below the 30 given to mapBindings. A view whose id
        // has no entry leaves its slot null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_view, 1);
        sViewsWithIds.put(R.id.transaction_billing_view, 2);
        sViewsWithIds.put(R.id.billing_date_label, 3);
        sViewsWithIds.put(R.id.billing_cycle, 4);
        sViewsWithIds.put(R.id.total_due_label, 5);
        sViewsWithIds.put(R.id.txt_statement_calculated_label, 6);
        sViewsWithIds.put(R.id.total_amount_due_view, 7);
        sViewsWithIds.put(R.id.statement_not_generated_txt, 8);
        sViewsWithIds.put(R.id.billing_amount_due, 9);
        sViewsWithIds.put(R.id.billed_amount_details, 10);
        sViewsWithIds.put(R.id.view_minimum_amount_due, 11);
        sViewsWithIds.put(R.id.minimum_amount_due, 12);
        sViewsWithIds.put(R.id.billing_due_date_label, 13);
        sViewsWithIds.put(R.id.due_date, 14);
        sViewsWithIds.put(R.id.txt_auto_debit_msg, 15);
        sViewsWithIds.put(R.id.paneLastPayment, 16);
        sViewsWithIds.put(R.id.billing_lastpayment_label, 17);
        sViewsWithIds.put(R.id.tvLastPaymentDate, 18);
        sViewsWithIds.put(R.id.tvLastPayment, 19);
        sViewsWithIds.put(R.id.billing_need_help_button, 20);
        sViewsWithIds.put(R.id.billing_make_payment_button, 21);
        // divider takes its id from com.belleria.support.R rather than this app's R. The id must
        // be the one the layout actually uses, or slot 22 is left null.
        sViewsWithIds.put(com.belleria.support.R.id.divider, 22);
        sViewsWithIds.put(R.id.view_unbilled_transactions, 23);
        sViewsWithIds.put(R.id.tv_unbilled_transactions, 24);
        sViewsWithIds.put(R.id.tv_emi_eligible_transactions, 25);
        sViewsWithIds.put(R.id.view_transaction_history, 26);
        sViewsWithIds.put(R.id.pane_error_transactions_list, 27);
        sViewsWithIds.put(R.id.txt_transactions_error, 28);
        sViewsWithIds.put(R.id.btn_transactions_list_action, 29);
    }

    public FragmentTransactionsBillDetailsBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 30 is the array size: one root slot plus the 29 id-mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentTransactionsBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Each cast must match the view's real type, or construction throws ClassCastException.
        // Order follows the superclass parameters; for example, due_date sits in slot 14 and is
        // passed twelfth, as dueDate.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.Button) bindings[21]
                , (android.widget.Button) bindings[20]
                , (android.widget.Button) bindings[29]
                , (android.widget.ScrollView) bindings[1]
                , (android.view.View) bindings[22]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.RelativeLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[28]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.RelativeLayout) bindings[23]
        );

        // Slot 0 has no id entry because it is the root view, and only its tag is cleared here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts in a dirty state so that the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so nothing is stored. The id is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the superclass is 0, so there are no observed fields to
        // react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is the whole binding pass. hasPendingBindings then reports false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
