/*
 * Defines a single-method callback that hands a yes-or-no result back.
 */
package app.popup

interface BooleanCallback {
    fun onResult(granted: Boolean)
}
