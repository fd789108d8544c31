/*
 * Gson-mapped envelope for a user head reply, wrapping one UserHeadResultData.
 */
package ej.easyjoy.vo

import com.google.gson.annotations.SerializedName

data class UserHeadResponse(
    @field:SerializedName("success")
    var success: Boolean,
    @field:SerializedName("code")
    var code: Int,
    @field:SerializedName("message")
    var message: String,
    @field:SerializedName("deviceIdentify")
    var deviceIdentify: String,
    @field:SerializedName("result")
    var result: UserHeadResultData
)
