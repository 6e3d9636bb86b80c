/*
 * Holds the step total, which Java code reaches through the QualStepKt class.
 */
@file:JvmName("QualStepKt")

package com.belleria.qualification.landing.domain

const val TOTAL_STEPS_TO_FINISH = 2
