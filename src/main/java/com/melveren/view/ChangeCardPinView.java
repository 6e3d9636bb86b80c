package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.utils.constants.IConstants;

/**
 * Callbacks for the card PIN change flow.
 */
public interface ChangeCardPinView extends BaseMVPView {
    //Card Pin Reset Success
    void changePinSuccess();

    //Card Pin Reset Error
    void changePinError(IConstants.CardPinError cardPinError);

    void resendOtpSuccessForCardPin();

    /**
     * Called when the PIN change needs OTP confirmation before it completes.
     */
    void proceedToOtpVerification();
}
