/*
 * Shows one voucher row. It inflates the voucher layout into this LinearLayout, underlines the
 * voucher code, and shows the amount formatted as Indian currency with its symbol. Tapping the row
 * copies the code to the clipboard. Only the Voucher constructor sets mVoucher before init() runs.
 * The other constructors therefore inflate the layout and find the divider, but leave the code,
 * amount and tap handling unset.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.transaction.model.Voucher;
import com.zalridex.belleria.app.utils.StringUtils;
import com.zalridex.belleria.app.utils.ViewUtils;

public class AmazonVoucherItemView extends LinearLayout {

	private View                      dividerView;
	private Voucher mVoucher;

	public AmazonVoucherItemView(Context context) {
		super(context);
		init();
	}

	/**
	 * dividerView is assigned only by init(), so init() must have run before this.
	 */
	public void hideLastDivider() {
		this.dividerView.setVisibility(View.GONE);
	}

	public void init() {
        View v = View.inflate(getContext(), R.layout.layout_fund_transfer_result_voucher_item, this);
		this.dividerView = v.findViewById(ViewIds.view_divider);
		if (this.mVoucher == null) {
			return;
		}
		TextView tvVoucherCode = v.findViewById(ViewIds.tv_voucher_code);
		final String voucherCode = this.mVoucher.getVoucherCode();
		SpannableString spanString = new SpannableString(voucherCode);
		// The underline covers the whole code, from index 0 to its length.
		spanString.setSpan(new UnderlineSpan(), 0, voucherCode.length(), 0);
		tvVoucherCode.setText(spanString);

		// The listener captures voucherCode, so a tap copies the code read when init() ran. If no
		// clipboard service is returned, nothing is copied and no toast is shown.
		v.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				ClipboardManager clipboard =(ClipboardManager) AmazonVoucherItemView.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				if (clipboard != null) {
					ClipData clip = ClipData.newPlainText("text", voucherCode);
					clipboard.setPrimaryClip(clip);
					// The toast shows the text read back from the clip, which is the voucher code.
					ViewUtils.showInfoToast(AmazonVoucherItemView.this.getContext(), clip.getItemAt(0).getText().toString());
				}
			}
		});
		TextView tvVoucherAmount = v.findViewById(ViewIds.tv_voucher_amount);
		tvVoucherAmount.setText(StringUtils.getFormattedIndianCurrencyWithSymbol(this.mVoucher.getAmount()));
	}

	public AmazonVoucherItemView(Context context, Voucher voucher) {
		super(context);
		this.mVoucher = voucher;
		init();
	}

	public AmazonVoucherItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
}
