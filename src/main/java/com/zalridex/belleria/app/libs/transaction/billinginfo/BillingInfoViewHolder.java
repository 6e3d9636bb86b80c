/*
 * Fills one previous-bill row with the billing period written as two abbreviated dates joined by "
 * - " and the total amount, rounded up and placed into a string resource. It also sets the bottom
 * divider's margins according to whether the row is last. The adapter supplies the context and the
 * last-row flag.
 */
package com.zalridex.belleria.app.libs.transaction.billinginfo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.base.view.BaseViewHolder;
import com.zalridex.belleria.app.libs.transaction.model.BillingInfo;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class BillingInfoViewHolder extends BaseViewHolder {
    private TextView mTxtBillingPeriod, mTxtBillAmount;
    private View mDividerBottom;
    /**
     * The adapter's context is used both for date formatting and for resource lookups.
     */
    private Context mActivityContext;

    public BillingInfoViewHolder(Context context, View itemView) {
        super(itemView);
        mActivityContext = context;
        mTxtBillingPeriod = itemView.findViewById(ViewIds.txt_bill_period);
        mTxtBillAmount = itemView.findViewById(ViewIds.txt_bill_total_amount);
        mDividerBottom = itemView.findViewById(ViewIds.divider_bottom);
    }

    public void bindData(BillingInfo.Bill bill, boolean isLast) {
        // Produces "start - end", with each date formatted by the same abbreviated billing-date
        // format.
        String period = DateUtils.getFormattedAbbreviatedBillingDate(mActivityContext, bill.getStatementCycleStartDate()) + " - " +
                DateUtils.getFormattedAbbreviatedBillingDate(mActivityContext, bill.getStatementCycleEndDate());
        mTxtBillingPeriod.setText(period);
        // cm_total_bill_amount takes the formatted amount as its one argument; the ceiling turns
        // 499.2 into 500.0 first.
        String formattedString = mActivityContext.getResources().getString(R.string.cm_total_bill_amount,
                StringUtils.getFormattedIndianCurrencyWithSymbol(Math.ceil(bill.getBillAmount())));
        mTxtBillAmount.setText(formattedString);
        // The cast assumes the divider sits inside a LinearLayout; any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mDividerBottom.getLayoutParams();
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int defaultMargin = (int) mActivityContext.getResources().getDimension(R.dimen.default_margin);
        // With a margin of 16px, the last row gets (0,16,0,16), so its divider runs full width
        // with space below it. Other rows get (16,16,0,0), which indents the divider from the
        // left.
        if (isLast) layoutParams.setMargins(0, defaultMargin, 0, defaultMargin);
        else
            layoutParams.setMargins(defaultMargin, defaultMargin, 0, 0);
        // Both branches set all four margins before this call, so a recycled row never keeps the
        // margins from its previous position.
        mDividerBottom.setLayoutParams(layoutParams);
    }
}
