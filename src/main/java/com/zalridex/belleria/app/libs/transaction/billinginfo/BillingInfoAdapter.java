/*
 * Adapts the previous bills in a BillingInfo to a RecyclerView, one row per bill, with each row
 * filled by BillingInfoViewHolder. Until setData supplies data that has previous bills, the list
 * shows no rows.
 */
package com.zalridex.belleria.app.libs.transaction.billinginfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.view.BaseRecyclerAdapter;
import com.zalridex.belleria.app.libs.transaction.model.BillingInfo;

public class BillingInfoAdapter extends BaseRecyclerAdapter<BillingInfoViewHolder> {
    private BillingInfo mBillingInfo;
    private Context mContext;

    public BillingInfoAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // A null model or one without previous bills gives zero rows, so doBindViewHolder never
        // reads a missing list.
        return mBillingInfo != null && mBillingInfo.hasPreviousBills() ? mBillingInfo.getPreviousBills().size() : 0;
    }

    public void setData(BillingInfo billingInfo) {
        mBillingInfo = billingInfo;
        // The whole model is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void doBindViewHolder(BillingInfoViewHolder holder, int position) {
        // The last row is flagged so the holder can change its divider; with 3 bills only position
        // 2 gets true.
        holder.bindData(mBillingInfo.getPreviousBills().get(position),
                position == mBillingInfo.getPreviousBills().size() - 1);
    }

    @Override
    public BillingInfoViewHolder getViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_billing_info, parent, false);
        // The holder gets the constructor context, not the parent's, for resources and date
        // formatting.
        return new BillingInfoViewHolder(mContext, view);
    }
}
