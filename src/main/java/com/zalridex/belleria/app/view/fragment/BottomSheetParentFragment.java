package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ScrollView;

import androidx.annotation.ColorRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zalridex.common.framework.fragment.AppBaseFragment;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.common.interfaces.BottomSheetActionHandler;
import com.zalridex.belleria.app.features.postaip.common.interfaces.BottomSheetCallback;
import com.zalridex.belleria.app.libs.base.view.CustomBottomSheetBehavior;
import com.zalridex.belleria.app.libs.base.view.interfaces.BottomSheetHandler;
import com.zalridex.belleria.app.utils.AnimationUtils;
import com.zalridex.belleria.app.utils.AppUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides functionality common to bottom-sheet parent fragments such as initializing the bottom sheet
 */
public abstract class BottomSheetParentFragment extends AppBaseFragment implements BottomSheetHandler, BottomSheetActionHandler {
    public int mOverlayColor;
    public List<BottomSheetCallback> mBottomSheetCallbacks;

    private View mBottomSheet;
    private CustomBottomSheetBehavior mBottomSheetBehavior;
    private boolean mCollapseMargins;
    private int mSideMargins;
    private List<Runnable> mPendingBottomSheetAnimations = new ArrayList<>();

    /**
     * Queued by setPeekHeight when animated and started by runPendingAnimations. It shows the
     * hidden sheet before the slide-in and calls onBottomSheetShown only once the slide-in ends.
     */
    private final Runnable mBottomSheetPeekHeightAnimation = new Runnable() {
        @Override
        public void run() {
            mBottomSheet.setVisibility(View.VISIBLE);
            AnimationUtils.animate(mBottomSheet, 1000, R.anim.bottom_sheet_slide_in, new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    mBottomSheet.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    onBottomSheetShown();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    };

    /**
     * Apply side margins to the initial state of the bottom sheet, with given initial
     * side margin size
     * @param sideMargins initial side margins of the bottom sheet
     */
    private void applyMargins(int sideMargins){
        // An offset of 0 means the sheet is collapsed, so the full side margin is applied.
        collapseMargins(0, sideMargins );
    }

    /**
     * Add callback for bottom-sheet slid-ed
     */
    @Override
    public void addBottomSheetCallback(BottomSheetCallback callback){
        mBottomSheetCallbacks.add(callback);
    }

    public void addPendingBottomSheetAnimation(Runnable runnable){
        mPendingBottomSheetAnimations.add(runnable);
    }

    public void clearPendingAnimations(){
        if(mPendingBottomSheetAnimations == null){
            return;
        }
        mPendingBottomSheetAnimations.clear();
    }

    /**
     * Transition the bottom sheet to full collapsed state
     */
    public void collapseBottomSheet(){
        onBottomSheetStateRequested(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Collapse the BottomSheet if it is currently expanded
     */
    public void collapseBottomSheetIfExpanded(){
        if(mBottomSheetBehavior != null && mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            collapseBottomSheet();
        }
    }

    public void collapseMargins(float slideOffset, int sideMargins){
        collapseMargins(mBottomSheet, slideOffset, sideMargins);
    }

    /**
     * Returns the bottom sheet
     */
    public View getBottomSheet() {
        return mBottomSheet;
    }

    /**
     * The bottom sheet behavior
     */
    public CustomBottomSheetBehavior getBottomSheetBehavior(){
        return mBottomSheetBehavior;
    }

    /**
     * Get the alpha value that should be applied to bottom sheet background overlay dim
     *
     * @param slideOffset the offset of the bottom sheet
     */
    public int getCalculatedAlpha(float slideOffset){
        // While detached, resources cannot be read, so a fixed 0.8 factor is used. For example, an
        // offset of 0.5 gives 0.5 * 0.8 * 255 = 102.
        if(!isAdded()){
            return AppUtils.getBoundedInt((int) (slideOffset * 0.8f * 255), 0, 255) ;
        }
        TypedValue alpha = new TypedValue();
        getResources().getValue(R.dimen.bottom_sheet_parent_dim_alpha, alpha, true);
        // The result is clamped to 0..255, so offsets outside 0..1 stay valid.
        return AppUtils.getBoundedInt((int)(slideOffset * alpha.getFloat() * 255), 0, 255);
    }

    /**
     * Returns the appropriately colored overlay color for dim
     */
    public int getOverlayColor(float slideOffset) {
        int alpha = getCalculatedAlpha(slideOffset);
        // mOverlayColor holds a color resource id, not a color int. This needs an attached
        // activity.
        return ColorUtils.setAlphaComponent(ContextCompat.getColor(getActivity(), mOverlayColor), alpha);
    }


    @Override
    public int getState() {
        // Valid only after onViewCreated has set the behavior.
        return getBottomSheetBehavior().getState();
    }

    public abstract int getBottomSheetIdRes();

    /**
     * Adjust the margins, peek-height along with any other bottom-sheet parent specific
     * parameters.
     */
    public void initializeBottomSheet(){
        setSideMargins(0);
        mBottomSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomSheetIfNotExpanded();
            }
        });
        // The default peek height is not animated, so the sheet becomes visible and
        // onBottomSheetShown runs right away.
        setPeekHeight(getDefaultPeekHeight(), false);
    }

    @Override
    public void onBottomSheetStateRequested(int state) {
        // State requests made before onViewCreated are silently ignored.
        if(mBottomSheetBehavior == null){
            return;
        }
        mBottomSheetBehavior.setState(state);
    }

    /**
     * Perform any actions that need to happen after the bottom sheet is shown
     */
    public void onBottomSheetShown() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback list exists only from onCreate on, so addBottomSheetCallback must not be
        // called earlier.
        mBottomSheetCallbacks = new ArrayList<BottomSheetCallback>();
        mOverlayColor = R.color.black;
    }

