/*
 * Runs a suspending block on a given dispatcher and returns its result, with helpers defaulting to
 * the Default, IO and Main dispatchers.
 */
package co.belrabex.encoder.utils.extensions

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//Dispatcher extensions
suspend fun <T> onDefault(
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
    block: suspend CoroutineScope.() -> T
): T {
    // The caller suspends until the block finishes, then resumes on its own dispatcher.
    return withContext(dispatcher, block)
}

suspend fun <T> onIO(
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
    block: suspend CoroutineScope.() -> T
): T {
    return withContext(dispatcher, block)
}

suspend fun <T> onUI(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> T
): T {
    // Dispatchers.Main works only where a main-thread dispatcher is available, such as on Android.
    return withContext(dispatcher, block)
}
