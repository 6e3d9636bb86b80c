package com.belleria.validator.base

import android.content.Context

/**
 * One failed rule of a form field: the field's key, the name of the string resource that explains
 * it and, optionally, a message that is shown instead of that resource.
 */
data class Violation(val field: String, val messageKey: String, val message: String? = null)

/**
 * The violations a validator found, per field. The chained methods return this instance, so a
 * validator can return the result of its last call.
 */
class ValidationErrors {

    private val violations = ArrayList<Violation>()

    fun addViolation(field: String, messageKey: String, message: String?) {
        violations.add(Violation(field, messageKey, message))
    }

    fun addViolationChained(field: String, messageKey: String, message: String?): ValidationErrors {
        addViolation(field, messageKey, message)
        return this
    }

    fun addViolationNoMessage(field: String, messageKey: String): ValidationErrors =
        addViolationChained(field, messageKey, null)

    fun removeViolations(field: String) {
        violations.removeAll { it.field == field }
    }

    fun removeViolationsChained(field: String): ValidationErrors {
        removeViolations(field)
        return this
    }

    fun hasViolations(): Boolean = violations.isNotEmpty()

    fun hasViolationFor(field: String): Boolean = violations.any { it.field == field }

    fun getViolationsFor(field: String): List<Violation> = violations.filter { it.field == field }

    override fun toString(): String = violations.joinToString("\n")

    companion object {
        /**
         * One line a violation: its own message when it has one, else the string resource its key
         * names in the application package.
         */
        fun messageFor(context: Context, violations: List<Violation>): String =
            violations.joinToString("\n") {
                if (!it.message.isNullOrEmpty()) it.message
                else context.getString(
                    context.resources.getIdentifier(it.messageKey, "string", context.applicationContext.packageName)
                )
            }

        fun getErrorMessage(context: Context, violations: List<Violation>) = messageFor(context, violations)
        fun toMessage(context: Context, violations: List<Violation>) = messageFor(context, violations)
        fun buildErrorMessage(context: Context, violations: List<Violation>) = messageFor(context, violations)
        fun toErrorMessage(context: Context, violations: List<Violation>) = messageFor(context, violations)
        fun toErrorText(context: Context, violations: List<Violation>) = messageFor(context, violations)
    }
}

/** The forms of the customer profile and the eligibility check name the same result this way. */
typealias ValidationErrors2 = ValidationErrors
