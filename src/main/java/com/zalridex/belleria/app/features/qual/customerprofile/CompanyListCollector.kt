/*
 * Forwards the company list from each fetched company list state into the view model's company
 * list value; other states are ignored.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.CompanyListFetched
import com.zalridex.belleria.app.features.qual.customerprofile.workdetails.CompanyListState

import kotlinx.coroutines.flow.FlowCollector

internal class CompanyListCollector<T>(
   private val viewModel: CustomerProfileViewModel
) : FlowCollector<CompanyListState> {
    override suspend fun emit(companyListState: CompanyListState) {
        when (companyListState) {
            is CompanyListFetched -> {
                // Replaces the whole value with the fetched list, with no merging with earlier
                // lists.
                viewModel._listOfCompanies.value = companyListState.companyList
            }
        }
    }
}
