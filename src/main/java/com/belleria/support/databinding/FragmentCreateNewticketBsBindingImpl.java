/*
 * Finds all eighteen named views of the ticket layout once at construction and afterwards only
 * tracks a dirty flag, since no variables or expressions are bound. mapBindings fills a
 * nineteen-slot array from the view tree, using the id table below. The private constructor
 * reorders those slots into the parent's alphabetical constructor parameters, and it keeps the
 * root ConstraintLayout in slot 0 privately. invalidateAll, hasPendingBindings and executeBindings
 * share mDirtyFlags under this object's lock.
 */
package com.belleria.support.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belleria.support.R;

public class FragmentCreateNewticketBsBindingImpl extends FragmentCreateNewticketBsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 18 are assigned to view ids, and slot 0 is reserved for the root. For example,
     * R.id.progress_bar maps to 18, so bindings[18] becomes the progressBar field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 1);
        sViewsWithIds.put(R.id.view_slider_bar, 2);
        sViewsWithIds.put(R.id.txt_title, 3);
        sViewsWithIds.put(R.id.txt_query_title, 4);
        sViewsWithIds.put(R.id.container_query, 5);
        sViewsWithIds.put(R.id.txt_query_detail, 6);
        sViewsWithIds.put(R.id.container_media_title, 7);
        sViewsWithIds.put(R.id.txt_media_title, 8);
        sViewsWithIds.put(R.id.txt_optional, 9);
        sViewsWithIds.put(R.id.txt_media_size_limit, 10);
        sViewsWithIds.put(R.id.container_attach_media, 11);
        sViewsWithIds.put(R.id.txt_attach_media, 12);
        sViewsWithIds.put(R.id.container_attached_media, 13);
        sViewsWithIds.put(R.id.btn_action_submit_query, 14);
        sViewsWithIds.put(R.id.container_error_limit_exceeded, 15);
        sViewsWithIds.put(R.id.txt_error_limit_exceeded, 16);
        sViewsWithIds.put(R.id.btn_action_dismiss_error, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentCreateNewticketBsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root plus the eighteen ids above. Adding an id to the table needs
        // this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentCreateNewticketBsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order, not slot order. The first argument is
        // bindings[17], the dismiss-error frame, and the last is bindings[2], the slider bar.
        // Changing a slot number here without changing its cast hands a view to the wrong field,
        // or fails the cast.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[17]
            , (Button) bindings[14]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[18]
            , (ScrollView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (EditText) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        // The root view, slot 0; the parent class exposes no field for it.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with 1, which still counts as pending,
                // and then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that executeBindings uses to clear the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and its value ignored, since there are no variables to store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to apply, so clearing the flag completes the rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
