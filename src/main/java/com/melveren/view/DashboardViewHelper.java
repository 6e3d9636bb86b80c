/*
 * Static helpers that DashboardView's default getBalanceSuccess and getSuccessCustomerDetails
 * methods call, passing the view itself with the balance or customer-details response.
 */
package com.melveren.view;

import com.melveren.models.response.GetBalanceResponse;
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse;

public final class DashboardViewHelper {

    public static void notifyBalance(DashboardView dashboardView,
                                     GetBalanceResponse getBalanceResponse) {
    }

    public static void notifyCustomerDetails(DashboardView dashboardView,
                                             GetCustomerDetailsResponse getCustomerDetailsResponse) {
    }
}
