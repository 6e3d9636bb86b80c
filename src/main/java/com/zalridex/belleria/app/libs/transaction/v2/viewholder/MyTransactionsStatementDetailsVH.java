/*
 * Binds one statement transaction to a row: a date header, a title, a signed amount, and either a
 * convert-to-EMI pane or the details of the EMI it was already converted into. bindData fills in
 * the text first, then calls initConvertToEmiButton and showConvertToEmiView. It then sets the
 * detail layout and divider by isFirst, and finally applies the days-remaining rules, which may
 * hide the pane that showConvertToEmiView just made visible. Tapping the convert button hands the
 * bound model to MyTransactionsActivity or TransactionListActivity, whichever hosts the row.
 */
package com.zalridex.belleria.app.libs.transaction.v2.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.rblrevamp.activity.TransactionListActivity;
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionBaseVH;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class MyTransactionsStatementDetailsVH extends TransactionBaseVH<StatementDetailsModel> {

    private final Button mConvertToEmiBtn;
    private final View mConvertedEmiView;
    private final TextView mConvertedEmiId;
    private final TextView mConvertedEmiAmount;
    private final TextView mTransactionAmount;
    private final TextView mTransactionName;
    private final TextView mTransactionDate;
    private final View mEmiConvertionPane;
    private final TextView mTxnDaysLeft;
    private final View mTxnDetailLayout, mTopDivider;

    public MyTransactionsStatementDetailsVH(Context context, View itemView) {
        super(context, itemView);

        mTransactionDate = (TextView) itemView.findViewById(R.id.txt_cm_tranx_date);
        mTransactionName = (TextView) itemView.findViewById(R.id.txt_cm_tranx_name);
        mTransactionAmount = (TextView) itemView.findViewById(R.id.txt_cm_tranx_amount);
        mConvertToEmiBtn = itemView.findViewById(R.id.convert_to_emi_button);
        mConvertedEmiId = itemView.findViewById(R.id.txt_emi_id);
        mConvertedEmiAmount = itemView.findViewById(R.id.txt_emi_amount);
        mConvertedEmiView = itemView.findViewById(R.id.statement_emi_view);
        mTxnDetailLayout = itemView.findViewById(R.id.txn_details_layout);
        mEmiConvertionPane = itemView.findViewById(R.id.convert_to_emi_view);
        mTxnDaysLeft = itemView.findViewById(R.id.txt_tnx_days_left);
        mTopDivider = itemView.findViewById(R.id.top_divider);
    }

    /**
     * Replaced on each bind, so the click carries the row's current data. In any other host
     * context the tap does nothing.
     */
    private void initConvertToEmiButton(final StatementDetailsModel data) {
        mConvertToEmiBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof MyTransactionsActivity) {
                    ((MyTransactionsActivity) getContext()).showEmiConversionFragmentV2(data);
                } else if (getContext() instanceof TransactionListActivity) {
                    ((TransactionListActivity) getContext()).showEmiConversionFragmentV2(data);
                }
            }
        });
    }

    /**
     * Eligibility shows the conversion pane first, and the converted state then overrides it.
     * Eligible and converted with an EMI record shows the EMI view with its amount and "#" plus
     * the EMI id. Converted without a record hides both panes. Eligible and unconverted leaves
     * only the conversion pane.
     */
    private void showConvertToEmiView(StatementDetailsModel data) {
        if (data.isEligibleForEmi()) {
            mEmiConvertionPane.setVisibility(View.VISIBLE);
            mConvertedEmiView.setVisibility(View.GONE);
        } else {
            mEmiConvertionPane.setVisibility(View.GONE);
        }
        if (data.isConvertedToEmi() && data.getEmiConvertedTransaction() != null) {
            mEmiConvertionPane.setVisibility(View.GONE);
            mConvertedEmiView.setVisibility(View.VISIBLE);
            EmiResponseModel emiExistInfo = data.getEmiConvertedTransaction();
            if (emiExistInfo != null) {
                mConvertedEmiAmount.setVisibility(View.VISIBLE);
                mConvertedEmiAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(emiExistInfo.getEmiAmount()));
                mConvertedEmiId.setText("#" + emiExistInfo.getEmiTxnId());
            }
        } else if (data.isConvertedToEmi() && data.getEmiConvertedTransaction() == null) {
            mEmiConvertionPane.setVisibility(View.GONE);
            mConvertedEmiView.setVisibility(View.GONE);
        } else if (!data.isConvertedToEmi()) {
            mConvertedEmiView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(final StatementDetailsModel data, String viewType, boolean isFirst) {
        // Set on every bind, so a recycled row starts from the same background.
        mConvertedEmiView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.mt_window_background_grey));
        String statementDateFormat = getContext().getString(R.string.statement_date_format, DateUtils.getDateFormatWithSuffix(data.getTransactionDate()));
        mTransactionDate.setText(DateUtils.getFormattedDate(data.getTransactionDate(), statementDateFormat));
        // Title rules: IMPS shows the reason, falling back to the type when the reason is empty;
        // CREDIT_CARD joins merchant and city with a comma; PAYMENT shows the type; any other type
        // leaves the title as it was.
        if ("IMPS".equalsIgnoreCase(data.getTransactionType())) {
            if (StringUtils.isEmpty(data.getTransactionReason())) {
                mTransactionName.setText(data.getTransactionType());
            } else {
                mTransactionName.setText(data.getTransactionReason());
            }
        } else if ("CREDIT_CARD".equalsIgnoreCase(data.getTransactionType())) {
            String formattedString = StringUtils.getConcatenatedString(", ", false, false, false, data.getMerchantName(), data.getCity());
            mTransactionName.setText(formattedString);
        } else if ("PAYMENT".equalsIgnoreCase(data.getTransactionType())) {
            mTransactionName.setText(data.getTransactionType());
        }

        // Credit entries get green text and a leading "+". Every other entry type, including a
        // null entryType, gets black text without a sign.
        if (StatementDetailsModel.TXN_TYPE_CREDIT.equalsIgnoreCase(data.getEntryType())) {
            mTransactionAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.mt_green));
            mTransactionAmount.setText("+" + StringUtils.getFormattedIndianCurrencyWithSymbol(data.getTransactionAmount()));
        } else {
            mTransactionAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            mTransactionAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(data.getTransactionAmount()));
        }

        // Only the viewType "show_header", ignoring case, shows the date; any other value hides
        // it.
        if ("show_header".equalsIgnoreCase(viewType)) {
            mTransactionDate.setVisibility(View.VISIBLE);
        } else {
            mTransactionDate.setVisibility(View.GONE);
        }

        // These two calls run before the visibility rules below, which depend on the pane states
        // they set.
        initConvertToEmiButton(data);
        showConvertToEmiView(data);
        // Among converted rows, the first shows the transaction details and hides the top divider.
        // Later ones hide the details and show the divider. Unconverted rows show the details and
        // hide the divider.
        if (isFirst && data.isConvertedToEmi()) {
            mTxnDetailLayout.setVisibility(View.VISIBLE);
            mTopDivider.setVisibility(View.GONE);
        } else if (!isFirst && data.isConvertedToEmi()) {
            mTxnDetailLayout.setVisibility(View.GONE);
            mTopDivider.setVisibility(View.VISIBLE);
        } else {
            mTxnDetailLayout.setVisibility(View.VISIBLE);
            mTopDivider.setVisibility(View.GONE);
        }

        // A converted row without an EMI record always gets the divider, overriding the isFirst
        // case above that hid it.
        if (data.isConvertedToEmi() && data.getEmiConvertedTransaction() == null) {
            mTopDivider.setVisibility(View.VISIBLE);
        }

        // Only eligible, unconverted rows reach this block, where showConvertToEmiView left the
        // pane visible. At 12 days the countdown shows in black, and at 5 it shows in red. At 0
        // the text is set but the pane is hidden. At 45 the pane is hidden and the countdown keeps
        // whatever text an earlier bind gave it.
        if (data.isEligibleForEmi() && !data.isConvertedToEmi()) {

            int daysRemaining = data.getDaysRemaining();

            if (daysRemaining <= 30) {
                mTxnDaysLeft.setText(getContext().getString(R.string.statement_convert_emi_days_remaining, daysRemaining));
            } else {
                mEmiConvertionPane.setVisibility(View.GONE);
            }

            if (daysRemaining <= 0) {
                mEmiConvertionPane.setVisibility(View.GONE);
            }

            if (daysRemaining <= 7) {
                mTxnDaysLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
            } else {
                mTxnDaysLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            }
        }
    }

}
