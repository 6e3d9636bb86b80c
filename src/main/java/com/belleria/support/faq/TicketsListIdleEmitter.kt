package com.belleria.support.faq

import com.belleria.support.faq.domain.SupportContract
import kotlinx.coroutines.flow.FlowCollector

// Emits Idle to the collector of the tickets list flow.
internal suspend fun FlowCollector<SupportContract.SupportUiState>.emitTicketsListIdle() {
    // Suspends until the downstream collector has handled Idle, as Flow emission does.
    emit(SupportContract.SupportUiState.Idle)
}
