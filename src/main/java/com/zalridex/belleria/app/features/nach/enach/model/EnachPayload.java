/*
 * Mutable data holder passed to RazorPayENachManager.handleENach to describe one e-NACH attempt.
 * It carries a status from the WAITING, SUCCESS and FAILED set, a provider code, and a string map
 * of provider-specific details keyed by the constants below. The bank and identity fields have
 * plain getters and setters. The activity here sets only status, provider and metadata.
 */
package com.zalridex.belleria.app.features.nach.enach.model;

import androidx.annotation.StringDef;

import com.zalridex.common.framework.model.DomainModel;

import java.util.HashMap;

public class EnachPayload implements DomainModel {

    public static final String WAITING = "WAITING";
    public static final String SUCCESS = "SUCCESS";
    public static final String FAILED = "FAILED";

    /**
     * Keys for provider_metadata. The activity fills rp_payment_id on success and all three on
     * failure.
     */
    public static final String RP_PAYMENT_ID = "rp_payment_id";
    public static final String ERROR_CODE= "errorCode";
    public static final String ERROR_MESSAGE = "errorMessage";

    private String status;
    private String provider;
    private HashMap<String, String> provider_metadata;

    private String aadhaar;
    private String account_name;
    private String account_number;
    private String bank;
    private String ifsc;

    /**
     * Lint-only annotation for the three status values. setStatus does not carry it, so any string
     * is accepted there.
     */
    @StringDef({WAITING, SUCCESS, FAILED})
    public @interface PaymentStatus {}

    public String getAadhaar() {
        return aadhaar;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public String getBank() {
        return bank;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getProvider() {
        return provider;
    }

    public HashMap<String, String> getProvider_metadata() {
        return provider_metadata;
    }

    public String getStatus() {
        return status;
    }

    public void setAadhaar(String aadhaar) {
        this.aadhaar = aadhaar;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    /**
     * Annotated with EnachProvider.Provider so lint flags values other than the MT_RAZORPAY or
     * MT_BILLDESK constants.
     */
    public void setProvider(@EnachProvider.Provider String provider) {
        this.provider = provider;
    }

    public void setProvider_metadata(HashMap<String, String> provider_metadata) {
        this.provider_metadata = provider_metadata;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
