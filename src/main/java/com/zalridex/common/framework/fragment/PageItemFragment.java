package com.zalridex.common.framework.fragment;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.model.DomainServiceable;
import com.zalridex.common.framework.ui.Actionable;

/**
 * The base Fragment for any application which DO NOT directly involve the
 * domain logic and relies on {@link Actionable} for services.
 * <p>
 * This fragment would be hosted in a {@link PageFragment} with which
 * it should interact with Actionable.
 */
public abstract class PageItemFragment<T extends DomainModel> extends AppBindableFragment<T> {

    /**
     * Look for an object implementing Actionable by checking parent fragment
     * and the activity.
     *
     * @return the Actionable found by traversing the chain of view hierarchy,
     * else null.
     */
    public Actionable getActionable() {
        // The parent fragment is checked first, so a hosting PageFragment takes precedence over
        // the activity.
        Fragment activeFragment = getParentFragment();
        FragmentActivity activity = getActivity();
        if (activeFragment != null && activeFragment instanceof Actionable) {
            return (Actionable) activeFragment;
        }
        if (activity != null && activity instanceof Actionable) {
            return (Actionable) activity;
        }
        // Null when neither host implements Actionable, which includes any call before attachment.
        return null;
    }

    /**
     * Look for an object implementing DomainServiceable by checking parent
     * fragment and the activity.
     *
     * @return the DomainServiceable found by traversing the chain of view
     * hierarchy, else null.
     */
    public DomainServiceable getDomainServiceable() {
        // Same lookup order as getActionable: parent fragment before activity.
        Fragment activeFragment = getParentFragment();
        FragmentActivity activity = getActivity();
        if (activeFragment != null && activeFragment instanceof DomainServiceable) {
            return (DomainServiceable) activeFragment;
        }
        if (activity != null && activity instanceof DomainServiceable) {
            return (DomainServiceable) activity;
        }
        return null;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing here; subclasses override it.
     */
    public void onBackPressed() {

    }

    /**
     * Puts the Fragment into Read Only Mode.
     *
     * @param readOnlyMode <code>true</code> to turn Read Only mode on.
     *                     <code>false</code> to turn Read Only mode off.
     */
    public void readOnlyMode(boolean readOnlyMode) {
        // Window flags need an attached activity, so calls while detached do nothing.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (readOnlyMode) {
            // FLAG_NOT_TOUCHABLE blocks touch on the whole activity window, not just this
            // fragment, and it stays set until readOnlyMode(false) clears it.
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

}
