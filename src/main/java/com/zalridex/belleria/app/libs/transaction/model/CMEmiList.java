/*
 * Wraps a list of CMEmi read from the JSON key requestedEmis; hasEMIs is true only for a non-null,
 * non-empty list.
 */
package com.zalridex.belleria.app.libs.transaction.model;

import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class CMEmiList implements DomainModel {

    @SerializedName("requestedEmis")
    private List<CMEmi> emiList;

    public List<CMEmi> getEmiList() {
        return emiList;
    }

    public boolean hasEMIs() {
        return (emiList != null && emiList.size() > 0);
    }

}
