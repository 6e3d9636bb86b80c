/*
 * Holds one company name with its category. The fields use the short JSON keys "cn" and "c" for
 * both Gson and Jackson, so either library reads and writes the same compact form.
 */
package com.zalridex.belleria.app.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.model.DomainModel;

public class Company implements DomainModel {

    @SerializedName("cn")
    @JsonProperty("cn")
    private String companyName;
    @SerializedName("c")
    @JsonProperty("c")
    private String category;

    public Company(String companyName, String category) {
        this.companyName = companyName;
        this.category = category;
    }

    /**
     * The no-argument constructor lets Jackson create an instance before it fills the fields.
     */
    public Company() {

    }

    public String getCategory() {
        return category;
    }

    public String getCompanyName() {
        return companyName;
    }
}
