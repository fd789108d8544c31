/*
 * Password change input: old and new passwords are nullable, but confirmNewPwd is required.
 */
package ej.easyjoy.vo

data class PasswordInfo(var oldPwd: String?, var newPwd: String?, var confirmNewPwd: String)
