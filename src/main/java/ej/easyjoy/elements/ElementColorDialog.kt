/*
 * Builds a dialog showing an example view and five font colour swatches, all sized from
 * ViewUtils.getMaxWidth. Builder.create() inflates the layout, wires the close view to dismiss,
 * sizes the children, adds the layout as content and sets the window to seven eighths of that
 * width. create() returns the dialog without showing it.
 */
package ej.easyjoy.elements

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.databinding.ElementColorDialogLayoutBinding

class ElementColorDialog(context: Context): Dialog(context) {

    /**
     * The context must be non-null by the time create() runs, because each use of it is forced
     * with !! and throws otherwise.
     */
    class Builder(private val context: Context?) {
        private val element: Element? = null

        fun create(): ElementColorDialog {
            val dialog = ElementColorDialog(context!!)
            val binding = ElementColorDialogLayoutBinding.inflate(LayoutInflater.from(context), null, false)
            binding.closeView.apply {
                setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Integer arithmetic runs left to right: if getMaxWidth returns 1080, the width is
            // 1080*7/8=945, then 945*3/4=708, and the height is 708/4=177.
            binding.exampleView.apply {
                val layoutParams = layoutParams
                layoutParams.width = ViewUtils.getMaxWidth(context!!) * 7 / 8 * 3 / 4
                layoutParams.height = layoutParams.width / 4
                setLayoutParams(layoutParams)
            }

            // Five equal swatches share what remains of the 7/8 width after 90dp. For example, if
            // 90dp converts to 270 px, 945-270=675 and 675/5=135 wide, and 135*31/26=160 high
            // after truncation.
            binding.fontColorView1.apply {
                val layoutParams = layoutParams
                layoutParams.width = (ViewUtils.getMaxWidth(context!!) * 7 / 8 - Tools.dip2px(context!!, 90f)) / 5
                layoutParams.height = layoutParams.width * 31 / 26
                setLayoutParams(layoutParams)
            }

            binding.fontColorView2.apply {
                val layoutParams = layoutParams
                layoutParams.width = (ViewUtils.getMaxWidth(context!!) * 7 / 8 - Tools.dip2px(context!!, 90f)) / 5
                layoutParams.height = layoutParams.width * 31 / 26
                setLayoutParams(layoutParams)
            }

            binding.fontColorView3.apply {
                val layoutParams = layoutParams
                layoutParams.width = (ViewUtils.getMaxWidth(context!!) * 7 / 8 - Tools.dip2px(context!!, 90f)) / 5
                layoutParams.height = layoutParams.width * 31 / 26
                setLayoutParams(layoutParams)
            }

            binding.fontColorView4.apply {
                val layoutParams = layoutParams
                layoutParams.width = (ViewUtils.getMaxWidth(context!!) * 7 / 8 - Tools.dip2px(context!!, 90f)) / 5
                layoutParams.height = layoutParams.width * 31 / 26
                setLayoutParams(layoutParams)
            }

            binding.fontColorView5.apply {
                val layoutParams = layoutParams
                layoutParams.width = (ViewUtils.getMaxWidth(context!!) * 7 / 8 - Tools.dip2px(context!!, 90f)) / 5
                layoutParams.height = layoutParams.width * 31 / 26
                setLayoutParams(layoutParams)
            }

            dialog.addContentView(binding.root, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT))
            // Uses the same 7/8 width that the children were sized against, and a transparent
            // background so that only the inflated layout is drawn.
            dialog.window!!.apply {
                val attr = attributes
                attr.width = ViewUtils.getMaxWidth(this@Builder.context!!) * 7 / 8
                setBackgroundDrawableResource(android.R.color.transparent)
                attributes = attr
            }
            return dialog
        }
    }

}
