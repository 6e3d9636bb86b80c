/*
 * Models the outcomes of checking an invite code as a closed set, where the two result states
 * carry a possibly null InviteCode.
 */
package com.belleria.repository.invite

import com.belleria.models.onboarding.InviteCode

sealed class ValidateInviteApiState {
    object Validating : ValidateInviteApiState()
    object InvalidCode : ValidateInviteApiState()
    data class ValidatedSuccessfully(val inviteCode: InviteCode?) : ValidateInviteApiState()
    data class FailedToValidate(val inviteCode: InviteCode?) : ValidateInviteApiState()
}
