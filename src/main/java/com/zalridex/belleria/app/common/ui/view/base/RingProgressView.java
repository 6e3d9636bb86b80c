/*
 * Draws a progress ring whose arc sweeps currentPercent of 360 degrees from the top, clockwise or
 * anticlockwise, optionally over a full background ring. Every progress change runs through the
 * one ValueAnimator built in init: each update stores the animated value, schedules a redraw and
 * reports to the listener, and the end of a run reports completion. Colour and stroke setters
 * mostly just store values, and the paints take stroke width, round caps and the gradient shader
 * only when applyColors runs, so call it after configuring and before the ring is shown. Callers
 * can queue Runnables and later post them all at once with an optional delay.
 */
package com.zalridex.belleria.app.common.ui.view.base;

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
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.zalridex.belleria.app.R;

import java.util.ArrayList;

public class RingProgressView extends View {

  private static final String TAG = "a";

  private int gradientColor;
  private int progressColor;
  private int backgroundColor;
  private int overflowColor;
  private int finishColor;
  /**
   * Read by onDraw as a share of a full turn; for example, 25 gives a 90 degree sweep. No clamping
   * is applied here.
   */
  private int currentPercent;
  private int gradientStartColor;
  private int gradientEndColor;


  /**
   * Used only when both gradient and custom gradient are enabled. SweepGradient needs at least two
   * colours, and gradientPositions, if not null, must have the same length.
   */
  private int[] gradientColors;
  private float[] gradientPositions;
  private Paint progressPaint;
  private Paint gradientStartPaint;
  private Paint backgroundPaint;
  private Paint finishPaint;
  /**
   * Reused on every draw and reset from the current size and offset, so no rectangle is allocated
   * in onDraw.
   */
  private RectF arcBounds;
  private boolean gradientEnabled;
  private boolean useCustomGradient;
  private boolean colorSolidOnFinish;
  private boolean progressShouldOverflow;
  private boolean antiClockwise;
  /**
   * Only stylePaint reads this, so a new width reaches the paints at the next applyColors call.
   */
  private float strokeWidth;
  /**
   * Loaded from dimension resources in init; half of each value is the centre of the sweep
   * gradient, so the gradient is centred only while the view keeps that size.
   */
  private float ringWidth;
  private float ringHeight;
  /**
   * Inset applied on all four sides of the view to get the arc bounds.
   */
  private float offset;
  /**
   * When true, onDraw paints a full 360 degree ring with backgroundPaint beneath the progress arc.
   */
  private boolean overlayProgress;

  /**
   * runPendingAnimations does not remove entries, so each call posts every runnable queued so far.
   */
  private ArrayList<Runnable> pendingAnimations = new ArrayList<>();

  /**
   * Shared by animateProgress and setProgressWithoutAnimation; each call sets new start and end
   * values on the same animator.
   */
  private ValueAnimator animator;

  private AnimationProgressListener animationListener;

  public RingProgressView(Context context) {
    super(context);
    init();
  }

  public RingProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * With animate false the duration is 0, but the change still runs through the animator, so the
   * update and end listeners fire as they do for an animated change.
   */
  private void startValueAnimation(int from, int to, boolean animate, int duration) {
    animator.setIntValues(from, to);
    animator.setDuration(animate ? duration : 0);
    animator.start();
  }

  /**
   * Gives every ring paint the same stroke look: round caps, stroke style, and the stroke width
   * stored at the time of the call.
   */
  private void stylePaint(Paint paint, int color) {
    paint.setColor(color);
    paint.setStrokeWidth(strokeWidth);
    paint.setAntiAlias(true);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStyle(Paint.Style.STROKE);
  }

  /**
   * The duration depends only on the target percent, not on the distance travelled: 20 gives 175
   * ms, 40 gives 500 ms, and 80 or more gives 1000 ms.
   */
  private int durationFor(int percent) {
    if(percent <= 25) {
      return 175;
    }else if(percent > 25 && percent <= 50) {
      return 500;
    }else {
      return 1000;
    }
  }

  /**
   * When a shader is set it replaces the plain colour. SweepGradient starts at the 3 o'clock
   * position, and the 270 degree rotation about the centre moves that start to 12 o'clock, where
   * the arcs begin.
   */
  private void stylePaintWithGradient(Paint paint, int color) {
    stylePaint(paint, color);
    if(isGradientEnabled()) {
      SweepGradient gradient;
      if(isUseCustomGradient()) {
        int[] colors = getGradientColors();
        float[] positions = getGradientPositions();
        gradient = new SweepGradient(ringWidth / 2, ringHeight / 2, colors, positions);
      } else {
        gradient = new SweepGradient(ringWidth / 2, ringHeight / 2, getGradientStartColor(), getGradientEndColor());
      }
      Matrix gradientMatrix = new Matrix();
      gradientMatrix.preRotate(270, ringWidth / 2, ringHeight / 2);
      gradient.setLocalMatrix(gradientMatrix);
      paint.setShader(gradient);
    }
  }

