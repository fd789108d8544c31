/*
 * Opens the style chooser dialog when a button is clicked and fills it with the settings
 * fragment's button list. The model and index holders are shared with Choose2ItemClickListener,
 * which reads and updates them after a pick.
 */
package ej.easyjoy.floatbutton

import android.view.View
import kotlin.jvm.internal.Ref

class Choose2ClickListener(
    val settingsFragment: FloatSettingsFragment,
    val floatButtonModel: Ref.ObjectRef<FloatButtonModel>,
    val index: Ref.IntRef
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The listener is built inside apply, before the dialog is stored here, so it keeps this
        // holder and reads the dialog later to dismiss it.
        val dialogFragment = Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>()
        dialogFragment.element =
            FloatShowStyleButtonChooseDialogFragment.getInstance().apply {
                setHasData(settingsFragment.mFloatButtonModels!!)
                setOnItemClickListener(
                    Choose2ItemClickListener(
                        this@Choose2ClickListener,
                        view,
                        dialogFragment
                    )
                )
            }
        dialogFragment.element.show(
            settingsFragment.requireActivity().supportFragmentManager, "float_style"
        )
    }

}
