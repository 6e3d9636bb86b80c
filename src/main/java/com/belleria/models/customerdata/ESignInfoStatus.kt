/*
 * Limits e-sign status strings to three constants through StringDef. This lets lint flag annotated
 * String values that are not one of them.
 */
package com.belleria.models.customerdata

import androidx.annotation.StringDef

@StringDef(
    ESignInfoStatus.NOT_REQUIRED,
    ESignInfoStatus.COMPLETE,
    ESignInfoStatus.PENDING
)
@Retention(AnnotationRetention.RUNTIME)
annotation class ESignInfoStatus {
    companion object {
        const val NOT_REQUIRED = "NOT_REQUIRED"
        const val COMPLETE = "COMPLETE"
        const val PENDING = "PENDING"
    }
}
