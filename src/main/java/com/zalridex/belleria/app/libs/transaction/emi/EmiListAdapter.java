/*
 * Recycler adapter that lists CMEmi items, inflating item_emi_details for each row and leaving the
 * binding of each item to EmiListViewHolder.bindData.
 */
package com.zalridex.belleria.app.libs.transaction.emi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.model.CMEmi;

import java.util.ArrayList;
import java.util.List;

public class EmiListAdapter extends BaseRecyclerAdapter<EmiListViewHolder> {

    private Context mContext;
    /**
     * Owned list that is never replaced; setItems copies into it, so later changes to the caller's
     * list are not seen.
     */
    private List<CMEmi> mItems = new ArrayList<>();

    public EmiListAdapter(Context context) {
        super();
        mContext = context;
    }

    public EmiListAdapter(Context context, List<CMEmi> items) {
        // Delegates to the one-argument constructor so that mContext is set before items are
        // added.
        this(context);
        setItems(items);
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    /**
     * A null argument empties the list, and the full refresh redraws every row.
     */
    public void setItems(List<CMEmi> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void doBindViewHolder(EmiListViewHolder holder, int position) {
        holder.bindData(mItems.get(position));
    }

    @Override
    public EmiListViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emi_details, parent, false);
        return new EmiListViewHolder(view);
    }
}
