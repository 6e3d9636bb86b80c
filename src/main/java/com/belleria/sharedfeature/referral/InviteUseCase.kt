/*
 * Turns a code the user types into UI states for either an invite code or a referral code.
 * applyReferral first rejects empty or blacklisted codes. It then routes by prefix: invite codes
 * go through saveInviteCode or validateInviteCode, which map repository status flows into their
 * own state types, and other codes go to referralUseCase when the app configuration enables
 * referrals. Every config read runs as an async job in externalScope and is awaited.
 * submitOnBoardingInviteCode replays a stored onboarding code through the submit path and waits
 * until it is done.
 */
package com.belleria.sharedfeature.referral

import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.onboarding.CodeType
import com.belleria.models.onboarding.InviteCode
import com.belleria.referral.model.ReferralState
import com.belleria.repository.base.State
import com.belleria.repository.base.apifailure.ErrorEntity
import com.belleria.repository.config.ConfigsUseCase
import com.belleria.repository.invite.InviteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

class InviteUseCase(
    private val inviteRepository: InviteRepository,
    private val configUseCase: ConfigsUseCase,
    private val externalScope: CoroutineScope,
    private val referralUseCase: ReferralUseCase,
) {

    /**
     * Starts the config fetch in externalScope and suspends until it completes. The blacklist and
     * referral-enabled checks each call this, so every check calls configUseCase.getAppConfig
     * again.
     */
    private suspend fun getAppConfig(): AppConfiguration {
        val configJob = externalScope.async { configUseCase.getAppConfig() }
        return configJob.await()
    }

    // Invite codes start with "MT"; anything else is treated as a referral code.
    private fun getCodeType(code: String): CodeType {
        // For example "mt42" becomes "MT42" and counts as an invite code. This uppercase() uses
        // the default locale, while the code sent to the server is uppercased with Locale.ROOT.
        return if (code.uppercase().startsWith("MT"))
            CodeType.INVITE
        else
            CodeType.REFERRAL
    }


    private suspend fun isReferCodeBlacklisted(code: String): Boolean {
        // A null list means nothing is blacklisted. The match ignores case, so it also covers
        // the uppercased code that is sent.
        return getAppConfig().blackListedCyveRiaCodes?.any { it.equals(code, ignoreCase = true) } ?: false
    }

    private suspend fun isReferralEnabled(): Boolean {
        return getAppConfig().isReferralEnabled
    }

    /**
     * Converts the code through referralUseCase, then reuses saveInviteCode, so it gets the same
     * blacklist check and uppercasing. The resulting states are only logged, and nothing is
     * returned to the caller.
     */
    private suspend fun saveReferralCodeToServer(code:String){
        val referralCode = referralUseCase.getServerCompliantReferrerCode(code)
        saveInviteCode(referralCode).collect {
            Timber.d("saveReferralCodeToServer :$it")
        }
    }


    /**
     * The returned flow is cold, so none of these checks or calls run until it is collected. Each
     * branch translates a lower-level state flow into ReferralUiState values.
     */
    suspend fun applyReferral(code:String,reason: ReasonToApply): Flow<ReferralUiState> {
       return flow {
            Timber.i("applyReferral:$code")

            when {
                // An empty or blacklisted code yields an error with an empty message and ends the
                // flow before any repository call.
                code.isEmpty() || isReferCodeBlacklisted(code) -> {
                    emit(ReferralUiState.ErrorReferralCode(""))
                    return@flow
                }
            }
            when (getCodeType(code)) {
                CodeType.INVITE -> {
                    Timber.i("reason:$reason")
                    // SUBMIT saves the code, while VALIDATE only checks it. Any other
                    // ReasonToApply value emits nothing.
                    when(reason){
                        ReasonToApply.SUBMIT -> {
                            saveInviteCode(code).collect {
                                when(it){
                                    SaveInviteApiState.Saving ->{
                                        emit(ReferralUiState.Loading)
                                    }
                                    is SaveInviteApiState.Saved -> {
                                        emit(ReferralUiState.Success(it.inviteCode))
                                    }
                                    is SaveInviteApiState.FailedToSave ->{
                                        // A save failure carries an empty message. A validation
                                        // failure instead passes on the remarks from the returned
                                        // invite code.
                                        emit(ReferralUiState.ErrorReferralCode("" ))
                                    }
                                    else ->{}
                                }
                            }
                        }
                        ReasonToApply.VALIDATE -> {
                            validateInviteCode(code).collect {
                                when(it){
                                    ValidateInviteApiState.Validating ->{
                                        emit(ReferralUiState.Loading)
                                    }
                                    is ValidateInviteApiState.ValidatedSuccessfully -> {
                                        emit(ReferralUiState.Success(it.inviteCode))
                                    }
                                    is ValidateInviteApiState.FailedToValidate -> {
                                        // When the server reports a validation error,
                                        // validateInviteCode builds this invite code from the
                                        // server message. If there are no remarks, the message is
                                        // empty.
                                        emit(ReferralUiState.ErrorReferralCode(it.inviteCode?.remarks ?: ""))
                                    }
                                    else ->{}
                                }
                            }
                        }
                        else ->{}
                    }

                }
                CodeType.REFERRAL -> {
                    if (isReferralEnabled()){
                        // Only PendingReferral and CompletedReferral produce output here. Any
                        // other state emits nothing, so this branch never emits Loading or
                        // Success.
                        referralUseCase.submitReferrerCode(code).collect {
                            when(it){
                                ReferralState.PendingReferral -> {
                                    emit(ReferralUiState.ErrorReferralCode("This code has already been applied"))
                                }
                                ReferralState.CompletedReferral -> {
                                    emit(ReferralUiState.ErrorReferralCode("Given promo code cannot be applied."))
                                }
                                else -> {

                                }
                            }
                        }
                    }else{
                        // With referrals disabled, the caller sees Loading, then after 200 ms the
                        // same error text used for a completed referral.
                        emit(ReferralUiState.Loading)
                        delay(200L)
                        emit(ReferralUiState.ErrorReferralCode("Given promo code cannot be applied."))
                    }

                }
            }
        }
    }


    /**
     * Saves an invite code and reports progress as SaveInviteApiState values, after its own empty
     * and blacklist check.
     */
    suspend fun saveInviteCode(code: String): Flow<SaveInviteApiState> {
        return flow {
            when {
                code.isEmpty() || isReferCodeBlacklisted(code) -> {
                    emit(SaveInviteApiState.InvalidCode)
                    return@flow
                }
            }

            // Codes are sent uppercased with the root locale, while the blacklist check above
            // ignores case.
            val inviteCode = InviteCode(code.uppercase(Locale.ROOT))
            // LOADING, SUCCESS and ERROR map one to one onto save states, and any other status is
            // dropped. On ERROR the repository's data is passed along as it is, which may be null.
            inviteRepository.saveInviteCode(inviteCode).collect {
                when (it.status) {
                    State.LOADING -> { emit(SaveInviteApiState.Saving) }
                    State.SUCCESS -> { emit(SaveInviteApiState.Saved(it.data)) }
                    State.ERROR -> { emit(SaveInviteApiState.FailedToSave(it.data)) }
                    else ->{}
                }
            }
        }
    }

    suspend fun submitOnBoardingInviteCode(){
        Timber.d("submitOnBoardingInviteCode")
        // The work is launched in externalScope so it belongs to that scope. The join below makes
        // this call suspend until the stored code has been applied and every state has been
        // logged.
        val submitJob = externalScope.launch {
            inviteRepository.getOnBoardingInviteCode()?.let {
                val savedCode = it.inviteCode
                Timber.d("savedCode:$savedCode")
                // A missing or empty stored code means nothing is submitted.
                if (savedCode != null && savedCode.isNotEmpty()) {
                    // The stored code always goes through SUBMIT. A code without the "MT" prefix
                    // therefore takes the referral path, not the invite save.
                    applyReferral(savedCode, ReasonToApply.SUBMIT).collect {
                        Timber.d("OnBoardingInviteCode state:$it")
                    }
                }
            }
        }
        submitJob.join()
    }

    /**
     * Mirrors saveInviteCode but calls the repository's validate endpoint. The only extra case is
     * server validation errors.
     */
    suspend fun validateInviteCode(code: String): Flow<ValidateInviteApiState> {
        return flow {
            when {
                code.isEmpty() || isReferCodeBlacklisted(code) -> {
                    emit(ValidateInviteApiState.InvalidCode)
                    return@flow
                }
            }
            val inviteCode = InviteCode(code.uppercase(Locale.ROOT))
            inviteRepository.validateInviteCode(inviteCode).collect {
                when (it.status) {
                    State.LOADING -> { emit(ValidateInviteApiState.Validating) }
                    State.SUCCESS -> { emit(ValidateInviteApiState.ValidatedSuccessfully(it.data)) }
                    State.ERROR -> {
                        // For a server validation failure, the server's message is wrapped in a
                        // new InviteCode with a null first argument. The remarks that
                        // applyReferral reads come from that object. Other errors pass on the
                        // repository's data unchanged.
                        if (it.error is ErrorEntity.ServerValidationFailed) {
                            val errorContent =
                                it.error.serverValidationError.error
                            Timber.i("errorContent:%s", errorContent)
                            val invite = InviteCode(null, errorContent.message)
                            emit(ValidateInviteApiState.FailedToValidate(invite))
                        } else {
                            emit(ValidateInviteApiState.FailedToValidate(it.data))
                        }
                    }
                    else ->{}
                }
            }
        }
    }
}
