package com.zalridex.belleria.app.libs.base.model.creditline;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

/**
 * The body of a credit-line status update: the customer's credit lines, each with the status code
 * (and options) it moves to.
 */
public class CreditLineStatus implements DomainModel {

    private List<CreditLine> creditLines;

    public List<CreditLine> getCreditLines() {
        return creditLines;
    }

    public void setCreditLines(List<CreditLine> creditLines) {
        this.creditLines = creditLines;
    }
}
