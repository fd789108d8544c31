/*
 * Shows one country's details in a dialog. setCountryDetail stores the record, onViewCreated
 * copies its fields into the bound text views, and onStart sizes the window from the screen width.
 * The record must be set before the fragment creates its view, because it is read only once there
 * and is held only in a field, not in arguments or saved state. The private helpers turn a
 * "+hh:mm" or "-h" style offset string into a formatted clock time.
 */
package ej.easyjoy.query

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentCountryDetailsDialogBinding
import java.text.SimpleDateFormat
import java.util.Date

class CountryDetailsDialogFragment : DialogFragment() {

    lateinit var binding: FragmentCountryDetailsDialogBinding

    private var mCountryDetail: CountryDetail? = null

    /**
     * Takes the current epoch millis, moves it back a fixed eight hours, adds the given offset in
     * milliseconds, and formats the result in the default time zone; an offset of 19800000, for
     * example, moves it forward five and a half hours.
     */
    private fun getDateString(offset: Int): String {
        var utcTime = System.currentTimeMillis()
        utcTime = utcTime - 8 * 3600000
        val newTime = utcTime + offset
        val sdf = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        return sdf.format(Date(newTime))
    }

    /**
     * Parses an unsigned "h" or "h:mm" string into milliseconds: "05:30" gives 5*3600000 +
     * 30*60000 = 19800000 and "3" gives 10800000; a non-numeric part throws NumberFormatException.
     */
    private fun getTimeOffset(offset: String): Int {
        if (offset.indexOf(":") > -1) {
            val offsetList = offset.split(":")
            val time1 = offsetList[0].toInt() * 3600000
            val time2 = offsetList[1].toInt() * 60000
            return time1 + time2
        } else {
            return offset.toInt() * 3600000
        }
    }

    /**
     * Picks the sign from the text: with a "+" the part after the last "+" counts forward,
     * otherwise the part after the last "-" counts backward, so "UTC-3" yields -10800000; a string
     * with neither sign is parsed whole.
     */
    private fun getUtcTime(offset: String): String {
        val newTime: Int = if (offset.indexOf("+") > -1) {
            getTimeOffset(offset.split("\\+".toRegex()).toTypedArray().let { it[it.size - 1].trim() })
        } else {
            -getTimeOffset(offset.split("\\-".toRegex()).toTypedArray().let { it[it.size - 1].trim() })
        }
        return getDateString(newTime)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val window: Window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        binding = FragmentCountryDetailsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val window: Window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        val wlp = window.attributes
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        // 设置屏幕宽度的7/8
        wlp.width = dm.widthPixels * 7 / 8
        // Height follows width at 4:3, so a screen 1080 px wide gives a 945 x 1260 dialog.
        wlp.height = wlp.width * 4 / 3
        window.attributes = wlp
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding
        // Without a detail set beforehand, the views keep their layout defaults and the close
        // button gets no listener.
        if(mCountryDetail != null) {
            binding.cnAbbrNameView.text = mCountryDetail!!.cnAbbrName
            binding.cnNameView.text = mCountryDetail!!.cnName
            binding.enAbbrNameView.text = mCountryDetail!!.enAbbrName
            binding.enNameView.text = mCountryDetail!!.enName
            binding.abbr1View.text = mCountryDetail!!.abbr1Code
            binding.abbr2View.text = mCountryDetail!!.abbr2Code
            binding.abbrNumView.text = mCountryDetail!!.abbrNumCode
            binding.codeView.text = mCountryDetail!!.code
            binding.timezoneView.text = mCountryDetail!!.timezone
            binding.stateView.text = mCountryDetail!!.state
            binding.halfsphereView.text = mCountryDetail!!.halfsphere
            binding.capitalView.text = mCountryDetail!!.capital
            binding.countryAreaView.text = mCountryDetail!!.countryArea
            binding.languageView.text = mCountryDetail!!.language
            binding.realNameView.text = mCountryDetail!!.realName
            binding.moneyView.text = mCountryDetail!!.money
            binding.moneyCodeView.text = mCountryDetail!!.moneyCode
            binding.roadTrafficView.text = mCountryDetail!!.roadTraffic
            binding.nationalDayView.text = mCountryDetail!!.nationalDay
            binding.politicalSystemView.text = mCountryDetail!!.politicalSystem
            binding.populationView.text = mCountryDetail!!.population
            binding.tipsView.text = mCountryDetail!!.tips
            binding.closeView.setOnClickListener {
                dismiss()
            }
        }

    }

    fun setCountryDetail(countryDetail: CountryDetail) {
        this.mCountryDetail = countryDetail
    }

}
