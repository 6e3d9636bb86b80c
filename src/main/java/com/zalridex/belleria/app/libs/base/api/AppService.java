/*
 * Base for services that create, fetch and update a model of type T, plus two adapters that turn
 * Retrofit callbacks into domain callbacks. Subclasses implement the three abstract operations and
 * reach the REST client through a Hilt entry point resolved from the held context. Each adapter
 * passes a 2xx body to onSuccess, wraps a transport failure in ThrowableDomainError, and wraps any
 * other HTTP status through FailedResponseError.create. The single-object adapter also counts 406
 * responses per URL in ApiManager and forces a logout once the count passes the limit.
 */
package com.zalridex.belleria.app.libs.base.api;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.remote.client.RestClientLegacy;
import com.zalridex.common.framework.model.DomainCallback;
import com.zalridex.common.framework.model.DomainListCallback;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.di.AppDependencies;
import com.zalridex.belleria.app.libs.base.api.mock.WebServiceResponse;
import com.zalridex.belleria.app.libs.base.api.model.FailedResponseError;
import com.zalridex.belleria.app.libs.base.api.model.ThrowableDomainError;
import com.zalridex.belleria.app.manager.ApiManager;

import dagger.hilt.EntryPoints;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AppService<T> {
    private Context mContext;

    /**
     * The context is required because getRestClientLegacy dereferences it on every call, so a null
     * would only fail later and far from its cause.
     */
    public AppService(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        this.mContext = context;
    }

    public AppDependencies getAppDependencies(Context context) {
        // Resolving from the application context lets callers pass any context, such as an
        // activity, and still reach the app-wide dependency graph.
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    /**
     * Results come back only through the callback, and what the varargs extras mean is up to each
     * implementation.
     */
    public abstract void create(final T objectToBeCreated, DomainCallback callback, Object... extras);

    public abstract void get(final T objectToBeReturned, DomainCallback callback, Object... extras);

    public abstract void update(final T objectToBeUpdated, DomainCallback callback, Object... extras);

    public Context getContext() {
        return mContext;
    }

    public RestClientLegacy getRestClientLegacy() {
        // The dependency graph is looked up again on each call, and nothing is cached in this
        // class.
        return getAppDependencies((getContext())).getRestClientLegacy();
    }

    public static class DomainListCallbackAdapter<T extends DomainModel> implements
            Callback<List<T>> {
        private static final String TAG = "DomainListCallbackAdapter";
        private DomainListCallback mDomainListCallback;

        /**
         * Default constructor for DomainListCallbackAdapter.
         *
         * @param callback list callback to forward received events
         */
        public DomainListCallbackAdapter(DomainListCallback callback) {
            mDomainListCallback = callback;
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            // With no callback the failure is dropped. The wrapper classifies the throwable, so a
            // SocketTimeoutException later reads as a timeout.
            if (mDomainListCallback != null) {
                mDomainListCallback.onFailure(new ThrowableDomainError(t));
            }
        }

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            // isSuccessful covers statuses 200 to 299. The body may be null, for example on a 204,
            // and it is passed on unchanged.
            if (response.isSuccessful()) {
                StringBuilder str = new StringBuilder();
                str.append("onResponse: Success response (");
                str.append(response.raw().code());
                str.append(")");
                if (mDomainListCallback != null) {
                    mDomainListCallback.onSuccess(response.body());
                }
            } else {
                StringBuilder str = new StringBuilder();
                str.append("onResponse: Failed response (");
                str.append(response.raw().code());
                str.append(")");
                if (mDomainListCallback != null) {
                    // For status 477 this yields a ValidationFailedResponseError, so a listener
                    // can read the server's message and code.
                    mDomainListCallback.onFailure(FailedResponseError.create(response));
                }
            }
        }
    }

    public static class DomainCallbackAdapter<T extends DomainModel>
            implements Callback<T> {
        private static final String TAG = "DomainCallbackAdapter";
        private DomainCallback mDomainCallback;

        /**
         * Default constructor for DomainCallbackAdapter.
         *
         * @param callback status callback to forward received status events
         */
        public DomainCallbackAdapter(DomainCallback callback) {
            mDomainCallback = callback;
        }

        private AppDependencies getAppDependencies(Context context) {
            return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            if (mDomainCallback != null) {
                mDomainCallback.onFailure(new ThrowableDomainError(t));
            }
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                StringBuilder str = new StringBuilder();
                str.append("onResponse: Success response (");
                str.append(response.raw().code());
                str.append(")");
                if (mDomainCallback != null) {
                    mDomainCallback.onSuccess(response.body());
                }
            } else {
                StringBuilder str = new StringBuilder();
                str.append("onResponse: Failed response (");
                str.append(response.raw().code());
                str.append(")");
                // The error is built outside the null check so that the 406 handling below runs
                // even when no callback was given.
                FailedResponseError error = FailedResponseError.create(response);
                if (mDomainCallback != null) {
                    mDomainCallback.onFailure(error);
                }

                // Repeated 406 responses for the same URL force a logout
                if (WebServiceResponse.getErrorCode(error) == 406) {
                    // The counter is keyed by the full URL string, query included, so the same
                    // path with a different query is counted separately.
                    String apiUrl = call.request().url().toString();
                    ApiManager.getInstance().setApiAuthenticationFailure(apiUrl);
                    if (ApiManager.getInstance().hasExceededAuthenticationFailureCountLimit(apiUrl)) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Force Logout for URL:" + apiUrl));

                        // The adapter holds no context of its own, so it reaches the dependency
                        // graph through the application singleton.
                        getAppDependencies(MTApplication.getInstance()).getUserManager().closeSessionAndLogoutAsync();
                    }
                }
            }
        }
    }
}
