package com.zalridex.belleria.app.features.perfios.model;

import com.zalridex.common.framework.model.DomainModel;

/**
 * Bank statement details. message has no setter, so code outside this class cannot assign it.
 */
public class PerfiosBankResponse implements DomainModel {

    private String account_no;
    private String endDate;
    private String message;
    private String name;
    private String startDate;

    public String getAccount_no() {
        return account_no;
    }
    public void setAccount_no(String account_no) {
        this.account_no = account_no;
    }
    public String getEndDate() {
        return endDate;
    }
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
    public String getMessage() {
        return message;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getStartDate() {
        return startDate;
    }
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

}
