/*
 * Holds nullable user profile fields, from nickname and birthday to address codes and head image.
 */
package ej.easyjoy.vo

data class UserInfoRequest(var nickname:String?,
        var name:String?,
        var birthday:String?,
        var sex:Int?,
        var bloodType:String?,
        var provinceCode:String?,
        var cityCode:String?,
        var countyCode:String?,
        var address:String?,
        var headImg:String?)
