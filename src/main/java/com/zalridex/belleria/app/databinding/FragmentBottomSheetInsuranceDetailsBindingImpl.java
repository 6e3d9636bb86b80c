/*
 * Concrete binding for the insurance details sheet that keeps five included detail-row bindings in
 * step with its own views. The constructor maps the tree into a twelve-slot array (root, inner
 * layout, five includes, five named views), registers each include as contained and schedules a
 * first rebind. Pending work is a bit mask with one bit per include, set in onFieldChange when
 * that child reports a change, plus one bit for a full refresh. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each forward to all five children.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalridex.belleria.app.R;

public class FragmentBottomSheetInsuranceDetailsBindingImpl extends FragmentBottomSheetInsuranceDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes marks slot 1, the inner layout, as holding five emi_details_linear_layout
        // includes, which mapBindings binds into slots 2 to 6 in the listed order; named views
        // follow in slots 7 to 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout", "emi_details_linear_layout"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.emi_details_linear_layout, R.layout.emi_details_linear_layout, R.layout.emi_details_linear_layout, R.layout.emi_details_linear_layout, R.layout.emi_details_linear_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close_dialog, 7);
        sViewsWithIds.put(R.id.pane_insured_by, 8);
        sViewsWithIds.put(R.id.title_insured_by, 9);
        sViewsWithIds.put(R.id.img_insurance_company, 10);
        sViewsWithIds.put(R.id.btn_view_policy, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout innerLayout;

    public FragmentBottomSheetInsuranceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetInsuranceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one per include, which onFieldChange tells apart by ids 0 to 4. Slot
        // 2 becomes panePolicyOwner and slot 3 becomes panePolicyNumber, and description is the
        // view with id title_insured_by.
        super(bindingComponent, root, 5
            , (Button) bindings[7]
            , (Button) bindings[11]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[8]
            , (EmiDetailsLinearLayoutBinding) bindings[3]
            , (EmiDetailsLinearLayoutBinding) bindings[2]
            , (EmiDetailsLinearLayoutBinding) bindings[4]
            , (EmiDetailsLinearLayoutBinding) bindings[5]
            , (EmiDetailsLinearLayoutBinding) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[1];
        this.innerLayout.setTag(null);
        // Marks each include as contained in this binding, so a rebind request from a row is
        // passed up to this binding instead of being scheduled on its own.
        setContainedBinding(this.panePolicyNumber);
        setContainedBinding(this.panePolicyOwner);
        setContainedBinding(this.panePremium);
        setContainedBinding(this.paneValidFrom);
        setContainedBinding(this.paneValidTill);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit (flag 5). Plain assignment replaces any per-row
                // bits, and executeBindings clears them all anyway.
                mDirtyFlags = 0x20L;
        }
        panePolicyOwner.invalidateAll();
        panePolicyNumber.invalidateAll();
        panePremium.invalidateAll();
        paneValidFrom.invalidateAll();
        paneValidTill.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each row in order, stopping at the first with pending
        // work; it returns false only when all six are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (panePolicyOwner.hasPendingBindings()) {
            return true;
        }
        if (panePolicyNumber.hasPendingBindings()) {
            return true;
        }
        if (panePremium.hasPendingBindings()) {
            return true;
        }
        if (paneValidFrom.hasPendingBindings()) {
            return true;
        }
        if (paneValidTill.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the rows run, so a change reported while they execute sets
            // a fresh bit and requests a new rebind.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a row's pending bindings immediately on this thread instead of
        // waiting for a separately scheduled pass.
        ViewDataBinding.executeBindingsOn(panePolicyOwner);
        ViewDataBinding.executeBindingsOn(panePolicyNumber);
        ViewDataBinding.executeBindingsOn(panePremium);
        ViewDataBinding.executeBindingsOn(paneValidFrom);
        ViewDataBinding.executeBindingsOn(paneValidTill);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the flag mapping: 0 owner, 1 valid-from, 2 policy number, 3
        // premium, 4 valid-till. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePanePolicyOwner((EmiDetailsLinearLayoutBinding) object, fieldId);
            case 1 :
                return onChangePaneValidFrom((EmiDetailsLinearLayoutBinding) object, fieldId);
            case 2 :
                return onChangePanePolicyNumber((EmiDetailsLinearLayoutBinding) object, fieldId);
            case 3 :
                return onChangePanePremium((EmiDetailsLinearLayoutBinding) object, fieldId);
            case 4 :
                return onChangePaneValidTill((EmiDetailsLinearLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePanePolicyOwner(EmiDetailsLinearLayoutBinding PanePolicyOwner, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false, so no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanePolicyNumber(EmiDetailsLinearLayoutBinding PanePolicyNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with the full-refresh bit pending, 0x20 | 0x4 gives 0x24, and
                    // returning true lets the base class request a rebind.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePanePremium(EmiDetailsLinearLayoutBinding PanePremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaneValidFrom(EmiDetailsLinearLayoutBinding PaneValidFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Valid-from gets bit 0x2 even though its include sits in slot 5, because bits
                    // follow local field ids, not slot order.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaneValidTill(EmiDetailsLinearLayoutBinding PaneValidTill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each row gets the same owner, so anything the rows observe follows this owner's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        panePolicyOwner.setLifecycleOwner(lifecycleOwner);
        panePolicyNumber.setLifecycleOwner(lifecycleOwner);
        panePremium.setLifecycleOwner(lifecycleOwner);
        paneValidFrom.setLifecycleOwner(lifecycleOwner);
        paneValidTill.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PanePolicyOwner
        flag 1 (0x2L): PaneValidFrom
        flag 2 (0x4L): PanePolicyNumber
        flag 3 (0x8L): PanePremium
        flag 4 (0x10L): PaneValidTill
        flag 5 (0x20L): null
    flag mapping end*/
}
