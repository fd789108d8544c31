/*
 * Shows the user's chosen quick buttons. The choice is stored in DataShare under
 * custom_buttons_key as a comma-separated list of button ids. The screen hides all four slots,
 * then shows one slot per id in order, with text and image from FloatButtonUtils. The add button
 * opens CustomFloatButtonFragment, whose confirm callback rereads the stored list and redraws the
 * slots the same way.
 */
package ej.easyjoy.floatbutton

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.titlebar.CustomTitleBar
import ej.easyjoy.wxpay.cn.R

class CustomButtonSettingsActivity : BaseModuleActivity() {
    /**
     * Parallel lists: index i in each holds the group, text and image of slot i+1 in the layout.
     */
    private var buttonGroups = ArrayList<LinearLayout>()
    private var buttonTexts = ArrayList<TextView>()
    private var buttonImages = ArrayList<ImageView>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_custom_button_settings, null)
        setModuleContentView(view)
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setTitleText("快捷按钮设置")
        findViewById<CustomTitleBar>(R.id.custom_titleBar).setLeftButtonOnclickListener {
            finish()
        }
        buttonGroups.add(findViewById(R.id.custom_button_group_1))
        buttonGroups.add(findViewById(R.id.custom_button_group_2))
        buttonGroups.add(findViewById(R.id.custom_button_group_3))
        buttonGroups.add(findViewById(R.id.custom_button_group_4))
        buttonImages.add(findViewById(R.id.custom_button_image_1))
        buttonImages.add(findViewById(R.id.custom_button_image_2))
        buttonImages.add(findViewById(R.id.custom_button_image_3))
        buttonImages.add(findViewById(R.id.custom_button_image_4))
        buttonTexts.add(findViewById(R.id.custom_button_text_1))
        buttonTexts.add(findViewById(R.id.custom_button_text_2))
        buttonTexts.add(findViewById(R.id.custom_button_text_3))
        buttonTexts.add(findViewById(R.id.custom_button_text_4))
        val customButtonsStr = DataShare.getString("custom_buttons_key", "")
        // All slots are hidden first so slots past the end of the stored list stay hidden. For
        // example, 3,7 shows slots 1 and 2 with buttons 3 and 7 and leaves slots 3 and 4 hidden.
        buttonGroups.forEach { buttonGroup ->
            buttonGroup.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(customButtonsStr)) {
            val customButtons = customButtonsStr.split(",")
            customButtons.forEachIndexed { index, s ->
                buttonGroups[index].visibility = View.VISIBLE
                // Each entry must parse as an integer; toInt throws on anything else.
                val buttonId = s.toInt()
                buttonTexts[index].text = FloatButtonUtils.getFloatSettingButtonText(buttonId)
                buttonImages[index].setBackgroundResource(
                    FloatButtonUtils.getFloatSettingButtonImage(
                        buttonId
                    )
                )
            }
        }
        findViewById<ImageView>(R.id.add_float_button_view).setOnClickListener {
            val customFloatButtonFragment = CustomFloatButtonFragment()
            customFloatButtonFragment.setOnConfirmListener(object :
                CustomFloatButtonFragment.OnConfirmClickListener {
                override fun onConfirm() {
                    val customButtonsStr =
                        DataShare.getString("custom_buttons_key", "")
                    // Hiding every slot again lets a button removed in the fragment disappear from
                    // its slot.
                    buttonGroups.forEach { buttonGroup ->
                        buttonGroup.visibility = View.GONE
                    }
                    if (!TextUtils.isEmpty(customButtonsStr)) {
                        val customButtons = customButtonsStr.split(",")
                        customButtons.forEachIndexed { index, s ->
                            buttonGroups[index].visibility = View.VISIBLE
                            val buttonId = s.toInt()
                            buttonTexts[index].text =
                                FloatButtonUtils.getFloatSettingButtonText(buttonId)
                            buttonImages[index].setBackgroundResource(
                                FloatButtonUtils.getFloatSettingButtonImage(buttonId)
                            )
                        }
                    }
                }

            })
            customFloatButtonFragment.show(supportFragmentManager, "")
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
