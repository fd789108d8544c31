package app.coroutine

/**
 * A [Job] created by [attachChildJob].
 */
internal interface ChildJob : Job
