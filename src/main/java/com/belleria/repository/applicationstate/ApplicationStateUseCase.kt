/*
 * Decides where a customer's application stands by reading the stored application state, the
 * email/phone linking status and the sign-in type from repositories, then testing the state's
 * status code against parser predicates in a fixed order. In each decision chain the first
 * predicate that matches wins, so the order of branches sets precedence between overlapping
 * statuses. findCurrentQualState returns a CustomerApplicationState string, and the
 * getCurrentAppMode overloads return an AppMode. Reads are started with async on externalScope and
 * awaited before branching. A null state or null status code never throws: the state helpers
 * return false, and a null code becomes an empty string before it reaches the parser.
 */
package com.belleria.repository.applicationstate

import androidx.annotation.StringDef
import com.belleria.models.customerdata.ApplicationState
import com.belleria.models.customerdata.BigCookie
import com.belleria.models.customerdata.BusinessDetails
import com.belleria.models.customerdata.Duration
import com.belleria.models.customerdata.IncomeInfo
import com.belleria.models.oauth.AuthType
import com.belleria.models.state.ui.EmailPhoneLinking
import com.belleria.repository.oauth.OAuthRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Keeps no mutable state of its own. Work launched on externalScope belongs to that scope, so a
 * read keeps running if the suspended caller is cancelled.
 */
