/*
 * Groups a product's onboarding text, sort order and items, and selects items by source or by
 * partner.
 */
package com.belleria.models.config.app.onboarding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnboardingProduct implements Serializable {

    private String description;

    private List<OnboardingConfig.OnboardingItem> onboardingItems;

    private int order;

    private String title;

    public String getDescription() {
        return description;
    }

    /**
     * Returns the first item whose source equals the argument exactly. The source must be non-null
     * when items exist, and a null list or no match gives null.
     */
    public OnboardingConfig.OnboardingItem getOnboardingItem(final String source) {
        if(null == onboardingItems){
            return null;
        }
        for(OnboardingConfig.OnboardingItem item: onboardingItems){
            if(source.equals(item.getSource())){
                return item;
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
     * Returns null for a null or empty item list. Otherwise it returns a new list, in the original
     * order, of the items that share at least one partner with the argument. The break adds each
     * item at most once, and items with null partners are left out. For partners [a, b], an item
     * listing [b, c] is kept and one listing [c] is not.
     */
    public List<OnboardingConfig.OnboardingItem> getOnboardingItems(List<String> applicablePartners) {
        if(null == onboardingItems || onboardingItems.isEmpty()){
            return null;
        }else{
            List<OnboardingConfig.OnboardingItem> item = new ArrayList<>();
            for(OnboardingConfig.OnboardingItem obItem: onboardingItems) {
                if(obItem.getApplicablePartners()!=null){
                    for(String applicablePartner:obItem.getApplicablePartners()){
                        if(applicablePartners.contains(applicablePartner)){
                            item.add(obItem);
                            break;
                        }
                    }
                }
            }
            return item;
        }
    }
}
