/*
 * Builds and immediately shows three dialogs made from plain views: a two-button confirmation, a
 * rating survey and an app-update notice. Each entry point creates a fresh DialogBuilder that
 * holds the palette. It stacks views into a rounded vertical card, sets the card as the dialog
 * content, sizes the window through applyWindow and only then calls show. In the confirmation and
 * update dialogs, button callbacks dismiss the returned Dialog themselves. The rating dialog
 * instead keeps the tapped choice in local variables and reports it from its dismiss listener, so
 * every way of closing it ends in one callback.
 */
package app.rating

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.velteria.nm.app.R

/**
 * 与 [RatePrompt] 配套的纯 View 弹窗：没有 AndroidX / Material 依赖，自带暗色模式。
 *
 * 所有弹窗函数都立即显示并返回 [Dialog]，方便调用方在需要时 `dismiss`。
 */
object AppDialogs {

    /**
     * 通用二选一确认弹窗。
     *
     * @param confirm 确认按钮上的文案。
     * @param confirmColor 确认按钮背景色（ARGB）。
     * @param dark 为 true 时使用深色配色。
     */
    @JvmStatic
    fun showConfirm(
        activity: Activity,
        title: String,
        message: String,
        confirm: String,
        confirmColor: Int,
        dark: Boolean,
        onConfirm: () -> Unit,
    ): Dialog {
        // The builder captures the activity and the dark flag, so every color and dp value below
        // comes from this one instance.
        val builder = DialogBuilder(activity, dark)
        val dialog = builder.createDialog(cancelable = true)
        val root = builder.createLayout()

        root.addView(
            builder.createText(title, 18f, builder.colorText).apply { gravity = Gravity.CENTER },
        )

        root.addView(
            builder.createText(message, 15f, builder.colorMuted).apply {
                gravity = Gravity.CENTER
                setLineSpacing(0f, 1.2f)
            },
            builder.marginTop(12),
        )

        // The cancel button only dismisses. The confirm button dismisses first and then runs
        // onConfirm, so onConfirm runs while the dialog is already closing.
        root.addView(
            builder.createButtonRow(
                leftText = activity.getString(R.string.cancel),
                onLeft = { dialog.dismiss() },
                rightText = confirm,
                rightColor = confirmColor,
                onRight = {
                    dialog.dismiss()
                    onConfirm()
                },
            ),
            builder.marginTop(20),
        )

        // Content is set before applyWindow and show. createDialog has already requested
        // FEATURE_NO_TITLE, which Android only accepts before content is added.
        dialog.setContentView(root)
        builder.applyWindow(dialog)
        dialog.show()
        return dialog
    }

    // ─── 评分调研弹窗 ───

    /** 评分引导弹窗的用户选择。 */
    enum class Choice { RATE, FEEDBACK, LATER }

    /**
     * 评分调研弹窗：五角星图示 + 反馈 / 评分两个按钮，
     * 可选的勾选框，以及右上角的关闭按钮。
     *
     * `onResult(choice, dontAskAgain)` 在弹窗被关闭后回调。
     */
    @JvmStatic
    fun showRating(
        activity: Activity,
        rateColor: Int,
        showDontAsk: Boolean,
        onResult: (Choice, dontAskAgain: Boolean) -> Unit,
    ): Dialog {
        // Unlike the other two dialogs, the palette here follows the system night mode rather than
        // a caller flag.
        val builder = DialogBuilder(activity, isDarkMode(activity))
        val dialog = builder.createDialog(cancelable = true)

        // Starting at LATER means that closing by back press, outside tap or the corner ✕ reports
        // LATER; only the two buttons overwrite it.
        var choice: Choice = Choice.LATER
        var dontAskAgain = false

        // root 只包卡片内容（不含关闭按钮）
        val root = builder.createLayout().apply {
            // Top padding of 32dp, larger than the default 22dp, keeps the stars clear of the ✕
            // that floats over the card's top corner.
            setPadding(builder.dp(20), builder.dp(32), builder.dp(20), builder.dp(20))
        }

        // 五星
        root.addView(
            builder.createText("★★★★★", 32f, 0xFFFFC107.toInt()).apply {
                gravity = Gravity.CENTER
                letterSpacing = 0.1f
            },
        )

        root.addView(
            builder.createText(activity.getString(R.string.rate_title), 17f, builder.colorText).apply {
                gravity = Gravity.CENTER
            },
            builder.marginTop(12),
        )

        val appName = activity.applicationInfo.loadLabel(activity.packageManager).toString()
        root.addView(
            builder.createText(activity.getString(R.string.rate_message, appName), 14f, builder.colorMuted).apply {
                gravity = Gravity.CENTER
                setLineSpacing(0f, 1.2f)
            },
            builder.marginTop(8),
        )

        if (showDontAsk) {
            val checkbox = CheckBox(activity).apply {
                text = activity.getString(R.string.rate_dont_ask)
                setTextColor(builder.colorMuted)
                // The checkbox only updates the captured flag, which is read once in the dismiss
                // listener.
                setOnCheckedChangeListener { _, isChecked -> dontAskAgain = isChecked }
            }
            root.addView(
                checkbox,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = builder.dp(10)
                },
            )
        }

