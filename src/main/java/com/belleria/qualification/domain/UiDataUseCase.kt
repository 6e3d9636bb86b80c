/*
 * Wraps LocalRepository so the qualification screens can store and read their form state:
 * eligibility, work details, residence details, address options and curring data. Most methods
 * pass straight through to the repository. Residence details are read local-first with a remote
 * fallback, and clearFormData resets three form models together on the io dispatcher.
 */
package com.belleria.qualification.domain

import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.models.state.ui.ResidenceAddressCurringUiModel
import com.belleria.models.state.ui.WorkDetailsUiModel
import com.belleria.repository.base.AppDispatchers
import com.belleria.repository.local.LocalRepository
import kotlinx.coroutines.withContext

class UiDataUseCase constructor(
    private val localRepository: LocalRepository,
    private val appDispatchers: AppDispatchers
) {
    suspend fun setEligibilityCheckDetails(eligibilityUiModel: EligibilityUiModel) {
        localRepository.setEligibilityCheckDetails(eligibilityUiModel)
    }

    suspend fun getEligibilityCheckDetails(): EligibilityUiModel =
        localRepository.getEligibilityCheckDetails()

    suspend fun setWorkDetailsScreenData(workDetailsUiModel: WorkDetailsUiModel) {
        localRepository.setWorkDetailsScreenData(workDetailsUiModel)
    }

    suspend fun getWorkDetailsScreenData(): WorkDetailsUiModel =
        localRepository.getWorkDetailsScreenData()

    suspend fun saveResidenceDetailsFormData(localResidenceDetailsUIModel: ResidenceDetailsUIModel) {
        localRepository.saveLocalResidenceDetailsUIModel(localResidenceDetailsUIModel)
    }

    // Prefers the locally stored form data and falls back to the remote copy
    suspend fun getResidenceDetailsFormData(): ResidenceDetailsUIModel? {
        val model = localRepository.getLocalResidenceDetailsUIModel()
        if (model !== null) {
            return model
        }

        // Reached only when no local model is stored; the remote result can still be null, as the
        // return type allows.
        return localRepository.getRemoteResidenceDetailsUIModel()
    }


    suspend fun saveAddedAddressOption(address: Address?) {
        localRepository.saveAddedAddressOption(address)
    }

    suspend fun getAddedAddressOption(): Address? =
        localRepository.getAddedAddressOption()

    suspend fun saveSelectedAddressOption(selectedAddressOption: UserAddressOption) {
        localRepository.saveSelectedAddressOption(selectedAddressOption)
    }

    suspend fun getSelectedAddressOption(): UserAddressOption? =
        localRepository.getSelectedAddressOption()

    suspend fun getCurringUiData(): DataCurringUiModel? =
        localRepository.getCurringData()

    suspend fun getCurringAddressUiData(): ResidenceAddressCurringUiModel? =
        localRepository.getCurringAddressUiData()

    /**
     * Only this method switches to the io dispatcher; every other method calls the repository on
     * the caller's context.
     */
    suspend fun clearFormData() = withContext(appDispatchers.io) {
        // Writes default-constructed models rather than null, and leaves address options and
        // curring data untouched. If the repository returns what was saved,
        // getResidenceDetailsFormData then yields the empty local model, not the remote copy.
        localRepository.setEligibilityCheckDetails(EligibilityUiModel())
        localRepository.setWorkDetailsScreenData(WorkDetailsUiModel())
        localRepository.saveLocalResidenceDetailsUIModel(ResidenceDetailsUIModel())
    }
}
