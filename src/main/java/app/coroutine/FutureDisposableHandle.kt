/*
 * Disposing the handle cancels the wrapped future without interrupting a task that is already
 * running.
 */
package app.coroutine

import java.util.concurrent.Future

private class FutureDisposableHandle(private val future: Future<*>) : DisposableHandle {
    override fun dispose() { future.cancel(false) }
    override fun toString(): String = "DisposableFutureHandle[$future]"
}
