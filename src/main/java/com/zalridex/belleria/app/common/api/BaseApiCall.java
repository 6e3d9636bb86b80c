/*
 * Base for API calls that holds a required Android Context, plus two reusable Retrofit callbacks
 * that turn a call's outcome into the app's listener interfaces. Each callback sends a 2xx
 * response body to onSuccess and a non-2xx response to onFailure, wrapped by
 * FailedResponseError.create. A transport or conversion error also goes to onFailure, as a
 * ThrowableDomainError. With a null listener, all three paths only log.
 */
package com.zalridex.belleria.app.common.api;

import android.content.Context;
import android.util.Log;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.callback.EntityCallback;
import com.zalridex.common.framework.callback.ListCallback;
import com.zalridex.common.framework.callback.ResultCallback;
import com.zalridex.belleria.app.business.model.FailedResponseError;
import com.zalridex.belleria.app.business.model.ThrowableDomainError;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseApiCall<T> {
    private Context context;

    /**
     * Rejects a null context at construction, so getContext never hands null to subclasses.
     */
    public BaseApiCall(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    /**
     * Adapter for calls whose body is a List of entities, reporting to a ListCallback.
     */
    public static class ListResponseCallback<T extends Entity> implements Callback<List<T>> {
        private static final String TAG = ListResponseCallback.class.getSimpleName();
        private ListCallback listener;

        public ListResponseCallback(ListCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            if (response.isSuccessful()) {
                Log.i(TAG, "onResponse: Success response (" + response.raw().code() + ")");
                if (listener != null) {
                    // Retrofit gives a null body for successful responses without content such as
                    // 204, and the listener then receives null.
                    listener.onSuccess(response.body());
                }
            } else {
                Log.i(TAG, "onResponse: Failed response (" + response.raw().code() + ")");
                if (listener != null) {
                    listener.onFailure(FailedResponseError.create(response));
                }
            }
        }

        /**
         * Reached when no HTTP response exists, so the Throwable itself is wrapped instead of a
         * response.
         */
        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            Log.e(TAG, "onFailure : ", t);
            if (listener != null) {
                listener.onFailure(new ThrowableDomainError(t));
            }
        }
    }

    /**
     * Same routing as ListResponseCallback, but for a single entity body and a ResultCallback
     * listener.
     */
    public static class ResponseCallback<T extends Entity> implements Callback<T> {
        private static final String TAG = ResponseCallback.class.getSimpleName();
        private ResultCallback listener;

        public ResponseCallback(ResultCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                Log.i(TAG, "onResponse: Success response (" + response.raw().code() + ")");
                if (listener != null) {
                    listener.onSuccess(response.body());
                }
            } else {
                Log.i(TAG, "onResponse: Failed response (" + response.raw().code() + ")");
                if (listener != null) {
                    listener.onFailure(FailedResponseError.create(response));
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.e(TAG, "onFailure : ", t);
            if (listener != null) {
                listener.onFailure(new ThrowableDomainError(t));
            }
        }
    }
}
