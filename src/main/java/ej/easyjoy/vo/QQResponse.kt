/*
 * Holds three non-null string identifiers: client_id, openid and unionid.
 */
package ej.easyjoy.vo

data class QQResponse(var client_id: String, var openid: String, var unionid: String)
