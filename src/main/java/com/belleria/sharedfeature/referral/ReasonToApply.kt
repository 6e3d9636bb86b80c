/*
 * Enum with two constants, SUBMIT and VALIDATE, naming reasons to apply.
 */
package com.belleria.sharedfeature.referral

enum class ReasonToApply {
    SUBMIT,
    VALIDATE
}
