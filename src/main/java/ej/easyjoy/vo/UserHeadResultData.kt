package ej.easyjoy.vo

import serialization.JsonName

/**
 * Both fields are nullable, so callers must handle a missing url.
 */
data class UserHeadResultData(
    @field:JsonName("fileName")
    var fileName: String?,
    @field:JsonName("url")
    var url: String?
)
