/*
 * A circular progress indicator. onDraw fills a disc, draws a pie wedge for the percentage from
 * the top going clockwise, then strokes an outline, with colors from resources. setPercentage
 * stores the value and invalidates so the view redraws.
 */
package com.zalridex.belleria.app.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zalridex.belleria.app.R;

public class ArcView extends View {
    final RectF bounds = new RectF();
    final RectF spareBounds = new RectF();
    int percentage = 0;
    private Context context;
    /**
     * Stroke width in pixels. It is static, so all instances share it.
     */
    private static int strokeWidth = 3;

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public int getPercentage() {
        return percentage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(), height = getHeight();

        // Inset by the stroke so the outline stays inside the view: a 100 × 80 view gives 80 / 2 −
        // 3 = 37.
        float radius = (float) ((width > height ? height : width) / 2.0) - strokeWidth;
        float circleCenterX = (float) (width / 2.0);
        float circleCenterY = (float) (height / 2.0);

        // 3.6 degrees per percent, so 25 gives 90 degrees and 100 a full turn. The value is not
        // clamped.
        float sweepAngle = 3.6f * percentage;

        float circleLeft = circleCenterX - radius;
        float circleTop = circleCenterY - radius;
        float circleRight = circleCenterX + radius;
        float circleBottom = circleCenterY + radius;

        bounds.set(circleLeft, circleTop, circleRight, circleBottom);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setColor(getResources().getColor(R.color.breadcrumb_item_fill_normal));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawArc(bounds, 0, 360, false, paint);

        // No wedge is drawn at 0. useCenter true draws the wedge as a pie slice, and a start of
        // 270 degrees is the 12 o'clock position.
        if (percentage != 0) {
            paint.setColor(getResources().getColor(R.color.breadcrumb_item_fill_progress));
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawArc(bounds, 270, sweepAngle, true, paint);
        }

        paint.setColor(getResources().getColor(R.color.breadcrumb_item_progress));
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(bounds, 0, 360, false, paint);

    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
        invalidate();
    }
}
