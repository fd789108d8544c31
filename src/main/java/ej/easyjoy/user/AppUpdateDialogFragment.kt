package ej.easyjoy.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ej.easyjoy.wxpay.cn.R

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.vo.AppUpdateResult
import ej.easyjoy.wxpay.cn.databinding.FragmentAppUpdateDialogBinding

class AppUpdateDialogFragment : DialogFragment() {
    private var appUpdateResult: AppUpdateResult? = null
    private var onConfirmListener: OnConfirmListener? = null
    lateinit var binding: FragmentAppUpdateDialogBinding
    private var isMustUpdate = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Clears the default window background so only the inflated layout's own background shows
        // around the dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentAppUpdateDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = dialog!!.window!!.attributes
        val windowManager = requireActivity().windowManager
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)

        // Dialog is 87.5% of the screen width, e.g. 1080 px wide gives 945 px.
        params.width = (dm.widthPixels * 0.875).toInt()
        dialog!!.window!!.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.messageView.text = resources.getString(R.string.app_name) + "有新版啦，快来更新！"
        // setAppUpdateResult must be called before the view is created; every read here and in the
        // cancel handler uses !! and throws if it is null.
        binding.versionNameView.text = "版本号：${appUpdateResult!!.version.versionName}"
        binding.updateTimeView.text = "发布时间：${appUpdateResult!!.version.publishTime}"
        binding.updateTipsView.text = appUpdateResult!!.version.upgradeContent

        // isUpdate() == 0 shows the confirm/cancel pair plus the "don't ask again" row; any other
        // value shows only the single update button.
        if (appUpdateResult!!.isUpdate() == 0) {
            binding.updateButton.visibility = View.GONE
            binding.buttonGroup.visibility = View.VISIBLE
            binding.noAgainGroup.visibility = View.VISIBLE
        } else {
            binding.updateButton.visibility = View.VISIBLE
            binding.buttonGroup.visibility = View.GONE
            binding.noAgainGroup.visibility = View.GONE
        }
        binding.noAgainGroup.setOnClickListener {
            binding.noAgainCheckButton.isChecked = !binding.noAgainCheckButton.isChecked
        }
        // Must-update hides the opt-out row even when isUpdate() is 0.
        if (isMustUpdate) {
            binding.noAgainGroup.visibility = View.GONE
        }
        binding.confirmButton.setOnClickListener {
            onConfirmListener?.onConfirm()
        }
        binding.cancelButton.setOnClickListener {
            if (binding.noAgainCheckButton.isChecked) {
                // Stores this version as the opted-out one; version must be a numeric string or
                // toInt throws.
                DataShare.putValue("no_update_app_version", appUpdateResult!!.version.version!!.toInt())
            }
            dismiss()
        }
        binding.updateButton.setOnClickListener {
            // Updating resets the stored opt-out to 0.
            DataShare.putValue("no_update_app_version", 0)
            onConfirmListener?.onConfirm()
            dismiss()
        }
        binding.updateTipsView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Clamps the scroll area to between 1/6 and 1/4 of getMaxHeight, e.g. 2000 gives
                // 333 to 500 px; heights already in that range keep the layout's own size.
                if (binding.updateTipsView.height > ViewUtils.getMaxHeight(requireContext()) * 1 / 4) {
                    val layoutParams = binding.scrollView.layoutParams
                    layoutParams.height = ViewUtils.getMaxHeight(requireContext()) * 1 / 4
                    binding.scrollView.layoutParams = layoutParams
                } else if (binding.updateTipsView.height < ViewUtils.getMaxHeight(requireContext()) * 1 / 6) {
                    val layoutParams = binding.scrollView.layoutParams
                    layoutParams.height = ViewUtils.getMaxHeight(requireContext()) * 1 / 6
                    binding.scrollView.layoutParams = layoutParams
                }
                // Runs once only, so the height change it makes does not retrigger this check.
                binding.updateTipsView.viewTreeObserver.removeGlobalOnLayoutListener(this)
            }
        })
    }

    fun setAppUpdateResult(appUpdateResult: AppUpdateResult) {
        this.appUpdateResult = appUpdateResult
    }

    fun setMustAppUpdate(mustUpdate: Boolean) {
        isMustUpdate = mustUpdate
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show((null as FragmentManager?)!!, tag)
        } catch (e: Exception) {
        }

        // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
        // state.
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }

    fun interface OnConfirmListener {
        fun onConfirm()
    }
}
