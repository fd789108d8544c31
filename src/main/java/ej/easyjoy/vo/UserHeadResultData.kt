/*
 * Gson-mapped result carrying a file name and URL, both nullable.
 */
package ej.easyjoy.vo

import com.google.gson.annotations.SerializedName

data class UserHeadResultData(
    @field:SerializedName("fileName")
    var fileName: String?,
    @field:SerializedName("url")
    var url: String?
)
