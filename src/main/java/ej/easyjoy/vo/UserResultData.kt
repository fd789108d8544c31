/*
 * Gson maps JSON keys success, code, message and result onto these fields, with result nesting a
 * User.
 */
package ej.easyjoy.vo

import com.google.gson.annotations.SerializedName

data class UserResultData(@SerializedName("success") var success:Boolean?,
        @SerializedName("code") var code:Int?,
        @SerializedName("message") var message: String?,
        @SerializedName("result") var result:User?)
