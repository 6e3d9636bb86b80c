/*
 * Holds an invite code given at construction and optional remarks, which stay null until
 * setRemarks is called.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class InviteCode implements DomainModel {

    private String inviteCode;
    private String remarks;

    /**
     * Goes through the setter, so anything added to setInviteCode also runs on construction.
     */
    public InviteCode(String inviteCode) {
        setInviteCode(inviteCode);
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
