/*
 * Shows the text of a sent or received chat entry in a list row; null data or data of another type
 * leaves the row's text as it was.
 */
package com.zalridex.belleria.app.features.qual.viewholder;

import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.qual.model.InteractiveData;

public class ChatViewHolder extends InteractiveViewHolder {
	public TextView mTxtItem;
	public View mDocRoot;

	public ChatViewHolder(View itemView) {
		super(itemView);

		mTxtItem = (TextView) itemView.findViewById(R.ViewIds.txt_interactive_item_primary);
		mDocRoot = itemView.findViewById(R.ViewIds.pane_document_root);
	}

	@Override
	public void bindData(InteractiveData data) {
		if (data != null &&
				(InteractiveData.TYPE_CHAT_RECEIVED == data.getType() || InteractiveData.TYPE_CHAT_SENT == data.getType())) {
			mTxtItem.setText(data.getData().toString());
		}
	}
}
