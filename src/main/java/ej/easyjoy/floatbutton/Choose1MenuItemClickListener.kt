/*
 * Opens the style chooser dialog when a circle menu item is clicked. The dialog gets the settings
 * fragment's button list and an item listener built from the clicked model, its position and the
 * dialog holder. Center clicks do nothing.
 */
package ej.easyjoy.floatbutton

import android.view.View
import kotlin.jvm.internal.Ref

class Choose1MenuItemClickListener(private val settingsFragment: FloatSettingsFragment) : CircleMenuLayout.OnMenuItemClickListener {
    override fun itemClick(view: View?, model: FloatButtonModel, position: Int) {
        val dialogFragment = Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>()
        dialogFragment.element = FloatShowStyleButtonChooseDialogFragment().apply {
            setHasData(settingsFragment.mFloatButtonModels!!)
            setOnItemClickListener(FloatStyleItemClick(settingsFragment, model, position, dialogFragment))
        }
        dialogFragment.element.show(settingsFragment.requireActivity().supportFragmentManager
            , "float_style")
    }

    override fun itemCenterClick(view: View?) {
    }

}
