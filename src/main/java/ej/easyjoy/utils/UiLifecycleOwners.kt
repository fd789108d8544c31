/*
 * Walks a context chain outward until it finds a LifecycleOwner.
 */
package ej.easyjoy.utils

import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

/** The lifecycle owner (activity) behind a view's context, unwrapping context wrappers. */
object UiLifecycleOwners {
    @JvmStatic
    fun from(context: Context?): LifecycleOwner? {
        var current = context
        while (current != null) {
            if (current is LifecycleOwner) return current
            // A context that is neither a LifecycleOwner nor a ContextWrapper ends the walk, and
            // the method returns null.
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }
}
