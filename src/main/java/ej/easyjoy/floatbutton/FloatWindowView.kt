/*
 * Shows a full-screen menu of shortcut buttons around a floating button that lives in its own
 * window. The stored value "state_float_display_model" picks one of three layouts: 0 is a circular
 * menu, 1 is a ten-button panel, and any other value is a ten-button group shown on the right or
 * left side. showView loads the button models and inflates the matching layout.
 * setLocationPosition stores the floating button's centre and requests a layout, and onLayout then
 * places the menu next to it. A tap on a button or on the background calls closeView, which
 * removes this view from the WindowManager. showView, onLayout, showAnimation and closeView each
 * read the mode again, so it must stay the same while the menu is open, because each branch
 * touches only the binding that showView inflated.
 */
package ej.easyjoy.floatbutton

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.gson.reflect.TypeToken
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FloatWindowViewLayout1Binding
import ej.easyjoy.wxpay.cn.databinding.FloatWindowViewLayout2Binding
import ej.easyjoy.wxpay.cn.databinding.FloatWindowViewLayout3Binding
import ej.easyjoy.wxpay.cn.databinding.FloatWindowViewLayoutBinding
import java.lang.reflect.Type
import com.google.gson.Gson

class FloatWindowView(context: Context) : LinearLayout(context) {
    /**
     * Centre of the floating button, set by setLocationPosition and used by onLayout as the anchor
     * for the menu.
     */
    private var new_x = 0
    private var new_y = 0
    /**
     * Set by setLocationPosition and cleared by onLayout, so the menu is moved once per new
     * position and not on every later layout pass.
     */
    private var bUpdate = false;
    /**
     * Side length in pixels of the square circular menu, computed in iniView.
     */
    private var mSize = 0
    /**
     * Keyguard state read when a layout is built; while it is true, buttons whose models are not
     * lock-enabled are drawn dark and made unclickable.
     */
    private var isLock = false
    /**
     * Holds the ten button views of the current panel layout. It is rebuilt on each initView_1/2/3
     * call, and list index i maps to view i.
     */
    private var imageViews: ArrayList<ImageView>? = null
    /**
     * The floating button's own view. It is attached to the WindowManager separately, and onLayout
     * may move its window.
     */
    private var mImageView: ImageView? = null
    private var windowManager: WindowManager? = null
    private var mContext: Context? = null
    private var mKeyguardManager: KeyguardManager? = null
    private var onFloatCloseListener: OnFloatCloseListener? = null
    /**
     * Icon put back on mImageView by closeView.
     */
    private var floatButtonCenterResource = R.drawable.float_button_center_1_1//浮动按钮中心资源
    /**
     * Chosen in showView. For modes other than 0 and 1 it selects binding_3 (left) over binding_2
     * (right) in showView, onLayout and closeView.
     */
    private var isLeft = false
    /**
     * Only the binding for the current mode is inflated by showView, so each mode-specific branch
     * must read only its own binding.
     */
    lateinit var binding: FloatWindowViewLayoutBinding
    lateinit var binding_1: FloatWindowViewLayout1Binding
    lateinit var binding_2: FloatWindowViewLayout2Binding
    lateinit var binding_3: FloatWindowViewLayout3Binding
    private var mFloatGroup : FrameLayout? = null

    /**
     * The window and keyguard services are fetched once here and used for the whole life of the
     * view.
     */
    init {
        mContext = context
        windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        mKeyguardManager = mContext!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
    }

