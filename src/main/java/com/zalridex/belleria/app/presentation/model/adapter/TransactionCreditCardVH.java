/*
 * Binds one credit-card transaction row. The constructor looks up every child view once, and
 * bindData formats the amount, merchant and city, date and EMI figures, then sets visibility. A
 * days-left counter appears only on rows still eligible for EMI conversion and turns red at seven
 * days or fewer. setEmiConversionData chooses between the conversion pane and the EMI info pane,
 * and the convert button passes the transaction to the hosting TransactionsActivity.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.v2.TransactionsActivity;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

public class TransactionCreditCardVH extends TransactionBaseVH {


    private TextView mTxtTxnAmount;
    private TextView mTxtTxnLocation;
    private TextView mTxtTxnDate;
    private TextView mTxtTxnDaysLeft;

    private TextView mTxtEmiLabel;
    private TextView mTxtEmiAmount;
    private TextView mTxtEmiTenure;
    private TextView mTxtEmiInterest;
    private Button mBtnConvertToEmi;

    private View mPaneEmiConversion;
    private View mPaneEmiInfo;


    public TransactionCreditCardVH(Context context, final View itemView) {
        super(context, itemView);
        mTxtTxnAmount = (TextView) itemView.findViewById(R.id.txt_cm_tranx_amount);
        mTxtTxnLocation = (TextView) itemView.findViewById(R.id.txt_cm_tranx_location);
        mTxtTxnDate = (TextView) itemView.findViewById(R.id.txt_cm_tranx_date);
        mTxtTxnDaysLeft = (TextView) itemView.findViewById(R.id.txt_cm_tranx_days_left);

        mTxtEmiLabel = (TextView) itemView.findViewById(R.id.txt_cm_tranx_emi_label);
        mTxtEmiAmount = (TextView) itemView.findViewById(R.id.txt_cm_tranx_emi_amount);
        mTxtEmiTenure = (TextView) itemView.findViewById(R.id.txt_cm_tranx_emi_tenure);
        mTxtEmiInterest = (TextView) itemView.findViewById(R.id.txt_cm_tranx_emi_interest);
        mBtnConvertToEmi = (Button) itemView.findViewById(R.id.btn_cm_convert_to_emi);

        mPaneEmiConversion = itemView.findViewById(R.id.pane_cm_emi_conversion);
        mPaneEmiInfo = itemView.findViewById(R.id.pane_cm_emi_info);
    }


    private void initConvertToEmiButton(final CMTransaction data) {
        mBtnConvertToEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless the holder's context is a TransactionsActivity; there it
                // calls setFabVisibility(GONE) first and then opens the EMI conversion fragment
                // for this row's transaction.
                if (getContext() instanceof TransactionsActivity) {
                    ((TransactionsActivity) getContext()).setFabVisibility(View.GONE);
                    ((TransactionsActivity) getContext()).showEmiConversionFragmentV2(data);
                }
            }
        });
    }

    /**
     * Eligibility is checked before conversion, so a transaction flagged both ways shows the
     * conversion pane. Outcomes: eligible shows conversion and hides info, converted shows info
     * and hides conversion, neither hides both.
     */
    private void setEmiConversionData(CMTransaction data) {
        if (data.isEligibleForEmi()) {
            mPaneEmiConversion.setVisibility(View.VISIBLE);
        } else if (data.isConvertedToEmi()) {
            mPaneEmiConversion.setVisibility(View.GONE);
            mPaneEmiInfo.setVisibility(View.VISIBLE);
            // Returning here skips the last line, which would otherwise hide the info pane just
            // shown.
            return;
        } else {
            mPaneEmiConversion.setVisibility(View.GONE);
        }

        mPaneEmiInfo.setVisibility(View.GONE);
    }


    @Override
    public void bindData(CMTransaction data, @CMTransaction.TransactionType String transactionType) {

        String amount = TextFormatUtils.formatAmountWithDecimals(data.getTransactionAmount());
        String location = "" + TextFormatUtils.joinWithSeparator(", ", false, false, false, data.getMerchantName(), data.getCity());
        String date = DateUtils.formatDate(data.getTransactionDate(), "dd MMM yyyy");
        String time = date + ", " + DateUtils.formatDate(data.getTransactionDate(), "h:mm a").toUpperCase();
        String daysLeft = data.getDaysRemaining() + getContext().getString(R.string.cm_tx_suffix_days_remaining);

        // The EMI texts are filled on every bind whatever the row's state; only the pane
        // visibility set later decides whether they are seen.
        String emiDate = getContext().getString(R.string.cm_emi_prefix_label) + DateUtils.formatDate(data.getEmiConversionDate(), "dd MMM yyyy");
        String emiAmount = getContext().getString(R.string.rupee_symbol) + " " + TextFormatUtils.formatAmountWithDecimals(data.getEmiAmount());
        String emiTenure = data.getEmiTenure() + " " + getContext().getString(R.string.months);
        String emiInterest = data.getEmiInterestRate() + getContext().getString(R.string.percent_per_annum);

        mTxtTxnAmount.setText(amount);
        mTxtTxnLocation.setText(location);

        mTxtEmiLabel.setText(emiDate);
        mTxtEmiAmount.setText(emiAmount);
        mTxtEmiTenure.setText(emiTenure);
        mTxtEmiInterest.setText(emiInterest);

        mTxtTxnDate.setText(date);

        // The counter shows only for rows that are eligible and not yet converted. INVISIBLE
        // rather than GONE keeps its space in the layout, so the row does not shift.
        if (!data.isEligibleForEmi() || data.isConvertedToEmi()) {
            mTxtTxnDaysLeft.setVisibility(View.INVISIBLE);
        } else {
            mTxtTxnDaysLeft.setVisibility(View.VISIBLE);
            mTxtTxnDaysLeft.setText(daysLeft);

            // Seven or fewer days gives the error color: 7 is red and 8 is black. Both branches
            // set a color so a view rebound to another transaction never keeps the previous one.
            if (data.getDaysRemaining() <= 7) {
                mTxtTxnDaysLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
            } else {
                mTxtTxnDaysLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }

        setEmiConversionData(data);

        // A new listener is set on each bind, so a click always acts on the transaction most
        // recently bound to this row.
        initConvertToEmiButton(data);
    }


}
