/*
 * Binds one credit-line card transaction row: the amount, the merchant and city, the date, a
 * countdown of the days left to convert the purchase to EMI, and either the conversion pane or the
 * pane with the EMI details. The constructor looks up every view once. Each bindData call then
 * sets every text field and rebuilds the pane visibility and the click listener from the current
 * transaction, so a recycled row shows nothing left over from its previous item.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class TransactionCreditCardVH extends TransactionBaseVH<CreditLineCMTransaction> {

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

    public TransactionCreditCardVH(Context context, View itemView) {
        super(context, itemView);
        mTxtTxnAmount = itemView.findViewById(R.id.txt_cm_tranx_amount);
        mTxtTxnLocation = itemView.findViewById(R.id.txt_cm_tranx_location);
        mTxtTxnDate = itemView.findViewById(R.id.txt_cm_tranx_date);
        mTxtTxnDaysLeft = itemView.findViewById(R.id.txt_cm_tranx_days_left);
        mTxtEmiLabel = itemView.findViewById(R.id.txt_cm_tranx_emi_label);
        mTxtEmiAmount = itemView.findViewById(R.id.txt_cm_tranx_emi_amount);
        mTxtEmiTenure = itemView.findViewById(R.id.txt_cm_tranx_emi_tenure);
        mTxtEmiInterest = itemView.findViewById(R.id.txt_cm_tranx_emi_interest);
        mBtnConvertToEmi = itemView.findViewById(R.id.btn_cm_convert_to_emi);
        mPaneEmiConversion = itemView.findViewById(R.id.pane_cm_emi_conversion);
        mPaneEmiInfo = itemView.findViewById(R.id.pane_cm_emi_info);
    }

    /**
     * The listener is set again on every bind, so a recycled row always opens the transaction it
     * currently shows. The FAB is hidden while the EMI conversion screen is open.
     */
    private void initConvertToEmiButton(final CMTransaction data) {
        mBtnConvertToEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof TransactionsActivity) {
                    ((TransactionsActivity) TransactionCreditCardVH.this.getContext()).setFabVisibility(View.GONE);
                    ((TransactionsActivity) TransactionCreditCardVH.this.getContext()).showEmiConversionFragmentV2(data);
                }
            }
        });
    }

    /**
     * Chooses at most one of the two EMI panes. Eligibility is checked first, so a transaction
     * flagged both eligible and converted shows the conversion pane, not the info pane. A
     * transaction with neither flag hides both panes.
     */
    private void setEmiConversionData(CMTransaction data) {
        if (data.isEligibleForEmi()) {
            mPaneEmiConversion.setVisibility(View.VISIBLE);
            mPaneEmiInfo.setVisibility(View.GONE);
        } else if (data.isConvertedToEmi()) {
            mPaneEmiConversion.setVisibility(View.GONE);
            mPaneEmiInfo.setVisibility(View.VISIBLE);
        } else {
            mPaneEmiConversion.setVisibility(View.GONE);
            mPaneEmiInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(CreditLineCMTransaction data,String partnerBank, boolean eligibilityForPaymentReminders) {
        // All strings are built before any view is touched. EMI fields are filled even when their
        // pane ends up hidden, so they are ready whenever setEmiConversionData shows that pane.
        String txnAmount = StringUtils.getFormattedIndianCurrency(data.getTransactionAmount());
        String txnLocation = "";
        // Joins merchant name and city with ", " into the location line, for example a merchant
        // and its city become "Merchant, City".
        txnLocation += StringUtils.getConcatenatedString(
                ", ",
                false,
                false,
                false,
                data.getMerchantName(),
                data.getCity());
        String txnDate = DateUtils.getFormattedLocalDate(data.getTransactionDate(), "dd MMM yyyy");
        String txnTime = DateUtils.getFormattedLocalDate(data.getTransactionDate(), "h:mm a").toUpperCase();
        // The day count is appended directly to a suffix resource, so 12 days renders as "12"
        // followed by that suffix.
        String txnDaysLeft = data.getDaysRemaining() + getContext().getString(R.string.cm_tx_suffix_days_remaining);
        String emiLabel = getContext().getString(R.string.cm_emi_prefix_label) + DateUtils.getFormattedLocalDate(data.getEmiConversionDate(), "dd MMM yyyy");
        // The currency symbol and the formatted amount are separated by a single space.
        String emiAmount = getContext().getString(R.string.currency_symbol) + " " + StringUtils.getFormattedIndianCurrency(data.getEmiAmount());
        String emiTenure = data.getEmiTenure() + " " + getContext().getString(R.string.months);
        String emiInterest = data.getEmiInterestRate() + getContext().getString(R.string.percent_per_annum);

        mTxtTxnAmount.setText(txnAmount);
        mTxtTxnLocation.setText(txnLocation);
        mTxtEmiLabel.setText(emiLabel);
        mTxtEmiAmount.setText(emiAmount);
        mTxtEmiTenure.setText(emiTenure);
        mTxtEmiInterest.setText(emiInterest);
        mTxtTxnDate.setText(txnDate);
        
        // The countdown appears only for purchases that can still be converted. That is stricter
        // than setEmiConversionData, so an item flagged both eligible and converted shows the
        // conversion pane with no countdown.
        if(data.isEligibleForEmi() && !data.isConvertedToEmi()) {
            mTxtTxnDaysLeft.setVisibility(View.VISIBLE);
            mTxtTxnDaysLeft.setText(txnDaysLeft);
            // A threshold of 7 days or fewer switches to the error colour, so 7 and 3 render red
            // and 8 renders black. Both branches set a colour because a recycled row would
            // otherwise keep the previous item's red.
            if(data.getDaysRemaining()<=7){
                mTxtTxnDaysLeft.setTextColor(ContextCompat.getColor(getContext(),R.color.error));
            }
            else{
                mTxtTxnDaysLeft.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
            }
        } else{
            // INVISIBLE rather than GONE keeps the countdown's space in the layout, so rows with
            // and without it stay aligned.
            mTxtTxnDaysLeft.setVisibility(View.INVISIBLE);
        }

        // Both steps run on every bind so that pane visibility and the button's target transaction
        // always match the bound item.
        setEmiConversionData(data);
        initConvertToEmiButton(data);
    }
}
