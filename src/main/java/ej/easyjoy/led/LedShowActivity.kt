/*
 * Shows the saved LED banner text full screen, reading every display setting from DataShare once
 * in onCreate and pushing it into the scrolling content view and the frame view. The stored
 * orientation is fixed before the layout is inflated. It also decides which of the two mirrored
 * button sets gets icons and appears: the h-prefixed set in landscape, the v-prefixed set in
 * portrait. Tapping anywhere toggles that button group. Its buttons pause or resume scrolling,
 * start or stop text-to-speech through the shared SystemRingingManager, and close the screen with
 * result code 1. The isSpeeching field is the one state shared by the speech listeners and both
 * speech buttons.
 */
package ej.easyjoy.led

import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityLedShowBinding

class LedShowActivity : BaseActivity() {

    lateinit var binding: ActivityLedShowBinding
    /**
     * Records whether speech was last started. The speech buttons read it to choose between
     * stopping and starting, and a second speech error clears it.
     */
    private var isSpeeching = false

    /**
     * Left empty so the back key does nothing. The close buttons are the way out, and they also
     * stop speech before finishing.
     */
    override fun onBackPressed() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default 0 equals LED_TEXT_ORIENTATION_HORIZONTAL, so with no stored choice the
        // screen runs in landscape.
        val isHorizontal = DataShare.getValue(LedUtils.LED_TEXT_ORIENTATION_KEY, 0) == LedUtils.LED_TEXT_ORIENTATION_HORIZONTAL
        if (isHorizontal) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Must run before setContentView below, because Android rejects window features requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
        )
        binding = ActivityLedShowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            ledContentView.text = DataShare.getString(LedUtils.LED_TEXT_CONTENT_KEY, LedUtils.LED_TEXT_DEFAULT_CONTENT)
            // The default 1 is LED_TEXT_STYLE_BOLD. A stored code outside 0..3 matches no branch
            // and leaves the view's own typeface.
            when (DataShare.getValue(LedUtils.LED_TEXT_STYLE_KEY, 1)) {
                LedUtils.LED_TEXT_STYLE_NORMAL -> ledContentView.setTextTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
                LedUtils.LED_TEXT_STYLE_BOLD -> ledContentView.setTextTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                LedUtils.LED_TEXT_STYLE_ITALIC -> ledContentView.setTextTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC))
                LedUtils.LED_TEXT_STYLE_MONOSPACE -> ledContentView.setTextTypeface(
                    Typeface.create(
                        Typeface.MONOSPACE,
                        Typeface.NORMAL
                    )
                )
            }

            // Landscape takes the shorter of the two real screen sizes ViewUtils reports, and
            // portrait takes the width, both converted to dp.
            val maxSize = if (isHorizontal) {
                val maxHeight = ViewUtils.getRealMaxHeight(this@LedShowActivity)
                ViewUtils.px2dp(this@LedShowActivity,  if (maxHeight > ViewUtils.getRealMaxWidth(
                        this@LedShowActivity
                    )) ViewUtils.getRealMaxWidth(this@LedShowActivity) else maxHeight)
            } else {
                val maxWidth = ViewUtils.getRealMaxWidth(this@LedShowActivity)
                ViewUtils.px2dp(this@LedShowActivity, maxWidth)
            }
            // stored text size is relative to a 200dp reference edge
            val scaleValue = maxSize / 200.0f
            // With maxSize 360 the scale is 360 / 200 = 1.8, so the default stored size 80 is
            // drawn at 144, keeping the text proportional to the screen.
            ledContentView.setTextSize(DataShare.getValue(LedUtils.LED_TEXT_SIZE_KEY, 80) * scaleValue)
            ledContentView.setSpeed(DataShare.getValue(LedUtils.LED_SCROLL_SPEED_KEY, 9))
            ledContentView.setTextColor(DataShare.getValue(LedUtils.LED_TEXT_COLOR_KEY, resources.getColor(R.color.led_text_color_1)))
            ledContentView.setBgColor(DataShare.getValue(LedUtils.LED_BG_COLOR_KEY, resources.getColor(R.color.led_bg_color_1)))
            // Stored codes 0, 1 and 2 select RECTANGLE, NORMAL and CIRCLE. The default 0 gives
            // RECTANGLE, and any other code keeps the frame view's own style.
            when (DataShare.getValue(LedUtils.LED_BG_STYLE_KEY, 0)) {
                LedUtils.LED_BG_STYLE_1 -> ledCustomView.setFrameStyle(LedCustomView.FrameStyle.RECTANGLE)
                LedUtils.LED_BG_STYLE_2 -> ledCustomView.setFrameStyle(LedCustomView.FrameStyle.NORMAL)
                LedUtils.LED_BG_STYLE_3 -> ledCustomView.setFrameStyle(LedCustomView.FrameStyle.CIRCLE)
            }
            ledContentView.setHorizontal(isHorizontal)
            // Both close buttons stop any speech first so it does not keep playing after the
            // screen finishes, then return result 1 to the caller.
            hCloseButton.setOnClickListener {
                val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                speechRingingManager.stopSpeech()
                setResult(1)
                finish()
            }
            vCloseButton.setOnClickListener {
                val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                speechRingingManager.stopSpeech()
                setResult(1)
                finish()
            }

            // Speech starts automatically only when the saved speech setting is true. Otherwise
            // both speech buttons become INVISIBLE, which hides them but keeps their layout space.
            if (DataShare.getValue(LedUtils.LED_SPEECH_STATE_KEY, false)) {
                // Captured by the listener across its calls, so the first error triggers exactly
                // one retry and any later error gives up.
                var isFirstError = true
                val ledSpeechListener = object : SystemRingingManager.OnSpeechStatusListener {
                    override fun onDone() {
                    }

                    override fun onError() {
                        if (isFirstError) {
                            isFirstError = false
                            val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                            // Passes itself as the listener, so a failure of the retry comes back
                            // here with isFirstError already false.
                            speechRingingManager.speak(this@LedShowActivity, this)
                        } else {
                            // On the second failure, mark speech as off, show the stopped icon and
                            // stop the manager.
                            isSpeeching = false
                            hSpeechButton.setImageResource(R.drawable.led_show_speech_stop_image_1)
                            val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                            speechRingingManager.stopSpeech()
                        }
                    }
                }
                val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                speechRingingManager.speak(this@LedShowActivity, ledSpeechListener)
                isSpeeching = true
                hSpeechButton.visibility = View.VISIBLE
                vSpeechButton.visibility = View.VISIBLE
                // Only the button set for the current orientation gets the playing icon, since
                // only that group is ever shown.
                if (isHorizontal) {
                    hSpeechButton.setImageResource(R.drawable.led_show_speech_play_image_1)
                } else {
                    vSpeechButton.setImageResource(R.drawable.led_show_speech_play_image_2)
                }
            } else {
                hSpeechButton.visibility = View.INVISIBLE
                vSpeechButton.visibility = View.INVISIBLE
            }
            // Toggles speech. When on, it stops speech and shows the stopped icon. When off, it
            // builds a fresh listener with its own retry flag and speaks again, following the same
            // retry-once rule as the autostart path.
            hSpeechButton.setOnClickListener {
                if (isSpeeching) {
                    isSpeeching = false
                    hSpeechButton.setImageResource(R.drawable.led_show_speech_stop_image_1)
                    val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                    speechRingingManager.stopSpeech()
                } else {
                    isSpeeching = true
                    hSpeechButton.setImageResource(R.drawable.led_show_speech_play_image_1)
                    var isFirstError = true
                    val ledSpeechListener = object : SystemRingingManager.OnSpeechStatusListener {
                        override fun onDone() {
                        }

                        override fun onError() {
                            if (isFirstError) {
                                isFirstError = false
                                val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                                speechRingingManager.speak(this@LedShowActivity, this)
                            } else {
                                isSpeeching = false
                                hSpeechButton.setImageResource(R.drawable.led_show_speech_stop_image_1)
                                val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                                speechRingingManager.stopSpeech()
                            }
                        }
                    }
                    val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                    speechRingingManager.speak(this@LedShowActivity, ledSpeechListener)
                }
            }
            // Same toggle for the portrait set, using the portrait icons.
            vSpeechButton.setOnClickListener {
                if (isSpeeching) {
                    isSpeeching = false
                    vSpeechButton.setImageResource(R.drawable.led_show_speech_stop_image_2)
                    val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                    speechRingingManager.stopSpeech()
                } else {
                    isSpeeching = true
                    vSpeechButton.setImageResource(R.drawable.led_show_speech_play_image_2)
                    var isFirstError = true
                    val ledSpeechListener = object : SystemRingingManager.OnSpeechStatusListener {
                        override fun onDone() {
                        }

                        override fun onError() {
                            if (isFirstError) {
                                isFirstError = false
                                val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                                speechRingingManager.speak(this@LedShowActivity, this)
                            } else {
                                isSpeeching = false
                                hSpeechButton.setImageResource(R.drawable.led_show_speech_stop_image_1)
                                val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                                speechRingingManager.stopSpeech()
                            }
                        }
                    }
                    val speechRingingManager = SystemRingingManager.getInstance(this@LedShowActivity)
                    speechRingingManager.speak(this@LedShowActivity, ledSpeechListener)
                }
            }
            // The initial icon follows the content view's current pause state: paused shows the
            // play image, running shows the pause image.
            if (ledContentView.getPauseScroll()) {
                if (isHorizontal) {
                    hPlayButton.setImageResource(R.drawable.led_show_play_image_1)
                } else {
                    vPlayButton.setImageResource(R.drawable.led_show_play_image_2)
                }
            } else {
                if (isHorizontal) {
                    hPlayButton.setImageResource(R.drawable.led_show_pause_image_1)
                } else {
                    vPlayButton.setImageResource(R.drawable.led_show_pause_image_2)
                }
            }
            hPlayButton.setOnClickListener {
                // Picks the icon from the pause state read before updateScrollSate runs. Paused
                // gives the pause image and running gives the play image, the reverse of the
                // initial mapping above.
                if (ledContentView.getPauseScroll()) {
                    hPlayButton.setImageResource(R.drawable.led_show_pause_image_1)
                } else {
                    hPlayButton.setImageResource(R.drawable.led_show_play_image_1)
                }
                ledContentView.updateScrollSate()
            }
            vPlayButton.setOnClickListener {
                if (ledContentView.getPauseScroll()) {
                    vPlayButton.setImageResource(R.drawable.led_show_pause_image_2)
                } else {
                    vPlayButton.setImageResource(R.drawable.led_show_play_image_2)
                }
                ledContentView.updateScrollSate()
            }
            // Both groups start hidden. The touch listener below only ever shows the one for the
            // current orientation.
            hButtonsGroup.visibility = View.GONE
            vButtonsGroup.visibility = View.GONE
            // Only ACTION_DOWN toggles, so one tap flips the group once. Returning true consumes
            // the gesture, so its later events also reach this listener.
            rootView.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (isHorizontal) {
                        if (hButtonsGroup.visibility == View.VISIBLE) {
                            hButtonsGroup.visibility = View.GONE
                        } else {
                            hButtonsGroup.visibility = View.VISIBLE
                        }
                    } else {
                        if (vButtonsGroup.visibility == View.VISIBLE) {
                            vButtonsGroup.visibility = View.GONE
                        } else {
                            vButtonsGroup.visibility = View.VISIBLE
                        }
                    }
                }
                true
            }
        }
    }

    /**
     * Only delegates to the base class. Speech is stopped by the close buttons, not here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }
}
