package app.coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine context element holding a single mutable flag.
 */
internal class FlagElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var active = false

    /**
     * The companion doubles as the key, so context[FlagElement] finds this element.
     */
    companion object Key : CoroutineContext.Key<FlagElement>
}
