/*
 * A form fragment that checks the feedback text and sends it through a blocking execute() call on
 * the IO dispatcher, inside a view-bound coroutine scope. It then navigates to the result page.
 * binding and viewScope are created with the view and cleared in onDestroyView. The committing
 * flag and the disabled button keep one send in flight at a time. isNoInputContent lets the host
 * ask whether leaving would discard typed text.
 */
package ej.easyjoy.user

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import ej.easyjoy.server.FeedbackResult
import ej.easyjoy.server.GlobalInfoManager
import ej.easyjoy.server.UserFeedback
import ej.easyjoy.server.net.NetManager
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentUserFeedbackBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Start page of the feedback screen: the feedback text plus optional e-mail, phone, QQ and WeChat
 * contacts. Commit sends them to the feedback server (api/user/saveFeedback) and moves on to
 * [FeedbackCommitFragment] with the outcome as its "isCommitSuccess" argument.
 */
class UserFeedbackFragment : Fragment() {
    private var binding: FragmentUserFeedbackBinding? = null
    /**
     * Set when a send starts and cleared when it ends or the view goes, so repeated taps do not
     * send twice.
     */
    private var committing = false
    /** Lives as long as the view: a send still running when the view goes is cancelled. */
    private var viewScope: CoroutineScope? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentUserFeedbackBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // SupervisorJob keeps one failed launch from cancelling the scope. Main.immediate resumes
        // on the main thread for view updates.
        viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        binding!!.commitButton.setOnClickListener { commit() }
    }

    /** True while nothing has been typed in any field, so leaving loses nothing. */
    fun isNoInputContent(): Boolean {
        // Without a view nothing can have been typed, so this answers true.
        val b = binding ?: return true
        return listOf(b.contentView, b.emailView, b.telephoneView, b.qqView, b.wechatView)
            .all { TextUtils.isEmpty(it.text.toString().trim()) }
    }

    private fun commit() {
        val b = binding ?: return
        if (committing) return
        val content = b.contentView.text.toString().trim()
        // The feedback text is the one required field.
        if (content.isEmpty()) {
            Toast.makeText(requireContext(), R.string.feedback_content_empty, Toast.LENGTH_SHORT).show()
            return
        }
        // Empty e-mail and phone are sent as empty strings, while empty QQ and WeChat become null.
        val feedback = UserFeedback(
            email = b.emailView.text.toString().trim(),
            mobile = b.telephoneView.text.toString().trim(),
            content = content,
            qq = b.qqView.text.toString().trim().ifEmpty { null },
            wechat = b.wechatView.text.toString().trim().ifEmpty { null },
        )
        // The flag and the disabled button both stay in place until the reply arrives.
        committing = true
        b.commitButton.isEnabled = false
        viewScope?.launch {
            // The send blocks, so it runs on the IO dispatcher, and the coroutine resumes on the
            // main thread with the result.
            val result = withContext(Dispatchers.IO) { send(feedback) }
            committing = false
            binding?.commitButton?.isEnabled = true
            // The view may have gone while the request ran; in that case navigation is skipped.
            if (binding == null) return@launch
            // A null result (no reply) and a reply whose success is not true both open the result
            // page as a failure.
            val args = Bundle().apply { putBoolean("isCommitSuccess", result?.success == true) }
            NavHostFragment.findNavController(this@UserFeedbackFragment)
                .navigate(R.id.action_user_feedback_to_feedback_commit, args)
        }
    }

    /** Null when the server can't be reached or answers nothing readable. */
    private fun send(feedback: UserFeedback): FeedbackResult? = try {
        // execute() runs the request on the calling thread, which is why it is called only from
        // the IO context in commit.
        NetManager.getUserHttpService()
            .userFeedback(GlobalInfoManager.getInstance().getGlobalParams(), feedback)
            .execute()
            .body()
    } catch (e: Exception) {
        // Any exception, such as no network, is turned into null instead of reaching the
        // coroutine.
        null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling the scope drops the pending navigation of a send that is still running.
        viewScope?.cancel()
        viewScope = null
        committing = false
        binding = null
    }
}
