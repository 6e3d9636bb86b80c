/*
 * Emulates a server call by returning canned data after a fixed delay. doInBackground sleeps on a
 * worker thread and then returns the stored data. onPostExecute then runs on the main thread and
 * hands that data to the callback. The run starts through AsyncTask.execute.
 */
package com.zalridex.belleria.app.libs.base.api.mock;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MockServerCall<T> extends AsyncTask<Void, Void, T> {

    /**
     * Delays are in milliseconds. The CallbackDelay annotation limits arguments to these four
     * values.
     */
    public static final int CALLBACK_DELAY_NONE = 0;
    public static final int CALLBACK_DELAY_SHORT = 2000;
    public static final int CALLBACK_DELAY_MEDIUM = 5000;
    public static final int CALLBACK_DELAY_LONG = 10000;

    private T mMockData;
    private boolean mShowProgressDialog;
    private int mCallbackDelay;
    private ServerCallback<T> mServerCallback;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CALLBACK_DELAY_NONE, CALLBACK_DELAY_SHORT, CALLBACK_DELAY_MEDIUM, CALLBACK_DELAY_LONG})
    public @interface CallbackDelay {
    }

    public interface ServerCallback<T> {
        void onResult(T result);
    }

    public MockServerCall(Context context, T data, ServerCallback<T> callback,
                          @CallbackDelay int callbackDelay, boolean showProgressDialog) {
        this.mMockData = data;
        this.mServerCallback = callback;
        this.mCallbackDelay = callbackDelay;
    }

    @Override
    public void onPostExecute(T result) {
        super.onPostExecute(result);
        // The callback is called without a null check, so one must be supplied.
        mServerCallback.onResult(result);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public T doInBackground(Void... voids) {
        try {
            // An interrupt only cuts the delay short. The mock data is still returned.
            Thread.sleep(mCallbackDelay);
        } catch (InterruptedException ignore) {
        }
        return mMockData;
    }
}
