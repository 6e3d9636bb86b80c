/*
 * Wraps the list of StatusFlowItem steps; the list is kept as passed, neither copied nor sorted,
 * so callers order it, for example with StatusFlowItem.compareTo.
 */
package com.zalridex.belleria.app.features.repaymentV2.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class StatusFlowData implements DomainModel {
    public StatusFlowData() {
    }

    public StatusFlowData(List<StatusFlowItem> statuses) {
        this.statuses = statuses;
    }

    public List<StatusFlowItem> getStatuses() {
        return statuses;
    }

    private List<StatusFlowItem> statuses;

    /**
     * False for null or empty.
     */
    public boolean hasStatuses(){
        return statuses!=null&&statuses.size()>0;
    }

    public void setStatuses(List<StatusFlowItem> statuses) {
        this.statuses = statuses;
    }

}
