package auth.carrier

/**
 * 运营商协议页文案与链接（[app.carrier.login.CmccAuthClient.createPrivacyConfig] 从字符串资源构建）。
 *
 * The protocol texts only; the page the one-tap flow hands to [CarrierProvider.authorize] is
 * [NmCarrierAuthPage].
 */
data class CarrierAuthPage(
    val appName: String,
    /** 语言标识：en、zh-Hans 或 zh-Hant。 */
    val locale: String,
    val serviceProtocolHint: String,
    val userProtocolHint: String,
    val mobileProtocolHint: String,
    val privacyUrl: String,
    /** 用户协议标题。 */
    val userAgreement02: String,
    /** 服务条款链接。 */
    val termsUrl02: String,
    /** 服务条款标题。 */
    val termsLabel02: String,
    /** 运营商服务条款标题。 */
    val mobileLabel: String,
    val isDarkMode: Boolean,
)