    /**
     * Builds the circular menu used for mode 0. Any previous content is removed first, so calling
     * this again does not stack layouts.
     */
    private fun iniView(list : List<FloatButtonModel>) {
        removeAllViews()

        binding = FloatWindowViewLayoutBinding.inflate(LayoutInflater.from(mContext), this, false)
        val view = binding.root
        addView(view)

        // Scales a base of 480 by the screen factor; for example, a scale of 1.5 gives a 720 × 720
        // px menu.
        mSize = (480 * Tools.getScale(mContext)).toInt()
        var layoutParams = binding.menuLayout.layoutParams
        layoutParams.width = mSize
        layoutParams.height = mSize
        binding.menuLayout.layoutParams = layoutParams

        // The lock state is read again on every build, which replaces any value set through
        // setFloatButtonEnableForLock.
        isLock = mKeyguardManager!!.isKeyguardLocked()
        binding.menuLayout.setFloatButtonResource(list, isLock, false)
        binding.menuLayout.setOnMenuItemClickListener(object : CircleMenuLayout.OnMenuItemClickListener {
            override fun itemClick(view: View?, floatButtonModel: FloatButtonModel, position: Int) {
                // A model of type 17 launches the app named by its package name. Every other model
                // is handled by FloatButtonUtils.
                if (floatButtonModel.getType() == 17) {
                    startFloatButtonIntent(floatButtonModel.getPackageName())
                } else {
                    // The click handler used for non-launch items depends on
                    // FloatButtonUtils.isFloatToLock().
                    if (FloatButtonUtils.isFloatToLock()) {
                        FloatButtonUtils.buttonClick(mContext!!, floatButtonModel)
                    } else {
                        FloatButtonUtils.buttonClick_1(mContext!!, floatButtonModel)
                    }
                }
                // Every item click closes the menu, even when the launch does nothing.
                closeView()
            }

            override fun itemCenterClick(view: View?) {}
        })

        // A tap anywhere outside the menu items closes the menu.
        binding.rootView.setOnClickListener {
            closeView()
        }

        // Rotates the whole circle of items by 18 degrees.
        binding.menuLayout.setRotation(18f)
    }

