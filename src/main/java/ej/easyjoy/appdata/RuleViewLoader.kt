package ej.easyjoy.appdata

import android.view.View
import android.widget.TextView
import ej.easyjoy.utils.UiLifecycleOwners
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RuleViewLoader {

    // Reads the data off the main thread on every attach and renders it only while the view is still attached.
    private fun <T> attached(view: View, read: () -> T, render: (T) -> Unit) {
        // Without a lifecycle owner nothing is read and render never runs.
        UiLifecycleOwners.from(view.context) ?: return
        val job = Ref.ObjectRef<Job?>()
        fun load() {
            // Cancel any earlier load so a quick re-attach cannot render twice or render older
            // data last.
            job.element?.cancel()
            // Main.immediate, as the owner's lifecycleScope would use; the detach listener below
            // cancels the job when the view (and with it the screen) goes away.
            job.element = CoroutineScope(Dispatchers.Main.immediate).launch {
                val value = withContext(Dispatchers.IO) { read() }
                // The read may finish after detach, so attachment is checked again before touching
                // the view.
                if (view.isAttachedToWindow) render(value)
            }
        }
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = load()
            override fun onViewDetachedFromWindow(v: View) {
                job.element?.cancel()
                job.element = null
            }
        })
        // The listener only sees later attaches, so a view that is already attached is loaded
        // here.
        if (view.isAttachedToWindow) load()
    }

    fun interface TaxCallback {
        fun ready(rules: IncomeTaxRules?)
    }

    @JvmStatic
    fun explanation(view: TextView) =
        attached(view, { TaxDeductionPicker.explanation(view.context) }, { view.setText(it) })

    @JvmStatic
    fun incomeTax(view: View, callback: TaxCallback) = attached(view, {
        // Migration runs before the read, so legacy flags are reset before the first selection
        // exists.
        TaxDeductionSelection.migrate()
        AppDataSets.incomeTax(view.context)
    }, callback::ready)

    internal fun deductions(
        view: View,
        callback: (IncomeTaxRules?, Map<String, Int>) -> Unit,
    ) = attached(view, {
        TaxDeductionSelection.migrate()
        AppDataSets.incomeTax(view.context) to TaxDeductionSelection.load()
    }, { (rules, selection) -> callback(rules, selection) })

    internal fun mortgage(view: View, callback: (MortgageRates?) -> Unit) =
        attached(view, { AppDataSets.mortgageRates(view.context) }, callback)
}
