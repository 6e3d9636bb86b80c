/*
 * Top-level serializable configuration with a name, a version string, a version code, banks keyed
 * by code, and a reasons map. getPartnerBank is the guarded single lookup into the bank map, while
 * getPartnerBanks exposes the whole map. Setters cover every field except niReasonsMap.
 */
package com.belleria.models.config.partnerbank;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Map;

public class PartnerBankConfiguration implements Serializable {

    private String name;
    private String version;
    private int versionCode;
    private Map<String, PartnerBank> partnerBanks;
    /**
     * No setter exists for this map, so it is filled only by deserialization or reflection.
     */
    private Map<String, NiReasonsMap> niReasonsMap;

    public String getName() {
        return name;
    }

    public Map<String, NiReasonsMap> getNiReasonsMap() {
        return niReasonsMap;
    }

    /**
     * Returns null when the bank map was never set, when the code is null or empty (checked by
     * TextUtils.isEmpty), or when no bank has that key. For example, getPartnerBank("") yields
     * null without touching the map. A match returns the stored PartnerBank itself.
     */
    public PartnerBank getPartnerBank(String partnerBankCode) {

        PartnerBank partnerBank = null;
        if (null != partnerBanks && !TextUtils.isEmpty(partnerBankCode)) {

            partnerBank = partnerBanks.get(partnerBankCode);
        }

        return partnerBank;
    }

    public Map<String, PartnerBank> getPartnerBanks() {
        return partnerBanks;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerBanks(Map<String, PartnerBank> partnerBanks) {
        this.partnerBanks = partnerBanks;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
