/*
 * A card that inflates a benefit layout into itself and fills in its icon, title and description,
 * either from resource ids or from values already resolved.
 */
package com.zalridex.belleria.app.features.aip.approval;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;

import com.zalridex.belleria.app.R;

public class BenefitItemView extends CardView {

	private ImageView mImgIcon;
	private TextView mTxtTitle;
	private TextView mTxtDescription;

	public BenefitItemView(Context context) {
		super(context);
		// init must run before setData because it assigns the child views that setData writes to.
		init();
	}

	public BenefitItemView(Context context, @StringRes int titleText, @StringRes int description, @DrawableRes int icon) {
		super(context);
		init();
		setData(titleText, description, icon);
	}

	private void init() {
		// The card is the parent and attaches the layout, so the child views are found on this
		// view itself.
		inflate(getContext(), R.layout.layout_benefit_item, this);
		mImgIcon = findViewById(R.id.img_benefit_item);
		mTxtTitle = findViewById(R.id.txt_benefit_item_title);
		mTxtDescription = findViewById(R.id.txt_benefit_item_description);
	}

	public void setData(@StringRes int titleText, @StringRes int description, @DrawableRes int icon) {
		// Resource ids are resolved against the view's context, so an invalid id throws here.
		String title = getContext().getString(titleText);
		String desc = getContext().getString(description);
		mTxtTitle.setText(title);
		mTxtDescription.setText(desc);
		mImgIcon.setImageResource(icon);
	}

	public void setData(String title, String description, Drawable icon) {
		mTxtTitle.setText(title);
		mTxtDescription.setText(description);
		mImgIcon.setImageDrawable(icon);
	}
}
