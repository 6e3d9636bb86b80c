package com.belleria.messenger.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Collectors of getLoanDetails never receive a LoanStatusState, only completion.
 */
class LoanStatusUseCase {
    // Completes without emitting any state.
    fun getLoanDetails(): Flow<LoanStatusState> = flow {
    }
}
