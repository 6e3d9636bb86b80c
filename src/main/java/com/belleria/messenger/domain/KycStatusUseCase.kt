/*
 * Exposes KYC status as a cold Flow of KycState, run per collection.
 */
package com.belleria.messenger.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KycStatusUseCase {

	fun getKycStatus(): Flow<KycState> = flow {
	}
}
