/*
 * Holds one selectable tag in the transaction tagging list. bindData pushes the tag and its
 * selected state into a TransactionTagView. When the user tags it, the listener stores the chosen
 * TransactionTag on the row's root view, so code holding only that view can read it back with
 * getTag.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.view.View;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.view.BaseViewHolder;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagView;

public class TransactionTagViewHolder extends BaseViewHolder {

    private View mParentView;
    private TransactionTagView mTransactionTagView;

    public TransactionTagViewHolder(View itemView) {
        super(itemView);
        mParentView = itemView;
        mTransactionTagView = itemView.findViewById(R.id.transaction_tag);

        // The listener is registered once in the constructor rather than per bind. It always
        // writes to this holder's current root view, whichever item is bound.
        mTransactionTagView.setOnTaggedListener(new TransactionTagView.OnTaggedListener() {
            @Override
            public void onTagged(TransactionTag tag) {
                parentViewOf(TransactionTagViewHolder.this).setTag(tag);
            }
        });
    }

    public void bindData(TransactionTagFragment.TransactionTagRecyclerViewAdapter.TransactionTagListWrapper data) {
        mTransactionTagView.setTransactionTag(data.getTransactionTag());
        mTransactionTagView.setTagged(data.isSelected());
    }

    public View getParentView() {
        return mParentView;
    }

    public TransactionTagView getTransactionTagView() {
        return mTransactionTagView;
    }


    /**
     * Static accessor that returns the same root view as getParentView, for callers that reach it
     * through the holder type.
     */
    public static View parentViewOf(TransactionTagViewHolder viewHolder) {
        return viewHolder.mParentView;
    }
}
