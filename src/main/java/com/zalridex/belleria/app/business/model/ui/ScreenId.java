/*
 * Defines string ids for screens, each equal to its constant name, which LockManager compares by
 * string equality against the locked list kept in preferences. Stored lists hold these values, so
 * changing a value would stop entries stored earlier from matching.
 */
package com.zalridex.belleria.app.business.model.ui;

public class ScreenId {
    /**
     * Locked only after the bankers' approval status moves past PENDING; it is not in the
     * post-loan list.
     */
    public static final String AADHAAR_CONFIRMATION = "AADHAAR_CONFIRMATION";
    public static final String AADHAAR_CONFIRMATION_VIEW = "AADHAAR_CONFIRMATION_VIEW";
    /**
     * This id and the _EDIT ids for selfie, eligibility, employment, credit profile, stability and
     * residence address are in both LockManager lists.
     */
    public static final String AADHAAR_EDIT = "AADHAAR_EDIT";
    public static final String AADHAAR_VIEW = "AADHAAR_VIEW";
    public static final String ADDRESS_RESIDENCE_EDIT = "ADDRESS_RESIDENCE_EDIT";
    public static final String ADDRESS_RESIDENCE_VIEW = "ADDRESS_RESIDENCE_VIEW";
    /**
     * Always locked after final approval; before that, when there is a loan status or offer, it is
     * locked only if the stored business card has an address.
     */
    public static final String ADDRESS_WORK_EDIT = "ADDRESS_WORK_EDIT";
    public static final String ADDRESS_WORK_VIEW = "ADDRESS_WORK_VIEW";
    public static final String AIP = "AIP";
    public static final String AIP_LIMIT_INCREASE = "AIP_LIMIT_INCREASE";
    public static final String APPROVED_DETAILS_PAGER = "APPROVED_DETAILS_PAGER";
    /**
     * Always locked after final approval; before that, when there is a loan status or offer, it is
     * locked only if the loan request has a non-empty requirement reason.
     */
    public static final String BANK_FORMALITIES_EDIT = "BANK_FORMALITIES_EDIT";
    public static final String BANK_FORMALITIES_VIEW = "BANK_FORMALITIES_VIEW";
    public static final String BENEFITS = "BENEFITS";
    public static final String CREDIT_LINE_CONFIRMATION = "CREDIT_LINE_CONFIRMATION";
    public static final String CREDIT_PROFILE_EDIT = "CREDIT_PROFILE_EDIT";
    public static final String CREDIT_PROFILE_VIEW = "CREDIT_PROFILE_VIEW";
    public static final String ELIGIBILITY_EDIT = "ELIGIBILITY_EDIT";
    public static final String ELIGIBILITY_VIEW = "ELIGIBILITY_VIEW";
    public static final String EMPLOYMENT_EDIT = "EMPLOYMENT_EDIT";
    public static final String EMPLOYMENT_VIEW = "EMPLOYMENT_VIEW";
    public static final String FEEDBACK = "FEEDBACK";
    /**
     * Not in either computed lock list, so it reports as locked only while lockables are pending
     * or if lockScreens stored it; the same holds for OTHER_DETAILS_EDIT.
     */
    public static final String FINANCE_HISTORY_EDIT = "FINANCE_HISTORY_EDIT";
    public static final String FINANCE_HISTORY_VIEW = "FINANCE_HISTORY_VIEW";
    public static final String KYC_DOCUMENT_SELECTOR = "KYC_DOCUMENT_SELECTOR";
    public static final String KYC_RESIDENCE_PROOF_PERMANENT = "KYC_RESIDENCE_PROOF_PERMANENT";
    public static final String KYC_RESIDENCE_PROOF_RELATIVE = "KYC_RESIDENCE_PROOF_RELATIVE";
    public static final String KYC_RESIDENCE_PROOF_SELECTOR = "KYC_RESIDENCE_PROOF_SELECTOR";
    public static final String KYC_RESIDENCE_PROOF_SELF = "KYC_RESIDENCE_PROOF_SELF";
    public static final String NI_CONFIRMATION = "NI_CONFIRMATION";
    public static final String OTHER_DETAILS_EDIT = "OTHER_DETAILS_EDIT";
    public static final String OTHER_DETAILS_VIEW = "OTHER_DETAILS_VIEW";
    public static final String PAN_IMAGE = "PAN_IMAGE";
    public static final String PRE_APPROVED = "PRE_APPROVED";
    public static final String PRODUCT_OFFERING = "PRODUCT_OFFERING";
    public static final String QUAL_BLOCK = "QUAL_BLOCK";
    public static final String RATING = "RATING";
    public static final String SELFIE_EDIT = "SELFIE_EDIT";
    public static final String SELFIE_VIEW = "SELFIE_VIEW";
    public static final String STABILITY_EDIT = "STABILITY_EDIT";
    public static final String STABILITY_VIEW = "STABILITY_VIEW";
}
