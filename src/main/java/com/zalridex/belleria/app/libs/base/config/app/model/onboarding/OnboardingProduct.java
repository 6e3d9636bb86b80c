/*
 * One onboarding product: title, description, an int order and a list of OnboardingItem entries,
 * with lookups that pick items by source or by partner keys.
 */
package com.zalridex.belleria.app.libs.base.config.app.model.onboarding;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;
import java.util.List;

public class OnboardingProduct implements DomainModel {
    private String description;
    private List<OnboardingConfig.OnboardingItem> onboardingItems;
    private int order;
    private String title;

    public OnboardingProduct() {
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the first item whose source equals the argument exactly, or null when the list or
     * the argument is null or nothing matches.
     */
    public OnboardingConfig.OnboardingItem getOnboardingItem(String source) {
        if (onboardingItems == null || source == null) {
            return null;
        }
        for (OnboardingConfig.OnboardingItem onboardingItem : onboardingItems) {
            if (source.equals(onboardingItem.getSource())) {
                return onboardingItem;
            }
        }
        return null;
    }

    public List<OnboardingConfig.OnboardingItem> getOnboardingItems() {
        return onboardingItems;
    }

    public int getOrder() {
        return order;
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

    public void setOrder(int order) {
        this.order = order;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns null when there are no items at all, but an empty list when items exist and none
     * match, so callers must handle both.
     */
    public List<OnboardingConfig.OnboardingItem> getOnboardingItems(List<String> partnersLookupKeys) {
        List<OnboardingConfig.OnboardingItem> itemList = null;
        if (onboardingItems != null && !onboardingItems.isEmpty()) {
            itemList = new ArrayList<>();

            for (OnboardingConfig.OnboardingItem item : onboardingItems) {
                boolean isInclude = false;
                // Items with no partner list are never included.
                if (item.getApplicablePartners() == null) {
                    continue;
                }

                for (String partner : item.getApplicablePartners()) {
                    // One shared partner is enough: partners ["a","b"] with lookup keys ["b"]
                    // include the item; partnersLookupKeys must be non-null whenever an item has a
                    // partner list.
                    if (partnersLookupKeys.contains(partner)) {
                        isInclude = true;
                        break;
                    }
                }

                if (isInclude) {
                    itemList.add(item);
                }
            }
        }

        return itemList;
    }
}
