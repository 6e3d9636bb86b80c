/*
 * Renders one gift card row with its amount, number and pin, and copies the number or pin to the
 * clipboard when the value or its tap-to-copy label is tapped. The row inflates and fills itself
 * while it is constructed, reading the voucher it was given. A parent list can hide the row's
 * divider on its last item.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class PartnerVoucherCodePinItemView extends LinearLayout implements View.OnClickListener {
    /**
     * Read by init and onClick; the voucher constructor assigns it before calling init because
     * init dereferences it immediately.
     */
    private Voucher mVoucher;
    private View dividerView;

    public PartnerVoucherCodePinItemView(Context context) {
        super(context);
        init();

    }

    public PartnerVoucherCodePinItemView(Context context, Voucher voucher) {
        super(context);
        this.mVoucher = voucher;
        init();
    }

    public PartnerVoucherCodePinItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * If the clipboard service is unavailable, nothing is copied and no toast appears; otherwise
     * the value is copied as plain text and echoed in an info toast.
     */
    private void tapToCopy(String voucherCode) {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText("text", voucherCode);
            clipboardManager.setPrimaryClip(clipData);
            ViewUtils.showInfoToast(getContext(), "Copied:" + voucherCode);
        }
    }

    /**
     * Depends on init having found the divider view.
     */
    public void hideLastDivider() {
        dividerView.setVisibility(View.GONE);
    }

    public void init() {
        View view = inflate(getContext(), R.layout.layout_fund_transfer_result_voucher_item_flipkart, this);
        TextView tvVoucherAmount = view.findViewById(R.id.tv_voucher_amount);
        tvVoucherAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(mVoucher.getAmount()));
        TextView tvVoucherNo = view.findViewById(R.id.tv_voucher_no);
        TextView tvVoucherNoTapToCopy = view.findViewById(R.id.tv_voucher_no_tap_to_copy);
        tvVoucherNo.setOnClickListener(this);
        tvVoucherNoTapToCopy.setOnClickListener(this);

        TextView tvVoucherPin = view.findViewById(R.id.tv_voucher_pin);
        TextView tvVoucherPinTapToCopy = view.findViewById(R.id.tv_voucher_pin_tap_to_copy);
        tvVoucherPin.setOnClickListener(this);
        tvVoucherPinTapToCopy.setOnClickListener(this);

        // "No: " is four characters, so the black span covers "No:" (end index 3 is exclusive),
        // index 3 is the space, and the underline starts at index 4 where the number begins; for
        // example, number 1234 gives "No: 1234" with only 1234 underlined.
        String text = "No: " + mVoucher.getVoucherNo();
        Spannable wordToSpan = new SpannableString(text);
        wordToSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new UnderlineSpan(), 4, text.length(), 0);
        tvVoucherNo.setText(wordToSpan);

        // This uses the same layout shifted by one: "Pin: " is five characters, so black covers
        // "Pin:" (0 to 4) and the underline starts at index 5.
        text = "Pin: " + mVoucher.getVoucherCode();
        wordToSpan = new SpannableString(text);
        wordToSpan.setSpan(new ForegroundColorSpan(Color.BLACK), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordToSpan.setSpan(new UnderlineSpan(), 5, text.length(), 0);
        tvVoucherPin.setText(wordToSpan);
        dividerView = view.findViewById(R.id.view_divider);
    }

    @Override
    public void onClick(View view) {
        // Each value has two tap areas, the value itself and its tap-to-copy label, and both lead
        // to the same copy; clicks from other ids are ignored.
        switch (view.getId()) {
            case R.id.tv_voucher_no:
            case R.id.tv_voucher_no_tap_to_copy:
                tapToCopy(mVoucher.getVoucherNo());
                break;
            case R.id.tv_voucher_pin:
            case R.id.tv_voucher_pin_tap_to_copy:
                tapToCopy(mVoucher.getVoucherCode());
                break;
        }
    }
}
