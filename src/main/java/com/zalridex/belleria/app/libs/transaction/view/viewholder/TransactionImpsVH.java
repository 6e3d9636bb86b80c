/*
 * Binds one IMPS transfer row: the amount, the combined date and time, a description built from
 * the tenure and interest rate, and a status chip. Optional pieces are a bank-info update prompt,
 * a tag pane for labelling successful transfers, and an insurance provider logo. bindData fills
 * the text fields, then runs the helpers in a fixed order. setTxnStatusData sets the tag pane's
 * visibility before initTag refines or overrides it. Every bind also resets the row's own click
 * listener, depending on the partner bank read from the application instance.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.beneficiary.BankInfoPageActivity;
import com.zalridex.belleria.app.features.loaninsurance.LoanInsurance;
import com.zalridex.belleria.app.features.loaninsurance.view.InsuranceDetailsBottomSheet;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.libs.transaction.TransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.view.ImpsDetailsPopup;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class TransactionImpsVH extends TransactionBaseVH<CreditLineCMTransaction> {

    private TextView mTxtTxnAmount;
    private TextView mTxtDateTime;
    private TextView mTxtTransactionStatus;
    private TextView mTxtTransactionDetails;
    private Button mBtnUpdateBankInfo;
    private View mPaneBankInfoUpdate;
    private RelativeLayout mPaneTag;
    private ImageView mImgTag;
    private TextView mTxtTag;
    private ImageView mImgInsuranceProvider;

    public TransactionImpsVH(Context context, View itemView) {
        super(context, itemView);
        mTxtDateTime = itemView.findViewById(R.id.txt_txn_date_time);
        mTxtTxnAmount = itemView.findViewById(R.id.txt_cm_tranx_amount);
        mTxtTransactionStatus = itemView.findViewById(R.id.txt_cm_tranx_status);
        mTxtTransactionDetails = itemView.findViewById(R.id.txt_cm_tranx_details);
        mBtnUpdateBankInfo = itemView.findViewById(R.id.btn_cm_update_bank_info);
        mPaneBankInfoUpdate = itemView.findViewById(R.id.pane_cm_update_bank_info);
        mPaneTag = itemView.findViewById(R.id.pane_transaction_tag_list_item);
        mImgTag = itemView.findViewById(R.id.img_transaction_list_tag);
        mTxtTag = itemView.findViewById(R.id.txt_transaction_list_tag);
        mImgInsuranceProvider = itemView.findViewById(R.id.img_insurance_provider);
    }

    /**
     * The tag pane is offered only for successful transfers. It shows the saved reason with an
     * edit icon, or an "add" prompt with an add icon when none is saved.
     */
    private void initTag(final CMTransaction data) {
        String status = data.getStatus();
        if (!"SUCCESS".equals(status)) {
            mPaneTag.setVisibility(View.GONE);
            return;
        }
        //tag text and icon change
        if (data.hasTransactionReason()) {
            mPaneTag.setVisibility(View.VISIBLE);
            mTxtTag.setText(data.getTransactionReason());
            mImgTag.setImageResource(R.drawable.ic_edit_black_24dp);
        } else {
            // This branch leaves the pane's visibility as setTxnStatusData set it, which is
            // VISIBLE for a successful IMPS transfer.
            mTxtTag.setText(R.string.transaction_tag_list_add);
            mImgTag.setImageResource(R.drawable.ic_add_circle_black_24dp);
        }

        // The data is captured per bind, so the bottom sheet always opens for the transaction the
        // row currently shows. The click does nothing unless the holder's context is the
        // transactions screen.
        mPaneTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // The intent is built from the holder's context with the fixed source value
                // "imps_customer_decline" and started from the clicked view's context.
                v.getContext().startActivity(BankInfoPageActivity.createIntent(getContext(), "imps_customer_decline"));
            }
        });
    }

    /**
     * The update prompt needs both the server action "ACTION_UPDATE_BANK_INFO" and the RBL
     * partner. Either one alone hides it.
     */
    private void setBankInfoPaneData(CMTransaction data) {
        if ("ACTION_UPDATE_BANK_INFO".equals(data.getAction())
                && BelleRiaPartner.RBL.equals(MTApplication.getInstance().getPartnerBank())) {
            mPaneBankInfoUpdate.setVisibility(View.VISIBLE);
        } else {
            mPaneBankInfoUpdate.setVisibility(View.GONE);
        }
    }

    /**
     * The logo is shown only when both the insurance details and their provider details are
     * present. The provider name picks the drawable, and a tap opens the insurance bottom sheet
     * with the holder's context cast to a FragmentActivity.
     */
    private void setLoanInsuranceData(CMTransaction data) {
        if (data.getInsuranceDetails() == null || data.getInsuranceDetails().getProviderDetails() == null) {
            mImgInsuranceProvider.setVisibility(View.GONE);
        } else {
            mImgInsuranceProvider.setVisibility(View.VISIBLE);
            mImgInsuranceProvider.setImageResource(LoanInsurance.getLogoResource(data.getInsuranceDetails().getProviderDetails().getProviderName()));
            mImgInsuranceProvider.setOnClickListener(view -> InsuranceDetailsBottomSheet.Companion.
                    getInstance().showDialog((FragmentActivity) getContext(), data.getInsuranceDetails()));
        }
    }


    /**
     * The status chip is shown only for transactions of type "IMPS"; every other type hides it.
     */
    private void setTxnStatusData(CMTransaction data) {
        if ("IMPS".equals(data.getTransactionType())) {
            mTxtTransactionStatus.setVisibility(View.VISIBLE);
            String status = data.getStatus();
            // A switch on a null String throws a NullPointerException, so a missing status becomes
            // "UNKNOWN". That value is displayed and takes the pending style.
            if (status == null) {
                status = "UNKNOWN";
            }
            mTxtTransactionStatus.setText(status);
            // "SUCCESS" gets the success chip and shows the tag pane. "FAILED" and "ABORTED" share
            // the failed chip. Any other value, including "UNKNOWN", gets the pending chip, and
            // every non-success case hides the tag pane.
            switch (status) {
                case "SUCCESS":
                    mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_success);
                    mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.success));
                    mPaneTag.setVisibility(View.VISIBLE);
                    break;
                case "FAILED":
                case "ABORTED":
                    mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_failed);
                    mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                    mPaneTag.setVisibility(View.GONE);
                    break;
                default:
                    mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_pending);
                    mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pending));
                    mPaneTag.setVisibility(View.GONE);
                    break;
            }
        } else {
            mTxtTransactionStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(final CreditLineCMTransaction data, String partnerBank, boolean eligibilityForPaymentReminders) {
        String txnAmount = StringUtils.getFormattedIndianCurrency(data.getTransactionAmount());
        String txnDate = DateUtils.getFormattedLocalDate(data.getTransactionDate(), "dd MMM yyyy");
        String txnTime = DateUtils.getFormattedLocalDate(data.getTransactionDate(), "h:mm a").toUpperCase();
        // Produces the date, a comma, and the upper-cased "h:mm a" time, so the AM/PM marker
        // always appears in capitals.
        txnDate = String.format("%s, %s", txnDate, txnTime);
        // The description resource is a format string that takes the EMI tenure and the interest
        // rate as its two arguments.
        String amtString = getContext().getString(R.string.cm_txn_imps_desc, data.getEmiTenure(), data.getEmiInterestRate());
        mTxtTxnAmount.setText(txnAmount);
        mTxtTransactionDetails.setText(amtString);
        mTxtDateTime.setText(txnDate);
        // The order matters: the status step sets the tag pane's visibility first, and initTag
        // then hides it for non-success statuses or keeps the earlier value.
        setTxnStatusData(data);
        setBankInfoPaneData(data);
        initUpdateBankInfoButton();
        initTag(data);
        setLoanInsuranceData(data);
        // The partner is read from the application instance. For the eleven partners listed,
        // tapping the whole row opens a popup with this transaction's IMPS details.
        BelleRiaPartner partner = MTApplication.getInstance().getPartnerBank();
        if (BelleRiaPartner.IDFC.equals(partner) || BelleRiaPartner.ABFL.equals(partner) || BelleRiaPartner.DMI.equals(partner) ||
                BelleRiaPartner.CREDITSAISON.equals(partner) || BelleRiaPartner.LENDBOX.equals(partner) || BelleRiaPartner.HDBFS.equals(partner)
                || BelleRiaPartner.CHOLAMANDALAM.equals(partner) || BelleRiaPartner.MUSKMELON.equals(partner) || BelleRiaPartner.INCRED.equals(partner)
                || BelleRiaPartner.TAPSTART.equals(partner) || BelleRiaPartner.FULLERTON.equals(partner)) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImpsDetailsPopup impsDetailsPopup = new ImpsDetailsPopup(getContext());
                    impsDetailsPopup.setTransaction(data);
                    impsDetailsPopup.showPopup();
                }
            });
        } else {
            // Clearing the listener keeps a recycled row from opening a popup for an earlier item
            // when the current partner is not in the list.
            getItemView().setOnClickListener(null);
        }
    }
}
