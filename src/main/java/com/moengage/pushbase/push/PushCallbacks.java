/*
 * Keeps one optional listener for each kind of push event in a single shared instance. Each setter
 * replaces the previous listener, and each dispatch method forwards its bundle to the matching
 * listener. When no listener is set, a dispatch does nothing. A listener must be set before the
 * matching dispatch call for that event to reach it.
 */
package com.moengage.pushbase.push;

import android.net.Uri;
import android.os.Bundle;

/**
 * Callbacks for push payload.
 */
public class PushCallbacks {
    private DataCallback dataCallback;
    private PayloadCallback payloadCallback;
    private ClickListener clickListener;
    private ActionCallback actionCallback;
    /**
     * The shared instance, created on the first getInstance call.
     */
    private static PushCallbacks instance;

    private PushCallbacks() {
    }

    public static PushCallbacks getInstance() {
        if (instance == null) {
            instance = new PushCallbacks();
        }
        return instance;
    }

    /**
     * Passing null clears the listener, so later dispatchData calls are ignored.
     */
    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setPayloadCallback(PayloadCallback payloadCallback) {
        this.payloadCallback = payloadCallback;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void dispatchData(Bundle data) {
        if (dataCallback != null) {
            dataCallback.onData(data);
        }
    }

    /**
     * Returns the listener's result unchanged, or false when none is set. Callers therefore see
     * false both when no listener exists and when the listener itself returns false.
     */
    public boolean dispatchClick(String contentUrl, Bundle payload, Uri launchUri) {
        if (clickListener != null) {
            return clickListener.onClick(contentUrl, payload, launchUri);
        }
        return false;
    }

    public void dispatchPayload(Bundle payload) {
        if (payloadCallback != null) {
            payloadCallback.onPayload(payload);
        }
    }

    public void dispatchAction(Bundle action) {
        if (actionCallback != null) {
            actionCallback.onAction(action);
        }
    }

    public interface DataCallback {
        void onData(Bundle data);
    }

    public interface ClickListener {
        /**
         * The value returned here becomes the result of dispatchClick.
         */
        boolean onClick(String contentUrl, Bundle payload, Uri launchUri);
    }

    public interface PayloadCallback {
        void onPayload(Bundle payload);
    }

    public interface ActionCallback {
        void onAction(Bundle action);
    }
}
