/*
 * An EditText that draws a fixed prefix string to the left of the typed text. initPrefixView
 * measures the prefix with a paint copied from the text paint, saves the current left compound
 * padding in originalPadding, and widens the left padding by the prefix width plus the right
 * margin. onDraw then paints the prefix at the saved padding, on the first line's baseline.
 * Setters that change the width first undo the added padding through resetPrefixPadding and set
 * originalPadding back to -1, so the next initPrefixView recomputes it.
 */
package com.zalridex.belleria.app.libs.base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.utils.AppUtils;

public class PrefixEditText extends AppCompatEditText {
    /**
     * These defaults are in dp and are converted to pixels when the attributes are read.
     */
    private final int defaultPrefixTextSize = 14;
    private final int defaultPrefixRightMargin = 16;
    private String prefixText;
    private boolean prefixTextVisible;
    private float prefixTextSize;
    private int prefixTextColor;
    private float prefixRightMargin;
    /**
     * -1 means no prefix padding is applied. Otherwise it holds the left compound padding saved
     * before widening, which is also the x where the prefix is drawn.
     */
    private float originalPadding = -1;
    private final Paint prefixPaint = new Paint();

    /**
     * This constructor reads no attributes. The prefix stays hidden (false), null, with size and
     * margin 0, until the setters are called.
     */
    public PrefixEditText(Context context) {
        super(context);
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        readPrefixAttributes(context, attrs, 0);
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readPrefixAttributes(context, attrs, defStyle);
    }

    private void readPrefixAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PrefixEditText, defStyle, 0);

        prefixText = a.getString(R.styleable.PrefixEditText_prefixText);
        // From XML the prefix is visible unless the attribute says otherwise.
        prefixTextVisible = a.getBoolean(R.styleable.PrefixEditText_prefixTextVisible, true);
        prefixTextSize = a.getDimension(R.styleable.PrefixEditText_prefixTextSize,
                AppUtils.convertDpToPixels(defaultPrefixTextSize));
        prefixTextColor = a.getColor(R.styleable.PrefixEditText_prefixTextColor, Color.BLACK);
        prefixRightMargin = a.getDimension(R.styleable.PrefixEditText_prefixRightMargin,
                AppUtils.convertDpToPixels(defaultPrefixRightMargin));

        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after every measure, but initPrefixView returns at once while the padding is
        // already applied.
        initPrefixView();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (prefixTextVisible) {
            drawPrefixText(canvas);
        }
    }

    public void setPrefixRightMargin(float dp) {
        // The value is added to the padding as is, so it acts as pixels.
        prefixRightMargin = dp;
        resetPrefixPadding();
        initPrefixView();
    }

    public void setPrefixText(String prefix) {
        prefixText = prefix;
        resetPrefixPadding();
        initPrefixView();
    }

    public void setPrefixTextColor(int prefixTextColor) {
        this.prefixTextColor = prefixTextColor;
        // There is no padding reset here, since color does not change the width. The new color is
        // picked up on the next draw.
        initPrefixView();
    }

    public void setPrefixTextSize(float prefixTextSize) {
        this.prefixTextSize = prefixTextSize;
        resetPrefixPadding();
        initPrefixView();
    }

    public void setPrefixVisibility(boolean prefixVisibility) {
        this.prefixTextVisible = prefixVisibility;
        resetPrefixPadding();
        initPrefixView();
    }

    private void drawPrefixText(Canvas canvas) {
        if (prefixText == null) {
            return;
        }
        updatePrefixPaint();
        // getLineBounds(0, null) returns the first line's baseline, so the prefix sits level with
        // the first line of text.
        canvas.drawText(prefixText, originalPadding, getLineBounds(0, null), prefixPaint);
    }

    public void initPrefixView() {
        // This runs once per reset: once originalPadding holds a real value, re-measures do not
        // recompute the padding; the setters reset it first. That guard also stops setPadding from
        // re-running this on every measure.
        if (originalPadding == -1 && prefixTextVisible) {
            // The array is one slot longer than the prefix. getTextWidths fills only the prefix
            // characters, so the last slot stays 0; for example, "+62" gives 4 slots with the last
            // at 0. With a null prefix the length is 5, the width call throws and is caught, and
            // only the margin is added.
            int realPrefixLength = (prefixText + " ").length();

            float[] widths = new float[realPrefixLength];
            try {
                String realPrefixText = prefixText;

                updatePrefixPaint();
                prefixPaint.getTextWidths(realPrefixText, widths);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            float sumPrefixWidth = 0f;
            for (int i = 0; i < realPrefixLength; i++) {
                sumPrefixWidth += widths[i];
            }

            // Compound padding includes any left drawable and its padding, so the prefix is placed
            // after it.
            originalPadding = getCompoundPaddingLeft();
            // For example, a prefix width of 30, a saved padding of 16 and a margin of 42 give a
            // left padding of 88 px.
            setPadding(
                    (int) (sumPrefixWidth + originalPadding + prefixRightMargin),
                    getPaddingTop(),
                    getPaddingRight(),
                    getPaddingBottom()
            );
        }
    }

    private void updatePrefixPaint() {
        // Copying the text paint keeps its typeface and flags, and the size and color are then
        // overridden.
        prefixPaint.set(getPaint());
        prefixPaint.setTextSize(prefixTextSize);
        prefixPaint.setColor(prefixTextColor);
    }

    private void resetPrefixPadding() {
        if (originalPadding != -1) {
            // getCompoundPaddingLeft minus getPaddingLeft is the drawable part, and subtracting it
            // from the saved value gives the plain padding from before the prefix. For example, a
            // saved 40 with a 24 px drawable part restores 16.
            setPadding((int) originalPadding - (getCompoundPaddingLeft() - getPaddingLeft()),
                    getPaddingTop(), getPaddingRight(), getPaddingBottom());
            originalPadding = -1;
        }
    }
}
