/*
 * Top-level partner bank configuration: a name, a version string and code, a reasons map, and
 * PartnerBank objects keyed by bank code. getPartnerBank looks up one bank by code.
 * prefetchBankLogoImages walks every bank and asks the Picasso use case to prefetch each bank's
 * logo URL. That use case comes from a Hilt entry point on the application context.
 */
package com.zalridex.belleria.app.libs.base.config.partnerbank.model;

import android.content.Context;
import android.text.TextUtils;

import com.belleria.repository.di.RepositoryModuleAppDependencies;
import com.belleria.repository.picasso.PicassoUseCase;
import com.zalridex.common.framework.model.DomainModel;

import dagger.hilt.EntryPoints;

import java.util.Map;

public class PartnerBankConfiguration implements DomainModel {

    private String name;
    private Map<String, NiReasonsMap> niReasonsMap;
    private Map<String, PartnerBank> partnerBanks;
    private String version;
    private int  versionCode;

    public String getName() {
        return name;
    }

    public Map<String, NiReasonsMap> getNiReasonsMap() {
        return niReasonsMap;
    }

    public PartnerBank getPartnerBank(String bankCode) {
        // Returns null for a null or empty code or when no banks map is loaded, and also for a
        // code the map does not contain.
        if (partnerBanks == null || TextUtils.isEmpty(bankCode)) {
            return null;
        }
        return partnerBanks.get(bankCode);
    }

    public Map<String, PartnerBank> getPartnerBanks() {
        return partnerBanks;
    }

    public PicassoUseCase getPicassoUseCase(Context context) {
        return getRepoDependencies(context).picassoUseCase();
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void prefetchBankLogoImages(Context context) {
        if (partnerBanks != null) {
            // Resolved once before the loop, so all logos go through the same use case instance;
            // nothing happens when no banks are loaded.
            PicassoUseCase picassoUseCase = getPicassoUseCase(context);
            for (PartnerBank partnerBank : partnerBanks.values()) {
                picassoUseCase.preFetch(partnerBank.getBankLogoUrl());
            }
        }
    }

    private RepositoryModuleAppDependencies getRepoDependencies(Context context) {
        // Uses the application context, so the entry point resolves against the application-level
        // component whatever context the caller passes in.
        return EntryPoints.get(context.getApplicationContext(), RepositoryModuleAppDependencies.class);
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
