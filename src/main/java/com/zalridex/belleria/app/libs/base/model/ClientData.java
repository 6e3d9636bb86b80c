/*
 * Marked deprecated, it holds per-user client data: app mode, a user key, whether ID and residence
 * proof documents were uploaded, Aadhaar confirmation, locked screen names, the chosen language
 * and a UserApplicationStatus. It persists itself in the app's preferences under a single
 * client-data entry. lock and save both write this object to that entry, so they have the same
 * effect, and unlock writes null there, which also drops whatever save stored.
 */
package com.zalridex.belleria.app.libs.base.model;

import com.belleria.models.session.Language;
import com.zalridex.common.framework.model.DomainModel;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.libs.base.model.interfaces.Lockable;

import java.util.ArrayList;

/**
 * Information about the user's eligibility and current application status.
 */
@Deprecated
public class ClientData implements DomainModel, Lockable {

    /**
     * Starts as an empty list, so getLockedScreens returns non-null unless a caller sets null.
     */
    private ArrayList<String> lockedScreens = new ArrayList<>();

    private String appMode;

    private String cyveRiaUserKey;

    private boolean idProofDocumentsUploaded;

    private boolean residenceProofDocumentsUploaded;

    private boolean aadhaarConfirmed;

    private UserApplicationStatus userApplicationStatus;

    private Language selectedLanguage;

    public String getAppMode() {
        return appMode;
    }

    public String getCyveRiaUserKey() {
        return cyveRiaUserKey;
    }

    public ArrayList<String> getLockedScreens() {
        return lockedScreens;
    }

    public Language getSelectedLanguage() {
        return selectedLanguage;
    }

    public UserApplicationStatus getUserApplicationStatus() {
        return userApplicationStatus;
    }

    public boolean isAadhaarConfirmed() {
        return aadhaarConfirmed;
    }

    public boolean isIdProofDocumentsUploaded() {
        return idProofDocumentsUploaded;
    }

    public boolean isResidenceProofDocumentsUploaded() {
        return residenceProofDocumentsUploaded;
    }

    @Override
    public void lock() {
        MTApplication.getInstance().getPreferences().setClientData(this);
    }

    @Override
    public void save() {
        MTApplication.getInstance().getPreferences().setClientData(this);
    }

    public void setAadhaarConfirmed(boolean aadhaarConfirmed) {
        this.aadhaarConfirmed = aadhaarConfirmed;
    }

    public void setAppMode(String appMode) {
        this.appMode = appMode;
    }

    public void setCyveRiaUserKey(String cyveRiaUserKey) {
        this.cyveRiaUserKey = cyveRiaUserKey;
    }

    public void setIdProofDocumentsUploaded(boolean idProofDocumentsUploaded) {
        this.idProofDocumentsUploaded = idProofDocumentsUploaded;
    }

    /**
     * Keeps the given list reference rather than copying its entries, so later changes to the
     * passed list show up here.
     */
    public void setLockedScreens(ArrayList<String> lockedScreens) {
        this.lockedScreens = lockedScreens;
    }

    public void setResidenceProofDocumentsUploaded(boolean residenceProofDocumentsUploaded) {
        this.residenceProofDocumentsUploaded = residenceProofDocumentsUploaded;
    }

    public void setSelectedLanguage(Language selectedLanguage) {
        this.selectedLanguage = selectedLanguage;
    }

    public void setUserApplicationStatus(UserApplicationStatus userApplicationStatus) {
        this.userApplicationStatus = userApplicationStatus;
    }

    @Override
    public void unlock() {
        MTApplication.getInstance().getPreferences().setClientData(null);
    }
}
