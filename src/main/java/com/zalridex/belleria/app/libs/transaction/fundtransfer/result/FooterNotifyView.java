/*
 * Shows a notify-me footer whose button works inside FundTransferResultActivity. It saves the
 * transaction's reference number in preferences, then finishes the activity with "notify_me".
 * setTransaction supplies the transaction, which is read only on click, so it may be set after
 * inflation.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.R.ViewIds;
import com.zalridex.belleria.app.libs.transaction.fundtransfer.FundTransferResultActivity;
import com.zalridex.belleria.app.libs.transaction.model.ImpsTransaction;
import com.zalridex.belleria.app.manager.preferences.MTPreferencesManager;

public class FooterNotifyView extends LinearLayout {
	private ImpsTransaction mTransaction;

	public FooterNotifyView(Context context) {
		super(context);
		init();
	}

	public void init() {
        View view = View.inflate(getContext(), R.layout.layout_fund_transfer_result_footer_notify, this);
		Button btnImpsNotify = view.findViewById(ViewIds.btn_imps_notify);
		btnImpsNotify.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// In any other context the click does nothing.
				if (FooterNotifyView.this.getContext() instanceof FundTransferResultActivity) {
					// The reference is saved only if a transaction is set and its reference number
					// is non-empty. The activity is finished either way.
					if (!(FooterNotifyView.this.mTransaction == null || TextUtils.isEmpty(FooterNotifyView.this.mTransaction.getBelleRiaReferenceNumber()))) {
						MTPreferencesManager.getInstance(FooterNotifyView.this.getContext()).addTransactionNotify(FooterNotifyView.this.mTransaction.getBelleRiaReferenceNumber());
					}
					((FundTransferResultActivity) FooterNotifyView.this.getContext()).finishActivity("notify_me");
				}
			}
		});
	}

	public void setTransaction(ImpsTransaction transaction) {
		this.mTransaction = transaction;
	}

	public FooterNotifyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
}
