/*
 * Models the stages of checking an invite code: in progress, rejected, failed or succeeded, and
 * the last two carry a nullable code.
 */
package com.belleria.sharedfeature.referral

import com.belleria.models.onboarding.InviteCode

sealed class ValidateInviteApiState(){
    object Validating : ValidateInviteApiState()
    object InvalidCode : ValidateInviteApiState()
    data class FailedToValidate(val inviteCode: InviteCode?) : ValidateInviteApiState()
    data class ValidatedSuccessfully(val inviteCode: InviteCode?) : ValidateInviteApiState()
}
