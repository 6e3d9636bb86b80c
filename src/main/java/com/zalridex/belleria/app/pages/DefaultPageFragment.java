/*
 * Base class for pages hosted in a DefaultPageActivity. On create it checks the host activity's
 * type, keeps the activity as an ActionHandler and sets the activity title from getTitle.
 * Subclasses change pages through navigate, which picks a slide-in, slide-out or plain-show
 * transition and then sets the title. doAction hands every event to the superclass first. It then
 * forwards section-complete and section-closed events to the host activity, recording completion
 * in analytics before forwarding. The display mode starts at the default value and changes only
 * through enterViewMode and enterEditMode, while save, fetch and remove do nothing here.
 */
package com.zalridex.belleria.app.pages;

import android.os.Bundle;

import com.crashlytics.android.Crashlytics;
import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.ui.ActionHandler;
import com.zalridex.common.framework.ui.ActionHandler.ResultHandler;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.common.ui.dialog.BasePageFragment;
import com.zalridex.belleria.app.common.util.AnalyticsTracker;

public abstract class DefaultPageFragment<T extends Entity>
        extends BasePageFragment<T> {

    /**
     * Selects the transition that navigate uses: NEXT slides the page in, PREVIOUS slides it out,
     * and DEFAULT shows it with no slide.
     */
    public enum Direction {
        NEXT,
        PREVIOUS,
        DEFAULT,
    }

    private ActionHandler host;

    /**
     * Returned by getDisplayMode; it holds the default value until one of the two enter methods
     * replaces it.
     */
    private String displayMode = "DISPLAY_MODE_DEFAULT";

    public abstract String getTitle();

    @Override
    public String getDisplayMode() {
        return displayMode;
    }

    public void enterViewMode() {
        displayMode = "DISPLAY_MODE_VIEW";
    }

    public void enterEditMode() {
        displayMode = "DISPLAY_MODE_EDIT";
    }

    @Override
    public void save(T entity, EntityCallback callback) {
    }

    @Override
    public void fetch(T entity, EntityCallback callback) {
    }

    @Override
    public void remove(T entity, EntityCallback callback) {
    }

    /**
     * The title is taken from the string resource titleId and set after the transition, whichever
     * direction was chosen.
     */
    protected void navigate(HostFragment page, Direction direction, int titleId) {

        switch (direction) {
            case NEXT:
                this.slideInPage(page, getChildFragmentManager());
                break;
            case PREVIOUS:
                this.slideOutPage(page, getChildFragmentManager());
                break;
            case DEFAULT:
                this.showPage(page);
                break;
        }

        getPageActivity().setTitle(getString(titleId));
    }

    public ActionHandler getParentHandler() {
        return host;
    }

    public DefaultPageActivity getPageActivity() {

        return (DefaultPageActivity) getActivity();
    }

    /**
     * Returns quietly when the fragment has no activity. Any exception from the tracker is sent to
     * Crashlytics instead of being thrown, so doAction still forwards the completion event
     * afterwards.
     */
    public void trackCompletion() {

        if (getPageActivity() == null) {

            return;
        }

        try {

            AnalyticsTracker.trackConfigAndAction(getPageActivity().getConfig(), getPageActivity().getAction());

        } catch (Exception e) {

            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // This check must come before the casts below so a wrong host fails with a clear message
        // rather than a ClassCastException.
        if (!(getActivity() instanceof DefaultPageActivity)) {
            throw new IllegalArgumentException("Parent activity of a " +
                    "MTDefaultPageFragment must be a DefaultPageActivity");
        }

        host = (ActionHandler) getActivity();
        ((DefaultPageActivity) getActivity()).setTitle(getTitle());
    }

    @Override
    public void doAction(String event, Object data, ResultHandler callback) {

        // The superclass handles the event first; events other than the two listed cases are not
        // forwarded to the host.
        super.doAction(event, data, callback);

        switch (event) {
            case "ACTION_SECTION_COMPLETE":
                trackCompletion();
                // falls through: a completed section is forwarded like a closed one

            case "ACTION_SECTION_CLOSED":
                // host is assigned in onCreate, so this needs onCreate to have run first.
                host.doAction(event, data, callback);
                break;
        }
    }
}
