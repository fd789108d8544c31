package ej.easyjoy.booking.ui.base

import androidx.fragment.app.Fragment

/**
 * Adds no behaviour of its own and serves as a shared supertype for fragments.
 */
open class BaseFragment : Fragment() {

}
