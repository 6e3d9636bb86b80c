/*
 * Distinguishes invite codes from referral codes; only these two values exist.
 */
package com.belleria.models.onboarding

enum class CodeType {
    INVITE,
    REFERRAL
}
