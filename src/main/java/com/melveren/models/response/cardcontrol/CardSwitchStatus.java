package com.melveren.models.response.cardcontrol;

public class CardSwitchStatus {

	public boolean isMasterSwitchOn = false;

	public boolean isInternationalPurchaseOn = false;

	public boolean isPOSTransactionsOn = false;

	public boolean isOnlineTransactionsOn = false;

	public boolean isCashWithdrawalsOn = false;


	public String userCashLimit = null;

	public String userCreditLimit = null;

	public String maximumCashLimit = null;

	public String maximumCreditLimit = null;

	/**
	 * @return the maximumCashLimit
	 */
	public String getMaximumCashLimit() {
		return this.maximumCashLimit;
	}

	/**
	 * @return the maximumCreditLimit
	 */
	public String getMaximumCreditLimit() {
		return this.maximumCreditLimit;
	}

	/**
	 * @return the userCashLimit
	 */
	public String getUserCashLimit() {
		return this.userCashLimit;
	}

	/**
	 * @return the userCreditLimit
	 */
	public String getUserCreditLimit() {
		return this.userCreditLimit;
	}


    /**
     * @return the isCashWithdrawalsOn
     */
    public boolean isCashWithdrawalsOn() {
        return this.isCashWithdrawalsOn;
    }

    /**
     * @return the isInternationalPurchaseOn
     */
    public boolean isInternationalPurchaseOn() {
        return this.isInternationalPurchaseOn;
    }

    /**
     * @return the isMasterSwitchOn
     */
    public boolean isMasterSwitchOn() {
        return this.isMasterSwitchOn;
    }

    /**
     * @return the isOnlineTransactionsOn
     */
    public boolean isOnlineTransactionsOn() {
        return this.isOnlineTransactionsOn;
    }

    /**
     * @return the isPOSTransactionsOn
     */
    public boolean isPOSTransactionsOn() {
        return this.isPOSTransactionsOn;
    }


    /**
     * @param isCashWithdrawalsOn
     *            the isCashWithdrawalsOn to set
     */
    public void setCashWithdrawalsOn(boolean isCashWithdrawalsOn) {
        this.isCashWithdrawalsOn = isCashWithdrawalsOn;
    }

    /**
     * @param isInternationalPurchaseOn
     *            the isInternationalPurchaseOn to set
     */
    public void setInternationalPurchaseOn(boolean isInternationalPurchaseOn) {
        this.isInternationalPurchaseOn = isInternationalPurchaseOn;
    }

    /**
     * @param isMasterSwitchOn
     *            the isMasterSwitchOn to set
     */
    public void setMasterSwitchOn(boolean isMasterSwitchOn) {
        this.isMasterSwitchOn = isMasterSwitchOn;
    }

    /**
     * @param maximumCashLimit
     *            the maximumCashLimit to set
     */
    public void setMaximumCashLimit(String maximumCashLimit) {
        this.maximumCashLimit = maximumCashLimit;
    }

    /**
     * @param maximumCreditLimit
     *            the maximumCreditLimit to set
     */
    public void setMaximumCreditLimit(String maximumCreditLimit) {
        this.maximumCreditLimit = maximumCreditLimit;
    }

    /**
     * @param isOnlineTransactionsOn
     *            the isOnlineTransactionsOn to set
     */
    public void setOnlineTransactionsOn(boolean isOnlineTransactionsOn) {
        this.isOnlineTransactionsOn = isOnlineTransactionsOn;
    }

    /**
     * @param isPOSTransactionsOn
     *            the isPOSTransactionsOn to set
     */
    public void setPOSTransactionsOn(boolean isPOSTransactionsOn) {
        this.isPOSTransactionsOn = isPOSTransactionsOn;
    }

    /**
     * @param userCashLimit
     *            the userCashLimit to set
     */
    public void setUserCashLimit(String userCashLimit) {
        this.userCashLimit = userCashLimit;
    }

    /**
     * @param userCreditLimit
     *            the userCreditLimit to set
     */
    public void setUserCreditLimit(String userCreditLimit) {
        this.userCreditLimit = userCreditLimit;
    }
}
