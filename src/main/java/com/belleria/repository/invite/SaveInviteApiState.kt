/*
 * States of saving an invite code. Saved and FailedToSave both keep the code involved, which may
 * be null.
 */
package com.belleria.repository.invite

import com.belleria.models.onboarding.InviteCode

sealed class SaveInviteApiState {
    object InvalidCode : SaveInviteApiState()
    object Saving : SaveInviteApiState()
    data class Saved(val inviteCode: InviteCode?): SaveInviteApiState()
    data class FailedToSave(val inviteCode: InviteCode?): SaveInviteApiState()
}
