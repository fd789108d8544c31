/*
 * Data sent as the JSON body of a feedback request; qq and wechat may be null.
 */
package ej.easyjoy.server

data class UserFeedback(
    var email: String,
    var mobile: String,
    var content: String,
    var qq: String?,
    var wechat: String?
)
