/*
 * Connects the post-payment item layout, rooted in a ScrollView, to the view fields of
 * FragmentPostpaymentItemBinding. The public constructor has mapBindings fill a 10-slot array
 * using the static id table, and the private constructor casts the slots into the superclass
 * fields and marks the binding dirty. No variables are bound, so executeBindings only clears the
 * dirty mask.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R.ViewIds;

public class FragmentPostpaymentItemBindingImpl extends FragmentPostpaymentItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;

    /**
     * Dirty bit mask guarded by this. It starts at -1 so a new binding reads as pending,
     * invalidateAll sets it to 1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;

        // Slot 0 is the root and the nine views take slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.paid_text, 1);
        sViewsWithIds.put(ViewIds.partner_name_text, 2);
        // This slot is keyed by a literal id rather than a ViewIds constant. The private
        // constructor casts slot 3 to RepaymentStatusView.
        sViewsWithIds.put(2131364457, 3);
        sViewsWithIds.put(ViewIds.post_repayment_status_details, 4);
        sViewsWithIds.put(ViewIds.payment_status_text, 5);
        sViewsWithIds.put(ViewIds.payment_status_month, 6);
        sViewsWithIds.put(ViewIds.payment_status_month_txt, 7);
        sViewsWithIds.put(ViewIds.post_repayment_status_flow, 8);
        sViewsWithIds.put(ViewIds.payment_confirmation_waiting_note, 9);
    }

    public FragmentPostpaymentItemBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // 10 slots: the root plus the nine ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass parameter order, not slot order. For example,
     * paymentConfirmationWaitingNote is the third view parameter but comes from slot 9. A cast
     * that disagrees with the layout throws ClassCastException here.
     */
    private FragmentPostpaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.zalridex.belleria.app.features.repaymentV2.view.RepaymentStatusView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zalridex.belleria.app.features.repaymentV2.view.StatusFlowView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the scheduled rebind sees a complete object.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes no view. It only zeroes the mask, which ends hasPendingBindings.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
