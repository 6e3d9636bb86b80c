/*
 * Declares the contract for customer and application data kept on the device, covering location,
 * the customer-exists flag, referral events and keys, address choices, and per-screen UI models.
 * Most members come as save/get or set/get pairs over the same value. Plain functions are for
 * quick flag-style values, and suspend functions are for the larger models. Only the customer-data
 * save returns a Guava ListenableFuture, so a caller without coroutines can still wait on it.
 */
package com.belleria.repository.local

import com.google.common.util.concurrent.ListenableFuture
import com.belleria.local.entity.ApplicationStateMinimum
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

/**
 * Nothing here says how values are stored, so callers should rely only on these signatures.
 */
interface LocalRepository {

    /**
     * Takes only a location type string, while the getter returns a full UserLocation.
     */
    fun saveUserLocation(locationType: String)
    fun getUserLocation(): UserLocation
    fun saveCustomerExists(value: Boolean)
    fun doesCustomerExists(): Boolean
    /**
     * The nullable return types elsewhere show which reads may find nothing stored, whereas this
     * one must always produce a model.
     */
    suspend fun getUpiModel(): UPIModel
    suspend fun getApplicationModel(): ApplicationModel?
    suspend fun saveDeviceInfo(deviceInfo: DeviceInfo)
    suspend fun getDeviceInfo(): DeviceInfo
    suspend fun setWorkDetailsScreenData(data: WorkDetailsUiModel)
    suspend fun setReferrerUserKey(referrerUserKey :String)
    suspend fun getReferrerUserKey():String
    suspend fun getWorkDetailsScreenData(): WorkDetailsUiModel
    /**
     * Local and remote residence models have separate getters, and only the local one has a
     * matching save here.
     */
    suspend fun saveLocalResidenceDetailsUIModel(residenceDetailsUIModel: ResidenceDetailsUIModel)
    suspend fun getLocalResidenceDetailsUIModel(): ResidenceDetailsUIModel?
    suspend fun saveReferralEvent(eventName: String)
    suspend fun getReferralEventList(): List<String>
    suspend fun isReferralUniqueEventSent(eventName: String): Boolean
    suspend fun getRemoteResidenceDetailsUIModel(): ResidenceDetailsUIModel?
    suspend fun setEligibilityCheckDetails(eligibilityUiModel: EligibilityUiModel)
    suspend fun getEligibilityCheckDetails(): EligibilityUiModel
    suspend fun getApplicationState(): ApplicationState?
    suspend fun getApplicationStateMinimum(): ApplicationStateMinimum?
    suspend fun getAddedAddressOption(): Address?
    suspend fun getSelectedAddressOption(): UserAddressOption?
    suspend fun saveAddedAddressOption(address: Address?)
    suspend fun saveSelectedAddressOption(address: UserAddressOption)
    suspend fun saveReferralUserDetails(referralUserDetails: ReferralUserDetails?)
    suspend fun getReferralUserDetails(): ReferralUserDetails?
    suspend fun getCurringData(): DataCurringUiModel
    suspend fun getCurringAddressUiData(): ResidenceAddressCurringUiModel
    suspend fun getApplicablePartners(): List<String>
    suspend fun getPermissionList(): List<AppPermissionModel>?
    fun setPreApprovalStatusString(status: String)
    fun setPreApprovalInitiated(status: Boolean)
    /**
     * Its future completes with Unit, so it only signals that the save finished.
     */
    fun saveCustomerDataFromJava(customerDataModel: BigCookie?): ListenableFuture<Unit>
    /**
     * Not a suspend function, unlike most reads here, so it returns immediately with the result or
     * null.
     */
    fun getCustomerData(): BigCookie?

}
