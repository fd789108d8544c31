/*
 * Runs a vibration test screen where the user picks a continuous or pulsed mode and a strength,
 * then starts and stops a looping vibration with one button. onCreateView inflates the binding.
 * onResume refreshes the member flag in the background. onViewCreated gets the system Vibrator and
 * wires the mode buttons and the start/stop button. Each tap flips isPlaying, calls updateView to
 * lock or unlock the settings, and either plays a waveform with an animated image or cancels it.
 * Starting is refused for non-members, who get a dialog leading to sign-in or the membership page.
 */
package ej.easyjoy.vibrate_test

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.SignIn
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserViewModel
import ej.easyjoy.user.UserVipActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentVibrateTestBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VibrateTestFragment : Fragment() {
    private lateinit var userViewModel: UserViewModel
    lateinit var binding:FragmentVibrateTestBinding
    /**
     * True while a repeating waveform is running. It decides whether the next tap stops or starts,
     * and which state updateView draws.
     */
    private var isPlaying = false
    /**
     * Null until onViewCreated fetches the service, so onDestroyView uses a safe call while the
     * click paths use !!.
     */
    private var mVibrate : Vibrator? = null
    /**
     * Stays false until the coroutine in onResume finishes, so a tap made before then is treated
     * as coming from a non-member.
     */
    private var isVip = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
        binding = FragmentVibrateTestBinding.inflate(inflater, container, false)

        return binding.root
    }
    override fun onResume() {
        super.onResume()
        // AccountManager.isVip runs on the IO dispatcher, and the result is written back on Main,
        // the same thread where the click handler reads it.
        lifecycleScope.launch(Dispatchers.IO) {
            val isVip = AccountManager.isVip()
            withContext(Dispatchers.Main) {
                this@VibrateTestFragment.isVip = isVip
            }
        }
    }
    private fun showNoVipView() {
        val userSettingsTipsDialogFragment = UserSettingsTipsDialogFragment()
        userSettingsTipsDialogFragment.setSeverModel(1)
        userSettingsTipsDialogFragment.setMessage("您需要开通会员才能使用这项功能。")
        userSettingsTipsDialogFragment.setOnConfirmListener(object :
            UserSettingsTipsDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                // An empty stored token means no signed-in user, so confirm opens sign-in with
                // request code 1; otherwise it opens the membership page directly.
                if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key", ""))) {
                    startActivityForResult(SignIn.intent(requireActivity()), 1)
                } else {
                    val intent = Intent(requireContext(), UserVipActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        userSettingsTipsDialogFragment.show(requireActivity().supportFragmentManager, "ad")
    }
    override fun onDestroyView() {
        // Both waveforms repeat from index 0 until cancelled, so without this call the device
        // would keep vibrating after the view is gone.
        mVibrate?.cancel()
        super.onDestroyView()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the newly checked button acts. Sustain hides the interval settings with INVISIBLE,
        // which keeps their layout space, and interval shows them again.
        binding.modelSustainButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.vibrateIntervalSettingGroup.visibility = View.INVISIBLE
            }
        }
        binding.modeIntervalButton.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.vibrateIntervalSettingGroup.visibility = View.VISIBLE
            }
        }
        // Set after the listeners, so that if this changes the checked state the interval group
        // ends up hidden.
        binding.modelSustainButton.isChecked = true

        isPlaying = false
        mVibrate = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        binding.vibrateTestButton.setOnClickListener {
            // Stopping needs no membership check. It restores the static image and label and
            // cancels the looping vibration.
            if (isPlaying) {
                isPlaying = false
                updateView()
                binding.vibrateAnimView.setImageResource(R.drawable.vibrate_test_image)
                binding.vibrateTestText.text = "开始震动"
                mVibrate!!.cancel()
            } else {
                // The member check guards only the start path, and it returns before any state or
                // view is changed.
                if (!isVip) {
                    showNoVipView()
                    return@setOnClickListener
                }
                isPlaying = true
                updateView()
                binding.vibrateTestText.text = "结束震动"
                val options = RequestOptions()
                    .centerInside()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                // Glide plays the animated image while vibrating. DATA caches the source data on
                // disk, and the stop branch swaps the view back to a static drawable.
                Glide.with(requireContext()).asGif().apply(options).load(R.drawable.vibrate_test_anim_image)
                    .into(binding.vibrateAnimView)

                // The slider value is passed straight through as the amplitude, which
                // VibrationEffect accepts only in the range 0–255.
                val progress = binding.vibrateStrengthSettingView.progress
                val interval = binding.vibrateIntervalSettingView.progress.toLong()
                if (binding.modelSustainButton.isChecked) {
                    // One 200 ms segment at the chosen amplitude with repeat index 0 loops without
                    // gaps, which makes the vibration continuous.
                    mVibrate!!.vibrate(VibrationEffect.createWaveform(longArrayOf(200), intArrayOf(progress), 0))
                } else {
                    // The timings {200, interval} pair with the amplitudes {progress, 0}, giving
                    // 200 ms on and interval ms off, repeated from index 0. For example, an
                    // interval of 500 gives a 700 ms cycle.
                    mVibrate!!.vibrate(VibrationEffect.createWaveform(longArrayOf(200, interval), intArrayOf(progress,0), 0))
                }
            }
            // Runs after either branch. On hardware without amplitude control, the strength slider
            // and its labels stay greyed out and disabled whatever the play state.
            if (!mVibrate!!.hasAmplitudeControl()) {
                binding.vibrateStrengthSettingText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
                binding.vibrateStrengthSettingLeftText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
                binding.vibrateStrengthSettingRightText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
                binding.vibrateStrengthSettingView.isEnabled = false
            }
        }

    }
    /**
     * While playing, this disables the mode buttons and both sliders and greys their labels, so
     * settings can't change under a running waveform. When stopped, it restores them.
     */
    private fun updateView() {
        if (isPlaying) {
            binding.modelSustainButton.isEnabled = false
            binding.modeIntervalButton.isEnabled = false
            binding.modelSustainButton.setBackgroundResource(R.drawable.click_button_bg_17)
            binding.modelSustainButton.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            binding.modeIntervalButton.setBackgroundResource(R.drawable.click_button_bg_17)
            binding.modeIntervalButton.setTextColor(resources.getColor(R.color.main_text_dark_color_1))

            binding.vibrateStrengthSettingText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            binding.vibrateStrengthSettingLeftText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            binding.vibrateStrengthSettingRightText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            binding.vibrateStrengthSettingView.isEnabled = false

            binding.vibrateIntervalSettingText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            binding.vibrateIntervalSettingLeftText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            binding.vibrateIntervalSettingRightText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
            binding.vibrateIntervalSettingView.isEnabled = false

        } else {
            binding.modelSustainButton.isEnabled = true
            binding.modeIntervalButton.isEnabled = true
            binding.modelSustainButton.setBackgroundResource(R.drawable.radio_button_rect_bg)
            binding.modelSustainButton.setTextColor(resources.getColorStateList(R.color.radio_button_text_color))
            binding.modeIntervalButton.setBackgroundResource(R.drawable.radio_button_rect_bg)
            binding.modeIntervalButton.setTextColor(resources.getColorStateList(R.color.radio_button_text_color))

            // After a stop, the strength controls are re-enabled only if the vibrator can vary
            // amplitude. Otherwise they stay disabled, matching the check in the click handler.
            if (!mVibrate!!.hasAmplitudeControl()) {
                binding.vibrateStrengthSettingText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
                binding.vibrateStrengthSettingLeftText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
                binding.vibrateStrengthSettingRightText.setTextColor(resources.getColor(R.color.main_text_dark_color_1))
                binding.vibrateStrengthSettingView.isEnabled = false
            }else{
                binding.vibrateStrengthSettingText.setTextColor(resources.getColor(R.color.main_text_light_color))
                binding.vibrateStrengthSettingLeftText.setTextColor(resources.getColor(R.color.main_text_light_color))
                binding.vibrateStrengthSettingRightText.setTextColor(resources.getColor(R.color.main_text_light_color))
                binding.vibrateStrengthSettingView.isEnabled = true
            }
            // The interval controls are re-enabled regardless of mode, and their group's
            // visibility is left to the mode listeners.
            binding.vibrateIntervalSettingText.setTextColor(resources.getColor(R.color.main_text_light_color))
            binding.vibrateIntervalSettingLeftText.setTextColor(resources.getColor(R.color.main_text_light_color))
            binding.vibrateIntervalSettingRightText.setTextColor(resources.getColor(R.color.main_text_light_color))
            binding.vibrateIntervalSettingView.isEnabled = true
        }


    }
}
