package com.zalridex.belleria.app.libs.base.view.interfaces;

/**
 * Declares no methods, so implementing it imposes nothing. It is the feature modules' marker
 * under the app's name.
 */
public interface PinLockPresenter extends com.belleria.sharedfeature.base.PinLockListener {
}
