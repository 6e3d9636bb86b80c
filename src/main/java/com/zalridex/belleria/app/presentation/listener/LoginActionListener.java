/*
 * Sends login and sign-up actions from an action view to their screens. Each screen is started
 * from the fragment passed as the first parameter, so the result comes back to that fragment.
 * onAction checks the parameters and then compares the action code with two constants. Each match
 * logs an analytics event and launches its activity with request code 13. For sign-up it also
 * passes on the clear-default-account flag from the hosting activity's intent.
 */
package com.zalridex.belleria.app.presentation.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.activity.LoginActivity;
import com.zalridex.belleria.app.activity.v2.SignUpActivity;
import com.zalridex.belleria.app.analytics.EventlyFacade;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.view.widget.ActionView;

public class LoginActionListener implements ActionView.OnActionListener {
    private static final String ACTION_CODE_EXISTING_USER = "action_login";
    private static final String ACTION_CODE_NEW_USER = "action_signup";

    public LoginActionListener() {
    }

    /**
     * Handles the login and sign-up actions.
     *
     * @param context Current activity context
     * @param action  Action that has to be performed
     * @param params  Sequence of parameter objects
     */
    @Override
    public void onAction(Context context, Action action, Object... params) {
        // Without a fragment in params[0] the action is dropped silently, whatever its code.
        if (params == null || params.length == 0 || !(params[0] instanceof InteractiveFragment)) {
            return;
        }

        final InteractiveFragment fragment = (InteractiveFragment) params[0];

        if (ACTION_CODE_EXISTING_USER.equals(action.getActionCode())) {
            EventlyFacade.logEvent("Action : Existing User");
            Intent login = LoginActivity.createIntent(context, action);
            fragment.startActivityForResult(login, 13);
        }

        if (ACTION_CODE_NEW_USER.equals(action.getActionCode())) {
            EventlyFacade.logMilestone("Action : New User");
            Intent intent = SignUpActivity.createIntent(context, action);

            // The flag is copied only when the context is an Activity, and a missing extra on the
            // current intent reads as false; with any other context the sign-up intent carries no
            // such extra.
            if (context instanceof Activity) {
                intent.putExtra(
                        "EXTRA_CLEAR_DEFAULT_ACCOUNT",
                        ((Activity) context).getIntent().getBooleanExtra(
                                "EXTRA_CLEAR_DEFAULT_ACCOUNT", false));
            }
            fragment.startActivityForResult(intent, 13);
        }
    }
}
