/*
 * Concrete binding for activity_media_gif that declares no variables or expressions. Its
 * constructor collects the views into a four-slot array and hands the slots to the parent by
 * index. It then tags the root and marks itself dirty. executeBindings only clears the dirty flag,
 * so a rebind never updates a view.
 */
package com.belleria.support.databinding;

import android.view.View;

import com.belleria.support.R;

public class ActivityMediaGifBindingImpl extends ActivityMediaGifBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry and is cast to
     * activityMain, giving thumbnail 1, GIF view 2 and close button 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_thumbnail, 1);
        sViewsWithIds.put(R.id.gif_view, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    public ActivityMediaGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 = slot 0 plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMediaGifBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (com.felipecsl.gifimageview.library.GifImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the instance lock because executeBindings clears the same flag;
                // requestRebind then schedules executeBindings.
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
        // Reports true for any id while storing nothing.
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
