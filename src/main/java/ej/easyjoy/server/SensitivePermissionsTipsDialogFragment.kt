/*
 * Tells the user, in a Chinese message, which permissions the app needs, and opens the system
 * permission settings when they confirm. The caller sets either one permission with setPermission
 * or a list with setPermissions before the view is created. onViewCreated turns that choice into a
 * label, builds the message and wires both buttons. If both are set, the single permission wins,
 * both for the label and for the settings call. onStart sizes the window the same way as
 * SensitivePermissionsDialogFragment.
 */
package ej.easyjoy.server

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import ej.easyjoy.wxpay.cn.databinding.FragmentSensitivePermissionTipsDialogBinding

class SensitivePermissionsTipsDialogFragment: DialogFragment() {
    private var onConfirmClickListener: OnConfirmClickListener? = null
    lateinit var binding: FragmentSensitivePermissionTipsDialogBinding
    /**
     * When non-null, this takes priority over currentPermissions everywhere in this class.
     */
    private var currentPermission: String? = null
    private var currentPermissions: List<String>? = null

    /**
     * Must be called before onViewCreated, because the message text is built only once, there.
     */
    fun setPermission(permission: String) {
        currentPermission = permission
    }

    fun setPermissions(permissions: List<String>) {
        currentPermissions = permissions
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Requires the dialog to exist already. Clearing the window background leaves only the
        // layout's own background visible.
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding = FragmentSensitivePermissionTipsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Close only dismisses the dialog and never opens settings.
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        // Stays empty when neither field is set or when nothing matches the five known
        // permissions. The message then has no permission name in it.
        var permissionStr = ""
        // Only the five permissions below get a label. Any other single permission leaves the
        // label empty, and the list branch is not tried, because this let block still returns a
        // non-null Unit.
        currentPermission?.let {
            if (it == Permission.ACCESS_FINE_LOCATION) {
                permissionStr = "位置"
            } else if (it == Permission.READ_PHONE_STATE) {
                permissionStr = "电话相关"
            } else if (it == Permission.WRITE_EXTERNAL_STORAGE) {
                permissionStr = "存储"
            } else if (it == Permission.CAMERA) {
                permissionStr = "相机"
            } else if (it == Permission.RECORD_AUDIO) {
                permissionStr = "录音"
            }
        } ?: run {
            // Reached only when currentPermission is null. An empty or null list leaves the label
            // empty.
            currentPermissions?.let {
                if (it.isNotEmpty()) {
                    // Labels follow list order. The first gets no prefix and each later one is
                    // joined with 和. For example, [CAMERA, RECORD_AUDIO] gives 相机和录音. Unknown
                    // entries are skipped, and duplicates are appended again.
                    for (permisson in it) {
                        if (permisson == Permission.ACCESS_FINE_LOCATION) {
                            if (!TextUtils.isEmpty(permissionStr)) {
                                permissionStr += "和位置"
                            } else {
                                permissionStr += "位置"
                            }
                        } else if (permisson == Permission.READ_PHONE_STATE) {
                            if (!TextUtils.isEmpty(permissionStr)) {
                                permissionStr += "和电话相关"
                            } else {
                                permissionStr += "电话相关"
                            }
                        } else if (permisson == Permission.WRITE_EXTERNAL_STORAGE) {
                            if (!TextUtils.isEmpty(permissionStr)) {
                                permissionStr += "和存储"
                            } else {
                                permissionStr += "存储"
                            }
                        } else if (permisson == Permission.CAMERA) {
                            if (!TextUtils.isEmpty(permissionStr)) {
                                permissionStr += "和相机"
                            } else {
                                permissionStr += "相机"
                            }
                        } else if (permisson == Permission.RECORD_AUDIO) {
                            if (!TextUtils.isEmpty(permissionStr)) {
                                permissionStr += "和录音"
                            } else {
                                permissionStr += "录音"
                            }
                        }
                    }
                }
            }
        }
        // The label goes into the first sentence. The second sentence tells the user where to find
        // the permission settings in the app info page after tapping the confirm button.
        val messageStr = "为实现您想要的功能，我们需要获得${permissionStr}权限，该权限仅用于实现功能，不会用于任何其他目的，也不会泄露您的个人隐私，请你放心给予权限。"+
                " 点击去设置后，在应用信息页找到权限/权限管理/应用权限，进入即可设置权限。"
        binding.messageView.text = messageStr
        binding.confirmButton.setOnClickListener {
            // Uses the same priority as the label: the single permission if it was set, otherwise
            // the list.
            if (currentPermission != null) {
                XXPermissions.startPermissionActivity(requireActivity(), currentPermission)
            } else {
                XXPermissions.startPermissionActivity(requireActivity(), currentPermissions)
            }
            // The dialog dismisses right after launching the settings page, so it is gone when the
            // user comes back.
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val window = dialog!!.window
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = window!!.attributes
        val display = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        display.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels
        val height = displayMetrics.heightPixels
        // Same sizing as the storage dialog: a 720-pixel-wide screen gives a 630-pixel-wide
        // dialog, and the height is left to the layout.
        layoutParams.width = 7 * width / 8
        window.setAttributes(layoutParams)
    }

    interface OnConfirmClickListener {
        fun onConfirm()
    }
}
