package ej.easyjoy.vo

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings differ from the property names for userId ("userIdentify") and areaCode
 * ("countyCode"), and token carries Expose with no key string. Non-null fields have no defaults, so
 * every constructor call must supply them. Generated equals and copy cover all fields, so two
 * Users with different tokens are unequal.
 */
@Entity(tableName = "user")
data class User(
        @SerializedName("userIdentify")
        var userId: String,
        @SerializedName("account")
        var account: String,
        @Expose
        @PrimaryKey
        var token: String,
        @SerializedName("searchValue")
        var searchValue: String?,
        @SerializedName("createBy")
        var createBy: String?,
        @SerializedName("createTime")
        var createTime: String,
        @SerializedName("updateBy")
        var updateBy: String?,
        @SerializedName("updateTime")
        var updateTime: String?,
        @SerializedName("remark")
        var remark: String?,
        @SerializedName("id")
        var id: Int,
        @SerializedName("accountCheck")
        var accountCheck: Int,
        @SerializedName("email")
        var email: String,
        @SerializedName("emailCheck")
        var emailCheck: Int,
        @SerializedName("nickname")
        var nickname: String?,
        @SerializedName("password")
        var password: String,
        @SerializedName("mobile")
        var mobile: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("sex")
        var sex: Int?,
        @SerializedName("birthday")
        var birthday: String?,
        @SerializedName("country")
        var country: String?,
        @SerializedName("provinceCode")
        var provinceCode: String?,
        @SerializedName("cityCode")
        var cityCode: String?,
        @SerializedName("countyCode")
        var areaCode: String?,
        @SerializedName("address")
        var address: String?,
        @SerializedName("imsi")
        var imsi: String?,
        @SerializedName("msisdn")
        var msisdn: String?,
        @SerializedName("operator")
        var operator: String?,
        @SerializedName("firstRegisterApp")
        var firstRegisterApp: String?,
        @SerializedName("isBlacklist")
        var isBlacklist: String?,
        @SerializedName("registerTime")
        var registerTime: String?,
        @SerializedName("bloodType")
        var bloodType: String?,
        @SerializedName("headImg")
        var headImg: String?)
