package com.melveren.view;

import com.melveren.helper.common.BaseMVPView;
import com.melveren.models.response.GetBalanceResponse;
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse;
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse;
import com.melveren.models.response.dashboard.DashboardResponseEntity;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;

import java.util.List;

/**
 * Callbacks for the dashboard's card, limit, balance and customer data.
 */
public interface DashboardView extends BaseMVPView {

    //Available Limit and Amount Enquiry Success
    void availableLimitAndAmountSuccess(DashboardAvailableLimitAndAmountResponse dashboardAvailableLimitAndAmountResponse);

    //Card Description Fetch Success
    void cardDescriptionSuccess(DashboardResponseEntity responseEntity);

    //Card Data CVV Fetch Success
    void cvvSuccess(DashboardResponseEntity responseEntity);

    //Card Data Fetch Success
    void cardDataSuccess(List<UCICAllCardsResponse.CardArray> cardArray);

    //Card Data Fetch Failure
    void cardDataFailure(String failureMessage);

    //get available balance
    default void getBalanceSuccess(GetBalanceResponse getBalanceResponse) {
        DashboardViewHelper.notifyBalance(this, getBalanceResponse);
    }

    //Customer Details Success
    default void getSuccessCustomerDetails(GetCustomerDetailsResponse getCustomerDetailsResponse) {
        DashboardViewHelper.notifyCustomerDetails(this, getCustomerDetailsResponse);
    }
}
