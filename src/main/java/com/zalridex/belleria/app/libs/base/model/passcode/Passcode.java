/*
 * Stores a passcode through AppUtils.encryptPasscode, along with an update message and an
 * update-required flag. The single-argument constructor and setPasscodeToEncrypt both leave the
 * field holding the value returned by encryptPasscode.
 */
package com.zalridex.belleria.app.libs.base.model.passcode;

import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.utils.AppUtils;

public class Passcode implements DomainModel {
    private String passcode;

    private String updateMessage;

    private boolean updateRequired;

    public Passcode() {
    }

    public Passcode(String passcode) {
        this.passcode = passcode;
        // This replaces the field with the output of encryptPasscode for the same input.
        setPasscodeToEncrypt(passcode);
    }

    /**
     * Returns the field as it is stored. After the string constructor or setPasscodeToEncrypt,
     * that is the encrypted form.
     */
    public String getRawPasscode() {
        return passcode;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    public boolean isUpdateRequired() {
        return updateRequired;
    }

    public void setPasscodeToEncrypt(String passcode) {
        this.passcode = AppUtils.encryptPasscode(passcode);
    }

    public void setUpdateMessage(String updateMessage) {
        this.updateMessage = updateMessage;
    }

    public void setUpdateRequired(boolean updateRequired) {
        this.updateRequired = updateRequired;
    }
}
