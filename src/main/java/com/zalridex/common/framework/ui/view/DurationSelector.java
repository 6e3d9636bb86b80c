/*
 * Compound view that inflates its own layout and shows a label plus month and year counts as
 * styled text. Each count is bold, uses a colour taken from a string resource and is followed by a
 * pluralised unit. The setters store the count and make its text visible. resetView clears and
 * hides both texts but keeps the stored counts, so the getters go on returning the last values.
 * Children added after construction, such as ones declared inside this view in XML, are redirected
 * into the inner container.
 */
package com.zalridex.common.framework.ui.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.common.framework.R;

/**
 * Horizontal selector that shows a label and highlighted month and year ranges
 */
public class DurationSelector
		extends LinearLayout {

	public static final int MONTHS = 1;
	public static final int YEARS = 2;

	private boolean mViewCreationCompleted = false;
	private TextView mTvLabel, mTvMonthsRange, mTvYearRange;
	private LinearLayout mVgDurationSelector;
	private int mMonths, mYears;
	private View mRootView;

	public DurationSelector(Context context) {
		this(context, null);
	}

	public DurationSelector(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DurationSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(LinearLayout.HORIZONTAL);
		setAddStatesFromChildren(true);

		// Perform view initialization
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, the layout's children go into this view, and the returned root
		// is this view itself.
		mRootView = inflater.inflate(R.layout.comp_duration_selector, this, true);

		// init views
		mVgDurationSelector = (LinearLayout)mRootView.findViewById(R.id.vg_duration_selector);
		mTvLabel = (TextView)mVgDurationSelector.findViewById(R.id.selector_tvLabel);
		mTvYearRange = (TextView)mVgDurationSelector.findViewById(R.id.selector_tvYearsRange);
		mTvMonthsRange = (TextView)mVgDurationSelector.findViewById(R.id.selector_tvMonthsRange);

		mViewCreationCompleted = true;
	}

	/**
	 * During the inflation in the constructor the inner container is still null, so the inflated
	 * layout passes through to super; once the container is found, later additions land inside it.
	 */
	@Override
	public void addView(View child) {
		if (mVgDurationSelector != null) {
			ViewGroup.LayoutParams params = child.getLayoutParams();
			mVgDurationSelector.addView(child);
		}
		else {
			super.addView(child);
		}
	}

	@Override
	public void addView(View child, int index) {
		if (mVgDurationSelector != null) {
			ViewGroup.LayoutParams params = child.getLayoutParams();
			mVgDurationSelector.addView(child, index);
		}
		else {
			super.addView(child, index);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (mVgDurationSelector != null) {
			mVgDurationSelector.addView(child, index, params);
		}
		else {
			super.addView(child, index, params);
		}
	}

	@Override
	public void addView(View child, int width, int height) {
		if (mVgDurationSelector != null) {
			mVgDurationSelector.addView(child, width, height);
		}
		else {
			super.addView(child, width, height);
		}
	}

	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		if (mVgDurationSelector != null) {
			mVgDurationSelector.addView(child, params);
		}
		else {
			super.addView(child, params);
		}
	}

	private String getHTMLFormattedString(int type, int range) {
		String suffix = null;

		// Only MONTHS and YEARS pick a plural resource; getQuantityString chooses the form for
		// range, so 1 and 3 can get different unit words.
		switch (type) {
			case MONTHS:
				suffix = getResources().getQuantityString(R.plurals.months, range);
				break;
			case YEARS:
				suffix = getResources().getQuantityString(R.plurals.years, range);
				break;
		}

		// The unit follows the closing font tag, so only the bold number takes the highlight
		// colour.
		return "<font color='" + getResources().getString(R.string.selector_highlightActive) + "'>" + " <b>" + range + "</b> "
				+ "</font> " + suffix;
	}

	public int getMonthsRange() {
		return mMonths;
	}

	public int getYearsRange() {
		return mYears;
	}

	public void resetView() {

		mTvYearRange.setText("");
		mTvMonthsRange.setText("");

		// INVISIBLE keeps the space each text occupies, so the row does not shift when it is
		// reset.
		mTvMonthsRange.setVisibility(View.INVISIBLE);
		mTvYearRange.setVisibility(View.INVISIBLE);
	}

	public void setMonthRange(int months) {
		mMonths = months;
		String monthsText = getHTMLFormattedString(MONTHS, months);

		mTvMonthsRange.setVisibility(View.VISIBLE);
		// Html.fromHtml turns the markup into colour and bold spans, and the SPANNABLE buffer type
		// stores the text as a Spannable.
		mTvMonthsRange.setText(Html.fromHtml(monthsText), TextView.BufferType.SPANNABLE);
	}

	public void setSelectorLabel(int labelId) {
		// An id of zero or less is ignored and the current label stays.
		if (labelId > 0) setSelectorLabel(getResources().getString(labelId));
	}

	public void setSelectorLabel(String text) {
		// Null or empty text leaves the current label unchanged.
		if (text != null && text.length() > 0) {
			mTvLabel.setText(text);
		}
	}

	public void setYearsRange(int years) {
		mYears = years;
		String yearsText = getHTMLFormattedString(YEARS, years);

		mTvYearRange.setVisibility(View.VISIBLE);
		mTvYearRange.setText(Html.fromHtml(yearsText), TextView.BufferType.SPANNABLE);
	}

}
