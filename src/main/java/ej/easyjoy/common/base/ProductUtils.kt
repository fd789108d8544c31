package ej.easyjoy.common.base

import ej.easyjoy.wxpay.cn.R

/**
 * The maker's other apps, shown by the "more products" dialog when the server list is not at hand.
 */
object ProductUtils {

    private val products = listOf(
        Product(3, R.mipmap.ic_launcher, null, "多功能计算器", "标准、科学计算器和上百种实用工具", null, "ej.easyjoy.multicalculator.cn"),
        Product(2, R.mipmap.ic_launcher, null, "随身镜子", "随时随地照镜子，补光、放大、拍照", null, "ej.easyjoy.easymirror.cn"),
        Product(1, R.mipmap.ic_launcher, null, "一键锁屏", "一键锁屏，保护电源键", null, "ej.easyjoy.screenlock.cn")
    )

    /**
     * All products except the running app itself, highest sort value first.
     */
    fun getOurProduct(packageName: String): List<Product> {
        return products.filter { it.packageName != packageName }.sortedByDescending { it.sort }
    }
}
