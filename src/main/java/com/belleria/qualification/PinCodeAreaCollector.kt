/*
 * Turns a stream of pin-code lookup resources into plain PinCodeArea values for a downstream
 * collector, and sends error effects to the view model when a lookup is rejected or fails.
 */
package com.belleria.qualification

import com.belleria.models.pincode.PinCodeArea
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State
import kotlinx.coroutines.flow.FlowCollector

class PinCodeAreaCollector(
    private val collector: FlowCollector<PinCodeArea>,
    private val viewModel: QualificationViewModel
) : FlowCollector<Resource<PinCodeArea>> {
    override suspend fun emit(value: Resource<PinCodeArea>) {
        when (value.status) {
            // Loading, like any unlisted status, forwards nothing downstream.
            State.LOADING -> {}
            State.SUCCESS -> {
                // Null data is forwarded as a default PinCodeArea. The invalid-pin effect follows
                // only when data is present with success false, so null data raises no effect.
                collector.emit(value.data ?: PinCodeArea())
                if (value.data?.success == false) {
                    viewModel.setEffect(InvalidPinCodeEffect)
                }
            }
            State.ERROR -> {
                // An error still forwards a value, a PinCodeArea built with false, so the
                // downstream always receives something before the generic error effect is shown.
                collector.emit(PinCodeArea(false))
                viewModel.setEffect(GenericErrorEffect)
            }
            else -> {}
        }
    }
}
