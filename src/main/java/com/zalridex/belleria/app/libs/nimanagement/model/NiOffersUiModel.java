/*
 * UI item for an offer list that adds a selection flag, a view type and offer counts to the
 * inherited offer fields. The first constructor fills the offer texts and the selection, and the
 * second fills only the counts and the view type, so each leaves the other group unset.
 */
package com.zalridex.belleria.app.libs.nimanagement.model;

import com.zalridex.belleria.app.libs.base.config.partnerbank.model.NiOffersMap;

public class NiOffersUiModel extends NiOffersMap {
    public boolean selected;
    /**
     * Stays 0 when built with the text constructor.
     */
    public int viewType = 0;
    public int maxOffers;
    public int availableOffers;

    public NiOffersUiModel(String id, String icon, String titleText, String savingTitle, String savingDesc, String offerTitle, String offerDesc, boolean selected) {
        this.id = id;
        this.icon = icon;
        this.titleText = titleText;
        this.savingTitle = savingTitle;
        this.savingDesc = savingDesc;
        this.offerTitle = offerTitle;
        this.offerDesc = offerDesc;
        this.selected = selected;
    }

    public int getAvailableOffers() {
        return availableOffers;
    }

    public int getMaxOffers() {
        return maxOffers;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public NiOffersUiModel(int maxOffers, int availableOffers, int viewType) {
        this.maxOffers = maxOffers;
        this.availableOffers = availableOffers;
        this.viewType = viewType;
    }
}
