/*
 * Onboarding entry for one product, with a title, a description and an item list. The filtering
 * overload returns only the items whose applicable partners include at least one of the given
 * codes.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

import java.util.ArrayList;
import java.util.List;

public class OnboardingProduct implements Entity {

    private String description;
    private List<OnboardingConfig.OnboardingItem> onboardingItems;
    private String title;

    public String getDescription() {
        return description;
    }

    public List<OnboardingConfig.OnboardingItem> getOnboardingItems() {
        return onboardingItems;
    }

    /**
     * Returns null when there are no items, but an empty list when items exist and none match.
     * Items with a null partner list are skipped, and break adds each item at most once while
     * keeping the original order. Example: A["RBL"], B["IDFC","RBL"], C(null) filtered by ["RBL"]
     * gives [A, B]. A null partnerBanks throws once an item with partners is reached.
     */
    public List<OnboardingConfig.OnboardingItem> getOnboardingItems(List<String> partnerBanks) {
        if (onboardingItems == null || onboardingItems.isEmpty()) {
            return null;
        }

        List<OnboardingConfig.OnboardingItem> locatedOnboardingItems = new ArrayList<OnboardingConfig.OnboardingItem>();
        for (OnboardingConfig.OnboardingItem onboardingItem : onboardingItems) {
            if (onboardingItem.getApplicablePartners() == null) {
                continue;
            }
            for (String applicablePartner : onboardingItem.getApplicablePartners()) {
                if (partnerBanks.contains(applicablePartner)) {
                    locatedOnboardingItems.add(onboardingItem);
                    break;
                }
            }
        }
        return locatedOnboardingItems;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOnboardingItems(List<OnboardingConfig.OnboardingItem> onboardingItems) {
        this.onboardingItems = onboardingItems;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
