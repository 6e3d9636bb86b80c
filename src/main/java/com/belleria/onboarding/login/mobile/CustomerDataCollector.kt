package com.belleria.onboarding.login.mobile

import com.belleria.repository.customerdata.domain.CustomerDataApiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Only fetched customer data moves the screen on; loading and failures leave it as it is.
 */
internal class CustomerDataCollector(
    private val viewModel: VerifyMobileViewModel,
    private val isLoginCall: Boolean
) : FlowCollector<CustomerDataApiState> {
    override suspend fun emit(value: CustomerDataApiState) {
        if (value is CustomerDataApiState.BigCookieFetched) {
            viewModel.handleCustomerData(value.bigCookie, isLoginCall)
        }
    }
}
