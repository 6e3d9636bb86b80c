/*
 * Binds a screen rooted in a ConstraintLayout by looking up six child views through a static
 * id-to-slot table, casting each slot into the matching public field of the abstract parent, and
 * tracking a dirty flag. The layout declares no variables or observable fields, so the rebind that
 * invalidateAll requests does nothing in executeBindings except clear that flag. Construction goes
 * through the public constructor, which runs mapBindings before handing the filled array to the
 * private one.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.belleria.qualification.R;

public class ActivityDataErrorCurringBindingImpl extends ActivityDataErrorCurringBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers index the array that mapBindings returns, and slot 0 is kept for the root;
        // for example, btn_back goes into slot 2 and is read back as bindings[2] in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_curring, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.btn_help, 4);
        sViewsWithIds.put(R.id.fragment_container, 5);
        sViewsWithIds.put(R.id.toolbar_shadow, 6);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true even before
     * invalidateAll resets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityDataErrorCurringBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDataErrorCurringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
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
