/*
 * Classifies a credit profile from two string answers. isNoGo is true when either answer
 * disqualifies, and isValid tells whether both answers are present before those checks mean
 * anything.
 */
package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;

public class CreditProfile implements Entity {

    private String firstCredit;
    private String openCredit;

    public String getFirstCredit() {
        return firstCredit;
    }

    public String getOpenCredit() {
        return openCredit;
    }

    /**
     * True only for the exact values "NEVER" or "RECENT"; null or any other value, including a
     * different letter case, counts as acceptable.
     */
    public boolean isFirstCreditNoGo() {
        return "NEVER".equals(firstCredit) || "RECENT".equals(firstCredit);
    }

    public boolean isNoGo() {
        return isFirstCreditNoGo() || isOpenCreditNoGo();
    }

    public boolean isOpenCreditNoGo() {
        return "NO".equals(openCredit);
    }

    public boolean isValid() {
        return !TextUtils.isEmpty(firstCredit) && !TextUtils.isEmpty(openCredit);
    }

    public void setFirstCredit(String firstCredit) {
        this.firstCredit = firstCredit;
    }

    public void setOpenCredit(String openCredit) {
        this.openCredit = openCredit;
    }
}
