/*
 * Maps partner codes to a fixed set of enum constants, each constant's code being identical to its
 * name. Both lookups scan values() with a case-sensitive equals and return null when nothing
 * matches. Any exception thrown during a lookup, such as a NullPointerException from a null
 * argument or a null bank code, is logged to Crashlytics and also yields null. getConfiguration
 * goes the other way, resolving a constant to its PartnerBank through the application singleton.
 */
package com.zalridex.belleria.app.business.model;

import com.crashlytics.android.Crashlytics;
import com.zalridex.belleria.app.MTApplication;

public enum BelleRiaPartner {
    RBL("RBL"),
    IDFC("IDFC"),
    ABFL("ABFL"),
    SFL("SFL"),
    DMI("DMI");
    private String partnerCode;

    BelleRiaPartner(String partnerCode) {
        this.setPartnerCode(partnerCode);
    }

    /**
     * Compares the configuration's bank code with each constant's code, so a bank code of "IDFC"
     * yields IDFC and "idfc" yields null.
     */
    public static BelleRiaPartner forPartnerBankConfiguration(PartnerBank partnerBankConfiguration) {
        try {
            BelleRiaPartner[] belleRiaPartners = values();

            for (BelleRiaPartner belleRiaPartner : belleRiaPartners) {
                if (partnerBankConfiguration.getBankCode().equals(belleRiaPartner.getPartnerCode())) {
                    return belleRiaPartner;
                }
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        return null;
    }

    /**
     * Same scan as forPartnerBankConfiguration, but on a raw code; a null code makes
     * partnerCode.equals throw, and the catch block turns that into null.
     */
    public static BelleRiaPartner forPartnerCode(String partnerCode) {
        try {
            BelleRiaPartner[] belleRiaPartners = values();

            for (BelleRiaPartner belleRiaPartner : belleRiaPartners) {
                if (partnerCode.equals(belleRiaPartner.getPartnerCode())) {
                    return belleRiaPartner;
                }
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        return null;
    }

    /**
     * Looks up the PartnerBank stored under this constant's code in the application-wide partner
     * configuration, on every call.
     */
    public PartnerBank getConfiguration() {
        return MTApplication.getInstance().getAllPartnerBanksConfiguration().getPartnerBank(partnerCode);
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    /**
     * Returns the code rather than the constant name; for every constant declared here the two
     * strings are equal.
     */
    @Override
    public String toString() {
        return partnerCode;
    }
}
