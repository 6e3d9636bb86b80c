package com.zalridex.belleria.app.libs.base.view.interfaces;

/**
 * Declares no methods, so implementing it imposes nothing. It is the feature modules' marker
 * under the app's name.
 */
public interface PermissionsPresenter extends com.belleria.sharedfeature.base.PermissionsPresenter {
}
