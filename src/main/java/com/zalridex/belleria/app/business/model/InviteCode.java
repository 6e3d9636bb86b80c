package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class InviteCode implements Entity {

    private String inviteCode;

    /**
     * Stores the code unchanged through the setter; null is accepted.
     */
    public InviteCode(String inviteCode) {
        setInviteCode(inviteCode);
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

}
