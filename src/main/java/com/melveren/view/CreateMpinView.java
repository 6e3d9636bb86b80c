/*
 * View callbacks for mPin creation: success, or a rejected OTP with its message.
 */
package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;

public interface CreateMpinView extends BaseMVPView {

    void invalidOTP(String errorMessage);

    void createMpinSuccess();
}
