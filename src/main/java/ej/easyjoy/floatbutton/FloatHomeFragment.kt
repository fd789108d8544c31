/*
 * Runs the floating-button settings screen: it reads and writes persistent settings through
 * DataShare keys, mirrors them into switches, radio groups and seek bars, and tells the running
 * float window about changes by broadcasting open, close and theme-change actions. onViewCreated
 * restores each stored choice into its widget before attaching that widget's listener, so the
 * restore itself writes nothing back. onResume then reapplies the preview visuals, restarts the
 * repeating ad runnable and checks membership off the main thread, forcing the window off for
 * non-members or when the overlay permission is missing. One list of button models, stored as Gson
 * JSON under one key, backs all three layout previews; each preview reloads it and saves it again
 * whenever a slot is replaced through the chooser dialog. updateViewByVip(false) resets the
 * member-only settings to their defaults.
 */
package ej.easyjoy.floatbutton

import android.Manifest
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.SignIn
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.common.newAd.AdListener
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.permission.PermissionActivity
import ej.easyjoy.permission.PermissionCheckUtils
import ej.easyjoy.permission.PermissionTipsFragment
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserViewModel
import ej.easyjoy.user.UserVipActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatHomeBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import com.hjq.permissions.XXPermissions

/**
 * Nearly every method here reads binding or calls requireView(), so none of them may run before
 * onCreateView has inflated the layout.
 */
class FloatHomeFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException. It
     * is public, so outside callers share the same rule.
     */
    lateinit var binding: FragmentFloatHomeBinding
    private lateinit var userViewModel: UserViewModel
    /**
     * Cached membership flag. It stays false until the coroutine started in onResume finishes, and
     * the float switch listener reads it, so a tap before that check ends is handled as if the
     * user were not a member.
     */
    private var isVip = false
    /**
     * Created lazily and shared by the single-click and long-press pickers; each opening replaces
     * its item listener and click type, so whichever button opened it last receives its callbacks.
     */
    private var floatClickListenerPopup: FloatClickListenerPopup? = null
    /**
     * Shared by all three previews and replaced by whichever show...View method ran last. Chooser
     * callbacks read this field when they fire, not when they were registered, so they always edit
     * the current list.
     */
    private var mFloatButtonModels: MutableList<FloatButtonModel>? = null

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so the
     * ad runnable runs on that thread.
     */
    private val handler = Handler()
    /**
     * Shows the native ad, then re-posts itself, so the ad reloads every 120 * 1000 = 120000 ms
     * until onPause or onResume removes the callback.
     */
    private val runnable = object : Runnable {
        override fun run() {
            binding.adLayout.visibility = View.VISIBLE
            AdManager.instance.showQQNativeAd(requireActivity(), binding.adLayout, "YOUR_QQ_NATIVE_AD_ID", object : AdListener() {
                override fun adClick() {
                }

                // A failed load hides the container and divider, but the runnable has already been
                // re-posted, so the next cycle sets the container visible again and retries.
                override fun adError(errorMsg: String?) {
                    super.adError(errorMsg)
                    binding.adLayout.visibility = View.GONE
                    binding.adDividerView.visibility = View.GONE
                }

                override fun adClose() {
                }

                override fun adShow() {
                }
            })
            // Schedules the next run of this same runnable; removeCallbacks(runnable) in onPause
            // and onResume is the only thing that ends the loop.
            handler.postDelayed(this, 120 * 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through ViewModelProvider(this), so the instance survives
        // configuration changes for as long as the fragment does.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself;
        // attaching it here too would add it to the container twice.
        binding = FragmentFloatHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the ad loop while the screen is not in the foreground; onResume starts it again.
        handler.removeCallbacks(runnable)
    }

    override fun onResume() {
        super.onResume()
        // Clears any pending copy before posting, so resuming several times never leaves two ad
        // loops running at once.
        handler.removeCallbacks(runnable)
        // The ad loop starts only when showAdForAuditing returns true; otherwise the ad area and
        // its divider stay hidden for the whole visit.
        if (AdManager.instance.showAdForAuditing(requireContext())) {
            handler.post(runnable)
        } else {
            binding.adLayout.visibility = View.GONE
            binding.adDividerView.visibility = View.GONE
        }
        // Reapplies the stored theme, icon and size to the previews on every return to the
        // foreground; updateFloatButtonTheme also broadcasts a theme change while the window is
        // open.
        updateFloatButtonTheme()
        updateFloatCenterButtonResource()
        updateFloatCenterButtonSize()
        //更新用户信息
        lifecycleScope.launch(Dispatchers.IO) {
            // AccountManager.isVip() runs on the IO dispatcher and the result is applied on Main;
            // lifecycleScope cancels the job if the fragment is destroyed first.
            val vipNow = AccountManager.isVip()
            withContext(Dispatchers.Main) {
                isVip = vipNow
                // Non-members always end with the stored state at 0 and a close broadcast,
                // whatever the switch showed before.
                if (!isVip) {
                    DataShare.putValue("state_float_open", 0)
                    closeFloatWindow()
                }
                // A missing overlay permission also clears the stored state, but sends no close
                // broadcast.
                if (!XXPermissions.isGranted(requireContext(), Manifest.permission.SYSTEM_ALERT_WINDOW)) {
                    DataShare.putValue("state_float_open", 0)
                }
                // Runs after both resets. If the box actually changes, its listener fires: turning
                // it off stores 0 and broadcasts close, and turning it on with a stored 1 skips
                // the membership prompt.
                binding.floatStateCheck.isChecked = DataShare.getValue("state_float_open") == 1
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark mode: user_dark_model == 1 forces dark; otherwise system_dark_model == 1 follows
        // the system through DarkUtils; any other combination is light. The result only picks
        // title text colours further down.
        var dark = false
        dark = if (DataShare.getValue("user_dark_model") == 1) {
            true
        } else if (DataShare.getValue("system_dark_model") == 1) {
            DarkUtils.getDarkModeStatus(requireContext())
        } else {
            false
        }
        //开启或关闭悬浮窗
        binding.apply {
            //点击外围区域
            floatStateGroup.setOnClickListener {
                // Tapping the whole row toggles the checkbox, so row taps and direct taps both go
                // through the same listener.
                floatStateCheck.isChecked = !floatStateCheck.isChecked
            }
            // Unchecking stores 0 and broadcasts close. Both reverts inside the "on" branch set
            // isChecked = false, which re-enters this listener with b = false, so a refused
            // turn-on also stores 0 and broadcasts close.
            floatStateCheck.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    // The membership check runs only while the stored state is 0, so re-checking
                    // the box to mirror an already open window (as onResume and
                    // updateFloatStateView do) never shows the membership dialog.
                    if (DataShare.getValue("state_float_open", 0) == 0 && !isVip) {
                        floatStateCheck.isChecked = false
                        showNoVipView()
                    } else {
                        // When permissions are incomplete, only a closed window (stored value not
                        // 1) is reverted and prompted; with a stored 1 the box stays checked and
                        // nothing else happens.
                        if (!PermissionActivity.getPermissionsComplete(requireContext())) {
                            if (DataShare.getValue("state_float_open", 0) != 1) {
                                floatStateCheck.isChecked = false
                                showPermissionDialog()
                            }
                        } else {
                            // Stores the state first, then asks the float window to open through a
                            // broadcast.
                            DataShare.putValue("state_float_open", 1)
                            showFloatWindow()
                        }
                    }
                } else {
                    DataShare.putValue("state_float_open", 0)
                    closeFloatWindow()
                }
            }
        }
        //单击按钮
        binding.floatSimpleClickButton.setOnClickListener {
            // The popup is built once and kept; later taps reuse the same instance.
            if (floatClickListenerPopup == null) {
                floatClickListenerPopup = FloatClickListenerPopup(requireContext())
            }
            // The listener is set again on every opening, because the long-press button installs
            // its own listener on this same shared popup.
            floatClickListenerPopup!!.setOnMenuItemClickListener(object : FloatClickListenerPopup.OnMenuItemClickListener {
                override fun onItemClick(text: String, id: Int) {
                    if (DataShare.getValue("float_button_click_long_listener_key", 1) == id) {
                        val toast = Toast.makeText(requireContext(), "单击和长按不允许设置同一个操作，请您检查。", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.TOP, 0, 40)
                        toast.show()
                        return
                    }
                    DataShare.putValue("float_button_click_simple_listener_key", id)
                    binding.floatSimpleClickTextView.text = text
                    floatClickListenerPopup!!.dismiss()
                    if (id != 0) {
                        hideFloatStyleModelView()
                    } else {
                        showFloatStyleModelView()
                    }
                }
            })
            // The single-click button passes 0 here and the long-press button passes 1, so the
            // shared popup knows which of the two actions it is editing.
            floatClickListenerPopup!!.setClickType(0)
            floatClickListenerPopup!!.showAsDropDown(binding.floatSimpleClickTextView)
        }

        binding.floatSimpleClickTextView.text = Constants.getFloatButtonClickText(requireContext(), DataShare.getValue("float_button_click_simple_listener_key", 0))
        //长按按钮
        binding.floatLongClickButton.setOnClickListener {
            if (floatClickListenerPopup == null) {
                floatClickListenerPopup = FloatClickListenerPopup(requireContext())
            }
            floatClickListenerPopup!!.setOnMenuItemClickListener(object : FloatClickListenerPopup.OnMenuItemClickListener {
                override fun onItemClick(text: String, id: Int) {
                    if (DataShare.getValue("float_button_click_simple_listener_key") == id) {
                        val toast = Toast.makeText(requireContext(), "单击和长按不允许设置同一个操作，请您检查。", Toast.LENGTH_SHORT)
                        toast.setGravity(Gravity.TOP, 0, 40)
                        toast.show()
                    } else {
                        DataShare.putValue("float_button_click_long_listener_key", id)
                        binding.floatLongClickTextView.text = text
                        floatClickListenerPopup!!.dismiss()
                    }
                }
            })
            floatClickListenerPopup!!.setClickType(1)
            floatClickListenerPopup!!.showAsDropDown(binding.floatLongClickTextView)
        }
        // Long-press default is 1, so on first use it differs from the single-click default of 0
        // and the clash check does not trigger.
        binding.floatLongClickTextView.text = Constants.getFloatButtonClickText(requireContext(), DataShare.getValue("float_button_click_long_listener_key", 1))
        // Only stored values 0 to 2 check a button and build a preview; any other value leaves the
        // group unchecked and all three preview groups as laid out. This runs before the group
        // listener exists, so nothing is written back.
        when (DataShare.getValue("state_float_display_model")) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_style_1_button).isChecked = true
                showFloatStyleChoose1View()
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_style_2_button).isChecked = true
                showFloatStyleChoose2View()
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_style_3_button).isChecked = true
                showFloatStyleChoose3View()
            }
        }
        // Each selection stores its index (0, 1 or 2) and rebuilds that preview from the stored
        // button list.
        requireView().findViewById<RadioGroup>(R.id.radio_style_group).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.float_style_1_button -> {
                    DataShare.putValue("state_float_display_model", 0)
                    showFloatStyleChoose1View()
                }
                R.id.float_style_2_button -> {
                    DataShare.putValue("state_float_display_model", 1)
                    showFloatStyleChoose2View()
                }
                R.id.float_style_3_button -> {
                    DataShare.putValue("state_float_display_model", 2)
                    showFloatStyleChoose3View()
                }
            }
        }

        when (DataShare.getValue("float_button_theme", 0)) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_1_button).isChecked = true
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_2_button).isChecked = true
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_3_button).isChecked = true
            }
            3 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_4_button).isChecked = true
            }
            4 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_5_button).isChecked = true
            }
            5 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_6_button).isChecked = true
            }
            6 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_7_button).isChecked = true
            }
            7 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_8_button).isChecked = true
            }
        }
        // After storing the new theme, the preview icons refresh and, if the window is open, a
        // theme-change broadcast goes out. An unknown id skips the write but still refreshes.
        requireView().findViewById<RadioGroup>(R.id.radio_shape_group).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.float_shape_1_button -> DataShare.putValue("float_button_theme", 0)
                R.id.float_shape_2_button -> DataShare.putValue("float_button_theme", 1)
                R.id.float_shape_3_button -> DataShare.putValue("float_button_theme", 2)
                R.id.float_shape_4_button -> DataShare.putValue("float_button_theme", 3)
                R.id.float_shape_5_button -> DataShare.putValue("float_button_theme", 4)
                R.id.float_shape_6_button -> DataShare.putValue("float_button_theme", 5)
                R.id.float_shape_7_button -> DataShare.putValue("float_button_theme", 6)
                R.id.float_shape_8_button -> DataShare.putValue("float_button_theme", 7)
            }
            updateFloatCenterButtonResource()
            updateFloatButtonTheme()
        }

        // Colour values 0 to 6 map to colour buttons 1 to 7; as with the shapes, this runs before
        // the listener so it writes nothing back.
        when (DataShare.getValue("float_button_color", 0)) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_1_button).isChecked = true
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_2_button).isChecked = true
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_3_button).isChecked = true
            }
            3 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_4_button).isChecked = true
            }
            4 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_5_button).isChecked = true
            }
            5 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_6_button).isChecked = true
            }
            6 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_7_button).isChecked = true
            }
        }
        // Same pattern as the shape group: store the index, refresh the preview icons, broadcast
        // if open.
        requireView().findViewById<RadioGroup>(R.id.radio_color_group).setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.float_color_1_button -> DataShare.putValue("float_button_color", 0)
                R.id.float_color_2_button -> DataShare.putValue("float_button_color", 1)
                R.id.float_color_3_button -> DataShare.putValue("float_button_color", 2)
                R.id.float_color_4_button -> DataShare.putValue("float_button_color", 3)
                R.id.float_color_5_button -> DataShare.putValue("float_button_color", 4)
                R.id.float_color_6_button -> DataShare.putValue("float_button_color", 5)
                R.id.float_color_7_button -> DataShare.putValue("float_button_color", 6)
            }
            updateFloatCenterButtonResource()
            updateFloatButtonTheme()
        }
        // Moves a size stored under the old key into the new key. The value 2 marks "nothing to
        // move": any other old value is converted, the old key is set back to 2, and the next
        // visit takes the else branch. For example, an old value of 3 is converted once and never
        // read again.
        val oldSizeProcess = DataShare.getValue("float_center_button_size", 2)
        if (oldSizeProcess != 2) {
            val sizeProcess = Constants.getLastVersionFloatCenterSizeProcess(requireContext(), oldSizeProcess)
            DataShare.putValue("float_center_button_size", 2)
            DataShare.putValue("float_center_button_new_size", sizeProcess)
            requireView().findViewById<SeekBar>(R.id.float_size_process_view).progress = sizeProcess
        } else {
            requireView().findViewById<SeekBar>(R.id.float_size_process_view).progress = DataShare.getValue("float_center_button_new_size", 60)
        }
        requireView().findViewById<SeekBar>(R.id.float_size_process_view).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Called for user drags and for code-set progress alike, since the fromUser flag is
            // ignored. Each step stores the value, resizes the previews and broadcasts a theme
            // change if the window is open.
            override fun onProgressChanged(p0: SeekBar?, process: Int, p2: Boolean) {
                DataShare.putValue("float_center_button_new_size", process)
                updateFloatCenterButtonSize()
                updateFloatButtonTheme()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })
        // Default alpha is 50. The preview alpha is applied only from this bar's listener;
        // onResume does not call updateFloatCenterButtonAlpha.
        requireView().findViewById<SeekBar>(R.id.float_alpha_process_view).progress = DataShare.getValue("float_center_button_alpha", 50)
        requireView().findViewById<SeekBar>(R.id.float_alpha_process_view).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Like the size bar, every progress change, whether from the user or from code, stores
            // the value, updates the preview alpha and broadcasts if the window is open.
            override fun onProgressChanged(p0: SeekBar?, process: Int, p2: Boolean) {
                DataShare.putValue("float_center_button_alpha", process)
                updateFloatCenterButtonAlpha()
                updateFloatButtonTheme()
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        //点击截屏时隐藏
        binding.screenshotHideFloatCheck.isChecked = DataShare.getValue("screenshot_hide_float_state", false)
        // Row tap toggles the checkbox; the checkbox listener does the storing.
        binding.screenshotHideFloatView.setOnClickListener {
            binding.screenshotHideFloatCheck.isChecked = !binding.screenshotHideFloatCheck.isChecked
        }
        // Stores the checkbox state directly as a boolean under screenshot_hide_float_state.
        binding.screenshotHideFloatCheck.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                DataShare.putValue("screenshot_hide_float_state", true)
            } else {
                DataShare.putValue("screenshot_hide_float_state", false)
            }
        }
        // The location dialog needs the default-location switch on first and then the window open;
        // the switch is checked first, so with both off the user sees only the switch toast.
        binding.floatLocationView.setOnClickListener {
            if (binding.floatDefaultLocationCheck.isChecked) {
                if (DataShare.getValue("state_float_open") == 1) {
                    val menuLocationDialog = FloatLocationDialogFragment()
                    // The dialog's callback is left empty; the dialog does its own work.
                    menuLocationDialog.setOnItemClickListener(object : FloatLocationDialogFragment.OnItemClickListener {
                        override fun onClick() {
                        }
                    })
                    menuLocationDialog.show(requireActivity().supportFragmentManager, "start_location")
                } else {
                    Toast.makeText(requireContext(), "请先打开悬浮球", Toast.LENGTH_SHORT).show()
                }
            } else {
                Toast.makeText(requireContext(), "请先打开强制回到默认位置", Toast.LENGTH_SHORT).show()
            }
        }

        //创建快捷方式
        binding.createShortcutLayout.setOnClickListener {
            // Shows the toast first, then asks for the shortcut, so the user sees the hint even if
            // the launcher shows nothing.
            Toast.makeText(requireContext(), "可能需要您在应用的权限设定中允许创建桌面快捷方式。", Toast.LENGTH_SHORT).show()
            addShortCut()
        }
        // While first_setting_float_location reads 0, both the vertical and horizontal flags are
        // set to 1 and the marker to 1, so this block runs on one visit only.
        if (DataShare.getValue("first_setting_float_location") == 0) {
            DataShare.putValue("state_float_vertical_open", 1)
            DataShare.putValue("state_float_horizontal_open", 1)
            DataShare.putValue("first_setting_float_location", 1)
        }
        binding.floatDefaultLocationCheck.isChecked = DataShare.getValue("state_float_back_default_location", true)

        // Title colour: switch on and dark gives setting_dark_text_color, switch on and light
        // gives main_text_light_color, switch off gives main_text_dark_color in both themes. The
        // listener below repeats this mapping, so change both places together.
        if (binding.floatDefaultLocationCheck.isChecked) {
            if (dark) {
                binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.setting_dark_text_color))
            } else {
                binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
            }
        } else {
            binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
        }

        binding.floatDefaultLocationView.setOnClickListener {
            binding.floatDefaultLocationCheck.isChecked = !binding.floatDefaultLocationCheck.isChecked
        }
        // Stores the new switch value and recolours the title with the same mapping used when the
        // screen loads.
        binding.floatDefaultLocationCheck.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                DataShare.putValue("state_float_back_default_location", true)
                if (dark) {
                    binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.setting_dark_text_color))
                } else {
                    binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.main_text_light_color))
                }
            } else {
                binding.floatLocationTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
                DataShare.putValue("state_float_back_default_location", false)
            }
        }
        // This overlay is visible only after updateViewByVip(false); tapping it opens the
        // membership dialog instead of toggling the switch.
        binding.floatDefaultLocationUnableCheck.setOnClickListener {
            showNoVipView()
        }

        //设置悬浮球的隐藏位置
        binding.floatHideView.setOnClickListener {
            // Opens the hide-position settings dialog with an empty tag and an empty item
            // callback.
            val menuLocationDialog = FloatLocationSettingsFragment()
            menuLocationDialog.setOnItemClickListener(object : FloatLocationSettingsFragment.OnItemClickListener {
                override fun onClick() {
                }
            })
            menuLocationDialog.show(requireActivity().supportFragmentManager, "")
        }

        // When the window is stored as closed, the hide flag is cleared too, so the window does
        // not start out hidden the next time it opens.
        if (DataShare.getValue("state_float_open") == 0) {
            //启动悬浮球之间关闭悬浮球隐藏
            DataShare.putValue("state_float_hide_open", 0)
        }
    }

    /**
     * Writes only when the value differs, so the switch listener does not run again for nothing;
     * when it does change, the listener takes the same path as a user tap, including broadcasts
     * and dialogs.
     */
    fun updateFloatStateView(on: Boolean) {
        if (binding.floatStateCheck.isChecked != on) {
            binding.floatStateCheck.isChecked = on
        }
    }

    /**
     * With vip false, member-only settings return to their defaults: click action 0, size 60,
     * alpha 50, and default location forced on with its real switch hidden behind the blocker
     * overlay. Setting each bar's progress fires its listener, which stores the value again and
     * broadcasts if the window is open.
     */
    fun updateViewByVip(vip: Boolean) {
        if (!vip) {
            //非会员时恢复默认设置
            binding.floatDefaultLocationUnableCheck.visibility = View.VISIBLE
            binding.floatDefaultLocationCheck.isChecked = true
            binding.floatDefaultLocationCheck.visibility = View.GONE
            DataShare.putValue("float_button_click_simple_listener_key", 0)
            DataShare.putValue("float_center_button_new_size", 60)
            DataShare.putValue("float_center_button_alpha", 50)
            requireView().findViewById<SeekBar>(R.id.float_size_process_view).progress = 60
            requireView().findViewById<SeekBar>(R.id.float_alpha_process_view).progress = 50
            // Makes sure the stored list holds a type-6 button. firstAppIndex keeps 0 to mean "not
            // yet found", so it takes the first index of a type of 17 or more. For types [2, 3,
            // 17, 18] with no 6, slot 2 is replaced; if no such type exists, slot 0 is replaced.
            val dataStr = DataShare.getStringValue("float_button_2_model_key")
            if (!TextUtils.isEmpty(dataStr)) {
                val type = object : TypeToken<java.util.ArrayList<FloatButtonModel>>() {}.type
                val floatButtonModels: java.util.ArrayList<FloatButtonModel> = Gson().fromJson(dataStr, type)
                var hasAdButton = false
                var firstAppIndex = 0
                for (i in 0 until floatButtonModels.size) {
                    if (floatButtonModels[i].type == 6) {
                        hasAdButton = true
                    }
                    if (firstAppIndex == 0 && floatButtonModels[i].type >= 17) {
                        firstAppIndex = i
                    }
                }
                //没有广告按钮时替换掉一个应用按钮
                if (!hasAdButton) {
                    floatButtonModels[firstAppIndex] = FloatButtonUtils.getADFloatButton()
                }
                // Saves the list, then rebuilds the current preview. Here any stored display model
                // other than 0 or 1 falls through to style 3.
                DataShare.putValue("float_button_2_model_key", Gson().toJson(floatButtonModels))
                if (DataShare.getValue("state_float_display_model", 0) == 0) {
                    showFloatStyleChoose1View()
                } else if (DataShare.getValue("state_float_display_model", 0) == 1) {
                    showFloatStyleChoose2View()
                } else {
                    showFloatStyleChoose3View()
                }
            }
        } else {
            // Members get the real switch back; its checked value is left as it was.
            binding.floatDefaultLocationUnableCheck.visibility = View.GONE
            binding.floatDefaultLocationCheck.visibility = View.VISIBLE
        }
        // Both branches end by refreshing the theme broadcast, icon and size, then apply the
        // click-action rule: id 0 shows the style preview and any other id hides it.
        updateFloatButtonTheme()
        updateFloatCenterButtonResource()
        updateFloatCenterButtonSize()
        val simpleClickType = DataShare.getValue("float_button_click_simple_listener_key", 0)
        binding.floatSimpleClickTextView.text = Constants.getFloatButtonClickText(requireContext(), simpleClickType)
        if (simpleClickType != 0) {
            hideFloatStyleModelView()
        } else {
            showFloatStyleModelView()
        }
    }

    /**
     * The confirm button sends users with an empty cal_user_token_key to sign-in, with request
     * code 1, and everyone else to UserVipActivity.
     */
    private fun showNoVipView() {
        val dialog = UserSettingsTipsDialogFragment()
        dialog.setSeverModel(1)
        dialog.setMessage("您需要开通会员才能打开这项功能。")
        dialog.setOnConfirmListener(object : UserSettingsTipsDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                if (TextUtils.isEmpty(DataShare.getString("cal_user_token_key", ""))) {
                    startActivityForResult(SignIn.intent(requireActivity()), 1)
                } else {
                    startActivity(Intent(requireContext(), UserVipActivity::class.java))
                }
            }
        })
        dialog.show(requireActivity().supportFragmentManager, "ad")
    }

    /**
     * Sets one shared resource on all three preview centres; it is called after every theme or
     * colour change so the icons follow.
     */
    private fun updateFloatCenterButtonResource() {
        requireView().findViewById<ImageView>(R.id.float_center_1_button).setImageResource(ThemeUtils.getFloatCenterButtonResource())
        requireView().findViewById<ImageView>(R.id.float_center_2_button).setImageResource(ThemeUtils.getFloatCenterButtonResource())
        requireView().findViewById<ImageView>(R.id.float_center_3_button).setImageResource(ThemeUtils.getFloatCenterButtonResource())
    }


    private fun updateShapeCheckView() {
        when (DataShare.getValue("float_button_theme")) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_1_button).isChecked = true
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_2_button).isChecked = true
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_3_button).isChecked = true
            }
            3 -> {
                requireView().findViewById<RadioButton>(R.id.float_shape_4_button).isChecked = true
            }
        }
    }

    /**
     * Re-checks a colour button for stored colours 0 to 4 only; values 5 and 6 leave the group
     * unchanged.
     */
    private fun updateColorCheckView() {
        when (DataShare.getValue("float_button_color")) {
            0 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_1_button).isChecked = true
            }
            1 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_2_button).isChecked = true
            }
            2 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_3_button).isChecked = true
            }
            3 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_4_button).isChecked = true
            }
            4 -> {
                requireView().findViewById<RadioButton>(R.id.float_color_5_button).isChecked = true
            }
        }
    }

    /**
     * Each preview centre gets a square size from Constants.getFloatCenterSize with the stored
     * value (default 60). Assigning layoutParams back makes the view lay itself out again.
     */
    private fun updateFloatCenterButtonSize() {
        val region1Layout = requireView().findViewById<ImageView>(R.id.float_center_1_button)
        var layoutParams = region1Layout.layoutParams
        val size = Constants.getFloatCenterSize(requireContext(), DataShare.getValue("float_center_button_new_size", 60))
        layoutParams.height = size
        layoutParams.width = size
        region1Layout.layoutParams = layoutParams
        val region2Layout = requireView().findViewById<ImageView>(R.id.float_center_2_button)
        layoutParams = region2Layout.layoutParams
        var size2 = Constants.getFloatCenterSize(requireContext(), DataShare.getValue("float_center_button_new_size", 60))
        layoutParams.height = size2
        layoutParams.width = size2
        region2Layout.layoutParams = layoutParams
        val region3Layout = requireView().findViewById<ImageView>(R.id.float_center_3_button)
        layoutParams = region3Layout.layoutParams
        size2 = Constants.getFloatCenterSize(requireContext(), DataShare.getValue("float_center_button_new_size", 60))
        layoutParams.height = size2
        layoutParams.width = size2
        region3Layout.layoutParams = layoutParams
    }

    /**
     * Converts the stored 0-100 style progress (default 50) into a view alpha through
     * Constants.getFloatCenterAlpha and applies it to all three centres.
     */
    private fun updateFloatCenterButtonAlpha() {
        val alpha = Constants.getFloatCenterAlpha(requireContext(), DataShare.getValue("float_center_button_alpha", 50))
        requireView().findViewById<ImageView>(R.id.float_center_1_button).alpha = alpha
        requireView().findViewById<ImageView>(R.id.float_center_2_button).alpha = alpha
        requireView().findViewById<ImageView>(R.id.float_center_3_button).alpha = alpha
    }

    /**
     * The theme-change broadcast goes out only while the window is stored as open, so changes made
     * while it is closed are only saved.
     */
    private fun updateFloatButtonTheme() {
        if (DataShare.getValue("state_float_open") == 1) {
            val intent = Intent()
            intent.action = "cal_action_float_theme_change"
            requireActivity().sendBroadcast(intent)
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must press a button. A confirm value of false
     * opens the permission activity, and both outcomes dismiss the dialog.
     */
    private fun showPermissionDialog() {
        val permissionTipsFragment = PermissionTipsFragment()
        permissionTipsFragment.isCancelable = false
        permissionTipsFragment.setOnDialogButtonClickListener(object : PermissionTipsFragment.OnDialogButtonClickListener {
            override fun onClick(confirm: Boolean) {
                if (!confirm) {
                    PermissionCheckUtils.startPermissionActivity(requireContext())
                }
                permissionTipsFragment.dismiss()
            }
        })
        permissionTipsFragment.show(requireActivity().supportFragmentManager, "permission")
    }

    /**
     * The broadcast carries only an action, so only receivers registered for this action react to
     * it.
     */
    private fun showFloatWindow() {
        val intent = Intent()
        intent.action = "cal_action_float_window_open"
        requireContext().sendBroadcast(intent)
    }

    /**
     * Internal so other classes in the module can close the window; onResume and the switch
     * listener call it too.
     */
    internal fun closeFloatWindow() {
        val intent = Intent()
        intent.action = "cal_action_float_window_close"
        requireContext().sendBroadcast(intent)
    }

    /**
     * Shows both the style picker and the preview area; hidden together whenever the single-click
     * action is not 0.
     */
    internal fun showFloatStyleModelView() {
        requireView().findViewById<View>(R.id.float_style_model_group).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.float_style_view_group).visibility = View.VISIBLE
    }

    internal fun hideFloatStyleModelView() {
        requireView().findViewById<View>(R.id.float_style_model_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.float_style_view_group).visibility = View.GONE
    }

    /**
     * The circle menu is 480 scaled px square; for example, a scale of 2.0 gives 960. An empty
     * stored list falls back to getFloatButtons_1, while styles 2 and 3 fall back to
     * getFloatButtons; the fallback is saved only after a slot is changed.
     */
    private fun showFloatStyleChoose1View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.main_float_show_2_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_3_group).visibility = View.GONE

        val size1 = (480 * Tools.getScale(requireContext())).toInt()
        var layoutParams = requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).layoutParams
        layoutParams.width = size1
        layoutParams.height = size1
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).layoutParams = layoutParams
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).isNoFling = true

        var dataStr = DataShare.getStringValue("float_button_2_model_key")
        if (TextUtils.isEmpty(dataStr)) {
            mFloatButtonModels = FloatButtonUtils.getFloatButtons_1(requireContext())
        } else {
            val type = object : TypeToken<java.util.ArrayList<FloatButtonModel>>() {}.type
            mFloatButtonModels = Gson().fromJson(dataStr, type)
        }
        // Refreshes each model's resource before the list is handed to the menu layout.
        var i = 0
        while (i < mFloatButtonModels!!.size) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
            i++
        }
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).setFloatButtonResource(mFloatButtonModels, false, true)
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).setOnMenuItemClickListener(object : CircleMenuLayout.OnMenuItemClickListener {
            override fun itemCenterClick(view: View?) {
            }

            override fun itemClick(view: View?, floatButtonModel: FloatButtonModel, i: Int) {
                val fragment = FloatShowStyleButtonChooseDialogFragment()
                fragment.setHasData(mFloatButtonModels!!)
                fragment.setOnItemClickListener(object : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {
                    override fun onItemClick(newFloatButtonModel: FloatButtonModel) {
                        // When the tapped model is no longer in the list, the tapped slot i is used
                        // as the index.
                        var index = mFloatButtonModels!!.indexOf(floatButtonModel)
                        if (index == -1) {
                            index = i
                        }
                        // Replaces the slot, redraws the whole menu from the list and saves it as
                        // JSON; indexOf finds the first element equal to the tapped model.
                        mFloatButtonModels!![index] = newFloatButtonModel
                        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).setFloatButtonResource(mFloatButtonModels, false, true)
                        DataShare.putValue("float_button_2_model_key", Gson().toJson(mFloatButtonModels))
                        fragment.dismiss()
                    }
                })
                fragment.show(requireActivity().supportFragmentManager, "float_style")
            }
        })
        // Rotation is set, not added, so rebuilding the preview several times keeps it at 18
        // degrees.
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).rotation = 18f
    }

    private fun showFloatStyleChoose2View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_2_group).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.main_float_show_3_group).visibility = View.GONE

        // Root height is 920 px when ViewUtils.getMaxHeight reports 1500 or more, otherwise 600;
        // for example, 1400 gives 600.
        val rootHeight = if (ViewUtils.getMaxHeight(requireContext()) >= 1500) 920 else 600
        val layoutParams = requireView().findViewById<View>(R.id.float_button_2_root_view).layoutParams
        layoutParams.height = rootHeight
        requireView().findViewById<View>(R.id.float_button_2_root_view).layoutParams = layoutParams

        // Ten fixed slots. Models past the tenth are not shown, and slots past the end of a
        // shorter list keep whatever image and listener they had before.
        val buttons = ArrayList<ImageView>()
        buttons.add(requireView().findViewById(R.id.button_1))
        buttons.add(requireView().findViewById(R.id.button_2))
        buttons.add(requireView().findViewById(R.id.button_3))
        buttons.add(requireView().findViewById(R.id.button_4))
        buttons.add(requireView().findViewById(R.id.button_5))
        buttons.add(requireView().findViewById(R.id.button_6))
        buttons.add(requireView().findViewById(R.id.button_7))
        buttons.add(requireView().findViewById(R.id.button_8))
        buttons.add(requireView().findViewById(R.id.button_9))
        buttons.add(requireView().findViewById(R.id.button_10))

        val dataStr = DataShare.getStringValue("float_button_2_model_key")
        if (TextUtils.isEmpty(dataStr)) {
            mFloatButtonModels = FloatButtonUtils.getFloatButtons(requireContext())
        } else {
            val type = object : TypeToken<java.util.ArrayList<FloatButtonModel>>() {}.type
            mFloatButtonModels = Gson().fromJson(dataStr, type)
        }
        // Refreshes each model's resource before the slots are drawn from it.
        for (i in 0 until mFloatButtonModels!!.size) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }
        for (i in 0 until buttons.size) {
            var index = i
            if (mFloatButtonModels!!.size - 1 >= i) {
                var floatButtonModel = mFloatButtonModels!![i]
                //应用类按钮
                if (floatButtonModel.type >= 17) {
                    if (TextUtils.isEmpty(floatButtonModel.packageName)) {
                        buttons[i].setImageResource(floatButtonModel.imageResource)
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    } else if (floatButtonModel.imageResource != 0) {
                        buttons[i].setImageResource(0)
                        buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                    } else {
                        buttons[i].setImageDrawable(PackageUtils.getAppIcon(requireContext(), floatButtonModel.packageName!!))
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    }
                } else {
                    // Both the resource and the drawable are cleared, so a reused slot drops an
                    // earlier app icon before it gets a background.
                    buttons[i].setImageResource(0)
                    buttons[i].setImageDrawable(null)
                    buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                }
                buttons[i].setOnClickListener {
                    val fragment = FloatShowStyleButtonChooseDialogFragment()
                    fragment.setHasData(mFloatButtonModels!!)
                    fragment.setOnItemClickListener(object : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {
                        override fun onItemClick(newFloatButtonModel: FloatButtonModel) {
                            val imageView = it as ImageView
                            var position = mFloatButtonModels!!.indexOf(floatButtonModel)
                            if (position >= -1) {
                                position = index
                            }
                            if (newFloatButtonModel.type >= 17) {
                                if (TextUtils.isEmpty(newFloatButtonModel.packageName)) {
                                    imageView.setImageResource(newFloatButtonModel.imageResource)
                                    imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                                } else if (newFloatButtonModel.imageResource != 0) {
                                    imageView.setImageResource(0)
                                    imageView.setBackgroundResource(newFloatButtonModel.imageResource)
                                } else {
                                    imageView.setImageDrawable(PackageUtils.getAppIcon(requireContext(), newFloatButtonModel.packageName!!))
                                    imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                                }
                            } else {
                                imageView.setImageResource(0)
                                imageView.setImageDrawable(null)
                                imageView.setBackgroundResource(newFloatButtonModel.imageResource)
                            }
                            // Replaces the model, remembers it for this slot and saves the whole
                            // list as JSON.
                            mFloatButtonModels!![position] = newFloatButtonModel
                            floatButtonModel = newFloatButtonModel
                            DataShare.putValue("float_button_2_model_key", Gson().toJson(mFloatButtonModels))
                            fragment.dismiss()
                        }
                    })
                    fragment.show(requireActivity().supportFragmentManager, "float_style")
                }
            }
        }
    }

    /**
     * Same slot logic as style 2 with its own ten views and no height change; here the slot index
     * is used only when indexOf finds nothing.
     */
    private fun showFloatStyleChoose3View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_2_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_3_group).visibility = View.VISIBLE

        val buttons = ArrayList<ImageView>()
        buttons.add(requireView().findViewById(R.id.button_3_1))
        buttons.add(requireView().findViewById(R.id.button_3_2))
        buttons.add(requireView().findViewById(R.id.button_3_3))
        buttons.add(requireView().findViewById(R.id.button_3_4))
        buttons.add(requireView().findViewById(R.id.button_3_5))
        buttons.add(requireView().findViewById(R.id.button_3_6))
        buttons.add(requireView().findViewById(R.id.button_3_7))
        buttons.add(requireView().findViewById(R.id.button_3_8))
        buttons.add(requireView().findViewById(R.id.button_3_9))
        buttons.add(requireView().findViewById(R.id.button_3_10))

        val dataStr = DataShare.getStringValue("float_button_2_model_key")
        if (TextUtils.isEmpty(dataStr)) {
            mFloatButtonModels = FloatButtonUtils.getFloatButtons(requireContext())
        } else {
            val type = object : TypeToken<java.util.ArrayList<FloatButtonModel>>() {}.type
            mFloatButtonModels = Gson().fromJson(dataStr, type)
        }
        // Refreshes each model's resource before drawing, as in style 2.
        for (i in 0 until mFloatButtonModels!!.size) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }
        for (i in 0 until buttons.size) {
            var index = i
            if (mFloatButtonModels!!.size - 1 >= i) {
                var floatButtonModel = mFloatButtonModels!![i]
                //应用类按钮
                if (floatButtonModel.type >= 17) {
                    if (TextUtils.isEmpty(floatButtonModel.packageName)) {
                        buttons[i].setImageResource(floatButtonModel.imageResource)
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    } else if (floatButtonModel.imageResource != 0) {
                        buttons[i].setImageResource(0)
                        buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                    } else {
                        buttons[i].setImageDrawable(PackageUtils.getAppIcon(requireContext(), floatButtonModel.packageName!!))
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    }
                } else {
                    buttons[i].setImageResource(0)
                    buttons[i].setImageDrawable(null)
                    buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                }
                // As in style 2, the captured model is replaced after each choice, so later taps
                // on this slot look up the current model.
                buttons[i].setOnClickListener {
                    val fragment = FloatShowStyleButtonChooseDialogFragment()
                    fragment.setHasData(mFloatButtonModels!!)
                    fragment.setOnItemClickListener(object : FloatShowStyleButtonChooseDialogFragment.OnItemClickListener {
                        override fun onItemClick(newFloatButtonModel: FloatButtonModel) {
                            val imageView = it as ImageView
                            var position = mFloatButtonModels!!.indexOf(floatButtonModel)
                            if (position == -1) {
                                position = index
                            }
                            if (newFloatButtonModel.type >= 17) {
                                if (TextUtils.isEmpty(newFloatButtonModel.packageName)) {
                                    imageView.setImageResource(newFloatButtonModel.imageResource)
                                    imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                                } else if (newFloatButtonModel.imageResource != 0) {
                                    imageView.setImageResource(0)
                                    imageView.setBackgroundResource(newFloatButtonModel.imageResource)
                                } else {
                                    imageView.setImageDrawable(PackageUtils.getAppIcon(requireContext(), newFloatButtonModel.packageName!!))
                                    imageView.setBackgroundResource(R.drawable.float_button_no_content_bg)
                                }
                            } else {
                                imageView.setImageResource(0)
                                imageView.setImageDrawable(null)
                                imageView.setBackgroundResource(newFloatButtonModel.imageResource)
                            }
                            // Replaces the model, remembers it for this slot and saves the whole
                            // list.
                            mFloatButtonModels!![position] = newFloatButtonModel
                            floatButtonModel = newFloatButtonModel
                            DataShare.putValue("float_button_2_model_key", Gson().toJson(mFloatButtonModels))
                            fragment.dismiss()
                        }
                    })
                    fragment.show(requireActivity().supportFragmentManager, "float_style")
                }
            }
        }
    }

    // 添加桌面快捷方式
    private fun addShortCut() {
        // Below API 26 the launcher install broadcast is used; ShortcutManager pinning exists only
        // from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val shortCutIntent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            //是否可以有多个快捷方式的副本，参数如果是true就可以生成多个快捷方式，如果是false就不会重复添加
            shortCutIntent.putExtra("duplicate", false)
            //快捷方式的标题
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "锁屏")
            //快捷方式的图标
            val iconRes = Intent.ShortcutIconResource.fromContext(requireActivity(), R.drawable.short_cut_icon)
            // The icon comes from this app's drawable resource, so the launcher can load it from
            // the package.
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes)
            //快捷方式的动作
            val action = Intent(Intent.ACTION_MAIN)
            // Both branches start ShortCutActivity as a launcher main action in a new task, with
            // the app name as the "data" extra.
            action.setClass(requireActivity(), ShortCutActivity::class.java)
            action.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            action.addCategory(Intent.CATEGORY_LAUNCHER)
            action.putExtra("data", getString(ej.easyjoy.wxpay.cn.R.string.app_name))
            shortCutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, action)
            // The system reports nothing back from this broadcast, so the toast shown before is
            // the only feedback the user gets.
            requireActivity().sendBroadcast(shortCutIntent)
        } else {
            //获取快捷方式管理服务实例。该实例不可直接new,需要通过getSystemService获取对应实例
            val shortcutManager = requireActivity().getSystemService(ShortcutManager::class.java)

            //意图，用于响应用户选择快捷方式时的操作
            val shortcutInfoIntent = Intent(Intent.ACTION_MAIN)
            // Builds the same launch intent as the legacy branch, so both paths open
            // ShortCutActivity with the same extra.
            shortcutInfoIntent.setClass(requireActivity(), ShortCutActivity::class.java)
            shortcutInfoIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            shortcutInfoIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            shortcutInfoIntent.putExtra("data", getString(ej.easyjoy.wxpay.cn.R.string.app_name))
            // The fixed id "screenoff" identifies the shortcut, so pinning again refers to the
            // same shortcut instead of creating a new id. requestPinShortcut returns whether the
            // request was sent, and that value is not read here.
            val pinShortcutInfo = ShortcutInfo.Builder(requireContext(), "screenoff")
                .setShortLabel("锁屏")
                .setLongLabel("锁屏")
                .setIcon(Icon.createWithResource(requireContext(), R.drawable.short_cut_icon))
                .setIntent(shortcutInfoIntent)
                .build()

            //固定快捷方式
            shortcutManager.requestPinShortcut(pinShortcutInfo, null)
        }
    }
}
