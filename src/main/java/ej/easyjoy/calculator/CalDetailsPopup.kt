/*
 * Shows a help popup that explains a scientific calculator key. The constructor inflates the
 * layout and builds one reusable PopupWindow. isShowPopup writes the title, tips and example text
 * for the pressed key's id, and showAsDropDown displays the window only when that id is known.
 * setDrg stores an angle-mode flag that only the _drg key's text reads. Tapping outside or
 * pressing back closes the window, because it is outside-touchable and focusable.
 */
package ej.easyjoy.calculator

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.CalDetailsPopupLayoutBinding

class CalDetailsPopup {
    private var mContext: Context
    private var popupWindow: PopupWindow? = null
    /**
     * True selects the radian description for the _drg key, false the degree description.
     */
    private var isDrg = false
    lateinit var binding: CalDetailsPopupLayoutBinding

    constructor(context: Context) {
        mContext = context
        init()
    }

    private fun init() {
        // The also block assigns the lateinit binding before root is read, so binding is ready
        // before isShowPopup can run.
        val contentView: View = CalDetailsPopupLayoutBinding.inflate(LayoutInflater.from(mContext),null,false).also {
            binding = it
        }.root
        popupWindow =
            PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.contentView = contentView // 设置弹窗内容
        popupWindow!!.isOutsideTouchable = true // 设置点击窗口外边窗口消失
        popupWindow!!.isFocusable = true

    }

    fun dismissPopup() {
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * Only the next isShowPopup call for the _drg key reads this flag; text that is already on
     * screen is not refreshed.
     */
    fun setDrg(drg: Boolean) {
        isDrg = drg

    }

    /**
     * Every matched branch sets all three text views, so reusing the popup never leaves text from
     * an earlier key. An unknown id returns false and leaves the views untouched.
     */
    private fun isShowPopup(choose: View): Boolean {
        var result = true
        when (choose.id) {
            R.id.square -> {
                binding.titleView.setText("幂函数")
                binding.tipsView.setText("用来输入A的x次幂的方法")
                binding.exampleView.setText("示例：3^3=3*3*3=27")
            }
            R.id.pi -> {
                binding.titleView.setText("圆周率")
                binding.tipsView.setText("圆的周长与直径的比值")
                binding.exampleView.setText("说明：π=3.141592653…")
            }
            R.id.ln -> {
                binding.titleView.setText("自然对数")
                binding.tipsView.setText("以自然常数e为底数的对数，记为lnX (X>0, e=2.7182818284...)")
                binding.exampleView.setText("示例：ln(1)=0")
            }
            R.id.log -> {
                binding.titleView!!.setText("对数")
                binding.tipsView!!.setText("若10^x=N，则x叫做以10为底N的对数,记做log(N)=x(没写底数默认为10)")
                binding.exampleView!!.setText("示例：log(10)=1")
            }
            R.id.sin -> {
                binding.titleView.setText("正弦")
                binding.tipsView.setText("sin(A)是A的对边与斜边的比(A为角度/弧度值)")
                binding.exampleView.setText("示例：(∠角度制)sin(30)=0.5\n(⌒弧度制)sin(1)=0.84")
            }
            R.id.cos -> {
                binding.titleView.setText("余弦")
                binding.tipsView.setText("cos(A)是A的邻边与斜边的比(A为角度/弧度值)")
                binding.exampleView.setText("示例：(∠角度制)cos(30)=0.87\n(⌒弧度制)cos(1)=0.54")
            }
            R.id.tan -> {
                binding.titleView.setText("正切")
                binding.tipsView.setText("tan(A)是A的对边与邻边的比(A为角度/弧度值)")
                binding.exampleView.setText("示例：(∠角度制)tan(30)=0.58\n(⌒弧度制)tan(1)=1.56")
            }
            R.id.cot -> {
                binding.titleView.setText("余切")
                binding.tipsView.setText("cot(A)是A的相邻直角边与相对直角边的比(A为角度/弧度值)")
                binding.exampleView.setText("示例：(∠角度制)cot(30)=1.73\n(⌒弧度制)cot(1)=0.64")
            }
            R.id.sqrt -> {
                binding.titleView.setText("开平方")
                binding.tipsView.setText("求一个数a的平方根的运算")
                binding.exampleView.setText("示例：√4=2")
            }
            R.id._drg -> {
                if (isDrg) {
                    binding.titleView.setText("弧度制")
                    binding.tipsView.setText("用弧长与半径之比度量对应圆心角角度的方式(单位: rad)")
                    binding.exampleView.setText("说明：(与角度换算)π rad=180°")
                } else {
                    binding.titleView.setText("角度制")
                    binding.tipsView.setText("规定周角的360分之一为1度的角(单位: 度°)")
                    binding.exampleView.setText("说明：(与弧度换算)180°=π rad")
                }
            }
            R.id.factorial -> {
                binding.titleView.setText("阶乘")
                binding.tipsView.setText("所有小于及等于该数的正整数的积")
                binding.exampleView.setText("示例：!3=3x2x1=6")
            }
            R.id.fraction -> {
                binding.titleView.setText("1除以X")
                binding.tipsView.setText("1除以X的算式快速输入")
                binding.exampleView.setText("-")
            }
            R.id.fan -> {
                binding.titleView.setText("函数")
                binding.tipsView.setText("fx/fx-1为切换函数与反函数状态")
                binding.exampleView.setText("说明：fx为函数，fx-1为反函数状态")
            }
            else -> result = false
        }
        return result
    }

    /**
     * Despite the name, this places the window with showAtLocation, not below the view: gravity
     * TOP, x offset 0, and y offset a quarter of ViewUtils.getMaxHeight by integer division (for
     * example 2000 gives 500). The view supplies the window token and the id that picks the text.
     */
    fun showAsDropDown(view: View) {
        if (isShowPopup(view) && popupWindow != null) {
            popupWindow!!.showAtLocation(
                view,
                Gravity.TOP,
                0,
                ViewUtils.getMaxHeight(mContext) / 4
            )
        }
    }
}
