/*
 * Configuration entity for one partner bank, holding eligibility limits, branding, supported
 * cities, product offerings, document groups and AIP UI item configs. createDocumentsForGroup
 * turns a group's document ids into DocumentModel objects, but only when the application-wide
 * document list exists. getProductOfferingForCode selects a single offering by its product code.
 * Apart from those two methods, the class only exposes its fields through getters.
 */
package com.zalridex.belleria.app.business.model;

import android.text.TextUtils;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.config.AipUiItemConfig;
import com.zalridex.belleria.app.common.ui.view.kyc.DocumentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

//**********************************************************************************************//
//*********************************** PARTNER BANK CLASS ***************************************//
//**********************************************************************************************//
/**
 * <p/>
 * Entity that represents an individual partner bank configuration.
 */
public class PartnerBank implements Entity {
    /**
     * Partner bank settings. The int limits stay 0 when never set. bankCode is the value
     * BelleRiaPartner matches against.
     */
    private List<String> supportedCities;
    private String bankName;
    private String bankNameAbbreviated;
    /**
     * Submission types for bank statements, read only through the getter.
     */
    private List<String> bankStatementsSubmissionType;
    private List<ProductOffering> productOfferings;
    /**
     * Group name mapped to an ordered list of document ids, used by createDocumentsForGroup.
     */
    private Map<String, List<String>> documentGroups;
    private Map<String, String> nationalityMap;
    private Map<String, String> educationQualificationMap;
    private int minimumAge;
    private int maximumAge;
    private int minimumIncome;
    private String bankLogoUrl;
    private String bankLogoUrlMonochrome;
    private String bankCode;
    private PartnerStyle partnerStyle;
    private List<AipUiItemConfig> aipUiItemConfigs;

    /**
     * Returns null, never an empty list, for any of these: an empty group name, a missing
     * application document list, null documentGroups, an unknown group, or a group where no id
     * produced a model. Ids for which createDocumentById returns null are dropped, and each built
     * model is tagged with the group id. Example: {"g1": ["d1","d2"]} where only d1 resolves gives
     * a one-element list holding d1 tagged "g1".
     */
    public List<DocumentModel> createDocumentsForGroup(String documentGroup) {

        if (TextUtils.isEmpty(documentGroup)) {
            return null;
        }

        List<DocumentModel> documents = new ArrayList<DocumentModel>();
        // Both sources must exist before any model is built; if either is missing the method
        // returns null at once.
        if (MTApplication.getInstance().getAppConfiguration().getDocumentConfiguration().getDocumentList() == null
                || documentGroups == null) {
            return null;
        }

        // Scanning the keys with equals matches at most one key, so this behaves like
        // documentGroups.get(documentGroup).
        Set<String> keys = documentGroups.keySet();
        for (String key : keys) {
            if (!documentGroup.equals(key)) {
                continue;
            }

            List<String> documentIds = documentGroups.get(key);
            if (documentIds == null) {
                continue;
            }

            for (String documentId : documentIds) {
                DocumentModel documentModel = DocumentModel.createDocumentById(documentId);
                if (documentModel != null) {
                    documentModel.setGroupId(documentGroup);
                    documents.add(documentModel);
                }
            }
        }

        if (documents.isEmpty()) {
            return null;
        }

        return documents;
    }



    //*******************************************************************************************//
    //*********************************** GETTERS  *************************************//
    //*******************************************************************************************//

    public List<AipUiItemConfig> getAipUiItemConfigs() {
        return aipUiItemConfigs;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankLogoUrl() {
        return bankLogoUrl;
    }

    public String getBankLogoUrlMonochrome() {
        return bankLogoUrlMonochrome;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameAbbreviated() {
        return bankNameAbbreviated;
    }

    public List<String> getBankStatementsSubmissionType() {
        return bankStatementsSubmissionType;
    }

    /**
     * Returns the stored map itself, so changes to it alter what createDocumentsForGroup builds.
     */
    public Map<String, List<String>> getDocumentGroups() {
        return documentGroups;
    }

    public Map<String, String> getEducationQualificationMap() {
        return educationQualificationMap;
    }

    public int getMaximumAge() {
        return maximumAge;
    }

    public int getMinimumAge() {
        return minimumAge;
    }

    public int getMinimumIncome() {
        return minimumIncome;
    }

    public Map<String, String> getNationalityMap() {
        return nationalityMap;
    }

    public PartnerStyle getPartnerStyle() {
        return partnerStyle;
    }

    /**
     * Scans the offerings in order and returns the first whose product code equals the argument,
     * or null when none match or the list is null or empty. A null code throws once the list is
     * non-empty.
     */
    public ProductOffering getProductOfferingForCode(String productOfferingCode) {
        if (productOfferings == null || productOfferings.isEmpty()) {
            return null;
        }

        for (ProductOffering productOffering : productOfferings) {
            if (productOfferingCode.equals(productOffering.getProductCode())) {
                return productOffering;
            }
        }

        return null;
    }

    public List<ProductOffering> getProductOfferings() {
        return productOfferings;
    }

    /**
     * Returns the stored list, or null when the configuration never set it.
     */
    public List<String> getSupportedCities() {
        return supportedCities;
    }
}
