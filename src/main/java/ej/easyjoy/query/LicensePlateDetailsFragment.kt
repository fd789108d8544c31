/*
 * Shows the details of one NormalLicensePlate in a dialog: province, abbreviation, code, area and
 * a postscript. setLicensePlate must be called before the view is created, because onViewCreated
 * reads the plate with !!. onStart sizes the window to seven eighths of the screen in each
 * dimension over a transparent background, and the close view dismisses the dialog.
 */
package ej.easyjoy.query

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentLicensePlateDetailsBinding

class LicensePlateDetailsFragment: DialogFragment() {
    /**
     * Set only through setLicensePlate; it is not read from fragment arguments.
     */
    private var mLicensePlate: NormalLicensePlate? = null
    lateinit var binding: FragmentLicensePlateDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the window background transparent before the layout is inflated; onStart sets it
        // again after the dialog is shown.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentLicensePlateDetailsBinding.inflate(layoutInflater, group, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val lp = dialog!!.window!!.attributes
        val wm = requireActivity().windowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels
        // Integer maths: a 1080 by 1920 screen gives 1080*7/8 = 945 pixels wide and 1920*7/8 =
        // 1680 pixels high.
        lp.width = screenWidth * 7 / 8
        lp.height = screenHeight * 7 / 8
        // The attributes are assigned back to the window so the new width and height take effect.
        dialog!!.window!!.attributes = lp
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.provinceView.text = mLicensePlate!!.province
        binding.abbrView.text = mLicensePlate!!.abbr
        binding.codeView.text = mLicensePlate!!.code
        binding.areaView.text = mLicensePlate!!.area
        // TextUtils.isEmpty is true for both null and "", so either case shows the "无" placeholder
        // instead of a blank.
        if (TextUtils.isEmpty(mLicensePlate!!.postscript)) {
            binding.tipsView.text = "无"
        } else {
            binding.tipsView.text = mLicensePlate!!.postscript
        }
        binding.closeView.setOnClickListener {
            this.dismiss()
        }
    }

    /**
     * Must be called before the fragment is shown, since onViewCreated needs this value.
     */
    fun setLicensePlate(licensePlate: NormalLicensePlate) {
        this.mLicensePlate = licensePlate
    }
}
