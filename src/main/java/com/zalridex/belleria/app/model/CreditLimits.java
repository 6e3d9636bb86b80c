/*
 * Wraps the list of CreditLimitItem entries; it has no setter, so the list comes from
 * deserialization.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class CreditLimits implements DomainModel {

    private List<CreditLimitItem> creditLimitItems;

    public List<CreditLimitItem> getCreditLimitItems() {
        return creditLimitItems;
    }
}
