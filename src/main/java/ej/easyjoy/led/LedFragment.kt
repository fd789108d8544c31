/*
 * Builds the LED-sign settings screen. It reads every option from DataShare, applies it to a live
 * preview, and saves each change back under the same key. onViewCreated loads the stored text,
 * size, speed and speech options, then calls the init helpers for the style, colour, orientation
 * and frame groups. Each helper restores its saved state before it attaches listeners, so loading
 * does not write the values back again. isVip is the one piece of shared state: onResume refreshes
 * it and the show button reads it, either opening LedShowActivity or a membership prompt.
 * Returning from any activity launched with request code 1 resumes the preview that onPause
 * stopped.
 */
package ej.easyjoy.led

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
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

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ej.easyjoy.account.AccountManager
import ej.easyjoy.account.SignIn
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.titlebar.CustomPopupWindow
import ej.easyjoy.user.UserSettingsTipsDialogFragment
import ej.easyjoy.user.UserViewModel
import ej.easyjoy.user.UserVipActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentLedBinding
import ej.easyjoy.wxpay.cn.databinding.LedSpeechBetweenTimePopupLayoutBinding
import ej.easyjoy.wxpay.cn.databinding.LedTextTypePopupLayoutBinding

/**
 * Settings fragment whose every control writes to DataShare and updates binding.ledContentView at
 * the same time, so the preview always matches what is stored.
 */
class LedFragment : Fragment() {

    /**
     * Created in onCreateView. None of the methods below read it.
     */
    private lateinit var userViewModel: UserViewModel

    /**
     * Reassigned on each onCreateView. The lambdas and popups below read this property each time
     * they run, so they always use the binding that is current at that moment.
     */
    lateinit var binding: FragmentLedBinding
    /**
     * Built on first use by showSpeechBetweenTimePopup and then reused, so its four item listeners
     * are attached only once.
     */
    private var speechBetweenTimePopup: PopupWindow? = null
    /**
     * Built on first use by showTextStylePopup and reused in the same way as
     * speechBetweenTimePopup.
     */
    private var textStylePopup: PopupWindow? = null

    /**
     * Lets the host set the membership flag. The next onResume overwrites it with the value from
     * AccountManager.
     */
    fun setVipState(state: Boolean) {
        isVip = state
    }

    /**
     * Gates showButton. It starts false, so a tap made before the first onResume finishes shows
     * the membership prompt.
     */
    private var isVip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only creates the view model and inflates the binding. All wiring happens in onViewCreated,
     * after binding is set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding = FragmentLedBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stops the preview while the fragment is not visible. onActivityResult is the only place that
     * resumes it.
     */
    override fun onPause() {
        super.onPause()
        binding.ledContentView.setPause(true)
    }

    /**
     * Uses the token of the given view's window. Every listener passes textContentView, so a tap
     * on any control closes the keyboard opened by the text field.
     */
    private fun hideSoftKeyBoard(view: View) {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs on every resume, so a membership bought in UserVipActivity is picked up when the user
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        // AccountManager.isVip runs on the IO dispatcher, and the result is assigned on Main. The
        // coroutine belongs to lifecycleScope, so it is dropped if the fragment is destroyed
        // first.
        lifecycleScope.launch(Dispatchers.IO) {
            val tmp = AccountManager.isVip()
            withContext(Dispatchers.Main) {
                isVip = tmp
            }
        }
    }

