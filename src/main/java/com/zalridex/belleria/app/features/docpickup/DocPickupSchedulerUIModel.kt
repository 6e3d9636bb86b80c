/*
 * Holds the two address strings for display, both empty by default.
 */
package com.zalridex.belleria.app.features.docpickup

data class DocPickupSchedulerUIModel(
    val primaryAddress: String = "",
    val secondaryAddress: String = ""
)
