/*
 * Binds an upcoming document entry into a row that shows its title and an icon looked up by name
 * from its FormConfig. A share button shares the row's view. Unlike the full document row, it has
 * no status list and no click-through to a form.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.FormConfig;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;
import com.zalridex.belleria.app.utils.ShareUtils;

public class FutureDocumentViewHolder extends InteractiveViewHolder {
	private static String TAG = FutureDocumentViewHolder.class.getSimpleName();
	public TextView mTxtItem;
	public ImageView mIcon;
	public ImageButton mBtnShare;
	public View mDocRoot;
	private Fragment mFragment;

	private FutureDocumentViewHolder(View itemView) {
		super(itemView);
		mTxtItem = (TextView) itemView.findViewById(R.ViewIds.txt_interactive_item_primary);
		mIcon = (ImageView) itemView.findViewById(R.ViewIds.form_icon);
		mBtnShare = (ImageButton) itemView.findViewById(R.ViewIds.btn_interactive_share);
		mDocRoot = itemView.findViewById(R.ViewIds.pane_document_root);

	}

	private void setImageIcon(InteractiveData data) {
		FormConfig formConfig = (FormConfig) data.getConfig();

		Context context = mIcon.getContext().getApplicationContext();
		String imageName = formConfig.getIconTitle();
		String packegeName = context.getPackageName();
		// Resolves the icon title to a drawable resource id by name within the app's own package.
		int resId = context.getResources().getIdentifier(imageName, "drawable", packegeName);
		mIcon.setImageResource(resId);
	}

	@Override
	public void bindData(InteractiveData data) {
		// Null data or rows of another type are left untouched.
		if (data != null &&
				InteractiveData.TYPE_FUTURE_DOCUMENT == data.getType()) {
			mTxtItem.setText(data.getData().toString());

			setImageIcon(data);

			// A fresh listener is set on each bind, and it always shares the row's whole item
			// view.
			mBtnShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ShareUtils.shareView(getItemView());
				}
			});
		}
	}


	public FutureDocumentViewHolder(View itemView, Fragment fragment) {
		this(itemView);
		mFragment = fragment;
	}

}
