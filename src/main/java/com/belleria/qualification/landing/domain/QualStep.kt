/*
 * Pairs a qualification UI state with a count of remaining steps.
 */
package com.belleria.qualification.landing.domain

import com.belleria.qualification.domain.QualUiState

data class QualStep(val stepsRemaining: Int, val state: QualUiState)
