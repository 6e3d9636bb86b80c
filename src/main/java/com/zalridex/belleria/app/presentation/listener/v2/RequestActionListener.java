/*
 * Base for action listeners that run requests behind one progress dialog. onAction records the
 * fragment from extras[0] and its activity. willStartRequests and updateProfile create the dialog
 * on first use and show it, and complete or the request callbacks hide it. The dialog is built
 * once per listener instance and then reused, so its message is fixed at creation unless
 * showLoading(String) changes it.
 */
package com.zalridex.belleria.app.presentation.listener.v2;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.Failure;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.analytics.AnalyticsEvents;
import com.zalridex.belleria.app.business.model.BigCookie;
import com.zalridex.belleria.app.business.model.MTProfile;
import com.zalridex.belleria.app.business.service.ProfileService;
import com.zalridex.belleria.app.view.widget.ActionView;
import com.zalridex.belleria.app.common.util.ResponseErrors;
import com.zalridex.belleria.app.common.util.UiUtils;
import com.zalridex.belleria.app.presentation.model.SimpleConfig;
import com.zalridex.belleria.app.fragment.InteractiveFragment;

public abstract class RequestActionListener implements ActionView.OnActionListener {
    /**
     * Null until willStartRequests or updateProfile first creates it; hideLoading and both
     * showLoading methods do nothing while it is null.
     */
    protected ProgressDialog mProgressDialog;

    private InteractiveFragment mInteractiveFragment;
    private Context mActivityContext;
    private String mProgressDialogMessage;

    private ProgressDialog getProgressDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // A null or empty mProgressDialogMessage falls back to the generic loading text.
        progressDialog.setMessage(!TextUtils.isEmpty(mProgressDialogMessage) ? mProgressDialogMessage : context.getString(R.string.loading_progress));
        progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(context, R.drawable.bg_progress_bar_circular));
        // Neither back nor a touch outside closes it; only hideLoading does.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        return progressDialog;
    }

    protected void complete() {
        hideLoading();
    }

    /**
     * Uses the fragment stored by onAction, so onAction must run first.
     */
    protected void complete(String graphId) {
        complete();

        SimpleConfig simpleConfig = new SimpleConfig(graphId);
        mInteractiveFragment.startFlowConfig(simpleConfig);
    }

    protected void hideLoading() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    @Override
    public void onAction(Context activityContext, Action action, Object... extras) {
        mInteractiveFragment = (InteractiveFragment) extras[0];
        // The activity is taken from the fragment, not from the context argument.
        mActivityContext = mInteractiveFragment.getActivity();
    }

    protected void onError(Context context) {
        hideLoading();
        // Falls back to the caller's context when onAction has not recorded an activity.
        final Context activityContext = mActivityContext != null ? mActivityContext : context;
        UiUtils.showToastResource(activityContext, R.string.error_generic);
    }

    protected void setProgressDialogMessage(String progressDialogMessage) {
        mProgressDialogMessage = progressDialogMessage;
    }

    protected void showLoading() {
        if (mProgressDialog != null) mProgressDialog.show();
    }

    protected void showLoading(String message) {
        if (mProgressDialog != null) {
            mProgressDialog.setMessage(message);
            mProgressDialog.show();
        }
    }

    protected void updateProfile(final Context context, MTProfile inputProfile, final CompletionListener completionListener) {
        // An existing dialog is reused as is, even if it was built with another context or
        // message.
        if (mProgressDialog == null) mProgressDialog = getProgressDialog(context);

        showLoading();
        ProfileService profileService = new ProfileService(context);
        profileService.updateProfile(inputProfile, new EntityCallback() {
            @Override
            public void onSuccess(Entity entity) {
                // Only a BigCookie body counts as success: it is persisted and passed to analytics
                // before the listener hears true. Any other body reports false without a toast.
                if (ResponseErrors.checkResponseClass(entity, BigCookie.class)) {
                    final BigCookie newCookie = (BigCookie) entity;
                    //persist cookie
                    newCookie.updateLocalStore();
                    AnalyticsEvents.setCookieProperties(newCookie);
                    hideLoading();

                    if (completionListener != null) completionListener.onRequestComplete(true);
                } else {
                    hideLoading();
                    if (completionListener != null) completionListener.onRequestComplete(false);
                }
            }

            @Override
            public void onFailure(Failure failure) {
                // onError shows the generic error toast, preferring the recorded activity as its
                // context.
                onError(context);
                hideLoading();
                if (completionListener != null) completionListener.onRequestComplete(false);
            }
        });
    }

    protected void willStartRequests() {
        // Builds the dialog from the activity recorded by onAction, so it must be called after
        // onAction.
        if (mProgressDialog == null) mProgressDialog = getProgressDialog(mActivityContext);
        showLoading();
    }

    public interface CompletionListener {
        void onRequestComplete(boolean asSuccess);
    }
}
