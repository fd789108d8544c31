/*
 * Helpers that find the Job in a coroutine context to cancel it or check that it is still active,
 * and that register completion handlers on a job.
 */
package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

fun attachChildJob(parent: Job? = null): ChildJob = ChildHandleNode(parent)

fun CoroutineContext.cancelCoroutine(cause: CancellationException? = null) {
    get(Job)?.cancel(cause)
}

fun CoroutineContext.ensureActive() {
    get(Job)?.ensureActive()
}

fun Job.ensureActive() {
    // A job that is cancelled or already completed stops the caller here with the job's own
    // cancellation exception.
    if (!isActive) throw getCancellationException()
}

fun Job.disposeOnCompletion(handle: DisposableHandle): DisposableHandle =
    invokeOnJobCompletion(handler = DisposeOnCompletion(handle))

/**
 * Registers [handler] for this job's completion, directly when the job is a
 * [JobSupport] and through its `invoke` otherwise.
 */
internal fun Job.invokeOnJobCompletion(
    onCancelling: Boolean = false,
    invokeImmediately: Boolean = true,
    handler: CompletionHandler
): DisposableHandle = if (this is JobSupport) {
    invokeOnCompletionInternal(onCancelling, invokeImmediately, handler)
} else {
    // Other Job types take a plain function, so the handler is passed as a reference to its
    // invoke.
    invokeOnCompletion(onCancelling, invokeImmediately, handler::invoke)
}
