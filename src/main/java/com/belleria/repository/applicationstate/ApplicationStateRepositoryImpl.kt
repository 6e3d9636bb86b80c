/*
 * Decides which screen mode the app is in and answers status questions by comparing a stored
 * application status code string against fixed thresholds. Nearly every predicate reads the
 * application state from the local data source again and takes either the whole code or one piece
 * of it. It then compares that value with compareTo ignoring case, so the ordering is textual, not
 * numeric. currentAppMode chains these predicates in a fixed priority and combines them with email
 * and phone verification needs that depend on the OAuth token's auth type. Writes go the other
 * way: updateApplicationState stores an ApplicationState through a coroutine launched on the
 * injected external scope.
 */
package com.belleria.repository.applicationstate

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belleria.local.entity.ApplicationStateMinimum
import com.belleria.local.entity.EmailStatusMinimum
import com.belleria.local.entity.PhoneStatusMinimum
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.applicationstate.ApplicationStatusCodeComponent
import com.belleria.models.customerdata.applicationstate.BinaryPrecision
import com.belleria.models.customerdata.applicationstate.BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1
import com.belleria.models.customerdata.applicationstate.BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_2
import com.belleria.models.customerdata.applicationstate.Precision
import com.belleria.models.customerdata.applicationstate.Precision.GREATER_THAN
import com.belleria.models.customerdata.applicationstate.Precision.GREATER_THAN_OR_EQUALS
import com.belleria.models.oauth.AuthType
import com.belleria.models.oauth.OAuthToken
import com.belleria.models.state.ui.EmailPhoneLinking
import com.belleria.repository.base.AppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * externalScope hosts the save in updateApplicationState, so the save can keep running after its
 * caller returns. appDispatchers.io is used only for the email and phone status reads.
 */
