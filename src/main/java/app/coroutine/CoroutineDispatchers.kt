/*
 * Exposes the kotlinx dispatchers as static members, so Java callers can call them on the class
 * without going through the object instance.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Shared dispatcher instances.
 */
object CoroutineDispatchers {
    @JvmStatic
    val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
    private val unconfinedDispatcher: CoroutineDispatcher = Dispatchers.Unconfined
    @JvmStatic
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * A getter rather than a stored value, so Dispatchers.Main is read on each access and not when
     * the object is first loaded.
     */
    @JvmStatic
    val mainDispatcher: CoroutineDispatcher get() = Dispatchers.Main
}
