/*
 * Holds three free-form string answers about a customer: education, loan reason and nationality.
 * It has plain getters and setters and no validation, so any value, including null, is stored as
 * given.
 */
package com.zalridex.belleria.app.business.model;

import com.zalridex.common.framework.callback.Entity;

public class CustomerProfile implements Entity {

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
