/*
 * Mutable bean for one bank response, carrying an account number, a name, a message and start and
 * end dates as strings.
 */
package com.zalridex.belleria.app.business.model.perfios;

import com.zalridex.common.framework.callback.Entity;

/**
 * Data model class for PerfiosBankResponse
 *
 */
public class PerfiosBankResponse implements Entity {
    private String account_no;
    /**
     * Dates are kept as raw strings, and nothing here parses or orders them.
     */
    private String endDate;
    /**
     * Unlike the other fields, message has a getter but no setter, so nothing in this class ever
     * writes it.
     */
    private String message;
    private String name;
    private String startDate;

    public String getAccount_no() {
        return account_no;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}
