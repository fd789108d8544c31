package app.callback

import kotlin.coroutines.CoroutineContext

/**
 * Callback with a coroutine context.
 */
internal interface CoroutineCallback<R> {
    /**
     * The coroutine context the callback carries alongside test and accept.
     */
    val context: CoroutineContext

    fun test(first: Any?, second: Any?): Boolean
    fun accept(value: Any?)
}
