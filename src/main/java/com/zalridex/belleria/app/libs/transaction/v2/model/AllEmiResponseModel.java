/*
 * Groups EMI records into two lists, completed and ongoing, each element an EmiResponseModel; the
 * class only exposes them through getters and has no logic of its own.
 */
package com.zalridex.belleria.app.libs.transaction.v2.model;

import com.zalridex.common.framework.model.DomainModel;

import java.io.Serializable;
import java.util.List;

public class AllEmiResponseModel implements Serializable, DomainModel {

    private List<EmiResponseModel> completedEmis;
    private List<EmiResponseModel> ongoingEmis;

    public List<EmiResponseModel> getCompletedEmis() {
        return completedEmis;
    }

    public List<EmiResponseModel> getOngoingEmis() {
        return ongoingEmis;
    }
}
