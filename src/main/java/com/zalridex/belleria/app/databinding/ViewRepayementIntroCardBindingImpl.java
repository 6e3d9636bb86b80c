/*
 * Concrete binding for the repayment intro card. A static table maps view ids to slots, the
 * constructor collects the matching views in one pass and hands them to the parent's fields, and a
 * dirty-flag word tracks whether a rebind is pending. The layout has no variables or observed
 * fields, so executeBindings only clears the flag and a rebind changes no view.
 */
package com.zalridex.belleria.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class ViewRepayementIntroCardBindingImpl extends ViewRepayementIntroCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view ids, some written as raw numbers, and values are slot indexes 1 to 15 into the
     * bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_badge, 1);
        sViewsWithIds.put(R.id.payment_text_type, 2);
        sViewsWithIds.put(2131364641, 3);
        sViewsWithIds.put(2131364337, 4);
        sViewsWithIds.put(2131364338, 5);
        sViewsWithIds.put(2131364339, 6);
        sViewsWithIds.put(R.id.card_image, 7);
        sViewsWithIds.put(2131364343, 8);
        sViewsWithIds.put(2131364342, 9);
        sViewsWithIds.put(2131366060, 10);
        sViewsWithIds.put(2131364621, 11);
        sViewsWithIds.put(2131362075, 12);
        sViewsWithIds.put(R.id.important_note, 13);
        sViewsWithIds.put(R.id.notification_text, 14);
        sViewsWithIds.put(R.id.vertical_guideline_repayment, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewRepayementIntroCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: the root in slot 0 plus the fifteen views with ids. sIncludes is
        // null because no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewRepayementIntroCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots do not follow field order; for example benifitsOfPayingEarlyClickable comes from
        // slot 12 and cardBadge from slot 1, each matching the index given to that view's id in
        // sViewsWithIds. The 0 means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks the root as belonging to this
        // binding, so a later bind on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, leaves it at 1 and
        // asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings resets the word to 0; the lock
        // matches the writers in invalidateAll and executeBindings.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
