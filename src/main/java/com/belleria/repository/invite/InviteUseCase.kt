/*
 * Turns a user-entered invite or referral code into UI states by screening it against a config
 * blacklist, classifying it by prefix and, for invite codes, either saving or validating it
 * through the repository. applyReferral is the entry point: it delegates to saveInviteCode or
 * validateInviteCode and translates their states into ReferralUiState. All three return cold
 * flows, so no config fetch or repository call happens until a collector starts. Config reads and
 * the onboarding submission run in the injected externalScope, while the caller suspends until
 * they finish.
 */
package com.belleria.repository.invite

import com.belleria.local.provider.LocalDataSource
import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.onboarding.CodeType
import com.belleria.models.onboarding.InviteCode
import com.belleria.repository.base.State
import com.belleria.repository.config.ConfigsUseCase
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * externalScope hosts the config fetches and the onboarding submission, so that work is owned by
 * this scope rather than by whichever coroutine calls in.
 */
class InviteUseCase(
    private val inviteRepository: InviteRepository,
    private val localDataSource: LocalDataSource,
    private val configUseCase: ConfigsUseCase,
    private val externalScope: CoroutineScope
) {
    /**
     * The fetch runs as a child of externalScope, not of the caller. Cancelling the caller only
     * abandons the await, while cancelling externalScope makes await throw.
     */
    private suspend fun getAppConfig(): AppConfiguration {
        val configJob = externalScope.async { configUseCase.getAppConfig() }
        return configJob.await()
    }

    /**
     * Invite and referral codes cannot be told apart by their format,
     * so the prefix is the only clue: a code starting with "MT" is an
     * invite code, anything else is a referral code.
     * */
    private fun getCodeType(code: String): CodeType {
        return when {
            // Case is ignored before the check, so "mt42" becomes "MT42" and is an invite code,
            // while "XMT1" is a referral code.
            code.uppercase().startsWith(prefix = "MT") -> {
                CodeType.INVITE
            }
            else -> {
                CodeType.REFERRAL
            }
        }
    }

    private suspend fun isReferCodeBlacklisted(code: String): Boolean {
        // The config is fetched again on every call. The code is compared ignoring case, before
        // any uppercasing.
        val blackListedCodes = getAppConfig().blackListedCyveRiaCodes
        // A missing blacklist in the config counts as no match, so the code passes.
        return blackListedCodes?.any { it.equals(code, ignoreCase = true) } ?: false
    }

    private suspend fun isReferralEnabled(): Boolean {
        return getAppConfig().isReferralEnabled
    }

    // This API applies both invite and refer codes
     suspend fun applyReferral(
        code: String?,
        reason: ReasonToApply
    ): Flow<ReferralUiState> = flow {

             // isNullOrEmpty smart-casts code to a non-null String for every step below this
             // check.
             if (code.isNullOrEmpty() || isReferCodeBlacklisted(code)) {
            // empty and blacklisted codes are reported as invalid
            emit(ReferralUiState.InvalidCode)
            return@flow
        }

        val codeType = getCodeType(code)
        when (codeType) {
            CodeType.INVITE -> {
                when (reason) {
                    ReasonToApply.SUBMIT -> {
                        // The InvalidCode state from saveInviteCode falls into the empty else
                        // branch, so that outcome emits nothing here.
                        saveInviteCode(code).collect { inviteState ->
                            when (inviteState) {
                                SaveInviteApiState.Saving -> {
                                    emit(ReferralUiState.Loading)
                                }
                                is SaveInviteApiState.Saved -> {
                                    emit(
                                        ReferralUiState.Success(
                                            inviteState.inviteCode
                                        )
                                    )
                                }
                                is SaveInviteApiState.FailedToSave -> {
                                    emit(ReferralUiState.Error)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    // VALIDATE only checks the code with the repository. It uses the same Loading,
                    // Success and Error mapping as SUBMIT.
                    ReasonToApply.VALIDATE -> {
                        validateInviteCode(code).collect { validateInviteState ->
                            when (validateInviteState) {
                                ValidateInviteApiState.Validating -> {
                                    emit(ReferralUiState.Loading)
                                }
                                is ValidateInviteApiState.ValidatedSuccessfully -> {
                                    emit(
                                        ReferralUiState.Success(
                                            validateInviteState.inviteCode
                                        )
                                    )
                                }
                                is ValidateInviteApiState.FailedToValidate -> {
                                    emit(ReferralUiState.Error)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
            // Referral codes never reach the repository. This branch reads the referral flag from
            // a fresh config fetch and emits a single state.
            CodeType.REFERRAL -> {
                if (isReferralEnabled()) {
                    emit(ReferralUiState.Error)
                } else {
                        emit(ReferralUiState.Error)
                }
            }
            else -> {
                    }
        }
    }

    /**
     * This repeats the empty and blacklist screening, so it can be collected directly without
     * going through applyReferral. The code is uppercased with the device locale before it is
     * sent.
     */
    suspend fun saveInviteCode(code: String?): Flow<SaveInviteApiState> = flow {
        if (code.isNullOrEmpty() || isReferCodeBlacklisted(code)) {
            emit(SaveInviteApiState.InvalidCode)
            return@flow
        }
        val inviteCode = code.uppercase(Locale.getDefault())
        inviteRepository.saveInviteCode(InviteCode(inviteCode)).collect { response ->
            when (response.status) {
                State.LOADING -> {
                    emit(SaveInviteApiState.Saving)
                }
                // response.data is passed through as is, and the same happens for ERROR. Any other
                // status is dropped.
                State.SUCCESS -> {
                    emit(SaveInviteApiState.Saved(response.data))
                }
                State.ERROR -> {
                    emit(SaveInviteApiState.FailedToSave(response.data))
                }
                else -> {}
            }
        }
    }

    /**
     * Applies the invite code stored during onboarding, if there is one.
     * **/
    suspend fun submitOnBoardingInviteCode() {
        // Joining makes the caller suspend until the submission has finished, but the job belongs
        // to externalScope. If the caller is cancelled, the join ends while the submission keeps
        // running.
        externalScope.launch {
            // With no stored invite record, or a stored record whose code is null or empty, the
            // method returns without any network call.
            val value = localDataSource.getInviteCode() ?: return@launch
            val inviteCode = value.inviteCode
            if (inviteCode?.isNotEmpty() == true) {
                // The resulting states are only logged, so a failed submission reaches no caller.
                applyReferral(
                    inviteCode,
                    ReasonToApply.SUBMIT
                ).collect { inviteState ->
                    Timber.d("OnBoardingInviteCode state:" + inviteState)
                }
            }
        }.join()
    }

    suspend fun validateInviteCode(code: String?): Flow<ValidateInviteApiState> = flow {
        if (code.isNullOrEmpty() || isReferCodeBlacklisted(code)) {
            emit(ValidateInviteApiState.InvalidCode)
            return@flow
        }
        val inviteCode = code.uppercase(Locale.getDefault())
        // The repository's LOADING, SUCCESS and ERROR statuses become Validating,
        // ValidatedSuccessfully and FailedToValidate. Any other status emits nothing.
        inviteRepository.validateInviteCode(InviteCode(inviteCode)).collect { response ->
            when (response.status) {
                State.LOADING -> {
                    emit(ValidateInviteApiState.Validating)
                }
                State.SUCCESS -> {
                    emit(ValidateInviteApiState.ValidatedSuccessfully(response.data))
                }
                State.ERROR -> {
                    emit(ValidateInviteApiState.FailedToValidate(response.data))
                }
                else -> {}
            }
        }
    }
}
