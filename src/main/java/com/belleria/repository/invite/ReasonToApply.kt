/*
 * Names the two invite-code actions: submitting a code or validating it.
 */
package com.belleria.repository.invite

enum class ReasonToApply {
    SUBMIT, VALIDATE
}
