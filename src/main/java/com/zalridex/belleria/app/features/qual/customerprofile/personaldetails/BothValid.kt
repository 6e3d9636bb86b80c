/*
 * Combines the two section validity flags into one result that is true only when both are true.
 */
package com.zalridex.belleria.app.features.qual.customerprofile.personaldetails

internal fun bothValid(
    personalDetailsSectionValid: Boolean,
    residenceSectionValid: Boolean,
): Boolean = personalDetailsSectionValid && residenceSectionValid
