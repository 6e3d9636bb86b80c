/*
 * Wraps a list of company name strings, with an append method and conversion to a String array.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.callback.Entity;
import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class CompanyList implements DomainModel, Entity {

    private List<String> companyNames;

    /**
     * Appends to the existing list. No list is created here, so setCompanyNames must have supplied
     * one first.
     */
    public void add(String obj) {
        this.companyNames.add(obj);
    }

    public List<String> getCompanyNames() {
        return companyNames;
    }

    public void setCompanyNames(List<String> companyNames) {
        this.companyNames = companyNames;
    }

    /**
     * Copies the names in list order; a missing list gives null rather than an empty array.
     */
    public String [] toArray() {
        if(companyNames == null) {
            return null;
        }
        String[] companies = new String[companyNames.size()];
        for(int i=0;i<companyNames.size();i++) {
            companies[i] = companyNames.get(i);
        }
        return companies;
    }
}
