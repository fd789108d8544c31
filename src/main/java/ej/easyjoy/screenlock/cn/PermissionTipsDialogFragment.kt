/*
 * Shows a permission guide dialog whose text and behaviour are chosen by the fragment tag it was
 * shown with: auto_start_check, lock_app_check, background_run_check or lock_screen_check.
 * onViewCreated fills in the texts and wires both buttons, onStart sizes the window, and onResume
 * re-checks the confirm button. The setting button writes the tag's first_* flag in DataShare as 1
 * and then opens the matching screen. The confirm button stays hidden while that flag is 0, so the
 * user has to visit the screen before confirming. Confirming stores the tag's own key as 1,
 * notifies the listener and dismisses the dialog.
 */
package ej.easyjoy.screenlock.cn

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.easymirror.R
import ej.easyjoy.easymirror.common.DataShare
import ej.easyjoy.easymirror.common.ViewUtils
import ej.easyjoy.easymirror.databinding.FragmentMirrorPermissionTipsDialogBinding
import ej.easyjoy.easymirror.permission.LockAppGuideActivity

class PermissionTipsDialogFragment : DialogFragment() {

    private var isCanConfirm = false

    /**
     * Assigned in onCreateView, and every later lifecycle method reads it, so none of them may run
     * before the view exists.
     */
    lateinit var binding: FragmentMirrorPermissionTipsDialogBinding

    private var onConfirmListener: OnConfirmListener? = null

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment adds the returned root to its container
        // itself.
        binding = FragmentMirrorPermissionTipsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // This runs again when the user comes back from the screen opened by the setting button,
        // so the confirm button shows up at once. Example: tapping the setting button for
        // auto_start_check writes first_auto_start_check = 1; on return 1 != 0, so the button
        // becomes VISIBLE. Tags not listed here, such as accessibility_setting_check, leave
        // visibility as it was.
        super.onResume()
        when (tag) {
            "auto_start_check" -> {
                if (DataShare.getValue("first_auto_start_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "lock_app_check" -> {
                if (DataShare.getValue("first_lock_app_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "background_run_check" -> {
                if (DataShare.getValue("first_background_run_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "lock_screen_check" -> {
                if (DataShare.getValue("first_lock_screen_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists only once the dialog has been built, so sizing happens here and
        // not in onCreateView; `!!` throws if the fragment has no dialog.
        val dialog = dialog
        val window = dialog!!.window
        // A transparent window background lets the layout's own background show without the
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window.attributes
        val manager = requireActivity().windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        // The width is 5/6 of the screen width in pixels, multiplied before the integer division:
        // 1080 px gives 1080*5 = 5400, and 5400/6 = 900 px.
        layoutParams.width = outMetrics.widthPixels * 5 / 6
        // Writing the attributes back is what makes the window apply the new width.
        window.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCanConfirm = false
        binding.confirmButton.setOnClickListener {
            // Confirm writes the tag itself as key, which is separate from the first_* flag that
            // controls visibility. accessibility_setting_check and any unknown tag write nothing
            // but still notify and dismiss.
            when (tag) {
                "auto_start_check" -> {
                    DataShare.putValue("auto_start_check", 1)
                }
                "lock_app_check" -> {
                    DataShare.putValue("lock_app_check", 1)
                }
                "background_run_check" -> {
                    DataShare.putValue("background_run_check", 1)
                }
                "accessibility_setting_check" -> {
                }
                "lock_screen_check" -> {
                    DataShare.putValue("lock_screen_check", 1)
                }
            }
            // If no listener is set, for example after the system recreates the dialog, confirm only
            // stores and dismisses. The dialog must be shown with a tag, otherwise `!!` throws. The
            // listener runs before dismiss().
            onConfirmListener?.onConfirm(tag!!)
            dismiss()
        }
        binding.settingButton.setOnClickListener {
            // Each branch writes its first_* flag before launching, so the onResume that runs on
            // return already sees 1.
            when (tag) {
                "auto_start_check" -> {
                    DataShare.putValue("first_auto_start_check", 1)
                    // The "package:" URI makes the system app-details screen open for this app.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + requireContext().packageName)
                    startActivity(intent)
                    Toast.makeText(requireContext(), R.string.auto_start_use_tips, Toast.LENGTH_LONG).apply {
                        // The y offset is a quarter of ViewUtils.getMaxHeight; if that returns
                        // 2400, the toast sits 600 px below the top. Because it is a toast and not
                        // dialog text, it can stay visible over the screen just started.
                        setGravity(Gravity.TOP, 0, ViewUtils.getMaxHeight(requireContext()) / 4)
                        show()
                    }
                }
                "lock_app_check" -> {
                    DataShare.putValue("first_lock_app_check", 1)
                    // For this tag the setting button opens an in-app guide activity instead of
                    // system settings, and no toast is shown.
                    startActivity(Intent(requireContext(), LockAppGuideActivity::class.java))
                }
                "background_run_check" -> {
                    DataShare.putValue("first_background_run_check", 1)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + requireContext().packageName)
                    // Started through the context instead of the fragment; the intent is the same
                    // as in the other branches.
                    requireContext().startActivity(intent)
                    Toast.makeText(requireContext(), R.string.background_run_use_tips, Toast.LENGTH_LONG).apply {
                        setGravity(Gravity.TOP, 0, ViewUtils.getMaxHeight(requireContext()) / 4)
                        show()
                    }
                }
                "lock_screen_check" -> {
                    DataShare.putValue("first_lock_screen_check", 1)
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.parse("package:" + requireContext().packageName)
                    startActivity(intent)
                    Toast.makeText(requireContext(), R.string.lock_screen_tips, Toast.LENGTH_LONG).apply {
                        setGravity(Gravity.TOP, 0, ViewUtils.getMaxHeight(requireContext()) / 4)
                        show()
                    }
                }
            }
        }
        // Applies the same visibility rule as onResume at creation, so the first frame is already
        // right. Title, message and button labels are set only here.
        when (tag) {
            "auto_start_check" -> {
                binding.settingButton.text = "去设置"
                binding.title.text = resources.getString(R.string.guide_confirm_title_auto_start)
                binding.message.text = resources.getString(R.string.guide_confirm_message_auto_start)
                if (DataShare.getValue("first_auto_start_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "lock_app_check" -> {
                binding.title.text = resources.getString(R.string.guide_confirm_title_lock_app)
                binding.message.text = resources.getString(R.string.guide_confirm_message_lock_app)
                binding.settingButton.text = "去查看"
                if (DataShare.getValue("first_lock_app_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "background_run_check" -> {
                binding.title.text = resources.getString(R.string.guide_confirm_title_background_run)
                binding.message.text = resources.getString(R.string.guide_confirm_message_background_run)
                binding.settingButton.text = "去设置"
                if (DataShare.getValue("first_background_run_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
            "lock_screen_check" -> {
                binding.settingButton.text = "去设置"
                binding.title.text = resources.getString(R.string.guide_confirm_title_auto_start)
                binding.message.text = resources.getString(R.string.guide_confirm_message_lock_screen)
                if (DataShare.getValue("first_lock_screen_check") == 0) {
                    binding.confirmButton.visibility = View.GONE
                } else {
                    binding.confirmButton.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The listener receives the tag of the dialog that was confirmed, so one listener can serve
     * several of these dialogs.
     */
    interface OnConfirmListener {
        fun onConfirm(tag: String)
    }
}
