/*
 * Feeds the previous bills of one BillingInfo into a list through the SelectableAdapter base, one
 * layout_billing_info row per bill. setData swaps the whole BillingInfo and refreshes every row.
 * Until setData is called, or when there are no previous bills, the count is zero and no row is
 * bound.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BillingInfo;
import com.zalridex.belleria.app.common.mapper.SelectableAdapter;

public class BillingInfoAdapter extends SelectableAdapter<BillingInfoViewHolder> {

    private BillingInfo mBillingInfo;
    private Context mContext;

    public BillingInfoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public void doBindViewHolder(BillingInfoViewHolder holder, int position) {
        boolean isLast = false;
        // The final row is flagged so that its holder can lay out the bottom divider differently;
        // e.g. with 3 bills, position 2 is the last row.
        if (position == mBillingInfo.getPreviousBills().size() - 1) {
            isLast = true;
        }
        holder.bindData(mBillingInfo.getPreviousBills().get(position), isLast);
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (mBillingInfo != null && mBillingInfo.hasPreviousBills()) {
            itemCount = mBillingInfo.getPreviousBills().size();
        }
        return itemCount;
    }

    @Override
    public BillingInfoViewHolder getViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_billing_info, parent, false);
        // The holder receives the adapter's context, not the parent's, and uses it for date
        // formatting, strings and dimensions.
        return new BillingInfoViewHolder(mContext, view);
    }

    public void setData(BillingInfo billingInfo) {
        mBillingInfo = billingInfo;
        notifyDataSetChanged();
    }
}
