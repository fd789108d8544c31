package ej.easyjoy.vo

import o3.c_2

/**
 * Each annotation string repeats its property name exactly; all fields are nullable.
 */
data class UserResultData(@c_2("success") var success:Boolean?,
        @c_2("code") var code:Int?,
        @c_2("message") var message: String?,
        @c_2("result") var result:User?)
