/*
 * View callbacks for logout and session-extension results, where both failure callbacks carry a
 * message.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;

public interface LogoutView extends BaseMVPView {

    void onLogoutSuccess();

    void onSessionExtendSuccess();

    void onLogoutFail(String message);

    void onSessionExtendFail(String message);
}
