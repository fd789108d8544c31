/*
 * Holds the localized texts, legal-terms links and dark-mode flag that configure a carrier
 * authorization page.
 */
package auth.carrier

data class NmCarrierAuthPage(
    /** 语言代码 */
    val languageCode: String,
    /** 登录按钮文字 */
    val loginButtonText: String,
    /** 其他方式文字 */
    val otherMethodsText: String,
    /** 隐私条款提示模版 */
    val privacyTemplate: String,
    /** 隐私条款标题 */
    val privacyTitle: String,
    /** 隐私条款链接 */
    val privacyUrl: String,
    /** 服务条款标题 */
    val termsTitle: String,
    /** 服务条款链接 */
    val termsUrl: String,
    /** 未勾选判断提示 */
    val uncheckedTipText: String,
    /** 授权页面加载中提示文字 */
    val busyText: String,
    /** 授权页面是否为深色模式 */
    val darkMode: Boolean,
) {
    /**
     * Empty companion object, which allows extension functions to be declared on
     * NmCarrierAuthPage.Companion.
     */
    companion object
}
