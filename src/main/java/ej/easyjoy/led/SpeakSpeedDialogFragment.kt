/*
 * Shows a dialog where the user sets the music-stream volume and a speech speed, previews speech
 * at those settings, and then confirms or cancels. onViewCreated reads the current volume and the
 * saved speed into the two sliders, whose listeners copy each change into mAudioVolume and
 * mSpeakSpeed. The preview button writes the chosen volume to the system before speaking. Confirm
 * keeps that volume, saves the speed and passes it to the listener; cancel puts back the volume
 * read when the dialog opened.
 */
package ej.easyjoy.led

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentSpeakSpeedDialogLayoutBinding
import java.util.Locale

class SpeakSpeedDialogFragment(): DialogFragment() {

    lateinit var binding: FragmentSpeakSpeedDialogLayoutBinding
    private var onConfirmListener: SpeakSpeedDialogFragment.OnConfirmListener? = null
    /**
     * Speed used by the reset button and when no speed is saved; 1f maps to slider progress 10.
     */
    private var speedDefault = 1f
    private var mSpeakSpeed = 1f
    private var mAudioManager : AudioManager? = null
    var mAudioVolume : Int = 5             //可调的音量，定成全局变量在这个页面所有按钮走一处就行
    /**
     * Volume read when the dialog opened; cancel writes it back because the preview may already
     * have changed the system volume.
     */
    private var lastAudioVolume : Int = 5
    /**
     * Whether a preview is playing; flipped once per button click and reset to false by the speech
     * callbacks.
     */
    var isPlayingTrySpeak = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Transparent window background, so only the inflated layout's own shapes show.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0))
        binding = FragmentSpeakSpeedDialogLayoutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // 设置宽度为屏宽的7/8
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        val wlp = window.attributes
        val outMetrics = DisplayMetrics()
        val wm = requireActivity().windowManager
        wm.defaultDisplay.getMetrics(outMetrics)
        // Dialog width is seven eighths of the screen, e.g. 1080 px gives 1080 * 7 / 8 = 945 px.
        wlp.width = outMetrics.widthPixels * 7 / 8
        window.attributes = wlp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding){

            //音量
            mAudioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

            // The stream minimum can only be queried from Android P; older versions use 0.
            val minAudioVolume = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mAudioManager!!.getStreamMinVolume(STREAM_MUSIC)
            } else {
                0
            }
            val maxAudioVolume = mAudioManager!!.getStreamMaxVolume(STREAM_MUSIC)
            mAudioVolume = mAudioManager!!.getStreamVolume(STREAM_MUSIC)
            lastAudioVolume = mAudioVolume
            volumeProcessView.max = maxAudioVolume
            volumeProcessView.progress = mAudioVolume
            volumeProcessView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(bar: SeekBar?, i: Int, b: Boolean) {
                    // Stops the slider below the stream minimum. With min 1 and current volume 3,
                    // dragging to 0 sets progress to 1, which re-enters this method with i == 1
                    // and shows the toast once; the outer call then stores 1.
                    if (i <= minAudioVolume) {
                        if (i == minAudioVolume && mAudioVolume > minAudioVolume) {
                            Toast.makeText(requireContext(), "已到达系统闹钟最小音量", Toast.LENGTH_SHORT).show()
                        }
                        volumeProcessView.progress = minAudioVolume
                        mAudioVolume = minAudioVolume
                        return
                    }
                    mAudioVolume = i
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                }

            })
            mSpeakSpeed = DataShare.getFloatValue("led_speech_speed_key", speedDefault)
            // Slider holds tenths of speed, so a saved 1.5 becomes progress 15.
            speedProcessView.progress = (mSpeakSpeed * 10).toInt()
            speedProcessView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
                override fun onProgressChanged(bar: SeekBar?, i: Int, b: Boolean) {
                    // Rounds to one decimal; Locale.US makes the separator a dot so toFloat can
                    // parse it. Progress 15 gives "1.5" and 1.5f.
                    val tempFloat = String.format(Locale.US, "%.1f", i.toFloat() / 10).toFloat()
                    mSpeakSpeed = tempFloat
                }

                override fun onStartTrackingTouch(bar: SeekBar?) {
                }

                override fun onStopTrackingTouch(bar: SeekBar?) {
                }

            })
            speedDefaultButton.setOnClickListener {
                // Setting progress fires the listener above, which is what sets mSpeakSpeed back
                // to 1.0.
                speedProcessView.progress = (speedDefault*10).toInt()
            }

            isPlayingTrySpeak = false
            speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
            // Toggles between starting and stopping a preview; the state flag itself flips after
            // the branch.
            speakTryButton.setOnClickListener {
                if (isPlayingTrySpeak) {
                    speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
                    SystemRingingManager.getInstance(requireContext()).stopSpeech()
                } else {
                    // Allows a single retry when the first preview attempt reports an error.
                    var isFirstError = true
                    speakTryButton.setImageResource(R.drawable.speak_try_stop_icon)
                    // Applies the slider volume first, so the preview is heard at the level being
                    // chosen.
                    mAudioManager!!.setStreamVolume(STREAM_MUSIC, mAudioVolume, 0)
                    val ringingManager = SystemRingingManager.getInstance(requireContext())
                    ringingManager.speakTry(requireContext(), object : SystemRingingManager.OnSpeechStatusListener {
                        override fun onDone() {
                            isPlayingTrySpeak = false
                            // post queues the icon change on the button's UI thread.
                            speakTryButton.post {
                                speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
                            }

                        }

                        override fun onError() {
                            if (isFirstError) {
                                isFirstError = false
                                // Passing this means a second error reaches this same listener,
                                // now with isFirstError false, and ends the preview.
                                ringingManager.speakTry(requireContext(), this)
                            } else {
                                ringingManager.stopSpeech()
                                isPlayingTrySpeak = false
                                speakTryButton.post {
                                    speakTryButton.setImageResource(R.drawable.speak_try_play_icon)
                                }
                            }
                        }
                    })
                }

                // After the start branch this becomes true; after the stop branch it becomes
                // false.
                isPlayingTrySpeak = !isPlayingTrySpeak

            }

            ttsSettingsButton.setOnClickListener {
                val intent = Intent()
                // Implicit action for the system text-to-speech settings screen, started in a new
                // task.
                intent.action = "com.android.settings.TTS_SETTINGS"
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }


            //close
            confirmButton.setOnClickListener {
                // Confirm order: stop any preview, keep the chosen volume, save the speed, notify
                // the listener, then close.
                SystemRingingManager.getInstance(requireContext()).stopSpeech()
                mAudioManager!!.setStreamVolume(STREAM_MUSIC, mAudioVolume, 0)
                DataShare.putFloatValue("led_speech_speed_key", mSpeakSpeed)
                onConfirmListener?.onConfirm(mSpeakSpeed)
                dismiss()
            }
            cancelButton.setOnClickListener {
                SystemRingingManager.getInstance(requireContext()).stopSpeech()
                // Cancel discards the slider changes: the volume is restored and the speed is not
                // saved.
                mAudioManager!!.setStreamVolume(STREAM_MUSIC, lastAudioVolume, 0)
                dismiss()
            }


        }
    }

    /**
     * Receives the confirmed speed, in the same units as mSpeakSpeed.
     */
    interface OnConfirmListener{
        fun onConfirm(speed:Float)
    }

    /**
     * Must be called before confirm is pressed, otherwise the speed is saved but nobody is
     * notified.
     */
    fun setOnConfirmListener(onConfirmListener: OnConfirmListener) {
        this.onConfirmListener = onConfirmListener
    }


}
