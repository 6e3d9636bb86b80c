/*
 * Process-wide holder for an application Context, an app version string and a lazily built Volley
 * RequestQueue. setContext must run before the first getRequestQueue call, because the queue is
 * built from that context. clearRequestQue cancels pending requests, and emptyRequestQue drops the
 * queue so that the next getRequestQueue builds a new one.
 */
package com.melveren.webservice.network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MoBankLiteApplication {

    private static MoBankLiteApplication moBankLiteApplication;
    private Context context;
    private RequestQueue requestQueue;
    private String appVersion;

    /**
     * Lazy singleton: the first call creates the instance and later calls return that same one.
     */
    public static MoBankLiteApplication getInstance() {
        if (moBankLiteApplication == null) {
            moBankLiteApplication = new MoBankLiteApplication();
        }
        return moBankLiteApplication;
    }

    /**
     * Cancels all the requests in the queue.
     */
    public void clearRequestQue() {
        if (requestQueue != null) {
            // The filter accepts every request, so all pending requests are cancelled while the
            // queue stays referenced and usable.
            requestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    /**
     * Drops the reference to the request queue.
     */
    public void emptyRequestQue() {
        // Cancels nothing, so call clearRequestQue first if pending requests should not complete.
        requestQueue = null;
    }

    public Context getAppContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Creates the request queue if not done already.
     *
     * @return the request queue.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // If creation throws, the stack trace is printed, the field stays null and null is
            // returned, and the next call tries again.
            try {
                requestQueue = Volley.newRequestQueue(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return requestQueue;
    }
}
