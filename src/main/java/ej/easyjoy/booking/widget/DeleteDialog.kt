/*
 * A confirmation dialog assembled by a fluent Builder. The setters store a message, button labels
 * and click listeners. create inflates the simple dialog layout, fills in the message and any
 * non-null labels, and connects each button to its listener. Each listener receives the dialog and
 * the matching DialogInterface button constant. Neither click handler dismisses the dialog, so
 * closing it is up to the listeners.
 */
package ej.easyjoy.booking.widget

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ej.easyjoy.wxpay.cn.R

class DeleteDialog(context: Context) :Dialog(context) {
    override fun dismiss() {
        super.dismiss()
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null
        private var contentView: View? = null
        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }
        fun setContentView(contentView: View?): Builder {
            this.contentView = contentView
            return this
        }
        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }
        /**
         * Set the positive button text and its listener
         */
        fun setPositiveButton(
            positiveButtonText: String?,
            positiveButtonClickListener: DialogInterface.OnClickListener?,
        ): Builder {
            this.positiveButtonText = positiveButtonText
            this.positiveButtonClickListener = positiveButtonClickListener
            return this
        }
        fun setNegativeButton(
            negativeButtonText: String?,
            negativeButtonClickListener: DialogInterface.OnClickListener?,
        ): Builder {
            this.negativeButtonText = negativeButtonText
            this.negativeButtonClickListener = negativeButtonClickListener
            return this
        }
        fun create(): DeleteDialog {
            val inflater = LayoutInflater.from(context)
            // The layout is inflated with no parent, so its root gets the MATCH_PARENT params
            // passed to addContentView.
            val layout = inflater.inflate(R.layout.simple_dialog_layout, null)
            val dialog = DeleteDialog(context)
            dialog.addContentView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            // A transparent window background means only the layout's own background shows.
            dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
            // A null message leaves the message view empty.
            layout.requireViewById<TextView>(R.id.message_view).text = message
            val confirmView = layout.requireViewById<TextView>(R.id.confirm_button)
            val cancelView = layout.requireViewById<TextView>(R.id.cancel_button)
            // Any label left null keeps the text defined in the layout.
            if (positiveButtonText != null)
                confirmView.text = positiveButtonText
            if (negativeButtonText != null)
                cancelView.text = negativeButtonText
            // Both listeners must be set before a button is tapped, because they are called with
            // !!. They receive the dialog, so they can dismiss it.
            confirmView.setOnClickListener { positiveButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
            cancelView.setOnClickListener { negativeButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
            return dialog
        }
    }
}
