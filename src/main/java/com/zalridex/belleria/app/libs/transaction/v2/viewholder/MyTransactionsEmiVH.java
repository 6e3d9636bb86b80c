/*
 * Binds an EMI record to a list row: transaction date, EMI amount and, for consumer finance lines,
 * a channel partner and an editable reason tag. The holder keeps the last bound EmiResponseModel
 * in emiModel, and the shared tag listener writes into that model. Tapping the tag pane asks the
 * hosting activity, MyTransactionsActivity or FundTransferResultActivity, to open its bottom sheet
 * with that model and listener. When onTagSet fires, the reason is copied onto the model and
 * refreshTxnTag redraws the pane from it.
 */
package com.zalridex.belleria.app.libs.transaction.v2.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.app.model.TransactionTag;
import com.zalridex.belleria.app.libs.base.manager.CreditLineManager;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity;
import com.zalridex.belleria.app.libs.transaction.v2.MyTransactionsActivity;
import com.zalridex.belleria.app.libs.transaction.v2.model.EmiResponseModel;
import com.zalridex.belleria.app.libs.transaction.view.TransactionTagFragment;
import com.zalridex.belleria.app.libs.transaction.view.viewholder.TransactionBaseVH;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

public class MyTransactionsEmiVH extends TransactionBaseVH<EmiResponseModel> {

    private final TextView mEmiID;
    private final TextView mEmiAmount;
    private final TextView mChannelPartner;
    private final TextView mTransactionTagName;
    private final ImageView mTransactionTagImage;
    private final RelativeLayout mPaneTransactionTag;
    private final ImageView mImgInsuranceProvider;
    /**
     * Set at the start of each bindData, so the listener below acts on the row's current item even
     * after the view is recycled.
     */
    private EmiResponseModel emiModel;
    private TransactionTagFragment.TransactionTagListener listener = new TransactionTagFragment.TransactionTagListener() {
        @Override
        public void onTagEdit(TransactionTag tag) {

        }

        @Override
        public void onTagSet(String transactionId, TransactionTag tag) {
            if (MyTransactionsEmiVH.this.emiModel != null) {
                MyTransactionsEmiVH.this.emiModel.setTxnReason(tag.getTransactionReason());
                refreshTxnTag(MyTransactionsEmiVH.this.emiModel);
            }
        }
    };

    public MyTransactionsEmiVH(Context context, View view) {
        super(context, view);
        mEmiID = (TextView) view.findViewById(R.id.txt_emi_id);
        mEmiAmount = (TextView) view.findViewById(R.id.txt_emi_amount);
        mChannelPartner = (TextView) view.findViewById(R.id.txt_channel_partner);
        mPaneTransactionTag = (RelativeLayout) view.findViewById(R.id.pane_transaction_tag_list_item);
        this.mTransactionTagImage = (ImageView) view.findViewById(R.id.img_transaction_list_tag);
        this.mTransactionTagName = (TextView) view.findViewById(R.id.txt_transaction_list_tag);
        mImgInsuranceProvider = view.findViewById(R.id.img_insurance_provider);
    }

    /**
     * Shows the reason with an edit icon when one is present, otherwise the add-tag text with an
     * add icon. It then makes the pane visible and replaces its click listener. The listener
     * captures this emiModel argument; if the context is neither host activity, a tap does
     * nothing.
     */
    private void refreshTxnTag(final EmiResponseModel emiModel) {
        if (emiModel.hasTxnReason()) {
            this.mTransactionTagName.setText(emiModel.getTxnReason());
            this.mTransactionTagImage.setImageResource(R.drawable.ic_edit_black_24dp);
        } else {
            this.mTransactionTagName.setText(R.string.transaction_tag_list_add);
            this.mTransactionTagImage.setImageResource(R.drawable.ic_add_circle_black_24dp);
        }
        this.mPaneTransactionTag.setVisibility(View.VISIBLE);
        this.mPaneTransactionTag.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (getContext() instanceof MyTransactionsActivity) {
                    ((MyTransactionsActivity) MyTransactionsEmiVH.this.getContext()).showBottomSheet(emiModel, MyTransactionsEmiVH.this.listener);
                } else if (getContext() instanceof FundTransferResultActivity) {
                    ((FundTransferResultActivity) MyTransactionsEmiVH.this.getContext()).showBottomSheet(emiModel, MyTransactionsEmiVH.this.listener);
                }
            }
        });
    }

    @Override
    public void bindData(EmiResponseModel data, String viewType, boolean isFirst) {
        emiModel = data;
        String channelPartner = data
                .getChannelPartner();
        // The view with id txt_emi_id receives the transaction date, formatted with the pattern
        // dd-MM-yyyy through DateUtils.getFormattedDate.
        mEmiID.setText(DateUtils.getFormattedDate(data.getTxnDate(), "dd-MM-yyyy"));
        mEmiAmount.setVisibility(View.VISIBLE);
        mEmiAmount
                .setText(StringUtils.getFormattedIndianCurrencyWithSymbol(data.getEmiAmount()));

        // The tag pane and channel partner are touched only for consumer finance lines with
        // viewType "1". Otherwise bindData leaves them as the layout or an earlier bind set them.
        if (CreditLineManager.getInstance().isConsumerFinanceLine()) {
            if (String.valueOf(1).equals(viewType)) {
                refreshTxnTag(data);
                if (!TextUtils.isEmpty(channelPartner)) {
                    mChannelPartner.setText(channelPartner);
                    mChannelPartner.setVisibility(View.VISIBLE);
                } else {
                    mChannelPartner.setVisibility(View.GONE);
                }
            }
        }
    }
}
