/*
 * Mutable value holder pairing an index and three Int values with an Intent.
 */
package ej.easyjoy.cal.model

import android.content.Intent

data class Module(var index: Int, var icon: Int, var darkIcon: Int, var text: Int, var intent: Intent)
