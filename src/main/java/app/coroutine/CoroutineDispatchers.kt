package app.coroutine

import app.coroutine.internal.MainDispatcherLoader
import app.coroutine.scheduling.DefaultIoScheduler
import app.coroutine.scheduling.DefaultScheduler

/**
 * Shared dispatcher instances.
 */
object CoroutineDispatchers {
    @JvmStatic
    val defaultDispatcher: Dispatchers = DefaultScheduler
    /**
     * Private and not read in this object; only the default, IO and main dispatchers are exposed.
     */
    private val unconfinedDispatcher: Dispatchers = Unconfined
    @JvmStatic
    val ioDispatcher: Dispatchers = DefaultIoScheduler
    /**
     * A getter, so the loader is consulted on every read rather than once at object
     * initialisation.
     */
    @JvmStatic
    val mainDispatcher get() = MainDispatcherLoader.dispatcher
}
