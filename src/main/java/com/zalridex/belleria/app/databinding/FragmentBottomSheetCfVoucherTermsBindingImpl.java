/*
 * Concrete binding for the voucher terms sheet. mapBindings walks the inflated tree once and uses
 * the static id table to place the root in slot 0 and the five named views in slots 1 to 5 of a
 * six-slot array. The private constructor then casts those slots into the parent's fields. No
 * expressions are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear a single pending flag.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentBottomSheetCfVoucherTermsBindingImpl extends FragmentBottomSheetCfVoucherTermsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close_dialog, 1);
        sViewsWithIds.put(R.id.img_voucher, 2);
        sViewsWithIds.put(R.id.paneWarning, 3);
        sViewsWithIds.put(R.id.cbAcceptTerms, 4);
        sViewsWithIds.put(R.id.btn_action_continue, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public FragmentBottomSheetCfVoucherTermsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 covers slot 0 for the root plus slots 1 to 5 listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBottomSheetCfVoucherTermsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example,
        // btnActionContinue comes from slot 5 (btn_action_continue) while btnCloseDialog comes
        // from slot 1.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (Button) bindings[1]
            , (CheckBox) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the single flag set and requests a rebind right after construction; that pass
        // only clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
