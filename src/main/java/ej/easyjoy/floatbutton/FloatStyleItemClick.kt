/*
 * Replaces one button model in the fragment's list with the style chosen in the dialog, redraws
 * the circle menu, saves the whole list as JSON and closes the dialog. The dialog is reached
 * through a Ref, so its element must be set before any item is clicked.
 */
package ej.easyjoy.floatbutton

import com.google.gson.Gson
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import kotlin.jvm.internal.Ref

class FloatStyleItemClick(private val fragment: FloatSettingsFragment,
private val floatButtonModel: FloatButtonModel, private val index: Int,
private val floatShowStyleButtonChooseDialogFragment: Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>
) : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {
    override fun onItemClick(f: FloatButtonModel) {
        // The model is looked up by equality first, and if it is no longer in the list the
        // position given at construction is used instead.
        var index = fragment.mFloatButtonModels!!.indexOf(floatButtonModel)
        if (index == -1) {
            index = this.index
        }
        fragment.mFloatButtonModels!![index] = f
        fragment.requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).setFloatButtonResource(fragment.mFloatButtonModels, false, true)
        DataShare.putValue(IntentExtras.FLOAT_BUTTON_MODEL_KEY, Gson().toJson(fragment.mFloatButtonModels))
        floatShowStyleButtonChooseDialogFragment.element!!.dismiss()
    }

}