        // Each button sets choice before calling dismiss, because dismiss triggers the listener
        // that reads it.
        root.addView(
            builder.createButtonRow(
                leftText = activity.getString(R.string.rate_feedback),
                onLeft = {
                    choice = Choice.FEEDBACK
                    dialog.dismiss()
                },
                rightText = activity.getString(R.string.rate_now),
                rightColor = rateColor,
                onRight = {
                    choice = Choice.RATE
                    dialog.dismiss()
                },
            ),
            builder.marginTop(16),
        )

        // 右上角关闭按钮 —— 与卡片同级，浮于卡片上方
        val framelayout = FrameLayout(activity).apply {
            // root is added first, so the ✕ added next is drawn above it in the FrameLayout.
            addView(root)
            addView(
                builder.createText("✕", 18f, builder.colorMuted).apply {
                    setPadding(builder.dp(14), builder.dp(10), builder.dp(14), builder.dp(10))
                    setOnClickListener { dialog.dismiss() }
                },
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    gravity = Gravity.END or Gravity.TOP
                },
            )
        }

        dialog.setContentView(framelayout)
        // A ticked box only counts together with FEEDBACK. Ticked then RATE reports (RATE, false),
        // and ticked then ✕ reports (LATER, false).
        dialog.setOnDismissListener { onResult(choice, choice == Choice.FEEDBACK && dontAskAgain) }

        builder.applyWindow(dialog)
        dialog.show()
        return dialog
    }

    /**
     * 应用更新弹窗：展示最新版本号、更新日志，以及取消 / 更新两个操作。
     * 当 [AppUpdateInfo.forceUpdate] 为 true 时，弹窗不可取消，且不显示取消按钮。
     */
    @JvmStatic
    @JvmOverloads
    fun update(activity: Activity, info: AppUpdateInfo, accentColor: Int, dark: Boolean = false): Dialog {
        val builder = DialogBuilder(activity, dark)
        // forceUpdate also turns off outside-tap cancelling, because createDialog uses the same
        // flag for both.
        val dialog = builder.createDialog(cancelable = !info.forceUpdate)
        val root = builder.createLayout()

        root.addView(
            builder.createText(activity.getString(R.string.update_title), 18f, builder.colorText).apply {
                gravity = Gravity.CENTER
            },
        )

        // The version line is omitted when latestVersion is null; a version of "1.4" displays as
        // "v1.4".
        info.latestVersion?.let { version ->
            root.addView(
                builder.createText("v$version", 14f, builder.colorMuted).apply {
                    gravity = Gravity.CENTER
                },
                builder.marginTop(4),
            )
        }

        // Null or blank notes skip the scroll area entirely.
        val notes = info.whatsNew?.takeIf { it.isNotBlank() }
        if (notes != null) {
            val scrollView = ScrollView(activity).apply {
                addView(
                    builder.createText(notes, 15f, builder.colorText).apply { setLineSpacing(0f, 1.25f) },
                )
                isVerticalScrollBarEnabled = true
            }
            root.addView(
                scrollView,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    if (notes.length > 240) builder.dp(240) else ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply { topMargin = builder.dp(14) },
            )
        }

        // If the update page cannot be opened, a toast is shown. In forced mode the dialog stays
        // open either way, so the user cannot get past it.
        val onUpdate: () -> Unit = {
            if (!MarketLauncher.openUpdatePage(activity)) builder.toast(R.string.update_open_failed)
            if (!info.forceUpdate) dialog.dismiss()
        }

        // Forced mode shows a single full-width update button and no cancel path.
        val actionView = if (info.forceUpdate) {
            builder.createButton(activity.getString(R.string.update_now), accentColor, Color.WHITE, onUpdate)
        } else {
            builder.createButtonRow(
                leftText = activity.getString(R.string.update_cancel),
                onLeft = { dialog.dismiss() },
                rightText = activity.getString(R.string.update_now),
                rightColor = accentColor,
                onRight = onUpdate,
            )
        }

        root.addView(actionView, builder.marginTop(20))

        dialog.setContentView(root)
        builder.applyWindow(dialog)
        dialog.show()
        return dialog
    }

    private fun isDarkMode(activity: Activity): Boolean {
        // uiMode packs several fields; masking keeps only the night bits before comparing with
        // UI_MODE_NIGHT_YES.
        val mode = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    // ─── 内部弹窗构建辅助类 ───

    private class DialogBuilder(val activity: Activity, dark: Boolean) {
        /**
         * The palette is chosen once per builder from dark; muted text stays the same gray in both
         * modes.
         */
        private val colorBackground = if (dark) 0xFF1A1A1A.toInt() else 0xFFFFFFFF.toInt()
        val colorText = if (dark) 0xFFE1E1E1.toInt() else 0xFF000000.toInt()
        val colorMuted = 0xFF999999.toInt()
        private val colorButton = if (dark) 0xFF333333.toInt() else 0xFFF2F2F2.toInt()

        /**
         * Converts dp to pixels and truncates: at density 2.75, dp(15) is 41.25, which becomes 41.
         */
        fun dp(value: Int): Int = (value * activity.resources.displayMetrics.density).toInt()

        fun createDialog(cancelable: Boolean): Dialog = Dialog(activity).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(cancelable)
            // Back-press cancelling and outside-tap cancelling are switched together by one flag.
            setCanceledOnTouchOutside(cancelable)
        }

        fun createLayout(): LinearLayout = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            background = GradientDrawable().apply {
                setColor(colorBackground)
                cornerRadius = dp(15).toFloat()
            }
            // Default card insets are 20/22/20/18dp; showRating overrides them.
            setPadding(dp(20), dp(22), dp(20), dp(18))
        }

        fun createText(text: String, sizeSp: Float, color: Int): TextView = TextView(activity).apply {
            this.text = text
            setTextColor(color)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        }

        fun createButton(label: String, color: Int, textColor: Int, onClick: () -> Unit): TextView =
            TextView(activity).apply {
                text = label
                setTextColor(textColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                gravity = Gravity.CENTER
                setPadding(0, dp(10), 0, dp(10))
                background = GradientDrawable().apply {
                    setColor(color)
                    cornerRadius = dp(30).toFloat()
                }
                setOnClickListener { onClick() }
            }

        fun createButtonRow(
            leftText: String,
            onLeft: () -> Unit,
            rightText: String,
            rightColor: Int,
            onRight: () -> Unit,
        ): LinearLayout = LinearLayout(activity).apply {
            // Zero widths with weight 1 split the row evenly between the two buttons. The 8dp
            // right margin plus the 8dp left margin leave a 16dp gap between them.
            addView(
                createButton(leftText, colorButton, colorMuted, onLeft),
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                    rightMargin = dp(8)
                },
            )
            addView(
                createButton(rightText, rightColor, Color.WHITE, onRight),
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply {
                    leftMargin = dp(8)
                },
            )
        }

        /**
         * Full-width, wrap-height params with only a top margin, used to space the stacked views.
         */
        fun marginTop(value: Int): LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply { topMargin = dp(value) }

        /** 在圆角背景下使用透明窗口背景，窗口宽度为屏幕宽度减去两侧留白。 */
        fun applyWindow(dialog: Dialog): Window? = dialog.window?.also {
            // A transparent window background lets the GradientDrawable's rounded corners show
            // instead of the default square dialog frame.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Width is screen width minus 60dp, or 30dp per side: 1080px at density 3 gives 1080 −
            // 180 = 900px. Nothing is changed, and null is returned, if the dialog has no window.
            it.setLayout(activity.resources.displayMetrics.widthPixels - dp(60), ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Short toast from a string resource, used when the update page fails to open.
         */
        fun toast(messageRes: Int) = Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
    }
}
