/*
 * Cold Flow of ESignState; each collection logs a debug line tagged TASK#.
 */
package com.belleria.messenger.domain

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class ESignStatusUseCase {

	fun getEsignStatus(): Flow<ESignState> = flow {

		Timber.tag("TASK#").d("ESignStatusUseCase:getEsignStatus")
	}
}
