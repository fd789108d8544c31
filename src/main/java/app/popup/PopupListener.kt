/*
 * Gathers a popup's callbacks for touch down and up, showing, attaching, detaching and dismissal,
 * plus a request to dismiss.
 */
package app.popup

import android.view.MotionEvent
import android.view.View

interface PopupListener {
    fun onTouchDown(view: View, event: MotionEvent)
    fun onTouchUp(view: View, event: MotionEvent)
    fun onShow(view: View)
    /**
     * Reports whether the user caused the dismissal, with an optional string value.
     */
    fun onDismissed(byUser: Boolean, value: String?, view: View)
    fun dismiss()
    fun onAttach(view: View)
    fun onDetach(view: View)
}
