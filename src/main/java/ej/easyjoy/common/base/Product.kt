/*
 * Holds one recommended app's display data: order value, fallback icon, optional icon URL, texts
 * and package.
 */
package ej.easyjoy.common.base

data class Product(
    var sort: Int,
    var defaultIcon: Int,
    var webIcon: String?,
    var appName: String?,
    var introduction: String?,
    var content: String?,
    var packageName: String?,
) {
    companion object
}
