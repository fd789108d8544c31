/*
 * Holds a request to change the account name, with a merge flag, an optional password and a
 * verification type.
 */
package ej.easyjoy.vo

data class UpdateAccountInfo(
    var newAccount: String,
    var isMerge: Int,
    var password: String?,
    var verifyType: Int
) {
    companion object {
        const val PASSWORD_CHECKED = 0
        const val ACCOUNT_CHECKED = 1

        const val MERGE_NORMAL = 0
        const val MERGE_ACCOUNT = 1
    }
}
