/*
 * Adds a referral row whose button, when tapped, opens the growth activity with a label naming the
 * fund transfer success screen as the source.
 */
package com.zalridex.belleria.app.libs.transaction.fundtransfer.result;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.manager.social.CyveRiaManager;

public class ReferralItemView extends FundTransferResultItemView {

    public ReferralItemView(Context context) {
        super(context);
    }

    @Override
    public void onViewInflated(View view) {
        // The listener goes on the button found in whichever view onViewInflated receives.
        Button btnRef = view.findViewById(R.id.btn_ftr_refer);
        btnRef.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CyveRiaManager.getInstance().startGrowthHackActivity(getContext(), "Fund Transfer Success Screen", null);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_fund_transfer_result_referral;
    }
}
