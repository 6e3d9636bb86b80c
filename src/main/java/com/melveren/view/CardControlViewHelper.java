/*
 * Static helpers that each take a CardControlView plus one payload: an OTP prompt, a message
 * string, card manage options, or a spend-limit update response.
 */
package com.melveren.view;

import com.melveren.models.response.CardManageOption;
import com.melveren.models.response.cardcontrol.EmbosserRestSpendUpdateResponseNew;

public final class CardControlViewHelper {

    public static void notifyCardOtpRequired(CardControlView cardControlView) {
    }

    public static void notifyCardMessage(CardControlView cardControlView, String message) {
    }

    public static void notifyCardManageOption(CardControlView cardControlView,
                                              CardManageOption cardManageOption) {
    }

    /**
     * Takes the same response type that CardControlView.onSetCardLimitSuccess receives.
     */
    public static void notifySpendLimitUpdate(CardControlView cardControlView,
                                              EmbosserRestSpendUpdateResponseNew response) {
    }
}
