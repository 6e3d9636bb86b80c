/*
 * Builds the recommendations sheet binding by walking the view tree once for the eleven ID'd views
 * and the NestedScrollView root, then passing the views into the parent's fields. No variables or
 * observables are bound. The remaining methods only manage a single dirty flag between
 * invalidateAll and executeBindings.
 */
package com.zalridex.belleria.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalridex.belleria.app.R;

public class FragmentAddressRecommendationsListBottomSheetBindingImpl extends FragmentAddressRecommendationsListBottomSheetBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 11 index the array filled by mapBindings; slot 0 is reserved for the root,
        // which gives the size 12 used below.
        sViewsWithIds = new android.util.SparseIntArray();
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
    @NonNull
    private final androidx.core.widget.NestedScrollView rootLayout;

    public FragmentAddressRecommendationsListBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentAddressRecommendationsListBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots into the parent's parameter order: slot 8 (the add-new-address LinearLayout)
        // comes first and slot 2 (the linked-addresses title) comes last.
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
        // The root here is a NestedScrollView rather than a ConstraintLayout, so casting getRoot()
        // to ConstraintLayout, as for the other two sheets, would fail.
        this.rootLayout = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The flag starts with all bits set, is narrowed to 1 by the constructor and reaches 0 only in
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps nothing; it returns true for every id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * False because localFieldCount is 0 and no observable is ever registered.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag under the lock; no view values are written.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
