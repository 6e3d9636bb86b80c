/*
 * Holds an income mode, a declared value and a list of bank IFSC prefixes as a plain DomainModel,
 * with no checks in any setter.
 */
package com.zalridex.belleria.app.features.qual.model;

import com.zalridex.common.framework.model.DomainModel;

import java.util.List;

public class IncomeInfo implements DomainModel {

    /**
     * The list is stored and returned as the same object the caller passed in, and it stays null
     * until it is set.
     */
    private List<String> bankIfscPrefixes;
    private String declared;
    private String mode;

    public List<String> getBankIfscPrefixes() {
        return bankIfscPrefixes;
    }

    public String getDeclared() {
        return declared;
    }

    public String getMode() {
        return mode;
    }

    public void setBankIfscPrefixes(List<String> bankIfscPrefixes) {
        this.bankIfscPrefixes = bankIfscPrefixes;
    }

    public void setDeclared(String declared) {
        this.declared = declared;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }
}
