package com.belleria.models.partner

/**
 * Kept apart from BelleRiaPartner, so a name here never resolves to a BelleRiaPartner constant.
 */
enum class UnsupportedPartner {
    MWYNTECH
}
