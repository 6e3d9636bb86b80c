/*
 * Turns pincode lookup resources into pincode areas for the downstream collector and sets error
 * effects on the view model; loading emits nothing.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.belleria.models.pincode.PinCodeArea
import com.belleria.repository.base.Resource
import com.belleria.repository.base.State

import kotlinx.coroutines.flow.FlowCollector

internal class PinCodeAreaCollector<T>(
   private val flow: FlowCollector<PinCodeArea>,
   private val viewModel: CustomerProfileViewModel
) :
   FlowCollector<Resource<PinCodeArea>> {
    override suspend fun emit(resource: Resource<PinCodeArea>) {
        when (resource.status) {
            State.LOADING -> Unit
            State.SUCCESS -> {
                // Null data forwards a default PinCodeArea() and raises no effect, since a null
                // success is not false.
                flow.emit(resource.data ?: PinCodeArea())
                if(resource.data?.success == false){
                    viewModel.setEffect(InvalidPincodeEffect)
                }
            }
            State.ERROR -> {
                // The error path still forwards PinCodeArea(false) before setting the generic
                // error effect.
                flow.emit(PinCodeArea(false))
                viewModel.setEffect(GenericErrorEffect)
            }
        }
    }
}