  private boolean isOverlayProgress() {
    return overlayProgress;
  }

  /**
   * backgroundPaint is styled only while overlayProgress is true, so setOverlayProgress must come
   * before this call for the background ring to get its width and stroke style.
   */
  public void applyColors() {
    stylePaint(gradientStartPaint, getGradientStartColor());
    stylePaint(finishPaint, getFinishColor());
    stylePaintWithGradient(progressPaint, getProgressColor());
    if(isOverlayProgress()) {
      stylePaint(backgroundPaint, getBackgroundColor());
    }
  }

  /**
   * Each new Handler binds to the calling thread's looper, so this must run on a thread that has
   * one. startDelay is in milliseconds, and 0 posts without delay.
   */
  public void runPendingAnimations(int startDelay) {
    if(startDelay == 0) {
      for(Runnable runnable : getPendingAnimations()) {
        new Handler().post(runnable);
      }
    }else {
      for(Runnable runnable : getPendingAnimations()) {
        new Handler().postDelayed(runnable, startDelay);
      }
    }
  }

  /**
   * Always animates; the duration comes from durationFor(toPercent).
   */
  public void animateProgress(int fromPercent, int toPercent) {
    startValueAnimation(fromPercent, toPercent, true, durationFor(toPercent));
  }

  public void addPendingAnimation(Runnable runnable) {
    getPendingAnimations().add(runnable);
  }

  public boolean isGradientEnabled() {
    return gradientEnabled;
  }

  public boolean isUseCustomGradient() {
    return useCustomGradient;
  }

  public boolean isColorSolidOnFinish() {
    return colorSolidOnFinish;
  }

  public boolean isProgressShouldOverflow() {
    return progressShouldOverflow;
  }

