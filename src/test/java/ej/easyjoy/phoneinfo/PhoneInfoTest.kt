/*
 * Opens the phone info screen, feeds it a battery broadcast with fixed values and reads back the
 * device and battery lists. rows binds every adapter position into a new view holder, so it works
 * whether or not the list has laid out its children. The test loop idles the main looper until the
 * battery list has rows, then compares each row's content by its localized title.
 */
package ej.easyjoy.phoneinfo

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import android.os.Build
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneInfoTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Each row as the list shows it: its title and content texts. */
    private fun rows(list: RecyclerView): Map<String, String> {
        // The concrete holder type is not known here; the cast lets createViewHolder and
        // bindViewHolder be called generically.
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Keyed by title, so if two rows shared a title only the last would be kept.
        return (0 until adapter.itemCount).associate { i ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            holder.itemView.findViewById<TextView>(R.id.title).text.toString() to
                holder.itemView.findViewById<TextView>(R.id.content).text.toString()
        }
    }

    @Test
    fun listsTheDeviceAndBatteryDetails() {
        DataShare.init(app)
        val activity = Robolectric.buildActivity(PhoneInfoActivity::class.java).setup().get()
        // Sent from the activity, so a receiver it registered gets the values once the looper
        // runs.
        activity.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra("level", 80).putExtra("scale", 100).putExtra("voltage", 3850)
            .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD)
            .putExtra("status", BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra("plugged", BatteryManager.BATTERY_PLUGGED_USB)
            .putExtra("technology", "Li-ion").putExtra("temperature", 315))
        val device = activity.findViewById<RecyclerView>(R.id.phone_info_list_1)
        val battery = activity.findViewById<RecyclerView>(R.id.phone_info_list_6)
        // A 5 s wall-clock deadline; the loop ends as soon as the battery list has rows.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && rows(battery).isEmpty()) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }

        // Rows are looked up by their localized titles, so the test follows the app's string
        // resources.
        assertEquals(Build.MODEL, rows(device)[app.getString(R.string.phone_model)])
        assertEquals(Build.MANUFACTURER, rows(device)[app.getString(R.string.phone_manufacturer)])
        val b = rows(battery)
        assertEquals("80", b[app.getString(R.string.battery_level)])
        // 3850 mV shows as 3.85V.
        assertEquals("3.85V", b[app.getString(R.string.battery_voltage)])
        assertEquals(app.getString(R.string.battery_status_charging), b[app.getString(R.string.battery_status)])
        // 315 tenths of a degree shows as 31°, with the fraction dropped.
        assertEquals("31°", b[app.getString(R.string.battery_temperature)])
    }
}
