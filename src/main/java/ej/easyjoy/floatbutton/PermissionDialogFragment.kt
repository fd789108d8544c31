/*
 * Shows a shared permission layout trimmed to two rows, drawing over other apps and accessibility,
 * and sends the user to the system page for each. A row tap opens its own page directly. The
 * confirm button walks the two in order, overlay first, and closes the dialog only once both are
 * granted. The state icons are refreshed in onResume, which runs again when the user comes back
 * from a settings page. binding exists only from onCreateView to onDestroyView, and callbacks
 * return early when it is null.
 */
package ej.easyjoy.floatbutton

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentPermissionDialogBinding

/**
 * Permission guide of the floating calculator: the two permissions it needs (display over other
 * apps and the accessibility service), each with its state and a tap that opens the system page
 * where it is granted. The states are read again whenever the dialog comes back to the front.
 */
class PermissionDialogFragment : DialogFragment() {

    private var binding: FragmentPermissionDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, R.style.dialog_Transparent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentPermissionDialogBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.titleView.setText(R.string.start_permission_title)
        b.messageView.setText(R.string.start_permission_message)
        b.confirmText.setText(R.string.start_permission_go)
        // Only the two permissions the floating calculator needs are listed here.
        listOf(b.autoStartSettingGroup, b.backgroundEjectSettingGroup, b.backgroundRunSettingGroup,
            b.lockAppGroup, b.lockScreenSettingGroup, b.lockScreenSettingGroup1, b.networkGroup,
            b.notificationSettingGroup, b.shortcutGroup, b.taskManagerSettingGroup).forEach {
            // Hidden rather than removed, so the shared layout's other rows take no space.
            it.visibility = View.GONE
        }
        b.floatWindowSettingGroup.setOnClickListener { openOverlaySettings() }
        b.accessibilitySettingGroup.setOnClickListener { Tools.jumpToSettingPage(requireContext()) }
        b.closeGuideView.setOnClickListener { dismiss() }
        b.confirmButton.setOnClickListener {
            val context = requireContext()
            // Example: with overlay granted and accessibility off, confirm opens the accessibility
            // page; with both granted, the dialog closes.
            when {
                !canDrawOverlays() -> openOverlaySettings()
                !Tools.isAccessibilitySettingsOn(context) -> Tools.jumpToSettingPage(context)
                else -> dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val b = binding ?: return
        val overlay = canDrawOverlays()
        val accessibility = Tools.isAccessibilitySettingsOn(requireContext())
        b.floatWindowChooseView.setImageResource(if (overlay) R.drawable.permission_open_icon else R.drawable.permission_closed_icon)
        b.accessibilitySettingChooseView.setImageResource(if (accessibility) R.drawable.permission_open_icon else R.drawable.permission_closed_icon)
        b.accessibilitySettingWarnIcon.visibility = if (accessibility) View.GONE else View.VISIBLE
    }

    private fun canDrawOverlays(): Boolean {
        // Before Android M there is no runtime overlay permission, so it counts as granted;
        // Settings.canDrawOverlays only exists from M on.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())
    }

    private fun openOverlaySettings() {
        val context = requireContext()
        // The package: URI points the settings page at this app's own entry.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
        // NEW_TASK lets startActivity work whatever kind of Context requireContext returns.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            Tools.jumpToSettingPage(context)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = window.attributes
            // Integer math gives seven eighths of the screen width, e.g. 1080 px gives 945 px;
            // this is done in onStart because the dialog window exists by then.
            params.width = resources.displayMetrics.widthPixels * 7 / 8
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held; onResume and onViewCreated return early when
        // it is null.
        binding = null
    }
}
