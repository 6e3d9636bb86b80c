/*
 * Concrete binding for activity_media_lottie with no variables or expressions. The constructor
 * maps the view tree into five slots and passes them to the parent by index: activityMain 0,
 * thumbnail 1, Lottie view 2, pane 3, close button 4. It then clears activityMain's tag, tags the
 * root and marks everything dirty. executeBindings only resets the flag.
 */
package com.belleria.support.databinding;

import android.view.View;

import com.belleria.support.R;

public class ActivityMediaLottieBindingImpl extends ActivityMediaLottieBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array returned by mapBindings; 0 has no entry here and is cast to
     * activityMain.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_thumbnail, 1);
        sViewsWithIds.put(R.id.lottie_view, 2);
        sViewsWithIds.put(R.id.pane_video_indicator, 3);
        sViewsWithIds.put(R.id.btn_close, 4);
    }

    public ActivityMediaLottieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: index 0 plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMediaLottieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        this.activityMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by the instance lock because executeBindings writes the same field;
                // requestRebind follows to schedule a pass.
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
            // Clearing to 0 is all a binding pass does, which makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
