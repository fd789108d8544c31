/*
 * Lets the user pick one of four visual themes, two of them gated behind the VIP flag set through
 * setVip, and applies the choice on confirm. onViewCreated loads the stored USER_THEME as the
 * initial selection, marks it with a check icon chosen from the stored theme and dark-mode
 * settings, and wires the buttons; each tap only updates chooseTheme and the check views. Confirm
 * broadcasts the theme, saves it under USER_THEME, notifies the listener and restarts the app
 * through AppRestarter, while cancel just dismisses. Private extension getters at the end look up
 * the same views by id.
 */
package ej.easyjoy.cal.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.DiskCacheStrategy
import ej.easyjoy.base.AppRestarter
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentThemeSettingsDialogBinding

class ThemeSettingsDialogFragment : DialogFragment() {

    /**
     * Stored theme code, not the button position: buttons 1 to 4 set codes 0, 2, 1 and 3.
     */
    private var chooseTheme = 0

    private var stateCheckIcon: Int? = null

    private var onThemeChangeListener: OnThemeChangeListener? = null

    lateinit var binding: FragmentThemeSettingsDialogBinding

    /**
     * Defaults to false, so buttons 3 and 4 stay locked unless setVip(true) was called first.
     */
    private var isVip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A transparent window background keeps the default dialog frame from being drawn behind
        // the layout.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentThemeSettingsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    // 设置全局dialog宽度
    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog!!.window!!
        dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = dialogWindow.attributes
        val d = requireActivity().windowManager.defaultDisplay //获取屏幕尺寸
        val dm = DisplayMetrics()
        d.getMetrics(dm)
        val width = dm.widthPixels //宽度
        // With a 720-pixel screen this gives 720 * 7 / 8 = 630 pixels.
        lp.width = width * 7 / 8 //宽度设置为屏幕的7/8
        dialogWindow.attributes = lp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        chooseTheme = DataShare.getValue("USER_THEME")
        // The icon is taken once from the saved theme, so it stays the same while the user taps
        // other themes before confirming.
        stateCheckIcon = getStateCheckIconByTheme()

        updateTheme(chooseTheme)

        binding.theme1Button.setOnClickListener {
            chooseTheme = 0
            updateTheme(chooseTheme)
        }

        binding.theme2Button.setOnClickListener {
            chooseTheme = 2
            updateTheme(chooseTheme)
        }

