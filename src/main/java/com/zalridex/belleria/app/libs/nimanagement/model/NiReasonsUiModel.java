/*
 * Reason item for the UI that adds a view type and a selection flag to the inherited title,
 * description and id.
 */
package com.zalridex.belleria.app.libs.nimanagement.model;

import com.zalridex.belleria.app.libs.base.config.partnerbank.model.NiReasonsMap;

public class NiReasonsUiModel extends NiReasonsMap {
    public int viewType;
    public boolean selected;


    public NiReasonsUiModel(String titleText, String description, String id, boolean selected) {
        this.titleText = titleText;
        this.description = description;
        this.id = id;
        this.selected = selected;
    }

    /**
     * Starts unselected.
     */
    public NiReasonsUiModel(String titleText, String description, String id) {
        this(titleText, description, id, false);
    }

    /**
     * Leaves every field at its default; NiOtherReasonsModel declares no constructor and so relies
     * on this one.
     */
    public NiReasonsUiModel() {
    }


    public int getViewType() {
        return viewType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


}
