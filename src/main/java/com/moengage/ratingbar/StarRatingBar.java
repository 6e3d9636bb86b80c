/*
 * Draws a RatingBar as a row of stars, or circles, whose fill shows the current rating. Measuring
 * sets the star size and a default stroke width from the space given. Each draw builds a
 * horizontal two-colour bitmap shader split at the rating's share of the width. It then builds one
 * star path and moves it across the row, filling it through the shader and outlining it in the
 * star colour. The shader spans the whole view while the path moves, so each star shows whatever
 * part of the split lies under it.
 */
package com.moengage.ratingbar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.moengage.resources.R;

public class StarRatingBar extends RatingBar {

    private final float density;
    private Bitmap composedBitmap;
    private Path starPath;
    private final Paint fillPaint;
    private final Paint strokePaint;
    private final RectF bounds;
    /**
     * A value of -1 means unset; onMeasure then derives it from the star size.
     */
    private int strokeWidth = -1;

    /**
     * Outer radius divided by inner radius, so the inner vertices sit at about 45% of the outer
     * radius.
     */
    private float innerRatio = 2.2f;
    private int pointCount = 5;

    private int starColor = Color.rgb(97, 97, 97);
    /**
     * Colour 0 is fully transparent, so the unrated part of a star is left unfilled and only its
     * outline shows.
     */
    private int emptyColor = 0;

    private float starSize;

    public StarRatingBar(Context context) {
        this(context, null);
    }

    public StarRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starPath = new Path();
        fillPaint = new Paint();
        strokePaint = new Paint();
        bounds = new RectF();
        density = getResources().getDisplayMetrics().density;
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Places both bitmaps side by side at the left one's height; the result is also kept in
     * composedBitmap.
     */
    private Bitmap combineBitmaps(Bitmap leftBitmap, Bitmap rightBitmap) {
        composedBitmap = Bitmap.createBitmap(leftBitmap.getWidth() + rightBitmap.getWidth(), leftBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(composedBitmap);
        canvas.drawBitmap(leftBitmap, 0f, 0f, null);
        canvas.drawBitmap(rightBitmap, leftBitmap.getWidth(), 0, null);
        return composedBitmap;
    }

    // Builds a two-colour shader: filled part up to the current rating, empty part after it
    private BitmapShader buildShader(int fillColor, int emptyColor) {
        // Rating 2.5 of 5 stars on a 200 px view gives fillWidth 100. Rating 0 gives 0 and a full
        // rating gives 200; both go to the single-colour branch, because a zero-width bitmap
        // cannot be created.
        int fillWidth = (int) ((float) (getRating() * getWidth()) / getNumStars());
        if (fillWidth > 0 && getWidth() - fillWidth > 0) {
            Bitmap fillBitmap = Bitmap.createBitmap(fillWidth, getHeight(), Bitmap.Config.ARGB_8888);
            fillBitmap.eraseColor(fillColor);
            Bitmap emptyBitmap = Bitmap.createBitmap(getWidth() - fillWidth, getHeight(), Bitmap.Config.ARGB_8888);
            emptyBitmap.eraseColor(emptyColor);
            composedBitmap = combineBitmaps(fillBitmap, emptyBitmap);
        } else {
            composedBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            composedBitmap.eraseColor(fillWidth <= 0 ? emptyColor : fillColor);
        }
        return new BitmapShader(composedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    }

    // A point count of 0 draws a circle instead of a star
    private Path buildStarPath(float starRadius, int pointNum) {
        if (pointNum == 0) {
            starPath.addOval(new RectF(0, 0, starRadius, starRadius), Path.Direction.CW);
        } else {
            // starRadius is used as the star's full width: the outer radius is half of it, and the
            // oval case spans 0 to starRadius.
            float outerRadius = starRadius / 2;
            float innerRadius = outerRadius / innerRatio;
            // For 5 points rot is 72 degrees and dif is 36, so each loop step adds an outer tip
            // and then an inner vertex halfway to the next tip.
            float rot = (float) Math.toRadians(360f / pointNum);
            float dif = rot / 2f;
            starPath.setFillType(Path.FillType.EVEN_ODD);
            starPath.moveTo(outerRadius, 0f);
            for (double i = 0.0d; i < 6.2831855f; i += rot) {
                starPath.lineTo((float) (outerRadius - outerRadius * Math.sin(i)), (float) (outerRadius - outerRadius * Math.cos(i)));
                starPath.lineTo((float) (outerRadius - innerRadius * Math.sin(i + dif)), (float) (outerRadius - innerRadius * Math.cos(i + dif)));
            }
        }
        // The path object is reused across draws, so onDraw rewinds it before rebuilding.
        starPath.close();
        return starPath;
    }

    private void initPaints() {
        fillPaint.setAntiAlias(true);
        // At construction strokeWidth is usually still -1; onMeasure sets the real width.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setAntiAlias(true);
    }

    private void readAttributes(Context context, AttributeSet attrs)
    {
        Resources.Theme theme = context.getTheme();
        // Only the star colour is read, with the same grey as the field's default; the finally
        // block recycles the array even if reading throws.
        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.MoERatingBar, 0, 0);
        try {
            starColor = typedArray.getInteger(R.styleable.MoERatingBar_starColor, Color.rgb(97, 97, 97));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on every draw so it follows rating and size changes.
        BitmapShader bitmapShader = buildShader(starColor, emptyColor);
        fillPaint.setShader(bitmapShader);
        starPath.rewind();
        starPath = buildStarPath((float) starSize, pointCount);
        for (int i = 0; i < getNumStars(); i++) {
            strokePaint.setColor(starColor);
            // Bounds are recomputed each pass because offset has moved the path. Star i is centred
            // at (i + 0.5) * width / numStars, so 5 stars on 200 px sit at 20, 60, 100, 140 and
            // 180, at mid-height.
            starPath.computeBounds(bounds, true);
            starPath.offset(((float) (0.5d + i) * getWidth()) / getNumStars() - bounds.centerX(), getHeight() / 2 - bounds.centerY());
            canvas.drawPath(starPath, fillPaint);
            canvas.drawPath(starPath, strokePaint);
        }
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The preferred width is 40 dp per star, for example 200 px for 5 stars at density 1.
        int width = (int) (40f * density * getNumStars());
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // Unless the height is exact, it becomes one star cell, width / numStars, capped by any
        // AT_MOST limit.
        if (heightMode != MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.AT_MOST) {
                heightSize = Math.min(heightSize, width / getNumStars());
            } else {
                heightSize = width / getNumStars();
            }
        }
        // The star takes the smaller of height and cell width. The default stroke is a fifteenth
        // of that size, so 40 gives 2, and it is then subtracted to leave room for the outline.
        starSize = Math.min(heightSize, width / getNumStars());
        if (strokeWidth < 0) {
            strokeWidth = (int) ((float) starSize / 15f);
            strokePaint.setStrokeWidth(strokeWidth);
        }
        starSize -= (float) strokeWidth;
        setMeasuredDimension(width, heightSize);
    }

    public void setColor(int color){
        // No invalidate is called, so the new colour shows on the next redraw.
        starColor = color;
    }

}
