/*
 * Wraps one save of personal details as a suspend callable that logs the model, then hands it to
 * the view model's personal details use case.
 */
package com.zalridex.belleria.app.features.qual.customerprofile

import com.belleria.models.customerprofile.PersonalDetailsUIModel
import timber.log.Timber

class SavePersonalInfoCoroutine(
    private val model: PersonalDetailsUIModel,
    private val viewModel: CustomerProfileViewModel
) {

    suspend operator fun invoke() {
        Timber.d("Saving PersonalDetailsUIModel: $model")
        // The view model supplies the use case, so the save goes through whatever use case that
        // view model holds.
        viewModel.personalDetailsUseCase.savePersonalDetailsUIModel(model)
    }
}
