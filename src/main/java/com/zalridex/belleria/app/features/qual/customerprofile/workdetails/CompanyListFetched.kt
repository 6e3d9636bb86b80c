/*
 * Success state carrying the company names to show, empty by default.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

data class CompanyListFetched(val companyList: List<String> = emptyList()) : CompanyListState()
