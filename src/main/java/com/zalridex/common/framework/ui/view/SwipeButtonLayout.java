/*
 * A swipe-to-confirm control: a full-width background holding centred text, with an image slider
 * on top that the user drags to the right. Each constructor reads the styled attributes into
 * fields and then calls init, which builds the child views from those fields, so the attributes
 * must be read first. The touch listener moves the slider, fades the text and, on release, either
 * completes the swipe or animates the slider back. Completing the swipe snaps the slider right,
 * removes the touch listener, swaps in the post-swipe assets and notifies the callback. isSwiping
 * reports whether a drag is in progress, and an optional hint animation nudges the slider out and
 * back after a delay.
 */
package com.zalridex.common.framework.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalridex.common.framework.R;
import com.zalridex.common.framework.ui.SwipeButtonCallback;

public class SwipeButtonLayout extends RelativeLayout {

    /**
     * Used when animatePercent is missing or outside 1..100.
     */
    private static final int DEFAULT_ANIMATION_PERCENT = 40;
    private final Context context;
    private final int defaultSliderDrawableResId = R.drawable.bg_swipe_button_slider;
    private final int defaultBackgroundDrawableResId = R.drawable.bg_swipe_button;
    /**
     * Mutable backing value exposed read-only through isSwiping. It is posted true on down and
     * move, and false on up and cancel.
     */
    private final MutableLiveData<Boolean> _isSwiping = new MutableLiveData<>(false);
    public LiveData<Boolean> isSwiping = _isSwiping;
    /**
     * Percentage of the layout width at which the hint animation places the slider's left edge.
     */
    private int mAnimatePercent;
    private Drawable postSwipeSliderDrawable;
    private Drawable postSwipeBackgroundDrawable;
    private ImageView sliderButton;
    private TextView centerText;
    private RelativeLayout background;
    /**
     * The slider's x at the first recorded move. Drags only follow the finger once it is right of
     * this point plus half the slider width.
     */
    private float initialX;
    private boolean isInitialXRecorded;
    /**
     * Captured on ACTION_UP and reapplied as the slider's layout width by setSliderFinalPosition.
     */
    private int initialSliderWidth;
    private boolean mShouldAnimate;
    private Drawable preSwipeSliderDrawable;
    private Drawable preSwipeBackgroundDrawable;
    private int mTextColor;
    private int mSliderStyle;
    private int mBackgroundPadding;
    private int mSliderMargin;
    private SwipeButtonCallback callback;
    private int mPreSwipeSliderImageResID;
    private int mPostSwipeSliderImageResID;
    private int mPreSwipeBackgroundDrawableResID;
    private int mPostSwipeBackgroundDrawableResID;
    private int mBackgroundColor;
    private String mPreSwipeBackgroundText;
    private String mPostSwipeBackgroundText;

    public SwipeButtonLayout(Context context) {
        this(context, null);
    }

    public SwipeButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SwipeButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before getAttributes runs, because getAttributes reads styled attributes through
        // this field.
        this.context = context;
        getAttributes(attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SwipeButtonLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        getAttributes(attrs);
        init();
    }