        binding.theme3Button.setOnClickListener {
            // Non-VIP users get a toast and the current selection is left unchanged.
            if (!isVip) {
                Toast.makeText(requireContext(), "开通会员后才能使用此主题风格。", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            chooseTheme = 1
            updateTheme(chooseTheme)
        }

        binding.theme4Button.setOnClickListener {
            if (!isVip) {
                Toast.makeText(requireContext(), "开通会员后才能使用此主题风格。", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            chooseTheme = 3
            updateTheme(chooseTheme)
        }

        // DATA caches the original resource data on disk, and centerInside scales the GIF to fit
        // inside the badge view without cropping.
        val options: RequestOptions = RequestOptions()
            .centerInside()
            .diskCacheStrategy(DiskCacheStrategy.DATA)

        // The same animated badge is loaded into both VIP-only theme rows.
        Glide.with(requireContext())
            .asGif()
            .load(R.drawable.settings_item_vip_tips_drawable)
            .apply(options)
            .into(binding.theme3VipImageView)

        Glide.with(requireContext())
            .asGif()
            .load(R.drawable.settings_item_vip_tips_drawable)
            .apply(options)
            .into(binding.theme4VipImageView)

        binding.confirmButton.setOnClickListener {
            // The theme code travels in the broadcast intent under user_theme_key; the stored
            // USER_THEME is written right after.
            val intent = Intent()
            intent.action = "action_user_dark_model"
            intent.putExtra("user_theme_key", chooseTheme)
            requireActivity().sendBroadcast(intent)
            DataShare.putValue("USER_THEME", chooseTheme)
            onThemeChangeListener?.onChange()
            // The activity is captured before dismiss, because restart needs it and
            // requireActivity throws once the fragment is no longer attached.
            val activity = requireActivity()
            dismiss()
            AppRestarter.restart(activity)
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    private fun updateTheme(theme: Int) {
        // Each branch tints the confirm button for the chosen theme and checks only that theme's
        // row; a code outside 0 to 3 leaves every view as it was.
        when (theme) {
            0 -> {
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_4)
                binding.theme1CheckView.setBackgroundResource(stateCheckIcon!!)
                binding.theme2CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme3CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme4CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
            }
            // Code 1 belongs to the third row, matching theme3Button.
            1 -> {
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_3)
                binding.theme1CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme2CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme3CheckView.setBackgroundResource(stateCheckIcon!!)
                binding.theme4CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
            }
            // Code 2 belongs to the second row.
            2 -> {
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_2)
                binding.theme1CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme2CheckView.setBackgroundResource(stateCheckIcon!!)
                binding.theme3CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme4CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
            }
            3 -> {
                binding.confirmButton.setBackgroundResource(R.drawable.click_button_bg_5)
                binding.theme1CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme2CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme3CheckView.setBackgroundResource(R.drawable.state_uncheck_icon)
                binding.theme4CheckView.setBackgroundResource(stateCheckIcon!!)
            }
        }
    }

    /**
     * Resolves icon 1 when user_dark_model is 1, or when system_dark_model is 1 and DarkUtils
     * reports dark mode; otherwise USER_THEME 2, 1 and 3 give icons 2, 3 and 4, and theme 0 or any
     * other value gives icon 1.
     */
    private fun getStateCheckIconByTheme(): Int{
        var themeIconId = R.drawable.state_check_icon_1
        if (DataShare.getValue("user_dark_model") != 1) {
            if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(
                    requireContext()
                )
            ) {
                themeIconId = R.drawable.state_check_icon_1
            } else {
                if (DataShare.getValue("USER_THEME") == 2) {
                    themeIconId = R.drawable.state_check_icon_2
                } else if (DataShare.getValue("USER_THEME") == 1) {
                    themeIconId = R.drawable.state_check_icon_3
                } else if (DataShare.getValue("USER_THEME") == 3) {
                    themeIconId = R.drawable.state_check_icon_4
                }
            }
        }
        return themeIconId
    }

    /**
     * The listener is called on confirm before the dialog dismisses and the app restarts.
     */
    fun setOnThemeChangeListener(onThemeChangeListener: OnThemeChangeListener){
        this.onThemeChangeListener = onThemeChangeListener
    }

    /**
     * Must be called before the user taps a locked theme, since the click handlers read the flag
     * at tap time.
     */
    fun setVip(isVip: Boolean){
        this.isVip = isVip
    }

    interface OnThemeChangeListener{
        fun onChange()
    }
}

/**
 * Each getter calls findViewById on the fragment's root view at every access and throws
 * NullPointerException through !! if the id is absent; requireView also throws before the view
 * exists.
 */
private val Fragment.confirm_button: TextView
    get() = requireView().findViewById<TextView>(R.id.confirm_button)!!

private val Fragment.theme_1_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_1_check_view)!!

private val Fragment.theme_2_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_2_check_view)!!

private val Fragment.theme_3_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_3_check_view)!!

private val Fragment.theme_4_check_view: ImageView
    get() = requireView().findViewById<ImageView>(R.id.theme_4_check_view)!!

/**
 * Same lookups against the activity's content hierarchy.
 */
private val Activity.confirm_button: TextView
    get() = findViewById<TextView>(R.id.confirm_button)!!

private val Activity.theme_1_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_1_check_view)!!

private val Activity.theme_2_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_2_check_view)!!

private val Activity.theme_3_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_3_check_view)!!

private val Activity.theme_4_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_4_check_view)!!

/**
 * Same lookups against the dialog's own view hierarchy.
 */
private val Dialog.confirm_button: TextView
    get() = findViewById<TextView>(R.id.confirm_button)!!

private val Dialog.theme_1_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_1_check_view)!!

private val Dialog.theme_2_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_2_check_view)!!

private val Dialog.theme_3_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_3_check_view)!!

private val Dialog.theme_4_check_view: ImageView
    get() = findViewById<ImageView>(R.id.theme_4_check_view)!!