    /**
     * The order matters: each stored value is pushed into the view first, and only then is its
     * listener attached. Otherwise the initial setText, progress or isChecked calls would fire the
     * listeners and write the loaded values straight back to DataShare.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // A built-in default message is used when nothing is stored yet. The text field and
            // the preview start from the same string.
            val str = DataShare.getString("led_text_content_key", "你好，2023！")
            textContentView.setText(str)
            ledContentView.setText(str)
            // Saves on every keystroke through onTextChanged. The before and after callbacks are
            // unused.
            textContentView.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Clearing the field does not leave the preview blank: the preview and the
                    // stored value go back to the default message, while the edit box itself stays
                    // empty.
                    if (TextUtils.isEmpty(s)) {
                        ledContentView.setText("你好，2023！")
                        DataShare.putValue("led_text_content_key", "你好，2023！")
                    } else {
                        ledContentView.setText(s.toString())
                        DataShare.putValue("led_text_content_key", s.toString())
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
            // The keyboard is hidden first so that the drop-down is not covered. The popup is
            // anchored to textStyleView, the label that shows the current style.
            textStyleGroup.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                showTextStylePopup(textStyleView)
            }
            // 0 normal, 1 bold, 2 italic, 3 monospace
            val textStyleState = DataShare.getValue("led_text_style_key", 1)
            // Sets both the label and the preview typeface from the stored index. An index outside
            // 0..3 matches no branch and leaves the label as the layout set it.
            when (textStyleState) {
                0 -> {
                    textStyleView.text = "正常"
                    ledContentView.setTextTypeface(
                        Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.NORMAL
                        )
                    )
                }
                1 -> {
                    textStyleView.text = "粗体"
                    ledContentView.setTextTypeface(
                        Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.BOLD
                        )
                    )
                }
                2 -> {
                    textStyleView.text = "斜体"
                    ledContentView.setTextTypeface(
                        Typeface.create(
                            Typeface.DEFAULT,
                            Typeface.ITALIC
                        )
                    )
                }
                3 -> {
                    textStyleView.text = "等宽"
                    ledContentView.setTextTypeface(
                        Typeface.create(
                            Typeface.MONOSPACE, Typeface.NORMAL
                        )
                    )
                }
            }
            // Both reads use the same default, 80, so on first launch the slider and the preview
            // agree without anything being written.
            textSizeProcessView.progress = DataShare.getValue("led_text_size_key", 80)
            ledContentView.setTextSize(DataShare.getValue("led_text_size_key", 80))
            // Saves every progress step, including drags, so the stored size always equals the
            // slider position.
            textSizeProcessView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    ledContentView.setTextSize(progress)
                    DataShare.putValue("led_text_size_key", progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
            // The init helpers run after the text, style and size setup. initTextStyleView applies
            // the stored typeface a second time, mapping any unknown index to normal.
            initTextStyleView()
            initTextColorChooseView()
            initTextOrientationView()
            initBgStyleView()
            initBgColorChooseView()
            // Scroll speed follows the same pattern as text size, with 9 as the shared default for
            // the slider and the preview.
            speedProcessView.progress = DataShare.getValue("led_scroll_speed_key", 9)
            ledContentView.setSpeed(DataShare.getValue("led_scroll_speed_key", 9))
            speedProcessView.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    ledContentView.setSpeed(progress)
                    DataShare.putValue("led_scroll_speed_key", progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {

                }

            })
            // Restored before the listener is attached, so this assignment saves nothing.
            speechStateView.isChecked = DataShare.getValue("led_speech_state_key", false)
            // This is the only place the speech flag is saved. Taps on the row reach it
            // indirectly, through the isChecked toggle below.
            speechStateView.setOnCheckedChangeListener { _, isChecked ->
                hideSoftKeyBoard(textContentView)
                DataShare.putValue("led_speech_state_key", isChecked)
            }
            // Makes the whole row act as the switch: flipping isChecked fires the check listener,
            // which saves the new value.
            speechStateGroup.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                speechStateView.isChecked = !speechStateView.isChecked
            }
            speechBetweenTimeGroup.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                showSpeechBetweenTimePopup(speechBetweenTimeView)
            }
            // The dialog cannot be cancelled, so the user must close it from inside. It is hosted
            // by childFragmentManager, which ties it to this fragment.
            speechSettingsGroup.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                val f = SpeakSpeedDialogFragment()
                f.isCancelable = false
                f.show(childFragmentManager, "speed_settings")
            }
            // 0..3 stand for 2, 4, 6 and 8 seconds
            val betweenTimeState = DataShare.getValue("led_speech_between_time_key", 0)
            // Maps the stored index to its label, for example index 2 gives the 6-second label.
            // showSpeechBetweenTimePopup writes the same indices, so the two mappings must stay in
            // step.
            when (betweenTimeState) {
                0 -> {
                    speechBetweenTimeView.text = "2秒"
                }
                1 -> {
                    speechBetweenTimeView.text = "4秒"
                }
                2 -> {
                    speechBetweenTimeView.text = "6秒"
                }
                3 -> {
                    speechBetweenTimeView.text = "8秒"
                }
            }
            // Only members reach LedShowActivity. Request code 1 makes onActivityResult resume the
            // preview when that activity returns.
            showButton.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                if (isVip) {
                    startActivityForResult(Intent(requireContext(), LedShowActivity::class.java), 1)
                } else {
                    showNoVipView()
                }
            }
        }
    }

    /**
     * Sets up five fixed background swatches plus a sixth custom one, then reselects the saved
     * colour. The background colour is stored as a raw colour int, not as an index.
     */
    private fun initBgColorChooseView() {
        binding.apply {
            // Each swatch shows its colour. bgCheck6 gets no colour here; the custom branches
            // below set it.
            bgCheck1.setBgColor(resources.getColor(R.color.led_bg_color_1))
            bgCheck2.setBgColor(resources.getColor(R.color.led_bg_color_2))
            bgCheck3.setBgColor(resources.getColor(R.color.led_bg_color_3))
            bgCheck4.setBgColor(resources.getColor(R.color.led_bg_color_4))
            bgCheck5.setBgColor(resources.getColor(R.color.led_bg_color_5))
            // Each preset listener does four things: applies its colour, checks only its own
            // swatch, clears all six others, and saves the colour int. So exactly one swatch is
            // left checked.
            bgCheck1.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setBgColor(requireContext().resources.getColor(R.color.led_bg_color_1))
                bgCheck1.isChecked = true
                bgCheck2.isChecked = false
                bgCheck3.isChecked = false
                bgCheck4.isChecked = false
                bgCheck5.isChecked = false
                bgCheck6.isChecked = false
                DataShare.putValue("led_bg_color_key", requireContext().resources.getColor(R.color.led_bg_color_1))
            }
            bgCheck2.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setBgColor(requireContext().resources.getColor(R.color.led_bg_color_2))
                bgCheck1.isChecked = false
                bgCheck2.isChecked = true
                bgCheck3.isChecked = false
                bgCheck4.isChecked = false
                bgCheck5.isChecked = false
                bgCheck6.isChecked = false
                DataShare.putValue("led_bg_color_key", requireContext().resources.getColor(R.color.led_bg_color_2))
            }
            bgCheck3.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setBgColor(requireContext().resources.getColor(R.color.led_bg_color_3))
                bgCheck1.isChecked = false
                bgCheck2.isChecked = false
                bgCheck3.isChecked = true
                bgCheck4.isChecked = false
                bgCheck5.isChecked = false
                bgCheck6.isChecked = false
                DataShare.putValue("led_bg_color_key", requireContext().resources.getColor(R.color.led_bg_color_3))
            }
            bgCheck4.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setBgColor(requireContext().resources.getColor(R.color.led_bg_color_4))
                bgCheck1.isChecked = false
                bgCheck2.isChecked = false
                bgCheck3.isChecked = false
                bgCheck4.isChecked = true
                bgCheck5.isChecked = false
                bgCheck6.isChecked = false
                DataShare.putValue("led_bg_color_key", requireContext().resources.getColor(R.color.led_bg_color_4))
            }
            bgCheck5.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setBgColor(requireContext().resources.getColor(R.color.led_bg_color_5))
                bgCheck1.isChecked = false
                bgCheck2.isChecked = false
                bgCheck3.isChecked = false
                bgCheck4.isChecked = false
                bgCheck5.isChecked = true
                bgCheck6.isChecked = false
                DataShare.putValue("led_bg_color_key", requireContext().resources.getColor(R.color.led_bg_color_5))
            }
            // The custom swatch decides which colour to show before it opens the picker. The
            // picker then saves any colour the user chooses.
            bgCheck6.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                // isChecked is read before it is forced to true below. It is already true only
                // when the custom colour is the current choice, so in that case the saved custom
                // colour is shown again.
                if (bgCheck6.isChecked) {
                    val color = DataShare.getValue("led_bg_color_key",
                        resources.getColor(R.color.led_bg_color_1))
                    ledContentView.setBgColor(color)
                    bgCheck6.setBgColor(color)
                } else {
                    // On a first choice of the custom swatch, the preview shows the picker's
                    // default colour. It is converted to a hex string and parsed back to an int.
                    // This colour is not saved until the picker reports a change.
                    val color = Color.parseColor("#" + ColorPickerGradientUtil.getHexString(ColorPickerGradientUtil.getDefaultColor()))
                    ledContentView.setBgColor(color)
                    bgCheck6.setBgColor(color)
                }
                bgCheck1.isChecked = false
                bgCheck2.isChecked = false
                bgCheck3.isChecked = false
                bgCheck4.isChecked = false
                bgCheck5.isChecked = false
                bgCheck6.isChecked = true
                // The picker is anchored to bgCheck6. showColorPickerPopup uses that anchor to
                // send changes to the background and not to the text colour.
                showColorPickerPopup(bgCheck6)
            }
            // Restores the selection by matching the saved int against the preset colours. For
            // example, a saved value equal to led_bg_color_3 triggers bgCheck3.performClick, which
            // runs that swatch's listener and re-saves the same value.
            val state = DataShare.getValue("led_bg_color_key", requireContext().resources.getColor(R.color.led_bg_color_1))
            // Kotlin's when takes the first branch that matches. If two preset resources resolved
            // to the same int, the lower-numbered swatch would be chosen.
            when (state) {
                resources.getColor(R.color.led_bg_color_1) -> {
                    bgCheck1.performClick()
                }
                resources.getColor(R.color.led_bg_color_2) -> {
                    bgCheck2.performClick()
                }
                resources.getColor(R.color.led_bg_color_3) -> {
                    bgCheck3.performClick()
                }
                resources.getColor(R.color.led_bg_color_4) -> {
                    bgCheck4.performClick()
                }
                resources.getColor(R.color.led_bg_color_5) -> {
                    bgCheck5.performClick()
                }
                else -> {
                    // Any saved colour that matches no preset was set through the picker. It is
                    // applied and shown on the custom swatch directly, without a performClick, so
                    // the picker does not open during setup.
                    val color = DataShare.getValue("led_bg_color_key",
                        resources.getColor(R.color.led_bg_color_1))
                    ledContentView.setBgColor(color)
                    bgCheck6.setBgColor(color)
                    bgCheck1.isChecked = false
                    bgCheck2.isChecked = false
                    bgCheck3.isChecked = false
                    bgCheck4.isChecked = false
                    bgCheck5.isChecked = false
                    bgCheck6.isChecked = true
                }
            }
        }
    }

    /**
     * The frame style is stored as index 0, 1 or 2 and is applied to ledCustomView, not to the
     * text preview. An unknown index checks no button and applies no style.
     */
    private fun initBgStyleView() {
        binding.apply {
            // Restored before the group listener is attached, so checking the button here saves
            // nothing.
            val state = DataShare.getValue("led_bg_style_key", 0)
            when (state) {
                0 -> {
                    bgStyleCheck1.isChecked = true
                    ledCustomView.setFrameStyle(LedCustomView.FrameStyle.RECTANGLE)
                }
                1 -> {
                    bgStyleCheck2.isChecked = true
                    ledCustomView.setFrameStyle(LedCustomView.FrameStyle.NORMAL)
                }
                2 -> {
                    bgStyleCheck3.isChecked = true
                    ledCustomView.setFrameStyle(LedCustomView.FrameStyle.CIRCLE)
                }
            }
            // Maps each radio id back to its stored index. The index order must match the restore
            // branch above.
            bgStyleGroup.setOnCheckedChangeListener{ _, checkId ->
                hideSoftKeyBoard(textContentView)
                when (checkId) {
                    R.id.bg_style_check_1 -> {
                        DataShare.putValue("led_bg_style_key", 0)
                        ledCustomView.setFrameStyle(LedCustomView.FrameStyle.RECTANGLE)
                    }
                    R.id.bg_style_check_2 -> {
                        DataShare.putValue("led_bg_style_key", 1)
                        ledCustomView.setFrameStyle(LedCustomView.FrameStyle.NORMAL)
                    }
                    R.id.bg_style_check_3 -> {
                        DataShare.putValue("led_bg_style_key", 2)
                        ledCustomView.setFrameStyle(LedCustomView.FrameStyle.CIRCLE)
                    }
                }
            }
        }
    }

    /**
     * Same pattern as initBgColorChooseView, applied to the text colour and to led_text_color_key.
     */
    private fun initTextColorChooseView() {
        binding.apply {
            textColorCheck1.setBgColor(resources.getColor(R.color.led_text_color_1))
            textColorCheck2.setBgColor(resources.getColor(R.color.led_text_color_2))
            textColorCheck3.setBgColor(resources.getColor(R.color.led_text_color_3))
            textColorCheck4.setBgColor(resources.getColor(R.color.led_text_color_4))
            textColorCheck5.setBgColor(resources.getColor(R.color.led_text_color_5))
            textColorCheck1.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setTextColor(resources.getColor(R.color.led_text_color_1))
                textColorCheck1.isChecked = true
                textColorCheck2.isChecked = false
                textColorCheck3.isChecked = false
                textColorCheck4.isChecked = false
                textColorCheck5.isChecked = false
                textColorCheck6.isChecked = false
                DataShare.putValue("led_text_color_key", resources.getColor(R.color.led_text_color_1))
            }
            textColorCheck2.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setTextColor(resources.getColor(R.color.led_text_color_2))
                textColorCheck1.isChecked = false
                textColorCheck2.isChecked = true
                textColorCheck3.isChecked = false
                textColorCheck4.isChecked = false
                textColorCheck5.isChecked = false
                textColorCheck6.isChecked = false
                DataShare.putValue("led_text_color_key", resources.getColor(R.color.led_text_color_2))
            }
            textColorCheck3.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setTextColor(resources.getColor(R.color.led_text_color_3))
                textColorCheck1.isChecked = false
                textColorCheck2.isChecked = false
                textColorCheck3.isChecked = true
                textColorCheck4.isChecked = false
                textColorCheck5.isChecked = false
                textColorCheck6.isChecked = false
                DataShare.putValue("led_text_color_key", resources.getColor(R.color.led_text_color_3))
            }
            textColorCheck4.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setTextColor(resources.getColor(R.color.led_text_color_4))
                textColorCheck1.isChecked = false
                textColorCheck2.isChecked = false
                textColorCheck3.isChecked = false
                textColorCheck4.isChecked = true
                textColorCheck5.isChecked = false
                textColorCheck6.isChecked = false
                DataShare.putValue("led_text_color_key", resources.getColor(R.color.led_text_color_4))
            }
            textColorCheck5.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                ledContentView.setTextColor(resources.getColor(R.color.led_text_color_5))
                textColorCheck1.isChecked = false
                textColorCheck2.isChecked = false
                textColorCheck3.isChecked = false
                textColorCheck4.isChecked = false
                textColorCheck5.isChecked = true
                textColorCheck6.isChecked = false
                DataShare.putValue("led_text_color_key", resources.getColor(R.color.led_text_color_5))
            }
            // Same custom-swatch logic as bgCheck6: it shows the saved custom colour if this
            // swatch was already checked, otherwise the picker's default colour, and then opens
            // the picker anchored to textColorCheck6.
            textColorCheck6.setOnClickListener {
                hideSoftKeyBoard(textContentView)
                if (textColorCheck6.isChecked) {
                    val color = DataShare.getValue("led_text_color_key",
                        resources.getColor(R.color.led_text_color_1))
                    ledContentView.setTextColor(color)
                    textColorCheck6.setBgColor(color)
                } else {
                    val color = Color.parseColor("#" + ColorPickerGradientUtil.getHexString(ColorPickerGradientUtil.getDefaultColor()))
                    ledContentView.setTextColor(color)
                    textColorCheck6.setBgColor(color)
                }
                textColorCheck1.isChecked = false
                textColorCheck2.isChecked = false
                textColorCheck3.isChecked = false
                textColorCheck4.isChecked = false
                textColorCheck5.isChecked = false
                textColorCheck6.isChecked = true
                showColorPickerPopup(textColorCheck6)
            }
            // Restores the text colour in the same way as the background. A preset match replays
            // that swatch's click, and any other value is treated as a custom colour.
            val state = DataShare.getValue("led_text_color_key",
                resources.getColor(R.color.led_text_color_1))
            when (state) {
                resources.getColor(R.color.led_text_color_1) -> {
                    textColorCheck1.performClick()
                }
                resources.getColor(R.color.led_text_color_2) -> {
                    textColorCheck2.performClick()
                }
                resources.getColor(R.color.led_text_color_3) -> {
                    textColorCheck3.performClick()
                }
                resources.getColor(R.color.led_text_color_4) -> {
                    textColorCheck4.performClick()
                }
                resources.getColor(R.color.led_text_color_5) -> {
                    textColorCheck5.performClick()
                }
                else -> {
                    val color = DataShare.getValue("led_text_color_key",
                        resources.getColor(R.color.led_text_color_1))
                    ledContentView.setTextColor(color)
                    textColorCheck6.setBgColor(color)
                    textColorCheck1.isChecked = false
                    textColorCheck2.isChecked = false
                    textColorCheck3.isChecked = false
                    textColorCheck4.isChecked = false
                    textColorCheck5.isChecked = false
                    textColorCheck6.isChecked = true
                }
            }
        }
    }

    /**
     * Orientation is stored as 0 or 1 and applied through setHorizontal. An unknown index checks
     * neither button and leaves the preview unchanged.
     */
    private fun initTextOrientationView() {
        binding.apply {
            // 0 horizontal, 1 vertical
            val state = DataShare.getValue("led_text_orientation_key", 0)
            // Restored before the listener is attached, so this does not save anything again.
            when (state) {
                0 -> {
                    textOrientationH.isChecked = true
                    ledContentView.setHorizontal(true)
                }
                1 -> {
                    textOrientationV.isChecked = true
                    ledContentView.setHorizontal(false)
                }
            }
            // The keyboard is hidden, then the index is saved and applied. The ids map to 0 and 1,
            // matching the comment above.
            textOrientationGroup.setOnCheckedChangeListener{ _, checkId ->
                hideSoftKeyBoard(textContentView)
                when (checkId) {
                    R.id.text_orientation_h -> {
                        DataShare.putValue("led_text_orientation_key", 0)
                        ledContentView.setHorizontal(true)
                    }
                    R.id.text_orientation_v -> {
                        DataShare.putValue("led_text_orientation_key", 1)
                        ledContentView.setHorizontal(false)
                    }
                }
            }
        }
    }

    /**
     * Applies the stored typeface only. The label is set in onViewCreated. The else branch means
     * any value other than 1, 2 or 3, including 0, gives the normal typeface.
     */
    private fun initTextStyleView() {
        val tf = when (DataShare.getValue("led_text_style_key", 1)) {
            1 -> {
                Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            2 -> {
                Typeface.create(Typeface.DEFAULT, Typeface.ITALIC)
            }
            3 -> {
                Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL)
            }
            else -> {
                Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }
        binding.ledContentView.setTextTypeface(tf)
    }

    /**
     * A new picker is created on every call. The anchor view chooses which setting the reported
     * colours update.
     */
    private fun showColorPickerPopup(view: View) {
        val colorPickerPopup = ColorPickerPopup(requireActivity())
        colorPickerPopup.setOnColorPickerListener(object : ColorPickerPopup.OnColorPickerListener{
            override fun onColorChange(color: Int) {
                // Compares the anchor against the two custom swatches. A change is applied to the
                // preview, shown on that swatch and saved; any other anchor is ignored.
                when (view) {
                    binding.textColorCheck6 -> {
                        binding.ledContentView.setTextColor(color)
                        binding.textColorCheck6.setBgColor(color)
                        DataShare.putValue("led_text_color_key", color)
                    }
                    binding.bgCheck6 -> {
                        binding.ledContentView.setBgColor(color)
                        binding.bgCheck6.setBgColor(color)
                        DataShare.putValue("led_bg_color_key", color)
                    }
                }
            }

        })
        // The picker opens anchored to the swatch that was tapped.
        colorPickerPopup.showPopup(view)
    }

    /**
     * Shown when a non-member taps the show button. Confirming sends users who are not signed in
     * to sign in and the others to the membership page.
     */
    private fun showNoVipView() {
        val fragment = UserSettingsTipsDialogFragment()
        fragment.setSeverModel(1)
        fragment.setMessage("您需要开通会员才能使用这项功能。")
        fragment.setOnConfirmListener(object : UserSettingsTipsDialogFragment.OnConfirmListener {
            override fun onConfirm() {
                // An empty stored token counts as not signed in. Sign-in uses request code 1, so
                // returning from it also resumes the preview in onActivityResult.
                val token = DataShare.getString("cal_user_token_key", "")
                if (TextUtils.isEmpty(token)) {
                    startActivityForResult(SignIn.intent(requireActivity()), 1)
                } else {
                    startActivity(Intent(requireContext(), UserVipActivity::class.java))
                }
            }
        })
        fragment.show(requireActivity().supportFragmentManager, "ad")
    }

    /**
     * Each item sets the label and saves its index, 0..3 for the 2, 4, 6 and 8 second options,
     * then dismisses the popup. The indices must match the restore mapping in onViewCreated.
     */
    private fun showSpeechBetweenTimePopup(view: View) {
        // The first call inflates the layout and attaches the listeners. Later calls skip this
        // block and only show the popup again.
        if (speechBetweenTimePopup == null) {
            val layoutBinding = LedSpeechBetweenTimePopupLayoutBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
            speechBetweenTimePopup = CustomPopupWindow(requireActivity(), layoutBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            speechBetweenTimePopup!!.contentView = layoutBinding.root
            layoutBinding.run {
                betweenTime1.setOnClickListener {
                    binding.speechBetweenTimeView.text = "2秒"
                    DataShare.putValue("led_speech_between_time_key", 0)
                    speechBetweenTimePopup!!.dismiss()
                }
                betweenTime2.setOnClickListener {
                    binding.speechBetweenTimeView.text = "4秒"
                    DataShare.putValue("led_speech_between_time_key", 1)
                    speechBetweenTimePopup!!.dismiss()
                }
                betweenTime3.setOnClickListener {
                    binding.speechBetweenTimeView.text = "6秒"
                    DataShare.putValue("led_speech_between_time_key", 2)
                    speechBetweenTimePopup!!.dismiss()
                }
                betweenTime4.setOnClickListener {
                    binding.speechBetweenTimeView.text = "8秒"
                    DataShare.putValue("led_speech_between_time_key", 3)
                    speechBetweenTimePopup!!.dismiss()
                }
            }
        }
        // The not-null assertion holds because the block above always assigns the popup when it
        // was null.
        speechBetweenTimePopup!!.showAsDropDown(view)
    }

    /**
     * Each button sets the label, applies the typeface, saves indices 0..3 in the order normal,
     * bold, italic, monospace, and closes the popup. These must agree with both restore mappings.
     */
    private fun showTextStylePopup(view: View) {
        if (textStylePopup == null) {
            val layoutBinding = LedTextTypePopupLayoutBinding.inflate(LayoutInflater.from(requireActivity()), null, false)
            textStylePopup = CustomPopupWindow(requireActivity(), layoutBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            textStylePopup!!.contentView = layoutBinding.root
            layoutBinding.run {
                normalButton.setOnClickListener {
                    binding.textStyleView.text = "正常"
                    binding.ledContentView.setTextTypeface(
                        Typeface.create(Typeface.DEFAULT, Typeface.NORMAL))
                    DataShare.putValue("led_text_style_key", 0)
                    textStylePopup!!.dismiss()
                }
                boldButton.setOnClickListener {
                    binding.textStyleView.text = "粗体"
                    binding.ledContentView.setTextTypeface(
                        Typeface.create(Typeface.DEFAULT, Typeface.BOLD))
                    DataShare.putValue("led_text_style_key", 1)
                    textStylePopup!!.dismiss()
                }
                italicButton.setOnClickListener {
                    binding.textStyleView.text = "斜体"
                    binding.ledContentView.setTextTypeface(
                        Typeface.create(Typeface.DEFAULT, Typeface.ITALIC))
                    DataShare.putValue("led_text_style_key", 2)
                    textStylePopup!!.dismiss()
                }
                monospaceButton.setOnClickListener {
                    binding.textStyleView.text = "等宽"
                    binding.ledContentView.setTextTypeface(
                        Typeface.create(Typeface.MONOSPACE, Typeface.NORMAL))
                    DataShare.putValue("led_text_style_key", 3)
                    textStylePopup!!.dismiss()
                }
            }
        }

        // Drops down below the style label. The popup was built on this call or on an earlier one.
        textStylePopup!!.showAsDropDown(view)
    }

    /**
     * Request code 1 is shared by LedShowActivity and sign-in, so returning from either resumes
     * the preview, whatever the result code. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                binding.ledContentView.setPause(false)
                binding.ledContentView.setPauseScroll(false)
            }
        }
    }
}
