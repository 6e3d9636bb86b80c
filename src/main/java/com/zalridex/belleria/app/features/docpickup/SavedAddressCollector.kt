/*
 * Forwards every emitted string unchanged to the view model's fetchSavedAddress, making one call
 * per emitted value.
 */
package com.zalridex.belleria.app.features.docpickup

import kotlinx.coroutines.flow.FlowCollector

class SavedAddressCollector(
    private val viewModel: DocPickupSchedulerViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        viewModel.fetchSavedAddress(value)
    }
}
