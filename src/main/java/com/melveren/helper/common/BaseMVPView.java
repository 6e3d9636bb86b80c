/*
 * Defines the view contract a presenter uses to show errors, progress, session expiry, root
 * detection and SSL pinning failure, and to obtain its Context.
 */
package com.melveren.helper.common;

import android.content.Context;

import com.melveren.utils.constants.IConstants;

import java.lang.ref.WeakReference;

public interface BaseMVPView {


    void showError(String message);
    void genericError(IConstants.GenericError error);
    void showProgress();
    void hideProgress();
    void onSessionExpired(String message);

    /**
     * The context is held through a WeakReference, so a caller must handle get() returning null
     * once the view is gone.
     */
    WeakReference<Context> getViewContext();

    void onSSLPinningFailed();
    void isRooted();
}
