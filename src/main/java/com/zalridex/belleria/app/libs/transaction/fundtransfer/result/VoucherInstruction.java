/*
 * Builds the how-to-use-voucher section of the result screen for a partner purchase.
 * setCreditLineImpsTransaction drives the whole flow: it loads the partner icon from the partner
 * bank configuration, then sets partner-specific instruction and step texts, then switches on the
 * transaction status. Pending approval shows the instruction and hides the voucher titles and
 * list. Success hides the instruction, sets the column titles, removes the stored notify entry for
 * the reference number, and fills the list with one row per voucher. Row type and titles depend on
 * the channel partner code: four codes share the code-and-pin row and one code uses its own row
 * view.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.base.config.ConfigurationManager;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource;
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductChannel;
import com.zalridex.belleria.app.libs.base.model.creditline.CreditLineImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

import java.util.ArrayList;

public class VoucherInstruction extends LinearLayout {
    /**
     * Set by setCreditLineImpsTransaction; the switch helpers read it, so they can run only after
     * it is assigned.
     */
    private CreditLineImpsTransaction mCreditLineImpsTransaction;
    private TextView tvVoucherLeftTitle;
    private TextView tvVoucherRightTitle;
    private LinearLayout mVoucherTransactionList;
    private ImageView imgOnlinePartner;
    private TextView tvInstruction;
    private TextView tvSteps;
    private FrameLayout flVoucherTitle;

    public VoucherInstruction(Context context) {
        super(context);
        init();
    }

    public VoucherInstruction(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void addVoucherItem(ArrayList<Voucher> vouchers) {
        // One row is appended per voucher, and the row at the last index hides its divider so the
        // list does not end with a separator; for example, with 3 vouchers only the row at index 2
        // hides it.
        switch (mCreditLineImpsTransaction.getChannelPartner()) {
            case "FLIPKART":
            case "PEPPERFRY":
            case "MYNTRA":
            case "MAKE_MY_TRIP":
                for (int i = 0; i < vouchers.size(); i++) {
                    PartnerVoucherCodePinItemView flipKartVoucherItemView = new PartnerVoucherCodePinItemView(getContext(), vouchers.get(i));
                    mVoucherTransactionList.addView(flipKartVoucherItemView);
                    if (i == vouchers.size() - 1) {
                        flipKartVoucherItemView.hideLastDivider();
                    }
                }
                break;
            // This code uses its own row view class but follows the same divider rule.
            case "AMAZON":
                for (int i = 0; i < vouchers.size(); i++) {
                    final AmazonVoucherItemView amazonVoucherItemView = new AmazonVoucherItemView(getContext(), vouchers.get(i));
                    mVoucherTransactionList.addView(amazonVoucherItemView);
                    if (i == vouchers.size() - 1) {
                        amazonVoucherItemView.hideLastDivider();
                    }
                }
                break;
        }
    }

    private void setInstruction(CreditLineImpsTransaction creditLineImpsTransaction) {
        switch (creditLineImpsTransaction.getChannelPartner()) {
            case "FLIPKART":
                tvInstruction.setText(getResources().getString(R.string.cf_online_imps_result_voucher_instruction_flipkart));
                tvSteps.setText(getResources().getString(R.string.cf_online_imps_result_voucher_steps_flipkart));
                break;
            case "PEPPERFRY":
                tvInstruction.setText(getResources().getString(R.string.cf_online_imps_result_voucher_instruction_pepperfry));
                tvSteps.setText(getResources().getString(R.string.cf_online_imps_result_voucher_steps_pepperfry));
                break;
            case "MYNTRA":
                tvInstruction.setText(getResources().getString(R.string.cf_online_imps_result_voucher_instruction_myntra));
                tvSteps.setText(getResources().getString(R.string.cf_online_imps_result_voucher_steps_myntra));
                break;
            case "MAKE_MY_TRIP":
                tvInstruction.setText(getResources().getString(R.string.cf_online_imps_result_voucher_instruction_mmt));
                tvSteps.setText(getResources().getString(R.string.cf_online_imps_result_voucher_steps_mmt));
                break;
            case "AMAZON":
                tvInstruction.setText(getResources().getString(R.string.cf_online_imps_result_voucher_instruction_amazon));
                tvSteps.setText(getResources().getString(R.string.cf_online_imps_result_voucher_steps_amazon));
                break;
        }
    }

    private void setVoucherTitles() {
        // The four codes that share the code-and-pin row also share the gift card headings; the
        // remaining code gets voucher headings.
        switch (mCreditLineImpsTransaction.getChannelPartner()) {
            case "FLIPKART":
            case "PEPPERFRY":
            case "MYNTRA":
            case "MAKE_MY_TRIP":
                tvVoucherLeftTitle.setText("Gift Card");
                tvVoucherRightTitle.setText("Gift Card Amount");
                break;
            case "AMAZON":
                tvVoucherLeftTitle.setText("Voucher Code");
                tvVoucherRightTitle.setText("Voucher Amount");
                break;
        }

    }

    public void init() {
        // Only looks up views; nothing from data appears until setCreditLineImpsTransaction is
        // called.
        View view = inflate(getContext(), R.layout.layout_fund_transfer_result_how_to_use_voucher, this);
        imgOnlinePartner = view.findViewById(R.id.img_cf_online_partner);
        flVoucherTitle = view.findViewById(R.id.fl_voucher_title);
        tvVoucherLeftTitle = view.findViewById(R.id.tv_voucher_left_title);
        tvVoucherRightTitle = view.findViewById(R.id.tv_voucher_right_title);
        mVoucherTransactionList = view.findViewById(R.id.ll_voucher_transaction_list);
        tvInstruction = view.findViewById(R.id.tv_voucher_use_instruction);
        tvSteps = view.findViewById(R.id.tv_voucher_user_steps);
    }

    public void setCreditLineImpsTransaction(CreditLineImpsTransaction creditLineImpsTransaction) {
        mCreditLineImpsTransaction = creditLineImpsTransaction;
        // Looks up the product offering for the transaction's line type and scans its channel
        // partners for a matching code; the icon loads with a grey logo drawable passed as the
        // default, and if parsing yields null the image stays unchanged.
        for (ProductChannel channel : ConfigurationManager.getInstance().getPartnerBankConfiguration()
                .getProductOfferingForCode(mCreditLineImpsTransaction.getLineType()).getChannelPartners()) {
            if (channel.getCode().equals(mCreditLineImpsTransaction.getChannelPartner())) {
                ImageResource resource = (ImageResource) Resource.parse(getContext(), channel.getIcon());
                if (resource != null) {
                    resource.load(imgOnlinePartner, R.drawable.ic_mt_logo_grey, null);
                }
            }
        }

        // The instruction and step texts are set for every status, but the instruction view is
        // only made visible when approval is pending.
        setInstruction(mCreditLineImpsTransaction);
        // Any status other than these two leaves all visibilities as they were.
        switch (creditLineImpsTransaction.getStatus()) {
            case "PENDING_APPROVAL":
                tvInstruction.setVisibility(VISIBLE);
                flVoucherTitle.setVisibility(GONE);
                mVoucherTransactionList.setVisibility(GONE);
                break;
            case "SUCCESS":
                tvInstruction.setVisibility(GONE);
                flVoucherTitle.setVisibility(VISIBLE);
                setVoucherTitles();
                ImpsTransaction transferTransaction = mCreditLineImpsTransaction;
                // Removes the stored transaction notify entry for this reference number, only when
                // the number is non-empty.
                if (transferTransaction != null && !TextUtils.isEmpty(transferTransaction.getBelleRiaReferenceNumber())) {
                    MTPreferencesManager.getInstance(getContext()).removeTransactionNotify(mCreditLineImpsTransaction.getBelleRiaReferenceNumber());
                }
                ArrayList<Voucher> vouchers = mCreditLineImpsTransaction.getVouchers();
                // A null or empty voucher list hides the list area, leaving only the titles
                // showing.
                if (vouchers == null || vouchers.isEmpty()) {
                    mVoucherTransactionList.setVisibility(GONE);
                } else {
                    addVoucherItem(vouchers);
                    mVoucherTransactionList.setVisibility(VISIBLE);
                }
                break;
        }
    }
}
