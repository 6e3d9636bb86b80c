/*
 * Binds one voucher as its own list row through data binding. It shows the formatted amount, a
 * number line and, for gift-card partners, a pin line, each with its own copy button.
 * setChannelPartner must be called before bindData, because bindData reads the partner code to
 * choose what the number line shows and whether the pin pane appears. Each copy button reads its
 * value back from its own tag when tapped.
 */
package com.zalridex.belleria.app.libs.transaction.view.viewholder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.databinding.ItemTransactionsVoucherV2Binding;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class TransactionVoucherViewHolder extends TransactionBaseVH<Voucher> {

    private ItemTransactionsVoucherV2Binding binding;

    /**
     * Starts empty, so a holder bound before setChannelPartner takes the default branch: the code
     * and pin texts keep their previous values, and the number value comes from getVoucherNo.
     */
    private String channelPartner = "";

    public TransactionVoucherViewHolder(Context context, View itemView) {
        super(context, itemView);
        // The binding returned for the item view is cast to the voucher layout's generated binding
        // class.
        binding = (ItemTransactionsVoucherV2Binding) DataBindingUtil.bind(itemView);
    }

    public void setChannelPartner(String channelPartner) {
        this.channelPartner = channelPartner;
    }

    @Override
    public void bindData(Voucher data, String moduleId, boolean viewEnabled) {

        String strTxnAmount = StringUtils.getFormattedIndianCurrencyWithSymbol(data.getAmount());
        // The "Pin" label shows getVoucherCode() and the "No" label shows getVoucherNo(), as in the
        // other voucher views; AMAZON has only a code, which its "No" label shows. Each copy
        // button's tag below matches what its label displays.
        String voucherNo = "AMAZON".equals(channelPartner) ? data.getVoucherCode() : data.getVoucherNo();
        // For a voucher with number 123 and code ABC, a gift-card partner shows "No  :123" and
        // "Pin :ABC". The single-code partner shows "No  :ABC" with the pin pane hidden.
        String voucherPin = "Pin :" + data.getVoucherCode();
        String voucherCode = "No  :" + voucherNo;
        binding.tvVoucherAmount.setText(strTxnAmount);

        switch (channelPartner) {
            case "AMAZON":
                binding.paneVoucherPin.setVisibility(View.GONE);
                binding.tvVoucherCode.setText(voucherCode);
                break;
            case "FLIPKART":
            case "MYNTRA":
            case "PEPPERFRY":
            case "MAKE_MY_TRIP":
                binding.paneVoucherPin.setVisibility(View.VISIBLE);
                binding.tvVoucherPin.setText(voucherPin);
                binding.tvVoucherCode.setText(voucherCode);
                break;
            default:
                break;
        }


        // The tags hold the bare values, without the labels, so the copy buttons copy "123" rather
        // than "No  :123". The pin button gets its tag even when its pane is hidden.
        binding.btnCopyVoucherCode.setTag(voucherNo);
        binding.btnCopyVoucherPin.setTag(data.getVoucherCode());
        binding.btnCopyVoucherCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clipboard manager is looked up on each tap; when it is null, nothing is
                // copied and no toast is shown.
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("text", binding.btnCopyVoucherCode.getTag().toString());
                    clipboard.setPrimaryClip(clip);
                    ViewUtils.showInfoToast(getContext(), getContext().getString(R.string.text_copied_to_clipboard));
                }
            }
        });
        binding.btnCopyVoucherPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboard != null) {
                    ClipData clip = ClipData.newPlainText("text", binding.btnCopyVoucherPin.getTag().toString());
                    clipboard.setPrimaryClip(clip);
                    ViewUtils.showInfoToast(getContext(), getContext().getString(R.string.text_copied_to_clipboard));
                }
            }
        });
    }
}
