/*
 * Binds one IMPS transaction row. bindData sets the amount, the details and a combined date-time,
 * then runs status chip, bank-info pane, bank-info button and tag setup in that order. The status
 * chip and the tag pane both depend on the status string, and initTag runs last, so its choice of
 * tag pane visibility is the one that stands. Whether the whole row opens a details dialog depends
 * on the partner bank read from the application instance.
 */
package com.zalridex.belleria.app.presentation.model.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.activity.page.BankInfoPageActivity;
import com.zalridex.belleria.app.activity.v2.TransactionsActivity;
import com.zalridex.belleria.app.business.model.CMTransaction;
import com.zalridex.belleria.app.business.model.BelleRiaPartner;
import com.zalridex.belleria.app.common.util.DateUtils;
import com.zalridex.belleria.app.common.util.TextFormatUtils;
import com.zalridex.belleria.app.presentation.popup.ImpsDetailsDialog;

public class TransactionImpsVH extends TransactionBaseVH {

    private TextView mTxtDateTime;
    private TextView mTxtTxnAmount;
    private TextView mTxtTransactionStatus;
    private TextView mTxtTransactionDetails;
    private Button mBtnUpdateBankInfo;

    private RelativeLayout mPaneTag;
    private TextView mTxtTag;
    private ImageView mImgTag;


    private View mPaneBankInfoUpdate;


    public TransactionImpsVH(Context context, View itemView) {
        super(context, itemView);
        mTxtDateTime = (TextView) itemView.findViewById(R.id.txt_txn_date_time);
        mTxtTxnAmount = (TextView) itemView.findViewById(R.id.txt_cm_tranx_amount);
        mTxtTransactionStatus = (TextView) itemView.findViewById(R.id.txt_cm_tranx_status);
        mTxtTransactionDetails = (TextView) itemView.findViewById(R.id.txt_cm_tranx_details);
        mBtnUpdateBankInfo = (Button) itemView.findViewById(R.id.btn_cm_update_bank_info);
        mPaneBankInfoUpdate = itemView.findViewById(R.id.pane_cm_update_bank_info);


        mPaneTag = (RelativeLayout) itemView.findViewById(R.id.pane_transaction_tag_list_item);
        mImgTag = (ImageView) itemView.findViewById(R.id.img_transaction_list_tag);
        mTxtTag = (TextView) itemView.findViewById(R.id.txt_transaction_list_tag);
    }


    /**
     * Only SUCCESS rows get a tag: an existing reason is shown with an edit icon, otherwise an
     * "add" label. Both branches make the tag pane visible.
     */
    private void initTag(final CMTransaction data) {
        // Comparing from the literal means a null status simply hides the pane.
        if (!"SUCCESS".equals(data.getStatus())) {
            mPaneTag.setVisibility(View.GONE);
            return;
        }

        if (data.hasTransactionReason()) {
            mPaneTag.setVisibility(View.VISIBLE);
            mTxtTag.setText(data.getTransactionReason());
            mImgTag.setImageResource(R.drawable.ic_edit_black_24dp);
        } else {
            mPaneTag.setVisibility(View.VISIBLE);
            mTxtTag.setText(R.string.transaction_tag_list_add);
            mImgTag.setImageResource(R.drawable.ic_add_circle_black_24dp);
        }

        mPaneTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a TransactionsActivity host reacts, by opening its bottom sheet for this
                // row's transaction.
                if (getContext() instanceof TransactionsActivity) {
                    ((TransactionsActivity) getContext()).showBottomSheet(data);
                }
            }
        });
    }


    private void initUpdateBankInfoButton() {
        mBtnUpdateBankInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent is built from the holder's context but started from the clicked
                // view's context. The listener does not depend on the row and is reattached on
                // every bind.
                v.getContext().startActivity(BankInfoPageActivity.createIntent(getContext(), "imps_customer_decline"));
            }
        });
    }

    private void setBankInfoPaneData(CMTransaction data) {

        // The pane appears only for this exact action string; any other value, null included,
        // hides it.
        if ("ACTION_UPDATE_BANK_INFO".equals(data.getAction())) {
            mPaneBankInfoUpdate.setVisibility(View.VISIBLE);
        } else {
            mPaneBankInfoUpdate.setVisibility(View.GONE);
        }
    }

    private void setTxnStatusData(CMTransaction data) {
        // The chip follows the type stored in the data, not the transactionType argument of
        // bindData. Non-IMPS rows hide the chip and leave the tag pane to initTag.
        if ("IMPS".equals(data.getTransactionType())) {
            mTxtTransactionStatus.setVisibility(View.VISIBLE);
        } else {
            mTxtTransactionStatus.setVisibility(View.GONE);
            return;
        }

        String transactionStatus = data.getStatus();

        // Switching on a null String throws NullPointerException, so null becomes UNKNOWN, which
        // the default case styles as pending.
        if (transactionStatus == null) {
            transactionStatus = "UNKNOWN";
        }

        mTxtTransactionStatus.setText(transactionStatus);
        // Matching is exact and case-sensitive. ABORTED and FAILED get the failed chip, SUCCESS
        // gets the success chip, and any other text, such as UNKNOWN or a lower-case success, gets
        // the pending chip. initTag later overrides the tag pane visibility set here and reaches
        // the same result for these statuses.
        switch (transactionStatus) {
            case "ABORTED":
            case "FAILED":
                mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_failed);
                mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                mPaneTag.setVisibility(View.GONE);
                break;
            case "SUCCESS":
                mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_success);
                mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.success));
                mPaneTag.setVisibility(View.VISIBLE);
                break;
            default:
                mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_pending);
                mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pending));
                mPaneTag.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public void bindData(CMTransaction data, @CMTransaction.TransactionType String transactionType) {

        String amount = TextFormatUtils.formatAmountWithDecimals(data.getTransactionAmount());
        String dateTime = DateUtils.formatDate(data.getTransactionDate(), "dd MMM yyyy") + ", " +
                DateUtils.formatDate(data.getTransactionDate(), "h:mm a").toUpperCase();
        // The details resource is formatted with the EMI tenure and the interest rate as its two
        // arguments.
        String details = getContext().getString(R.string.cm_txn_imps_desc, data.getEmiTenure(), data.getEmiInterestRate());

        mTxtTxnAmount.setText(amount);
        mTxtTransactionDetails.setText(details);
        mTxtDateTime.setText(dateTime);
        setTxnStatusData(data);
        setBankInfoPaneData(data);
        initUpdateBankInfoButton();
        initTag(data);

        final BelleRiaPartner partnerBank = MTApplication.getInstance().getPartnerBank();
        // The constant is the receiver of equals, so a null partner bank falls to the else branch.
        // Only these three partners make the whole row clickable.
        if (BelleRiaPartner.IDFC.equals(partnerBank) || BelleRiaPartner.ABFL.equals(partnerBank) || BelleRiaPartner.DMI.equals(partnerBank)) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    // Each click builds a new dialog holding this row's transaction.
                    ImpsDetailsDialog impsDetailsDialog = new ImpsDetailsDialog(getContext());
                    impsDetailsDialog.setTransaction(data);
                    impsDetailsDialog.show();
                }
            });
        } else {
            // Clearing the listener keeps the row unclickable even if a listener was set on an
            // earlier bind.
            getItemView().setOnClickListener(null);
        }

    }

}
