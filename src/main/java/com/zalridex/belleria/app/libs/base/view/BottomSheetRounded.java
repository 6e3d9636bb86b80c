/*
 * Bottom sheet variant that, after BottomSheet has wired its callback, replaces the sheet
 * container's background with a rounded-corner drawable.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.app.Dialog;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.AppUtils;

public abstract class BottomSheetRounded<T> extends BottomSheet {

    public void setPeekHeight(View dialogView) {
        dialogView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    int height = AppUtils.convertDpToPixels(500);
                    // Peek height is the larger of 500dp in pixels and the measured height: if
                    // 500dp comes to 1000 pixels, a view measuring 800 gets 1000 and one measuring
                    // 1200 gets 1200.
                    height = dialogView.getMeasuredHeight() >= height ? dialogView.getMeasuredHeight() : height;
                    CoordinatorLayout.LayoutParams params = 
                            (CoordinatorLayout.LayoutParams) ((View) dialogView.getParent()).getLayoutParams();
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
    public void setupDialog(Dialog dialog, int style) {
        // The base setup runs first, so the callback and peek handling are in place before the
        // window's sheet container is restyled.
        super.setupDialog(dialog, style);
        if (dialog.getWindow() != null) {
            FrameLayout bottomSheet = (FrameLayout) dialog.getWindow().findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(getResources().getDrawable(R.drawable.bg_bottom_sheet_rounded_corner));
        }
    }

}
