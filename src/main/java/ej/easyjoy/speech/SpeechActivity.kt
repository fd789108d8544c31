/*
 * Runs a screen for setting up a text-to-speech broadcast: the text, the music-stream volume, the
 * speaking speed and an interval choice, with buttons for a trial playback and for starting and
 * stopping the full broadcast. In onCreate, stored values are read from DataShare into the views,
 * and listeners are attached that write each change straight back under the same keys. The trial
 * goes through SpeechManager and retries once on error. The full broadcast goes through
 * SpeechService and only runs when isVip is true; isVip is seeded from the launch intent and
 * refreshed on each onResume. The SpeechService listener added in onCreate is removed in
 * onDestroy.
 */
package ej.easyjoy.speech

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.SignIn
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.speech.SpeechManager.OnSpeechStatusListener
import ej.easyjoy.titlebar.CustomPopupWindow
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserViewModel
import ej.easyjoy.user.UserVipActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivitySpeechBinding
import ej.easyjoy.wxpay.cn.databinding.LedSpeechBetweenTimePopupLayoutBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class SpeechActivity : BaseModuleActivity() {

    /**
     * Assigned in onCreate before anything else uses it, including the onPause keyboard call.
     */
    lateinit var binding: ActivitySpeechBinding
    /**
     * True while a trial playback started from speakTryButton is running. The click handler flips
     * it after acting, and the trial callbacks reset it to false when playback ends or fails for
     * good.
     */
    var isPlayingTrySpeak = false
    /**
     * Gates the start button. It starts from the is_vip intent extra and is overwritten by
     * AccountManager.isVip() on every onResume.
     */
    var isVip = false

    /**
     * Uses the given view's window token, so the keyboard is hidden for whichever window holds
     * speechContentView.
     */
    private fun hideSoftKeyBoard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Shows the membership prompt. On confirm, an empty stored user token counts as signed out and
     * opens sign-in for a result with request code 1; otherwise it opens UserVipActivity.
     */
    private fun showNoVipView() {
        val userSettingsTipsDialogFragment =
            UserSettingsTipsDialogFragment()
        userSettingsTipsDialogFragment.setSeverModel(1)
        userSettingsTipsDialogFragment.setMessage("您需要开通会员才能使用这项功能。")
        userSettingsTipsDialogFragment.setOnConfirmListener(object :
            UserSettingsTipsDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key", ""))) {
                    val intent = SignIn.intent(this@SpeechActivity)
                    startActivityForResult(intent, 1)
                } else {
                    val intent = Intent(this@SpeechActivity, UserVipActivity::class.java)
                    startActivity(intent)
                }
            }

        })
        userSettingsTipsDialogFragment.show(supportFragmentManager, "ad")
    }

    /**
     * Builds the interval popup only on the first call and caches it in speechBetweenTimePopup, so
     * later calls just show it again. Option n stores index n-1 and shows (index+1)*2 seconds; for
     * example, betweenTime3 stores 2 and shows 6秒.
     */
    private fun showSpeechBetweenTimePopup(view: View) {
        if (speechBetweenTimePopup == null) {
            val popupLayoutBinding = LedSpeechBetweenTimePopupLayoutBinding.inflate(
                LayoutInflater.from(this),
                null,
                false
            )
            val rootView = popupLayoutBinding.root
            speechBetweenTimePopup =
                CustomPopupWindow(this, rootView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)

            speechBetweenTimePopup!!.contentView = rootView

            popupLayoutBinding.betweenTime1.setOnClickListener {
                binding.speechBetweenTimeView.text = "2秒"
                DataShare.putValue("speech_between_time_key", 0)
                speechBetweenTimePopup!!.dismiss()
            }

            popupLayoutBinding.betweenTime2.setOnClickListener {
                binding.speechBetweenTimeView.text = "4秒"
                DataShare.putValue("speech_between_time_key", 1)
                speechBetweenTimePopup!!.dismiss()
            }

            popupLayoutBinding.betweenTime3.setOnClickListener {
                binding.speechBetweenTimeView.text = "6秒"
                DataShare.putValue("speech_between_time_key", 2)
                speechBetweenTimePopup!!.dismiss()
            }

            popupLayoutBinding.betweenTime4.setOnClickListener {
                binding.speechBetweenTimeView.text = "8秒"
                DataShare.putValue("speech_between_time_key", 3)
                speechBetweenTimePopup!!.dismiss()
            }
        }
        // Anchors the popup below the passed view, which is the interval label.
        speechBetweenTimePopup!!.showAsDropDown(view)
    }

    /**
     * Null until showSpeechBetweenTimePopup first runs; the !! uses in that method rely on it
     * being set there.
     */
    private var speechBetweenTimePopup: PopupWindow? = null
    private lateinit var userViewModel: UserViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        // Defaults to false when the extra is absent, so the start button shows the membership
        // prompt until onResume reports otherwise.
        isVip = intent.getBooleanExtra("is_vip", false)

        binding = ActivitySpeechBinding.inflate(layoutInflater)

        setModuleContentView(binding.root)
        setModuleTitle(resources.getString(R.string.item_speech))

        // Loads the saved broadcast text, falling back to the built-in welcome text on first use.
        binding.speechContentView.setText(
            DataShare.getString(
                "speech_content_key",
                "欢迎您使用全能计算器的语音广播功能，语音广播功能可以将您输入的文字以语音的形式播放出来，" +
                        "您可以在各种场景下使用该功能，比如用来播放商店里的促销信息，用来播放一些通知公告信息等。" +
                        "使用中有任何问题，欢迎您向我们反馈。"
            )
        )

        binding.speechContentView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Saves on every keystroke. When the field is cleared, the default text is stored
            // instead of an empty string, so the next launch shows the default, while the empty
            // field still makes the start button reject the tap.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!TextUtils.isEmpty(s)) {
                    DataShare.putValue("speech_content_key", s.toString())
                } else {
                    DataShare.putValue(
                        "speech_content_key",
                        "欢迎您使用全能计算器的语音广播功能，语音广播功能可以将您输入的文字以语音的形式播放出来，" +
                                "您可以在各种场景下使用该功能，比如用来播放商店里的促销信息，用来播放一些通知公告信息等。" +
                                "使用中有任何问题，欢迎您向我们反馈。"
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        mAudioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        var minAudioVolume = 0

        // getStreamMinVolume needs API 28; on older devices the floor stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            minAudioVolume = mAudioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
        }

        val maxAudioVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        mAudioVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

        // The bar range 0..max maps one to one onto the music stream's volume index.
        binding.volumeProcessView.max = maxAudioVolume

        binding.volumeProcessView.progress = mAudioVolume

        binding.volumeProcessView.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {

                // Clamps the bar at the floor. The toast appears only when the volume moves down
                // onto the floor from above. Example with floor 1: from volume 3, dragging to 1
                // shows the toast and sets 1; dragging on to 0 finds mAudioVolume already 1, so
                // there is no toast and the bar snaps back to 1. That snap calls this listener
                // again with progress == floor, and it makes no further change.
                if (progress <= minAudioVolume) {
                    if (progress == minAudioVolume && mAudioVolume > minAudioVolume) {
                        Toast.makeText(
                            this@SpeechActivity, "已到达系统闹钟最小音量", Toast.LENGTH_SHORT
                        ).show()
                    }
                    binding.volumeProcessView.progress = minAudioVolume
                    mAudioVolume = minAudioVolume
                } else {
                    mAudioVolume = progress
                }
                // Flag 0 changes the volume without showing the system volume UI.
                mAudioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    mAudioVolume,
                    0
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })

        // Speed is stored as a float; with nothing stored it is speedDefault.
        mSpeakSpeed = DataShare.getFloatValue("speech_speed_key", speedDefault)

        // The bar holds speed times ten, so 1.0 becomes progress 10. It is set before the listener
        // is attached, so this setup writes nothing back.
        binding.speedProcessView.progress = (mSpeakSpeed * 10).toInt()

        binding.speedProcessView.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {
                // Turns progress into a one-decimal speed; for example, 13 becomes "1.3", then
                // 1.3f. Locale.US keeps the decimal point a '.', so toFloat can parse it.
                // Programmatic changes are saved here too.
                val value = String.format(Locale.US, "%.1f", progress * 1f / 10)
                mSpeakSpeed = value.toFloat()
                DataShare.putFloatValue("speech_speed_key", mSpeakSpeed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        binding.speedDefaultButton.setOnClickListener {
            hideSoftKeyBoard(binding.speechContentView)
            // Setting progress fires the speed listener, which saves 1.0 under speech_speed_key.
            binding.speedProcessView.progress = (speedDefault * 10).toInt()
        }

        // Each new screen starts with the trial idle and the play icon shown.
        isPlayingTrySpeak = false
        binding.speakTryButton.setImageResource(R.drawable.speak_try_play_icon)

        binding.speakTryButton.setOnClickListener {
            hideSoftKeyBoard(binding.speechContentView)
            // Trial taps do nothing while SpeechService reports a full broadcast playing.
            if (!SpeechService.speechPlaying) {
                //没有语音播放才继续往下走
                if (isPlayingTrySpeak) {
                    //正在试听播放，点击之后停止播放
                    binding.speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
                    SpeechManager.getInstance(this@SpeechActivity).stopSpeech()
                } else {
                    //现在没有试听语音播放
                    binding.speakTryButton.setImageResource(R.drawable.speak_try_stop_icon)

                    // Allows one automatic retry. The first onError calls speakTry again with this
                    // same listener; a second error stops speech and restores the play icon.
                    var isFirstError = true

                    SpeechManager.getInstance(this@SpeechActivity)
                        .speakTry(
                            this@SpeechActivity,
                            object : OnSpeechStatusListener {
                                override fun onDone() {
                                    isPlayingTrySpeak = false
                                    // post queues the icon change on the button's UI thread, so it
                                    // works whichever thread delivers the callback.
                                    binding.speakTryButton.post {
                                        binding.speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
                                    }
                                }

                                override fun onError() {
                                    if (isFirstError) {
                                        isFirstError = false
                                        SpeechManager.getInstance(this@SpeechActivity)
                                            .speakTry(this@SpeechActivity, this)
                                    } else {
                                        SpeechManager.getInstance(this@SpeechActivity)
                                            .stopSpeech()
                                        isPlayingTrySpeak = false
                                        binding.speakTryButton.post {
                                            binding.speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
                                        }
                                    }
                                }
                            })
                }
                // The stop branch leaves false and the start branch leaves true. The flip happens
                // after the call, so it reflects the tap rather than the playback result.
                isPlayingTrySpeak = !isPlayingTrySpeak
            }
        }

        binding.ttsSettingsButton.setOnClickListener {
            hideSoftKeyBoard(binding.speechContentView)
            val intent = Intent()
            // Opens the system text-to-speech settings screen through its action string, in a new
            // task.
            intent.action = "com.android.settings.TTS_SETTINGS"
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }

        binding.speechBetweenTimeGroup.setOnClickListener {
            hideSoftKeyBoard(binding.speechContentView)
            showSpeechBetweenTimePopup(binding.speechBetweenTimeView)
        }

        // Restores the interval label from the stored index. Values outside 0..3 leave the label
        // as the layout set it.
        when (DataShare.getValue("speech_between_time_key", 0)) {
            1 -> {
                binding.speechBetweenTimeView.text = "4秒"
            }

            2 -> {
                binding.speechBetweenTimeView.text = "6秒"
            }

            3 -> {
                binding.speechBetweenTimeView.text = "8秒"
            }

            0 -> {
                binding.speechBetweenTimeView.text = "2秒"
            }
        }

        // Switches the start button background: bg_17 while playing, bg_18 when idle.
        SpeechService.addSpeechListener(object : SpeechService.SpeechListener {
            override fun onSpeech(isPlaying: Boolean) {
                if (isPlaying) {
                    binding.startButton.setBackgroundResource(R.drawable.click_button_bg_17)
                } else {
                    binding.startButton.setBackgroundResource(R.drawable.click_button_bg_18)
                }
            }
        })

        // A full broadcast needs VIP status and non-empty text. It disables the trial icon, clears
        // the trial flag and starts the service only if it is not already playing.
        binding.startButton.setOnClickListener {
            if (isVip) {
                if (!TextUtils.isEmpty(binding.speechContentView.text.toString())) {
                    isPlayingTrySpeak = false
                    binding.speakTryButton.setImageResource(R.drawable.speak_try_play_unable_icon)
                    if (!SpeechService.speechPlaying) {
                        SpeechService.startSpeech(this@SpeechActivity)
                    }
                } else {
                    Toast.makeText(this@SpeechActivity, "请输入语音广播内容", Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                showNoVipView()
            }
        }

        // Stops only a running broadcast, then re-enables the trial icon.
        binding.stopButton.setOnClickListener {
            if (SpeechService.speechPlaying) {
                SpeechService.stopSpeech(this@SpeechActivity)
                binding.speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
            }

        }

        // Sets the start button background once here, so it matches the broadcast state when the
        // screen is created.
        if (SpeechService.speechPlaying) {
            binding.startButton.setBackgroundResource(R.drawable.click_button_bg_17)
        } else {
            binding.startButton.setBackgroundResource(R.drawable.click_button_bg_18)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in onCreate so SpeechService stops calling back into this
        // activity's views.
        SpeechService.removeSpeechListener()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the keyboard whenever the screen leaves the foreground.
        hideSoftKeyBoard(binding.speechContentView)
    }

    override fun onResume() {
        super.onResume()
        // Query the VIP state off the main thread, then apply it on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            // Refreshed on each resume, so returning from UserVipActivity or sign-in updates what
            // the start button allows.
            val isVip = AccountManager.isVip()
            withContext(Dispatchers.Main) {
                this@SpeechActivity.isVip = isVip
            }
        }
    }

    /**
     * The value the reset button restores; it is progress 10 on the speed bar.
     */
    private var speedDefault = 1.0f
    private var mSpeakSpeed = 1.0f
    private lateinit var mAudioManager: AudioManager
    /**
     * The last volume applied by the volume bar. Its initial 5 is replaced in onCreate by the
     * stream's current volume.
     */
    var mAudioVolume = 5
}
