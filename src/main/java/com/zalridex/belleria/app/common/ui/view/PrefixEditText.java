/*
 * An EditText that draws the string in its tag, followed by a space, in front of the typed text
 * and widens the left padding so the text starts after it. The prefix width is measured once, on
 * the first measure, and reused by every later draw.
 */
package com.zalridex.belleria.app.common.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EditText;

public class PrefixEditText extends EditText {

    /**
     * Minus one means not yet measured; after the first onMeasure it holds the original left
     * compound padding, the x position where the prefix is drawn.
     */
    private float prefixWidth;

    public PrefixEditText(Context context) {
        super(context);
        prefixWidth = -1;
    }

    public PrefixEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        prefixWidth = -1;
    }

    public PrefixEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        prefixWidth = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The tag is cast to String, and the prefix is drawn after the normal text, at the saved
        // left padding on the first line's baseline.
        String prefix = (String) getTag() + " ";
        canvas.drawText(prefix, prefixWidth, getLineBounds(0, null), getPaint());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs only once: the left padding grows by the summed glyph widths of the prefix.
        // Example: left padding 16 and a prefix 30 wide give a new left padding of 46, while the
        // prefix is drawn at x 16. A tag changed later is not measured again.
        if (prefixWidth == -1) {
            String prefix = (String) getTag() + " ";
            float[] widths = new float[prefix.length()];
            getPaint().getTextWidths(prefix, widths);

            float prefixWidthSum = 0;
            for (float partialPrefixWidth : widths) {
                prefixWidthSum += partialPrefixWidth;
            }
            prefixWidth = (float) getCompoundPaddingLeft();
            setPadding((int) (prefixWidth + prefixWidthSum), this.getPaddingTop(), this.getPaddingRight(), this.getPaddingBottom());
        }
    }
}
