/*
 * Copies the screen state so the UI opens the loan application form web view at the URL carried by
 * the event.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.zalridex.belleria.app.features.qual.customerprofile.common.CustomerProfileContract

internal class ShowLoanApplicationFormWebViewStateUpdate(private val event: CustomerProfileContract.Event) : (CustomerProfileContract.State) -> CustomerProfileContract.State {
    override fun invoke(current: CustomerProfileContract.State) = current.copy(state = CustomerProfileContract.CustomerProfileUiState.ShowLoanApplicationFormWebView(
        (event as CustomerProfileContract.Event.ShowLoanApplicationFormWebView).url
    ))
}
