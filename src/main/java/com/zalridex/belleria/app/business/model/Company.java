/*
 * Holds a company name and its category, read and written under short keys by both Jackson and
 * Gson.
 */
package com.zalridex.belleria.app.business.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.zalridex.common.framework.callback.Entity;

public class Company implements Entity {

	/**
	 * Both annotations carry the same key, so Jackson and Gson map the field the same way.
	 */
	@JsonProperty("cn")
	@SerializedName("cn")
	private String companyName;

	@JsonProperty("c")
	@SerializedName("c")
	private String category;

	public Company() {
	}

	public Company(final String companyName, final String category) {
		this.companyName = companyName;
		this.category = category;
	}

	public String getCategory() {
		return category;
	}

	public String getCompanyName() {
		return companyName;
	}

}
