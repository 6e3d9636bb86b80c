/*
 * Holds a penny drop result: amount, message, status, type, remaining verifications, and the
 * success and proceedEnach flags. There is no logic here. String fields start as null, booleans as
 * false and the counter as 0.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class Penny implements DomainModel {

    /**
     * The amount is a string, so callers must parse it before doing arithmetic.
     */
    private String amount;

    private String message;

    private String pennyDropStatus;

    private String pennyDropType;

    private int pennyDropVerificationLeft;

    private boolean proceedEnach;

    private boolean success;

    public String getAmount(){
        return amount;
    }

    public String getMessage() {
        return message;
    }

    public String getPennyDropStatus() {
        return pennyDropStatus;
    }

    public String getPennyDropType() {
        return pennyDropType;
    }

    public int getPennyDropVerificationLeft() {
        return pennyDropVerificationLeft;
    }

    /**
     * Returns proceedEnach under a different name than its setter, setProceedEnach, so search for
     * both names when tracing this flag.
     */
    public boolean isEnachAvailable() {
        return proceedEnach;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPennyDropStatus(String pennyDropStatus) {
        this.pennyDropStatus = pennyDropStatus;
    }

    public void setPennyDropType(String pennyDropType) {
        this.pennyDropType = pennyDropType;
    }

    public void setPennyDropVerificationLeft(int pennyDropVerificationLeft) {
        this.pennyDropVerificationLeft = pennyDropVerificationLeft;
    }

    public void setProceedEnach(boolean proceedEnach) {
        this.proceedEnach = proceedEnach;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
