/*
 * Shows a non-cancelable dialog that explains, in Chinese, why the app needs one or more sensitive
 * Android permissions before they are requested. Callers normally go through
 * showPermissionTipsDialog, which builds a new instance and sets either a single permission or a
 * list, plus a confirm listener, before showing it. onViewCreated turns that state into one
 * sentence that joins each permission's label and purpose. Confirm forwards to the callback and
 * dismisses, while cancel only dismisses. onStart sizes the window to a fraction of the screen
 * width.
 */
package ej.easyjoy.permission

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import ej.easyjoy.wxpay.cn.databinding.FragmentSensitivePermissionTipsDialogBinding

class SensitivePermissionsTipsDialogFragment : DialogFragment() {

    lateinit var binding: FragmentSensitivePermissionTipsDialogBinding
    /**
     * When non-null, this wins over currentPermissions in onViewCreated. Both are read only there,
     * so they must be set before the view is created.
     */
    private var currentPermission: String? = null
    private var currentPermissions: List<String>? = null
    /**
     * This is held only as a field, so when no listener was set, the confirm button just
     * dismisses.
     */
    private var onConfirmClickListener: OnConfirmClickListener? = null

    interface OnPermissionRequest {
        fun onRequest()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // dialog is dereferenced with !!, so this fragment must be shown as a dialog and not
        // embedded as a plain fragment. The transparent background lets the layout's own shape
        // show instead of the default dialog frame.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentSensitivePermissionTipsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val windowParams = window.attributes
        val windowManager = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The width is seven eighths of the display width in pixels, so a 1080-pixel-wide screen
        // gives 945. The height is left as the window attributes already have it.
        windowParams.width = displayMetrics.widthPixels * 7 / 8
        window.attributes = windowParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false

        val binding = binding
        var usage = ""
        var message = ""
        // A single permission maps straight to one label and one purpose. A permission not handled
        // below leaves both strings empty.
        if (currentPermission != null) {
            when {
                currentPermission == android.Manifest.permission.ACCESS_FINE_LOCATION -> {
                    usage = "指南针和噪音检测等功能标识位置"
                    message = "位置"
                }
                currentPermission == android.Manifest.permission.READ_PHONE_STATE -> {
                    usage = "显示手机参数"
                    message = "电话"
                }
                currentPermission == android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    usage = "读写程序运行的必要文件"
                    message = "存储"
                }
                currentPermission == android.Manifest.permission.CAMERA -> {
                    usage = "实现镜子、量角器等功能"
                    message = "相机"
                }
                currentPermission == android.Manifest.permission.RECORD_AUDIO -> {
                    usage = "噪音检测功能"
                    message = "录音"
                }
            }
        } else {
            if (!currentPermissions.isNullOrEmpty()) {
                // Each recognised permission appends its label to message and its purpose to
                // usage, adding the Chinese list separator only after the first entry. For
                // LOCATION then CAMERA, both strings end up with two parts in that order.
                // Unrecognised entries are skipped, and duplicates are appended again.
                currentPermissions!!.forEach {
                    when {
                        it == android.Manifest.permission.ACCESS_FINE_LOCATION -> {
                            message = if (!TextUtils.isEmpty(message)) {
                                "$message、位置"
                            } else {
                                "位置"
                            }
                            usage = if (!TextUtils.isEmpty(usage)) {
                                "$usage、指南针和噪音检测等功能标识位置"
                            } else {
                                "指南针和噪音检测等功能标识位置"
                            }
                        }
                        it == android.Manifest.permission.READ_PHONE_STATE -> {
                            message = if (!TextUtils.isEmpty(message)) {
                                "$message、电话"
                            } else {
                                "电话"
                            }
                            usage = if (!TextUtils.isEmpty(usage)) {
                                "$usage、显示手机参数"
                            } else {
                                "显示手机参数"
                            }
                        }
                        it == android.Manifest.permission.CAMERA -> {
                            message = if (!TextUtils.isEmpty(message)) {
                                "$message、相机"
                            } else {
                                "相机"
                            }
                            usage = if (!TextUtils.isEmpty(usage)) {
                                "$usage、实现镜子、量角器等功能"
                            } else {
                                "实现镜子、量角器等功能"
                            }
                        }
                        it == android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                            message = if (!TextUtils.isEmpty(message)) {
                                "$message、存储"
                            } else {
                                "存储"
                            }
                            usage = if (!TextUtils.isEmpty(usage)) {
                                "$usage、读写程序运行的必要文件"
                            } else {
                                "读写程序运行的必要文件"
                            }
                        }
                        it == android.Manifest.permission.RECORD_AUDIO -> {
                            message = if (!TextUtils.isEmpty(message)) {
                                "$message、录音"
                            } else {
                                "录音"
                            }
                            usage = if (!TextUtils.isEmpty(usage)) {
                                "$usage、噪音检测功能"
                            } else {
                                "噪音检测功能"
                            }
                        }
                    }
                }
            }
        }
        // The fixed wording wraps the two joined strings. If no permission matched, both slots
        // stay empty and only the frame sentence remains.
        val result = "本应用需要" + message + "权限，用于" + usage + "，请您开启。"
        binding.messageView.text = result
        binding.confirmButton.setOnClickListener {
            onConfirmClickListener?.onConfirm()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    interface OnConfirmClickListener {
        fun onConfirm()
    }

    fun setOnConfirmListener(onConfirmClickListener: OnConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener
    }

    fun setPermission(permission: String) {
        currentPermission = permission
    }

    fun setPermissions(permissions: List<String>) {
        currentPermissions = permissions
    }

    companion object {
        /**
         * Only one of permission and permissions is used. setPermission returns Unit, so let
         * yields a non-null value and the elvis branch runs only when permission is null; a
         * non-null permission therefore always wins. A null callback still shows the dialog, but
         * confirm then only dismisses it.
         */
        fun showPermissionTipsDialog(
            activity: FragmentActivity,
            permission: String?,
            permissions: List<String>? = null,
            callback: OnPermissionRequest?
        ) {
            SensitivePermissionsTipsDialogFragment().apply {
                permission?.let {
                    setPermission(it)
                } ?: permissions?.let {
                    setPermissions(it)
                }
                callback?.let {
                    setOnConfirmListener(object : OnConfirmClickListener {
                        override fun onConfirm() {
                            it.onRequest()
                        }
                    })
                }
            }.show(activity.supportFragmentManager, "sensitive_permission_tips")
        }
    }
}
