/*
 * Opens the net banking page for two bank-statement options, passing 1 to createIntent for the
 * upload option, and starts it from the fragment with request code 13 so the result comes back to
 * that fragment.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.content.Context;
import android.content.Intent;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.activity.page.NetBankingPageActivity;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.fragment.InteractiveFragment;

public class NetBankingActionListener implements ActionView.OnActionListener {

    private static final String ACTION_CODE_NET_BANKING_LOGIN = "action_bank_stmt_option_netbanking";
    private static final String ACTION_CODE_STATEMENT_UPLOAD = "action_bank_stmt_option_upload";

    @Override
    public void onAction(Context context, Action action, Object... extras) {
        Intent intent = null;
        // The cast runs before the code check, so extras[0] must be an InteractiveFragment even
        // for codes that are ignored.
        InteractiveFragment fragment = (InteractiveFragment) extras[0];
        if (ACTION_CODE_NET_BANKING_LOGIN.equals(action.getActionCode())) {
            intent = NetBankingPageActivity.createIntent(context);
        } else if (ACTION_CODE_STATEMENT_UPLOAD.equals(action.getActionCode())) {
            intent = NetBankingPageActivity.createIntent(context, 1);
        } else {
            return;
        }
        fragment.startActivityForResult(intent, 13);
    }
}
