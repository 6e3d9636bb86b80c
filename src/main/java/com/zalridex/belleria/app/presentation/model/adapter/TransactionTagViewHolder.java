/*
 * Holds one tag choice row. The constructor finds the TransactionTagView and stores each tag
 * reported through its tagged callback as the item view's tag, where code that holds this holder
 * can read it via getParentView().getTag().
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.view.View;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.TransactionTag;
import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;
import com.zalridex.belleria.app.common.ui.view.TransactionTagView;
import com.zalridex.belleria.app.fragment.TransactionTagFragment;

public class TransactionTagViewHolder extends SelectableViewHolder {

    private TransactionTagView mTransactionTagView;
    private View mParentView;


    public TransactionTagViewHolder(View itemView) {
        super(itemView);

        mParentView = itemView;
        mTransactionTagView = (TransactionTagView) itemView.findViewById(R.id.transaction_tag);
        mTransactionTagView.setOnTaggedListener(new TransactionTagView.TagListener() {
            @Override
            public void onTagged(TransactionTag tag) {
                mParentView.setTag(tag);
            }
        });
    }

    /**
     * The tag is set before its selected state, both taken from the TagItem supplied by
     * TransactionTagFragment's adapter.
     */
    public void bindData(TransactionTagFragment.TagAdapter.TagItem tagItem) {
        mTransactionTagView.setTransactionTag(tagItem.getTag());
        mTransactionTagView.setTagged(tagItem.isSelected());
    }

    public View getParentView() {
        return mParentView;
    }

    public TransactionTagView getTransactionTagView() {
        return mTransactionTagView;
    }
}
