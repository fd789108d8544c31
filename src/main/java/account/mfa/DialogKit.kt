package account.mfa

import android.app.Activity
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
}
