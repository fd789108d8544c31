/*
 * Shows the result screen after a feedback submission, picking a success or failure icon and text
 * from the boolean "isCommitSuccess" argument. Its buttons hand off to BaseUtils helpers that join
 * a QQ group and save a picture.
 */
package ej.easyjoy.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ej.easyjoy.utils.BaseUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFeedbackCommitBinding

class FeedbackCommitFragment : Fragment() {

    lateinit var binding: FragmentFeedbackCommitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFeedbackCommitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or with the key missing, the screen shows the failure state.
        val isCommitSuccess = arguments?.getBoolean("isCommitSuccess") ?: false
        binding.apply {
            if (isCommitSuccess) {
                commitStateImageView.setImageResource(R.drawable.user_feedback_commit_success_icon)
                commitStateTextView.setText("提交成功")
            } else {
                commitStateImageView.setImageResource(R.drawable.user_feedback_commit_fail_icon)
                commitStateTextView.setText("提交失败")
            }
            // Each handler calls requireContext(), which needs the fragment to still be attached
            // when tapped.
            goQqButton.setOnClickListener {
                BaseUtils.joinQQGroup(requireContext())
            }
            saveUsButton.setOnClickListener {
                BaseUtils.saveCompanyWXPicture(requireContext())
            }
            // Tapping the image reuses the save button's click handler, so both run the same save.
            aboutUsImageView.setOnClickListener {
                saveUsButton.performClick()
            }
        }
    }
}
