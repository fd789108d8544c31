package account.mfa

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Plain-View toolkit of the account dialogs: sizes, texts, buttons, rounded backgrounds and
 * the error/message toasts, all coloured by [style].
 */
class DialogKit(
    val activity: Activity,
    val style: AccountUiStyle,
    val scope: CoroutineScope,
) {
    /** [value] dp in pixels. */
    fun dp(value: Int): Int = (value * activity.resources.displayMetrics.density + 0.5f).toInt()

    fun getFormattedString(res: Int, vararg args: Any?): String =
        if (args.isEmpty()) activity.getString(res) else activity.getString(res, *args)

    fun createTextView(text: CharSequence, sp: Float, color: Int): TextView = TextView(activity).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
        setTextColor(color)
    }

    fun createButton(text: CharSequence, background: Int, textColor: Int): TextView =
        createTextView(text, 15f, textColor).apply {
            gravity = Gravity.CENTER
            minHeight = dp(44)
            setPadding(dp(12), dp(8), dp(12), dp(8))
            this.background = roundedBackground(background, 22)
            isClickable = true
        }

    /** Filled rounded rectangle, radius in dp. */
    fun roundedBackground(color: Int, radiusDp: Int): Drawable = createRoundedDrawable(color, radiusDp)

    /** Filled rounded rectangle with an optional 1dp [stroke]. */
    fun createRoundedDrawable(color: Int, radiusDp: Int, stroke: Int? = null): GradientDrawable =
        GradientDrawable().apply {
            setColor(color)
            cornerRadius = dp(radiusDp).toFloat()
            if (stroke != null) setStroke(dp(1), stroke)
        }

    /** Touch ripple over [content] (or over nothing). */
    fun createRippleBackground(content: Drawable?): Drawable =
        RippleDrawable(ColorStateList.valueOf(style.hintColor), content, null)

    fun topMarginParams(topDp: Int = 12): LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            .apply { topMargin = dp(topDp) }

    /** Toast with the mapped text of [error]; nothing for a cancellation. */
    fun showError(error: Throwable) {
        ErrorMessageMapper.errorMessage(activity, error)?.let {
            Toast.makeText(activity, it, Toast.LENGTH_SHORT).show()
        }
    }

    fun showMessageResource(res: Int) {
        Toast.makeText(activity, res, Toast.LENGTH_SHORT).show()
    }

    /**
     * A list of choices; tapping one closes the dialog and runs it. [selected] marks the current
     * choice (single-choice list) when it is 0 or more. [onCancel] runs on back / outside tap.
     */
    fun showOptionsDialog(
        title: String?,
        options: List<Pair<String, () -> Unit>>,
        selected: Int = -1,
        onCancel: () -> Unit = {},
    ): AlertDialog {
        val labels = options.map { it.first }.toTypedArray<CharSequence>()
        val builder = AlertDialog.Builder(activity)
        if (title != null) builder.setTitle(title)
        if (selected >= 0) {
            builder.setSingleChoiceItems(labels, selected) { d, which ->
                d.dismiss()
                options[which].second()
            }
        } else {
            builder.setItems(labels) { d, which ->
                d.dismiss()
                options[which].second()
            }
        }
        builder.setOnCancelListener { onCancel() }
        return builder.show()
    }

    /** [showOptionsDialog] with no cancel action. */
    fun showOptionsDialogWithDefaults(
        title: String?,
        options: List<Pair<String, () -> Unit>>,
        selected: Int = -1,
    ): AlertDialog = showOptionsDialog(title, options, selected)

    /**
     * A dialog of [contentViews] with a confirm and a cancel button. Confirm runs [block] in
     * [scope] (the button is disabled meanwhile); when it returns true the dialog closes and
     * [onConfirm] runs. A failure of [block] is shown and the dialog stays open. [onCancel] runs
     * when the dialog is closed any other way.
     */
    fun showConfirmDialog(
        message: String?,
        contentViews: List<View>,
        confirmText: String? = null,
        onConfirm: () -> Unit = {},
        onCancel: () -> Unit = {},
        title: String? = null,
        confirmColor: Int? = null,
        block: suspend () -> Boolean,
    ): AlertDialog {
        val body = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dp(20), dp(8), dp(20), dp(4))
        }
        if (title != null && message != null) {
            body.addView(createTextView(message, 14f, style.iconColor))
        }
        contentViews.forEach { v ->
            (v.parent as? ViewGroup)?.removeView(v)
            body.addView(v, topMarginParams())
        }
        var confirmed = false
        val dialog = AlertDialog.Builder(activity)
            .setTitle(title ?: message)
            .setView(ScrollView(activity).apply { addView(body) })
            .setPositiveButton(confirmText ?: activity.getString(android.R.string.ok), null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        dialog.setOnDismissListener { if (!confirmed) onCancel() }
        dialog.setOnShowListener {
            val ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            if (confirmColor != null) ok.setTextColor(confirmColor)
            ok.setOnClickListener {
                ok.isEnabled = false
                scope.launch {
                    val done = try {
                        block()
                    } catch (e: kotlinx.coroutines.CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        showError(e)
                        false
                    } finally {
                        ok.isEnabled = true
                    }
                    if (done) {
                        confirmed = true
                        dialog.dismiss()
                        onConfirm()
                    }
                }
            }
        }
        dialog.show()
        return dialog
    }

    /**
     * [showConfirmDialog] with a [title], an optional [message] above the [content], and the
     * confirm button in red when [isDangerous].
     */
    fun showConfirmDialogWithDefaults(
        title: String?,
        content: List<View>,
        message: String? = null,
        confirmText: String? = null,
        isDangerous: Boolean = false,
        action: suspend () -> Boolean,
    ): AlertDialog = showConfirmDialog(
        message = message,
        contentViews = content,
        confirmText = confirmText,
        title = title,
        confirmColor = if (isDangerous) DANGER_COLOR else null,
        block = action,
    )

    private companion object {
        val DANGER_COLOR: Int = Color.rgb(0xE5, 0x39, 0x35)
    }
}
