/*
 * Declares no methods, so implementing it imposes nothing on a class.
 */
package com.zalridex.belleria.app.libs.base.view.interfaces;

public interface PinLockPresenter {
}
