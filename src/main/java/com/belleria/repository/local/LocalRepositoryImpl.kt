/*
 * Adapts a LocalDataSource to the LocalRepository interface, mostly by passing each read and write
 * straight to one data source call. Application model, state and partner reads all come from the
 * single BigCookie that getBigCookie returns. Referral, eligibility and work-details calls run
 * inside the injected externalScope. Their reads await an async result, the eligibility and
 * work-details setters join their launched job, and the three referral setters return without
 * waiting.
 */
package com.belleria.repository.local

import com.google.common.util.concurrent.ListenableFuture
import com.belleria.local.entity.ApplicationStateMinimum
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.AppPermissionModel
import com.belleria.models.customerdata.ApplicationModel
import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.customerdata.UPIModel
import com.belleria.models.customerdata.UserLocation
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.models.device.DeviceInfo
import com.belleria.models.referral.ReferralUserDetails
import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.models.state.ui.ResidenceAddressCurringUiModel
import com.belleria.models.state.ui.WorkDetailsUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.launch

/**
 * Work started in externalScope is a child of that scope rather than of the caller, so its
 * lifetime follows the scope.
 */
class LocalRepositoryImpl(
    private val localDataSource: LocalDataSource,
    private val externalScope: CoroutineScope
) : LocalRepository {

    /**
     * Returns a future so Java callers without coroutines can wait for the write. The future
     * completes once the data source's async save is awaited, or fails with its exception. It runs
     * on GlobalScope, not externalScope.
     */
    override fun saveCustomerDataFromJava(bigCookie: BigCookie?): ListenableFuture<Unit> = GlobalScope.future(Dispatchers.IO) {
        localDataSource.saveCustomerDataAsync(bigCookie).await()
    }

    /**
     * Not suspending: it returns the whole stored customer record, which getApplicationModel,
     * getApplicationState and getApplicablePartners narrow to one field, giving null when no
     * record exists.
     */
    override fun getCustomerData(): BigCookie? = localDataSource.getBigCookie()

    override suspend fun getApplicationModel(): ApplicationModel? = getCustomerData()?.applicationModel

    override suspend fun getApplicationState(): ApplicationState? {
        return getCustomerData()?.applicationState
    }

    /**
     * Reads the separate ApplicationStateMinimum entity from the data source, not the
     * applicationState field of BigCookie.
     */
    override suspend fun getApplicationStateMinimum(): ApplicationStateMinimum? = localDataSource.getApplicationState()

    override suspend fun getSelectedAddressOption(): UserAddressOption? = localDataSource.getUserAddressOption()

    override suspend fun getAddedAddressOption(): Address? = localDataSource.getAddress()

    override suspend fun getDeviceInfo(): DeviceInfo = localDataSource.getDeviceInfo()

    override suspend fun getPermissionList(): List<AppPermissionModel>? = localDataSource.getPermissionList()

    /**
     * Customer existence is answered by the data source's session check.
     */
    override fun doesCustomerExists(): Boolean = localDataSource.isSessionActive()

    override fun getUserLocation(): UserLocation = localDataSource.getUserLocation()

    override suspend fun getUpiModel(): UPIModel = localDataSource.getUpiModel()

    override suspend fun saveDeviceInfo(deviceInfo: DeviceInfo) = localDataSource.saveDeviceInfo(deviceInfo)

    override suspend fun saveSelectedAddressOption(addressOption: UserAddressOption) = localDataSource.saveUserAddressOption(addressOption)

    override suspend fun saveAddedAddressOption(address: Address?) = localDataSource.saveAddress(address)

    /**
     * The flag is stored through setTokenRefreshed, while doesCustomerExists reads
     * isSessionActive.
     */
    override fun saveCustomerExists(exists: Boolean) = localDataSource.setTokenRefreshed(exists)

    override fun saveUserLocation(location: String) = localDataSource.saveUserLocation(location)

    /**
     * The pre-approval flag is stored through setTermsAccepted.
     */
    override fun setPreApprovalInitiated(initiated: Boolean) = localDataSource.setTermsAccepted(initiated)

    override fun setPreApprovalStatusString(preApprovalStatus: String) = localDataSource.savePreApprovalStatus(preApprovalStatus)

    override suspend fun getCurringData(): DataCurringUiModel = localDataSource.getDataCurringUiModel()

    override suspend fun getCurringAddressUiData(): ResidenceAddressCurringUiModel = localDataSource.getResidenceAddressUi()

    /**
     * Suspends until the read running in externalScope returns. If that scope is cancelled, await
     * throws instead.
     */
    override suspend fun getEligibilityCheckDetails(): EligibilityUiModel = externalScope.async {
        localDataSource.getEligibilityUiModel()
    }.await()

    override suspend fun getWorkDetailsScreenData(): WorkDetailsUiModel = localDataSource.provideWorkDetailsFormUiData()

    override suspend fun getLocalResidenceDetailsUIModel(): ResidenceDetailsUIModel? = localDataSource.getResidenceDetails()

    override suspend fun getRemoteResidenceDetailsUIModel(): ResidenceDetailsUIModel? = localDataSource.getRemoteResidenceDetails()

    override suspend fun getReferrerUserKey(): String = externalScope.async { localDataSource.getStoredStatus() }.await()

    override suspend fun getReferralEventList(): List<String> = externalScope.async { localDataSource.getStoredStringList() }.await()

    override suspend fun getReferralUserDetails(): ReferralUserDetails? = externalScope.async { localDataSource.getReferralDetails() }.await()

    /**
     * join makes the caller wait until the save job ends. If the job fails, the failure goes to
     * externalScope rather than being rethrown here.
     */
    override suspend fun setEligibilityCheckDetails(model: EligibilityUiModel) {
        externalScope.launch { localDataSource.saveEligibilityUiModel(model) }.join()
    }

    override suspend fun saveLocalResidenceDetailsUIModel(residenceAddressUIModel: ResidenceDetailsUIModel) = localDataSource.saveResidenceDetails(residenceAddressUIModel)

    /**
     * Not joined: this returns as soon as the job starts. isReferralUniqueEventSent called right
     * after may not yet see the event.
     */
    override suspend fun saveReferralEvent(event: String) {
        externalScope.launch { localDataSource.saveReferralEvent(event) }
    }

    /**
     * Not joined, so the details may still be unsaved when this returns.
     */
    override suspend fun saveReferralUserDetails(referralUserDetails: ReferralUserDetails?) {
        externalScope.launch { localDataSource.saveReferralUserDetails(referralUserDetails) }
    }

    /**
     * Not joined. Note that getReferrerUserKey reads getStoredStatus, while this setter writes
     * with saveUserIdentifier.
     */
    override suspend fun setReferrerUserKey(userKey: String) {
        externalScope.launch {
            localDataSource.saveUserIdentifier(userKey)
        }
    }

    /**
     * Joined like setEligibilityCheckDetails, so the save job has finished before the caller
     * continues.
     */
    override suspend fun setWorkDetailsScreenData(model: WorkDetailsUiModel) {
        externalScope.launch { localDataSource.saveWorkDetailsUiModel(model) }.join()
    }

    /**
     * Checks for an exact match in the stored list. For example, with ["signup"], "signup" gives
     * true and "Signup" gives false.
     */
    override suspend fun isReferralUniqueEventSent(event: String): Boolean = getReferralEventList()?.contains(event) ?: false

    /**
     * A missing state, null codes or an empty code list all give emptyList(). For example, codes
     * ["A"] are returned as they are.
     */
    override suspend fun getApplicablePartners() = getApplicationState()?.availablePartnerCodes?.takeIf { !it.isNullOrEmpty() } ?: emptyList()
}
