/*
 * Collects one contact's details: single strings such as name, company, job title and notes, and
 * lists of ContactTypeValueModel entries for emails, phones, addresses and important dates, where
 * each entry carries a type label with its value. Apart from name, the fields can only be set here
 * and have no getters, so they are read through reflection, for example by a serializer.
 */
package com.zalridex.belleria.app.model;

import java.util.List;

public class ContactData {
    private String name;
    private String groups;
    private List<ContactTypeValueModel> emailList;
    private String company;
    private String jobTitle;
    private String nickName;
    private List<ContactTypeValueModel> phoneList;
    private String webAddress;
    private List<ContactTypeValueModel> addressList;
    private String notes;
    /**
     * Dates are kept as type-value string pairs like the other lists, not as date objects.
     */
    private List<ContactTypeValueModel> importantDates;

    public String getName() {
        return name;
    }

    public void setAddressList(List<ContactTypeValueModel> addressList) {
        this.addressList = addressList;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setEmailList(List<ContactTypeValueModel> emailList) {
        this.emailList = emailList;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public void setImportantDates(List<ContactTypeValueModel> importantDates) {
        this.importantDates = importantDates;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPhoneList(List<ContactTypeValueModel> phoneList) {
        this.phoneList = phoneList;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

}
