/*
 * Shows a list of CMEmi entries through the SelectableAdapter base, one item_emi_details row per
 * entry. The adapter keeps its own list, into which setItems copies the given entries. Later
 * changes to the caller's list therefore appear only after setItems is called again.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMEmi;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmiListAdapter extends SelectableAdapter<EmiListViewHolder> {

    private List<CMEmi> mItems = new ArrayList<>();

    private Context mContext;

    public EmiListAdapter(Context context) {
        mContext = context;
    }

    public EmiListAdapter(Context context, List<CMEmi> items) {
        this(context);
        setItems(items);
    }

    @Override
    public void doBindViewHolder(EmiListViewHolder holder, int position) {
        // The position indexes straight into the adapter's own list, whose size is what
        // getItemCount reports.
        holder.bindData(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mItems != null) {
            itemCount = mItems.size();
        }
        return itemCount;
    }

    @Override
    public EmiListViewHolder getViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_emi_details, parent, false);
        return new EmiListViewHolder(view);
    }

    public void setItems(List<CMEmi> items) {
        // Clearing first makes this a replacement, not an append; a null argument leaves the list
        // empty and still refreshes the view.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }
}
