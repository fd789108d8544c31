/*
 * Defines a single callback that receives each forwarded motion event.
 */
package app.popup

import android.view.MotionEvent

interface TouchListener {
    fun onTouch(event: MotionEvent)
}
