/*
 * Wraps one save of work details as a suspend callable that logs the model, then passes it to the
 * view model's work details use case.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.belleria.models.customerprofile.WorkDetailsUIModel
import timber.log.Timber

class SaveWorkInfoCoroutine(
    private val model: WorkDetailsUIModel,
    private val viewModel: CustomerProfileViewModel
) {

    suspend operator fun invoke() {
        Timber.d("Saving WorkDetailsUIModel: $model")
        // Suspends the caller until the use case finishes.
        viewModel.workDetailsUseCase.saveWorkDetailsFormData(model)
    }
}
