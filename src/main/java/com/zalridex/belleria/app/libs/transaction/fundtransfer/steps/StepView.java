/*
 * Draws a horizontal row of selectable credit-term steps, each an icon with its formatted
 * maximum-withdrawal amount beneath it, joined by lines between neighbouring icons. setupSteps
 * loads a de-duplicated list, and setChannelPartner supplies the limit that decides which steps
 * are enabled. onDraw lays the steps out in equal-width slots and records each icon's bounds in
 * rectList. onTouchEvent hit-tests a press against those recorded bounds, so taps only work after
 * at least one draw. A hit on an enabled, unselected step updates mCurrentStep, notifies the
 * StepChangeListener and redraws, and the selected step survives view recreation through the save
 * and restore pair.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.steps;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.model.fund.CreditBalanceTerm;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferEmiSelectionActivity;
import com.zalridex.belleria.app.model.ChannelPartner;
import com.zalridex.belleria.app.model.WithdrawalRestriction;
import com.zalridex.belleria.app.utils.StringUtils;
import com.wdullaer.materialdatetimepicker.TypefaceHelper;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {

    /**
     * Bundle key for the selected step; onSaveInstanceState and onRestoreInstanceState must use
     * the same key.
     */
    private static final String STATE_CURRENT_STEP = "CURRENT_SELECTED_STEP";
    /**
     * 1-based number of the selected step; 0 matches no step, so nothing is drawn as selected.
     */
    private int mCurrentStep = 0;
    private Paint mPaint;
    private ArrayList<CreditBalanceTerm> mSteps = new ArrayList<>();
    private int mTextColor;
    private int mSelectedTextColor;
    private int mLineColor;
    private int mIconSize;
    private StepChangeListener mStepChangeListener;
    private Drawable selectedDrawable;
    private Drawable unselectedDrawable;
    private ChannelPartner mChannelPartner;
    private int mActionType;
    private static final int DEFAULT_ICON_SIZE = 8;
    /**
     * Horizontal and downward margin added around each icon for hit-testing; the constructor
     * replaces this initial value with three times the icon size.
     */
    private int mEnlargedRectRatio = DEFAULT_ICON_SIZE;

    /**
     * Icon bounds from the last draw, kept in step order, so entry i belongs to step i + 1;
     * onTouchEvent relies on this order.
     */
    private List<Rect> rectList = new ArrayList<>();

    public StepView(Context context,AttributeSet attributeSet){
        super(context,attributeSet);
        int textSize;
        float scale = getResources().getDisplayMetrics().density;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,R.styleable.StepView);
        mSelectedTextColor = typedArray.getColor(R.styleable.StepView_selectedTextColor,0);
        mTextColor = typedArray.getColor(R.styleable.StepView_textColor,0);
        mLineColor = typedArray.getColor(R.styleable.StepView_lineColor,0);
        // The fallback 16 is taken as raw pixels and is not scaled by density.
        textSize = typedArray.getDimensionPixelSize(R.styleable.StepView_textSize,16);
        // mIconSize is the icon's half-width: at density 2 the default is 16px, so icons are 32px
        // wide and the touch margin set below is 48px.
        mIconSize = typedArray.getDimensionPixelSize(R.styleable.StepView_iconSize,(int)(DEFAULT_ICON_SIZE * scale));
        mEnlargedRectRatio = mIconSize * 3;
        int iconResource = typedArray.getResourceId(R.styleable.StepView_selectedIcon,R.drawable.ic_radio_on);
        int circleResource = typedArray.getResourceId(R.styleable.StepView_unselectedIcon,R.drawable.bg_radio_fill_white);
        selectedDrawable = ContextCompat.getDrawable(context,iconResource);
        unselectedDrawable = ContextCompat.getDrawable(context,circleResource);
        // Recycled only after every attribute and drawable has been read, since a TypedArray can't
        // be used after recycling.
        typedArray.recycle();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG|Paint.DITHER_FLAG);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(TypefaceHelper.get(context,"Roboto-Medium"));
        setSaveEnabled(true);
    }

    /**
     * Tests a touch point against an icon rect widened on the left, right and bottom but not the
     * top; e.g. an icon spanning x 524..556 with a 48px margin accepts x from 476 to 604.
     */
    private boolean containsInRect(int x,int y,Rect rect){
        // The rect covers the icon alone.
        // To respond to taps also around the icon, increase its bounds.
        Rect r = new Rect(
                rect.left - mEnlargedRectRatio,
                rect.top,
                rect.right + mEnlargedRectRatio,
                rect.bottom + mEnlargedRectRatio);
        return r.contains(x, y);
    }

    /**
     * Draws one step centred on x, mapping its 1-based number to mSteps index step-1, and appends
     * its icon rect to rectList, so calls must run in step order after rectList is cleared.
     * Disabled steps get alpha 122 on both icon and text, and textY is the text baseline.
     */
    private void drawStep(Canvas canvas,int step,int textY,int x){
        final CreditBalanceTerm creditBalanceTerm = mSteps.get(step-1);
        final String stepText = StringUtils.getFormattedIndianCurrencyWithSymbol(getContext(),creditBalanceTerm.getMaximumWithdrawal());
        final boolean selected =(step == mCurrentStep);
        final boolean isEnabled = isEnabled(creditBalanceTerm);
        Rect r = new Rect(
                x - mIconSize, // left
                0,             // top
                x + mIconSize, // right
                mIconSize * 2  // bottom
        );
        rectList.add(r);
        if (selected){
            selectedDrawable.setBounds(r);
            selectedDrawable.setAlpha(isEnabled?255:122);
            selectedDrawable.draw(canvas);
        } else {
            unselectedDrawable.setBounds(r);
            unselectedDrawable.setAlpha(isEnabled?255:122);
            unselectedDrawable.draw(canvas);
        }
        mPaint.setColor(selected ? mSelectedTextColor : mTextColor);
        mPaint.setAlpha(isEnabled?255:122);
        canvas.drawText(stepText,x,textY,mPaint);

    }

    private void drawableLine(Canvas canvas,int startX,int endX,int y){
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(4.0f);
        canvas.drawLine(startX,y,endX,y,mPaint);
    }

    /**
     * A step is enabled when its maximum withdrawal is at most the effective limit, chosen in this
     * order: the restriction limit if a MAX_OUTSTANDING_PRINCIPAL restriction exists, else the
     * approved limit for the interest-widget action, else the available limit. E.g. an available
     * limit of 50000 disables a 60000 step. Without that restriction, setChannelPartner must have
     * been called first.
     */
    private boolean isEnabled(final CreditBalanceTerm creditBalanceTerm){
        double effectiveAvailableLimit;
        if (WithdrawalRestriction.withdrawalRestrictionExists("MAX_OUTSTANDING_PRINCIPAL")){
            effectiveAvailableLimit = WithdrawalRestriction.getEffectiveAvailableLimit();
        } else if (mActionType == FundTransferEmiSelectionActivity.ACTION_INTEREST_WIDGET){
            effectiveAvailableLimit = mChannelPartner.getLimit().getApproved();
        } else {
            effectiveAvailableLimit = mChannelPartner.getLimit().getAvailable();
        }
        return creditBalanceTerm.getMaximumWithdrawal() <= effectiveAvailableLimit;
    }

    /**
     * Keeps the first occurrence of each term in input order; duplicates are judged through
     * List.contains, and so through CreditBalanceTerm's equals. E.g. [A, B, A] becomes [A, B].
     */
    private ArrayList<CreditBalanceTerm> removeRedundantPlans(List<CreditBalanceTerm> creditBalanceTerms){
        ArrayList<CreditBalanceTerm> uniqueCreditBalanceTermArray = new ArrayList<>();
        for (CreditBalanceTerm creditBalanceTerm:creditBalanceTerms){
            if (!uniqueCreditBalanceTermArray.contains(creditBalanceTerm)){
                uniqueCreditBalanceTermArray.add(creditBalanceTerm);
            }
        }
        return uniqueCreditBalanceTermArray;
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Cleared first so that rectList holds only this frame's rects, one per step.
        rectList.clear();
        int stepCount = mSteps.size();
        if (stepCount == 0){
            return;
        }
        int width = getWidth();
        // Each step gets an equal slot; e.g. width 1080 with 3 steps gives 360px slots centred at
        // 180, 540 and 900, and integer division leaves any remainder pixels unused at the right.
        int itemWidth = width / stepCount;
        float ascent = mPaint.ascent();
        // Used as the text baseline: the icon diameter plus one text line height, which places the
        // text below the icons drawn from y 0.
        int itemHeight = (int) Math.ceil(mPaint.descent() - ascent) + mIconSize * 2;
        // Lines pass through icon centres, e.g. 16px down.
        int lineY = mIconSize;
        for(int i = 1;i<=stepCount;i++){
            int x = (itemWidth * i) - (itemWidth / 2);
            drawStep(canvas,i,itemHeight,x);
        }
        // Lines run between neighbouring icon edges. With 360px slots and a 16px half-width the
        // offset is 164, so the first line spans 196 to 524, from the right edge of icon one to
        // the left edge of icon two.
        int lineCorrectionWidth = (itemWidth/2)-mIconSize;
        // Runs stepCount - 1 times, once per slot boundary, so a single step gets no line.
        for (int i = 1;i<stepCount;i++){
            int x = (itemWidth * i);
            int startX = x - lineCorrectionWidth;
            int stopX = x + lineCorrectionWidth;
            drawableLine(canvas,startX,stopX,lineY);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Under AT_MOST the height becomes padding plus the icon diameter and one text line;
        // otherwise the given size is kept.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST){
            float ascent = mPaint.ascent();
            int textHeight = (int) Math.ceil(mPaint.descent() - ascent);
            height = getPaddingTop() + getPaddingBottom() + textHeight + mIconSize * 2;
        }
        setMeasuredDimension(width,height);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state){
        // Only a Bundle is unpacked, and the base state it holds under "super" is what gets passed
        // up; any other Parcelable goes to super unchanged.
        if ((state != null) && (state instanceof Bundle)) {
            Bundle savedState = (Bundle)state;
            this.mCurrentStep = savedState.getInt(STATE_CURRENT_STEP);
            state = savedState.getParcelable("super");
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState(){
        super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("super",super.onSaveInstanceState());
        state.putInt(STATE_CURRENT_STEP,this.mCurrentStep);
        return state;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event){
        int x = (int)event.getX();
        int y = (int)event.getY();
        // Only ACTION_DOWN is handled; returning false for a press means the rest of that gesture
        // isn't delivered to this view.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            for(int  i = 0; i< rectList.size(); i++){
                Rect r = rectList.get(i);
                if (containsInRect(x, y, r)) {
                    int stepNum = i + 1;
                    // A press on the already selected step falls through, and the loop goes on
                    // testing later rects, whose widened bounds may overlap.
                    if (stepNum != mCurrentStep) {
                        // rectList may not match the current steps until the next draw, so
                        // indexes beyond the step count are ignored.
                        if ((mStepChangeListener != null) && (i < mSteps.size()) && isEnabled(mSteps.get(i))) {
                            // Selection is updated before the listener runs, so the listener sees
                            // the new state; e.g. a hit on rect index 1 selects step 2.
                            mCurrentStep = stepNum;
                            mStepChangeListener.onStepChanged(stepNum,mSteps.get(i));
                            rectList.clear();
                            this.invalidate();
                        }
                        // A hit on another step consumes the press even when that step is disabled
                        // or no listener is set.
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sets the limit source and action type read by isEnabled; call this before the view draws
     * unless a MAX_OUTSTANDING_PRINCIPAL restriction applies.
     */
    public void setChannelPartner(final ChannelPartner channelPartner,final int actionType){
        mChannelPartner = channelPartner;
        mActionType = actionType;
    }

    public void setStepChangeListener(StepChangeListener stepChangeListener){
        this.mStepChangeListener = stepChangeListener;
    }

    /**
     * Replaces the steps with a de-duplicated copy of the list; null or empty input leaves no
     * steps, so onDraw draws nothing. mCurrentStep is kept, so a prior selection number carries
     * over into the new list.
     */
    public void setupSteps(final List<CreditBalanceTerm> steps){
        mSteps.clear();
        rectList.clear();
        if (steps == null || steps.isEmpty()){
            return;
        }
        final ArrayList<CreditBalanceTerm> filteredSteps = removeRedundantPlans(steps);
        mSteps.addAll(filteredSteps);
    }

    public interface StepChangeListener{
        /**
         * step is 1-based, and term is the matching entry in the view's step list.
         */
        void onStepChanged(int step,CreditBalanceTerm term);
    }

}