class ApplicationStateUseCase(
  private val applicationStateRepository: ApplicationStateRepository,
  private val authRepository: OAuthRepository,
  private val applicationStateParser: ApplicationStateParser,
  private val externalScope: CoroutineScope,
) {

  /**
   * When a non-null state is passed, it decides the result, though the stored state is still
   * fetched. Each of the nine constants can be returned.
   */
  suspend fun findCurrentQualState(
    state: ApplicationState? = null,
  ): @CustomerApplicationState String {
    // The three reads start together and run concurrently, so the wait is roughly the slowest read
    // rather than the sum. The linking status and sign-in type are only logged here and never
    // affect the result.
    val appStateDef = externalScope.async { applicationStateRepository.getWholeApplicationState() }
    val emailPhoneLinkingDef =
      externalScope.async { applicationStateRepository.getEmailPhoneLinkingStatus() }
    val oAuthTypeDef = externalScope.async { authRepository.getOAuthType() }

    // The fetched state is awaited only when no state was passed; otherwise that read's result is
    // discarded.
    val appState = state ?: appStateDef.await()
    val emailPhoneLinkingState = emailPhoneLinkingDef.await()
    val oAuthType = oAuthTypeDef.await()
    Timber.d("appState:$appState emailPhoneLinkingState:$emailPhoneLinkingState oAuthType:$oAuthType")
    // Precedence example: a status code that satisfies both the post-AIP and the address-required
    // predicates yields POST_AIP, because that branch is tested first. Rejection is tested before
    // address and perfios.
    return if (isPostAip(appState)) {
      CustomerApplicationState.POST_AIP
    } else if (isRejectedOrQualBlocked(appState)) {
      CustomerApplicationState.CUSTOMER_REJECTED
    } else if (isAddressRequired(appState)) {
      CustomerApplicationState.ADDRESS_REQUIRED
    } else if (checkIfPerfiosSubmitted(appState)) {
      // check if perfios_submitted
      CustomerApplicationState.PERFIOS_SUBMITTED
    } else if (checkIfPerfiosRequried(appState)) {
      // check if perfios is required
      CustomerApplicationState.PERFIOS_REQUIRED
    } else if (!isEligible(appState)) {
      // check if ELIGIBILITY_PENDING or QUAL_STATE
      if (isEligibilityEvaluationIsPending(appState)) {
        // Reached only when none of the three eligibility predicates match; a pending evaluation
        // is then reported in preference to QUAL_STATE.
        CustomerApplicationState.ELIGIBILITY_PENDING
      } else {
        CustomerApplicationState.QUAL_STATE
      }
    } else if (hasFinalApplicationBeenSubmitted(appState)) {
      // Only eligible states get here; the parser's shouldStartPolling on the status code marks
      // the final application as submitted, and any other eligible state falls through to
      // ROUTE_TO_QUAL.
      CustomerApplicationState.FINAL_APPLICATION_SUBMITTED
    } else {
      CustomerApplicationState.ROUTE_TO_QUAL
    }
  }

  private suspend fun hasFinalApplicationBeenSubmitted(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    return applicationStateParser.shouldStartPolling(status)

  }

  /**
   * This overload asks the repository, while the overload below tests a given state's status code
   * through the parser.
   */
  private suspend fun isEligibilityEvaluationIsPending() =
    applicationStateRepository.isEligibilityEvaluationIsPending()

  private suspend fun isEligibilityEvaluationIsPending(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    return applicationStateParser.isEligibilityEvaluationIsPending(status)
  }

  /**
   * Both repository reads run one after the other inside a single async block, so both are always
   * evaluated; the result is true when either is true.
   */
  suspend fun checkIfEligibilityIsInitiated(): Boolean {
    return externalScope.async {
      val pending = isEligibilityEvaluationIsPending()
      val initiated = eligibilityCheckInitiated()
      Timber.d("pending:$pending || initiated:$initiated")
      pending || initiated
    }.await()
  }

  /**
   * Any one of the three parser predicates makes the state eligible; a null state counts as
   * ineligible.
   */
  private suspend fun isEligible(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    val eligibleToGetLine = applicationStateParser.isEligibleToGetLine(status)
    val tuSubmitted = applicationStateParser.isTuSubmitted(status)
    val postSubmit = applicationStateParser.isPostSubmit(status)
    return eligibleToGetLine ||
        tuSubmitted ||
        postSubmit

  }

  /**
   * Credit management counts as post-AIP here, although getCurrentAppMode maps the two statuses to
   * different modes.
   */
  private suspend fun isPostAip(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    val postAipMode = applicationStateParser.isPostAipMode(status)
    val inCreditManagement = applicationStateParser.isInCreditManagement(status)
    return postAipMode ||
        inCreditManagement
  }

  /**
   * isQualBlocked is the only parser check that is given the whole state rather than just its
   * status code.
   */
  private suspend fun isRejectedOrQualBlocked(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    val aipRejected = applicationStateParser.isAipRejected(status)
    val qualBlocked = applicationStateParser.isQualBlocked(state)
    val bankerPortalRejected = applicationStateParser.isBankerPortalRejected(status)
    return aipRejected ||
        qualBlocked ||
        bankerPortalRejected
  }


  private suspend fun isAddressRequired(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    return applicationStateParser.isAddressRequired(status)
  }


  /**
   * True only when the cookie, its business details and its income info are all present and each
   * section passes its own validation.
   */
  private fun checkIfWorkDetailsAreSubmitted(bigCookie: BigCookie?): Boolean {
    val parsed = bigCookie ?: return false
    val businessDetails = parsed.businessDetails
    val incomeDetails = parsed.incomeInfo
    val validBusinessDetails = hasValidBusinessDetails(businessDetails)
    val validIncomeInfo = hasValidIncomeInfo(incomeDetails)
    return validBusinessDetails && validIncomeInfo
  }

  private fun hasValidBusinessDetails(businessDetails: BusinessDetails?): Boolean {
    if (businessDetails == null) return false

    // A missing duration is replaced with Duration(0, 0), so it goes through the same totalMonths
    // > 0 test instead of failing on null.
    val curr = businessDetails.currentExperienceDuration ?: Duration(0, 0)
    val total = businessDetails.totalExperienceDuration ?: Duration(0, 0)
    val companyName = businessDetails.companyName
    val companyType = businessDetails.companyType
    val officeEmail = businessDetails.officeEmail
    val jobTitle = businessDetails.jobTitle

    // All four text fields must be non-null and non-empty, and both durations must have a positive
    // month total.
    return (!companyName.isNullOrEmpty() &&
        !companyType.isNullOrEmpty() &&
        !officeEmail.isNullOrEmpty() &&
        !jobTitle.isNullOrEmpty() &&
        curr.totalMonths > 0 &&
        total.totalMonths > 0)
  }

  private fun hasValidIncomeInfo(incomeDetails: IncomeInfo?): Boolean {
    val incomeInfo = incomeDetails ?: return false
    val mode = incomeInfo.mode
    val bankingIfsc = incomeInfo.bankIfscPrefixes
    // Requires a non-empty mode and at least one bank IFSC prefix.
    return !mode.isNullOrEmpty() && bankingIfsc.isNotEmpty()
  }

  private suspend fun checkIfPerfiosSubmitted(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    return applicationStateParser.isPerfiosSubmitted(status)
  }

  private suspend fun checkIfPerfiosRequried(state: ApplicationState?): Boolean {
    if (state == null) return false
    val status = state.applicationStatusCode ?: ""
    return applicationStateParser.isPerfiosRequired(status)
  }

  suspend fun getCurrentAppMode(): AppMode {
    // The async is awaited at once, so this read gains no concurrency; it only runs on
    // externalScope.
    val state = externalScope.async { applicationStateRepository.getWholeApplicationState() }.await()
    return getCurrentAppMode(state)
  }

  suspend fun updateApplicationState(state: ApplicationState?) =
    applicationStateRepository.updateApplicationState(state)


  suspend fun eligibilityCheckInitiated(): Boolean =
    applicationStateRepository.isEligibilityCheckInitiated()

  suspend fun parseApplicationStateData(applicationData: String?) =
    applicationStateRepository.parseApplicationStateData(applicationData)


  /**
   * Status-based modes take precedence over linking. For example, an OTP sign-in with an
   * unverified email whose status is in credit management yields CREDIT_MANAGEMENT, not
   * EMAIL_LINKING. With a null state, the only possible results are the two linking modes and
   * ONBOARDING.
   */
  suspend fun getCurrentAppMode(state: ApplicationState?): AppMode {
    val emailPhoneLinkingDef =
      externalScope.async { applicationStateRepository.getEmailPhoneLinkingStatus() }
    val oAuthTypeDef = externalScope.async { authRepository.getOAuthType() }

    val emailPhoneLinkingState = emailPhoneLinkingDef.await()
    val oAuthType = oAuthTypeDef.await()
    Timber.d("appState:$state emailPhoneLinkingState:$emailPhoneLinkingState oAuthType:$oAuthType")

    // todo code duplication
    if (state != null) {
      val status = state.applicationStatusCode ?: ""

      // Order matters: qual-blocked beats credit management, which beats post-AIP.
      return if (applicationStateParser.isQualBlocked(state)) {
        AppMode.QUAL_BLOCKED
      } else if (applicationStateParser.isInCreditManagement(status)) {
        AppMode.CREDIT_MANAGEMENT
      } else if (applicationStateParser.isPostAipMode(status)) {
        AppMode.POST_AIP
      } else {
        Timber.d("oAuthType:$oAuthType emailPhoneLinkingState:$emailPhoneLinkingState")
        // The sign-in type is compared against enum names as strings. OTP users with an unverified
        // email must link an email, and Gmail or Facebook users without a phone must link a phone.
        // A null linking status skips both checks.
        if (oAuthType == AuthType.OTP.name &&
          emailPhoneLinkingState != null &&
          !emailPhoneLinkingState.emailVerified
        ) {
          AppMode.EMAIL_LINKING
        } else if ((AuthType.GMAIL.name == oAuthType || AuthType.FACEBOOK.name == oAuthType) &&
          emailPhoneLinkingState != null && !emailPhoneLinkingState.phoneAvailable
        ) {
          AppMode.PHONE_LINKING
        } else {
          // Among the remaining statuses, a created qual selects QUALIFICATION and everything else
          // falls back to ONBOARDING.
          if (applicationStateParser.isQualCreated(status)) {
            AppMode.QUALIFICATION
          } else {
            AppMode.ONBOARDING
          }
        }
      }
    } else {
      Timber.d("oAuthType:$oAuthType emailPhoneLinkingState:$emailPhoneLinkingState")
      return if (oAuthType == AuthType.OTP.name &&
        emailPhoneLinkingState != null && !emailPhoneLinkingState.emailVerified
      ) {
        AppMode.EMAIL_LINKING
      } else if ((AuthType.GMAIL.name == oAuthType || AuthType.FACEBOOK.name == oAuthType) &&
        emailPhoneLinkingState != null && !emailPhoneLinkingState.phoneAvailable
      ) {
        AppMode.PHONE_LINKING
      } else {
        AppMode.ONBOARDING
      }
    }
  }

  /**
   * Unlike getCurrentAppMode, a pending email or phone link overrides the qual-blocked,
   * credit-management and post-AIP modes. In the fallback branch and for a null state, only email
   * linking is checked. For example, a Gmail user without a phone whose status matches none of the
   * three falls through to QUALIFICATION or ONBOARDING.
   */
  private suspend fun getModeFrom(
    state: ApplicationState?,
    emailPhoneLinkingState: EmailPhoneLinking?,
    oAuthType: String
  ): AppMode{
    Timber.d("appState:$state emailPhoneLinkingState:$emailPhoneLinkingState oAuthType:$oAuthType")
    val needToVerifyEmail = needToVerifyEmail(oAuthType, emailPhoneLinkingState)
    val needToVerifyPhone = needToVerifyPhone(oAuthType, emailPhoneLinkingState)
    Timber.d("needToVerifyEmail:$needToVerifyEmail  needToVerifyPhone:$needToVerifyPhone")
    // todo code duplication
    if (state != null) {
      val status = state.applicationStatusCode ?: ""

      return if (applicationStateParser.isQualBlocked(state)) {
        if (needToVerifyEmail)
          AppMode.EMAIL_LINKING
        else if (needToVerifyPhone)
          AppMode.PHONE_LINKING
        else
          AppMode.QUAL_BLOCKED
      } else if (applicationStateParser.isInCreditManagement(status)) {
        if (needToVerifyEmail)
          AppMode.EMAIL_LINKING
        else if (needToVerifyPhone)
          AppMode.PHONE_LINKING
        else
          AppMode.CREDIT_MANAGEMENT
      } else if (applicationStateParser.isPostAipMode(status)) {
        if (needToVerifyEmail)
          AppMode.EMAIL_LINKING
        else if (needToVerifyPhone)
          AppMode.PHONE_LINKING
        else
          AppMode.POST_AIP
      } else {
        Timber.d("oAuthType:$oAuthType emailPhoneLinkingState:$emailPhoneLinkingState")
        if (needToVerifyEmail) {
          AppMode.EMAIL_LINKING
        } else {
          if (applicationStateParser.isQualCreated(status)) {
            AppMode.QUALIFICATION
          } else {
            AppMode.ONBOARDING
          }
        }
      }
    } else {
      Timber.d("oAuthType:$oAuthType emailPhoneLinkingState:$emailPhoneLinkingState")
      return if (needToVerifyEmail) {
        AppMode.EMAIL_LINKING
      } else {
        AppMode.ONBOARDING
      }
    }
  }
  private fun needToVerifyEmail(
    oAuthType: String,
    emailPhoneLinkingState: EmailPhoneLinking?
  ): Boolean {
    // Same condition that getCurrentAppMode writes inline for EMAIL_LINKING.
    return oAuthType == AuthType.OTP.name &&
        emailPhoneLinkingState != null &&
        !emailPhoneLinkingState.emailVerified
  }

  private fun needToVerifyPhone(
    oAuthType: String,
    emailPhoneLinkingState: EmailPhoneLinking?
  ): Boolean {
    // Same condition that getCurrentAppMode writes inline for PHONE_LINKING; it is false whenever
    // the linking status is null.
    return ((AuthType.GMAIL.name == oAuthType || AuthType.FACEBOOK.name == oAuthType) && emailPhoneLinkingState != null && !emailPhoneLinkingState.phoneAvailable)
  }

  /**
   * Reads the stored state and applies the private eligibility test, so a missing stored state
   * gives false.
   */
  suspend fun isEligible(): Boolean {
    val state =
      externalScope.async { applicationStateRepository.getWholeApplicationState() }.await()
    return isEligible(state)
  }

  @Target(
    AnnotationTarget.CLASS,
    AnnotationTarget.TYPE,
    AnnotationTarget.VALUE_PARAMETER
  )
  @StringDef(
    CustomerApplicationState.ADDRESS_REQUIRED,
    CustomerApplicationState.CUSTOMER_REJECTED,
    CustomerApplicationState.PERFIOS_REQUIRED,
    CustomerApplicationState.PERFIOS_SUBMITTED,
    CustomerApplicationState.POST_AIP,
    CustomerApplicationState.ROUTE_TO_QUAL,
    CustomerApplicationState.QUAL_STATE,
    CustomerApplicationState.ELIGIBILITY_PENDING,
    CustomerApplicationState.FINAL_APPLICATION_SUBMITTED
  )
  @Retention(AnnotationRetention.RUNTIME)
  annotation class CustomerApplicationState {
    /**
     * Each value equals its constant's name, so logged or compared strings read the same as the
     * identifiers.
     */
    companion object {
      const val ADDRESS_REQUIRED = "ADDRESS_REQUIRED"
      const val CUSTOMER_REJECTED = "CUSTOMER_REJECTED"
      const val PERFIOS_REQUIRED = "PERFIOS_REQUIRED"
      const val PERFIOS_SUBMITTED = "PERFIOS_SUBMITTED"
      const val POST_AIP = "POST_AIP"
      const val ROUTE_TO_QUAL = "ROUTE_TO_QUAL"
      const val QUAL_STATE = "QUAL_STATE"
      const val ELIGIBILITY_PENDING = "ELIGIBILITY_PENDING"
      const val FINAL_APPLICATION_SUBMITTED = "FINAL_APPLICATION_SUBMITTED"
    }
  }
}
