/*
 * Model-holding fragment that looks up an ActionHandler to send actions to, giving its parent
 * fragment precedence over its hosting activity. It also provides an empty onReady hook for
 * subclasses, and its onCreate only calls the superclass.
 */
package com.zalridex.common.framework.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;

public abstract class HostFragment <T extends Entity> extends ModelFragment<T> {

    public ActionHandler getActionHandler() {
        ActionHandler ah = null;
        // getParentFragment() is checked before getActivity(); the result is null when neither implements ActionHandler.
        Fragment parent = getParentFragment();
        FragmentActivity activity = getActivity();
        if (parent != null && parent instanceof ActionHandler) {
            ah = (ActionHandler) parent;
        } else if (activity != null && activity instanceof ActionHandler) {
            ah = (ActionHandler) activity;
        }
        return ah;
    }

    public void onReady() {
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
    }

}
