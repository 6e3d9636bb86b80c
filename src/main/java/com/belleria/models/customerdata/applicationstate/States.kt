/*
 * Compile-time status-code strings, each a five-digit coarse group, a dot and a five-digit fine
 * group.
 */
package com.belleria.models.customerdata.applicationstate

object States {

    const val PAN_VERIFICATION_FAILED = "10000.28000"
    const val QUAL_USER_CONSENT_PENDING = "10000.30000"
    const val QUAL_CREATED = "10000.10000"
    const val QUAL_PAN_OK = "10000.29000"
    const val QUAL_REJECTED = "90000.10000"
    /**
     * Has a third dot-separated segment, so splitting on dots gives three parts, not two.
     */
    const val QUAL_BLOCKED = "10000.51000.BLOCKED"
    const val AIP_PERFIOS_SUBMITTED = "30000.21000"
    const val AIP_PERFIOS_REQD = "30000.20000"
    const val AIP_NOT_INTERESTED = "90000.31000"
    const val AIP_INTERESTED = "30000.75000"
    const val ELIGIBILITY_EVALUATION_SUCCESS = "20000.50000"
    const val ELIGIBILITY_EVALUATION_PENDING = "20000.10000"
    const val AIP_EXPIRED = "90000.90000"
    const val AIP_REJECTED = "90000.30000"
    const val AIP_NOHIT = "30000.10900"
    const val AIP_CUSTOMER_INTERACTION_OVER = "30000.11109"
    const val AIP_TU_SUBMITTED = "30000.11000"
    const val AIP_SUBMITTED = "30000.10000"

    const val AIP_ADDRESS_REQD = "30000.15000"
    const val AIP_SUCCESS = "30000.50000"
    const val BANKER_DECISION = "80000.00000"
    /**
     * Has the same value as ONBRD_SUCCESS, so a string equality check matches both names.
     */
    const val ONBRD_MT_CREDIT_COMPLETE = "40000.30000"
    const val ONBRD_REJECTED = "90000.40000"
    const val ONBRD_SUCCESS = "40000.30000"
    const val CM_LINE_STARTED = "80000.30000"
    const val CM_LINE_ISSUED = "80000.20000"
    const val CM_LINE_CLOSED = "90000.99000"
    const val CM_LINE_APPROVED = "80000.10000"

    /**
     * Coarse group only, a prefix of CM_LINE_STARTED, CM_LINE_ISSUED, CM_LINE_APPROVED and
     * BANKER_DECISION but not CM_LINE_CLOSED.
     */
    const val CM_COARSE = "80000"
    const val UNKNOWN_REJECTED = "90000.00000"
    /**
     * Coarse group of every 90000 code, such as QUAL_REJECTED and CM_LINE_CLOSED.
     */
    const val REJECTED_COARSE = "90000"
}
