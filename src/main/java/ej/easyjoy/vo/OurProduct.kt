/*
 * Product entry; it is not a data class, so it has no generated equals or copy.
 */
package ej.easyjoy.vo

class OurProduct(
    var sort: Int, var name: String?, var icon: String?, var packageName: String?,
    var introduction: String?, var content: String?
)
