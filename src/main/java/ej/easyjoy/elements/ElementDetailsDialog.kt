/*
 * Builds a dialog with one chemical element's details. The Builder stores an Element, and create()
 * inflates the layout, fills the title and an ElementDetailsAdapter list from it, then sizes the
 * window. Property rows are added in a fixed order and appear in that order. For ids "112", "116"
 * and "118", both the title and the Chinese-name row show a drawable instead of the name text, and
 * the title uses white variants. setElement must be called before create() for any title or rows
 * to appear.
 */
package ej.easyjoy.elements

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ElementDetailsDialogLayoutBinding

class ElementDetailsDialog constructor(context: Context): Dialog(context) {

    class Builder constructor(private val context: Context) {
        /**
         * Stays null unless setElement is called. In that case create() skips the title and list
         * and returns a dialog with an empty list.
         */
        private var element: Element? = null

        fun setElement(element: Element): Builder{
            this.element = element
            return this
        }

        /**
         * Each call makes a new dialog, binding and adapter, so one Builder can produce several
         * independent dialogs.
         */
        fun create(): ElementDetailsDialog{
            val dialog = ElementDetailsDialog(context)
            val binding = ElementDetailsDialogLayoutBinding.inflate(LayoutInflater.from(context), null, false)
            val detailsAdapter = ElementDetailsAdapter()

            binding.closeView.setOnClickListener {
                dialog.dismiss()
            }

            binding.recyclerView.adapter = detailsAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(context)

            // This three-id check is repeated below and again in ElementDetailsAdapter. All three
            // must match for the image to show in both the title and the list.
            element?.let { element ->
                if (element.id == "112"
                    || element.id == "116"
                    || element.id == "118"){
                    binding.titleView.visibility = View.GONE
                    binding.titleImageView.visibility = View.VISIBLE
                    binding.titleImageView.setBackgroundResource(getTitleImage(element.id))
                }else{
                    binding.titleView.visibility = View.VISIBLE
                    binding.titleImageView.visibility = View.GONE
                    binding.titleView.text = element.cnName
                }
                val elementProperties = ArrayList<ElementProperty>()
                elementProperties.add(ElementProperty("原子序数：", element.id))
                elementProperties.add(ElementProperty("元素符号：", element.enName))
                // For the three special ids, the row's value is the id itself rather than the
                // name, because ElementDetailsAdapter recognises those values and swaps in the
                // matching image. For example, id "118" yields the row ("元素中文名称：", "118").
                if (element.id == "112"
                    || element.id == "116"
                    || element.id == "118"){
                    elementProperties.add(ElementProperty("元素中文名称：", element.id))
                }else{
                    elementProperties.add(ElementProperty("元素中文名称：", element.cnName))
                }
                elementProperties.add(ElementProperty("元素中文拼音：", element.cnName_1))
                elementProperties.add(ElementProperty("元素英文名称：", element.enName_1))
                elementProperties.add(ElementProperty("原子质量：", element.weight))
                elementProperties.add(ElementProperty("中子数：", element.neutron_num))
                elementProperties.add(ElementProperty("电子排布：", element.electronic))
                elementProperties.add(ElementProperty("常见化合价：", element.valence))
                elementProperties.add(ElementProperty("周期：", element.periodic))
                elementProperties.add(ElementProperty("分区：", element.zoning))
                elementProperties.add(ElementProperty("族：", element.family))
                elementProperties.add(ElementProperty("熔点(°C)：", element.melting))
                elementProperties.add(ElementProperty("沸点(°C)：", element.boiling))
                elementProperties.add(ElementProperty("密度(g/cm3)：", element.density))
                elementProperties.add(ElementProperty("标准状况下的状态：", element.status))
                elementProperties.add(ElementProperty("存在情形：", element.situation))
                elementProperties.add(ElementProperty("类型：", element.explain))
                elementProperties.add(ElementProperty("发现年份：", element.find_date))
                elementProperties.add(ElementProperty("发现者：", element.discoverer))
                elementProperties.add(ElementProperty("简介：", element.tips))
                // submitData copies these rows into the adapter's own list, so this local list is
                // not referenced afterwards.
                detailsAdapter.submitData(elementProperties)
            }

            dialog.addContentView(binding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            val dialogWindow = dialog.window!!
            val lp = dialogWindow.attributes
            // Integer arithmetic makes the width seven eighths of ViewUtils.getMaxWidth(context)
            // and the height five thirds of that width. For example, 1080 gives a width of 945 and
            // a height of 1575.
            lp.width = ViewUtils.getMaxWidth(context) * 7 / 8
            lp.height = lp.width * 5 / 3
            // A transparent window background leaves only the inflated layout's own drawing
            // visible, instead of the default dialog backdrop.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // Assigning the attributes back to the window applies the changed width and height.
            dialog.window!!.attributes = lp
            return dialog
        }

        /**
         * Returns the white title drawables, unlike the adapter's images. The 0 fallback is not
         * reached, because create() calls this only for the three ids.
         */
        private fun getTitleImage(idValue: String): Int {
            return when(idValue){
                "112" -> R.drawable.element_cn_image_white
                "116" -> R.drawable.element_lv_image_white
                "118" -> R.drawable.element_og_image_white
                else -> 0
            }
        }

    }
}