    /**
     * Called when the bottom sheet is slid-ed.
     */
    public void onSlide(View bottomSheet, float slideOffset, View overlayView, ScrollView scrollView) {
        setOverlayBackground(slideOffset, overlayView);
        // Margins shrink while sliding only if enabled, and only in this ScrollView overload.
        if(mCollapseMargins){
            collapseMargins(slideOffset, mSideMargins);
        }
        // The inner scroll view can scroll only while the sheet is fully collapsed (offset 0).
        ViewUtils.setScrollViewScrollingEnabled(scrollView, slideOffset == 0);
    }

    /**
     * Called when the bottom sheet is slid-ed.
     */
    public void onSlide(View bottomSheet, float slideOffset, View overlayView, NestedScrollView scrollView) {
        setOverlayBackground(slideOffset, overlayView);
        ViewUtils.setScrollViewScrollingEnabled(scrollView, slideOffset == 0);
    }

    /**
     * Called when the bottom sheet is slid-ed.
     */
    public void onSlide(View bottomSheet, float slideOffset, View overlayView) {
        setOverlayBackground(slideOffset, overlayView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mBottomSheet = view.findViewById(getBottomSheetIdRes());
        // The layout must attach a CustomBottomSheetBehavior to this view, or the cast throws.
        mBottomSheetBehavior = (CustomBottomSheetBehavior) BottomSheetBehavior.from(mBottomSheet);

        // Order matters: set up the sheet, then the subclass hook, then onBottomSheetShown. With
        // the base initializeBottomSheet, onBottomSheetShown has already run once, so overrides
        // must tolerate being called twice.
        initializeBottomSheet();
        onBottomSheetInitialized();
        onBottomSheetShown();
    }

    /**
     * Reset the overlay background to fully transparent.
     */
    public void resetOverlayBackground(View overlayView) {
        setOverlayBackground(0, overlayView);
    }

    public void runPendingAnimations(){
        if(mPendingBottomSheetAnimations == null){
            return ;
        }
        // Iterating a copy allows removal inside the loop. Each runnable is posted to the calling
        // thread's looper, so it runs after the current message and the caller needs a looper.
        for(Runnable runnable : new ArrayList<>(mPendingBottomSheetAnimations)){
            new Handler().post(runnable);
            mPendingBottomSheetAnimations.remove(runnable);
        }
    }

    /**
     * Set the overlay background with the given offset
     */
    public void setOverlayBackground(float slideOffset, View overlayView) {
        overlayView.setBackgroundColor(getOverlayColor(slideOffset));
    }

    /**
     * Set the base color for the overlay color tint
     *
     * @param overlayColor color to be set
     */
    public void setOverlayColor(@ColorRes int overlayColor){
        mOverlayColor = overlayColor;
    }

    /**
     * Set the peek height for bottom sheet, animating it in if requested.
     *
     * @param peekHeight base peek height
     */
    @Override
    public void setPeekHeight(int peekHeight, boolean isAnimated) {
        if(isAnimated){
            mBottomSheet.setVisibility(View.GONE);
            // The animated path adds 4dp to the peek height. The sheet stays GONE until
            // runPendingAnimations plays the queued slide-in.
            getBottomSheetBehavior().setPeekHeight(peekHeight + AppUtils.convertDpToPixels(4));
            addPendingBottomSheetAnimation(mBottomSheetPeekHeightAnimation);
        } else {
            mBottomSheet.setVisibility(View.VISIBLE);
            getBottomSheetBehavior().setPeekHeight(peekHeight);
            onBottomSheetShown();
        }
    }

    /**
     * Only takes effect in the ScrollView overload of onSlide.
     */
    public void setShouldCollapseMargins(boolean shouldCollapse){
        mCollapseMargins = shouldCollapse;
    }

    /**
     * Store and apply the side margins of the bottom sheet.
     */
    public void setSideMargins(int sideMargins){
        mSideMargins = sideMargins;
        applyMargins(sideMargins);
    }

    @Override
    public void setState(int state) {
        onBottomSheetStateRequested(state);
    }

    public void showBottomSheet(){
        if(mBottomSheet.getVisibility() != View.VISIBLE){
            mBottomSheet.setVisibility(View.VISIBLE);
        }
        onBottomSheetStateRequested(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void showBottomSheetIfNotExpanded(){
        if(mBottomSheetBehavior != null && mBottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED){
            showBottomSheet();
        }
    }

    /**
     * The view's parent must be a CoordinatorLayout, or the layout params cast throws.
     */
    public void collapseMargins(View view, float slideOffset, int sideMargins){
        //calculate margins.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        // Margins shrink linearly as the sheet expands. With sideMargins 32 and offset 0.25, each
        // side is 0.75 * 32 = 24 px; at offset 1 it is 0.
        int currSideMargin = (int)(( 1 - slideOffset ) * sideMargins);
        params.setMargins(currSideMargin, 0, currSideMargin, 0);
        view.setLayoutParams(params);
    }

    /**
     * {@link #getDefaultPeekHeight()}  should typically be 0 but can be overridden.
     *
     */
    public int getDefaultPeekHeight() {
        return 0;
    }

    public abstract void onBottomSheetInitialized();

    /**
     * Set the overlay background to full dim.
     *
     */
    public void setOverlayBackground(View overlayView) {
        // An offset of 1 gives the strongest dim.
        setOverlayBackground(1, overlayView);
    }

}
