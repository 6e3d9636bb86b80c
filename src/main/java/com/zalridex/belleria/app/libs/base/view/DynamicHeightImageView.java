package com.zalridex.belleria.app.libs.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class DynamicHeightImageView extends ImageView {
	
	private static final String TAG = DynamicHeightImageView.class.getSimpleName();
	private double mHeightRatio;
	
	public DynamicHeightImageView(Context context) {
		super(context);
	}
	
	public DynamicHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * @return a ratio the image is going to be sized
	 */
	public double getHeightRatio() {
		return mHeightRatio;
	}
	
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The ratio is height over width, so width 400 with ratio 0.75 gives height 300. A zero or
		// negative ratio keeps the normal measurement.
		if (mHeightRatio > 0.0) {
			// set the image views size
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			int height = (int) (width * mHeightRatio);
			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	/**
	 * @param ratio the height: width ratio (NOTE: NOT width:height)
	 */
	public void setHeightRatio(double ratio) {
		// Relayout is requested only when the ratio actually changes.
		if (ratio != mHeightRatio) {
			mHeightRatio = ratio;
			requestLayout();
		}
	}
}
