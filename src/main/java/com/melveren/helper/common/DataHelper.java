/*
 * Keeps session data in one shared, lazily created instance: customer and device ids, dashboard
 * responses, the all-cards response, one balance response per card, and the selected card
 * position. setUcicAllCardsResponse sizes the balance array to the card count, and
 * addGetBalanceResponse writes into the slot at the current card position. The card list and the
 * position must therefore be set before balances are added. clearSessionData swaps in a fresh
 * instance, so later getInstance calls see empty state, while references already held keep the old
 * values.
 */
package com.melveren.helper.common;

import android.text.TextUtils;

import com.melveren.models.request.cardcontrol.CardOffValues;
import com.melveren.models.response.GetBalanceResponse;
import com.melveren.models.response.cardcontrol.GetCustomerDetailsResponse;
import com.melveren.models.response.dashboard.DashboardAvailableLimitAndAmountResponse;
import com.melveren.models.response.dashboard.DashboardResponseEntity;
import com.melveren.models.response.dashboard.UCICAllCardsResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataHelper {
    /**
     * One slot per card in the stored card list, indexed by card position; null until
     * setUcicAllCardsResponse runs.
     */
    private GetBalanceResponse[] balanceResponses;
    private static DataHelper instance;
    private GetCustomerDetailsResponse customerDetailsResponse;
    private String customerId;
    private String customerDeviceToken;
    private DashboardAvailableLimitAndAmountResponse availableLimitAndAmountResponse;
    private DashboardResponseEntity dashboardResponse = null;
    private ArrayList<TransactionCycle> transactionCycles;
    private boolean flag;
    private boolean isDownloaded;
    private String latestStatementFileName;
    private UCICAllCardsResponse ucicAllCardsResponse;
    private int cardPosition;
    private CardOffValues cardOffValues;

    private DataHelper() {

    }

    /**
     * Creates the instance on first use and returns that same object until clearSessionData
     * replaces it.
     */
    public static DataHelper getInstance() {
        if (instance == null)
            instance = new DataHelper();
        return instance;
    }

    /**
     * Removes spaces, then appends at most the last two characters to the prefix; for example
     * "4111 1111 1111 1234" with prefix "XX" gives "XX34". A one-character number keeps its only
     * character because of Math.max, and null or empty input gives "".
     */
    public String formatLastTwoDigits(String cardNumber, String maskPrefix) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        cardNumber = cardNumber.replace(" ", "");
        return maskPrefix + cardNumber.substring(Math.max(0, cardNumber.length() - 2));
    }

    /**
     * Writes into the slot of the currently selected card; the response is dropped without notice
     * if no card list is stored yet or the position is past the last slot.
     */
    public void addGetBalanceResponse(GetBalanceResponse getBalanceResponse) {
        if (balanceResponses != null && getCardPosition() < balanceResponses.length) {
            balanceResponses[getCardPosition()] = getBalanceResponse;
        }
    }

    public String getCustomerDeviceToken() {
        return customerDeviceToken;
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Only the static reference changes, so this object keeps its fields; the next getInstance
     * returns an empty helper.
     */
    public void clearSessionData() {
        if (instance != null) {
            instance = null;
        }
        instance = new DataHelper();
    }

    public DashboardAvailableLimitAndAmountResponse getAvailableLimitAndAmountResponse() {
        return availableLimitAndAmountResponse;
    }

    public DashboardResponseEntity getDashboardResponse() {
        return dashboardResponse;
    }

    /**
     * Returns a new list, so changing it leaves the stored array alone; slots not yet filled
     * appear as null entries, and the result is null when no card list has been set.
     */
    public List<GetBalanceResponse> getBalanceResponses() {
        if(balanceResponses!=null)
        return new ArrayList<>(Arrays.asList(balanceResponses));
        else return null;
    }

    public GetCustomerDetailsResponse getCustomerDetailsResponse() {
        return customerDetailsResponse;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public String getLatestStatementFileName() {
        return latestStatementFileName;
    }

    /**
     * Sorts a copy, so the stored response keeps its order. Arguments are swapped in the
     * comparator, so primary cards come first. Collections.sort is stable, so for [A non-primary,
     * B primary, C primary] the result is [B, C, A]. Returns null when no card list is stored.
     */
    public ArrayList<UCICAllCardsResponse.CardArray> getSortedCardArrays() {
        UCICAllCardsResponse ucicAllCardsResponse = DataHelper.getInstance().getUcicAllCardsResponse();
        if (ucicAllCardsResponse != null) {
            List<UCICAllCardsResponse.CardArray> cardArrayList = ucicAllCardsResponse.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray();
            ArrayList<UCICAllCardsResponse.CardArray> cardArrays = new ArrayList<>(cardArrayList);
            Collections.sort(cardArrays, new Comparator<UCICAllCardsResponse.CardArray>() {
                @Override
                public int compare(UCICAllCardsResponse.CardArray item1, UCICAllCardsResponse.CardArray item2) {
                    // Compare the isPrimary value of each item
                    // Items with isPrimary = true will come first
                    return Boolean.compare(item2.getPrimary(), item1.getPrimary());
                }
            });
            return cardArrays;
        }
        return null;
    }

    /**
     * Reads through the shared instance and returns 0 when no card list is stored.
     */
    public int getCardCount() {
        UCICAllCardsResponse ucicAllCardsResponse = DataHelper.getInstance().getUcicAllCardsResponse();
        if (ucicAllCardsResponse != null) {
            return ucicAllCardsResponse.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().size();
        }
        return 0;
    }

    public ArrayList<TransactionCycle> getTransactionCycles() {
        return transactionCycles;
    }

    public UCICAllCardsResponse getUcicAllCardsResponse() {
        return ucicAllCardsResponse;
    }

    public int getCardPosition() {
        return cardPosition;
    }

    public void setCardOffValue(CardOffValues cardOffValues) {
        this.cardOffValues = cardOffValues;
    }

    public void setCustomerDeviceToken(String customerDeviceToken) {
        this.customerDeviceToken = customerDeviceToken;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDashboardAvailableLimitAndAmountDetails(DashboardAvailableLimitAndAmountResponse availableLimitAndAmount) {
        availableLimitAndAmountResponse = availableLimitAndAmount;
    }

    public void setDashboardResponse(DashboardResponseEntity dashboardResponse) {
        this.dashboardResponse = dashboardResponse;
    }

    public void setGetCustomerDetailsResponse(GetCustomerDetailsResponse customerDetailsResponse) {
        this.customerDetailsResponse = customerDetailsResponse;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        this.isDownloaded = isDownloaded;
    }

    public void setLatestStatementFileName(String latestStatementFileName) {
        this.latestStatementFileName = latestStatementFileName;
    }

    public void setTransactionCycles(ArrayList<TransactionCycle> transactionCycles) {
        this.transactionCycles = transactionCycles;
    }

    /**
     * Allocates a new, empty balance array sized to the new card list, so any earlier balances are
     * discarded. The argument and its nested detail objects must be non-null.
     */
    public void setUcicAllCardsResponse(UCICAllCardsResponse ucicAllCardsResponse) {
        this.balanceResponses = new GetBalanceResponse[ucicAllCardsResponse.getUcicAllCardsResponseDetail().getUcicCardsArray().getCardsArray().size()];
        this.ucicAllCardsResponse = ucicAllCardsResponse;
    }

    /**
     * Selects which slot addGetBalanceResponse fills.
     */
    public void setiCardPosition(int cardPosition) {
        this.cardPosition = cardPosition;
    }

    public CardOffValues getCardOffValues() {
        return cardOffValues;
    }

}
