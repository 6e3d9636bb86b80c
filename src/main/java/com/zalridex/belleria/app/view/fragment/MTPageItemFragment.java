/*
 * Base for page fragments over a DomainModel that adds a share menu, back handling that closes the
 * host activity, and screen locking keyed by getScreenId. Lock and unlock write through the
 * application preferences, while isLocked asks LockManager, so both rely on the same screen id.
 * Subclasses can override the no-op and default hooks for saving, analytics, validation and
 * transitions.
 */
package com.zalridex.belleria.app.view.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.CallSuper;

import com.zalridex.common.framework.fragment.PageItemFragment;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;
import com.zalridex.belleria.app.libs.base.utils.validation.ValidationErrors;
import com.zalridex.belleria.app.libs.base.view.widget.progress.ProgressHandler;
import com.zalridex.belleria.app.manager.LockManager;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.utils.ShareUtils;
import com.zalridex.belleria.app.view.activity.DefaultPageActivity;

public abstract class MTPageItemFragment<T extends DomainModel> extends PageItemFragment<T> implements Lockable {
    private ProgressHandler mProgressHandler;

    public abstract String getScreenId();

    @Override
    public void save() {}

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set only when the host activity implements ProgressHandler; otherwise getProgressHandler
        // returns null.
        if (getActivity() instanceof ProgressHandler) mProgressHandler = (ProgressHandler) getActivity();
        // Without this call, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);
    }

    public boolean overrideDefaultAnalytics(){
        return false;
    }

    public @AnalyticsManager.PageEventV2 String getAnalyticsPageEvent(){
        return null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items added earlier, so only the share menu remains. The tinting
        // cast that follows requires the host to be a DefaultPageActivity.
        menu.clear();
        inflater.inflate(R.menu.menu_share, menu);
        ((DefaultPageActivity) getActivity()).tintMenuItems(menu, R.color.colorAccent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up navigation goes through onBackPressed, which here also finishes the activity.
                onBackPressed();
                return true;

            case R.id.menu_share:
                // Shares the part of this fragment's view identified by pane_form_root.
                ShareUtils.shareFragmentView(getView(), R.id.pane_form_root);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setScreenLocked(getScreenId());
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setScreenUnlocked(getScreenId());
    }

    public boolean isLocked() {
        return LockManager.getInstance().isScreenLocked(getScreenId());
    }

    public ProgressHandler getProgressHandler() {
        return mProgressHandler;
    }

    public DefaultPageActivity getDefaultPageActivity() {
        return (DefaultPageActivity) getActivity();
    }

    public ValidationErrors getValidationErrors(){
        // Returns a new, empty ValidationErrors on each call; subclasses override it to report
        // errors.
        return new ValidationErrors();
    }

    @Override
    public void onBackPressed() {
        // Runs the base back handling first, then closes the whole activity.
        super.onBackPressed();
        getActivity().finish(); // by default finish activity;
    }

    public void transition() {

    }
}
