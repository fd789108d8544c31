/*
 * Maps an integer result code from one-tap phone-number sign-in to one of five user-facing Chinese
 * messages. The constants hold the texts, and getErrorMessage tests the code against fixed lists
 * in order and returns the message of the first list that matches.
 */
package ej.easyjoy.user.utils

object GenSignInError {
    const val GEN_SIGN_IN_FAILED = "本机号码一键登录失败，请稍后重试或使用其他登录方式。"
    const val GEN_SIGN_IN_ERROR = "本机号码一键登录失败，请您使用其他登录方式。"
    const val GEN_NET_ERROR = "网络异常，请检查网络连接后重试或使用其他登录方式。"
    const val GEN_NET_DEBUG = "网络异常，请您开启和关闭飞行模式后重试或者使用其他登录方式。"
    const val GEN_PERMISSION_ERROR = "本机号码一键登录失败，请您授予电话权限。"

    /**
     * 根据code返回 对应的错误信息。
     */
    fun getErrorMessage(code: Int): String {
        // One code is checked on its own, before any list, and yields the phone-permission prompt.
        if (code == 200005) {
            return GEN_PERMISSION_ERROR //由于权限问题需要授权一下
        }

        if (code == 102101 || code == 102102 || code == 102103 ||
            code == 200022 || code == 200023 || code == 200024 || code == 200025 || code == 200026 || code == 200027 || code == 200028) {
            return GEN_NET_ERROR //真正的网络
        }
        if (code == 102223 || code == 103902 || code == 103911 ||
            code == 105002 || code == 105012 || code == 105013 ||
            code == 105019 || code == 105021 || code == 105302 ||
            code == 105312 || code == 105313 || code == 200002 ||
            code == 200010 || code == 200021 || code == 200038 ||
            code == 200039 || code == 200040 || code == 200050 ||
            code == 200072 || code == 200080
        ) {
            return GEN_SIGN_IN_ERROR
        }
        if (code == 102203 || code == 102507 || code == 103101 ||
            code == 103102 || code == 103111 || code == 103119 ||
            code == 103211 || code == 103412 || code == 103414 ||
            code == 103511 || code == 103811 || code == 104201 ||
            code == 105018 || code == 200023 || code == 200082
        ) {
            return GEN_SIGN_IN_FAILED
        }
        // Only these two codes give the network-debug text. Any code found in no list, including
        // unknown ones, falls back to GEN_SIGN_IN_ERROR, so the method always returns a message.
        return if (code == 105001 || code == 105003) {
            GEN_NET_DEBUG //网络链接不稳定的情况
        } else GEN_SIGN_IN_ERROR
    }
}
