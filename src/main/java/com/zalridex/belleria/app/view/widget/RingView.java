/*
 * Draws a circular progress ring whose filled arc starts at the top and covers a percentage of 360
 * degrees, with optional background track, sweep gradient, end caps and solid finish. init builds
 * the four paints and a single ValueAnimator that steps mCurrentPercent between integers,
 * redrawing and reporting progress and completion to the listener. Colors, gradient settings and
 * stroke width are only copied into the paints by prepare, so they must be set before it is
 * called. Runnables queued with addPendingAnimation are posted to a Handler and dropped by
 * runPendingAnimations.
 */
package com.zalridex.belleria.app.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.interfaces.Animatable;

import java.util.ArrayList;

public class RingView extends View implements Animatable {
    //=================================================================================
    // STATIC
    //=================================================================================
    /**
     * Tag used for logging in RingView
     */
    private final static String TAG = RingView.class.getSimpleName();

    /**
     * Size of the Arc that will be drawn in 100%
     * increase to make Ring full rounded else decrease
     */
    private final static float OVERFLOW_ANGLE = 1f;

    //=================================================================================
    // MEMBER FIELDS
    //=================================================================================
    /**
     * Stroke Width to draw Ring
     */
    private float mStrokeWidth;
    /**
     * Width of the Ring Layout
     */
    private float mLayoutWidth;
    /**
     * Height of the Ring Layout
     */
    private float mLayoutHeight;
    /**
     * Bounds of the ring arcs
     */
    private RectF mRect;
    /**
     * Offset to draw a proper ring
     */
    private float mOffset;
    /**
     * Percentage Covered by Ring
     */
    private int mCurrentPercent;
    /**
     * Flag to show if that ring should overflow its angular storage
     */
    private boolean mProgressShouldOverflow;
    /**
     * Background Color of the Ring
     */
    private int mBackgroundColor;
    /**
     * Progress Color while animating
     */
    private int mProgressColor;
    /**
     * Overflow Color
     */
    private int mOverflowColor;
    /**
     * Color drawn over the full ring on finish
     */
    private int mFinishColor;
    /**
     * Gradient Color
     */
    private int mGradientColor;
    /**
     * Start and end colors of the two-color sweep gradient, used when the gradient is enabled and
     * custom gradient is off.
     */
    private int mGradientStartColor;
    private int mGradientEndColor;
    /**
     * Colors and matching stop positions of the sweep gradient, used only when custom gradient is
     * on.
     */
    private int[] mGradientColors;
    private float[] mGradientPositions;
    /**
     * Flag for Solid finish
     */
    private boolean mSolidColorOnFinish;
    /**
     * Paint for the Background of Ring
     */
    private Paint mBackgroundPaint;
    /**
     * Paint for Finish Color
     */
    private Paint mFinishPaint;
    /**
     * Paint to Draw Active Progress
     */
    private Paint mProgressPaint;
    /**
     * Paint to Draw Overflow Color
     */
    private Paint mOverflowPaint;
    /**
     * Determine whether the Ring should progress in clockwise or
     * anticlockwise animation
     */
    private boolean mAntiClockwise;
    /**
     * Enable Gradient
     */
    private boolean mEnableGradient;
    /**
     * Enable Custom Gradient
     */
    private boolean mUseCustomGradient;
    /**
     * Determine if the background color should be drawn
     * as a full ring under the progress
     */
    private boolean mOverlayProgress;
    /**
     * Animations waiting to be run
     */
    private ArrayList<Runnable> mPendingAnimations = new ArrayList<>();
    /**
     * Animation listener
     */
    private ProgressAnimationListener mAnimationListener;
    /**
     * Animator to animate ring
     */
    private ValueAnimator mValueAnimator;
    /**
     * Flag to neglect callbacks for programmatically changed view
     */
    private boolean mEnableCallbacks;

    public RingView(Context context) {
        super(context);
        init();
    }

    public RingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    //=================================================================================
    // MEMBER FUNCTIONS
    //=================================================================================
    //---------------------------------------------------------------------------------
    // PUBLIC FUNCTIONS
    //---------------------------------------------------------------------------------
    public void addPendingAnimation(Runnable animation) {
        // Adds to the same live list returned by getPendingAnimations; nothing runs until
        // runPendingAnimations is called.
        getPendingAnimations().add(animation);
    }

    public void animateFromCurrentValue(int newValue, int duration) {
        animateFromValueToValue(getCurrentPercent(), newValue, true, duration);
    }

