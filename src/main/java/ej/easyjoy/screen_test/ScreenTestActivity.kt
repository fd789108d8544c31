/*
 * Shows a borderless full-screen page. Each tap on the root view steps its background through a
 * fixed list of five color resources, and the tap after the last color closes the activity.
 * onCreate requests window features and sets fullscreen before inflating content.
 * onWindowFocusChanged reapplies immersive flags every time focus returns. A handler-driven
 * runnable can sweep window brightness up and down between 0 and 1, and startLight restarts that
 * sweep from zero.
 */
package ej.easyjoy.screen_test

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import ej.easyjoy.cal.activity.BaseActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityScreenTestBinding

class ScreenTestActivity : BaseActivity() {

    lateinit var binding: ActivityScreenTestBinding
    /**
     * Set to 0 in onCreate before the click listener is attached, so the non-null assertions in
     * the listener cannot throw.
     */
    private var chooseColorIndex: Int? = null
    /**
     * Holds the brightness on the 0 to 1 scale used by screenBrightness; it is -1 until startLight
     * sets it to 0.
     */
    private var lightValue = -1f
    private val handler = Handler()
    /**
     * Holds the step per tick; the runnable flips its sign at either end, so brightness bounces
     * back instead of running past the range.
     */
    private var LIGHT_UNIT_VALUE = 0.01f

    private val colorChangeRunnable = object : Runnable{
        override fun run() {

        }
    }

    private fun startColorChange() {
        handler.postDelayed(colorChangeRunnable, 5000L)
    }

    private val lightRunnable = object : Runnable{
        override fun run() {
            val lp: WindowManager.LayoutParams = window.attributes
            // Uses >= and <= rather than equality because summed float steps rarely land exactly
            // on 0 or 1. For example, from 0, about 100 ticks of 0.01 every 30 ms reach 1 in
            // roughly 3 seconds, after which the step becomes -0.01.
            if (lightValue >= 1) {
                LIGHT_UNIT_VALUE = -0.01f
            } else if (lightValue <= 0) {
                LIGHT_UNIT_VALUE = 0.01f
            }
            lightValue += LIGHT_UNIT_VALUE
            lp.screenBrightness = lightValue
            // Reassigning window.attributes is what applies the new brightness; changing lp alone
            // does nothing.
            window.attributes = lp
            handler.postDelayed(this, 30)
        }

    }

    private fun startLight() {
        // Removing pending callbacks first keeps repeated calls from starting two self-reposting
        // loops at once.
        handler.removeCallbacks(lightRunnable)
        lightValue = 0f
        LIGHT_UNIT_VALUE = 0.01f
        handler.postDelayed(lightRunnable, 30)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features have to be requested before setContentView below.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        this.supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY)
        //隐藏状态栏
        //定义全屏参数
        val flag = WindowManager.LayoutParams.FLAG_FULLSCREEN
        //设置当前窗体为全屏显示
        window.addFlags(flag)
        val lp = window.attributes
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // layoutInDisplayCutoutMode exists only from API 28, hence the version check.
            lp.layoutInDisplayCutoutMode = 1
        }
        window.attributes = lp
        binding = ActivityScreenTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val colorArray = arrayListOf<Int>(R.color.white, R.color.blue, R.color.red, R.color.green, R.color.black)
        chooseColorIndex = 0
        binding.rootView.setOnClickListener {
            // With five colors, successive taps move the index 0→1→2→3→4; the tap made at index 4
            // finishes the activity instead.
            if (chooseColorIndex!! < colorArray.size - 1) {
                chooseColorIndex = chooseColorIndex!! + 1
                binding.rootView.setBackgroundResource(colorArray[chooseColorIndex!!])
            } else {
                finish()
            }
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            // Reapplied on every focus gain because the system can clear these flags while bars
            // are shown; sticky immersive mode lets swiped-in bars hide again.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    )
        }
    }

}
