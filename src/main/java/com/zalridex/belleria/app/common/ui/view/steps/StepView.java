/*
 * Horizontal step picker that draws one icon and one rupee amount per credit term, spaced evenly
 * across the width and joined by separator lines. A tap selects a term. Terms come from setupSteps
 * and affordability from setCreditBalance, which must be set before drawing. A term is affordable
 * when its maximum withdrawal does not exceed the available balance; unaffordable terms are drawn
 * at alpha 122 and cannot be chosen. onDraw rebuilds the icon rectangles that onTouchEvent
 * hit-tests, so taps work only after a draw. The one-based selected step survives saving and
 * restoring state.
 */
package com.zalridex.belleria.app.common.ui.view.steps;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalridex.belleria.app.AppAttrs;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CreditBalance;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.wdullaer.materialdatetimepicker.TypefaceHelper;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {
    private StepChangeListener stepChangeListener;
    /**
     * One-based number of the chosen term; 0 matches no step, so nothing is shown as selected.
     */
    private int selectedStep = 0;
    private Paint paint;
    private CreditBalance creditBalance;
    private ArrayList<CreditBalance.CreditBalanceTerm> terms = new ArrayList<>();
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;

    /**
     * Overwritten in the constructor with three times stepSize.
     */
    private int touchSlop = 8;
    /**
     * Half the icon's side: each icon is drawn as a square 2 * stepSize wide.
     */
    private int stepSize;
    private int selectedColor;
    private int unselectedColor;
    private int lineColor;
    /**
     * Icon rectangles in drawing order, rebuilt on every draw and read by touch handling; index i
     * belongs to step i + 1.
     */
    private List<Rect> stepBounds = new ArrayList<>();

    public StepView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        float scaleF = getResources().getDisplayMetrics().density;

        TypedArray a = context.obtainStyledAttributes(attributeSet, AppAttrs.Styleable.StepView);

        selectedColor = a.getColor(R.styleable.StepView_selectedTextColor, 0);
        unselectedColor = a.getColor(R.styleable.StepView_textColor, 0);
        lineColor = a.getColor(R.styleable.StepView_lineColor, 0);
        // The default of 16 is in raw pixels and is not scaled by density, unlike the icon default
        // below.
        int textSize = a.getDimensionPixelSize(R.styleable.StepView_textSize, 16);
        stepSize = a.getDimensionPixelSize(R.styleable.StepView_iconSize, (int) (8 * scaleF));
        // Slop grows with the icon: an 8dp default at density 2 gives stepSize 16 and a slop of 48
        // px.
        touchSlop = stepSize * 3;
        int selectedDrawableId = a.getResourceId(R.styleable.StepView_selectedIcon,
                R.drawable.ic_radio_on);
        int unselectedDrawableId = a.getResourceId(R.styleable.StepView_unselectedIcon,
                R.drawable.bg_radio_fill_white);

        selectedDrawable = ContextCompat.getDrawable(context, selectedDrawableId);
        unselectedDrawable = ContextCompat.getDrawable(context, unselectedDrawableId);

        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(TypefaceHelper.get(context, "Roboto-Medium"));

        // Allows onSaveInstanceState to run; the framework also needs the view to have an id to
        // save it.
        setSaveEnabled(true);
    }

    /**
     * number is one-based like selectedStep, so the term sits at number - 1. The icon is a square
     * centred on offsetCenter at the view's top, and the text baseline is textPaddingBottom below
     * the top.
     */
    private void drawStep(Canvas canvas, int number, int textPaddingBottom, int offsetCenter) {
        CreditBalance.CreditBalanceTerm term = terms.get(number - 1);

        String amount = TextFormatUtils.formatRupeeAmount(getContext(), term.getMaximumWithdrawal());
        boolean isCurrent = number == selectedStep;
        boolean isAffordable = isAffordable(term);

        // calculate the bounds for drawing the icons
        Rect rect = new Rect(offsetCenter - stepSize, 0, offsetCenter + stepSize, 2 * stepSize);
        stepBounds.add(rect);
        Drawable drawable;

        // The same two drawables are reused for every step, so bounds and alpha are set each time
        // before drawing.
        if (isCurrent) {
            drawable = selectedDrawable;
            selectedDrawable.setBounds(rect);
            selectedDrawable.setAlpha(isAffordable ? 255 : 122);
        } else {
            drawable = unselectedDrawable;
            unselectedDrawable.setBounds(rect);
            unselectedDrawable.setAlpha(isAffordable ? 255 : 122);
        }

        drawable.draw(canvas);

        // draw the text
        paint.setColor(isCurrent ? selectedColor : unselectedColor);
        paint.setAlpha(isAffordable ? 255 : 122);
        canvas.drawText(amount, offsetCenter, textPaddingBottom, paint);
    }

    /**
     * Widens the rectangle by the slop to the left, to the right and below, but not above.
     */
    private boolean isTouchInside(int x, int y, Rect rect) {
        return new Rect(rect.left - touchSlop, rect.top, rect.right + touchSlop, rect.bottom + touchSlop).contains(x, y);
    }

    private boolean isAffordable(CreditBalance.CreditBalanceTerm term) {
        // Needs creditBalance to be set, or this call fails.
        return term.getMaximumWithdrawal() <= creditBalance.getAvailableBalance();
    }

    private void drawSeparator(Canvas canvas, int left, int right, int top) {
        paint.setColor(lineColor);
        paint.setStrokeWidth(4);
        canvas.drawLine(left, top, right, top, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        stepBounds.clear();

        int stepCount = terms.size();

        if (stepCount == 0) {
            return;
        }

        int width = getWidth();

        // ascent is negative, so descent minus ascent is the full line height.
        float yCenterPosDiff = paint.ascent();
        float heightText = paint.descent() - yCenterPosDiff;
        // Baseline below the icons: for example, stepSize 16 and a text height of 19.2 give 32 +
        // 20 = 52.
        int textPaddingBottom = 2 * stepSize + (int) Math.ceil(heightText);

        // Matches the icons' vertical centre when the top padding is zero.
        int yPos = getPaddingTop() + stepSize;

        // Equal columns: width 300 with 3 terms gives stepWidth 100 and centres at 50, 150 and
        // 250.
        int stepWidth = width / stepCount;
        for (int i = 1; i <= stepCount; i++) {
            int offsetCenter = (i * stepWidth) - stepWidth / 2;

            drawStep(canvas, i, textPaddingBottom, offsetCenter);
        }

        // Lines fill the gaps between neighbouring icons: with stepWidth 100 and stepSize 16,
        // deflected is 34, so the first line spans 66 to 134, the edges of icons centred at 50 and
        // 150.
        int deflected = (stepWidth / 2) - stepSize;
        for (int i = 1; i < stepCount; i++) {
            int startPos = (i * stepWidth) - deflected;
            int endPos = (i * stepWidth) + deflected;

            drawSeparator(canvas, startPos, endPos, yPos);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int desiredHeight = 0;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Under AT_MOST, height is padding plus icon height plus one text line. EXACTLY and UNSPECIFIED keep the
        // spec's size.
        if (heightMode == MeasureSpec.AT_MOST) {
            float heightText = paint.descent() - paint.ascent();
            desiredHeight = getPaddingTop() + getPaddingBottom() + 2 * stepSize + (int) Math.ceil(heightText);

            heightSize = desiredHeight;
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {

        // Only a Bundle from onSaveInstanceState is unpacked, and the parent's nested state is
        // passed to super instead of the bundle.
        if (savedState != null && savedState instanceof Bundle) {
            Bundle bundle = (Bundle) savedState;
            selectedStep = bundle.getInt("CURRENT_SELECTED_STEP");
            savedState = bundle.getParcelable("super");
        }

        super.onRestoreInstanceState(savedState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        super.onSaveInstanceState();

        Bundle bundle = new Bundle();
        // Nests the parent's state under "super" so that restore can hand it back.
        bundle.putParcelable("super", super.onSaveInstanceState());
        bundle.putInt("CURRENT_SELECTED_STEP", selectedStep);

        return bundle;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Only ACTION_DOWN is handled; every other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int count = stepBounds.size();
                for (int i = 0; i < count; i++) {
                    Rect rect = stepBounds.get(i);
                    if (!isTouchInside(x, y, rect)) {
                        continue;
                    }

                    int step = i + 1;
                    // Tapping the current step skips it and keeps searching, so the tap can end in
                    // returning false.
                    if (step == selectedStep) {
                        continue;
                    }

                    // The selection changes only when a listener is set and the term is
                    // affordable; otherwise the touch is still consumed without any change.
                    if (stepChangeListener != null && i < terms.size()) {
                        if (isAffordable(terms.get(i))) {
                            selectedStep = step;
                            stepChangeListener.onStepChanged(selectedStep, terms.get(i));
                            // Clears the old rectangles so none is hit before the redraw rebuilds
                            // them.
                            stepBounds.clear();
                            invalidate();
                        }
                    }

                    return true;
                }

                return false;
            }
            default:
                return false;
        }
    }

    public void setCreditBalance(CreditBalance creditBalance) {
        this.creditBalance = creditBalance;
    }

    public void setStepChangeListener(StepChangeListener stepChangeListener) {
        this.stepChangeListener = stepChangeListener;
    }

    /**
     * Copies the given terms into the view's own list; null or empty leaves no steps, so onDraw
     * draws nothing. Does not reset selectedStep or request a redraw.
     */
    public void setupSteps(List<CreditBalance.CreditBalanceTerm> terms) {
        this.terms.clear();
        stepBounds.clear();
        if (terms == null || terms.isEmpty()) {
            return;
        }

        this.terms.addAll(terms);
    }

    /**
     * Receives the new one-based step and its term after a tap selects an affordable step.
     */
    public interface StepChangeListener {
        public void onStepChanged(int step, CreditBalance.CreditBalanceTerm term);
    }
}
