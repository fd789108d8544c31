/*
 * Applies the style picked in the chooser to the clicked button. It redraws the ImageView,
 * replaces the button's model in the settings fragment's list, saves the whole list as JSON and
 * closes the dialog. The holder is updated so the next lookup finds the new model.
 */
package ej.easyjoy.floatbutton

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.google.gson.Gson
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import kotlin.jvm.internal.Ref

class Choose3ItemClickListener(
    private val parent: Choose3ClickListener,
    private val view: View?,
    private val dialogRef: Ref.ObjectRef<FloatShowStyleButtonChooseDialogFragment>
) : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {
    override fun onItemClick(f: FloatButtonModel) {
        // The clicked view must be a non-null ImageView, or this cast throws.
        val imageView = view as ImageView
        // The stored index replaces the position only when the model is no longer in the list
        val position = parent.settingsFragment.mFloatButtonModels!!.indexOf(parent.floatButtonModel.element).let { if (it == -1) parent.index.element else it }
        // From type 16 up, an empty package name shows the resource over the no-content
        // background. A non-zero resource becomes the background, and otherwise the package's app
        // icon is drawn.
        if (f.type >= 16) {
            if (TextUtils.isEmpty(f.packageName)) {
                imageView.setImageResource(f.imageResource)
                imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
            } else {
                if (f.imageResource != 0) {
                    imageView.setImageResource(0)
                    imageView.setBackgroundResource(f.imageResource)
                } else {
                    imageView.setImageDrawable(
                        PackageUtils.getAppIcon(
                            parent.settingsFragment.requireContext(),
                            f.packageName!!
                        )
                    )
                    imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                }
            }
        } else {
            imageView.setImageResource(0)
            imageView.setImageDrawable(null)
            imageView.setBackgroundResource(f.imageResource)
        }
        // For example, with the list [A, B, C] and the holder still at B, position is 1, so B is
        // replaced before the list is saved.
        parent.settingsFragment.mFloatButtonModels!![position] = f
        parent.floatButtonModel.element = f
        DataShare.putValue(
            IntentExtras.FLOAT_BUTTON_MODEL_KEY,
            Gson().toJson(parent.settingsFragment.mFloatButtonModels)
        )
        dialogRef.element.dismiss()
    }
}
