/*
 * Turns two bank statement option action codes into a launch of NetBankingPageActivity for a
 * result with request code 13. The net banking login code uses the plain intent, the statement
 * upload code passes submission type 1, and any other code does nothing.
 */
package com.zalridex.belleria.app.features.netbanking;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.view.widget.ActionView;

public class NetBankingActionListener implements ActionView.OnActionListener {

    private static final String ACTION_CODE_NET_BANKING_LOGIN = "action_bank_stmt_option_netbanking";
    private static final String ACTION_CODE_STATEMENT_UPLOAD = "action_bank_stmt_option_upload";
    @Override
    public void onAction(Context context,
                         Action action,
                         Object...params) {
        // params[0] must be an InteractiveFragment; any other type throws ClassCastException here,
        // and the activity is started from that fragment so the result returns to it.
        Fragment fragment = (InteractiveFragment) params[0];
        if (ACTION_CODE_NET_BANKING_LOGIN.equals(action.getActionCode())) {
            fragment.startActivityForResult(NetBankingPageActivity.createIntent(context), 13);
        } else if (ACTION_CODE_STATEMENT_UPLOAD.equals(action.getActionCode())) {
            fragment.startActivityForResult(NetBankingPageActivity.createIntent(context, 1), 13);
        }
    }
}
