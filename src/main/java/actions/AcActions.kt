package actions

import android.content.Context
import android.view.View
import android.widget.ProgressBar

/**
 * Where the account screens get their busy indicator from: the host app registers a factory
 * ([setIndicatorFactory]); without one a plain spinner is used.
 */
object AcActions {
    @Volatile
    private var factory: ((Context) -> View)? = null

    @JvmStatic
    fun setIndicatorFactory(create: (Context) -> View) {
        factory = create
    }

    /** A new busy view for [context]. */
    @JvmStatic
    fun busyView(context: Context): View = factory?.invoke(context) ?: ProgressBar(context)
}
