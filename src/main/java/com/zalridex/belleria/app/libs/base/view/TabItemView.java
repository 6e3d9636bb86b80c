/*
 * Tab view that inflates an icon and a label and hides whichever is not given. The constructors
 * taking an icon store their arguments and then call init, which looks up the children and applies
 * the icon, the text and the optional size and all-caps settings.
 */
package com.zalridex.belleria.app.libs.base.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;

public class TabItemView extends RelativeLayout {
	
	/**
	 * Passing this as the icon hides the image instead of loading a drawable.
	 */
	public static final int NO_ICON = -1;
	
	private ImageView mImgTab;
	private TextView mTxtTab;

	private int mIcon;
	private String mTabText;
	private Integer mSize;
	private Boolean mAllCaps;

	public TabItemView(Context context) {
		super(context);
	}

	public TabItemView(final Context context, final int icon, final String tabText) {
		super(context);
		mIcon = icon;
		mTabText = tabText;
		init();
	}

	public TabItemView(final Context context, final int icon, final String tabText,
			final Integer tabTextSize,final Boolean allCaps) {
		super(context);
		mIcon = icon;
		mTabText = tabText;
		mSize = tabTextSize;
		mAllCaps = allCaps;
		init();
	}

	/**
	 * Null text makes setText hide the label, giving an icon-only tab.
	 */
	public TabItemView(final Context context, final int icon) {
		this(context, icon, null);
	}
	
	private void init() {
		inflate(getContext(), R.layout.layout_tab_item, this);

		mImgTab = (ImageView) findViewById(R.id.img_tab_item);
		mTxtTab = (TextView) findViewById(R.id.txt_tab_item);

		setIcon(mIcon);
		setText(mTabText);
		// A null size or all-caps value leaves the layout's own setting in place; the size is
		// taken in the TextView default unit, scaled pixels.
		if (mSize != null) {
			mTxtTab.setTextSize(mSize);
		}
		if (mAllCaps != null) {
			mTxtTab.setAllCaps(mAllCaps);
		}
	}
	
	public void setIcon(final int icon) {
		if (icon == NO_ICON) {
			mImgTab.setVisibility(GONE);
		} else {
			mImgTab.setVisibility(VISIBLE);
			mImgTab.setBackground(ContextCompat.getDrawable(getContext(), icon));
		}
	}
	
	public void setText(final String text) {
		if (TextUtils.isEmpty(text)) {
			mTxtTab.setVisibility(GONE);
		} else {
			mTxtTab.setVisibility(VISIBLE);
			mTxtTab.setText(text);
		
		}
	}
}
