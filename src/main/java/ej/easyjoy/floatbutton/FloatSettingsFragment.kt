/*
 * Builds the settings screen for a floating button overlay: it reads the stored preferences
 * through DataShare keys, shows them in radio groups and preview views, writes each change back,
 * and sends broadcasts so a running float window can react. Three layout styles, stored as codes 0
 * to 2, each get their own preview builder. Each builder loads the button list from stored JSON,
 * or from a default list when none is stored, and draws it into that style's preview. The loaded
 * list is kept in mFloatButtonModels and is replaced each time a preview is rebuilt. The order of
 * calls matters: userViewModel is created in onCreate and binding in onCreateView, both before
 * onViewCreated uses them. The ad refresh runnable is posted in onViewCreated and onResume and
 * taken off the handler in onPause.
 */
package ej.easyjoy.floatbutton

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.common.newAd.AdManager
import ej.easyjoy.permission.PermissionActivity
import ej.easyjoy.permission.PermissionTipsFragment
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserViewModel
import ej.easyjoy.wxpay.cn.R
import kotlin.jvm.internal.Ref
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatSettingsBinding

import java.util.ArrayList
import java.util.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FloatSettingsFragment : Fragment() {

    /**
     * Assigned only in onCreateView; because it is lateinit, reading it earlier throws. It is
     * public so the listener classes, which receive it in their constructors, can reach the views.
     */
    lateinit var binding: FragmentFloatSettingsBinding
    /**
     * Created in onCreate, scoped to this fragment.
     */
    internal lateinit var userViewModel: UserViewModel
    /**
     * Receives this fragment. It is posted to handler when ads are allowed in onViewCreated and on
     * every onResume, and its pending posts are removed in onPause.
     */
    private var runnable = FloatAdRefreshRunnable(this)
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * posted runnables run on that thread.
     */
    internal var handler = Handler()

    /**
     * Holds the list loaded by the style preview built most recently. It stays null until one of
     * the showFloatStyleChoose methods runs, and each of them replaces it outright. It is internal
     * so the click listeners handed this fragment can read the current models.
     */
    internal var mFloatButtonModels: MutableList<FloatButtonModel>? = null

    /**
     * Compared against requestCode in onActivityResult; a result with this code may trigger an
     * interstitial ad.
     */
    private var ad_request_code = 1

    /**
     * Not assigned anywhere in this class.
     */
    var floatClickListenerPopup: FloatClickListenerPopup? = null

    /**
     * Defaults to false, and this class never writes it.
     */
    var isVip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProviders.of(this) ties the ViewModel to this fragment's own store, not to the
        // activity's store.
        userViewModel = ViewModelProviders.of(this).get(UserViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater instead of the inflater parameter. attachToRoot
        // is false because the fragment manager adds the returned root to the container.
        binding = FragmentFloatSettingsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored, so any return with this request code gets the chance of
        // an ad.
        if (requestCode == ad_request_code) {
            showInterstitialAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Without overlay permission, a stored "open" flag is reset to 0, so the toggle at 102
            // then shows unchecked instead of claiming a float window that cannot be drawn.
            if (!checkPermission()) {
                if (DataShare.getValue("state_float_open") == 1) {
                    DataShare.putValue("state_float_open", 0)
                }
            }
            // The permission is checked again here rather than using else. With overlay
            // permission, the float turned on, and the other permissions incomplete, the user is
            // prompted to finish setting them up.
            if (checkPermission()) {
                if (!PermissionActivity.getPermissionsComplete(requireContext())) {
                    if (DataShare.getValue("state_float_open") == 1) {
                        showOtherPermissionsDialog()
                    }
                }
            }
            if (DataShare.getValue("state_float_open") == 1) {
                floatStateButton.setImageResource(R.drawable.main_float_state_check_icon)
            } else {
                floatStateButton.setImageResource(R.drawable.main_float_state_uncheck_icon)
            }
            // The listener gets both the binding and the fragment, so it can update the icon and
            // call methods such as showFloatWindow or closeFloatWindow.
            floatStateButton.setOnClickListener(FloatStateToggleListener(binding, this@FloatSettingsFragment))

            // A stored long-press action of 0 is replaced with 1 before the label at 118 is read,
            // so the label shows the text for action 1. The single-click key gets no such default.
            if (DataShare.getValue("float_button_click_long_listener_key") == 0) {
                DataShare.putValue("float_button_click_long_listener_key", 1)
            }
            //单击
            floatSimpleClickButton.setOnClickListener(FloatClickSimpleListener(binding, this@FloatSettingsFragment))
            //长按
            floatLongClickButton.setOnClickListener(FloatClickLongListener(binding, this@FloatSettingsFragment))

            // Each label text comes from the stored action code through
            // Constants.getFloatButtonClickText.
            floatSimpleClickTextView.text = Constants.getFloatButtonClickText(requireContext(), DataShare.getValue("float_button_click_simple_listener_key"))
            floatLongClickTextView.text = Constants.getFloatButtonClickText(requireContext(), DataShare.getValue("float_button_click_long_listener_key"))

            // Codes 0, 1 and 2 select the circular, second and third preview layouts. Any other
            // value checks no radio button and builds no preview, so mFloatButtonModels stays
            // null.
            when (DataShare.getValue("state_float_display_model")) {
                0 -> {
                    // The radio button is checked here before the group listener is attached at
                    // 134, so restoring the saved style neither writes it back nor builds the
                    // preview twice.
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
            // Each switch first stores the new style code and then rebuilds that style's preview.
            // The rebuild reloads the models from storage, so changes made in another style's
            // preview carry over only if they were saved under the shared key.
            requireView().findViewById<RadioGroup>(R.id.radio_style_group).setOnCheckedChangeListener { _, checkedId ->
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

            // Theme codes 0 to 7 map to shape buttons 1 to 8, and 0 is the default when nothing is
            // stored. For example, a stored 3 checks float_shape_4_button.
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
            // The new theme code is stored first, so the preview refresh and the broadcast after
            // the when block run after the new value is saved.
            requireView().findViewById<RadioGroup>(R.id.radio_shape_group).setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.float_shape_1_button -> {
                        DataShare.putValue("float_button_theme", 0)
                    }
                    R.id.float_shape_2_button -> {
                        DataShare.putValue("float_button_theme", 1)
                    }
                    R.id.float_shape_3_button -> {
                        DataShare.putValue("float_button_theme", 2)
                    }
                    R.id.float_shape_4_button -> {
                        DataShare.putValue("float_button_theme", 3)
                    }
                    R.id.float_shape_5_button -> {
                        DataShare.putValue("float_button_theme", 4)
                    }
                    R.id.float_shape_6_button -> {
                        DataShare.putValue("float_button_theme", 5)
                    }
                    R.id.float_shape_7_button -> {
                        DataShare.putValue("float_button_theme", 6)
                    }
                    R.id.float_shape_8_button -> {
                        DataShare.putValue("float_button_theme", 7)
                    }
                }

                // Refreshes the preview images on this screen and then notifies a running float
                // window.
                updateFloatCenterButtonResource()
                updateFloatButtonTheme()
            }

            // Color codes 0 to 6 map to the seven color buttons, with 0 as the default.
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
            // Same store-then-refresh order as the shape group.
            requireView().findViewById<RadioGroup>(R.id.radio_color_group).setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.float_color_1_button -> {
                        DataShare.putValue("float_button_color", 0)
                    }
                    R.id.float_color_2_button -> {
                        DataShare.putValue("float_button_color", 1)
                    }
                    R.id.float_color_3_button -> {
                        DataShare.putValue("float_button_color", 2)
                    }
                    R.id.float_color_4_button -> {
                        DataShare.putValue("float_button_color", 3)
                    }
                    R.id.float_color_5_button -> {
                        DataShare.putValue("float_button_color", 4)
                    }
                    R.id.float_color_6_button -> {
                        DataShare.putValue("float_button_color", 5)
                    }
                    R.id.float_color_7_button -> {
                        DataShare.putValue("float_button_color", 6)
                    }
                }
                updateFloatCenterButtonResource()
                updateFloatButtonTheme()
            }

            // Size codes are 1-based, from 1 to 4, and default to 2, unlike the 0-based theme and
            // color codes. A stored 0 therefore checks no size button.
            when (DataShare.getValue("float_center_button_size", 2)) {
                1 -> {
                    requireView().findViewById<RadioButton>(R.id.float_size_1_button).isChecked = true
                }
                2 -> {
                    requireView().findViewById<RadioButton>(R.id.float_size_2_button).isChecked = true
                }
                3 -> {
                    requireView().findViewById<RadioButton>(R.id.float_size_3_button).isChecked = true
                }
                4 -> {
                    requireView().findViewById<RadioButton>(R.id.float_size_4_button).isChecked = true
                }
            }
            // Each branch stores the size and resizes the preview centers at once. The resource
            // refresh and the broadcast then follow for any checked id.
            requireView().findViewById<RadioGroup>(R.id.radio_size_group).setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    R.id.float_size_1_button -> {
                        DataShare.putValue("float_center_button_size", 1)
                        updateFloatCenterButtonSize()
                    }
                    R.id.float_size_2_button -> {
                        DataShare.putValue("float_center_button_size", 2)
                        updateFloatCenterButtonSize()
                    }
                    R.id.float_size_3_button -> {
                        DataShare.putValue("float_center_button_size", 3)
                        updateFloatCenterButtonSize()
                    }
                    R.id.float_size_4_button -> {
                        DataShare.putValue("float_center_button_size", 4)
                        updateFloatCenterButtonSize()
                    }
                }
                updateFloatCenterButtonResource()
                updateFloatButtonTheme()
            }

            // Applies the restored theme, resource and size once on entry, since the checks above
            // were set before their listeners existed and so triggered no refresh.
            updateFloatButtonTheme()
            updateFloatCenterButtonResource()
            updateFloatCenterButtonSize()

            // The default is false when nothing is stored. Taps on the row and changes to the
            // checkbox are handled by two separate listeners.
            screenshotHideFloatCheck.isChecked = DataShare.getValue("screenshot_hide_float_state", false)
            screenshotHideFloatView.setOnClickListener(FloatScreenshotClickListener(binding))
            screenshotHideFloatCheck.setOnCheckedChangeListener(ScreenshotHideChangeListener)

            floatLocationView.setOnClickListener(FloatLocationDialogOpener(this@FloatSettingsFragment));

            // The device-admin prompt appears only when the admin receiver is inactive, but the
            // toast and the shortcut request run on every click either way. The toast warns that
            // creating the home-screen shortcut may need permission in the app's settings.
            createShortcutLayout.setOnClickListener {
                val devicePolicyManager = requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
                val receiver = ComponentName(requireActivity(), LockReceiver::class.java)
                if (!devicePolicyManager.isAdminActive(receiver)) {
                    showTaskManagerPermissionDialog(receiver)
                }
                Toast.makeText(requireContext(), "可能需要您在应用的权限设定中允许创建桌面快捷方式。", Toast.LENGTH_SHORT).show()
                addShortCut()
            }

            // Runs only while first_setting_float_location is 0. It turns on both the vertical and
            // the horizontal location flags once, then sets the marker to 1 so later visits keep
            // the user's choices.
            if (DataShare.getValue("first_setting_float_location") == 0) {
                DataShare.putValue("state_float_vertical_open", 1)
                DataShare.putValue("state_float_horizontal_open", 1)
                DataShare.putValue("first_setting_float_location", 1)
            }
            floatHideView.setOnClickListener(FloatLocationSettingsOpener(this@FloatSettingsFragment))
            // When the float is off, its hide option is forced off too.
            if (DataShare.getValue("state_float_open") == 0) {
                DataShare.putValue("state_float_hide_open", 0);
            }
            // Only when AdManager allows ads is the refresh runnable started; otherwise the ad
            // area is hidden.
            if (AdManager.instance.showAdForAuditing(requireContext())) {
                handler.post(runnable)
            } else {
                adLayout.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, whatever the ad check in onViewCreated returned. It is removed
        // again in onPause.
        handler.post(runnable)
        // Loads the user's goods off the main thread, in a coroutine tied to this fragment's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            LoadUserGoods(this@FloatSettingsFragment).run()
        }
    }

    override fun onPause() {
        super.onPause()
        // Removes every pending post of this runnable, so no ad refresh runs while the fragment is
        // paused.
        handler.removeCallbacks(runnable)
    }

    private fun checkPermission(): Boolean {
        // Before API 23 (M) the overlay permission needs no runtime grant, so this returns true
        // without asking Settings.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(requireContext())
    }

    private fun updateFloatButtonTheme() {
        // Sends the broadcast only while the float is turned on. The action string must match the
        // one a running float window's receiver listens for.
        if (DataShare.getValue("state_float_open") == 1) {
            val intent = Intent()
            intent.action = "cal_action_float_theme_change"
            requireActivity().sendBroadcast(intent)
        }
    }

    private fun updateFloatCenterButtonResource() {
        // All three previews get the same center image, so whichever style is visible stays
        // current.
        requireView().findViewById<ImageView>(R.id.float_center_1_button).setImageResource(ThemeUtils.getFloatCenterButtonResource())
        requireView().findViewById<ImageView>(R.id.float_center_2_button).setImageResource(ThemeUtils.getFloatCenterButtonResource())
        requireView().findViewById<ImageView>(R.id.float_center_3_button).setImageResource(ThemeUtils.getFloatCenterButtonResource())
    }

    private fun updateFloatCenterButtonSize() {
        // The pixel size comes from the stored size code, with 2 as the default. Height is set
        // equal to width, so each center is square. The params are assigned back so the view lays
        // itself out again.
        val params1 = requireView().findViewById<ImageView>(R.id.float_center_1_button).layoutParams
        params1.apply {
            width = Constants.getFloatCenterSize(requireContext(), DataShare.getValue("float_center_button_size", 2))
            height = width
        }
        requireView().findViewById<ImageView>(R.id.float_center_1_button).layoutParams = params1

        val params2 = requireView().findViewById<ImageView>(R.id.float_center_2_button).layoutParams
        params2.apply {
            width = Constants.getFloatCenterSize(requireContext(), DataShare.getValue("float_center_button_size", 2))
            height = width
        }
        requireView().findViewById<ImageView>(R.id.float_center_2_button).layoutParams = params2

        val params3 = requireView().findViewById<ImageView>(R.id.float_center_3_button).layoutParams
        params3.apply {
            width = Constants.getFloatCenterSize(requireContext(), DataShare.getValue("float_center_button_size", 2))
            height = width
        }
        requireView().findViewById<ImageView>(R.id.float_center_3_button).layoutParams = params3
    }

    /**
     * Builds the third-style preview: it shows only its own group, then fills ten button slots
     * from the stored or default model list.
     */
    private fun showFloatStyleChoose3View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_2_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_3_group).visibility = View.VISIBLE

        // There are exactly ten slots. Models past the tenth are not shown, and slots beyond the
        // list's size keep their earlier image and listener.
        val buttons = ArrayList<ImageView>().apply {
            add(requireView().findViewById(R.id.button_3_1))
            add(requireView().findViewById(R.id.button_3_2))
            add(requireView().findViewById(R.id.button_3_3))
            add(requireView().findViewById(R.id.button_3_4))
            add(requireView().findViewById(R.id.button_3_5))
            add(requireView().findViewById(R.id.button_3_6))
            add(requireView().findViewById(R.id.button_3_7))
            add(requireView().findViewById(R.id.button_3_8))
            add(requireView().findViewById(R.id.button_3_9))
            add(requireView().findViewById(R.id.button_3_10))
        }

        // An empty or missing string falls back to the default list. Otherwise Gson parses it, and
        // the TypeToken keeps the ArrayList element type that generics would otherwise lose at
        // runtime.
        val json = DataShare.getString(IntentExtras.FLOAT_BUTTON_MODEL_KEY)
        mFloatButtonModels = if (TextUtils.isEmpty(json)) {
            FloatButtonUtils.getFloatButtons(requireContext())
        } else {
            val type = object : TypeToken<ArrayList<FloatButtonModel>>() {}.type
            Gson().fromJson(json, type)
        }

        // Refreshes each model's resource fields before the drawing loop reads imageResource.
        for (i in mFloatButtonModels!!.indices) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }

        for (i in buttons.indices) {
            // The same as i < size, so only slots that have a model are touched.
            if (mFloatButtonModels!!.size - 1 >= i) {
                val floatButtonModel = mFloatButtonModels!![i]
                // Models with type 16 or higher are drawn by package. With no package name, the
                // image is the foreground on an empty-slot background. With a package name and a
                // nonzero imageResource, that resource becomes the background. With a package name
                // and a zero resource, the app's icon is used. Lower types clear the foreground
                // and use imageResource as the background.
                if (floatButtonModel.type >= 16) {
                    if (TextUtils.isEmpty(floatButtonModel.packageName)) {
                        buttons[i].setImageResource(floatButtonModel.imageResource)
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    } else {
                        if (floatButtonModel.imageResource != 0) {
                            buttons[i].setImageResource(0)
                            buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                        } else {
                            buttons[i].setImageDrawable(
                                PackageUtils.getAppIcon(
                                    requireContext(),
                                    floatButtonModel.packageName!!
                                )
                            )
                            buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                        }
                    }
                } else {
                    buttons[i].setImageResource(0)
                    buttons[i].setImageDrawable(null)
                    buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                }
                // Each slot gets its own holders for its model and its index i, so the listener
                // knows which slot was tapped. For example, tapping the fourth button passes index
                // 3.
                buttons[i].setOnClickListener(Choose3ClickListener(this@FloatSettingsFragment, Ref.ObjectRef<FloatButtonModel>().apply { element = floatButtonModel }, Ref.IntRef().apply { element = i }))
            }
        }
    }

    /**
     * Builds the second-style preview. Its root height is 600 px, or 920 px when
     * ViewUtils.getMaxHeight is at least 1500. For example, 1280 gives 600 and 2340 gives 920.
     * These are raw pixels with no density scaling.
     */
    private fun showFloatStyleChoose2View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_2_group).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.main_float_show_3_group).visibility = View.GONE

        var height = 600
        if (ViewUtils.getMaxHeight(requireContext()) >= 1500) {
            height = 920
        }
        (requireView().findViewById<LinearLayout>(R.id.float_button_2_root_view)).run {
            val params = layoutParams
            params.height = height
            layoutParams = params
        }

        // Ten slots, filled the same way as in the third style.
        val buttons = ArrayList<ImageView>().apply {
            add(requireView().findViewById(R.id.button_1))
            add(requireView().findViewById(R.id.button_2))
            add(requireView().findViewById(R.id.button_3))
            add(requireView().findViewById(R.id.button_4))
            add(requireView().findViewById(R.id.button_5))
            add(requireView().findViewById(R.id.button_6))
            add(requireView().findViewById(R.id.button_7))
            add(requireView().findViewById(R.id.button_8))
            add(requireView().findViewById(R.id.button_9))
            add(requireView().findViewById(R.id.button_10))
        }

        // Uses the same stored key and the same default list as the third style.
        val json = DataShare.getString(IntentExtras.FLOAT_BUTTON_MODEL_KEY)
        mFloatButtonModels = if (TextUtils.isEmpty(json)) {
            FloatButtonUtils.getFloatButtons(requireContext())
        } else {
            val type = object : TypeToken<ArrayList<FloatButtonModel>>() {}.type
            Gson().fromJson(json, type)
        }

        for (i in mFloatButtonModels!!.indices) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }

        // Follows the same drawing rules as the third style, by type, packageName and
        // imageResource.
        for (i in buttons.indices) {
            if (mFloatButtonModels!!.size - 1 >= i) {
                val floatButtonModel = mFloatButtonModels!![i]
                if (floatButtonModel.type >= 16) {
                    if (TextUtils.isEmpty(floatButtonModel.packageName)) {
                        buttons[i].setImageResource(floatButtonModel.imageResource)
                        buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                    } else {
                        if (floatButtonModel.imageResource != 0) {
                            buttons[i].setImageResource(0)
                            buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                        } else {
                            buttons[i].setImageDrawable(
                                PackageUtils.getAppIcon(
                                    requireContext(),
                                    floatButtonModel.packageName!!
                                )
                            )
                            buttons[i].setBackgroundResource(R.drawable.float_button_no_content_bg)
                        }
                    }
                } else {
                    buttons[i].setImageResource(0)
                    buttons[i].setImageDrawable(null)
                    buttons[i].setBackgroundResource(floatButtonModel.imageResource)
                }
                // Uses Choose2ClickListener instead of the third style's listener; the slot index
                // is wrapped the same way.
                buttons[i].setOnClickListener(Choose2ClickListener(this@FloatSettingsFragment, Ref.ObjectRef<FloatButtonModel>().apply { element = floatButtonModel }, Ref.IntRef().apply { element = i }))
            }
        }
    }

    /**
     * Builds the circular first-style preview, which needs no separate slot views: the model list
     * is handed to the CircleMenuLayout.
     */
    private fun showFloatStyleChoose1View() {
        requireView().findViewById<View>(R.id.main_float_show_1_group).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.main_float_show_2_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.main_float_show_3_group).visibility = View.GONE

        // The base size of 480 is multiplied by Tools.getScale and truncated, and the menu is made
        // square. For example, a scale of 2.75 gives 1320 px on each side.
        val height = (480 * Tools.getScale(requireContext())).toInt()
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).layoutParams.apply {
            with(this) {
                width = height
                this.height = height
            }
            requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).layoutParams = this

            // Sets isNoFling on the preview menu.
            requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).isNoFling = true
        }

        val json = DataShare.getString(IntentExtras.FLOAT_BUTTON_MODEL_KEY)
        // When nothing is stored, this style defaults to getFloatButtons_1, not the list the other
        // two styles use. Stored JSON is shared across all three.
        mFloatButtonModels = if (TextUtils.isEmpty(json)) {
            FloatButtonUtils.getFloatButtons_1(requireContext())
        } else {
            val type = object : TypeToken<ArrayList<FloatButtonModel>>() {}.type
            Gson().fromJson(json, type)
        }

        for (i in mFloatButtonModels!!.indices) {
            FloatButtonUtils.updateFloatButtonResource(mFloatButtonModels!![i])
        }

        // The listener is given this fragment, so it can read mFloatButtonModels as it was just
        // loaded.
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).setFloatButtonResource(mFloatButtonModels, false, true)
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).setOnMenuItemClickListener(Choose1MenuItemClickListener(this))
        // Rotates the whole menu view by 18 degrees.
        requireView().findViewById<CircleMenuLayout>(R.id.menu_layout).rotation = 18f
    }

    fun showFloatWindow() {
        val startFloatingIntent = Intent()
        // Sends a broadcast with no target package or component; only receivers registered for
        // this action act on it.
        startFloatingIntent.action = "cal_action_float_window_open"
        requireContext().sendBroadcast(startFloatingIntent)
    }

    fun closeFloatWindow() {
        val closeFloatingIntent = Intent()
        closeFloatingIntent.action = "cal_action_float_window_close"
        requireContext().sendBroadcast(closeFloatingIntent)
    }

    @Suppress("DEPRECATION")
    private fun addShortCut() {
        // Before API 26 (O), the shortcut is requested through the launcher's install broadcast,
        // with duplicate set to false. From O on, ShortcutManager is asked to pin a shortcut with
        // the id "screenoff". Both versions open ShortCutActivity as a new task, passing the app
        // name as "data", under the label meaning lock screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            val intent = Intent("com.android.launcher.action.INSTALL_SHORTCUT")
            intent.putExtra("duplicate", false)
            intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "锁屏")
            val shortcutIconResource = Intent.ShortcutIconResource.fromContext(requireActivity(), R.drawable.short_cut_icon)
            intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, shortcutIconResource)
            val lockScreenIntent = Intent(Intent.ACTION_MAIN)
            lockScreenIntent.setClass(requireActivity(), ShortCutActivity::class.java)
            lockScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            lockScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            lockScreenIntent.putExtra("data", getString(ej.easyjoy.wxpay.cn.R.string.app_name))
            intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, lockScreenIntent)
            requireActivity().sendBroadcast(intent)
        } else {
            val shortcutManager = requireActivity().getSystemService(ShortcutManager::class.java)
            val lockScreenIntent = Intent(Intent.ACTION_MAIN)
            lockScreenIntent.setClass(requireActivity(), ShortCutActivity::class.java)
            lockScreenIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            lockScreenIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            lockScreenIntent.putExtra("data", getString(ej.easyjoy.wxpay.cn.R.string.app_name))
            val lockScreenShort = ShortcutInfo.Builder(requireContext(), "screenoff")
                .setShortLabel("锁屏")
                .setLongLabel("锁屏")
                .setIcon(Icon.createWithResource(requireContext(), R.drawable.short_cut_icon))
                .setIntent(lockScreenIntent)
                .build()
            // Passing null as the callback means this fragment gets no notice of whether the
            // launcher accepted the pin.
            shortcutManager.requestPinShortcut(lockScreenShort, null)
        }
    }

    fun showPermissionDialog() {
        // Not cancelable, so the user must tap a button. Confirming opens PermissionActivity, and
        // both buttons dismiss the dialog.
        val permissionTipsFragment = PermissionTipsFragment()
        permissionTipsFragment.isCancelable = false
        permissionTipsFragment.setOnDialogButtonClickListener(object : PermissionTipsFragment.OnDialogButtonClickListener {
            override fun onClick(isCancel: Boolean) {
                if (!isCancel) {
                    val intent = Intent(requireContext(), PermissionActivity::class.java)
                    startActivity(intent)
                }
                permissionTipsFragment.dismiss()
            }
        })
        permissionTipsFragment.show(requireActivity().supportFragmentManager, "permission")
    }

    /**
     * Asks the user to set every starred permission so the system does not close the float. It is
     * cancelable by default, and its listener opens PermissionActivity on confirm but does not
     * call dismiss itself.
     */
    fun showOtherPermissionsDialog() {
        val permissionTipsFragment = PermissionTipsFragment()
        permissionTipsFragment.title = "建议设置权限"
        permissionTipsFragment.message = "为使悬浮球功能稳定不被系统关闭，建议您设置好所有带星的权限。"
        permissionTipsFragment.confirmString = "去设置"
        permissionTipsFragment.setOnDialogButtonClickListener(object : PermissionTipsFragment.OnDialogButtonClickListener {
            override fun onClick(isCancel: Boolean) {
                if (!isCancel) {
                    val intent = Intent(requireActivity(), PermissionActivity::class.java)
                    startActivity(intent)
                }
            }
        })
        permissionTipsFragment.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * On confirm, it starts the system's device-admin activation screen for the given receiver,
     * which the screen-lock shortcut relies on on some phones. The dialog cannot be cancelled by
     * tapping outside it.
     */
    private fun showTaskManagerPermissionDialog(deviceAdminComponentName: ComponentName) {
        val permissionTipsFragment = PermissionTipsFragment()
        permissionTipsFragment.title = "请激活设备管理权限"
        permissionTipsFragment.message = "部分手机上锁屏功能需要启用或者激活设备管理权限，建议您设置。"
        permissionTipsFragment.cancelString = "取消"
        permissionTipsFragment.confirmString = "立即激活"
        permissionTipsFragment.isCancelable = false
        permissionTipsFragment.setOnDialogButtonClickListener(object : PermissionTipsFragment.OnDialogButtonClickListener {
            override fun onClick(isCancel: Boolean) {
                if (!isCancel) {
                    val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                    intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdminComponentName)
                    intent.putExtra(
                        DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                        "--其他描述--")
                    startActivity(intent)
                }
                permissionTipsFragment.dismiss()
            }
        })
        permissionTipsFragment.show(requireActivity().supportFragmentManager, "permission")
    }

    private fun updateShapeCheckView() {
        // Reads the theme with no default and covers only codes 0 to 3. Higher codes leave the
        // radio group as it was.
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

    private fun updateColorCheckView() {
        // Covers color codes 0 to 4 only. Codes 5 and 6 leave the checked button unchanged.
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
     * Hides the style chooser, the preview frame and both dividers together.
     * showFloatStyleModelView shows the same four views again.
     */
    fun hideFloatStyleModelView() {
        requireView().findViewById<View>(R.id.float_style_model_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.float_style_model_divider).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.float_style_view_group).visibility = View.GONE
        requireView().findViewById<View>(R.id.float_style_view_divider).visibility = View.GONE
    }

    fun showFloatStyleModelView() {
        requireView().findViewById<View>(R.id.float_style_model_group).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.float_style_model_divider).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.float_style_view_group).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.float_style_view_divider).visibility = View.VISIBLE
    }

    fun showInterstitialAd() {
        // nextInt(100) returns 0 to 99, and 34 of those values are multiples of 3, so an ad is
        // requested about 34% of the time.
        if (Random().nextInt(100) % 3 == 0) {
            AdManager.instance.showGMFullInterstitialAd(requireActivity(), "YOUR_AD_UNIT_ID", InterstitialAdListener())
        }
    }

    fun showNoVipView() {
        // Shows a dialog saying that a membership is needed to turn this feature on, under the
        // fragment tag "ad".
        val fragment = UserSettingsTipsDialogFragment()
        fragment.setSeverModel(1)
        fragment.setMessage("您需要开通会员才能打开这项功能。")
        fragment.show(requireActivity().supportFragmentManager, "ad")
    }

}
