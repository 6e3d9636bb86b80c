/*
 * Wraps one save of residence details as a suspend callable that logs the model, then passes it to
 * the view model's residence details use case.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import timber.log.Timber

class SaveResidenceInfoCoroutine(
    private val model: ResidenceDetailsUIModel,
    private val viewModel: CustomerProfileViewModel
) {

    suspend operator fun invoke() {
        Timber.d("Saving ResidenceDetailsUIModel: $model")
        // The save runs in the caller's coroutine, so it suspends that caller until the use case
        // returns.
        viewModel.residenceDetailsUseCase.saveResidenceDetailsFormData(model)
    }
}
