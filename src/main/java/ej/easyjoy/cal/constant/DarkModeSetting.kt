/*
 * Maps a three-way dark-mode choice onto two stored 0/1 flags; when reading, the user flag takes
 * precedence over the system flag.
 */
package ej.easyjoy.cal.constant

import ej.easyjoy.wxpay.cn.R

object DarkModeSetting {

    const val OFF = 0
    const val ON = 1
    const val FOLLOW_SYSTEM = 2

    fun current(): Int = when {
        DataShare.getValue("user_dark_model", 0) == 1 -> ON
        DataShare.getValue("system_dark_model", 0) == 1 -> FOLLOW_SYSTEM
        else -> OFF
    }

    fun save(mode: Int) {
        // Both flags are rewritten, so at most one of them is 1; any mode other than ON or
        // FOLLOW_SYSTEM is stored as OFF.
        DataShare.putValue("user_dark_model", if (mode == ON) 1 else 0)
        DataShare.putValue("system_dark_model", if (mode == FOLLOW_SYSTEM) 1 else 0)
    }

    fun labelRes(mode: Int): Int = when (mode) {
        ON -> R.string.dark_mode_on
        FOLLOW_SYSTEM -> R.string.dark_mode_follow_system
        else -> R.string.dark_mode_off
    }
}
