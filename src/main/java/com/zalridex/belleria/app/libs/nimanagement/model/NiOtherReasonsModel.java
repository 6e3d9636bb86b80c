/*
 * Reason item that holds a nested list of sub-reasons and works on their selection flags.
 * clearSelection sets every flag to false, and getSelectedReasons collects the ids of the items
 * still selected. Both treat a null list as having no items.
 */
package com.zalridex.belleria.app.libs.nimanagement.model;

import java.util.ArrayList;
import java.util.List;

public class NiOtherReasonsModel extends NiReasonsUiModel {
    public List<NiReasonsUiModel> otherReasonList;

    public void clearSelection() {
        if (getOtherReasonList() == null) {
            return;
        }

        for (NiReasonsUiModel model : getOtherReasonList()) {
            model.setSelected(false);
        }
    }

    public List<NiReasonsUiModel> getOtherReasonList() {
        return otherReasonList;
    }

    /**
     * Ids come back in list order, and the result is always a new list, empty when nothing is
     * selected.
     */
    public List<String> getSelectedReasons() {
        List<String> selectedReasons = new ArrayList<>();
        if (getOtherReasonList() == null) {
            return selectedReasons;
        }

        for (NiReasonsUiModel model : getOtherReasonList()) {
            if(model.selected){
                selectedReasons.add(model.id);
            }
        }

        return selectedReasons;
    }

    public void setOtherReasonList(List<NiReasonsUiModel> otherReasonList) {
        this.otherReasonList = otherReasonList;
    }

}