class ApplicationStateRepositoryImpl (val localDataSource: LocalDataSource,
                                      val appDispatchers: AppDispatchers,
    val externalScope: CoroutineScope
    ) : ApplicationStateRepository {

    /**
     * The order of the checks sets the priority, and the first match wins. A logged-out user is
     * ONBOARDING whatever the stored code says, and every branch checks the email need before the
     * phone need. Each predicate call reloads the stored state, so each check sees the store as it
     * is at that moment.
     */
    override suspend fun currentAppMode(): AppMode {

        val isLoggedIn = localDataSource.isUserLoggedIn()
        Timber.d("isUserLoggedIn: $isLoggedIn")

        val oAuthToken: OAuthToken? = fetchOAuthTokenForAuthType()
        val authType: AuthType? = oAuthToken?.authType
        // These Deferreds are already complete when awaited, because fetchEmailLinkingStatus and
        // fetchPhoneLinkingStatus return only after their async work ends. The two reads therefore
        // run one after the other, not in parallel.
        val emailStatusMinimum: EmailStatusMinimum? = fetchEmailLinkingStatus().await()
        val phoneStatusMinimum: PhoneStatusMinimum? = fetchPhoneLinkingStatus().await()
        Timber.d(
            "Phone:" + phoneStatusMinimum + " \n"
                    + "Email#" + emailStatusMinimum + " \n"
                    + "AuthType#" + authType + "}"
        )
        // Email verification applies only to OTP logins, and phone verification only to GMAIL or
        // FACEBOOK logins. A null token or a null status makes the matching flag false.
        val needToVerifyEmail: Boolean = needToVerifyEmail(authType, emailStatusMinimum)
        val needToVerifyPhone: Boolean = needToVerifyPhone(authType, phoneStatusMinimum)
        Timber.d(
            "needToVerifyEmail:$needToVerifyEmail  needToVerifyPhone:$needToVerifyPhone wasUserLoggedOut:${!isLoggedIn}"
        )

        // <editor-fold desc="Pre-Ntc >>>>>">

        if (!isLoggedIn) return AppMode.ONBOARDING

        if (isPanVerificationFailed()) return AppMode.PAN_VERIFICATION_FAILED

        if (isPerfiosRequired()) return AppMode.PERFIOS

        if (isQualBlocked()) {
            return when {
                needToVerifyEmail -> AppMode.EMAIL_LINKING
                needToVerifyPhone -> AppMode.PHONE_LINKING
                else -> AppMode.QUAL_BLOCKED
            }
        }

        if (isInCreditManagement()) {
            return when {
                needToVerifyEmail -> AppMode.EMAIL_LINKING
                needToVerifyPhone -> AppMode.PHONE_LINKING
                else -> AppMode.CREDIT_MANAGEMENT
            }
        }

        // </editor-fold>

        // <editor-fold desc="Post AIP >>>>>">

        /**
         * parent of #isPosSanctioned or #isLineClosed()
         */
        if (isApplicationStatusCode(GREATER_THAN_OR_EQUALS, "30000.50000")) {
            // This branch is reached for any code that sorts at or above 30000.50000 and was not
            // caught above. That includes codes starting 90000, because isInCreditManagement stops
            // short of them.
            return when {
                needToVerifyEmail -> AppMode.EMAIL_LINKING
                needToVerifyPhone -> AppMode.PHONE_LINKING
                else -> AppMode.POST_AIP
            }
        }

        // </editor-fold>

        // <editor-fold desc="Post Submit >>>>>">
        if (isPostSubmit()) {
            return when {
                needToVerifyEmail -> AppMode.EMAIL_LINKING
                needToVerifyPhone -> AppMode.PHONE_LINKING
                // An address is asked for only when no verification is pending and the code is
                // exactly 30000.15000, which also counts as a post-submit code.
                isAddressRequired() -> AppMode.ADDRESS_PENDING
                else -> AppMode.POST_SUBMIT
            }
        }

        // </editor-fold>

        // <editor-fold desc="Qualification and Eligibility >>>>>">
        if (needToVerifyEmail) {
            return AppMode.EMAIL_LINKING
        }
        // Unlike needToVerifyPhone, this check ignores the auth type and reads phoneAvailable
        // rather than phoneVerified. Any login whose phone status reports no phone lands on
        // PHONE_LINKING here.
        if (phoneStatusMinimum != null && !phoneStatusMinimum.phoneAvailable) {
            return AppMode.PHONE_LINKING
        }
        // By this point the code sorts below 30000.10000, since isPostSubmit was false. So this
        // matches codes from 20000.10000 up to that bound, for example 20000.50000.
        if (isEligibilityEvaluationIsPending()) {
            return AppMode.ELIGIBILITY_POLLING
        }
        // A stored non-empty preferred line type is enough for QUALIFICATION, whatever the status
        // code is.
        if (hasPreferredLineType()) {
            return AppMode.QUALIFICATION
        }

        if (isQualCreated()) {
            return AppMode.PRODUCT_SELECTION
        }

        // </editor-fold>
        return AppMode.ONBOARDING
    }

    /**
     * Loads the email linking status from local storage on the IO dispatcher.
     */
    private suspend fun fetchEmailLinkingStatus(): Deferred<EmailStatusMinimum?> {
        // The async block is a child of withContext, and withContext waits for its children. The
        // returned Deferred has therefore finished before this function returns.
        return withContext(appDispatchers.io) {
            async {
                localDataSource.getSecondaryEntity()
            }
        }
    }

    private fun fetchOAuthTokenForAuthType(): OAuthToken? {
        return localDataSource.getOAuthToken()
    }

    /**
     * Loads the phone linking status from local storage on the IO dispatcher.
     */
    private suspend fun fetchPhoneLinkingStatus(): Deferred<PhoneStatusMinimum?> {
        return withContext(appDispatchers.io) {
            async {
                localDataSource.getPrimaryEntity()
            }
        }
    }

    /**
     * Returns the FINE, COARSE, WHOLE component of application state.
     */
    private suspend fun getApplicationStatusCodeComponent(componentType: ApplicationStatusCodeComponent): String {
        val applicationState: ApplicationStateMinimum? = getApplicationState()
        Timber.d("applicationStateMinimumFrom DB:%s", applicationState)
        // With no stored state the empty string is returned. An empty string sorts before any
        // non-empty value, so LESSER_THAN and LESSER_THAN_OR_EQUALS checks come out true and every
        // other check false.
        if (applicationState == null) {
            return ""
        }
        // A stored state whose status code is null makes this throw.
        var component = applicationState.applicationStatusCode!!
        val split = component.split("\\.").toTypedArray()

        // COARSE and FINE narrow the value only when splitting yields exactly two pieces.
        // Otherwise every component type gets the whole code unchanged.
        if (split.size == 2) {
            when (componentType) {
                ApplicationStatusCodeComponent.WHOLE -> {
                }
                ApplicationStatusCodeComponent.COARSE -> component = split[0]
                ApplicationStatusCodeComponent.FINE -> component = split[1]
            }
        }
        return component

    }

    /**
     * This is public but not declared with override. Every status predicate reaches local storage
     * through this call.
     */
    suspend fun getApplicationState(): ApplicationStateMinimum? {
        return localDataSource.getApplicationState()
    }

    override suspend fun getEmailPhoneLinkingStatus(): EmailPhoneLinking? {
        val minimum = localDataSource.getPhoneEmailLinking()
        // Returns null when no linking record is stored.
        return minimum?.toEmailPhoneLinking()
    }

    override suspend fun getMinLocalApplicationState(): AppStateMin {
        // Throws when no application state is stored, so callers must make sure one exists first.
        val applicationStateMinimum = getApplicationState()!!
        return AppStateMin(
            applicationStateMinimum.applicationStatus, applicationStateMinimum.creditLineStatus,
            applicationStateMinimum.applicationStatusCode
        )
    }

    override suspend fun getWholeApplicationState(): ApplicationState? {
        return localDataSource.getApplicationStateAll()
    }

    private suspend fun hasNotGotAipYet(): Boolean {
        // Pre-AIP means the code sorts below 30000.50000. With no stored state this is true,
        // because the empty string sorts first.
        return isApplicationStatusCode(Precision.LESSER_THAN, "30000.50000")
    }

    override suspend fun hasPreferredLineType(): Boolean {
        val preferredLineType = localDataSource.getPreferredLineType()
        return !preferredLineType.isNullOrEmpty()
    }

    /**
     * 30000.15000
     */
    override suspend fun isAddressRequired(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "30000.15000")
    }

    override suspend fun isAipExpired(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "90000.90000")
    }

    override suspend fun isAipNotInterested(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "90000.31000")
    }

    /**
     * 90000.00000 - 90000.30000
     */
    override suspend fun isAipRejected(): Boolean {
        // Both bounds are inclusive, so 90000.31000 falls outside. isAipRejected and
        // isAipNotInterested therefore never hold together.
        return isApplicationStatusCode(
            BinaryPrecision.BETWEEN_INCLUSIVE,
            ApplicationStatusCodeComponent.WHOLE,
            "90000.00000",
            "90000.30000"
        )
    }

    override suspend fun isAipSuccess(): Boolean {
        // The lower bound is inclusive and the upper exclusive: 30000.50000 matches, but
        // 80000.10000 does not.
        return isApplicationStatusCode(
            BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1,
            ApplicationStatusCodeComponent.WHOLE,
            "30000.50000",
            "80000.10000"
        )
    }

    /**
     * Anything after 90000.30000 is a reject.
     */
    override suspend fun isBankerPortalRejected(): Boolean {
        // The comparison is textual. 90000.31000, 90000.90000 and 90000.99000 all sort after
        // 90000.30000, so the not-interested, AIP-expired and line-closed codes also match.
        return isApplicationStatusCode(GREATER_THAN, "90000.30000")
    }

    /**
     * Anything after 90000.31000 is a reject.
     */
    override suspend fun isBankerPortalRejectedCanReroute(): Boolean {
        // 90000.31000 itself does not match, but 90000.90000 and 90000.99000 do.
        return isApplicationStatusCode(GREATER_THAN, "90000.31000")
    }

    override suspend fun isCreditManagement(): Boolean {
        // Runs the whole currentAppMode decision, so this reloads every status that decision
        // depends on.
        return AppMode.CREDIT_MANAGEMENT == currentAppMode()
    }

    override suspend fun isCustomerInteractionExpired(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "30000.11109")
    }

    /**
     * 20000.50000
     *
     */
    override suspend fun isEligibilityCheckInitiated(): Boolean {
        // Textually, every later stage also sorts at or above 20000.50000, including the 30000 and
        // 90000 series, so all of them count as initiated.
        return isApplicationStatusCode(GREATER_THAN_OR_EQUALS, "20000.50000")
    }

    /**
     * This means Polling State
     */
    override suspend fun isEligibilityEvaluationIsPending(): Boolean {
        // The lower bound is open-ended. currentAppMode calls this only after post-submit codes
        // are ruled out, which confines a true result there to the pending band.
        return isApplicationStatusCode(GREATER_THAN_OR_EQUALS, "20000.10000")
    }

    override suspend fun isEligibleToGetLine(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "20000.50000")
    }

    override suspend fun isInCreditManagement(): Boolean {
        // The end bound 90000 is shorter than the stored codes. Any 90000.x code shares that
        // prefix and is longer, so it sorts after it. The range therefore runs from 80000.10000 up
        // to, but not including, any code at or above 90000.
        return isApplicationStatusCode(
            BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1,
            ApplicationStatusCodeComponent.WHOLE,
            "80000.10000",
            "90000"
        )
    }

    override suspend fun isLineClosed(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "90000.99000")
    }

    override suspend fun isLineIssued(): Boolean {
        return isApplicationStatusCode(GREATER_THAN_OR_EQUALS, "80000.20000")
    }

    /**
     * 10000.28000
     */
    override suspend fun isPanVerificationFailed(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "10000.28000")
    }

    /**
     * 30000.20000
     */
    override suspend fun isPerfiosRequired(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "30000.20000")
    }

    /**
     * 30000.21000
     */
    override suspend fun isPerfiosSubmitted(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "30000.21000")
    }

    override suspend fun isPosSanctioned(): Boolean {
        // Same shape as isInCreditManagement: from 40000.30000 up to, but excluding, any code at
        // or above 90000.
        return isApplicationStatusCode(
            BinaryPrecision.BETWEEN_INCLUSIVE_OPERAND_1,
            ApplicationStatusCodeComponent.WHOLE,
            "40000.30000",
            "90000"
        )
    }

    override suspend fun isPostAip(): Boolean {
        val appMode = currentAppMode()
        // CREDIT_MANAGEMENT also counts as post-AIP here. A post-AIP code that currentAppMode
        // turns into EMAIL_LINKING or PHONE_LINKING makes this false.
        return AppMode.POST_AIP == appMode || AppMode.CREDIT_MANAGEMENT == appMode
    }

    /**
     * 80000.00000 and above
     */
    override suspend fun isPostBankerDecision(): Boolean {
        return isApplicationStatusCode(GREATER_THAN_OR_EQUALS, "80000.00000")
    }

    /**
     * 30000.10000
     */
    override suspend fun isPostSubmit(): Boolean {
        return isApplicationStatusCode(GREATER_THAN_OR_EQUALS, "30000.10000")
    }

    override suspend fun isQualBlocked(): Boolean {
        // Requires both the isQualBlocked flag on the full stored state and a code exactly equal
        // to 10000.51000.BLOCKED. A missing state returns false without reading the code.
        val whole: ApplicationState? = localDataSource.getApplicationStateAll()
        if (whole != null) {
            if (whole.isQualBlocked) {
                return isApplicationStatusCode(Precision.EXACTLY, "10000.51000.BLOCKED")
            }
        }
        return false
    }

    /**
     * 10000.10000
     */
    override suspend fun isQualCreated(): Boolean {
        return isApplicationStatusCode(GREATER_THAN_OR_EQUALS, "10000.10000")
    }

    /**
     * 30000.11000
     */
    override suspend fun isTuSubmitted(): Boolean {
        return isApplicationStatusCode(Precision.EXACTLY, "30000.11000")
    }

    override suspend fun parseApplicationStateData(responseString: String?): ApplicationState? {
        // Gson returns null for a null input string. The anonymous TypeToken supplies the target
        // type that Gson needs to build the object.
        return Gson().fromJson(responseString, object : TypeToken<ApplicationState?>() {}.type)
    }

    override suspend fun shouldStartPolling(): Boolean {
        // A TU-submitted code polls unconditionally. Otherwise the code must be post-submit (at or
        // above 30000.10000), pre-AIP (below 30000.50000) and not the Perfios code. For example,
        // 30000.21000 starts polling, while 30000.20000 and 30000.50000 do not.
        return if (isTuSubmitted()) {
            true
        } else if (!isPostSubmit()) {
            false
        } else if (!hasNotGotAipYet()) {
            false
        } else !isPerfiosRequired()
    }

    override suspend fun updateApplicationState(applicationStateMinimum: ApplicationState?) {
        // The reference id is awaited in the caller's coroutine, but the save runs in a launch on
        // externalScope. This function returns before the write finishes, and cancelling the
        // caller does not cancel the write. A null state still waits for the id but saves nothing.
        val reference = localDataSource.getExternalReferenceId().await()
        externalScope.launch {
            applicationStateMinimum?.let { applicationState ->
                localDataSource.saveApplicationState(reference, applicationState)
            }
        }
    }

    private suspend fun isApplicationStatusCode(
        precision: BinaryPrecision,
        componentType: ApplicationStatusCodeComponent,
        startRange: String,
        endRange: String
    ): Boolean {
        // OPERAND_1 includes only the start bound, OPERAND_2 only the end bound, BETWEEN_INCLUSIVE
        // both and BETWEEN_EXCLUSIVE neither. Each side reloads the state, so the two bounds are
        // checked against separate reads.
        return when (precision) {
            BETWEEN_INCLUSIVE_OPERAND_1 -> {
                isApplicationStatusCode(Precision.GREATER_THAN_OR_EQUALS, componentType, startRange) &&
                        isApplicationStatusCode(Precision.LESSER_THAN, componentType, endRange)
            }
            BETWEEN_INCLUSIVE_OPERAND_2 -> {
                isApplicationStatusCode(GREATER_THAN, componentType, startRange) &&
                        isApplicationStatusCode(Precision.LESSER_THAN_OR_EQUALS, componentType, endRange)
            }
            BinaryPrecision.BETWEEN_INCLUSIVE ->
                isApplicationStatusCode(Precision.GREATER_THAN_OR_EQUALS, componentType, startRange) &&
                        isApplicationStatusCode(Precision.LESSER_THAN_OR_EQUALS, componentType, endRange)
            BinaryPrecision.BETWEEN_EXCLUSIVE ->
                isApplicationStatusCode(GREATER_THAN, componentType, startRange) &&
                        isApplicationStatusCode(Precision.LESSER_THAN, componentType, endRange)
            else -> false
        }
    }

    private suspend fun isApplicationStatusCode(precision: Precision, componentValue: String): Boolean {
        // Every single-value predicate compares against the whole code string.
        return isApplicationStatusCode(precision, ApplicationStatusCodeComponent.WHOLE, componentValue)
    }

    private suspend fun isApplicationStatusCode(
        precision: Precision,
        componentType: ApplicationStatusCodeComponent,
        componentValue: String
    ): Boolean {
        val applicationStatusCodeComponent = getApplicationStatusCodeComponent(componentType)
        // compareTo with ignoreCase true compares character by character, so the order matches
        // numeric order only while codes keep the same digit widths. For example, 30000.15000
        // sorts after 30000.10000 because '5' is greater than '0' at the first differing
        // character.
        val compareResult = applicationStatusCodeComponent.compareTo(componentValue, true)
        return when (precision) {
            GREATER_THAN -> compareResult > 0
            GREATER_THAN_OR_EQUALS -> compareResult >= 0
            Precision.LESSER_THAN -> compareResult < 0
            Precision.LESSER_THAN_OR_EQUALS -> compareResult <= 0
            Precision.EXACTLY -> compareResult == 0
            else -> compareResult == 0
        }
    }

    private fun needToVerifyEmail(
        authType: AuthType?,
        emailStatusMinimum: EmailStatusMinimum?
    ): Boolean {
        return AuthType.OTP == authType && emailStatusMinimum != null && !emailStatusMinimum.emailVerified
    }

    private fun needToVerifyPhone(
        authType: AuthType?,
        phoneStatusMinimum: PhoneStatusMinimum?
    ): Boolean {
        // This ignores phoneAvailable. The later PHONE_LINKING check in currentAppMode tests that
        // field instead, for any auth type.
        return (AuthType.GMAIL == authType || AuthType.FACEBOOK == authType)
                && phoneStatusMinimum != null && !phoneStatusMinimum.phoneVerified
    }
}
