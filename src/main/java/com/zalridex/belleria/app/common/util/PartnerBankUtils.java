package com.zalridex.belleria.app.common.util;

import android.text.TextUtils;

import com.zalridex.belleria.app.MTApplication;
import com.zalridex.belleria.app.business.model.ApplicationState;
import com.zalridex.belleria.app.business.model.PartnerBank;
import com.zalridex.belleria.app.common.preferences.MTPreferencesManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PartnerBankUtils {

    /**
     * Checks the preferences to see if a partner bank has been selected or not.
     */
    public static boolean isPartnerSelected() {
        // Check if the user has selected a partner bank
        MTPreferencesManager preferencesManager = MTApplication.getInstance().getPreferences();
        ApplicationState applicationState = preferencesManager.getApplicationState();
        return applicationState != null && !TextUtils.isEmpty(applicationState.getCurrentPartnerCode());
    }

    /**
     * Computes the minimum age the user should have among all partner banks' configurations.
     * Defaults to 18 years in case nothing is found.
     */
    public static int getMinimumAge() {
        int minAge = Integer.MAX_VALUE;

        Collection<PartnerBank> partnerBanks = MTApplication.getInstance()
                .getApplicablePartnerBankConfigurations();

        for (PartnerBank partnerBank : partnerBanks) {
            if (partnerBank.getMinimumAge() < minAge) {
                minAge = partnerBank.getMinimumAge();
            }
        }

        return minAge == Integer.MAX_VALUE ? 18 : minAge;
    }

    /**
     * Computes the maximum age the user can have among all partner banks' configurations.
     * Defaults to 65 years in case nothing is found.
     */
    public static int getMaximumAge() {
        int maxAge = Integer.MIN_VALUE;

        Collection<PartnerBank> partnerBanks = MTApplication.getInstance()
                .getApplicablePartnerBankConfigurations();

        for (PartnerBank partnerBank : partnerBanks) {
            if (partnerBank.getMaximumAge() > maxAge) {
                maxAge = partnerBank.getMaximumAge();
            }
        }

        return maxAge == Integer.MIN_VALUE ? 65 : maxAge;
    }

    /**
     * Computes union of supported cities across all possible partner banks
     *
     * @return list of supported cities in lexicographical order
     */
    public static List<String> getSupportedCities() {
        final Set<String> supportedCities = new LinkedHashSet<>();

        Collection<PartnerBank> applicablePartnerBanks = MTApplication.getInstance()
                .getApplicablePartnerBankConfigurations();
        if (applicablePartnerBanks.isEmpty()) {
            // We don't have any partners that we already know the customer
            // is eligible for, so fall back to using all partner banks
            applicablePartnerBanks = MTApplication.getInstance()
                    .getAllPartnerBanksConfiguration().getPartnerBanks().values();
        }

        for (PartnerBank bank: applicablePartnerBanks) {
            supportedCities.addAll(bank.getSupportedCities());
        }

        if (supportedCities.isEmpty()) {
            throw new IllegalArgumentException("Could not initialize supported cities list");
        }

        List<String> sortedCities = new ArrayList<>(supportedCities);
        Collections.sort(sortedCities);

        return sortedCities;
    }
}
