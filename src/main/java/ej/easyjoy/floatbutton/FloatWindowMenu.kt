/*
 * Manages a draggable floating button shown as an overlay window, and a full-screen panel
 * (FloatWindowView) that opens beside it. showFloat must run first. It builds the button, adds it
 * through WindowManager and installs a touch listener that turns raw events into taps, long
 * presses and drags, then snaps the button to a screen edge through mHandler's stepping animation.
 * Taps and long presses either toggle the panel or broadcast an action chosen by stored DataShare
 * keys. A delayed runnable later swaps the icon to a half-hidden edge image, and isHideFloat
 * records that state so the next tap restores it.
 */
package ej.easyjoy.floatbutton

import android.Manifest
import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.interfaces.OnInvokeView

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.wxpay.cn.R

import java.text.SimpleDateFormat

import com.hjq.permissions.XXPermissions

/**
 * Holds one button window and one panel per instance; most methods reach mImageBtn and
 * floatWindowView through !!, so they expect showFloat to have created them.
 */
class FloatWindowMenu(private val mContext: Context) {

    /**
     * Lock flag handed to the panel each time addPopupMenu opens it; it is set through
     * setFloatButtonEnableForLock.
     */
    private var isLock: Boolean = false
    /**
     * When true, ACTION_DOWN does not schedule the long press and ACTION_UP skips tap handling,
     * while dragging, edge hiding and snapping still run.
     */
    var isTouchUnable: Boolean = false
    /**
     * Raw screen coordinates and time of the last ACTION_DOWN; ACTION_MOVE and ACTION_UP compare
     * against them with a 50 px box and a 500 ms limit to tell a tap from a drag.
     */
    private var mPressX: Int = 0
    private var mPressY: Int = 0
    private var mPressTime: Long = 0
    /**
     * Set once showFloat has added the button window. showFloat clears it when isShowing reports
     * the button detached, and removeImageBtn clears it too, so the same button is not added
     * twice.
     */
    private var bPopupShow: Boolean = false
    private var mImageBtn: ImageView? = null
    private var floatWindowView: FloatWindowView? = null
    /**
     * Drawable ids for the normal icon and the two edge-hidden icons; the setters replace them,
     * and a new id appears the next time code calls setImageResource.
     */
    private var floatButtonCenterResource = R.drawable.float_button_center_1_1
    private var floatButtonCenterHideRightResource = R.drawable.float_hide_right_icon
    private var floatButtonCenterHideLeftResource = R.drawable.float_hide_left_icon
    /**
     * True while the button shows a half-hidden edge icon; a tap in this state only restores the
     * normal icon instead of running the click action.
     */
    private var isHideFloat = false
    /**
     * Bound to the looper of the thread that constructs this object; it carries the long press,
     * the delayed edge hide and the alpha restore.
     */
    private val handler: Handler = Handler()
    /**
     * Produces fixed-width yyyy-MM-dd strings, so comparing two of them as strings orders them by
     * date.
     */
    private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

    /**
     * Runs 500 ms after ACTION_DOWN unless a drag or ACTION_CANCEL removes it first. Key value 0
     * (read with fallback 1) toggles the panel; values 1 to 7 close the panel and broadcast the
     * same actions that simpleClick sends for those values.
     */
    private val longPressRunnable = Runnable {
        val intent = Intent()
        if (DataShare.getValue("float_button_click_long_listener_key", 1) == 0) {
            mImageBtn!!.scaleX = 1f
            mImageBtn!!.scaleY = 1f
            val floatWindowView = this.floatWindowView
            Log.e("dfllflflglglgl", "floatWindowView!!.isShowing=${floatWindowView!!.isShowing}")
            if (floatWindowView.isShowing) {
                floatWindowView.closeView()
                mImageBtn!!.setImageResource(floatButtonCenterResource)
                // The VIP refresh broadcast goes out at most once per calendar day, because the
                // stored date only moves forward when today's string sorts after it.
                val currentTime = simpleDateFormat.format(System.currentTimeMillis())
                if (currentTime > DataShare.getStringValue("update_background_vip_time_1")) {
                    val intent = Intent()
                    intent.action = "cal_action_update_user_vip_state"
                    mContext.sendBroadcast(intent)
                    DataShare.putValue("update_background_vip_time_1", currentTime)
                }
            } else {
                mImageBtn!!.setImageResource(R.drawable.float_button_center_close_icon)
                addPopupMenu()
            }
        } else {
            floatWindowView?.closeView()
            if (DataShare.getValue("float_button_click_long_listener_key", 1) == 1) {
                intent.action = "cal_action_float_window_home"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue("float_button_click_long_listener_key", 1) == 2) {
                intent.action = "cal_action_float_window_back"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue("float_button_click_long_listener_key", 1) == 3) {
                intent.action = "cal_action_float_window_task"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue("float_button_click_long_listener_key", 1) == 4) {
                intent.action = "cal_action_float_window_lock"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue("float_button_click_long_listener_key", 1) == 5) {
                intent.action = "cal_action_click_flashlight"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue("float_button_click_long_listener_key", 1) == 6) {
                intent.action = "cal_action_take_screenshot"
                mContext.sendBroadcast(intent)
            } else if (DataShare.getValue("float_button_click_long_listener_key", 1) == 7) {
                intent.action = "cal_action_float_volume_panel_settings"
                mContext.sendBroadcast(intent)
            }
        }
    }

