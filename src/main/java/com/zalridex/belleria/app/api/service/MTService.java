/*
 * Adapts Android code to backend calls: each service keeps the Context it was built with and
 * reaches the REST clients and the RSA key provider through a Hilt entry point on the application
 * context. The two nested adapters turn Retrofit callbacks into domain callbacks. A transport
 * error becomes a ThrowableDomainError. A non-successful response becomes a FailedResponseError. A
 * successful response's body goes to onSuccess. The single-object adapter also counts error code
 * 406 per request URL in the shared ApiManager and forces an asynchronous logout once that URL
 * passes its failure limit.
 */
package com.zalridex.belleria.app.api.service;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.belleria.remote.client.RestClientLegacy;
import com.belleria.remote.client.legacy.RestClientLegacyPerfios;
import com.belleria.remote.di.RSAProvider;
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

public abstract class MTService<T> {

    /**
     * Kept exactly as passed to the constructor; the dependency getters only use its application
     * context, so any Context from the same app works.
     */
    private Context mContext;

    public MTService(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        this.mContext = context;
    }

    /**
     * Resolves the entry point on every call and caches nothing, so each getter below goes through
     * EntryPoints again.
     */
    private AppDependencies getAppDependencies(Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppDependencies.class);
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * RestService uses this provider's private key to sign Perfios payloads.
     */
    public RSAProvider getRSAProvider() {
        return getAppDependencies(getContext()).getRSAProvider();
    }

    public RestClientLegacy getRestClientLegacy() {
        return getAppDependencies(getContext()).getRestClientLegacy();
    }

    public RestClientLegacyPerfios getRestClientPerfios() {
        return getAppDependencies(getContext()).getRestClientPerfios();
    }

    /**
     * Bridges a Retrofit list call to a DomainListCallback, with the same success and failure
     * split as DomainCallbackAdapter but without the 406 handling.
     */
    public static class DomainListCallbackAdapter<T extends DomainModel> implements Callback<List<T>> {

        private static final String TAG = "DomainListCallbackAdapter";
        /**
         * May be null, in which case every outcome is dropped silently.
         */
        private DomainListCallback mDomainListCallback;

        public DomainListCallbackAdapter(DomainListCallback domainListCallback) {
            this.mDomainListCallback = domainListCallback;
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            if (mDomainListCallback != null) {
                mDomainListCallback.onFailure(new ThrowableDomainError(t));
            }
        }

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            // Retrofit treats codes 200 to 299 as successful; the body can still be null, for
            // example on an empty 204 reply, and is passed on unchanged.
            if (response.isSuccessful()) {
                if (mDomainListCallback != null) {
                    mDomainListCallback.onSuccess(response.body());
                }
            } else {
                if (mDomainListCallback != null) {
                    mDomainListCallback.onFailure(FailedResponseError.create(response));
                }
            }
        }
    }

    /**
     * Each outcome reaches the domain callback first; only after that does a failed response go
     * through the 406 authentication-failure accounting.
     */
    public static class DomainCallbackAdapter<T extends DomainModel> implements Callback<T> {

        private static final String TAG = "DomainCallbackAdapter";
        private DomainCallback mDomainCallback;

        public DomainCallbackAdapter(DomainCallback domainCallback) {
            this.mDomainCallback = domainCallback;
        }

        /**
         * The adapter holds no Context, so the caller passes the application instance from
         * MTApplication.
         */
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
                if (mDomainCallback != null) {
                    mDomainCallback.onSuccess(response.body());
                }
            } else {
                // Built once so the same error object is given to the callback and checked for its
                // error code.
                FailedResponseError failedResponseError = FailedResponseError.create(response);
                if (mDomainCallback != null) {
                    mDomainCallback.onFailure(failedResponseError);
                }
                // Runs whether or not a callback was given, so 406 failures are counted even for
                // fire-and-forget calls.
                if (WebServiceResponse.getErrorCode(failedResponseError) == 406) {
                    final ApiManager apiManager = ApiManager.getInstance();
                    // The full URL string includes the query, so the same path with different
                    // query parameters is counted under separate keys.
                    final String errorURLPath = call.request().url().toString();
                    apiManager.setApiAuthenticationFailure(errorURLPath);
                    // Once the limit for this URL is exceeded, the forced logout is recorded in
                    // Crashlytics and the session is closed asynchronously, after the caller has
                    // already seen the failure.
                    if (apiManager.hasExceededAuthenticationFailureCountLimit(errorURLPath)) {
                        FirebaseCrashlytics.getInstance().recordException(new Exception("Force Logout for URL:" + errorURLPath));
                        getAppDependencies(MTApplication.getInstance()).getUserManager().closeSessionAndLogoutAsync();
                    }
                }
            }
        }
    }

}
