/*
 * Supplies an email-check confirm callback whose onClick does nothing.
 */
package ej.easyjoy.user

class EmailCheckConfirmListener : EmailCheckDialogFragment.OnConfirmListener{
    override fun onClick() {
    }
}
