/*
 * Builds the theme configuration for the SDK's carrier one-tap login page and supplies the custom
 * content view shown inside it. buildThemeConfig sizes the page window from the measured privacy
 * text and wires both cancel actions to onCancel. It also either routes login through TermsDialog
 * or sets the SDK's unchecked tip. The content view is stored in containerView. Once attached, it
 * restyles SDK-owned views found under the same root by their text, and on every layout pass keeps
 * the outlined alternate button below the SDK login button and fits the window to the privacy
 * text. refreshLayout does nothing until buildThemeConfig has run.
 */
package app.carrier.login

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import auth.carrier.NmCarrierAuthPage
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.view.AuthLoginCallBack
import com.cmic.gen.sdk.view.GenAuthThemeConfig
import com.velteria.nm.carrier.cmcc.R
import kotlin.math.roundToInt

/**
 * 运营商授权页的 UI 构造器。
 *
 * 把 SDK 的 [GenAuthnHelper] + [NmCarrierAuthPage] 配置 + activity context 转换成 [GenAuthThemeConfig]，
 * 包括内容区背景、取消按钮、登录按钮样式、协议文案、勾选图等。
 *
 * @param onCancel 取消回调（true=点关闭按钮或返回键、false=点"其他登录方式"按钮）
 */
class CarrierThemeBuilder(
    private val context: Context,
    private val authnHelper: GenAuthnHelper,
    private val pageConfig: NmCarrierAuthPage,
    private val style: NmCarrierCmccStyle,
    private val onCancel: (Boolean) -> Unit,
) {

    // ======================== 主题色 ==========================================

    private val isDarkMode = pageConfig.darkMode
    /**
     * Used as the fill of the content panel background in createContentView: white in light mode,
     * near-black in dark mode.
     */
    private val textColor = if (isDarkMode) 0xFF2C2C2E.toInt() else 0xFFFFFFFF.toInt()
    /**
     * Light in dark mode and dark in light mode; used for the phone number, the dark-mode
     * alternate button text and all TermsDialog text.
     */
    private val accentColor = if (isDarkMode) 0xFFEDEDED.toInt() else 0xFF222222.toInt()
    /**
     * Secondary color for the privacy text, unselected clause text and the close icon tint.
     */
    private val grayTextColor = if (isDarkMode) 0xFF9E9E9E.toInt() else 0xFF888888.toInt()

    /**
     * Brand primary color: SDK login button fill, checked checkbox tint, and the alternate
     * button's text and stroke in light mode.
     */
    private val brandColor = style.primaryColor
    private val brandButtonTextColor = style.buttonTextColor
    private val brandAccentColor = style.linkColor

    private val displayMetrics = context.resources.getDisplayMetrics()
    /**
     * A non-positive font scale falls back to 1, so scaledSize never divides by zero.
     */
    private val systemFontScale = context.resources.configuration.fontScale.let { if (it > 0f) it else 1f }
    /**
     * Caps the font scale at 1.3: a fontScale of 1.5 gives 1.3, while 0.9 stays 0.9.
     */
    private val capScale = minOf(systemFontScale, 1.3f)

    // ======================== 持有的 View 引用 ================================

    private var containerView: RelativeLayout? = null
    /**
     * Holds the outlined "other methods" button created in createContentView, not the SDK's login
     * button; relayoutRoot repositions it through its top margin.
     */
    private var loginButton: TextView? = null

    // ======================== 渲染控制状态 ====================================

    private var loginTextShrinked = false

    // ======================== Public =========================================

    /**
     * 在授权页根视图上找到登录按钮，并在其上显示忙碌状态。
     */
    fun refreshLayout() {
        // containerView is set only in createContentView, so this returns early before
        // buildThemeConfig has run. The SDK login button is not held directly and is located by
        // matching pageConfig.loginButtonText.
        val root = containerView?.rootView as? ViewGroup ?: return
        val loginBtn = ViewHelper.findTextView(root, pageConfig.loginButtonText)
        ViewHelper.showBusyOverlay(
            root,
            loginBtn,
            pageConfig.busyText,
            brandButtonTextColor,
        )
    }

    /** 构造最终的 [GenAuthThemeConfig]（传给 SDK 拉起授权页）。 */
    fun buildThemeConfig(): GenAuthThemeConfig {
        // The title is resolved first because both privacy strings embed it.
        val title = resolveTitle()
        val texts = buildPrivacyTexts(title)

        // Window height in dp: the text is measured at the same scaled 12 size passed to
        // setPrivacyText, in the screen width minus 72 dp, with 244 dp of fixed height added. A 36
        // dp text block gives 36 + 4 + 244 = 284 dp, capped at 85% of screen height.
        val privacyHeight = LayoutUtils.measureTextHeight(
            context,
            texts.shown,
            scaledSize(12),
            screenWidthDp() - 72,
            244,
        )

        // The login button width is the screen minus 48 dp, matching its 24 dp margin on each
        // side, the same side margins the alternate button uses. The back key reports
        // onCancel(true), exactly like the close icon.
        val builder = GenAuthThemeConfig.Builder()
            .setStatusBar(0x00000000, ViewHelper.isLightStatusBar(context))
            .setAuthContentView(createContentView())
            .setFitsSystemWindows(false)
            .setAuthPageWindowMode(-1, privacyHeight)
            .setWindowBottom(1)
            .setThemeId(R.style.NmCarrierCmccTheme)
            .setNumberSize(scaledSize(24), true)
            .setNumberColor(accentColor)
            .setNumFieldOffsetY(40)
            .setPrivacyAlignment(
                texts.template,
                arrayOf(pageConfig.privacyTitle, pageConfig.termsTitle),
                arrayOf(pageConfig.privacyUrl, pageConfig.termsUrl),
            )
            .setPrivacyText(scaledSize(12), grayTextColor, brandAccentColor, false, false)
            .setClauseColor(grayTextColor, brandAccentColor)
            .setPrivacyBookSymbol(false)
            .setPrivacyMargin(24, 24)
            .setCheckBoxImgPath(
                "nm_carrier_cmcc_check_on",
                "nm_carrier_cmcc_check_off",
                16,
                16,
            )
            .setCheckBoxLocation(0)
            .setPrivacyOffsetY(220)
            .setPrivacyState(false)
            .setLogBtnImgPath("nm_carrier_cmcc_login_btn")
            .setLogBtnText(pageConfig.loginButtonText, brandButtonTextColor, scaledSize(17), false)
            .setLogBtn(screenWidthDp() - 48, 48)
            .setLogBtnMargin(24, 24)
            .setLogBtnOffsetY(96)
            .setAppLanguageType(languageType())
            .setBackButton(true)
            .setGenBackPressedListener { onCancel.invoke(true) }

        // 配置了条款文案：登录前先弹出 TermsDialog 确认；否则使用 SDK 的未勾选提示文案。
        val authTexts = style.confirm
        // With confirm texts, every login tap opens TermsDialog, and the SDK callback gets true
        // only when the user agrees; cancelling leaves it uncalled. In this branch no check tip
        // text is set.
        if (authTexts != null) {
            builder.setGenAuthLoginListener { ctx, callback ->
                showTermsDialog(authTexts, ctx, callback)
            }
        } else {
            builder.setCheckTipText(pageConfig.uncheckedTipText)
        }
        return builder.build()
    }

    // ======================== 内部 helper =====================================

    private fun operatorType(ctx: Context): Int = try {
        // The network-type result is read as JSON. A null result, missing key, non-numeric value
        // or any thrown error yields 0, which has no entry in TermsDialog's URL map.
        val info = authnHelper.getNetworkType(ctx)
        info?.optString("operatortype")?.toIntOrNull() ?: 0
    } catch (_: Throwable) {
        0
    }

    private fun resolveTitle(): String {
        val brandTitle = style.confirm?.carrierTerms
        // Falls back from the detected operator to key 1, then to an empty string; for example,
        // operator 0 uses key 1's title.
        val title = brandTitle?.get(operatorType(context)) ?: brandTitle?.get(1) ?: ""
        // Strips 《, 》 and ASCII quotes from both ends so buildPrivacyTexts can re-add 《》 without
        // doubling them: "《X》" becomes "X".
        return title.trim('《', '》', '"')
    }

    /**
     * template goes to the SDK with the fixed $$-delimited token in the carrier slot. shown holds
     * the resolved title and is used only for height measurement.
     */
    private class PrivacyTexts(val template: String, val shown: String)

    /**
     * Any language code starting with "zh", including "zh-Hant", wraps the carrier name in 《》;
     * other languages use it bare. Placeholders are replaced in the order {carrier}, {terms},
     * {privacy}.
     */
    private fun buildPrivacyTexts(title: String): PrivacyTexts {
        val isZh = pageConfig.languageCode.startsWith("zh")
        fun format(withBracket: Boolean, carrierText: String): String {
            val finalCarrier = if (withBracket) "《$carrierText》" else carrierText
            return pageConfig.privacyTemplate
                .replace("{carrier}", finalCarrier)
                .replace("{terms}", pageConfig.termsTitle)
                .replace("{privacy}", pageConfig.privacyTitle)
        }
        return PrivacyTexts(
            template = format(isZh, "$\$运营商条款$\$"),
            shown = format(isZh, title),
        )
    }

// ======================== 内部：拼装内容 View ===========================
    private fun createContentView(): View {
        // Only the first four radii (top-left and top-right) are set, so the panel's bottom edge
        // stays square.
        val cornerRadius = dpToPx(16).toFloat()
        val container = RelativeLayout(context)
        container.layoutParams = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT,
        )
        container.background = GradientDrawable().apply {
            this.setColor(textColor)
            cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0f, 0f, 0f, 0f,
            )
        }

        // X 取消按钮（顶部右上角）
        val closeBtn = ImageView(context).apply {
            // The close icon is tinted gray and, like the back key, reports onCancel(true).
            this.setImageResource(R.drawable.nm_carrier_cmcc_close)
            this.setColorFilter(grayTextColor)
            scaleType = ImageView.ScaleType.CENTER
            contentDescription = null
            setOnClickListener { onCancel.invoke(true) }
        }
        container.addView(
            closeBtn,
            RelativeLayout.LayoutParams(dpToPx(44), dpToPx(44)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_END)
                rightMargin = dpToPx(4)
                topMargin = dpToPx(4)
            },
        )

        // "其他登录方式" 按钮（描边，深色反转）
        loginButton = TextView(context).apply {
            // The text size is in dip multiplied by capScale, so it follows the system font scale
            // only up to 1.3×.
            this.setText(pageConfig.otherMethodsText)
            this.setTextColor(if (isDarkMode) accentColor else brandColor)
            this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * capScale)
            this.setGravity(Gravity.CENTER)
            maxLines = 1
            background = GradientDrawable().apply {
                this.setColor(0x00000000)
                // In light mode the stroke keeps the brand RGB with alpha forced to 0x66, so
                // 0xFF3366FF becomes 0x663366FF; dark mode uses a fixed gray. A radius of half the
                // 48 dp height makes a pill shape.
                val strokeColor = if (isDarkMode) 0xFF5A5A5E.toInt() else (brandColor and 0x00FFFFFF) or 0x66000000
                this.setStroke(dpToPx(1), strokeColor)
                this.cornerRadius = dpToPx(48).toFloat() / 2
            }
            setOnClickListener { onCancel.invoke(false) }
        }
        container.addView(
            loginButton,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dpToPx(48),
            ).apply {
                leftMargin = dpToPx(24)
                rightMargin = dpToPx(24)
                topMargin = dpToPx(156)
            },
        )

        // 挂到窗口后：给根视图上的勾选框和登录按钮加样式，并在每次布局时校准按钮位置与窗口高度
        container.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            // The SDK's views live under the same window root, not inside container, so they are
            // reached through rootView.
            override fun onViewAttachedToWindow(v: View) {
                // Posted so the SDK's own views are already in the tree when styling runs.
                v.post { applyRootStyles(v.rootView) }
                // Fires on every global layout pass. relayoutRoot must therefore leave values
                // alone when they are already correct, or each change triggers another pass.
                v.viewTreeObserver.addOnGlobalLayoutListener { relayoutRoot(v.rootView) }
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })

        containerView = container
        return container
    }

    /** 给 SDK 根视图上的登录按钮 + 勾选框加样式（post 到视图挂载之后执行）。 */
    private fun applyRootStyles(rootView: View) {
        // Each helper returns silently if its target view is not found.
        applyRoundBackground(rootView)
        applyTintBackground(rootView)
    }

    private fun applyTintBackground(view: View) {
        val checkBox = ViewHelper.findCheckBox(view) ?: return
        // Order matters: the empty state set matches any state, so it must come after
        // state_checked or the checked color would never apply.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(),
        )
        val colors = intArrayOf(
            brandColor,
            if (isDarkMode) 0xFF666666.toInt() else 0xFFBBBBBB.toInt(),
        )
        // Tints the checkbox background: brand color when checked, gray otherwise.
        checkBox.backgroundTintList = ColorStateList(states, colors)
    }

    /**
     * The SDK login text is found by its label. The pill background goes on its nearest clickable
     * parent so the whole tappable area gets the brand fill.
     */
    private fun applyRoundBackground(view: View) {
        val loginBtn = ViewHelper.findTextView(view, pageConfig.loginButtonText) ?: return
        val target = ViewHelper.findClickableParent(loginBtn, view)
        target.background = GradientDrawable().apply {
            this.setColor(brandColor)
            cornerRadius = dpToPx(48).toFloat() / 2
        }
    }

    private fun relayoutRoot(root: View) {
        val container = containerView ?: return
        // The container's window Y is the origin for both offsets computed below.
        val containerY = ViewHelper.getLocationInWindow(container)[1]
        val loginBtn = ViewHelper.findTextView(root, pageConfig.loginButtonText)
        // A width of 0 means the button is not measured yet; the next layout pass retries.
        if (loginBtn != null && loginBtn.width > 0) {
            normalizeLoginText(loginBtn)
            val panel = ViewHelper.findClickableParent(loginBtn, root)
            loginButton?.let {
                // With the panel 80 px below the container top, 144 px tall, at density 3: 80 +
                // 144 + 36 = 260 px top margin.
                applyTopMargin(it, panel.offsetFromTop(containerY) + panel.height + dpToPx(12))
            }
        }
        val privacy = ViewHelper.findTextViewContaining(root, pageConfig.privacyTitle)
        // The privacy text is found by its privacy title. The window is left unchanged until that
        // view exists and has height.
        if (privacy == null || privacy.height == 0) return
        // Target in px: the privacy text's bottom relative to the container plus 24 dp;
        // LayoutUtils caps it and skips tiny changes.
        LayoutUtils.limitDialogHeight(
            container,
            privacy.offsetFromTop(containerY) + privacy.height + dpToPx(24),
        )
    }

    /**
     * Views whose params are not RelativeLayout params are ignored.
     */
    private fun applyTopMargin(view: View, px: Int) {
        val lp = view.layoutParams as? RelativeLayout.LayoutParams ?: return
        // Skips an unchanged margin, because reassigning layoutParams requests layout and would
        // fire the global layout listener again.
        if (lp.topMargin == px) return
        lp.topMargin = px
        view.layoutParams = lp
    }

    /**
     * Pixel distance from originY to this view's top, in window coordinates.
     */
    private fun View.offsetFromTop(originY: Int): Int = ViewHelper.getLocationInWindow(this)[1] - originY

    /**
     * Runs at most once per builder: the flag is set before measuring, so later text or width
     * changes are not rechecked.
     */
    private fun normalizeLoginText(loginBtn: TextView) {
        if (loginTextShrinked) return
        loginTextShrinked = true
        loginBtn.maxLines = 1
        // Maximum width is the screen minus 40 dp per side, converted to px.
        val maxWidth = (screenWidthDp() - 40 * 2) * displayMetrics.density
        val textWidth = loginBtn.paint.measureText(loginBtn.text.toString())
        if (textWidth > maxWidth) {
            // Scales the size by the overflow ratio: 51 px text measuring 1000 px against a 900 px
            // limit becomes 45.9 px.
            loginBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, loginBtn.textSize * maxWidth / textWidth)
        }
    }

    // ======================== 内部：协议弹框 ==================================
    private fun showTermsDialog(
        authTexts: NmCarrierCmccStyle.ConfirmTexts,
        ctx: Context,
        callback: AuthLoginCallBack,
    ) {
        // operatorType is re-read with the dialog's context at tap time.
        TermsDialog(
            context = ctx,
            texts = authTexts,
            page = pageConfig,
            operatorType = operatorType(ctx),
            darkMode = isDarkMode,
            linkColor = brandAccentColor,
            textColor = accentColor,
        ).show {
            // Only agreeing reaches the SDK callback, always with true.
            callback.onAuthLoginCallBack(true)
        }
    }


    /** 把字号按 capScale / systemFontScale 折算后取整，结果至少为 1。 */
    private fun scaledSize(dp: Int): Int {
        // At font scale 1.5, 24 × 1.3 / 1.5 = 20.8, which rounds to 21; at scales up to 1.3 the
        // ratio is 1 and the value is unchanged.
        val realPx = dp * capScale / systemFontScale
        return realPx.roundToInt().coerceAtLeast(1)
    }

    /** 文案语言类型（zh=0/zh-Hant=1/en=2）。 */
    private fun languageType(): Int = when (pageConfig.languageCode) {
        "zh-Hant" -> 1
        "en" -> 2
        else -> 0
    }

    /**
     * Truncates toward zero, dropping fractional pixels.
     */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()

    /**
     * Screen width in dp, truncated to an integer.
     */
    private fun screenWidthDp(): Int = (displayMetrics.widthPixels / displayMetrics.density).toInt()
}
