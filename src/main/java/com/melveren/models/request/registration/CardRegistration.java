/*
 * Holds a card number, expiry month, expiry year and date of birth as public string fields with
 * matching accessors.
 */
package com.melveren.models.request.registration;

public class CardRegistration {

    /**
     * Assigning this public field directly skips the space removal that setCardNumber performs.
     */
    public String cardNumber;

    public String expiryMonth;

    public String expiryYear;

    public String dob;

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public String getDob() {
        return dob;
    }

    /**
     * Removes every space, so 1234 5678 becomes 12345678. A null argument throws
     * NullPointerException, because replace is called on it.
     */
    public void setCardNumber(String cardNumber) {

        this.cardNumber = cardNumber.replace(" ", "");
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
}
