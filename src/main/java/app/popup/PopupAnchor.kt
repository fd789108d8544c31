/*
 * Declares an anchor type whose inner Slot class is bound to an anchor instance.
 */
package app.popup

class PopupAnchor {
    inner class Slot {
    }

    fun getSlot(): Slot {
        throw NullPointerException()
    }
}
