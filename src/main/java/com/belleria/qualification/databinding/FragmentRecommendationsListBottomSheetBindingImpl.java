/*
 * Maps the views of fragment_recommendations_list_bottom_sheet into the superclass fields.
 * sViewsWithIds gives each id'd view a slot from 1 to 11, mapBindings fills a 12-slot array with
 * the NestedScrollView root in slot 0, and the private constructor passes the cast slots to the
 * superclass. No variables or observed fields are bound, so only mDirtyFlags changes:
 * invalidateAll sets it to 0x1 and requests a rebind, and executeBindings clears it.
 */
package com.belleria.qualification.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.qualification.R;

public class FragmentRecommendationsListBottomSheetBindingImpl extends FragmentRecommendationsListBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor reads these slot numbers. For example, btn_dismiss_bottom_sheet is slot
        // 3, and the second view argument, btnDismissBottomSheet, is bindings[3].
        sViewsWithIds.put(R.id.container_addresses_linked_title, 1);
        sViewsWithIds.put(R.id.txt_linked_addresses_title, 2);
        sViewsWithIds.put(R.id.btn_dismiss_bottom_sheet, 3);
        sViewsWithIds.put(R.id.container_address_recommendations, 4);
        sViewsWithIds.put(R.id.recycler_view_address_recommendations_list, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.txt_address_option_divider, 7);
        sViewsWithIds.put(R.id.btn_add_new_address, 8);
        sViewsWithIds.put(R.id.img_add_new_address, 9);
        sViewsWithIds.put(R.id.txt_add_new_address, 10);
        sViewsWithIds.put(R.id.btn_select_address, 11);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentRecommendationsListBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 12 is the largest slot, 11, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendationsListBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, which is why the
        // indexes jump around.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding before invalidateAll makes it dirty and schedules the
        // first rebind.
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
            // mDirtyFlags starts with all bits set and is 0x1 after construction, so this stays
            // true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variableId is accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are cleared, since there are no bound expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field change ever triggers a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
