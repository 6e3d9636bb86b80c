/*
 * Base for fragments whose layout holds a sheet view driven by BottomSheetBehavior. onViewCreated
 * finds that view through the subclass's getContainerId and wraps it in a behavior. It then adds a
 * tap-to-expand handler, sets the peek height and calls setupBottomSheet so the subclass can add
 * its own callback. expand, collapse and onProgress all set the behavior's state, and
 * onBottomSheetSlide gives subclasses dimming and scroll control to call from their slide
 * callback.
 */
package com.zalridex.belleria.app.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ScrollView;

import com.zalridex.common.framework.base.BaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.ui.callback.ProgressListener;
import com.zalridex.belleria.app.common.util.UiUtils;

public abstract class BottomSheetFragment extends BaseFragment implements ProgressListener {

    /**
     * Both fields stay null until onViewCreated, which is why onProgress and the toggles check
     * behavior.
     */
    private View bottomSheetView;
    private BottomSheetBehavior behavior;

    // Dims the overlay in proportion to how far the sheet is pulled up
    protected void applyDimAlpha(float slideOffset, View overlayView) {
        TypedValue value = new TypedValue();
        getResources().getValue(R.dimen.bottom_sheet_parent_dim_alpha, value, true);
        // Example: a slide of 0.5 with a dim value of 0.6 gives 0.5 × 0.6 × 255 = 76.5, cast to
        // alpha 76.
        int bgColor = (int) (slideOffset * value.getFloat() * 255);
        overlayView.setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(getActivity(), R.color.black), bgColor));
    }

    protected void onBottomSheetSlide(View sheet, float slideOffset, View overlayView, ScrollView scrollView) {
        applyDimAlpha(slideOffset, overlayView);
        // The page behind the sheet scrolls only when the sheet is at offset 0.
        UiUtils.setScrollEnabled(scrollView, slideOffset == 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bottomSheetView = view.findViewById(getContainerId());
        behavior = BottomSheetBehavior.from(bottomSheetView);
        initBottomSheet();
        setupBottomSheet();
    }

    @Override
    public void onProgress(int progress) {
        if (behavior != null) {
            // The progress value is passed straight on as a BottomSheetBehavior state constant.
            behavior.setState(progress);
        }
    }

    protected int getPeekHeight() {
        return 0;
    }

    protected void initBottomSheet() {
        bottomSheetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand();
            }
        });
        // The base peek height is 0; subclasses can override getPeekHeight or set the height
        // later.
        behavior.setPeekHeight(getPeekHeight());
    }

    protected abstract int getContainerId();

    public void expand() {
        // A sheet that is not visible is made visible before it expands.
        if (bottomSheetView.getVisibility() != View.VISIBLE) {
            bottomSheetView.setVisibility(View.VISIBLE);
        }
        onProgress(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapse() {
        onProgress(BottomSheetBehavior.STATE_COLLAPSED);
    }

    protected void toggleExpand() {
        // Tapping the sheet only expands it and never collapses an expanded sheet.
        if (behavior != null && behavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
            expand();
        }
    }

    protected void collapseIfExpanded() {
        if (behavior != null && behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            collapse();
        }
    }

    protected abstract void setupBottomSheet();

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }
}
