/*
 * Suspending action that logs the residence form model and then saves it through the view model's
 * uiDataUseCase.
 */
package com.belleria.qualification

import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

class SaveResidenceInfoAction(
    private val residenceDetailsUIModel: ResidenceDetailsUIModel,
    private val viewModel: QualificationViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The log is written first, so the model is recorded even if the save throws.
        Timber.d("Saving ResidenceDetailsUIModel: %s", residenceDetailsUIModel)
        viewModel.uiDataUseCase.saveResidenceDetailsFormData(residenceDetailsUIModel)
    }
}
