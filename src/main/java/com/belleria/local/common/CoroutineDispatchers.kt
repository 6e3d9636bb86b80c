package com.belleria.local.common

import kotlinx.coroutines.j0

/**
 * A class that holds the coroutine dispatchers to be used within the application.
 */
class CoroutineDispatchers constructor(
    main: j0,
    val io: j0
)