  /**
   * Sizes the view from dimension resources and centres it through FrameLayout params. It then
   * creates the paints and stroke width, and builds the animator (0 to 0, linear, no repeat) with
   * its listeners attached once.
   */
  public void init() {
    ringWidth = getResources().getDimension(R.dimen.ring_view_width);
    ringHeight = getResources().getDimension(R.dimen.ring_view_height);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)ringWidth, (int)ringHeight);
    lp.gravity = Gravity.CENTER;
    setLayoutParams(lp);
    setOffset(getResources().getDimension(R.dimen.ring_rect_offset));
    setCurrentPercent(0);
    progressPaint = new Paint();
    backgroundPaint = new Paint();
    gradientStartPaint = new Paint();
    finishPaint = new Paint();
    arcBounds = new RectF();
    // Initialize with default value
    setStrokeWidth(getResources().getDimension(R.dimen.ring_stroke_width));

    animator = ValueAnimator.ofInt(0, getCurrentPercent());
    animator.setInterpolator(new LinearInterpolator());
    animator.setRepeatCount(0);
    animator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if(animationListener != null) {
          animationListener.onAnimationComplete();
        }
      }
    });
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        invalidate();
        setCurrentPercent((int)valueAnimator.getAnimatedValue());
        if(animationListener != null) {
          animationListener.onAnimationProgress(getCurrentPercent());
        }
      }
    });
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  public int getCurrentPercent() {
    return currentPercent;
  }

  public int getFinishColor() {
    return finishColor;
  }

  public int getGradientColor() {
    return gradientColor;
  }

  public int[] getGradientColors() {
    return gradientColors;
  }

  public int getGradientEndColor() {
    return gradientEndColor;
  }

  public float[] getGradientPositions() {
    return gradientPositions;
  }

  public int getGradientStartColor() {
    return gradientStartColor;
  }

  public float getOffset() {
    return offset;
  }

  public int getOverflowColor() {
    return overflowColor;
  }

  public ArrayList<Runnable> getPendingAnimations() {
    return pendingAnimations;
  }

  public int getProgressColor() {
    return progressColor;
  }

  /**
   * The background ring is drawn first so the progress arc lands on top. For example, 75 percent
   * clockwise gives a sweep of 270, and anticlockwise gives -270.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    arcBounds.set(getOffset(), getOffset(), getWidth() - getOffset(), getHeight() - getOffset());
    int direction = antiClockwise ? -1 : 1;
    float sweepDeg = direction * 360 * (getCurrentPercent() / 100f);
    if(isOverlayProgress()) {
      canvas.drawArc(arcBounds, -90, 360, false, backgroundPaint);
    }
    canvas.drawArc(arcBounds, -90, sweepDeg, false, progressPaint);
    // Only a clockwise 100 percent equals 360. Anticlockwise at 100 gives -360, which skips this
    // branch and draws the start cap below instead.
    if(sweepDeg == 360) {
      if(isProgressShouldOverflow()) {
        // Paints a 1 degree arc from the top in the gradient start colour over the full ring.
        canvas.drawArc(arcBounds, -90, 1, false, gradientStartPaint);
      }else if(isColorSolidOnFinish()) {
        canvas.drawArc(arcBounds, -90, 360, false, finishPaint);
      }
    }else if(getCurrentPercent() > 0) {
      // A -1 degree arc just behind the top covers the rounded start cap, which reaches back into
      // the end of the sweep gradient, with the start colour.
      canvas.drawArc(arcBounds, -90, -1, false, gradientStartPaint);
    }
  }

  public void setAnimationListener(AnimationProgressListener animationListener) {
    this.animationListener = animationListener;
  }

  public void setAntiClockwise(boolean antiClockwise) {
    this.antiClockwise = antiClockwise;
  }

  /**
   * This override only stores the colour for the ring and leaves the View's own background
   * untouched. The null check covers calls made before init creates the paint.
   */
  @Override public void setBackgroundColor(int backgroundColor) {
    this.backgroundColor = backgroundColor;
    if(backgroundPaint != null) backgroundPaint.setColor(this.backgroundColor);
  }

  public void setBackgroundColorResource(int backgroundColor) {
    setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
  }

  public void setColorSolidOnFinish(boolean colorSolidOnFinish) {
    this.colorSolidOnFinish = colorSolidOnFinish;
  }

  public void setCurrentPercent(int currentPercent) {
    this.currentPercent = currentPercent;
  }

  /**
   * Not copied to finishPaint here; the colour takes effect at the next applyColors call.
   */
  public void setFinishColor(int finishColor) {
    this.finishColor = finishColor;
  }

  public void setFinishColorResource(int finishColor) {
    setFinishColor(ContextCompat.getColor(getContext(), finishColor));
  }

  public void setGradientColor(int gradientColor) {
    this.gradientColor = gradientColor;
  }

  public void setGradientColorResource(int gradientColor) {
    setGradientColor(ContextCompat.getColor(getContext(), gradientColor));
  }

  public void setGradientColors(int[] gradientColors) {
    this.gradientColors = gradientColors;
  }

  public void setGradientEnabled(boolean gradientEnabled) {
    this.gradientEnabled = gradientEnabled;
  }

  public void setGradientEndColor(int gradientEndColor) {
    this.gradientEndColor = gradientEndColor;
  }

  public void setGradientEndColorResource(int gradientEndColor) {
    setGradientEndColor(ContextCompat.getColor(getContext(), gradientEndColor));
  }

  public void setGradientPositions(float[] gradientPositions) {
    this.gradientPositions = gradientPositions;
  }

  public void setGradientStartColor(int gradientStartColor) {
    this.gradientStartColor = gradientStartColor;
  }

  public void setGradientStartColorResource(int gradientStartColor) {
    setGradientStartColor(ContextCompat.getColor(getContext(), gradientStartColor));
  }

  public void setOffset(float offset) {
    this.offset = offset;
  }

  public void setOverflowColor(int overflowColor) {
    this.overflowColor = overflowColor;
  }

  public void setOverflowColorResource(int overflowColor) {
    setOverflowColor(ContextCompat.getColor(getContext(), overflowColor));
  }

  public void setOverlayProgress(boolean overlayProgress) {
    this.overlayProgress = overlayProgress;
  }

  public void setProgressColor(int progressColor) {
    this.progressColor = progressColor;
    if(progressPaint != null) progressPaint.setColor(this.progressColor);
  }

  public void setProgressColorResource(int progressColor) {
    setProgressColor(ContextCompat.getColor(getContext(), progressColor));
  }

  public void setProgressShouldOverflow(boolean progressShouldOverflow) {
    this.progressShouldOverflow = progressShouldOverflow;
  }

  /**
   * Runs from the current percent to the given one with zero duration, so progress and completion
   * callbacks still fire.
   */
  public void setProgressWithoutAnimation(int percent) {
    startValueAnimation(getCurrentPercent(), percent, false, 0);
  }

  /**
   * init calls this with the default dimension before any paint is styled.
   */
  public void setStrokeWidth(float strokeWidth) {
    this.strokeWidth = strokeWidth;
  }

  public void setUseCustomGradient(boolean useCustomGradient) {
    this.useCustomGradient = useCustomGradient;
  }

  public interface AnimationCompleteListener {
    void onAnimationComplete();
  }

  /**
   * The view holds only this combined listener, which receives each animated percent and then
   * completion.
   */
  public interface AnimationProgressListener extends AnimationCompleteListener {
    void onAnimationProgress(int progress);
  }
}
