package app.coroutine

import java.util.concurrent.Future

/**
 * Cancels [future] when this continuation is cancelled.
 */
internal fun Cont<*>.attachFutureCancellation(future: Future<*>) {
    // The handler keeps the future so that cancelling this continuation can also cancel it.
    disposeOnCancellation(CancelFutureOnCancel(future))
}
