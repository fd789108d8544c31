package app.coroutine

import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

/**
 * The handle of a background load a view started (RelationshipData.load): cancel it when the view
 * leaves its window.
 */
class LoadJob(private val job: Job) {

    fun cancel(cause: CancellationException?) {
        job.cancel(cause)
    }

    val isActive: Boolean get() = job.isActive
}
