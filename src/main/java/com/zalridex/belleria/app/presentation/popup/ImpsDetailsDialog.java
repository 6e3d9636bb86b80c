/*
 * Shows a centred popup with a transaction's amount, the amount credited, and one row for each
 * charge deducted. onContentViewSet binds the views and makes the OK button dismiss the popup.
 * setTransaction stores the transaction and fills those views, so it relies on the views already
 * being bound.
 */
package com.zalridex.belleria.app.presentation.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zalridex.common.framework.ui.view.BasePopup;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.common.util.TextFormatUtils;

public class ImpsDetailsDialog extends BasePopup {

    private ViewGroup chargesPane;
    private TextView loanAmountText;
    private TextView creditedAmountText;
    private Button okButton;

    private CMTransaction transaction;

    public ImpsDetailsDialog(Context context) {
        super(context, R.layout.popup_imps_details);
        setGravity(Gravity.CENTER);
    }

    /**
     * Inflating with chargesPane as root attaches the row and returns chargesPane itself, so the
     * new row is its last child. Each amount is shown as a minus sign and a space, followed by the
     * formatted rupee value.
     */
    private void addChargeRow(CMTransaction.TransactionCharge charge) {
        View parent = View.inflate(getContext(), R.layout.item_transaction_charge, chargesPane);
        View chargeChild = ((ViewGroup)parent).getChildAt(((ViewGroup)parent).getChildCount() - 1);
        TextView narration = (TextView) chargeChild.findViewById(R.id.txt_narration);
        TextView amount = (TextView) chargeChild.findViewById(R.id.txt_amount);
        String deductionAmount = "- " + TextFormatUtils.formatRupees(charge.getAmount());
        narration.setText(charge.getNarration());
        amount.setText(deductionAmount);
    }

    private void populateViews() {
        String transactionAmount = TextFormatUtils.formatRupees(transaction.getTransactionAmount());
        String transferAmount = TextFormatUtils.formatRupees(transaction.getTransferAmount());

        loanAmountText.setText(transactionAmount);
        creditedAmountText.setText(transferAmount);

        // Rows are cleared and rebuilt only when there is at least one charge; a null or empty
        // list leaves whatever rows the pane already holds.
        if (transaction.getCharges() != null && transaction.getCharges().size() > 0) {
            chargesPane.removeAllViews();
            for (CMTransaction.TransactionCharge charge : transaction.getCharges()) {
                addChargeRow(charge);
            }
        }
    }

    /**
     * Call this after the content view is set, because populateViews writes to the bound text
     * views and pane.
     */
    public void setTransaction(CMTransaction transaction) {
        this.transaction = transaction;
        populateViews();
    }

    @Override
    public void onContentViewSet(View contentView) {
        chargesPane = (ViewGroup) contentView.findViewById(R.id.pane_charges);
        loanAmountText = (TextView) contentView.findViewById(R.id.txt_loan_amount);
        creditedAmountText = (TextView) contentView.findViewById(R.id.txt_credited_amount);
        okButton = (Button) contentView.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
