/*
 * Plain class, not a data class, so no generated equals; message and deviceIdentify may be null.
 */
package ej.easyjoy.vo

class ProductResult(var success:Boolean, var code: Int, var message:String?, var deviceIdentify:String?, var result: List<OurProduct>)
