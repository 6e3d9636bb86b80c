package com.zalridex.common.framework.base;

import android.os.Bundle;
import android.support.v4.a.j;
import android.support.v4.a.k;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.ui.ActionHandler;

public abstract class HostFragment <T extends Entity> extends ModelFragment<T> {

    public ActionHandler getActionHandler() {
        ActionHandler ah = null;
        // r() is checked before m(); the result is null when neither implements ActionHandler.
        j parent = r();
        k activity = m();
        if (parent != null && parent instanceof ActionHandler) {
            ah = (ActionHandler) parent;
        } else if (activity != null && activity instanceof ActionHandler) {
            ah = (ActionHandler) activity;
        }
        return ah;
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    public void onReady() {
    }

    @Override
    public void b(Bundle state) {
        super.b(state);
    }

}
