/*
 * Decaying sine curve that runs from 0 at the start to about 1 at the end.
 */
package ej.easyjoy.floatbutton

import android.animation.TimeInterpolator
import kotlin.math.PI
import kotlin.math.pow
import kotlin.math.sin

/** Spring-like overshoot used when the menu pops open; factor sets the swing period. */
class SpringScaleInterpolator(private val factor: Float) : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        // At input 0 this is sin(-π/2) + 1 = 0; by input 1 the 2^-10 factor, about 0.001, leaves
        // it close to 1.
        return (2.0.pow(-10.0 * input) * sin((input - factor / 4) * (2 * PI) / factor) + 1).toFloat()
    }
}
