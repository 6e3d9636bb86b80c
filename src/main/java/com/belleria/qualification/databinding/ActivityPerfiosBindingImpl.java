/*
 * Binds a screen rooted in a ConstraintLayout that holds a toolbar, an image, a description text
 * and a start button. It finds seven views through a static id-to-slot table and passes them, cast
 * to their widget types, to the public fields of the abstract parent. No variables or observables
 * exist, so setVariable returns true for any id, onFieldChange never reports a change, and
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belleria.qualification.R;

public class ActivityPerfiosBindingImpl extends ActivityPerfiosBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.perfios_toolbar, 1);
        sViewsWithIds.put(R.id.btn_back_perfios, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_perfios_help, 4);
        sViewsWithIds.put(R.id.img_perfios, 5);
        sViewsWithIds.put(R.id.tv_perfios_desc, 6);
        sViewsWithIds.put(R.id.btn_start_perfios, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityPerfiosBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 for the root and slots 1 to 7 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the parent constructor's parameter order, not slot order; for example, the
     * Button argument comes from bindings[7], the last id registered.
     */
    private ActivityPerfiosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it, so a change made on another thread is seen.
        synchronized(this) {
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
