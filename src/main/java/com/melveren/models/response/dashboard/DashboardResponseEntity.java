/*
 * Holds a card's description, number and CVV as strings. Each field starts as an empty string, so
 * a getter returns "" rather than null until a setter assigns it.
 */
package com.melveren.models.response.dashboard;

public class DashboardResponseEntity {

    private String cardDescription = "";
    private String cardNumber = "";
    private String cvv = "";

    public String getCardDescription() {
        return cardDescription;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCardDescription(String cardDescription) {
        this.cardDescription = cardDescription;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
