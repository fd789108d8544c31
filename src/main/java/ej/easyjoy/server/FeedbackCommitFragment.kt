/*
 * Shows the result screen after a feedback submission and wires its contact and save actions. A
 * boolean argument picks the success or failure icon and text. The save button checks for storage
 * write permission, asks for it through XXPermissions when it is missing, and calls
 * BaseUtils.saveCompanyWXPicture only once that permission is granted. The image view just replays
 * the save button's click, so both share the same permission path.
 */
package ej.easyjoy.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import ej.easyjoy.utils.BaseUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFeedbackCommitBinding

class FeedbackCommitFragment: Fragment() {
    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentFeedbackCommitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackCommitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays false when no arguments bundle was passed; getBoolean also gives false when the
        // key is absent, so a missing flag shows the failure state.
        var isCommitSuccess = false
        if (arguments != null) {
            isCommitSuccess = requireArguments().getBoolean("isCommitSuccess")
        }
        with(binding) {
            if (isCommitSuccess) {
                commitStateImageView.setImageResource(R.drawable.user_feedback_commit_success_icon)
                commitStateTextView.text = "提交成功"
            } else {
                commitStateImageView.setImageResource(R.drawable.user_feedback_commit_fail_icon)
                commitStateTextView.text = "提交失败"
            }

            goQqButton.setOnClickListener {
                BaseUtils.joinQQGroup(requireContext())
            }

            saveUsButton.setOnClickListener {
                val permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                // When the permission is already held, the else branch saves at once with no
                // prompt.
                if (!XXPermissions.isGranted(requireContext(), permission)) {
                    // The toast appears before the system dialog, so the user sees why the request
                    // is being made.
                    Toast.makeText(
                        requireContext(), "请授权存储权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    XXPermissions.with(requireContext())
                        .permission(permission)
                        .request(object : OnPermissionCallback {
                            override fun onGranted(
                                permissions: MutableList<String>,
                                all: Boolean
                            ) {
                                // onGranted can report a partial grant, so the save runs only if
                                // this exact permission is in the granted list. No denial callback
                                // is overridden, so a refusal does nothing further.
                                if (permissions.contains(permission)) {
                                    BaseUtils.saveCompanyWXPicture(requireContext())
                                }
                            }
                        })
                } else {
                    BaseUtils.saveCompanyWXPicture(requireContext())
                }
            }

            aboutUsImageView.setOnClickListener {
                // Delegating through performClick keeps one code path for the permission check and
                // the save.
                saveUsButton.performClick()
            }
        }
    }
}
