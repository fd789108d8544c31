/*
 * Shows a modal terms dialog built entirely in code: a title, agreement text with tappable links,
 * and an equal-width cancel/agree row. show assembles the views, sizes the window and displays it.
 * buildAgreementText and appendLink produce the linked text. createButton and
 * createRippleBackground give each button a bottom corner matching the dialog's 15 dp rounding.
 * Only agree calls the caller's callback, after dismissing; cancel just closes.
 */
package app.carrier.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import auth.carrier.NmCarrierAuthPage
import kotlin.math.min

/**
 * 底部两按钮风格的协议弹窗（取消 + 同意 并列）。
 *
 * 在同一个 dialog 里完成"看条款 + 同意 + 取消"。
 */
class TermsDialog(
    private val context: Context,
    private val texts: NmCarrierCmccStyle.ConfirmTexts,
    private val page: NmCarrierAuthPage,
    /** 用户当前跑的运营商枚举值（1=移动/2=联通/3=电信）。 */
    private val operatorType: Int,
    /** 是否暗色模式（决定背景色 / 分隔线色等同步切换）。 */
    private val darkMode: Boolean,
    /** 协议链接高亮色。 */
    private val linkColor: Int,
    /** 标题、正文和按钮的文字颜色。 */
    private val textColor: Int,
) {
    /**
     * 弹出协议 dialog。
     * [onAgree] 用户点"同意"时在关闭 dialog 后触发；点"取消"只关闭 dialog。
     */
    fun show(onAgree: () -> Unit) {
        // Neither the back key nor an outside tap closes it; only the two buttons dismiss.
        val dialog = Dialog(context).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        // The same color is used for the horizontal divider and the vertical one between the
        // buttons.
        val dividerColor = if (darkMode) 0xFF3A3A3C.toInt() else 0xFFF0F0F0.toInt()

        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                this.setColor(if (darkMode) 0xFF2C2C2E.toInt() else 0xFFFFFFFF.toInt())
                cornerRadius = dpToPx(15).toFloat()
            }
            // Clips children to the rounded background's outline so the buttons stay inside the
            // corners.
            clipToOutline = true
        }

        // 标题
        root.addView(
            TextView(context).apply {
                this.setText(texts.title)
                this.setTextColor(textColor)
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                typeface = boldTypeface
                gravity = Gravity.CENTER
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { topMargin = dpToPx(20) },
        )

        // 协议正文（最多 3 个 ClickableSpan）
        root.addView(
            TextView(context).apply {
                this.setText(buildAgreementText())
                this.setTextColor(textColor)
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setLineSpacing(0f, 1.3f)
                // Needed for taps on the ClickableSpans to reach onClick.
                movementMethod = LinkMovementMethod.getInstance()
                // A transparent highlight means a tapped link gets no colored box.
                highlightColor = 0x00000000
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply { setMargins(dpToPx(15), dpToPx(15), dpToPx(15), dpToPx(20)) },
        )

        // 按钮分隔线
        root.addView(
            View(context).apply { setBackgroundColor(dividerColor) },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1),
        )

        // 取消 + 同意（并列、左右均分）
        val buttonRow = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Zero width with weight 1 on both buttons splits the row equally around the 1 px divider.
        buttonRow.addView(
            createButton(texts.cancel, Corner.BOTTOM_LEFT) { dialog.dismiss() },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f),
        )
        buttonRow.addView(
            View(context).apply { setBackgroundColor(dividerColor) },
            LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT),
        )
        buttonRow.addView(
            createButton(texts.agree, Corner.BOTTOM_RIGHT) {
                // The dialog is closed first, then onAgree runs.
                dialog.dismiss()
                onAgree.invoke()
            },
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f),
        )
        root.addView(
            buttonRow,
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ),
        )

        dialog.setContentView(root)
        dialog.window?.apply {
            // The window background is transparent so only the rounded root is visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val screenWidth = context.resources.displayMetrics.widthPixels
            // Width is 7/8 of the screen, capped at 480 dp: 1080 px at density 3 gives min(945,
            // 1440) = 945 px.
            setLayout(min(screenWidth * 7 / 8, dpToPx(480)), WindowManager.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
    }

    /**
     * Selects which bottom corner a button rounds.
     */
    private enum class Corner { BOTTOM_LEFT, BOTTOM_RIGHT }

    /** 创建单个底部按钮，按圆角位置设置 ripple 背景。 */
    private fun createButton(text: String, corner: Corner, onClick: () -> Unit): TextView {
        // Buttons share the title's bold typeface and text color.
        return TextView(context).apply {
            this.setText(text)
            this.setTextColor(textColor)
            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
            typeface = boldTypeface
            gravity = Gravity.CENTER
            setPadding(0, dpToPx(12), 0, dpToPx(12))
            background = createRippleBackground(corner)
            setOnClickListener { onClick() }
        }
    }

    /**
     * The radius matches the root's 15 dp so the button fill follows the dialog corner.
     */
    private fun createRippleBackground(corner: Corner): RippleDrawable {
        val radius = dpToPx(15).toFloat()
        val cornerRadii = when (corner) {
            // Radii are pairs in the order top-left, top-right, bottom-right, bottom-left; the
            // left button rounds the last pair and the right button the third.
            Corner.BOTTOM_LEFT -> floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, radius, radius)
            Corner.BOTTOM_RIGHT -> floatArrayOf(0f, 0f, 0f, 0f, radius, radius, 0f, 0f)
        }
        val buttonColor = if (darkMode) 0xFF2C2C2E.toInt() else Color.WHITE
        // With no mask, the ripple is bounded by the rounded content drawable; it uses 20% white
        // in dark mode and 10% black in light mode.
        return RippleDrawable(
            ColorStateList.valueOf(if (darkMode) 0x33FFFFFF else 0x1A000000),
            null,
            GradientDrawable().apply { setColor(buttonColor); this.cornerRadii = cornerRadii },
        )
    }

    /** 拼协议正文：开头文案 + 可选运营商条款 + 隐私政策 + 授权条款 + 结尾文案。 */
    private fun buildAgreementText(): CharSequence {
        // An operator type lacking either a label or a URL, such as 0 from failed detection, skips
        // the operator link and its separator.
        val operatorLabel = texts.carrierTerms[operatorType].orEmpty()
        val operatorUrl = operatorUrls[operatorType]
        return SpannableStringBuilder(texts.startTips).apply {
            if (operatorLabel.isNotEmpty() && operatorUrl != null) {
                appendLink(this, operatorLabel, operatorUrl)
                append(texts.separator)
            }
            // The privacy and terms links are always present, joined by texts.and.
            appendLink(this, page.privacyTitle, page.privacyUrl)
            append(texts.and)
            appendLink(this, page.termsTitle, page.termsUrl)
            append(texts.endTips)
        }
    }

    private fun appendLink(builder: SpannableStringBuilder, text: String, url: String) {
        val start = builder.length
        builder.append(text)
        // The span covers only the text just appended; exclusive bounds keep later appended text
        // unclickable.
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (_: Throwable) {
                        // 打链接失败不阻塞流程
                    }
                }

                // Links use linkColor with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = linkColor
                    ds.isUnderlineText = false
                }
            },
            start,
            builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    /** dp 转 px（用 view context 的 displayMetrics）。 */
    private fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    /**
     * operatorUrls has entries only for keys 1 to 3, so any other operator type gets null and no
     * operator link.
     */
    private companion object {
        /** 用 sans-serif-medium 而非默认 typeface。 */
        val boldTypeface: Typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

        /** 各运营商条款 URL。1=移动 / 2=联通 / 3=电信 */
        val operatorUrls: Map<Int, String> = mapOf(
            1 to "https://wap.cmpassport.com/uni-access/contactCm.html",
            2 to "https://wap.cmpassport.com/uni-access/contactCu.html",
            3 to "https://wap.cmpassport.com/uni-access/contactCt.html",
        )
    }
}
