/*
 * Shows a plain list of document rows for review, drawn straight from the given item list with no
 * delays or filtering. Only item type 1 has a holder, built with the activity, and setItems swaps
 * in a new list and redraws everything.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;
import com.zalridex.belleria.app.presentation.model.InteractiveData;

import java.util.ArrayList;
import java.util.List;

public class LoanReviewListAdapter extends SelectableAdapter<InteractiveViewHolder> {

    private List<InteractiveData> mItems;
    private RecyclerView mRecyclerView;
    private Activity mActivity;


    public LoanReviewListAdapter(RecyclerView recyclerView,
                                 List<InteractiveData> items,
                                 Activity activity) {
        super();

        // The given list is kept by reference, so changes made to it elsewhere need a notify call
        // before the view shows them; null becomes an empty list.
        mRecyclerView = recyclerView;
        if (items == null) {
            mItems = new ArrayList<>();
        } else {
            mItems = items;
        }
        mActivity = activity;


    }

    private InteractiveData getItemData (int position) {
        return mItems.get(position);
    }

    @Override
    public void doBindViewHolder(InteractiveViewHolder holder, int position) {
        holder.bindData(getItemData(position));
    }

    /**
     * Returns null when the list is missing or the position is past its end.
     */
    public InteractiveData getItem(int position) {
        if (mItems == null || mItems.size() <= position) {
            return null;
        }
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        // setItems can store null, so the count falls back to 0.
        return (mItems != null) ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemData(position).getType();
    }


    public List<InteractiveData> getItems() {
        return mItems;
    }

    public InteractiveData getLastItem() {
        if (mItems == null || mItems.isEmpty()) {
            return null;
        }
        return getItem(mItems.size() -1);
    }

    @Override
    public InteractiveViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View v;
        InteractiveViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only document rows (type 1) get a holder; any other type returns null.
        switch (viewType) {

            case 1:
                v = inflater.inflate(R.layout.item_document, parent, false);
                vh = new DocumentReviewViewHolder(v, mActivity);
                break;

            default:
                break;
        }

        return vh;
    }

    /**
     * The list is stored as given, including null, and the whole view is redrawn.
     */
    public void setItems(List<InteractiveData> items) {
        mItems = items;
        notifyDataSetChanged();
    }
}
