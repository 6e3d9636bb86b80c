package com.belleria.models.loanapply

/**
 * Request body of the loan apply calls: the credit bureau (TU) version to evaluate with.
 */
data class TUVersion(val tuVersion: String = "")