    public void animateFromValueToValue(int currentValue, int newValue, int duration) {
        animateFromValueToValue(currentValue, newValue, true, duration);
    }

    public void clearPendingAnimations() {
        mPendingAnimations.clear();
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public int getCurrentPercent() {
        return mCurrentPercent;
    }

    public int getFinishColor() {
        return mFinishColor;
    }

    public int getGradientColor() {
        return mGradientColor;
    }

    public int[] getGradientColors() {
        return mGradientColors;
    }

    public int getGradientEndColor() {
        return mGradientEndColor;
    }

    public float[] getGradientPositions() {
        return mGradientPositions;
    }

    public int getGradientStartColor() {
        return mGradientStartColor;
    }

    public float getOffset() {
        return mOffset;
    }

    public int getOverflowColor() {
        return mOverflowColor;
    }

    public ArrayList<Runnable> getPendingAnimations() {
        return mPendingAnimations;
    }

    public int getProgressColor() {
        return mProgressColor;
    }

    public void init() {
        // Fixed size read from dimension resources; initPaint also uses these values, not the
        // measured size, as the gradient center.
        mLayoutWidth = getResources().getDimension(R.dimen.ring_view_width);
        mLayoutHeight = getResources().getDimension(R.dimen.ring_view_height);

        // Requests that fixed size, centered in a FrameLayout-style parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) mLayoutWidth, (int) mLayoutHeight);
        layoutParams.gravity = Gravity.CENTER;

        setLayoutParams(layoutParams);
        setOffset(getResources().getDimension(R.dimen.ring_rect_offset));
        setCurrentPercent(0);
        mEnableCallbacks = true;

        mProgressPaint = new Paint();
        mBackgroundPaint = new Paint();
        mOverflowPaint = new Paint();
        mFinishPaint = new Paint();
        mRect = new RectF();

        setStrokeWidth(getResources().getDimension(R.dimen.ring_stroke_width));

        // Starts as 0 to 0 because the percent was just zeroed; every run replaces these values
        // through setIntValues before starting.
        mValueAnimator = ValueAnimator.ofInt(0, getCurrentPercent());
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setRepeatCount(0);
        mValueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A run started by setProgressWithoutAnimation cleared the flag, so its end only
                // re-enables callbacks and skips onAnimationComplete; the next run reports again.
                if (!mEnableCallbacks) {
                    mEnableCallbacks = true;
                } else if (getAnimationListener(RingView.this) != null) {
                    getAnimationListener(RingView.this).onAnimationComplete();
                }
            }
        });

        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // invalidate only schedules a redraw for later in the frame, so onDraw still sees
                // the percent set on the next line.
                invalidate();
                setCurrentPercent((Integer) animation.getAnimatedValue());
                if (getEnableCallbacks(RingView.this) && getAnimationListener(RingView.this) != null) {
                    getAnimationListener(RingView.this).onAnimationProgress(getCurrentPercent());
                }
            }
        });
    }

    public boolean isAntiClockwise() {
        return mAntiClockwise;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the arc bounds by the offset on every side so the stroke, which is centered on
        // the oval, is not clipped by the view edges.
        mRect.set(getOffset(), getOffset(), getWidth() - getOffset(), getHeight() - getOffset());
        // The percent becomes a signed sweep, for example 50 gives 180 degrees, or -180 when
        // anticlockwise; 100 anticlockwise gives -360, which does not match the 360 check below
        // and takes the start-cap branch.
        float sweepAngle = (mAntiClockwise ? -1 : 1) * 360 * (getCurrentPercent() / 100f);
        if (shouldOverlayProgress()) {
            // Full background track drawn first so the progress arc paints over it.
            canvas.drawArc(mRect, -90, 360, false, mBackgroundPaint);
        }

        canvas.drawArc(mRect, -90, sweepAngle, false, mProgressPaint);
        if (sweepAngle == 360) {
            if (shouldProgressOverflow()) {
                // At exactly 100 percent clockwise, a one-degree arc in the overflow color is laid
                // over the top where the ring closes.
                canvas.drawArc(mRect, -90, OVERFLOW_ANGLE, false, mOverflowPaint);
            } else if (shouldColorSolidOnFinish()) {
                canvas.drawArc(mRect, -90, 360f, false, mFinishPaint);
            }
        } else if (getCurrentPercent() > 0) {
            // For any partial progress a one-degree arc running backwards from the top, with the
            // round cap, marks the starting point in the overflow color.
            canvas.drawArc(mRect, -90, -OVERFLOW_ANGLE, false, mOverflowPaint);
        }
    }

    @Override
    public void prepare() {
        //init the overflow paint
        initBasePaint(mOverflowPaint, getOverflowColor());
        // The overflow paint takes the overflow color set by the caller for the start cap.
        initBasePaint(mFinishPaint, getFinishColor());
        // The progress paint is the only one that can get the sweep gradient; the others are plain
        // color strokes.
        initPaint(mProgressPaint, getProgressColor());
        // Without overlay the background paint is never configured, which is fine because onDraw
        // only uses it when overlay is on.
        if (shouldOverlayProgress()) {
            initBasePaint(mBackgroundPaint, getBackgroundColor());
        }
    }

    public void prepareWithColors(int backgroundColor, int progressColor, int gradientColor) {
        setBackgroundColor(backgroundColor);
        setProgressColor(progressColor);
        setGradientColor(gradientColor);
        prepare();
    }

    @Override
    public void reset() {
        setCurrentPercent(0);
        invalidate();
    }

    @Override
    public void runPendingAnimations(int delayInMillis) {
        // Every runnable gets the same delay, so they start together rather than one after
        // another; new Handler binds to the calling thread's Looper and throws if that thread has
        // none.
        if (delayInMillis == 0) {
            for (Runnable runnable : mPendingAnimations) {
                new Handler().post(runnable);
            }
        } else {
            for (Runnable runnable : mPendingAnimations) {
                new Handler().postDelayed(runnable, delayInMillis);
            }
        }
        // Cleared after posting, so each queued runnable runs at most once.
        mPendingAnimations.clear();
    }

    public void setAnimationListener(ProgressAnimationListener animationListener) {
        mAnimationListener = animationListener;
    }

    public void setAntiClockwise(boolean antiClockwise) {
        mAntiClockwise = antiClockwise;
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;

        // The paint is null until init runs, so the color is only stored in that case and picked
        // up by prepare.
        if (mBackgroundPaint != null) {
            mBackgroundPaint.setColor(mBackgroundColor);
        }
    }

    public void setBackgroundColorResource(int backgroundColorResId) {
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColorResId));
    }

    public void setColorSolidOnFinish(boolean solidColorOnFinish) {
        mSolidColorOnFinish = solidColorOnFinish;
    }

    public void setCurrentPercent(int currentPercent) {
        mCurrentPercent = currentPercent;
    }

    public void setFinishColor(int finishColor) {
        mFinishColor = finishColor;
    }

    public void setFinishColorResource(int finishColorResource) {
        setFinishColor(ContextCompat.getColor(getContext(), finishColorResource));
    }

    public void setGradientColor(int gradientColor) {
        mGradientColor = gradientColor;
    }

    public void setGradientColorResource(int gradientColorResource) {
        setGradientColor(ContextCompat.getColor(getContext(), gradientColorResource));
    }

    public void setGradientColors(int[] gradientColors) {
        mGradientColors = gradientColors;
    }

    public void setGradientColorsForPositions(int[] gradientColors, float[] gradientPositions) {
        setGradientColors(gradientColors);
        setGradientPositions(gradientPositions);
    }

    public void setGradientEnabled(boolean gradientEnabled) {
        mEnableGradient = gradientEnabled;
    }

    public void setGradientEndColor(int gradientEndColor) {
        mGradientEndColor = gradientEndColor;
    }

    public void setGradientEndColorResource(int gradientEndColorResource) {
        setGradientEndColor(ContextCompat.getColor(getContext(), gradientEndColorResource));
    }

    public void setGradientPositions(float[] gradientPositions) {
        mGradientPositions = gradientPositions;
    }

    public void setGradientStartColor(int gradientStartColor) {
        mGradientStartColor = gradientStartColor;
    }

    public void setGradientStartColorResource(int gradientStartColorResource) {
        setGradientStartColor(ContextCompat.getColor(getContext(), gradientStartColorResource));
    }

    public void setOffset(float offset) {
        mOffset = offset;
    }

    public void setOverflowColor(int overflowColor) {
        mOverflowColor = overflowColor;
    }

    public void setOverflowColorResource(int overflowColorResource) {
        setOverflowColor(ContextCompat.getColor(getContext(), overflowColorResource));
    }

    public void setOverlayProgress(boolean overlayProgress) {
        mOverlayProgress = overlayProgress;
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
        if (mProgressPaint != null) {
            mProgressPaint.setColor(mProgressColor);
        }
    }

    public void setProgressColorResource(int progressColorResId) {
        setProgressColor(ContextCompat.getColor(getContext(), progressColorResId));
    }

    public void setProgressShouldOverflow(boolean progressShouldOverflow) {
        mProgressShouldOverflow = progressShouldOverflow;
    }

    public void setProgressWithoutAnimation() {
        setProgressWithoutAnimation(getCurrentPercent());
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public void setUseCustomGradient(boolean useCustomGradient) {
        mUseCustomGradient = useCustomGradient;
    }

    public boolean shouldColorSolidOnFinish() {
        return mSolidColorOnFinish;
    }

    public boolean shouldEnableGradient() {
        return mEnableGradient;
    }

    public boolean shouldProgressOverflow() {
        return mProgressShouldOverflow;
    }

    public boolean shouldUseCustomGradient() {
        return mUseCustomGradient;
    }

    private int getAnimationDurationForPercent(int percent) {
        // Picks the run length from the target only, for example 20 gives 175 ms, 40 gives 500 ms
        // and 80 gives 1000 ms; negative targets fall into the first case.
        if (percent <= 25) {
            return 175;
        } else if (percent > 25 && percent <= 50) {
            return 500;
        }
        return 1000;
    }

    //---------------------------------------------------------------------------------
    // HELPERS
    //---------------------------------------------------------------------------------

    private void initBasePaint(Paint paint, int defaultColor) {
        paint.setColor(defaultColor);
        // Stroke width is read at this point, so changing it later has no effect until prepare
        // runs again.
        paint.setStrokeWidth(mStrokeWidth);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void initPaint(Paint paint, int defaultColor) {
        initBasePaint(paint, defaultColor);
        if (shouldEnableGradient()) {
            SweepGradient sweepGradient;
            if (shouldUseCustomGradient()) {
                int[] colors = getGradientColors();
                float[] positions = getGradientPositions();
                // Positions may be null, in which case SweepGradient spreads the colors evenly.
                sweepGradient = new SweepGradient(mLayoutWidth / 2f, mLayoutHeight / 2f, colors, positions);
            } else {
                sweepGradient = new SweepGradient(mLayoutWidth / 2f, mLayoutHeight / 2f,
                        getGradientStartColor(), getGradientEndColor());
            }
            Matrix gradientMatrix = new Matrix();
            // SweepGradient starts at three o'clock; rotating 270 degrees about the center moves
            // its seam to twelve o'clock, where every arc starts at -90.
            gradientMatrix.preRotate(270, mLayoutWidth / 2f, mLayoutHeight / 2f);
            sweepGradient.setLocalMatrix(gradientMatrix);
            paint.setShader(sweepGradient);
        }
    }

    private boolean shouldOverlayProgress() {
        return mOverlayProgress;
    }

    //---------------------------------------------------------------------------------
    // LISTENER INTERFACES
    //---------------------------------------------------------------------------------
    public interface AnimationListener {
        void onAnimationComplete();
    }

    public interface ProgressAnimationListener extends AnimationListener {
        void onAnimationProgress(int currentPercent);
    }

    public void animateFromCurrentValue(int newValue) {
        animateFromValueToValue(getCurrentPercent(), newValue, true, getAnimationDurationForPercent(newValue));
    }

    public void animateFromValueToValue(int currentValue, int newValue) {
        animateFromValueToValue(currentValue, newValue, true, getAnimationDurationForPercent(newValue));
    }

    public void setProgressWithoutAnimation(int newValue) {
        // Cleared so the run below reports no progress and no completion; the end listener turns
        // the flag back on.
        mEnableCallbacks = false;
        animateFromValueToValue(getCurrentPercent(), newValue, false, 0);
    }

    private void animateFromValueToValue(int currentValue, int newValue, boolean animate, int duration) {
        mValueAnimator.setIntValues(currentValue, newValue);
        // With duration 0 the animator goes straight to newValue, while still calling the update
        // and end listeners.
        mValueAnimator.setDuration(animate ? duration : 0);
        mValueAnimator.start();
    }

    /**
     * Static accessors used by the anonymous animator listeners in init to reach the instance
     * state.
     */
    public static ProgressAnimationListener getAnimationListener(RingView ringView) {
        return ringView.mAnimationListener;
    }

    public static boolean getEnableCallbacks(RingView ringView) {
        return ringView.mEnableCallbacks;
    }

    public static void setEnableCallbacks(RingView ringView, boolean flag) {
        ringView.mEnableCallbacks = flag;
    }
}
