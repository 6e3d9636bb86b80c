package com.belleria.local.common

import kotlinx.coroutines.CoroutineDispatcher

/**
 * A class that holds the coroutine dispatchers to be used within the application.
 */
class CoroutineDispatchers constructor(
    main: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
