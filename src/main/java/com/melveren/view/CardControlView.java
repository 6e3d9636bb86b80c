package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.models.response.CardManageOption;
import com.melveren.models.response.cardcontrol.CardSwitchStatus;
import com.melveren.models.response.cardcontrol.EmbosserRestSpendUpdateResponseNew;
import com.melveren.utils.constants.IConstants;

/**
 * Callbacks for card controls: OTP prompts, spend limits, switch states and errors.
 */
public interface CardControlView extends BaseMVPView {

    /**
     * CARD CONTROL
     **/

    void showOtpScreen();

    void resendOTPSuccess();

    /**
     * Receives the enquiry result before any limit update is made.
     */
    void onEmbosserRestSpendEnquirySuccess(CardManageOption cardManageOption);

    void onUpdateSetCardLimitSuccess(String message);

    void setCardLimitSuccess();

    //Get Card Switch Status
    void onGetCardSwitchStatusSuccess(CardManageOption cardManageOption);

    //Change Card Switch Status
    void onCardSwitchStatusSuccess(CardSwitchStatus cardSwitchStatus);

    //On Manage card Switch Status Changed Successfully
    void onSwitchChangeSuccess();

    //Set Spend Limits Success
    void onSetCardLimitSuccess(EmbosserRestSpendUpdateResponseNew cardLimitsResponse);

    //Open OTP Screen
    void showOTPScreen();

    /**
     * Failures arrive as the IConstants.CardControlError enum instead of a message string.
     */
    void cardControlError(IConstants.CardControlError cardControlError);
}
