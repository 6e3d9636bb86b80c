/*
 * Mutable holder for three customer profile strings: educational qualification, loan reason and
 * nationality. Each has a plain getter and setter with no validation, so any value, including
 * null, is stored as given.
 */
package com.zalridex.belleria.app.model;

import com.zalridex.common.framework.model.DomainModel;

public class CustomerProfile implements DomainModel {

    private String educationalQualification;
    private String loanReason;
    private String nationality;

    public String getEducationalQualification() {
        return educationalQualification;
    }

    public String getLoanReason() {
        return loanReason;
    }

    public String getNationality() {
        return nationality;
    }

    public void setEducationalQualification(String educationalQualification) {
        this.educationalQualification = educationalQualification;
    }

    public void setLoanReason(String loanReason) {
        this.loanReason = loanReason;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }
}