    /**
     * Builds the ten-button panel for mode 1. It reads list[0] to list[9], so the list needs at
     * least ten entries or indexing throws.
     */
    private fun initView_1(list: List<FloatButtonModel>) {
        isLock = mKeyguardManager!!.isKeyguardLocked()
        this.imageViews = ArrayList<ImageView>()
        removeAllViews()

        val inflater = LayoutInflater.from(mContext)
        binding_1 = FloatWindowViewLayout1Binding.inflate(inflater, this, false)
        val rootView: View = binding_1.getRoot()
        addView(rootView)

        // The order in which views are added here sets which model each button shows.
        this.imageViews!!.add(binding_1.button1)
        this.imageViews!!.add(binding_1.button2)
        this.imageViews!!.add(binding_1.button3)
        this.imageViews!!.add(binding_1.button4)
        this.imageViews!!.add(binding_1.button5)
        this.imageViews!!.add(binding_1.button6)
        this.imageViews!!.add(binding_1.button7)
        this.imageViews!!.add(binding_1.button8)
        this.imageViews!!.add(binding_1.button9)
        this.imageViews!!.add(binding_1.button10)

        for (i in this.imageViews!!.indices) {
            val model = list[i]
            // Each listener captures its own model, so a click always acts on the entry that was
            // at that index when the view was built.
            this.imageViews!![i].setOnClickListener {
                if (model.getType() == 17) {
                    startFloatButtonIntent(model.getPackageName())
                } else {
                    FloatButtonUtils.buttonClick(mContext!!, model)
                }
                closeView()
            }

            // For models of type 17 or above: with no package, the model's image is drawn on the
            // empty-slot background. With a package and a non-zero image, that image becomes the
            // whole background. Otherwise, the installed app's icon is drawn on the empty-slot
            // background.
            if (model.getType() >= 17) {
                if (TextUtils.isEmpty(model.getPackageName())) {
                    this.imageViews!![i].setImageResource(model.getImageResource())
                    this.imageViews!![i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                } else {
                    if (model.getImageResource() != 0) {
                        this.imageViews!![i].setImageResource(0)
                        this.imageViews!![i].setBackgroundResource(model.getImageResource())
                    } else {
                        this.imageViews!![i].setImageDrawable(
                            PackageUtils.getAppIcon(
                                context,
                                model.getPackageName()!!
                            )
                        )
                        this.imageViews!![i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    }
                }
            } else {
                // Built-in actions use only a background drawable, so any leftover foreground
                // image is cleared first.
                this.imageViews!![i].setImageResource(0)
                this.imageViews!![i].setImageDrawable(null)
                // When the device is locked, a button not enabled for lock shows its dark image
                // and is made unclickable. setClickable(false) must come after setOnClickListener,
                // because setting a listener makes the view clickable again.
                if (this.isLock) {
                    if (model.isLockEnable()) {
                        this.imageViews!![i].setBackgroundResource(model.getImageResource())
                    } else {
                        this.imageViews!![i].setBackgroundResource(model.getImageResourceDark())
                        this.imageViews!![i].setClickable(false)
                    }
                } else {
                    this.imageViews!![i].setBackgroundResource(model.getImageResource())
                }
            }
        }

        // A tap on the panel's outer group closes the menu.
        binding_1.group.setOnClickListener { closeView() }
    }

    /**
     * Builds the right-side button group used for modes other than 0 and 1 when isLeft is false.
     * Each button is filled and wired exactly as in initView_1, from list[0] to list[9].
     */
    private fun initView_2(list: List<FloatButtonModel>) {
        isLock = mKeyguardManager!!.isKeyguardLocked()
        this.imageViews = ArrayList<ImageView>()
        removeAllViews()

        val inflater = LayoutInflater.from(mContext)
        binding_2 = FloatWindowViewLayout2Binding.inflate(inflater, this, false)
        val rootView: View = binding_2.getRoot()
        addView(rootView)

        imageViews!!.add(binding_2.button31)
        imageViews!!.add(binding_2.button32)
        imageViews!!.add(binding_2.button33)
        imageViews!!.add(binding_2.button34)
        imageViews!!.add(binding_2.button35)
        imageViews!!.add(binding_2.button36)
        imageViews!!.add(binding_2.button37)
        imageViews!!.add(binding_2.button38)
        imageViews!!.add(binding_2.button39)
        imageViews!!.add(binding_2.button310)

        for (i in this.imageViews!!.indices) {
            val model = list[i]
            this.imageViews!![i].setOnClickListener {
                if (model.getType() == 17) {
                    startFloatButtonIntent(model.getPackageName())
                } else {
                    FloatButtonUtils.buttonClick(mContext!!, model)
                }
                closeView()
            }

            if (model.getType() >= 17) {
                if (TextUtils.isEmpty(model.getPackageName())) {
                    this.imageViews!![i].setImageResource(model.getImageResource())
                    this.imageViews!![i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                } else {
                    if (model.getImageResource() != 0) {
                        this.imageViews!![i].setImageResource(0)
                        this.imageViews!![i].setBackgroundResource(model.getImageResource())
                    } else {
                        this.imageViews!![i].setImageDrawable(
                            PackageUtils.getAppIcon(
                                context,
                                model.getPackageName()!!
                            )
                        )
                        this.imageViews!![i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    }
                }
            } else {
                this.imageViews!![i].setImageResource(0)
                this.imageViews!![i].setImageDrawable(null)
                if (this.isLock) {
                    if (model.isLockEnable()) {
                        this.imageViews!![i].setBackgroundResource(model.getImageResource())
                    } else {
                        this.imageViews!![i].setBackgroundResource(model.getImageResourceDark())
                        this.imageViews!![i].setClickable(false)
                    }
                } else {
                    this.imageViews!![i].setBackgroundResource(model.getImageResource())
                }
            }
        }

        // A tap on the root background closes the menu.
        binding_2.rootView.setOnClickListener{ closeView() }
    }

    /**
     * Builds the left-side button group used for modes other than 0 and 1 when isLeft is true.
     * Each button is filled and wired as in initView_1, and the list needs at least ten entries.
     */
    private fun initView_3(list: List<FloatButtonModel>) {
        isLock = mKeyguardManager!!.isKeyguardLocked()
        this.imageViews = ArrayList<ImageView>()
        removeAllViews()

        var inflater = LayoutInflater.from(mContext);
        binding_3 = FloatWindowViewLayout3Binding.inflate(inflater, this, false)
        val rootView: View = binding_3.getRoot()
        addView(rootView)

        this.imageViews!!.add(binding_3.button31)
        this.imageViews!!.add(binding_3.button32)
        this.imageViews!!.add(binding_3.button33)
        this.imageViews!!.add(binding_3.button34)
        this.imageViews!!.add(binding_3.button35)
        this.imageViews!!.add(binding_3.button36)
        this.imageViews!!.add(binding_3.button37)
        this.imageViews!!.add(binding_3.button38)
        this.imageViews!!.add(binding_3.button39)
        this.imageViews!!.add(binding_3.button310)

        for (i in this.imageViews!!.indices) {
            val model = list[i]
            this.imageViews!![i].setOnClickListener {
                if (model.getType() == 17) {
                    startFloatButtonIntent(model.getPackageName())
                } else {
                    FloatButtonUtils.buttonClick(mContext!!, model)
                }
                closeView()
            }

            if (model.getType() >= 17) {
                if (TextUtils.isEmpty(model.getPackageName())) {
                    this.imageViews!![i].setImageResource(model.getImageResource())
                    this.imageViews!![i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                } else {
                    if (model.getImageResource() != 0) {
                        this.imageViews!![i].setImageResource(0)
                        this.imageViews!![i].setBackgroundResource(model.getImageResource())
                    } else {
                        this.imageViews!![i].setImageDrawable(
                            PackageUtils.getAppIcon(
                                context,
                                model.getPackageName()!!
                            )
                        )
                        this.imageViews!![i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    }
                }
            } else {
                this.imageViews!![i].setImageResource(0)
                this.imageViews!![i].setImageDrawable(null)
                if (this.isLock) {
                    if (model.isLockEnable()) {
                        this.imageViews!![i].setBackgroundResource(model.getImageResource())
                    } else {
                        this.imageViews!![i].setBackgroundResource(model.getImageResourceDark())
                        this.imageViews!![i].setClickable(false)
                    }
                } else {
                    this.imageViews!![i].setBackgroundResource(model.getImageResource())
                }
            }
        }

        binding_3.rootView.setOnClickListener{ closeView() }
    }

    /**
     * Launches the given package's main activity. A null or empty name does nothing, and a package
     * with no launch intent makes intent!! throw, which is caught, so nothing starts.
     */
    private fun startFloatButtonIntent(packName: String?) {
        if (!TextUtils.isEmpty(packName)) {
            try {
                val pm = context.packageManager
                val intent = pm.getLaunchIntentForPackage(packName!!)
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a view's
                // context rather than from an Activity.
                intent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * Tells the listener first, then detaches the view that matches the current mode and, for
     * modes other than 0 and 1, isLeft. The parent check means a second call does not try to
     * remove a view that is already detached. A missing listener throws inside the try, which
     * skips the removal, but the centre icon is still restored.
     */
    fun closeView() {
        try {
            onFloatCloseListener!!.onClose()
            if (DataShare.getValue("state_float_display_model") == 0) {
                if (binding != null && binding.menuLayout != null && windowManager != null && parent != null) {
                    // The menu is collapsed to zero scale before removal, so it is not left at
                    // full size for the next showView of the same layout.
                    binding.menuLayout.scaleX = 0f
                    binding.menuLayout.scaleY = 0f
                    windowManager!!.removeView(this)
                }
            } else if (DataShare.getValue("state_float_display_model") == 1) {
                if (binding_1 != null && binding_1.menuLayout != null && windowManager != null && parent != null) {
                    binding_1.menuLayout.scaleX = 0f
                    binding_1.menuLayout.scaleY = 0f
                    windowManager!!.removeView(this)
                }
            } else {
                if (!isLeft) {
                    if (binding_2 != null && binding_2.buttonGroup != null && windowManager != null && parent != null) {
                        binding_2.buttonGroup.scaleX = 0f
                        binding_2.buttonGroup.scaleY = 0f
                        windowManager!!.removeView(this)
                    }
                } else {
                    if (binding_3 != null && binding_3.buttonGroup != null && windowManager != null && parent != null) {
                        binding_3.buttonGroup.scaleX = 0f
                        binding_3.buttonGroup.scaleY = 0f
                        windowManager!!.removeView(this)
                    }
                }

            }
        } catch (ignored: Exception) {
        }
        // Runs outside the try, so the floating button's icon is put back even if removal failed.
        if (mImageView != null) {
            mImageView!!.setImageResource(floatButtonCenterResource)
        }
    }

    fun isLock(isLock: Boolean) {
        // Intentionally left empty.
    }

    /**
     * True while this view is attached to a window.
     */
    val isShowing: Boolean
        get() = this.parent != null

    /**
     * Moves the menu only after setLocationPosition. This must happen after super.onLayout,
     * because it reads the menu's laid-out height. setFloatView must already have been called, and
     * the floating button's params must be WindowManager.LayoutParams.
     */
    protected override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if(!bUpdate)
            return
        bUpdate = false
        val params = mImageView!!.layoutParams as WindowManager.LayoutParams
        if (DataShare.getValue("state_float_display_model") == 0) {
            val menuLayoutParams = binding.menuLayout.layoutParams as LinearLayout.LayoutParams
            // Centres the menu on the button. For example, a width of 720 and new_x of 500 give a
            // leftMargin of 140.
            menuLayoutParams.leftMargin = new_x - menuLayoutParams.width / 2
            menuLayoutParams.topMargin = new_y - menuLayoutParams.height / 2
            val bottom = Tools.getStatusBarHeight(mContext).toInt()
            // If the menu would reach the bottom of the screen, it is lifted by the status bar
            // height. The floating button's window is moved to the menu's new centre, so the
            // button stays in the middle of the circle.
            if (menuLayoutParams.topMargin + binding.menuLayout.getHeight() >= Tools.getScreenHeight(
                    mContext
                )
            ) {
                menuLayoutParams.topMargin =
                    Tools.getScreenHeight(mContext) - binding.menuLayout.getHeight() - bottom
                params.y =
                    Tools.getScreenHeight(mContext) - binding.menuLayout.getHeight() / 2 - params.height / 2 - bottom
            }
            // At the top edge, the menu is pinned to 0 and the button is centred in it. For
            // example, a menu height of 720 and a button height of 120 give params.y = 300.
            if (menuLayoutParams.topMargin <= 0) {
                menuLayoutParams.topMargin = 0
                params.y = binding.menuLayout.getHeight() / 2 - params.height / 2
            }
            // The floating button's window is updated only while it is attached, because
            // updateViewLayout on a detached view would throw.
            if (mImageView!!.parent != null) {
                windowManager!!.updateViewLayout(mImageView, params)
            }
            binding.menuLayout.layoutParams = menuLayoutParams
        } else if (DataShare.getValue("state_float_display_model") == 1) {
            // Measures the panel with no size limit to find its natural width.
            val wspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val hspec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            binding_1.rootView.measure(wspec, hspec)
            val w = binding_1.rootView.measuredWidth
            // Uses a fixed height of 920 px on devices whose max height is at least 1500, and 600
            // px otherwise.
            val h = if (ViewUtils.getMaxHeight(mContext!!) >= 1500) 460 * 2 else 300 * 2

            val rootViewParams = binding_1.rootView.layoutParams as LinearLayout.LayoutParams
            rootViewParams.height = h
            // A button in the right half of the screen puts the panel to its left, with a 20 px
            // gap. For example, new_x 1000, a button width of 120 and a panel width of 300 give a
            // leftMargin of 620. Otherwise the panel goes to its right.
            if (params.x >= Tools.getScreenWidth(mContext) / 2) {
                rootViewParams.leftMargin = new_x - params.width / 2 - w - 10 * 2
            } else {
                rootViewParams.leftMargin = new_x + params.width / 2 + 10 * 2
            }
            // The panel is centred vertically on the button and kept at least 20 px from the top
            // and 80 px from the bottom. In this mode the floating button itself is never moved.
            rootViewParams.topMargin = new_y - h / 2
            if (new_y - h / 2 < 10 * 2) {
                rootViewParams.topMargin = 10 * 2
            }
            if (new_y + h / 2 > Tools.getScreenHeight(mContext) - 40 * 2) {
                rootViewParams.topMargin = Tools.getScreenHeight(mContext) - 40 * 2 - h
            }
            binding_1.rootView.layoutParams = rootViewParams
        } else {
            // The side group's size is fixed at 140 × 260 dp, converted to pixels.
            val maxHeight = ViewUtils.dip2px(mContext!!, 130 * 2)
            val maxWidth = ViewUtils.dip2px(mContext!!, 70 * 2)
            if (!isLeft) {
                val buttonGroupLayoutParams =
                    binding_2.buttonGroup.layoutParams as LinearLayout.LayoutParams
                // On the right side, the group's right edge lines up with the floating button's
                // right edge.
                buttonGroupLayoutParams.leftMargin = new_x + params.width / 2 - maxWidth
                buttonGroupLayoutParams.topMargin = new_y - maxHeight / 2
                val bottom = Tools.getStatusBarHeight(mContext).toInt()
                // Uses the same bottom and top clamps as mode 0, moving the floating button so it
                // stays at the group's vertical centre.
                if (buttonGroupLayoutParams.topMargin + maxHeight >= Tools.getScreenHeight(mContext)) {
                    buttonGroupLayoutParams.topMargin =
                        Tools.getScreenHeight(mContext) - maxHeight - bottom
                    params.y =
                        Tools.getScreenHeight(mContext) - maxHeight / 2 - params.height / 2 - bottom
                }
                if (buttonGroupLayoutParams.topMargin <= 0) {
                    buttonGroupLayoutParams.topMargin = 0
                    params.y = maxHeight / 2 - params.height / 2
                }
                if (mImageView!!.parent != null) {
                    windowManager!!.updateViewLayout(mImageView, params)
                }
                binding_2.buttonGroup.layoutParams = buttonGroupLayoutParams
            } else {
                val buttonGroupLayoutParams =
                    binding_3.buttonGroup.layoutParams as LinearLayout.LayoutParams
                // On the left side, the group's left edge lines up with the floating button's left
                // edge. The vertical clamps below match the right-side case.
                buttonGroupLayoutParams.leftMargin = new_x - params.width / 2
                buttonGroupLayoutParams.topMargin = new_y - maxHeight / 2
                val bottom = Tools.getStatusBarHeight(mContext).toInt()
                if (buttonGroupLayoutParams.topMargin + maxHeight >= Tools.getScreenHeight(mContext)) {
                    buttonGroupLayoutParams.topMargin =
                        Tools.getScreenHeight(mContext) - maxHeight - bottom
                    params.y =
                        Tools.getScreenHeight(mContext) - maxHeight / 2 - params.height / 2 - bottom
                }
                if (buttonGroupLayoutParams.topMargin <= 0) {
                    buttonGroupLayoutParams.topMargin = 0
                    params.y = maxHeight / 2 - params.height / 2
                }
                if (mImageView!!.parent != null) {
                    windowManager!!.updateViewLayout(mImageView, params)
                }
                binding_3.buttonGroup.layoutParams = buttonGroupLayoutParams
            }
        }
    }

    /**
     * Sets the icon that closeView puts back on the floating button.
     */
    fun setFloatButtonCenterResource(floatButtonCenterResource: Int) {
        this.floatButtonCenterResource = floatButtonCenterResource
    }

    /**
     * The value is replaced the next time showView builds a layout, because each builder reads the
     * keyguard state again.
     */
    fun setFloatButtonEnableForLock(isLock: Boolean) {
        //按钮更新锁状态
        this.isLock = isLock
    }

    fun setFloatView(imageView: ImageView) {
        mImageView = imageView
    }

    /**
     * requestLayout leads to onLayout, which moves the menu to this point. Call it after showView
     * so the current binding exists.
     */
    fun setLocationPosition(x: Int, y: Int) {
        new_x = x
        new_y = y
        bUpdate = true
        requestLayout()
    }

    fun setOnFloatCloseListener(onFloatCloseListener: OnFloatCloseListener) {
        this.onFloatCloseListener = onFloatCloseListener
    }

    /**
     * Only the circular menu is animated: it springs from 0.8 to full scale over 500 ms. The other
     * modes appear with no animation.
     */
    fun showAnimation() {
        if (DataShare.getValue("state_float_display_model") == 0) {
            val scaleX = ObjectAnimator.ofFloat(binding.menuLayout, "scaleX", 0.8f, 1f)
            val scaleY = ObjectAnimator.ofFloat(binding.menuLayout, "scaleY", 0.8f, 1f)
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(scaleX, scaleY)
            animatorSet.duration = 500
            animatorSet.interpolator = SpringScaleInterpolator(0.4f)
            animatorSet.start()
        }
    }

    /**
     * Picks the button models and builds the layout for the current mode. isLeft is stored first
     * because the builders, onLayout and closeView all read it.
     */
    fun showView(left: Boolean) {
        isLeft = left
        var datas: ArrayList<FloatButtonModel>? = null
        val str: String? = DataShare.getStringValue("float_button_2_model_key")
        // A saved JSON list takes priority. Without one, mode 0 uses getFloatButtons_1 and every
        // other mode uses getFloatButtons.
        if (TextUtils.isEmpty(str)) {
            if (DataShare.getValue("state_float_display_model") == 0) {
                datas = FloatButtonUtils.getFloatButtons_1(mContext!!)
            } else if (DataShare.getValue("state_float_display_model") == 1) {
                datas = FloatButtonUtils.getFloatButtons(mContext!!)
            } else {
                datas = FloatButtonUtils.getFloatButtons(mContext!!)
            }
        } else {
            // A TypeToken keeps the generic element type, so Gson builds FloatButtonModel objects
            // rather than maps.
            val type: Type = object : TypeToken<ArrayList<FloatButtonModel?>?>() {}.type
            datas = Gson().fromJson<ArrayList<FloatButtonModel>>(str, type)
        }
        // Each model's drawables are refreshed before any builder reads them.
        for (buttonModel in datas!!) {
            FloatButtonUtils.updateFloatButtonResource(buttonModel)
        }

        if (DataShare.getValue("state_float_display_model") == 0) {
            iniView(datas)
        } else if (DataShare.getValue("state_float_display_model") == 1) {
            initView_1(datas)
        } else {
            if (!isLeft) {
                initView_2(datas)
            } else {
                initView_3(datas)
            }
        }
    }

    /**
     * onClose is called at the start of closeView, before the view is removed from the window.
     */
    interface OnFloatCloseListener {
        fun onClose()
    }
}
