package com.belleria.local.provider

import android.content.Context
import android.content.SharedPreferences
import androidx.room.withTransaction
import com.belleria.local.db.BelleRiaDb
import com.belleria.local.entity.AppPermissionEntity
import com.belleria.local.entity.ApplicationStateEntity
import com.belleria.local.entity.ApplicationStateMinimum
import com.belleria.local.entity.BigCookieEntity
import com.belleria.local.entity.CustomerDetailsEntity
import com.belleria.local.entity.EmailPhoneStatusMinimum
import com.belleria.local.entity.EmailStatusMinimum
import com.belleria.local.entity.PhoneStatusMinimum
import com.belleria.local.preference.DateDeserializer
import com.belleria.local.session.UserAuthEntity
import com.belleria.local.session.UserSessionEntity
import com.belleria.models.customerdata.AppPermissionModel
import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.customerdata.CreditLineInfo
import com.belleria.models.customerdata.CustomerReferences
import com.belleria.models.customerdata.ESignInfo
import com.belleria.models.customerdata.HomeDetails
import com.belleria.models.customerdata.LoanResponseDetails
import com.belleria.models.customerdata.UPIModel
import com.belleria.models.customerdata.UserLocation
import com.belleria.models.customerprofile.Address
import com.belleria.models.customerprofile.AddressRecommendations
import com.belleria.models.customerprofile.PersonalDetailsUIModel
import com.belleria.models.customerprofile.ResidenceDetailsUIModel
import com.belleria.models.customerprofile.UserAddressOption
import com.belleria.models.customerprofile.WorkDetailsUIModel
import com.belleria.models.device.DeviceInfo
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import com.belleria.models.onboarding.InviteCode
import com.belleria.models.onboarding.PhoneUpdate
import com.belleria.models.referral.ReferralUserDetails
import com.belleria.models.session.Session
import com.belleria.models.state.ui.DataCurringUiModel
import com.belleria.models.state.ui.EligibilityUiModel
import com.belleria.models.state.ui.ResidenceAddressCurringUiModel
import com.belleria.models.state.ui.WorkDetailsUiModel
import com.belleria.models.support.freshdesk.CustomerRequesterId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * What the app keeps on the device. Sessions, OAuth tokens and the customer's state rows live in
 * the Room database; the whole customer data (BigCookie) and the screens' form models are kept as
 * JSON in shared preferences. Database work runs on the IO dispatcher.
 */
class LocalDataSource(context: Context, private val belleRiaDb: BelleRiaDb) {

    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val gson: Gson = GsonBuilder().registerTypeAdapter(Date::class.java, DateDeserializer()).create()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Volatile
    private var bigCookie: BigCookie? = null

    private fun put(key: String, value: Any?) =
        preferences.edit().putString(key, if (value == null) null else gson.toJson(value)).apply()

