/*
 * Annotation kept at runtime that groups the employment type strings.
 */
package com.belleria.models.qualification

@Retention(AnnotationRetention.RUNTIME)
annotation class EmploymentType {
    companion object {
        const val SALARIED = "Salaried"
        const val SELF_EMPLOYED = "Self-Employed"
    }
}
