/*
 * Renders one credit-line voucher transaction as a list row. bindData fills in the amount, the
 * date-time and the EMI text, then hands the status chip to setTxnStatusData and the voucher rows
 * to addVoucherItems. addVoucherItems loads the partner logo from the partner-bank configuration
 * and picks the column titles by the transaction's channel partner code. It then inflates one row
 * per voucher into a container that is rebuilt on every bind. Tapping a row's code text copies the
 * code held in that view's tag to the clipboard.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.transaction.model.CMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.CreditLineCMTransaction;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class TransactionVoucherVH extends TransactionBaseVH<CreditLineCMTransaction> {

    private TextView mTxtEmiDetails;
    private TextView mTxtTxnAmount;
    private TextView mTxtDateTime;
    private TextView mTxtTransactionStatus;

    private LinearLayout mVoucherContainer;

    private ImageView mImgPartner;

    /**
     * Column headers above the voucher rows and the note below them; their text depends only on
     * the channel partner code, never on an individual voucher.
     */
    private TextView tvVoucherLeftTitle;
    private TextView tvVoucherRightTitle;
    private TextView tvVoucherInstruction;

    /**
     * Every view is looked up once here, so each bind only sets content on views that are already
     * resolved.
     */
    public TransactionVoucherVH(Context context, View itemView) {
        super(context, itemView);
        mTxtDateTime = itemView.findViewById(R.id.txt_txn_date_time);
        mTxtTxnAmount = itemView.findViewById(R.id.tv_transaction_amount);
        mTxtTransactionStatus = itemView.findViewById(R.id.tv_tranx_status);
        mTxtEmiDetails = itemView.findViewById(R.id.txt_emi_details);
        mVoucherContainer = itemView.findViewById(R.id.ll_voucher_container);
        mImgPartner = itemView.findViewById(R.id.img_channel_partner_logo);

        this.tvVoucherLeftTitle = itemView.findViewById(R.id.tv_voucher_left_title);
        this.tvVoucherRightTitle = itemView.findViewById(R.id.tv_voucher_right_title);
        this.tvVoucherInstruction = itemView.findViewById(R.id.tv_voucher_instruction);

    }

    /**
     * The partner logo is loaded before the voucher checks, so it is set even when the transaction
     * has no vouchers. The voucher container is always cleared; titles and instruction are only
     * touched when at least one voucher exists.
     */
    private void addVoucherItems(CreditLineCMTransaction creditLineCMTransaction) {

        // Walks the channel partners of the product offering that matches the transaction's line
        // type. It loads the icon of each partner whose code equals the transaction's channel
        // partner, passing the grey logo drawable to load. The loop does not stop at the first
        // match.
        for (ProductChannel channelPartner : ConfigurationManager.getInstance().getPartnerBankConfiguration().getProductOfferingForCode(creditLineCMTransaction.getLineType()).getChannelPartners()) {
            if (channelPartner.getCode().equals(creditLineCMTransaction.getChannelPartner())) {
                // Resource.parse is cast to ImageResource; when the result is null the load is
                // skipped and the image view keeps whatever it showed before.
                ImageResource imageResource = (ImageResource) Resource.parse(getContext(), channelPartner.getIcon());
                if (imageResource != null) {
                    imageResource.load(mImgPartner, R.drawable.ic_mt_logo_grey, null);
                }
            }
        }

        // The container is cleared first, so a recycled holder neither keeps nor stacks the
        // previous item's rows. A null or empty voucher list leaves the titles and instruction
        // untouched.
        mVoucherContainer.removeAllViews();
        if (creditLineCMTransaction.getVouchers() == null) return;
        if (creditLineCMTransaction.getVouchers().isEmpty()) return;
        // Titles depend only on the partner code, so they are set once before the row loop. A code
        // that is not one of the five listed sets no titles and leaves the instruction visibility
        // unchanged.
        switch (creditLineCMTransaction.getChannelPartner()) {
            case "AMAZON":
                tvVoucherLeftTitle.setText("Voucher Code");
                tvVoucherRightTitle.setText("Voucher Amount");
                tvVoucherInstruction.setVisibility(View.GONE);
                break;
            case "FLIPKART":
            case "MYNTRA":
            case "PEPPERFRY":
            case "MAKE_MY_TRIP":
                tvVoucherLeftTitle.setText("Gift Card");
                tvVoucherRightTitle.setText("Gift Card Amount");
                // Only the gift-card partners show the redemption instruction. The AMAZON branch
                // hides it.
                tvVoucherInstruction.setVisibility(View.VISIBLE);
                tvVoucherInstruction.setText(getContext().getString(R.string.cf_flipkart_redeem_instruction));
                break;
        }


        // Each row is inflated with attachToRoot false and added explicitly at the end of its
        // iteration, so the rows appear in voucher-list order.
        for (Voucher voucher : creditLineCMTransaction.getVouchers()) {
            View voucherView = LayoutInflater.from(getContext()).inflate(R.layout.item_voucher_code, mVoucherContainer, false);
            TextView tvVoucherCode = voucherView.findViewById(R.id.txt_voucher_code);
            TextView tvVoucherAmount = voucherView.findViewById(R.id.txt_voucher_amount);

            // The gift-card partners show number and pin on two lines; for example, number 123 and
            // code ABC give "No:123" then "Pin:ABC". The single-code partner shows only the code.
            // Any other code leaves the row's code text as inflated.
            switch (creditLineCMTransaction.getChannelPartner()) {
                case "AMAZON":
                    tvVoucherCode.setText(voucher.getVoucherCode());
                    break;
                case "FLIPKART":
                case "MYNTRA":
                case "PEPPERFRY":
                case "MAKE_MY_TRIP":
                    tvVoucherCode.setText("No:" + voucher.getVoucherNo() + "\nPin:" + voucher.getVoucherCode());
                    break;
            }
            // The amount is formatted with the same Indian-currency helper that bindData uses for
            // the transaction amount.
            tvVoucherAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(voucher.getAmount()));
            // The tag holds the bare voucher code, not the displayed text, so for gift cards a tap
            // copies only the pin value, without the "No:" line.
            tvVoucherCode.setTag(voucher.getVoucherCode());
            tvVoucherCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clipboard service is fetched on each click; if it is null, both the copy
                    // and the toast are skipped.
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        String voucherCode = tvVoucherCode.getTag().toString();
                        ClipData clip = ClipData.newPlainText("text", voucherCode);
                        clipboard.setPrimaryClip(clip);
                        ViewUtils.showInfoToast(getContext(), "Copied:" + voucherCode);
                    }
                }
            });

            mVoucherContainer.addView(voucherView);


        }
    }

    /**
     * Only VOUCHER transactions show the chip; any other type hides it, which also resets a
     * recycled holder. A null status is displayed as UNKNOWN and gets the pending style, as does
     * any value other than SUCCESS, FAILED or ABORTED.
     */
    private void setTxnStatusData(CMTransaction transactionResult) {


        if ("VOUCHER".equals(transactionResult.getTransactionType())) {
            mTxtTransactionStatus.setVisibility(View.VISIBLE);

            String status = transactionResult.getStatus() != null ? transactionResult.getStatus() : "UNKNOWN";
            mTxtTransactionStatus.setText(status);
            switch (status) {
                case "SUCCESS":
                    mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_success);
                    mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.success));
                    break;
                case "FAILED":
                case "ABORTED":
                    mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_failed);
                    mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
                    break;
                default:
                    mTxtTransactionStatus.setBackgroundResource(R.drawable.bg_chip_pending);
                    mTxtTransactionStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.pending));
                    break;
            }
        } else {
            mTxtTransactionStatus.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindData(CreditLineCMTransaction data, String moduleId, boolean viewEnabled) {
        // Date and time come from the same timestamp through two patterns and are joined with ",
        // ", giving the shape "dd MMM yyyy, h:mm a". The time part is upper-cased so the am/pm
        // marker reads in capitals.
        String strTxnAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(data.getTransactionAmount());
        String strTxnDate = DateUtils.getFormattedLocalDate(data.getTransactionDate(), "dd MMM yyyy");
        String strTxnTime = DateUtils.getFormattedLocalDate(data.getTransactionDate(), "h:mm a").toUpperCase();
        String strDateTime = strTxnDate + ", " + strTxnTime;
        // The EMI line fills the cm_txn_imps_desc_amount format string with the tenure and the
        // formatted EMI amount, in that order.
        String emiDetails = getContext().getString(R.string.cm_txn_imps_desc_amount, data.getEmiTenure(), StringUtils.getFormattedIndianCurrencyWithSymbol(data.getEmiAmount()));
        mTxtTxnAmount.setText(strTxnAmount);
        mTxtDateTime.setText(strDateTime);
        mTxtEmiDetails.setText(emiDetails);
        setTxnStatusData(data);

        // The voucher rows are built last; they use only the voucher container, the partner logo
        // and the title views, none of which the lines above touch.
        addVoucherItems(data);
    }
}
