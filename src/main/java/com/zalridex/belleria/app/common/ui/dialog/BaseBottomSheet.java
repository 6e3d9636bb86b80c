/*
 * Base for bottom-sheet dialogs: each subclass builds its content in createView, which setupDialog
 * calls, and the base then attaches a callback to the sheet's BottomSheetBehavior that dismisses
 * the fragment once the sheet is hidden.
 */
package com.zalridex.belleria.app.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

public abstract class BaseBottomSheet<T> extends BottomSheetDialogFragment {


    /**
     * The returned view must already be in the dialog through setContentView, since setupDialog
     * reads its parent to find the behavior; returning null skips the callback.
     */
    public abstract View createView(Dialog dialog);

    private BottomSheetBehavior.BottomSheetCallback behaviorCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Hidden means the sheet was dragged fully down; allowing state loss avoids a failure
            // if this fires after state has been saved.
            if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismissAllowingStateLoss();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = createView(dialog); // every bottom sheet has a custom view hierarchy
        if (contentView != null) {
            View parent = (View) contentView.getParent();
            CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) parent.getLayoutParams()).getBehavior();
            if (behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).setBottomSheetCallback(behaviorCallback);
            }
        }
    }

}
