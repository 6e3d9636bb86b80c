/*
 * A plain data holder for one SIM card's identifiers, with each value held in a public field and
 * also exposed through a getter and setter pair.
 */
package com.melveren.codelong;

public class SIMCardInfo {
    /**
     * The four String fields start as null, and the two int fields start at 0, until they are set.
     * These fields are public, so callers may write them directly and skip the setters.
     */
    public String iccId;
    public String operatorName;
    public String simNo;
    public String number;

    /**
     * This getter returns the raw int. A holder that was never set reports 0 here, and the code
     * cannot tell that apart from a real subscription id of 0.
     */
    public int getSubscriptionID() {
        return subscriptionID;
    }

    public void setSubscriptionID(int subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public int subscriptionID;

    public int getSlotID() {
        return slotID;
    }

    public void setSlotID(int slotID) {
        this.slotID = slotID;
    }

    public int slotID;

    public String getIccId() {
        return iccId;
    }

    public void setIccId(String iccId) {
        this.iccId = iccId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getSimNo() {
        return simNo;
    }

    public void setSimNo(String simNo) {
        this.simNo = simNo;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

}
