/*
 * Describes an app entry (Int icon, name, tips, package name) and supplies the list-diffing rules
 * for it.
 */
package ej.easyjoy.vo

import androidx.recyclerview.widget.DiffUtil

data class Product(var icon:Int, var appName: String, var tips: String, var packageName: String) {
    companion object {
        /**
         * DiffUtil calls areContentsTheSame only for pairs that areItemsTheSame has already
         * matched.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {

            // 以 appName 判断是否为同一项，appName 不能重复
            override fun areItemsTheSame(
                oldItem: Product,
                newItem: Product
            ): Boolean {
                return oldItem.appName == newItem.appName
            }

            override fun areContentsTheSame(
                oldItem: Product,
                newItem: Product
            ): Boolean {
                // Data-class equality compares all four fields, so a change in icon, tips or
                // packageName marks the item changed.
                return oldItem == newItem
            }
        }
    }
}
