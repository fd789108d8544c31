package ej.easyjoy.vo

import o3.a_2
import o3.c_2

/**
 * The c_2 strings differ from the property names for userId ("userIdentify") and areaCode
 * ("countyCode"), and token carries a_2 with no key string. Non-null fields have no defaults, so
 * every constructor call must supply them. Generated equals and copy cover all fields, so two
 * Users with different tokens are unequal.
 */
data class User(
        @c_2("userIdentify")
        var userId: String,
        @c_2("account")
        var account: String,
        @a_2
        var token: String,
        @c_2("searchValue")
        var searchValue: String?,
        @c_2("createBy")
        var createBy: String?,
        @c_2("createTime")
        var createTime: String,
        @c_2("updateBy")
        var updateBy: String?,
        @c_2("updateTime")
        var updateTime: String?,
        @c_2("remark")
        var remark: String?,
        @c_2("id")
        var id: Int,
        @c_2("accountCheck")
        var accountCheck: Int,
        @c_2("email")
        var email: String,
        @c_2("emailCheck")
        var emailCheck: Int,
        @c_2("nickname")
        var nickname: String?,
        @c_2("password")
        var password: String,
        @c_2("mobile")
        var mobile: String?,
        @c_2("name")
        var name: String?,
        @c_2("sex")
        var sex: Int?,
        @c_2("birthday")
        var birthday: String?,
        @c_2("country")
        var country: String?,
        @c_2("provinceCode")
        var provinceCode: String?,
        @c_2("cityCode")
        var cityCode: String?,
        @c_2("countyCode")
        var areaCode: String?,
        @c_2("address")
        var address: String?,
        @c_2("imsi")
        var imsi: String?,
        @c_2("msisdn")
        var msisdn: String?,
        @c_2("operator")
        var operator: String?,
        @c_2("firstRegisterApp")
        var firstRegisterApp: String?,
        @c_2("isBlacklist")
        var isBlacklist: String?,
        @c_2("registerTime")
        var registerTime: String?,
        @c_2("bloodType")
        var bloodType: String?,
        @c_2("headImg")
        var headImg: String?)
