package ej.easyjoy.vo

import serialization.JsonName

/**
 * Here code is an Int and result one non-null object.
 */
data class UserHeadResponse(
    @field:JsonName("success")
    var success: Boolean,
    @field:JsonName("code")
    var code: Int,
    @field:JsonName("message")
    var message: String,
    @field:JsonName("deviceIdentify")
    var deviceIdentify: String,
    @field:JsonName("result")
    var result: UserHeadResultData
)
