package ej.easyjoy.easymirror.common

import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.vo.Frame

/**
 * The frame choices under the mirror: frames 1..6 (FrameInterface.FRAME_1..FRAME_6) in order, and
 * last the "no frame" entry. The list position is the frame id minus one; the last id is
 * size - 1, which FrameAdapter marks with a divider.
 */
object FrameUtils {
    private val icons = intArrayOf(
        R.mipmap.frame_1, R.mipmap.frame_2, R.mipmap.frame_3,
        R.mipmap.frame_4, R.mipmap.frame_5, R.mipmap.frame_6,
        R.mipmap.frame_more_choose_uncheck_icon
    )

    @JvmStatic
    fun getFrameIcons(): List<Frame> = icons.mapIndexed { index, res -> Frame(index, res) }
}
