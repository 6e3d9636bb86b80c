/*
 * Holds four credit-history answers as strings and derives eligibility checks from two of them.
 * firstCredit and openCredit drive isValid and the no-go checks, while hasLoan and hasCreditCard
 * are only exposed through getters.
 */
package com.zalridex.belleria.app.model;

import android.text.TextUtils;

import com.zalridex.common.framework.model.DomainModel;

public class CreditProfile implements DomainModel {
    private String hasLoan;
    private String hasCreditCard;
    private String openCredit;
    private String firstCredit;

    public String getFirstCredit() {
        return firstCredit;
    }

    public String getHasCreditCard() {
        return hasCreditCard;
    }

    public String getHasLoan() {
        return hasLoan;
    }

    public String getOpenCredit() {
        return openCredit;
    }

    /**
     * NEVER or RECENT makes first credit a no-go; any other value, including null, does not.
     */
    public boolean isFirstCreditNoGo() {
        return ("NEVER".equals(firstCredit)
                || "RECENT".equals(firstCredit));
    }

    /**
     * Example: firstCredit "OLD" with openCredit "NO" is a no-go through the open-credit rule
     * alone.
     */
    public boolean isNoGo() {
        return (isFirstCreditNoGo() || isOpenCreditNoGo());
    }

    public boolean isOpenCreditNoGo() {
        return "NO".equals(openCredit);
    }

    /**
     * Checks only that both values are present, not what they are, so any non-empty strings pass.
     */
    public boolean isValid() {
        return (!TextUtils.isEmpty(firstCredit)
                && !TextUtils.isEmpty(openCredit));
    }

    public void setFirstCredit(String firstCredit) {
        this.firstCredit = firstCredit;
    }

    public void setOpenCredit(String openCredit) {
        this.openCredit = openCredit;
    }
}
