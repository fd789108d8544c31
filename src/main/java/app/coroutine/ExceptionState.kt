package app.coroutine

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * Exceptional completion state: the [cause] and whether it has been handled.
 */
internal open class ExceptionState(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    // Accessed only through the field updater, which looks it up by name.
    @Volatile private var `_handled$volatile`: Int = if (handled) 1 else 0

    val isHandled: Boolean get() = _handledUpdater.get(this) != 0

    /**
     * Returns true only for the first caller; later calls return false, so handling is claimed at
     * most once.
     */
    fun markHandled(): Boolean = _handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "$classSimpleName[$cause]"

    private companion object {
        /**
         * The name string must match the backing field above exactly, or newUpdater throws when
         * the class loads.
         */
        @JvmField
        val _handledUpdater: AtomicIntegerFieldUpdater<ExceptionState> =
            AtomicIntegerFieldUpdater.newUpdater(
                ExceptionState::class.java, "_handled\$volatile"
            )
    }
}
