/*
 * For the set-passcode action, opens the PIN lock screen in set-PIN mode from the fragment with
 * request code 9, and refreshes the options menu when the context is an Activity.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.fragment.InteractiveFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;

public class SetPasscodeActionListener implements ActionView.OnActionListener {
    private static final String ACTION_SET_PASSCODE = "action_set_passcode";

    @Override
    public void onAction(Context activityContext, Action action, Object... extras) {
        // Cast before the code check, so extras[0] must be an InteractiveFragment for every
        // action.
        InteractiveFragment interactiveFragment = (InteractiveFragment) extras[0];
        if (ACTION_SET_PASSCODE.equals(action.getActionCode())) {
            Intent intent = PinLockActivity.createIntent(
                interactiveFragment.getActivity(), PinLockFragment.PinLockViewType.SET_PIN);
            interactiveFragment.startActivityForResult(intent, 9);
        }

        // Runs for every action code, not only the passcode one.
        if(activityContext != null && activityContext instanceof Activity) ((Activity)activityContext).invalidateOptionsMenu();
    }
}
