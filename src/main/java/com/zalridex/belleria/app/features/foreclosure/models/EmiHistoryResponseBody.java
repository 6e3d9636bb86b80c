/*
 * Response wrapper that implements DomainModel and carries the ongoing loans, each as an
 * EmiHistoryList with its schedule.
 */
package com.zalridex.belleria.app.features.foreclosure.models;

import com.zalridex.common.framework.model.DomainModel;

import java.util.ArrayList;

public class EmiHistoryResponseBody implements DomainModel {

    private ArrayList<EmiHistoryList> ongoingEmis;
    public ArrayList<EmiHistoryList> getOngoingEmis() {
        return ongoingEmis;
    }
    public void setOngoingEmis(ArrayList<EmiHistoryList> ongoingEmis) {
        this.ongoingEmis = ongoingEmis;
    }
}
