/*
 * A ViewPager whose height follows the current page and animates between heights instead of
 * jumping. Callers report the page through onPageChanged or swipeSmooth, which store it and
 * request layout. onMeasure then measures that page with unbounded height and raises the result to
 * the minimum height. It either starts PagerHeightAnimation from the layout-params height to that
 * value, or measures at exactly that height. The animation writes the layout-params height on each
 * frame and requests layout. mAnimStarted, set in onMeasure and by the listener callbacks, stops
 * onMeasure from restarting it mid-run. Page scrolls get a fixed duration by swapping ViewPager's
 * private scroller for a FixedSpeedScroller.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class DynamicHeightViewPager
        extends ViewPager
        implements Animation.AnimationListener
{
    /**
     * One instance is reused for every height change and gets new dimensions each time.
     */
    private PagerHeightAnimation mAnimation;
    /**
     * Null until a page is reported; until then onMeasure measures like a plain ViewPager.
     */
    private View mCurrentView;

    private boolean mAnimStarted;
    /**
     * Height animation length in milliseconds, separate from the 250 ms page-scroll duration set
     * in init.
     */
    private long mAnimDuration;


    public DynamicHeightViewPager (Context context)
    {
        super(context);

        mAnimation = new PagerHeightAnimation();
        mAnimStarted = false;
        mAnimDuration = 200L;
        mAnimation.setAnimationListener(this);

        init();
    }

    public DynamicHeightViewPager (Context context, AttributeSet attrs)
    {
        super(context, attrs);

        mAnimation = new PagerHeightAnimation();
        mAnimStarted = false;
        mAnimDuration = 200L;
        mAnimation.setAnimationListener(this);

        init();
    }

    private void init () {
        setScrollDuration(250);
    }

    @Override
    public void onAnimationEnd (Animation arg0) {
        mAnimStarted = false;
    }

    @Override
    public void onAnimationRepeat (Animation arg0) {
    }

    @Override
    public void onAnimationStart (Animation arg0) {
        mAnimStarted = true;
    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (!mAnimStarted && mCurrentView != null) {
            // An UNSPECIFIED height spec lets the page report its full natural height rather than
            // one clipped by the pager.
            mCurrentView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int finalHeight = mCurrentView.getMeasuredHeight();

            if (finalHeight < getMinimumHeight()) {
                finalHeight = getMinimumHeight();
            }

            int newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(finalHeight, MeasureSpec.EXACTLY);

            // Example: layout height 300 and a page measuring 450 give specs that differ, so the
            // animation runs from 300 to 450 over 200 ms. A layout height of 0 skips the animation
            // and applies the new height directly.
            if (getLayoutParams().height != 0 && heightMeasureSpec != newHeightMeasureSpec) {
                mAnimation.setDimensions(finalHeight, getLayoutParams().height);
                mAnimation.setDuration(mAnimDuration);

                this.startAnimation(mAnimation);
                // Set at once rather than waiting for onAnimationStart, so layout passes before
                // the first frame do not start a second animation.
                mAnimStarted = true;
            }
            else heightMeasureSpec = newHeightMeasureSpec;
        }

        // On the animating path the incoming spec is unchanged, so this pass keeps the old size
        // and the animation drives later heights.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void onPageChanged (View newView) {
        mCurrentView = newView;
        requestLayout();
    }

    // Replaces ViewPager's private scroller via reflection
    public void setScrollDuration (int duration) {
        try {
            // Any reflection failure below is swallowed, which leaves ViewPager's default scroller
            // and scroll speed in place.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            FixedSpeedScroller scroller = new FixedSpeedScroller(getContext());
            scroller.setFixedDuration(duration);
            mScroller.set(this, scroller);
        }
        catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException ignored) {}
    }

    public void swipeSmooth (int position) {
        // The position is used as a child index; an out-of-range index returns null and nothing
        // changes.
        if (getChildAt(position) != null) {
            mCurrentView = getChildAt(position);
            requestLayout();
        }
    }

    public class PagerHeightAnimation
            extends Animation
    {
        private int heightChange;
        private int currentHeight;
        private int targetHeight;

        private PagerHeightAnimation () {
        }

        @Override
        public void applyTransformation (float interpolatedTime, Transformation t) {
            // The final frame sets the exact target, so truncation in the interpolated frames
            // cannot leave the height slightly off.
            if (interpolatedTime >= 1) {
                getLayoutParams().height = targetHeight;
            }
            else {
                // Example: a change of 150 at time 0.5 gives 75, so the height becomes 300 + 75 =
                // 375. When shrinking, the change is negative and the cast truncates toward zero.
                int myHeight = (int) (heightChange * interpolatedTime);
                getLayoutParams().height = currentHeight + myHeight;
            }

            requestLayout();
        }

        @Override
        public boolean willChangeBounds () {
            // Tells the animation framework that this animation alters the view's size, not only
            // how it is drawn.
            return true;
        }

        /**
         * Takes the target first and the current height second, matching the call in onMeasure.
         */
        public void setDimensions (int targetHeight, int currentHeight) {
            this.targetHeight = targetHeight;
            this.currentHeight = currentHeight;
            this.heightChange = this.targetHeight - this.currentHeight;
        }
    }

    // Scroller that ignores the requested duration and always uses a fixed one
    public class FixedSpeedScroller
            extends Scroller
    {
        /**
         * Zero until setFixedDuration is called.
         */
        private int mDuration;


        public FixedSpeedScroller (Context context) {
            super(context);
        }

        public FixedSpeedScroller (Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        public FixedSpeedScroller (Context context, Interpolator interpolator, boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public void setFixedDuration (int duration) {
            mDuration = duration;
        }

        @Override
        public void startScroll (int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is ignored, so every scroll, whether flung or programmatic,
            // lasts mDuration milliseconds.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll (int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
