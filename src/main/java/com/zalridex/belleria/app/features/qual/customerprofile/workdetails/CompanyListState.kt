/*
 * Root of the states that the company list fetch reports to its collectors.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.workdetails

sealed class CompanyListState
