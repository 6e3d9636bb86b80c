/*
 * Page fragment that must be hosted by a DefaultPageActivity, which also serves as its Actionable.
 * It forwards the section closed and section complete actions to the activity and logs a milestone
 * event before forwarding complete. showItemFragment swaps the child item with the transition
 * picked by NavigationAction and then sets the activity title.
 */
package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.common.framework.ui.Actionable;
import com.zalridex.belleria.app.utils.AppGraphFlowUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public abstract class MTDefaultPageFragment<T extends DomainModel> extends DefaultPageFragment<T> {

    private Actionable mActionable;

    public static final String ACTION_UPDATE_PROFILE = "ACTION_UPDATE_PROFILE";

    /**
     * @param savedInstanceState Bundle to initialize fragment
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The type check runs before the casts below; any other host fails here with a clear
        // message instead of a ClassCastException later.
        if (!(getActivity() instanceof DefaultPageActivity)) {
            throw new IllegalArgumentException("Parent activity of a MTDefaultPageFragment must " +
                    "be a DefaultPageActivity");
        }
        // The activity is also expected to implement Actionable.
        mActionable = (Actionable) getActivity();
        ((DefaultPageActivity) getActivity()).setTitle(getPageTitle());
    }

    @Override
    public void doAction(String action, Object object, Actionable.ActionCallback callback) {
        // The base class sees every action first. Only the two section actions below are passed on
        // to the activity; any other action stops here.
        super.doAction(action, object, callback);

        switch (action) {
            case "ACTION_SECTION_CLOSED":
                mActionable.doAction(action, object, callback);
                break;
            case "ACTION_SECTION_COMPLETE":
                // The milestone is logged before forwarding, so it is recorded before the activity
                // acts on the completion.
                postMilestoneEvent();
                mActionable.doAction(action, object, callback);
                break;
        }
    }

    public Actionable getActionable() {
        return mActionable;
    }

    public DefaultPageActivity getDefaultPageActivity() {
        return (DefaultPageActivity) getActivity();
    }

    public void postMilestoneEvent() {
        // Returns early when the fragment is not attached to an activity.
        if (getDefaultPageActivity() == null) return;

        try {
            AppGraphFlowUtils.logMilestoneEvent(getDefaultPageActivity().getConfig(), ((DefaultPageActivity) getActivity()).getAction());
        } catch (Exception ex) {
            // Any exception is recorded in Crashlytics instead of propagating, so a logging
            // failure does not block the section complete flow.
            FirebaseCrashlytics.getInstance().recordException(ex);
        }
    }

    public void showItemFragment(PageItemFragment pageItemFragment, NavigationAction navigationAction, int titleResId) {
        switch (navigationAction) {
            case NEXT:
                setPageItemNextAnimation(pageItemFragment, getChildFragmentManager());
                break;
            case PREVIOUS:
                setPageItemPreviousAnimation(pageItemFragment, getChildFragmentManager());
                break;
            case DEFAULT:
                // DEFAULT goes through setItemFragment, without the slide animations.
                setItemFragment(pageItemFragment);
                break;
        }

        // Runs for every navigation action, so titleResId must be a valid string resource.
        getDefaultPageActivity().setTitle(getString(titleResId));
    }

    public enum NavigationAction {
        NEXT,
        PREVIOUS,
        DEFAULT
    }

}
