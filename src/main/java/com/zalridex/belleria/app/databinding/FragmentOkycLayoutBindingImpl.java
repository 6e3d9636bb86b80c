/*
 * Resolves the okyc layout's 14 id-bearing views from an inflated tree whose root is a ScrollView
 * and passes them to FragmentOkycLayoutBinding, where they become public fields. It stores no
 * variables and observes no fields, so the dirty flag only tracks a pending rebind. The
 * constructor and invalidateAll set it to 1, hasPendingBindings reports it, and executeBindings
 * resets it to 0.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentOkycLayoutBindingImpl extends FragmentOkycLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, so the ids take slots 1 to 14 and mapBindings is asked for 15
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aadhaar_image, 1);
        sViewsWithIds.put(R.id.aadhaar_title, 2);
        sViewsWithIds.put(R.id.aadhaar_desc, 3);
        sViewsWithIds.put(R.id.phone_image, 4);
        sViewsWithIds.put(R.id.phone_title, 5);
        sViewsWithIds.put(R.id.phone_desc, 6);
        sViewsWithIds.put(R.id.address_image, 7);
        sViewsWithIds.put(R.id.address_title, 8);
        sViewsWithIds.put(R.id.current_address, 9);
        sViewsWithIds.put(R.id.address_desc, 10);
        sViewsWithIds.put(R.id.start_okyc, 11);
        sViewsWithIds.put(R.id.divider_layout, 12);
        sViewsWithIds.put(R.id.tv_divider, 13);
        sViewsWithIds.put(R.id.submit_kyc_physically, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootView;

    public FragmentOkycLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentOkycLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order: aadhaarDesc comes first though it sits
        // in slot 3, and tvDivider from slot 13 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.rootView = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag ties this binding to the root view, and
        // invalidateAll requests the first rebind.
        this.rootView.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps no variable and reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since with a local field count of 0 nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated; clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