    /**
     * Undoes hideFloatWindow by putting back the normal icon and the alpha derived from the stored
     * percentage (fallback 50).
     */
    private val hideFloatWindowRunnable = Runnable {
        if (mImageBtn != null) {
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            mImageBtn!!.alpha =
                Constants.getFloatCenterAlpha(mContext, DataShare.getValue("float_center_button_alpha", 50))
        }
    }

    /**
     * Assigned in init from the Context's window service; every add, remove and layout update of
     * the button and the panel goes through it.
     */
    private val windowManager: WindowManager

    private val componentName =
        ComponentName(mContext, LockReceiver::class.java)

    init {
        windowManager =
            mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    /**
     * Animates the horizontal snap. A message with what 0 moves the button 100 px left, and any
     * other value moves it 100 px right. Until the target side is reached, the else branch posts
     * the same message again in 10 ms and keeps the new x. Once the side is reached, x is clamped
     * and no further message follows. Example: x 250 gives 150, then 50, then -50 clamped to 0,
     * which is three updates in about 20 ms.
     */
    var mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            val layoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            super.handleMessage(msg)
            if (msg.what == 0) {
                var moveX = layoutParams.x
                moveX -= 100
                layoutParams.x = if (moveX <= 0) 0 else sendEmptyMessageDelayed(0, 10).let { moveX }
                windowManager.updateViewLayout(mImageBtn, layoutParams)
            } else {
                var moveX = layoutParams.x
                moveX += 100
                // The right stop is screen width minus button width, e.g. 1080 - 120 = 960, so the
                // button ends flush with the right side.
                layoutParams.x = if (moveX >= Tools.getScreenWidth(mContext) - mImageBtn!!.width) Tools.getScreenWidth(
                    mContext
                ) - mImageBtn!!.width else sendEmptyMessageDelayed(1, 10).let { moveX }
                windowManager.updateViewLayout(mImageBtn, layoutParams)
            }
        }
    }

    /**
     * Adds the button window when the feature is on and the button is not already attached, and
     * wires its touch handling. A call made while the button is attached returns early after
     * refreshing the panel's icon.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun showFloat() {
        if (DataShare.getValue("state_float_open") == 0) {
            return
        }
        val layoutParams = WindowManager.LayoutParams()
        // One-time size migration. A stored size other than 2 is converted by Constants, then 2 is
        // written back as a marker, so later calls skip this branch and read only the new key
        // (fallback 60).
        var centerSize = DataShare.getValue("float_center_button_size", 2)
        if (centerSize != 2) {
            centerSize = Constants.getLastVersionFloatCenterSizeProcess(mContext, centerSize)
            DataShare.putValue("float_center_button_size", 2)
            DataShare.putValue("float_center_button_new_size", centerSize)
        }
        centerSize = Constants.getFloatCenterSize(mContext, DataShare.getValue("float_center_button_new_size", 60))
        layoutParams.height = centerSize
        layoutParams.width = centerSize
        // arrangeStartLocation reads width and height, so those must be set before this call.
        val layoutParamsTmp = arrangeStartLocation(layoutParams)
        layoutParams.x = layoutParamsTmp.x
        layoutParams.y = layoutParamsTmp.y
        // The panel is built once and reused. Its side follows the button: x at or past half the
        // screen width calls showView(false), anything left of that calls showView(true).
        if (floatWindowView == null) {
            floatWindowView = FloatWindowView(mContext)
            if (layoutParams.x >= Tools.getScreenWidth(mContext) / 2) {
                floatWindowView!!.showView(false)
            } else {
                floatWindowView!!.showView(true)
            }
            floatWindowView!!.isLock(false)
            floatWindowView!!.setOnFloatCloseListener(object : FloatWindowView.OnFloatCloseListener {
                override fun onClose() {
                    mImageBtn!!.setImageResource(floatButtonCenterResource)
                    hideFloatWindowAfter5S()
                }
            })
        }
        floatWindowView!!.setFloatButtonCenterResource(floatButtonCenterResource)
        // A button whose window was removed elsewhere reports not showing, so the flag is reset
        // and the button can be added again below.
        if (!isShowing()) {
            bPopupShow = false
        }
        if (bPopupShow) {
            return
        }
        if (mImageBtn == null) {
            mImageBtn = ImageView(mContext)
            mImageBtn!!.alpha = Constants.getFloatCenterAlpha(mContext, DataShare.getValue("float_center_button_alpha", 50))
            mImageBtn!!.setImageResource(floatButtonCenterResource)
        }
        // Both overlay windows use the same type rule; the accessibility overlay type is chosen
        // when FloatButtonUtils.isFloatToLock() returns true.
        layoutParams.type = if (!FloatButtonUtils.isFloatToLock()) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        }
        // The window is not focusable and not touch modal, so key input and touches outside the
        // small button keep going to the window beneath. FLAG_SHOW_WHEN_LOCKED lets it appear over
        // the lock screen.
        layoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        layoutParams.format = PixelFormat.RGBA_8888
        layoutParams.gravity = Gravity.TOP or Gravity.LEFT
        // If adding fails, both views are dropped and an open broadcast is sent, so a later
        // showFloat starts again from a fresh button and panel.
        try {
            windowManager.addView(mImageBtn!!, layoutParams)
        } catch (e: Exception) {
            try {
                windowManager.removeView(mImageBtn!!)
            } catch (e: Exception) {
            }
            val intent = Intent()
            intent.action = "cal_action_float_window_open"
            mContext.sendBroadcast(intent)
            floatWindowView = null
            mImageBtn = null
            return
        }
        bPopupShow = true
        // The listener is set only after a successful add. It returns false for every event, so
        // the ImageView's own handling still runs after it.
        mImageBtn!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // The detector's result is not used; all tap, long press and drag decisions are
                // made below.
                detector.onTouchEvent(event)
                val layoutParams =
                    mImageBtn!!.layoutParams as WindowManager.LayoutParams
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A new press cancels any pending edge hide, so the button does not change
                        // to a hide icon under the finger.
                        removeHideFloatHandler()
                        mPressX = event.rawX.toInt()
                        mPressY = event.rawY.toInt()
                        mPressTime = System.currentTimeMillis()
                        mImageBtn!!.scaleX = 0.8f
                        mImageBtn!!.scaleY = 0.8f
                        if (!isTouchUnable) {
                            // The long press fires after 500 ms of holding. A drag past 50 px, an
                            // ACTION_CANCEL, or a tap release within 500 ms removes it before
                            // then.
                            handler.postDelayed(longPressRunnable, 500)
                        }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Dragging is disabled while the panel is open, so the panel's anchor
                        // point stays where the button is.
                        if (!floatWindowView!!.isShowing) {
                            // The button follows the finger only after it leaves a 50 px box
                            // around the press point on either axis. Example: a press at x 500 and
                            // a move to 549 keeps it still, while a move to 550 starts the drag.
                            if (mPressX - event.rawX.toInt() <= -50 ||
                                mPressX - event.rawX.toInt() >= 50 ||
                                mPressY - event.rawY.toInt() <= -50 ||
                                mPressY - event.rawY.toInt() >= 50
                            ) {
                                handler.removeCallbacks(longPressRunnable)
                                // Centers the button under the finger, using its measured size.
                                layoutParams.x = event.rawX.toInt() - mImageBtn!!.measuredWidth / 2
                                layoutParams.y = event.rawY.toInt() - mImageBtn!!.measuredHeight / 2
                                windowManager.updateViewLayout(mImageBtn, layoutParams)
                            }
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        mImageBtn!!.scaleX = 1f
                        mImageBtn!!.scaleY = 1f
                        handler.removeCallbacks(longPressRunnable)
                    }
                }

                // On release with overlay permission granted, the code resets the scale, handles a
                // tap, updates the edge-hide state, snaps and clamps the position, and restarts
                // the delayed hide. Without the permission it only broadcasts a close action.
                if (MotionEvent.ACTION_UP == event.action) {
                    if (XXPermissions.isGranted(mContext, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                        mImageBtn!!.scaleX = 1f
                        mImageBtn!!.scaleY = 1f
                        val mImageBtnParams =
                            mImageBtn!!.layoutParams as WindowManager.LayoutParams

                        // A tap is a release strictly inside the same 50 px box and at most 500 ms
                        // after the press. The long press is cancelled so it cannot fire
                        // afterwards.
                        if (!isTouchUnable && mPressX - event.rawX.toInt() < 50 && mPressX - event.rawX.toInt() > -50 && mPressY - event.rawY.toInt() < 50 && mPressY - event.rawY.toInt() > -50 && System.currentTimeMillis() - mPressTime <= 500) {
                            handler.removeCallbacks(longPressRunnable)
                            if (!isHideFloat) {
                                val currentTime = simpleDateFormat.format(System.currentTimeMillis())
                                // A nonzero simple-click key runs the mapped broadcast action.
                                // Zero toggles the panel the same way the long press does with key
                                // 0.
                                if (DataShare.getValue("float_button_click_simple_listener_key") != 0) {
                                    simpleClick()
                                    if (currentTime > DataShare.getStringValue("update_background_vip_time_1")) {
                                        val intent = Intent()
                                        intent.action = "cal_action_update_user_vip_state"
                                        mContext.sendBroadcast(intent)
                                        DataShare.putValue("update_background_vip_time_1", currentTime)
                                    }
                                } else {
                                    val floatWindowView = this@FloatWindowMenu.floatWindowView
                                    if (floatWindowView!!.isShowing) {
                                        floatWindowView.closeView()
                                        mImageBtn!!.setImageResource(floatButtonCenterResource)
                                        if (currentTime > DataShare.getStringValue("update_background_vip_time_1")) {
                                            val intent = Intent()
                                            intent.action = "cal_action_update_user_vip_state"
                                            mContext.sendBroadcast(intent)
                                            DataShare.putValue("update_background_vip_time_1", currentTime)
                                        }
                                    } else {
                                        mImageBtn!!.setImageResource(R.drawable.float_button_center_close_icon)
                                        addPopupMenu()
                                    }
                                }
                            } else {
                                // A tap on a half-hidden button only restores the normal icon; the
                                // click action needs another tap.
                                mImageBtn!!.setImageResource(floatButtonCenterResource)
                                isHideFloat = false
                            }
                        }

                        // Edge hiding by drag: from the normal state, a release with x beyond
                        // screen width minus three quarters of the button width, or at or left of
                        // minus a quarter width, swaps in a hide icon. Example with width 1080 and
                        // button 120: x >= 990 hides right and x <= -30 hides left, so a button
                        // resting at 0 or 960 after snapping stays visible.
                        if (DataShare.getValue("state_float_hide_open") == 1) {
                            if (!isHideFloat) {
                                if (mImageBtnParams.x >= Tools.getScreenWidth(mContext) - mImageBtnParams.width * 3 / 4) {
                                    mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                                    isHideFloat = true
                                } else if (mImageBtnParams.x <= -mImageBtnParams.width / 4) {
                                    mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                                    isHideFloat = true
                                }
                            } else {
                                // From the hidden state, a release well inside the screen restores
                                // the icon: x in [W/2, W - width) on the right half, or x in
                                // (width, W/2] on the left half.
                                if (mImageBtnParams.x >= Tools.getScreenWidth(mContext) / 2 && mImageBtnParams.x < (Tools.getScreenWidth(
                                        mContext
                                    ) - mImageBtnParams.width)
                                ) {
                                    mImageBtn!!.setImageResource(floatButtonCenterResource)
                                    isHideFloat = false
                                } else if (mImageBtnParams.x <= Tools.getScreenWidth(mContext) / 2 && mImageBtnParams.x > mImageBtnParams.width) {
                                    mImageBtn!!.setImageResource(floatButtonCenterResource)
                                    isHideFloat = false
                                }
                            }
                        } else {
                            isHideFloat = false
                        }
                        // When the snap setting for the current orientation is on, the button
                        // always snaps to the nearer side, with x exactly at half the width going
                        // left. Otherwise it snaps only when it ends within one button width of a
                        // side.
                        val orientation = mContext.resources.configuration.orientation
                        if (orientation == Configuration.ORIENTATION_PORTRAIT &&
                            DataShare.getValue("state_float_vertical_open") == 1 ||
                            orientation != Configuration.ORIENTATION_PORTRAIT &&
                            DataShare.getValue("state_float_horizontal_open") == 1
                        ) {
                            if (mImageBtnParams.x <= Tools.getScreenWidth(mContext) / 2) {
                                goLeft()
                            } else if (mImageBtnParams.x >= Tools.getScreenWidth(mContext) / 2) {
                                goRight()
                            }
                        } else if (mImageBtnParams.x < mImageBtn!!.width) {
                            goLeft()
                        } else if (mImageBtnParams.x > Tools.getScreenWidth(mContext) - mImageBtn!!.width) {
                            goRight()
                        }
                        // Keeps the button at least one button height from the top and the bottom.
                        // Example: screen height 2340 and button 120 allow y only from 120 to
                        // 2220.
                        if (mImageBtnParams.y < mImageBtn!!.height) {
                            layoutParams.y = mImageBtn!!.height
                            windowManager.updateViewLayout(mImageBtn, layoutParams)
                        } else if (mImageBtnParams.y > Tools.getScreenHeight(mContext) - mImageBtn!!.height) {
                            layoutParams.y = Tools.getScreenHeight(mContext) - mImageBtn!!.height
                            windowManager.updateViewLayout(mImageBtn, layoutParams)
                        }
                        // With the panel closed, the delayed edge hide is restarted after every
                        // release.
                        if (!floatWindowView!!.isShowing) {
                            hideFloatWindowAfter5S()
                        }
                    } else {
                        val intent = Intent()
                        intent.action = "cal_action_float_window_close"
                        mContext.sendBroadcast(intent)
                    }
                }
                return false
            }
        })
        hideFloatWindowAfter5S()
    }

    /**
     * Returns where the button should start. If no location was saved (both stored values 0), or
     * the screen is wider than tall, it uses the right side at two thirds of the height: 1080 x
     * 2340 with size 120 gives (960, 1500). Otherwise it uses the saved point with x pulled in so
     * the button fits, e.g. a saved x of 1000 becomes 960. The y value is not clamped.
     */
    private fun arrangeStartLocation(layoutParams: WindowManager.LayoutParams): StartLocation {
        val startLocationX = DataShare.getValue("float_start_location_x")
        val startLocationY = DataShare.getValue("float_start_location_y")
        if (startLocationX == 0 && startLocationY == 0) {
            return StartLocation(Tools.getScreenWidth(mContext) - layoutParams.width, Tools.getScreenHeight(mContext) * 2 / 3 - layoutParams.height / 2)
        } else if (Tools.getScreenWidth(mContext) > Tools.getScreenHeight(mContext)) {
            return StartLocation(Tools.getScreenWidth(mContext) - layoutParams.width, Tools.getScreenHeight(mContext) * 2 / 3 - layoutParams.height / 2)
        }
        val startLocationXTemp = if (Tools.getScreenWidth(mContext) < startLocationX + layoutParams.width) {
            Tools.getScreenWidth(mContext) - layoutParams.width
        } else {
            startLocationX
        }
        return StartLocation(startLocationXTemp, startLocationY)
    }

    /**
     * Pair of window coordinates returned by arrangeStartLocation.
     */
    data class StartLocation(var x: Int, var y: Int)

    /**
     * Opens the panel as a full-screen overlay anchored at the button's center. It reads the
     * button's current layout params, so the button must already be attached.
     */
    private fun addPopupMenu() {
        /**
         * A view that already has a parent cannot be added again. So when the panel is still
         * attached, this path resets the icon, detaches the button and returns without opening
         * anything.
         */
        if (floatWindowView!!.parent != null) {
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            try {
                windowManager.removeView(mImageBtn!!)
            } catch (e: Exception) {
            }
            return
        }
        val floatBtnLayoutParams =
            mImageBtn!!.layoutParams as WindowManager.LayoutParams
        floatWindowView!!.scaleX = 1f
        floatWindowView!!.scaleY = 1f
        floatWindowView!!.isLock(isLock)
        /**
         * Uses the same side rule as showFloat, based on the button's current x.
         */
        if (floatBtnLayoutParams.x >= Tools.getScreenWidth(mContext) / 2) {
            floatWindowView!!.showView(false)
        } else {
            floatWindowView!!.showView(true)
        }
        floatWindowView!!.setFloatView(mImageBtn!!)
        val popupMenuLayoutParams = WindowManager.LayoutParams()
        popupMenuLayoutParams.type = if (!FloatButtonUtils.isFloatToLock()) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        }
        popupMenuLayoutParams.flags =
            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        popupMenuLayoutParams.format = PixelFormat.RGBA_8888
        popupMenuLayoutParams.gravity = Gravity.TOP or Gravity.LEFT
        popupMenuLayoutParams.width = Tools.getScreenWidth(mContext)
        popupMenuLayoutParams.height = Tools.getScreenHeight(mContext)
        /**
         * The panel is added first, then the button is removed and re-added with its own params,
         * which puts the button's window after the panel's so it stays above it and can be tapped.
         */
        windowManager.addView(floatWindowView, popupMenuLayoutParams)
        try {
            windowManager.removeView(mImageBtn!!)
        } catch (e: Exception) {
        }
        windowManager.addView(mImageBtn, floatBtnLayoutParams)
        /**
         * The anchor is the button's center, e.g. x 960 and width 120 give 1020.
         */
        floatWindowView!!.setLocationPosition(
            floatBtnLayoutParams.x + mImageBtn!!.width / 2,
            floatBtnLayoutParams.y + mImageBtn!!.height / 2
        )
        floatWindowView!!.showAnimation()
        val orientation: Int = mContext.resources.configuration.orientation
    }

    /**
     * Queues the first step of mHandler's animation; that step keeps reposting itself until the
     * button reaches the side.
     */
    private fun goLeft() {
        val message = mHandler.obtainMessage()
        message.what = 0
        message.sendToTarget()
    }

    private fun goRight() {
        val message = mHandler.obtainMessage()
        message.what = 1
        message.sendToTarget()
    }

    /**
     * Delayed edge hide posted by hideFloatWindowAfter5S. It does nothing while the panel is open
     * or after the views were dropped. With the snap setting for the current orientation on, it
     * always shows the hide icon for the nearer side. Otherwise it hides only a button within one
     * width of a side, and pushes that button flush to the side.
     */
    private val runnable = Runnable {
        if (floatWindowView != null && mImageBtn != null) {
            if (!floatWindowView!!.isShowing) {
                val layoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
                val orientation = mContext.resources.configuration.orientation

                if (orientation == Configuration.ORIENTATION_PORTRAIT &&
                    DataShare.getValue("state_float_vertical_open") == 1 ||
                    orientation != Configuration.ORIENTATION_PORTRAIT &&
                    DataShare.getValue("state_float_horizontal_open") == 1
                ) {
                    if (layoutParams.x >= Tools.getScreenWidth(mContext) / 2) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                    } else {
                        mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                    }
                    isHideFloat = true
                } else {
                    // Example with width 1080 and button 120: x >= 960 hides right and x <= 120
                    // hides left. Anything in between keeps the normal icon and leaves isHideFloat
                    // unchanged.
                    if (layoutParams.x >= Tools.getScreenWidth(mContext) - mImageBtn!!.width) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                        goRight()
                        isHideFloat = true
                    } else if (layoutParams.x <= mImageBtn!!.width) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                        goLeft()
                        isHideFloat = true
                    }
                }
            }
        }
    }

    /**
     * Receives every event from the button's touch listener; its callbacks return the defaults or
     * false.
     */
    private val detector: GestureDetector =
        GestureDetector(mContext, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                return super.onDown(e)
            }

            override fun onShowPress(e: MotionEvent) {
                super.onShowPress(e)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return false
            }

            override fun onContextClick(e: MotionEvent): Boolean {
                return super.onContextClick(e)
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onLongPress(e: MotionEvent) {
                super.onLongPress(e)
            }

            override fun onFling(
                e1: MotionEvent?,
                e2: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return super.onDoubleTapEvent(e)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return false
            }
        })

    private fun showFloatAd() {
        EasyFloat.dismiss("ad")
        EasyFloat.with(mContext)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setGravity(Gravity.TOP, 0, ViewUtils.getMaxHeight(mContext) - ViewUtils.dip2px(mContext, 200))
            .setTag("ad")
            .setLayout(R.layout.float_ad_layout, object : OnInvokeView {
                override fun invoke(view: View) {
                    val adGroup = view.findViewById<FrameLayout>(R.id.ad_group)
                    val adContainer = view.findViewById<LinearLayout>(R.id.ad_container)
                    val adContainerParams = adContainer.layoutParams
                    adContainerParams.width = ViewUtils.getMaxWidth(mContext)
                    adContainer.layoutParams = adContainerParams
                    view.findViewById<ImageView>(R.id.close_ad_view).setOnClickListener {
                        EasyFloat.dismiss("ad")
                    }
                    AdManager.instance.showQQNativeAd(mContext, adContainer, "QQ_NATIVE_AD_ID_PLACEHOLDER", object : AdListener() {
                        override fun adClick() {
                        }

                        override fun adClose() {
                            EasyFloat.dismiss("ad")
                        }

                        override fun adError(error: String?) {
                            super.adError(error)
                            EasyFloat.dismiss("ad")
                        }

                        override fun adShow() {
                            adGroup.visibility = View.VISIBLE
                        }
                    })
                }
            })
            .show()
    }

    /**
     * Closes the panel, then maps the stored simple-click key to a broadcast action. Values 1 to 7
     * each send one action, and any other value sends nothing.
     */
    private fun simpleClick() {
        floatWindowView?.closeView()
        val intent = Intent()
        if (DataShare.getValue("float_button_click_simple_listener_key") == 1) {
            intent.action = "cal_action_float_window_home"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue("float_button_click_simple_listener_key") == 2) {
            intent.action = "cal_action_float_window_back"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue("float_button_click_simple_listener_key") == 3) {
            intent.action = "cal_action_float_window_task"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue("float_button_click_simple_listener_key") == 4) {
            intent.action = "cal_action_float_window_lock"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue("float_button_click_simple_listener_key") == 5) {
            intent.action = "cal_action_click_flashlight"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue("float_button_click_simple_listener_key") == 6) {
            intent.action = "cal_action_take_screenshot"
            mContext.sendBroadcast(intent)
        } else if (DataShare.getValue("float_button_click_simple_listener_key") == 7) {
            intent.action = "cal_action_float_volume_panel_settings"
            mContext.sendBroadcast(intent)
        }
    }

    /**
     * Cancels only the pending edge hide, not the alpha restore or the long press.
     */
    private fun removeHideFloatHandler() {
        handler.removeCallbacks(runnable)
    }

    /**
     * Only takes effect when edge hiding is on and XXPermissions.isGranted returns true for
     * SYSTEM_ALERT_WINDOW.
     */
    fun hideFloatWindowAfter5S() {
        // Removing before posting keeps a single pending hide, so each call restarts the 3000 ms
        // countdown.
        if (DataShare.getValue("state_float_hide_open") == 1) {
            if (XXPermissions.isGranted(mContext, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                handler.removeCallbacks(runnable)
                handler.postDelayed(runnable, 3000)
            }
        }
    }

    /**
     * Leaves the hidden state at once by cancelling the pending hide and restoring the normal
     * icon. floatWindowView must already exist, which showFloat ensures.
     */
    fun closeHideState() {
        if (!floatWindowView!!.isShowing && mImageBtn != null) {
            removeHideFloatHandler()
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            isHideFloat = false
        }
    }

    /**
     * Also forwards the id to the panel when the panel exists, so both show the same center icon.
     */
    fun setFloatButtonCenterResource(floatButtonCenterResource: Int) {
        this.floatButtonCenterResource = floatButtonCenterResource
        floatWindowView?.setFloatButtonCenterResource(floatButtonCenterResource)
    }

    /**
     * The hide icons are only stored here; they appear at the next hide.
     */
    fun setFloatButtonCenterHideLeftResource(floatButtonCenterHideLeftResource: Int) {
        this.floatButtonCenterHideLeftResource = floatButtonCenterHideLeftResource
    }

    fun setFloatButtonCenterHideRightResource(floatButtonCenterHideRightResource: Int) {
        this.floatButtonCenterHideRightResource = floatButtonCenterHideRightResource
    }

    /**
     * Afterwards isShowing is false and showFloat creates a new ImageView; the panel object is
     * kept.
     */
    fun removeImageBtn() {
        if (mImageBtn != null) {
            try {
                windowManager.removeView(mImageBtn!!)
            } catch (e: Exception) {
            }
            mImageBtn = null
        }
        bPopupShow = false
    }

    /**
     * True only while the button exists, has a parent and is attached to a window.
     */
    fun isShowing(): Boolean {
        return mImageBtn != null && mImageBtn!!.parent != null && mImageBtn!!.isAttachedToWindow
    }

    /**
     * Makes the button fully transparent for 2000 ms, after which hideFloatWindowRunnable restores
     * the icon and alpha; repeated calls restart the delay.
     */
    fun hideFloatWindow() {
        handler.removeCallbacks(hideFloatWindowRunnable)
        if (mImageBtn != null) {
            mImageBtn!!.alpha = 0f
        }
        handler.postDelayed(hideFloatWindowRunnable, 2000)
    }

    /**
     * Closes the panel and moves the button back to its start location, then picks the icon from
     * the edge-hide settings. With hiding on, it always shows a hide icon for one side.
     */
    fun moveFloatMenu() {
        if (windowManager != null && mImageBtn != null) {
            if (floatWindowView != null) {
                if (floatWindowView!!.isShowing) {
                    floatWindowView!!.closeView()
                }
            }
            val params = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            val startLocation = arrangeStartLocation(params)
            params.x = startLocation.x
            params.y = startLocation.y

            if (DataShare.getValue("state_float_hide_open") == 1) {
                val orientation: Int = mContext.resources.configuration.orientation

                if (orientation == Configuration.ORIENTATION_PORTRAIT &&
                    DataShare.getValue("state_float_vertical_open") == 1 ||
                    orientation != Configuration.ORIENTATION_PORTRAIT &&
                    DataShare.getValue("state_float_horizontal_open") == 1
                ) {
                    if (params.x >= Tools.getScreenWidth(mContext) / 2) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                    } else {
                        mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                    }
                } else {
                    // Without the snap setting for this orientation, only a button within one
                    // width of the right side gets the right icon, and every other position gets
                    // the left one.
                    if (params.x >= Tools.getScreenWidth(mContext) - mImageBtn!!.width) {
                        mImageBtn!!.setImageResource(floatButtonCenterHideRightResource)
                    } else {
                        mImageBtn!!.setImageResource(floatButtonCenterHideLeftResource)
                    }
                }
            } else {
                mImageBtn!!.setImageResource(floatButtonCenterResource)
            }
            // 刷新布局
            windowManager.updateViewLayout(mImageBtn, params)
        }
    }

    /**
     * Lifts the button above mid-screen, leaving a 60 px margin when ViewUtils.getMaxHeight is at
     * least 1920. Example: screen height 2340, button 120 and max height 2340 give a limit of 1170
     * - 60 - 60 = 1050, so y 1500 becomes 1050 while y 400 is left alone.
     */
    fun moveFloatMenuForKeyBoard() {
        if (DataShare.getValue("state_float_open") == 0) {
            return
        }
        if (windowManager != null && mImageBtn != null) {
            if (floatWindowView != null) {
                if (floatWindowView!!.isShowing) {
                    floatWindowView!!.closeView()
                }
            }
            val params = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            val mindHeight = if (ViewUtils.getMaxHeight(mContext) < 1920) 0 else 60
            if (params.y > Tools.getScreenHeight(mContext) / 2 - params.height / 2 - mindHeight) {
                params.y = Tools.getScreenHeight(mContext) / 2 - params.height / 2 - mindHeight
                mImageBtn!!.setImageResource(floatButtonCenterResource)
                hideFloatWindowAfter5S()
                // 刷新布局
                windowManager.updateViewLayout(mImageBtn, params)
            }
        }
    }

    /**
     * Snaps the button to the nearer side with the stepping animation; x exactly at half the width
     * goes left.
     */
    fun goLocation() {
        if (mImageBtn != null) {
            val params = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            if (params.x <= Tools.getScreenWidth(mContext) / 2) {
                goLeft()
            } else if (params.x >= Tools.getScreenWidth(mContext) / 2) {
                goRight()
            }
        }
    }

    /**
     * Reapplies the stored icon, size and alpha to the attached button, using the same one-time
     * size migration as showFloat.
     */
    fun updateButtonCenterTheme() {
        if (mImageBtn != null) {
            mImageBtn!!.setImageResource(floatButtonCenterResource)
            var centerSize = DataShare.getValue("float_center_button_size", 2)
            if (centerSize != 2) {
                centerSize = Constants.getLastVersionFloatCenterSizeProcess(mContext, centerSize)
                DataShare.putValue("float_center_button_size", 2)
                DataShare.putValue("float_center_button_new_size", centerSize)
            }
            centerSize = Constants.getFloatCenterSize(mContext, DataShare.getValue("float_center_button_new_size", 60))
            val floatCenterAlpha = Constants.getFloatCenterAlpha(mContext, DataShare.getValue("float_center_button_alpha", 50))

            val layoutParams = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            val oldWidth = layoutParams.width
            // When the button shrinks, x moves right by the difference so the right edge stays
            // put: width 150 to 120 at x 930 gives x 960, and the right edge stays at 1080.
            if (oldWidth > centerSize) {
                layoutParams.x = layoutParams.x + oldWidth - centerSize
            }
            layoutParams.width = centerSize
            layoutParams.height = centerSize
            // After resizing, this pulls the button back inside the right side of the screen.
            if (layoutParams.x + centerSize > Tools.getScreenWidth(mContext)) {
                layoutParams.x = Tools.getScreenWidth(mContext)- layoutParams.width
            }
            mImageBtn!!.alpha = floatCenterAlpha
            windowManager.updateViewLayout(mImageBtn, layoutParams)
        }
    }

    /**
     * Takes effect the next time addPopupMenu opens the panel.
     */
    fun setFloatButtonEnableForLock(isEnable: Boolean) {
        isLock = isEnable
    }

    /**
     * Saves the current position for arrangeStartLocation; a saved (0, 0) is read back as no saved
     * location.
     */
    fun updateStartLocation() {
        if (mImageBtn != null) {
            val params = mImageBtn!!.layoutParams as WindowManager.LayoutParams
            DataShare.putValue("float_start_location_x", params.x)
            DataShare.putValue("float_start_location_y", params.y)
        }
    }
}