    private void animateButton() {
        // The integer product is divided by 100f. For example, width 1000 and percent 40 give a
        // target x of 400.0.
        ValueAnimator positionAnimator = ValueAnimator.ofFloat(sliderButton.getX(), getWidth() * mAnimatePercent / 100f);
        // The overshoot carries the slider slightly past the target before it settles there.
        positionAnimator.setInterpolator(new OvershootInterpolator());
        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) positionAnimator.getAnimatedValue();
                sliderButton.setX(val);
            }
        });
        positionAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Chaining the return makes the hint an out-and-back motion that ends at the
                // slider margin.
                moveButtonBack();
            }
        });
        positionAnimator.setDuration(500);
        positionAnimator.start();
    }

    /**
     * Complete the user's swipe by slowly moving the slider to the very right, then enabling
     * switch mode.
     */
    private void completeSwipe() {
        // The target puts the slider's right edge on the layout's right edge, ignoring
        // mSliderMargin. For example, width 1000 and slider 120 give x 880.
        ValueAnimator positionAnimator = ValueAnimator.ofFloat(sliderButton.getX(), getWidth() - sliderButton.getWidth());
        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) positionAnimator.getAnimatedValue();
                sliderButton.setX(val);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        // Runs once the slide has finished. It restores the width and position, detaches the touch
        // listener so later touches do nothing, swaps to the post-swipe assets, then fades the new
        // text in.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setSliderFinalPosition();

                // Disable touch listener
                setOnTouchListener(null);

                setSliderPostSwipeProperties();

                fadeInBackgroundText();
            }
        });
        animatorSet.play(positionAnimator);
        animatorSet.setDuration(150);
        animatorSet.start();
    }

    private void fadeInBackgroundText() {
        // Always starts from 0 rather than the current alpha, so the post-swipe text appears from
        // fully transparent.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0f, 1f);
        alphaAnimator.setDuration(200);
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) alphaAnimator.getAnimatedValue();
                centerText.setAlpha(val);
            }
        });
        alphaAnimator.start();
    }

    private void getAttributes(AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SwipeButtonLayout);
        try {
            mAnimatePercent = array.getInteger(R.styleable.SwipeButtonLayout_animatePercent, DEFAULT_ANIMATION_PERCENT);
            // For example, 0 or 150 both fall back to 40.
            if (mAnimatePercent <= 0 || mAnimatePercent > 100) {
                mAnimatePercent = DEFAULT_ANIMATION_PERCENT;
            }
            mShouldAnimate = array.getBoolean(R.styleable.SwipeButtonLayout_shouldAnimate, false);
            mTextColor = array.getColor(R.styleable.SwipeButtonLayout_textColor, ContextCompat.getColor(context, R.color.colorAccent));
            mPreSwipeBackgroundText = array.getString(R.styleable.SwipeButtonLayout_preSwipeBackgroundText);
            mPostSwipeBackgroundText = array.getString(R.styleable.SwipeButtonLayout_postSwipeBackgroundText);
            mPreSwipeSliderImageResID = array.getResourceId(R.styleable.SwipeButtonLayout_preSwipeSliderImage, R.drawable.ic_chevron_grey);
            mPostSwipeSliderImageResID = array.getResourceId(R.styleable.SwipeButtonLayout_postSwipeSliderImage, R.drawable.ic_chevron_grey);
            mPreSwipeBackgroundDrawableResID = array.getResourceId(R.styleable.SwipeButtonLayout_preSwipeBackgroundStyle, defaultBackgroundDrawableResId);
            // Defaults to the pre-swipe id, so leaving this attribute out keeps the same
            // background after the swipe.
            mPostSwipeBackgroundDrawableResID = array.getResourceId(R.styleable.SwipeButtonLayout_postSwipeBackgroundStyle, mPreSwipeBackgroundDrawableResID);
            mSliderStyle = array.getResourceId(R.styleable.SwipeButtonLayout_sliderStyle, defaultSliderDrawableResId);
            mBackgroundPadding = array.getDimensionPixelSize(R.styleable.SwipeButtonLayout_backgroundPadding, 0);
            mSliderMargin = array.getDimensionPixelSize(R.styleable.SwipeButtonLayout_sliderMargin, 0);
            mBackgroundColor = array.getColor(R.styleable.SwipeButtonLayout_backgroundColor, ContextCompat.getColor(context, android.R.color.transparent));
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle();
        }
    }

    private OnTouchListener getButtonTouchListener() {
        return new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // initialX is unknown until the first move records it, so a touch that starts right
                // of the middle before any drag is consumed without moving the slider. This
                // handler never clears initialX, so this guard applies only before the first
                // recorded move.
                boolean isSlideFasterThanMidpoint = motionEvent.getX() > getWidth() / 2.0;
                boolean isInitialXUnknown = !isInitialXRecorded;
                if (isSlideFasterThanMidpoint && isInitialXUnknown) {
                    return true;
                }

                switch (motionEvent.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        _isSwiping.postValue(true);
                        // Consuming ACTION_DOWN is what makes Android deliver the rest of the
                        // gesture to this listener.
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        if (!isInitialXRecorded) {
                            initialX = sliderButton.getX();
                            isInitialXRecorded = true;
                        }
                        // The slider follows the finger only while the finger is right of initialX
                        // plus half the slider, and the slider's right half would stay inside the
                        // layout. For example, with width 1000, slider 100, initialX 10 and finger
                        // 500, the slider moves to 500 - 50 - mSliderMargin.
                        if (motionEvent.getX() > initialX + sliderButton.getWidth() / 2f
                                && motionEvent.getX() + sliderButton.getWidth() / 2f
                                < getWidth()) {
                            if (motionEvent.getX() + initialX > sliderButton.getWidth()) {
                                sliderButton.setX(motionEvent.getX() - sliderButton.getWidth() / 2f - mSliderMargin);
                            }
                            // Text fades as the slider moves right. With slider x 440, width 100
                            // and layout 1000, alpha is 1 - 540*1.3/1000 = 0.298, and it reaches 0
                            // when the right edge is at width/1.3.
                            centerText.setAlpha(1f - ((sliderButton.getX() + sliderButton.getWidth()) * 1.3f) / getWidth());
                        }
                        // If the finger passes the point where the slider would overflow, the
                        // slider is pinned to the right end, inset by mSliderMargin.
                        if (motionEvent.getX() + sliderButton.getWidth() / 2f > getWidth()
                                && sliderButton.getX() + sliderButton.getWidth() / 2f < getWidth()) {
                            sliderButton.setX(getWidth() - sliderButton.getWidth() - mSliderMargin);
                        }
                        // If the finger comes within half a slider of the left edge, the slider
                        // snaps back to the margin.
                        if (motionEvent.getX() < sliderButton.getWidth() / 2f
                                && sliderButton.getX() > 0) {
                            sliderButton.setX(mSliderMargin);
                        }
                        _isSwiping.postValue(true);
                        return true;

                    case MotionEvent.ACTION_UP:
                        initialSliderWidth = sliderButton.getWidth();
                        // Completes only when the slider's right edge is past 85% of the width.
                        // For example, with width 1000 and slider 100, x must exceed 750.
                        if (sliderButton.getX() + sliderButton.getWidth() > getWidth() * 0.85) {
                            completeSwipe();
                            if (callback != null) {
                                // Called immediately with null, before completeSwipe's 150 ms
                                // animation and asset swap have run.
                                callback.onButtonSwipe(null);
                            }
                        } else {
                            moveButtonBack();
                        }
                        _isSwiping.postValue(false);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture always returns the slider, whatever its position.
                        moveButtonBack();
                        _isSwiping.postValue(false);
                        return true;
                }
                // Any other action is left unconsumed.
                return false;
            }
        };
    }

    /**
     * Put slider button back to it's original position with an anim and restore the text display
     */
    private void moveButtonBack() {
        // Returns to mSliderMargin, the same left margin set in the slider's layout params by
        // init. Only position and text alpha are animated. The post-swipe text, drawables and the
        // detached touch listener are left as they are.
        ValueAnimator positionAnimator = ValueAnimator.ofFloat(sliderButton.getX(), mSliderMargin);
        positionAnimator.setInterpolator(new OvershootInterpolator());
        positionAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) positionAnimator.getAnimatedValue();
                sliderButton.setX(val);
            }
        });

        // Animates text alpha from its current value to 1. The set gives no shared duration, so
        // this keeps ObjectAnimator's default while the position animation runs for 200 ms.
        ObjectAnimator alphaButton = ObjectAnimator.ofFloat(centerText, "alpha", 1f);
        positionAnimator.setDuration(200);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alphaButton, positionAnimator);
        animatorSet.start();
    }

    /**
     * Set the slider back to it's original width & in the right position after it was dragged all the way to the right
     */
    private void setSliderFinalPosition() {
        ViewGroup.LayoutParams params = sliderButton.getLayoutParams();
        // Applies the pixel width captured on ACTION_UP as an explicit layout width.
        params.width = initialSliderWidth;
        sliderButton.setLayoutParams(params);
        sliderButton.setX(getWidth() - sliderButton.getWidth());
    }

    /**
     * Modify button assets to display swipe completed state
     */
    private void setSliderPostSwipeProperties() {
        // When the post-swipe id equals the default background, including when neither background
        // attribute was given, the background is disabled instead of replaced.
        if (mPostSwipeBackgroundDrawableResID == defaultBackgroundDrawableResId) {
            background.setEnabled(false);
        } else {
            background.setBackground(postSwipeBackgroundDrawable);
        }
        sliderButton.setImageDrawable(postSwipeSliderDrawable);
        centerText.setText(mPostSwipeBackgroundText);
    }

    public void init() {
        // Resolves all four drawables up front from the ids read by getAttributes.
        preSwipeSliderDrawable = ContextCompat.getDrawable(getContext(), mPreSwipeSliderImageResID);
        postSwipeSliderDrawable = ContextCompat.getDrawable(getContext(), mPostSwipeSliderImageResID);
        preSwipeBackgroundDrawable = ContextCompat.getDrawable(getContext(), mPreSwipeBackgroundDrawableResID);
        postSwipeBackgroundDrawable = ContextCompat.getDrawable(getContext(), mPostSwipeBackgroundDrawableResID);

        background = new RelativeLayout(context);
        LayoutParams backgroundParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Add border margin around the center text
        backgroundParams.addRule(CENTER_IN_PARENT, TRUE);
        // Padding on the background container is the border left around the centred text.
        background.setPadding(mBackgroundPadding, mBackgroundPadding, mBackgroundPadding, mBackgroundPadding);
        background.setEnabled(true);
        background.setBackground(preSwipeBackgroundDrawable);

        addView(background, backgroundParams);

        centerText = new TextView(context);

        LayoutParams centerParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerParams.addRule(CENTER_IN_PARENT, TRUE);
        centerText.setText(mPreSwipeBackgroundText);
        centerText.setTextColor(mTextColor);
        centerText.setPadding(getResources().getDimensionPixelSize(R.dimen.center_text_padding),
                getResources().getDimensionPixelSize(R.dimen.center_text_padding),
                getResources().getDimensionPixelSize(R.dimen.center_text_padding),
                getResources().getDimensionPixelSize(R.dimen.center_text_padding));
        // The text is a child of the background container, not of this layout, so the container's
        // padding surrounds it.
        background.addView(centerText, centerParams);

        sliderButton = new ImageView(context);
        sliderButton.setImageDrawable(preSwipeSliderDrawable);
        sliderButton.setPadding(getResources().getDimensionPixelSize(R.dimen.swipe_button_left_right_padding),
                getResources().getDimensionPixelSize(R.dimen.swipe_button_top_bottom_padding),
                getResources().getDimensionPixelSize(R.dimen.swipe_button_left_right_padding),
                getResources().getDimensionPixelSize(R.dimen.swipe_button_top_bottom_padding));
        int color = getResources().getColor(android.R.color.white);
        // Tints the slider image white, whichever drawable is set.
        sliderButton.setColorFilter(color);

        // The slider fills the height and wraps the image width, pinned left with mSliderMargin on
        // every side. That margin is why the return animations target mSliderMargin.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT, TRUE);
        params.addRule(CENTER_VERTICAL, TRUE);
        params.setMargins(mSliderMargin, mSliderMargin, mSliderMargin, mSliderMargin);
        sliderButton.setBackground(ContextCompat.getDrawable(getContext(), mSliderStyle));
        sliderButton.setImageDrawable(preSwipeSliderDrawable);

        // Added after the background, so it is drawn above it.
        addView(sliderButton, params);
        setOnTouchListener(getButtonTouchListener());

        // A no-argument Handler posts to the Looper of the constructing thread. mShouldAnimate is
        // checked when the delay ends, 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mShouldAnimate) {
                    animateButton();
                }
            }
        }, 1000);

    }

    /**
     * Only animates the slider and text alpha back. It does not restore pre-swipe assets or the
     * touch listener.
     */
    public void resetButton() {
        moveButtonBack();
    }

    /**
     * Holds a single callback; a later call replaces the earlier one, and null stops
     * notifications.
     */
    public void setOnSwipeChangedListener(SwipeButtonCallback callback) {
        this.callback = callback;
    }
}
