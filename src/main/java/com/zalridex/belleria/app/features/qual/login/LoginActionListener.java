/*
 * Implements ActionView.OnActionListener with an empty onAction, so no context, action or params
 * it receives has any effect. The class also holds the sign-up and login action codes as
 * constants.
 */
package com.zalridex.belleria.app.features.qual.login;

import android.content.Context;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.view.widget.ActionView;

public class LoginActionListener implements ActionView.OnActionListener {

    private static final String ACTION_CODE_NEW_USER = "action_signup";
    private static final String ACTION_CODE_EXISTING_USER = "action_login";

    @Override
    public void onAction(Context context, Action action, Object... params) {
    }
}
