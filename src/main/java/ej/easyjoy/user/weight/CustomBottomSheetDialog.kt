/*
 * A BottomSheetDialog subclass whose one change is resizing its window after creation.
 */
package ej.easyjoy.user.weight

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The bottom sheet the profile editor's choosers open in: a plain BottomSheetDialog in the given
 * style whose window spans the full screen width, so the sheet's own layout decides its look.
 */
class CustomBottomSheetDialog(activity: Activity, theme: Int) : BottomSheetDialog(activity, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The size is applied after super.onCreate has set up the window. Width and height both
        // match the parent.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