    private inline fun <reified T> read(key: String): T? =
        preferences.getString(key, null)?.let { gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

    private suspend fun <T> io(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)

    // <editor-fold desc="Session and OAuth token">

    fun getSession(): Deferred<Session?> = scope.async {
        belleRiaDb.sessionStateDao().getSession()?.toSession()
    }

    /**
     * Keeps a single session row: the stored row is updated, or a first one is inserted.
     */
    suspend fun saveSession(session: Session) = io {
        val dao = belleRiaDb.sessionStateDao()
        val stored = dao.getSession()
        if (stored == null) {
            dao.insert(UserSessionEntity.fromSession(0, session))
        } else {
            dao.updateSession(UserSessionEntity.fromSession(stored.id, session))
        }
    }

    suspend fun isUserLoggedIn(): Boolean = getSession().await()?.isLoggedIn ?: false

    suspend fun saveSessionPhoneNumber(phoneNumber: String) {
        val session = getSession().await() ?: return
        saveSession(session.copy(basicUserInfo = session.basicUserInfo.copy(phone = phoneNumber)))
    }

    /**
     * Saves the token as the newest auth row and notes when it was issued, for the expiry checks.
     */
    suspend fun saveOAuthTokenDetails(authType: AuthType, userName: String?, token: OAuthToken) {
        io { belleRiaDb.sessionDao().insert(UserAuthEntity.fromOAuthToken(authType, userName, token)) }
        preferences.edit().putLong(KEY_TOKEN_TIMESTAMP, Date().time).apply()
    }

    fun getCurrentOAuthTokenFromDb(): Deferred<OAuthToken?> = scope.async {
        belleRiaDb.sessionDao().getSession()?.toOAuthToken()
    }

    fun getOAuthToken(): OAuthToken? = runBlocking { getCurrentOAuthTokenFromDb().await() }

    /**
     * The auth type name of the current token.
     */
    fun getSessionString(): String? = runBlocking(Dispatchers.IO) { belleRiaDb.sessionDao().getSession()?.authType }

    /**
     * Epoch millis at which the current token was saved, 0 when none was.
     */
    fun getTimestamp(): Long = preferences.getLong(KEY_TOKEN_TIMESTAMP, 0L)

    /**
     * A token was obtained again, so the session is no longer a logged-out one.
     */
    fun clearSession() = preferences.edit().remove(KEY_LOGGED_OUT).apply()

    fun wasUserLoggedOut(): Boolean = preferences.getBoolean(KEY_LOGGED_OUT, false)

    fun setTokenRefreshed(refreshed: Boolean) = preferences.edit().putBoolean(KEY_TOKEN_REFRESHED, refreshed).apply()

    fun isSessionActive(): Boolean = preferences.getBoolean(KEY_TOKEN_REFRESHED, false)

    /**
     * Removes everything stored for the user and marks the user as logged out.
     */
    suspend fun clear() {
        io { belleRiaDb.clearAllTables() }
        bigCookie = null
        preferences.edit().clear().putBoolean(KEY_LOGGED_OUT, true).commit()
    }

    // </editor-fold>

    // <editor-fold desc="Customer data">

    /**
     * The customer row is written first, since the details, permissions and state rows refer to
     * its customer id. Replacing it deletes those rows (ON DELETE CASCADE), so all are written in
     * one transaction: a reader never finds the customer without its application state.
     */
    suspend fun saveCustomerData(bigCookie: BigCookie) {
        this.bigCookie = bigCookie
        put(KEY_BIG_COOKIE, bigCookie)
        belleRiaDb.withTransaction {
            belleRiaDb.customerDao().insertCustomer(BigCookieEntity.fromBigCookie(bigCookie))
            bigCookie.customerDetails?.let {
                belleRiaDb.extraDao().insertCustomerDetails(CustomerDetailsEntity.fromCustomerDetails(bigCookie.customerId, it))
            }
            val permissionDao = belleRiaDb.appPermissionDao()
            permissionDao.getAll()?.forEach { permissionDao.delete(it) }
            bigCookie.appPermissions.forEach {
                permissionDao.insert(AppPermissionEntity.fromModel(bigCookie.customerId, it))
            }
            bigCookie.applicationState?.let { saveApplicationState(bigCookie.customerId.orEmpty(), it) }
        }
    }

    fun saveCustomerDataAsync(bigCookie: BigCookie?): Deferred<Unit> = scope.async {
        bigCookie?.let { saveCustomerData(it) }
        Unit
    }

    fun getBigCookie(): BigCookie? = bigCookie ?: read<BigCookie>(KEY_BIG_COOKIE)?.also { bigCookie = it }

    fun getExternalReferenceId(): Deferred<String> = scope.async {
        val customerDao = belleRiaDb.customerDao()
        if (customerDao.getCount() > 0) customerDao.getCustomerId() else ""
    }

    fun getCustomerId(): String = getBigCookie()?.customerId.orEmpty()

    fun getCustomerPhone(): String = getBigCookie()?.customerDetails?.phone.orEmpty()

    fun getQualFlowVersion(): Int = getBigCookie()?.qualFlow ?: 1

    fun getPreferredLineType(): String? = getBigCookie()?.customerDetails?.preferredLineType

    /**
     * The partner code of the current application, empty when there is none.
     */
    fun getDefaultString(): String = getBigCookie()?.applicationState?.currentPartnerCode.orEmpty()

    fun getUpiModel(): UPIModel = getBigCookie()?.upiModel ?: UPIModel()

    fun getCreditLineInfo(): List<CreditLineInfo>? = getBigCookie()?.creditLineInfo

    fun getESignInfo(): ESignInfo? = getBigCookie()?.esignInfo

    fun getCustomerReferences(): List<CustomerReferences>? = getBigCookie()?.customerReferences

    fun getOfficeAddressRequired(): Boolean = getBigCookie()?.officeAddressRequired ?: true

    fun getHomeDetails(): HomeDetails? = getBigCookie()?.homeDetails

    fun getRemoteResidenceDetails(): ResidenceDetailsUIModel? = getHomeDetails()?.let { home ->
        home.address?.let { ResidenceDetailsUIModel(it.convertToAddress().copy(residenceType = home.residenceType.orEmpty())) }
    }

    fun getWorkDetailsFromCookie(): WorkDetailsUIModel? = getBigCookie()?.businessDetails?.let {
        WorkDetailsUIModel(
            companyName = it.companyName.orEmpty(),
            jobDesignation = it.jobTitle.orEmpty(),
            workAddress = it.address?.convertToAddress()
        )
    }

    fun getDataCurringUiModel(): DataCurringUiModel {
        val cookie = getBigCookie()
        return DataCurringUiModel(
            fullName = cookie?.customerDetails?.getFullName() ?: cookie?.panDetails?.name.orEmpty(),
            dob = cookie?.panDetails?.dateOfBirth.orEmpty(),
            panNumber = cookie?.panDetails?.panNumber.orEmpty()
        )
    }

    fun getResidenceAddressUi(): ResidenceAddressCurringUiModel {
        val address = getHomeDetails()?.address ?: return ResidenceAddressCurringUiModel()
        return ResidenceAddressCurringUiModel(
            addressLine1 = address.addressLine1.orEmpty(),
            addressLine2 = address.addressLine2.orEmpty(),
            pincode = address.pincode?.takeIf { it >= 0 }?.toString().orEmpty(),
            city = address.city.orEmpty(),
            state = address.state.orEmpty(),
            landmark = address.landmark.orEmpty()
        )
    }

    suspend fun saveApplicationState(customerRefId: String, state: ApplicationState) {
        io { belleRiaDb.applicationStateDao().insertState(ApplicationStateEntity.fromApplicationState(customerRefId, state)) }
    }

    suspend fun getApplicationState(): ApplicationStateMinimum? =
        io { belleRiaDb.applicationStateDao().getMinimumState(getExternalReferenceId().await()) }

    suspend fun getApplicationStateAll(): ApplicationState? =
        io { belleRiaDb.applicationStateDao().getApplicationState(getExternalReferenceId().await())?.toApplicationState() }

    suspend fun getPermissionList(): List<AppPermissionModel>? =
        io { belleRiaDb.appPermissionDao().getAll()?.map { it.toPermissionModel() } }

    suspend fun getPhoneEmailLinking(): EmailPhoneStatusMinimum? = io { belleRiaDb.customerDao().getCustomerDetails() }

    suspend fun getSecondaryEntity(): EmailStatusMinimum? = io { belleRiaDb.customerDao().getCustomer() }

    suspend fun getPrimaryEntity(): PhoneStatusMinimum? = io { belleRiaDb.customerDao().getCustomerProfile() }

    suspend fun savePhoneEmailStatus(phoneUpdate: PhoneUpdate) {
        put(KEY_PHONE_EMAIL_STATUS, phoneUpdate)
        io {
            belleRiaDb.customerDao().updateFlags(
                phoneUpdate.emailAvailable, phoneUpdate.emailVerified,
                phoneUpdate.phoneAvailable, phoneUpdate.phoneVerified
            )
        }
    }

    fun getPhoneEmailStatus(): PhoneUpdate? = read(KEY_PHONE_EMAIL_STATUS)

    suspend fun saveLoanResponseDetails(loanResponseDetails: LoanResponseDetails) = put(KEY_LOAN_RESPONSE, loanResponseDetails)

    fun getLoanResponseDetails(): LoanResponseDetails? = read(KEY_LOAN_RESPONSE)

    fun getLoanResponseDetailsAsync(): Deferred<LoanResponseDetails?> = scope.async { getLoanResponseDetails() }

    // </editor-fold>

    // <editor-fold desc="Screen data">

    fun saveAddressRecommendations(addressRecommendations: AddressRecommendations) = put(KEY_ADDRESS_RECOMMENDATIONS, addressRecommendations)

    fun getAddressRecommendations(): AddressRecommendations? = read(KEY_ADDRESS_RECOMMENDATIONS)

    fun saveAddress(address: Address?) = put(KEY_ADDRESS, address)

    fun getAddress(): Address? = read(KEY_ADDRESS)

    fun saveUserAddressOption(userAddressOption: UserAddressOption) = put(KEY_USER_ADDRESS_OPTION, userAddressOption)

    fun getUserAddressOption(): UserAddressOption? = read(KEY_USER_ADDRESS_OPTION)

    fun saveResidenceDetails(residenceDetails: ResidenceDetailsUIModel) = put(KEY_RESIDENCE_DETAILS, residenceDetails)

    fun getResidenceDetails(): ResidenceDetailsUIModel? = read(KEY_RESIDENCE_DETAILS)

    fun saveWorkDetails(workDetails: WorkDetailsUIModel) = put(KEY_WORK_DETAILS, workDetails)

    fun getWorkDetails(): WorkDetailsUIModel? = read(KEY_WORK_DETAILS)

    fun savePersonalDetails(personalDetails: PersonalDetailsUIModel) = put(KEY_PERSONAL_DETAILS, personalDetails)

    fun getPersonalDetails(): PersonalDetailsUIModel? = read(KEY_PERSONAL_DETAILS)

    fun saveWorkDetailsUiModel(workDetailsUiModel: WorkDetailsUiModel) = put(KEY_WORK_DETAILS_FORM, workDetailsUiModel)

    fun provideWorkDetailsFormUiData(): WorkDetailsUiModel = read(KEY_WORK_DETAILS_FORM) ?: WorkDetailsUiModel()

    fun saveEligibilityUiModel(eligibilityUiModel: EligibilityUiModel) = put(KEY_ELIGIBILITY, eligibilityUiModel)

    fun getEligibilityUiModel(): EligibilityUiModel = read(KEY_ELIGIBILITY) ?: EligibilityUiModel()

    fun saveDeviceInfo(deviceInfo: DeviceInfo) = put(KEY_DEVICE_INFO, deviceInfo)

    fun getDeviceInfo(): DeviceInfo = read(KEY_DEVICE_INFO) ?: DeviceInfo()

    fun saveInviteCode(inviteCode: InviteCode?) = put(KEY_INVITE_CODE, inviteCode)

    fun getInviteCode(): InviteCode? = read(KEY_INVITE_CODE)

    fun saveCustomerRequesterId(customerRequesterId: CustomerRequesterId) = put(KEY_REQUESTER_ID, customerRequesterId)

    fun getCustomerRequesterId(): CustomerRequesterId? = read(KEY_REQUESTER_ID)

    fun saveReferralUserDetails(referralUserDetails: ReferralUserDetails?) = put(KEY_REFERRAL_USER, referralUserDetails)

    fun getReferralDetails(): ReferralUserDetails? = read(KEY_REFERRAL_USER)

    /**
     * The referrer's user key.
     */
    fun saveUserIdentifier(userKey: String) = preferences.edit().putString(KEY_REFERRER_USER_KEY, userKey).apply()

    fun getStoredStatus(): String = preferences.getString(KEY_REFERRER_USER_KEY, null).orEmpty()

    /**
     * Appends to the list of referral events already sent.
     */
    fun saveReferralEvent(eventName: String) = put(KEY_REFERRAL_EVENTS, getStoredStringList() + eventName)

    fun getStoredStringList(): List<String> = read(KEY_REFERRAL_EVENTS) ?: emptyList()

    fun saveAdvertisingId(advertisingId: String) = preferences.edit().putString(KEY_ADVERTISING_ID, advertisingId).apply()

    fun getAdvertisingId(): String? = preferences.getString(KEY_ADVERTISING_ID, null)

    fun setTermsAccepted(accepted: Boolean) = preferences.edit().putBoolean(KEY_PRE_APPROVAL_INITIATED, accepted).apply()

    fun savePreApprovalStatus(status: String) = preferences.edit().putString(KEY_PRE_APPROVAL_STATUS, status).apply()

    /**
     * Takes "latitude,longitude,accuracy[,time]" as FusedLocationManager writes it.
     */
    fun saveUserLocation(location: String) = preferences.edit().putString(KEY_USER_LOCATION, location).apply()

    /**
     * The last saved location, or one at 0,0 (which the location header skips) when there is none.
     */
    fun getUserLocation(): UserLocation {
        val parts = preferences.getString(KEY_USER_LOCATION, null)?.split(",") ?: return UserLocation()
        return UserLocation(
            parts.getOrNull(0)?.toDoubleOrNull() ?: 0.0,
            parts.getOrNull(1)?.toDoubleOrNull() ?: 0.0,
            parts.getOrNull(2)?.toFloatOrNull() ?: 0F
        )
    }

    // </editor-fold>

    companion object {
        const val PREFERENCES_NAME = "belleria_local_data"
        private const val KEY_TOKEN_TIMESTAMP = "token_timestamp"
        private const val KEY_LOGGED_OUT = "user_logged_out"
        private const val KEY_TOKEN_REFRESHED = "token_refreshed"
        private const val KEY_BIG_COOKIE = "big_cookie"
        private const val KEY_PHONE_EMAIL_STATUS = "phone_email_status"
        private const val KEY_LOAN_RESPONSE = "loan_response_details"
        private const val KEY_ADDRESS_RECOMMENDATIONS = "address_recommendations"
        private const val KEY_ADDRESS = "added_address"
        private const val KEY_USER_ADDRESS_OPTION = "user_address_option"
        private const val KEY_RESIDENCE_DETAILS = "residence_details"
        private const val KEY_WORK_DETAILS = "work_details"
        private const val KEY_PERSONAL_DETAILS = "personal_details"
        private const val KEY_WORK_DETAILS_FORM = "work_details_form"
        private const val KEY_ELIGIBILITY = "eligibility_details"
        private const val KEY_DEVICE_INFO = "device_info"
        private const val KEY_INVITE_CODE = "invite_code"
        private const val KEY_REQUESTER_ID = "customer_requester_id"
        private const val KEY_REFERRAL_USER = "referral_user_details"
        private const val KEY_REFERRER_USER_KEY = "referrer_user_key"
        private const val KEY_REFERRAL_EVENTS = "referral_events"
        private const val KEY_ADVERTISING_ID = "advertising_id"
        private const val KEY_PRE_APPROVAL_INITIATED = "pre_approval_initiated"
        private const val KEY_PRE_APPROVAL_STATUS = "pre_approval_status"
        private const val KEY_USER_LOCATION = "user_location"
    }
}
