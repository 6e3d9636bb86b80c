package com.zalridex.belleria.app.emi.conversion;

import com.zalridex.common.framework.base.HostFragment;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.activity.page.DefaultPageActivity;
import com.zalridex.belleria.app.business.model.ui.LockManager;
import com.zalridex.belleria.app.common.ui.view.progress.ProgressLoadingCallback;
import com.zalridex.belleria.app.common.validation.ValidationErrors;

/**
 * Base for the steps of a DefaultPageActivity's pages (profile forms, KYC documents, offers, FAQ).
 * Each step names its screen with getLockKey: lock() records that screen in the locked screens
 * list once its form went through, and isComplete() reads it back through LockManager, so the
 * page shows the view step instead of the edit step from then on.
 */
public abstract class LockableFragment<T extends Entity> extends HostFragment<T> {

    /**
     * The screen id (one of ScreenId's values) under which the step is locked and its draft saved.
     */
    public abstract String getLockKey();

    /**
     * The screen's name for analytics; null where the step logs none.
     */
    protected String getSubtitle() {
        return null;
    }

    public void lock() {
        MTApplication.getInstance().getPreferences().addLockedScreen(getLockKey());
    }

    public boolean isComplete() {
        return LockManager.getInstance().isScreenLocked(getLockKey());
    }

    public DefaultPageActivity getPageActivity() {
        return (DefaultPageActivity) getActivity();
    }

    /**
     * The host activity's loading, error and retry display; null when the host has none.
     */
    public ProgressLoadingCallback getProgressHost() {
        return getActivity() instanceof ProgressLoadingCallback ? (ProgressLoadingCallback) getActivity() : null;
    }

    /**
     * Steps that offer the share menu answer true; their page views are not logged as edits.
     */
    protected boolean shouldShowShare() {
        return false;
    }

    /**
     * The form's validation errors; a step with fields adds its own to these.
     */
    protected ValidationErrors createOptions() {
        return new ValidationErrors();
    }

    /**
     * Runs once the step's form went through.
     */
    protected void onAfterCreate() {
    }
}
