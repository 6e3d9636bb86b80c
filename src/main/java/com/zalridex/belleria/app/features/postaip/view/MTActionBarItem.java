/*
 * Builds an action bar entry from an inflated layout that holds a floating action button and a
 * description label, and keeps an action string for callers to read back. Both constructors
 * inflate first, so the child views exist before the attribute constructor applies the action,
 * description and icon from XML.
 */
package com.zalridex.belleria.app.features.postaip.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zalridex.belleria.app.R;

public class MTActionBarItem extends LinearLayout {

	public static final String ACTION_MENU = "MENU";

	/**
	 * Marker annotation with no members, used only to tag the action parameter of setAction.
	 */
	public @interface Action {
	}

	private String mAction;

	private FloatingActionButton mFabActionBarItem;
	private TextView mTxtDescription;

	public MTActionBarItem(Context context) {
		super(context);

		init();
	}

	private void init() {
		inflate(getContext(), R.layout.layout_action_bar_item, this);

		mFabActionBarItem = findViewById(R.id.fab_action_bar_item);
		mTxtDescription = findViewById(R.id.txt_action_bar_item_description);
	}

	public String getAction() {
		return mAction;
	}

	public void setAction(@Action String action) {
		mAction = action;
	}

	public void setDescription(String description) {
		mTxtDescription.setText(description);
	}

	/**
	 * Clicks go to the button alone, so taps on the description or the surrounding layout do not
	 * reach the listener.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		mFabActionBarItem.setOnClickListener(listener);
	}

	public MTActionBarItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MTActionBarItem, 0, 0);
		setAction(a.getString(R.styleable.MTActionBarItem_action));
		setDescription(a.getString(R.styleable.MTActionBarItem_description));

		// Icon
		int icon = a.getResourceId(R.styleable.MTActionBarItem_actionIcon, R.drawable.ic_format_list_bulleted_white_24dp);
		// Without an actionIcon attribute, the list-bullet drawable is used.
		mFabActionBarItem.setImageResource(icon);


		// Must call this after obtaining a TypedArray
		a.recycle();
	}
}
