package app.coroutine

/**
 * Completed state of a cancellable continuation, together with the handlers
 * to run when it is cancelled.
 */
internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((Throwable?) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * A non-null cancelCause is the only marker of cancellation; result alone does not tell.
     */
    val isCancelled: Boolean get() = cancelCause != null

    fun invokeHandlers(cont: CancellableCont<*>, cause: Throwable?) {
        // The cancel handler runs before onCancellation; each is skipped when null.
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }
}
