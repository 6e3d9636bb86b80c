/*
 * Handles action-view clicks. For the set-passcode action code it opens the PIN lock screen in
 * SET_PIN mode from the calling fragment. For any action it then refreshes the host activity's
 * options menu.
 */
package com.zalridex.belleria.app.features.passcode;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.belleria.app.features.qual.InteractiveFragment;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockActivity;
import com.zalridex.belleria.app.libs.base.feature.passcode.PinLockFragment;
import com.zalridex.belleria.app.view.widget.ActionView;

public class SetPasscodeActionListener implements ActionView.OnActionListener {

    private static final String ACTION_SET_PASSCODE = "action_set_passcode";

    @Override
    public void onAction(final Context context, final Action action, final Object... params) {

        // params[0] must be an InteractiveFragment; an empty array or another type throws before
        // any action is handled.
        Fragment interactiveFragment = (InteractiveFragment) params[0];

        if (ACTION_SET_PASSCODE.equals(action.getActionCode())) {
            // Starting from the fragment routes the result to that fragment's onActivityResult
            // with request code 9.
            interactiveFragment.startActivityForResult(PinLockActivity.createIntent(interactiveFragment.getActivity(),
                    PinLockFragment.PinLockViewType.SET_PIN), 9);
        }

        // Runs for every action code, not just set-passcode, whenever the context is an Activity.
        if (context != null && context instanceof Activity) {
            ((Activity) context).invalidateOptionsMenu();
        }
    }


}
