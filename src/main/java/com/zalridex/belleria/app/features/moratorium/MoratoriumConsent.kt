/*
 * Domain model carrying one consent answer for submission, limited by the StringDef annotation to
 * the YES or NO constants.
 */
package com.zalridex.belleria.app.features.moratorium

import androidx.annotation.StringDef
import com.zalridex.common.framework.model.DomainModel

class MoratoriumConsent(@Consent private var consent: String) : DomainModel {

    @Retention(AnnotationRetention.RUNTIME)
    @StringDef(Consent.NO, Consent.YES)
    annotation class Consent {
        companion object {
            const val YES = "YES"
            const val NO = "NO"
        }
    }
}
