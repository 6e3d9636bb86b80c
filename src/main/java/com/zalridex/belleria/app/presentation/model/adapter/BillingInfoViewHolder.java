/*
 * Renders one previous bill as a billing-period line and a total-amount line, then sets the bottom
 * divider's margins according to whether the row is the last one. The adapter creates it and
 * passes its own context, which every resource and formatting lookup uses.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.BillingInfo;
import com.zalridex.belleria.app.common.mapper.SelectableViewHolder;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

public class BillingInfoViewHolder extends SelectableViewHolder {
    private TextView mTxtBillingPeriod;
    private TextView mTxtBillAmount;
    private View mDividerBottom;
    private Context mActivityContext;

    BillingInfoViewHolder(Context context, View view) {
        super(view);
        mActivityContext = context;
        mTxtBillingPeriod = (TextView) view.findViewById(R.id.txt_bill_period);
        mTxtBillAmount = (TextView) view.findViewById(R.id.txt_bill_total_amount);
        mDividerBottom = view.findViewById(R.id.divider_bottom);
    }

    public void bindData(BillingInfo.Bill billingInfo, boolean isLast) {
        // The period reads as start - end, with each date formatted by DateUtils using an
        // abbreviated month.
        String strStartDate = DateUtils.formatDateAbbrevMonth(mActivityContext, billingInfo.getStatementCycleStartDate());
        String strEndDate = DateUtils.formatDateAbbrevMonth(mActivityContext, billingInfo.getStatementCycleEndDate());
        mTxtBillingPeriod.setText(strStartDate + " - " + strEndDate);
        // The bill amount is rounded up before formatting, so 1234.01 reaches formatRupees as
        // 1235.0.
        String totalAmt = mActivityContext.getResources().getString(R.string.cm_total_bill_amount,
                TextFormatUtils.formatRupees(Math.ceil(billingInfo.getBillAmount())));
        mTxtBillAmount.setText(totalAmt);
        // The cast requires the divider's parent to be a LinearLayout; any other parent type
        // throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDividerBottom.getLayoutParams();
        int defaultMargin = (int) mActivityContext.getResources().getDimension(R.dimen.default_margin);
        // The last row's divider runs full width with margins above and below, while other rows
        // are inset on the left and get a margin only above.
        if (isLast) {
            layoutParams.setMargins(0, defaultMargin, 0, defaultMargin);
        } else {
            layoutParams.setMargins(defaultMargin, defaultMargin, 0, 0);
        }
        // Both branches set all four margins, so a recycled holder keeps nothing from its previous
        // row; assigning the params again requests a new layout.
        mDividerBottom.setLayoutParams(layoutParams);
    }
}
