package app.carrier.login

// NmCarrierCmccStyle — CMCC 授权页面样式和文案容器。
// 在 CmccAuthClient 中用于构建 GenAuthn 主题配置。

/**
 * CMCC 授权页面样式和文案容器。
 *
 * 提供颜色等样式参数，以及确认弹窗文案（[confirm]）。
 */
data class NmCarrierCmccStyle(
    /** 主色调。 */
    val primaryColor: Int = 0xFF2F7DD1.toInt(),
    /** 登录按钮文字颜色。 */
    val buttonTextColor: Int = 0xFFFFFFFF.toInt(),
    /** 链接文字颜色（协议链接等可点击文案）。 */
    val linkColor: Int = 0xFF2196F3.toInt(),
    /** 确认弹窗文案。 */
    val confirm: ConfirmTexts? = null,
) {

    /**
     * All fields are required. createDefaultStyle fills carrierTerms with keys 1, 2 and 3.
     */
    data class ConfirmTexts(
        /** 弹窗标题。 */
        val title: String,
        /** 前缀文案。 */
        val startTips: String,
        /** 分隔文字。 */
        val separator: String,
        /** 连词文案。 */
        val and: String,
        /** 后缀文案。 */
        val endTips: String,
        /** 取消按钮文字。 */
        val cancel: String,
        /** 同意按钮文字。 */
        val agree: String,
        /** 运营商类型 → 名称映射。 */
        val carrierTerms: Map<Int, String>,
    )
}
