/*
 * Finds the eighteen named views of the FAQ categories list layout and hands them to
 * FragmentFaqCategoriesListBinding. The public constructor asks ViewDataBinding.mapBindings to
 * fill a nineteen-slot array by walking the root view, guided by the static id-to-slot table. The
 * private constructor casts each slot to its view type and passes it up. A single dirty flag,
 * guarded by the instance lock, tracks whether a rebind is pending. Because the layout binds no
 * variables or observable fields, executeBindings only clears that flag.
 */
package com.belleria.support.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public class FragmentFaqCategoriesListBindingImpl extends FragmentFaqCategoriesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Keys are view ids and values are slot indices; slots 1 to 18 here plus slot 0 for the
        // root give the size of 19 below.
        sViewsWithIds.put(R.id.container_page_layout, 1);
        sViewsWithIds.put(R.id.container_search_bar, 2);
        sViewsWithIds.put(R.id.layout_search_bar, 3);
        sViewsWithIds.put(R.id.search_bar_hint, 4);
        sViewsWithIds.put(R.id.container_open_tickets_preview, 5);
        sViewsWithIds.put(R.id.divider_view, 6);
        sViewsWithIds.put(R.id.txt_title_open_ticket, 7);
        sViewsWithIds.put(R.id.btn_action_view_tickets_open, 8);
        sViewsWithIds.put(R.id.container_open_tickets, 9);
        sViewsWithIds.put(R.id.recycler_faq_categories, 10);
        sViewsWithIds.put(R.id.container_closed_tickets_preview, 11);
        sViewsWithIds.put(R.id.txt_title_closed_ticket, 12);
        sViewsWithIds.put(R.id.btn_action_view_tickets_closed, 13);
        sViewsWithIds.put(R.id.container_closed_tickets, 14);
        sViewsWithIds.put(R.id.container_contact_info, 15);
        sViewsWithIds.put(R.id.txt_call_support_help, 16);
        sViewsWithIds.put(R.id.txt_call_support_contact_info, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentFaqCategoriesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentFaqCategoriesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the parent's parameter list: btnActionViewTicketsClosed
        // takes slot 13, btnActionViewTicketsOpen takes slot 8, and dividerView takes slot 6 as a
        // plain View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here and then reused by setRootTag to point back at this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last so that the first scheduled pass sees every field assigned.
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
        // Ignores both arguments and returns true for any id.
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
            // Resetting to 0 is the whole pass: hasPendingBindings returns false until
            // invalidateAll sets the flag to 1 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
