/*
 * Gives typed access to the views of the repayments layout without binding any data to them. The
 * public constructor has mapBindings walk the inflated tree into a 14-slot array, placing each
 * view whose id appears in sViewsWithIds at its listed slot. The private constructor then hands
 * those slots to the superclass fields. The dirty flag starts at -1 and is set to 1 by
 * invalidateAll, which schedules a rebind. executeBindings only clears the flag, because there are
 * no variables or observed fields to apply.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentRepaymentsBindingImpl extends FragmentRepaymentsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its slot in the bindings array. Slot 0 is the root and slot 1
     * has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loans_emi_details_view, 2);
        sViewsWithIds.put(R.id.total_emi_amount_view, 3);
        sViewsWithIds.put(R.id.paying_type_text, 4);
        sViewsWithIds.put(R.id.partner_name_text, 5);
        sViewsWithIds.put(R.id.amount_detail_card, 6);
        sViewsWithIds.put(R.id.amount_detail_text, 7);
        sViewsWithIds.put(R.id.total_amount, 8);
        sViewsWithIds.put(R.id.important_note_layout, 9);
        sViewsWithIds.put(R.id.payments_screen_important_note, 10);
        sViewsWithIds.put(R.id.custom_amount_text, 11);
        sViewsWithIds.put(R.id.pay_total_btn, 12);
        sViewsWithIds.put(R.id.static_pay_desc, 13);
    }

    public FragmentRepaymentsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size: slot 0 for the root, slot 1 for payingScreen, and slots 2 to 13
        // for the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentRepaymentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 6
        // (amount_detail_card) is the first view argument, and slot 1 is passed eighth. The 0 is
        // the count of observed local fields, which is why onFieldChange never reacts.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (android.view.View) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Tags are cleared on the root and on payingScreen, the one slot with no entry in
        // sViewsWithIds.
        this.mboundView0.setTag(null);
        this.payingScreen.setTag(null);
        setRootTag(root);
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
            // Any nonzero value, including the initial -1, counts as pending until executeBindings
            // resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
