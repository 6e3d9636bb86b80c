package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

/**
 * Wraps the status entries for the selected loans. The list is null until it is set.
 */
public class ForeclosureRequestStatusList implements DomainModel {
    private ArrayList<ForeclosureRequestStatusModel> selectedLoans;

    public ArrayList<ForeclosureRequestStatusModel> getSelectedLoans() {
        return selectedLoans;
    }

    public void setSelectedLoans(ArrayList<ForeclosureRequestStatusModel> selectedLoans) {
        this.selectedLoans = selectedLoans;
    }
}
