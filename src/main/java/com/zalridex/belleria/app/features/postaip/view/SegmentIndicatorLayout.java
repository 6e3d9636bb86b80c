package com.zalridex.belleria.app.features.postaip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;

/**
 * ViewGroup that can be used to indicate a current segment
 */
public class SegmentIndicatorLayout extends LinearLayout {

	/**
	 * Indicator views are built from this only in init(). Changing it later affects bounds and
	 * edge checks, not the children.
	 */
	private int mSegmentCount;

	/**
	 * -1 means no segment is selected yet.
	 */
	private int mSelectedSegment = -1;

	private OnSegmentIndicatorSelectedListener mOnSegmentIndicatorSelectedListener;

	/**
	 * Allows you to get updates regarding updates to the segment selection
	 */
	public interface OnSegmentIndicatorSelectedListener {
		/**
		 * Called when a segment item is selected
		 *
		 * @param segmentIndex Index of the segment [0 based]
		 */
		void onSegmentSelected(int segmentIndex);
	}

	/**
	 * The segment count stays 0 here, so no indicators are created.
	 */
	public SegmentIndicatorLayout(Context context) {
		super(context);

		init();
	}

	private void init() {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		int margin = getResources().getDimensionPixelSize(R.dimen.segment_indicator_item_margin);
		layoutParams.setMargins(margin, margin, margin, margin);

		if (mSegmentCount > 0) {
			for (int i = 0; i < mSegmentCount; i++) {
				ImageView view = new ImageView(getContext());
				view.setImageResource(R.drawable.segment_indicator);
				view.setLayoutParams(layoutParams);

				view.setSelected(false);

				final int currentIndex = i;

				view.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						selectSegment(currentIndex, true);
					}
				});

				addView(view);
			}
		}

		expandHitRect();
	}

	/**
	 * A ViewGroup's own touch listener sees only events no child consumed, so this catches taps in
	 * the gaps around the clickable indicators. For example, with a 16px allowance, inner
	 * indicators grow 8px left and right and 16px up and down. The first grows 16px to the left
	 * and the last 16px to the right.
	 */
	private void expandHitRect() {
		setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() != MotionEvent.ACTION_DOWN) {
					return false;
				}

				int touchedX = (int) event.getX();
				int touchedY = (int) event.getY();

				int horizontalAllowance = (int) getResources().getDimension(R.dimen.default_margin);
				int verticalAllowance = (int) getResources().getDimension(R.dimen.default_margin);

				for (int i = 0; i < getChildCount(); i++) {
					View view = getChildAt(i);
					Rect rect = new Rect();
					view.getHitRect(rect);

					if (i != 0 && i != mSegmentCount - 1) {
						rect.set(rect.left - (horizontalAllowance / 2), rect.top - verticalAllowance,
								rect.right + (horizontalAllowance / 2), rect.bottom + verticalAllowance);
					} else if (i == 0) {
						rect.set(rect.left - (horizontalAllowance), rect.top - verticalAllowance,
								rect.right, rect.bottom + verticalAllowance);
					} else if (i == mSegmentCount - 1) {
						rect.set(rect.left, rect.top - verticalAllowance,
								rect.right + (horizontalAllowance), rect.bottom + verticalAllowance);
					}

					// Children are tested in order, so where grown rects overlap, the lower index
					// wins.
					if (rect.contains(touchedX, touchedY)) {
						selectSegment(i);
						// Returns false even after selecting, leaving the event unconsumed.
						return false;
					}
				}

				return false;
			}
		});
	}

	/**
	 * Select the segment
	 *
	 * @param segment Index of the segment [0 based]
	 *                <p>
	 *                If animate is set to {@code true} then to select this segment all other segments are set to UNSELECTED
	 */

	public void selectSegment(int segment){
		selectSegment(segment, true);
	}

	/**
	 * segment must be in [0, child count), or getChildAt returns null and this throws. Without
	 * animate, other indicators keep their selected state. The listener fires on every call, even
	 * when re-selecting the same segment.
	 */
	public void selectSegment(int segment, boolean animate) {
		setSelectedSegment(segment);
		getChildAt(segment).setSelected(true);

		if (animate && mSegmentCount > 0) {
			for (int i = 0; i < getChildCount(); i++) {
				if (i != segment)
					deselectSegment(i);
			}
		}

		if (mOnSegmentIndicatorSelectedListener != null) {
			mOnSegmentIndicatorSelectedListener.onSegmentSelected(segment);
		}
	}

	@Override
	public boolean performClick() {
		return super.performClick();
	}

	/**
	 * Deselect the segment
	 *
	 * @param segment Index of the segment [0 based]
	 */
	public void deselectSegment(int segment) {
		getChildAt(segment).setSelected(false);
	}

	public void selectSegmentLeft() {
		if (mSelectedSegment <= 0)
			return;
		mSelectedSegment -= 1;
		selectSegment(mSelectedSegment);
	}

	public void selectSegmentRight() {
		if (mSelectedSegment >= mSegmentCount - 1)
			return;
		mSelectedSegment += 1;
		selectSegment(mSelectedSegment);
	}

	/**
	 * Set the listener to know Selected segment
	 *
	 * @param onSegmentIndicatorSelectedListener Listener to capture and handle updates
	 */
	public void setOnSegmentIndicatorSelectedListener(
			OnSegmentIndicatorSelectedListener onSegmentIndicatorSelectedListener) {
		mOnSegmentIndicatorSelectedListener = onSegmentIndicatorSelectedListener;
	}

	public void setSegmentCount(int segmentCount) {
		mSegmentCount = segmentCount;
	}

	public void setSelectedSegment(int selectedSegment) {
		mSelectedSegment = selectedSegment;
	}

	/**
	 * @return Currently selected segment
	 */
	public int getSelectedSegment() {
		return mSelectedSegment;
	}

	public SegmentIndicatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentIndicatorLayout, 0, 0);
		// Read and recycled before init(), which builds one indicator per segment. Defaults to 1.
		setSegmentCount(a.getInteger(R.styleable.SegmentIndicatorLayout_segmentCount, 1));

		// Must call this after obtaining a TypedArray
		a.recycle();

		init();
	}
}
