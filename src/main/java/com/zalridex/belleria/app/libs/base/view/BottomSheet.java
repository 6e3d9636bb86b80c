/*
 * Base for bottom-sheet dialog fragments that wires a state callback onto the sheet's
 * BottomSheetBehavior. setupDialog asks the subclass for its content view through setupDialogView,
 * reads the behavior from the view parent's CoordinatorLayout params, stores it and registers the
 * callback. When isFullScrollAllowed returns true, it also sets a peek height once the view is
 * laid out. The callback dismisses the fragment when the sheet is hidden, pins the sheet expanded
 * while it is dragged inside MyTransactionsActivity, and passes slide offsets to the onSlide hook.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetClickListener;
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity;
import com.zalridex.belleria.app.utils.AppUtils;

public abstract class BottomSheet<T> extends BottomSheetDialogFragment {

    /**
     * Set in setupDialog and read by the callback, which runs only after being registered on this
     * same behavior, so the callback's cast to BottomSheetBehavior holds.
     */
    private CoordinatorLayout.Behavior behavior;

    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState ==
                    BottomSheetBehavior.STATE_HIDDEN) {
                // Swiping the sheet away would otherwise leave the fragment alive; the state-loss
                // variant avoids failing if state was already saved.
                dismissAllowingStateLoss();
            }
            if (getActivity() instanceof MyTransactionsActivity && newState == BottomSheetBehavior.STATE_DRAGGING) {
                ((BottomSheetBehavior) behavior).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            BottomSheet.this.onSlide(bottomSheet, slideOffset);
        }
    };

    private void setPeekHeight(View dialogView) {
        // Posting waits for a layout pass, since the measured height is not known before the view
        // has been measured.
        dialogView.post(new Runnable() {
            public void run() {
                try {
                    // Measured heights below 500dp in pixels are raised to it; taller ones stay.
                    int height = AppUtils.convertDpToPixels(500);
                    height = dialogView.getMeasuredHeight() >= height ? dialogView.getMeasuredHeight() : height;
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout
                            .LayoutParams) ((View) dialogView.getParent()).getLayoutParams();
                    CoordinatorLayout.Behavior behavior = params.getBehavior();
                    if (behavior != null && behavior instanceof BottomSheetBehavior) {
                        ((BottomSheetBehavior) behavior).setPeekHeight(height);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View dialogView = setupDialogView(dialog);
        if (dialogView != null) {
            CoordinatorLayout.LayoutParams params =
                    (CoordinatorLayout.LayoutParams) ((View) dialogView.getParent()).getLayoutParams();
            behavior = params.getBehavior();
            if (behavior != null && behavior instanceof BottomSheetBehavior) {
                ((BottomSheetBehavior) behavior).addBottomSheetCallback(bottomSheetCallback);
            }
            // Peek height stays at the behavior's default unless a subclass opts in.
            if (isFullScrollAllowed()) {
                setPeekHeight(dialogView);
            }
        }
    }

    public abstract View setupDialogView(Dialog dialog);

    /**
     * Defaults to false; subclasses return true to get the measured peek height.
     */
    public boolean isFullScrollAllowed() {
        return false;
    }

    public void onSlide(View bottomSheet, float slideOffset) {

    }


    public abstract void  showDialog(FragmentActivity fragmentManager , Bundle savedInstance);

    public abstract BottomSheet<T> setBottomSheetClickListener(BottomSheetClickListener sheetClickListener);

}
