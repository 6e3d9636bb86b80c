package com.belleria.local.common

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A class that holds the coroutine dispatchers to be used within the application.
 */
class CoroutineDispatchers constructor(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
