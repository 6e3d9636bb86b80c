package com.zalridex.paymentgateway.model;

import java.io.Serializable;

/**
 * The card a card-not-present payment is made with.
 */
public class CardDetails implements Serializable {

    private String cardNumber;
    private String cardHolderName;
    private String expiryMonth;
    private String expiryYear;
    private String cvv;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    /**
     * The expiry year with its century: a two-digit year "27" gives "2027", a four-digit one is
     * returned as it is.
     */
    public String getFourDigitExpiryYear() {
        if (expiryYear != null && expiryYear.trim().length() == 2) {
            return "20" + expiryYear.trim();
        }
        return expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }
}
