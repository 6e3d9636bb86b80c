/*
 * Shows the text of chat-style interactive items, meaning those of type 2 or 3, in a single text
 * view.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

public class ChatViewHolder extends InteractiveViewHolder {

    protected TextView mTxtItem;

    protected View mDocRoot;

    public ChatViewHolder(View itemView) {
        super(itemView);
        mTxtItem = (TextView) itemView.findViewById(R.id.txt_interactive_item_primary);
        mDocRoot = itemView.findViewById(R.id.pane_document_root);
    }

    @Override
    public void bindData(InteractiveData data) {
        // Null data or any other type returns without touching the view.
        if (data != null && (2 == data.getType() || 3 == data.getType())) {
            mTxtItem.setText(data.getData().toString());
        }
    }
}
