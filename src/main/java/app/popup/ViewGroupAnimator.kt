/*
 * Creates a nullable animator for a view relative to a reference view group, given an AnimHost.
 */
package app.popup

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import z3.AnimHost

interface ViewGroupAnimator {
    fun createAnimator(view: View, refsView: ViewGroup, it: AnimHost): Animator?
}
