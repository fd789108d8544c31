/*
 * Shows a dialog with details for one time zone, picked by the zone ID that newInstance puts into
 * the arguments. onViewCreated reads that ID and looks it up in WorldTimeZoneCatalog. It also
 * loads a java.util.TimeZone for the same ID and asks TimeZoneRules.dstStatus about daylight
 * saving. One timestamp drives the displayed time, the DST state and the next DST start and end,
 * all formatted in the target zone. The binding exists only between onCreateView and
 * onDestroyView. onStart sizes the window to seven-eighths of the screen width.
 */
package ej.easyjoy.query

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.format.DateFormat
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentTimeZoneDetailsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeZoneDetailsFragment : DialogFragment() {

    private var binding: FragmentTimeZoneDetailsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentTimeZoneDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the binding drops references to the destroyed views. onViewCreated returns
        // early when the binding is null.
        binding = null
        super.onDestroyView()
    }

    private fun zonedFormat(zone: TimeZone, locale: Locale): SimpleDateFormat {
        // getBestDateTimePattern reorders the skeleton fields for the locale: year, short month,
        // day, weekday and 24-hour time. Setting the zone makes the output show the wall clock in
        // that zone, not the device's.
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, "yMMMdEEEHHmm"), locale).apply {
            timeZone = zone
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val metrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
            // Multiplying before dividing keeps integer precision. For example, a 1000 px wide
            // display gives a dialog 875 px wide.
            window.attributes = window.attributes.apply { width = metrics.widthPixels * 7 / 8 }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.closeView.setOnClickListener { dismiss() }

        // Without a zone ID there is nothing to show, so the dialog closes and setup stops.
        val zoneId = arguments?.getString(ARG_ZONE_ID) ?: run { dismiss(); return }
        val locale = WorldTimeZoneCatalog.locale(resources.configuration)
        // A single timestamp is used for the lookup, the DST status and the shown time, so they
        // cannot disagree.
        val now = System.currentTimeMillis()
        val zone = WorldTimeZoneCatalog.find(zoneId, locale, now)
        // For an ID it does not recognise, TimeZone.getTimeZone returns GMT.
        val tz = TimeZone.getTimeZone(zoneId)
        val status = TimeZoneRules.dstStatus(tz, now)
        val fmt = zonedFormat(tz, locale)

        b.countryView.text = zone.country.ifEmpty { getString(R.string.world_tz_not_applicable) }
        b.cityView.text = zone.city
        // English names; their rows are hidden when they add nothing to the localized names.
        b.countryEnView.text = zone.countryEn
        b.cityEnView.text = zone.cityEn
        b.countryEnRow.visibility =
            if (zone.countryEn.isEmpty() || zone.countryEn == zone.country) View.GONE else View.VISIBLE
        // Unlike the country row, an empty English city does not hide the row unless the localized
        // city is empty too.
        b.cityEnRow.visibility =
            if (zone.cityEn == zone.city) View.GONE else View.VISIBLE
        b.regionView.setText(zone.region.labelRes)
        b.codeView.text = zone.offsetLabel
        b.timeView.text = fmt.format(Date(now))

        // A zone with no DST in the look-ahead window shows "none" before the active or inactive
        // state is checked.
        b.summerTimeView.setText(
            when {
                !status.observesDst -> R.string.world_tz_dst_none
                status.inDstNow -> R.string.world_tz_dst_active
                else -> R.string.world_tz_dst_inactive
            }
        )
        // A null transition means none was found within the horizon, so the not-applicable text is
        // shown.
        b.startSummerTimeView.text = status.nextStart?.let { fmt.format(Date(it.atMillis)) }
            ?: getString(R.string.world_tz_not_applicable)
        b.endSummerTimeView.text = status.nextEnd?.let { fmt.format(Date(it.atMillis)) }
            ?: getString(R.string.world_tz_not_applicable)

        // rawOffset leaves out DST, so during summer time the tip shows the standard offset. For
        // example, -28800000 ms gives 480 minutes, shown as "UTC-08:00".
        b.tipsView.text = getString(R.string.world_tz_tips_format, zoneId, TimeZoneRules.formatOffset(tz.rawOffset))
    }

    companion object {
        const val TAG = "TimeZoneDetails"
        private const val ARG_ZONE_ID = "zone_id"

        /**
         * The zone ID is kept in the arguments bundle, which Android restores when the fragment is
         * recreated.
         */
        fun newInstance(zoneId: String): TimeZoneDetailsFragment {
            return TimeZoneDetailsFragment().apply {
                arguments = Bundle().apply { putString(ARG_ZONE_ID, zoneId) }
            }
        }
    }
}
