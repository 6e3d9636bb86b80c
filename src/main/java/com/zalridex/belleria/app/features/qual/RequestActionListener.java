/*
 * Base action listener for profile-related page actions that shows a blocking progress dialog
 * around requests. onAction must run first: it records the triggering InteractiveFragment and its
 * activity, and willStartRequests, onError and complete(String) read both. The dialog is created
 * on first use and then reused. updateProfile sends the profile through RestService, stores a
 * BigCookie response and reports success or failure to an optional CompletionListener.
 * complete(String) closes the dialog and moves the fragment to the next flow named by the given
 * resource.
 */
package com.zalridex.belleria.app.features.qual;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.belleria.remote.client.RestClientLegacy;
import com.zalridex.common.framework.graph.model.Action;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainErrors;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.api.service.RestService;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.features.qual.helper.SelectedEdgeConfig;
import com.zalridex.belleria.app.features.qual.model.MTProfile;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.manager.analytics.AnalyticsManager;
import com.zalridex.belleria.app.model.BigCookie;
import com.zalridex.belleria.app.model.BigCookieManager;
import com.zalridex.belleria.app.utils.ViewUtils;
import com.zalridex.belleria.app.view.widget.ActionView;

import dagger.hilt.EntryPoints;

import timber.log.Timber;

public abstract class RequestActionListener implements ActionView.OnActionListener
{
    private Context             mActivityContext;
    private InteractiveFragment mInteractiveFragment;
    /**
     * Created on demand by updateProfile or willStartRequests. Until then, showLoading and
     * hideLoading do nothing.
     */
    public  ProgressDialog      mProgressDialog;
    private String              mProgressDialogMessage;

    private AppDependencies getAppDependencies(Context pContext)
    {
        return EntryPoints.get(pContext.getApplicationContext(), AppDependencies.class);
    }

    /**
     * Uses the custom message if one is set, otherwise the generic loading text. The dialog cannot
     * be cancelled by back press or outside touches, so it stays until hideLoading dismisses it.
     */
    private ProgressDialog getProgressDialog(Context pContext)
    {
        ProgressDialog aDialog = new ProgressDialog(pContext);
        aDialog.setMessage(!TextUtils.isEmpty(mProgressDialogMessage)
                ? mProgressDialogMessage
                : pContext.getString(R.string.loading_progress));
        aDialog.setIndeterminateDrawable(ContextCompat.getDrawable(pContext, R.drawable.bg_progress_bar_circular));
        aDialog.setCancelable(false);
        aDialog.setCanceledOnTouchOutside(false);

        return aDialog;
    }

    public void complete()
    {
        hideLoading();
    }

    public RestClientLegacy getRestClientLegacy(Context pContext)
    {
        return getAppDependencies(pContext).getRestClientLegacy();
    }

    public void hideLoading()
    {
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Subclasses must call this before the request methods, or mInteractiveFragment and
     * mActivityContext stay null.
     */
    @Override
    public void onAction(Context pContext, Action pAction, Object... pData)
    {
        // The first argument is the fragment that triggered the action.
        mInteractiveFragment = (InteractiveFragment) pData[ 0 ];
        mActivityContext = mInteractiveFragment.getActivity();
    }

    /**
     * The activity context from onAction is preferred, and the passed context is used only when
     * none was recorded.
     */
    public void onError(Context pContext)
    {
        hideLoading();
        ViewUtils.showErrorToast(mActivityContext != null ? mActivityContext
                                                          : pContext,
                                 R.string.error_generic);
    }

    /**
     * Read only when the dialog is first built. Once the dialog exists, only showLoading(String)
     * changes its text.
     */
    public void setProgressDialogMessage(String pProgressDialogMessage)
    {
        mProgressDialogMessage = pProgressDialogMessage;
    }

    public void showLoading()
    {
        if (mProgressDialog != null)
        {
            mProgressDialog.show();
        }
    }

    /**
     * The dialog is built from the passed context here, so this method works even if onAction has
     * not run.
     */
    public void updateProfile(final Context pContext, MTProfile pProfile, final CompletionListener pCompletionListener)
    {
        if (mProgressDialog == null)
        {
            mProgressDialog = getProgressDialog(pContext);
        }
        showLoading();
        Timber.i("Update user profile");
        new RestService(pContext).updateProfile(pProfile, new DomainCallback()
        {
            @Override
            public void onSuccess(DomainModel pResponse)
            {
                // A non-BigCookie result is handled as a failure.
                if (WebServiceResponse.assertResponse(pResponse, BigCookie.class))
                {
                    BigCookie aBigCookie = (BigCookie) pResponse;
                    aBigCookie.updateLocalStore();
                    BigCookieManager.updateLocalStore(aBigCookie);
                    AnalyticsManager.updateProfile(aBigCookie);
                    hideLoading();

                    if (pCompletionListener != null)
                    {
                        pCompletionListener.onRequestComplete(true);
                    }
                }
                else
                {
                    onError(pContext);

                    if (pCompletionListener != null)
                    {
                        pCompletionListener.onRequestComplete(false);
                    }
                }
            }

            // onError already dismisses the dialog, so the second hideLoading call only dismisses
            // it again. The listener then gets false, the same as for a non-BigCookie success.
            @Override
            public void onFailure(DomainErrors pError)
            {
                onError(pContext);
                hideLoading();

                if (pCompletionListener != null)
                {
                    pCompletionListener.onRequestComplete(false);
                }
            }
        });
    }

    /**
     * Relies on mActivityContext from onAction when the dialog does not exist yet.
     */
    public void willStartRequests()
    {
        if (mProgressDialog == null)
        {
            mProgressDialog = getProgressDialog(mActivityContext);
        }
        showLoading();
    }

    /**
     * Closes the dialog first, then wraps the resource name in a SelectedEdgeConfig and hands it
     * to the fragment recorded by onAction.
     */
    public void complete(String pNextResource)
    {
        complete();
        SelectedEdgeConfig aConfig = new SelectedEdgeConfig(pNextResource);
        mInteractiveFragment.proceedToNextFlow(aConfig);
    }

    /**
     * The new message stays on the cached dialog, so later calls to showLoading() without a
     * message still display it.
     */
    public void showLoading(String pMessage)
    {
        if (mProgressDialog != null)
        {
            mProgressDialog.setMessage(pMessage);
            mProgressDialog.show();
        }
    }

    /**
     * Receives true only after a BigCookie response has been stored, and false for a failure or
     * any other response type.
     */
    public interface CompletionListener
    {
        void onRequestComplete(boolean pIsSuccess);
    }
}
