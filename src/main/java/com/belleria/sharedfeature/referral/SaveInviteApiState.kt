/*
 * Save states for an invite code: invalid, saving, saved or failed, the last two carrying a
 * nullable code.
 */
package com.belleria.sharedfeature.referral

import com.belleria.models.onboarding.InviteCode

sealed class SaveInviteApiState {
    object InvalidCode : SaveInviteApiState()
    object Saving : SaveInviteApiState()
    data class Saved(val inviteCode: InviteCode?): SaveInviteApiState()
    data class FailedToSave(val inviteCode: InviteCode?) : SaveInviteApiState()

}
