package ej.easyjoy.noise

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment
import ej.easyjoy.wxpay.cn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast

/**
 * The noise meter on Robolectric's microphone: every sample fed is ±1000, a mean square of 10⁶,
 * so the meter reads 10·log10(10⁶) = 60.0 dB plus the calibration offset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoiseMeterTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        // The history helper is a process-wide singleton: start each test on this test's files.
        Database::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                for (i in offset until offset + size) data[i] = if (i % 2 == 0) 1000 else -1000
                Thread.sleep(40)
                return size
            }
        })
    }

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    private fun grant() = shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Lets the recorder thread post readings and the main looper show them. */
    private fun waitUntil(what: String, test: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (test()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out waiting for $what")
    }

    private fun digits(fragment: HomeFragment): String {
        val views = listOf(fragment.binding.valueView1, fragment.binding.valueView2, fragment.binding.valueView3,
            fragment.binding.valueView4, fragment.binding.valueView5)
        val names = mapOf(R.drawable.num_0 to "0", R.drawable.num_6 to "6", R.drawable.num_5 to "5", R.drawable.num_dot to ".")
        return views.filter { it.visibility == View.VISIBLE && it.drawable != null }
            .joinToString("") { names[shadowOf(it.drawable).createdFromResId] ?: "?" }
    }

    private fun openMeter(): Pair<SoundTestActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(SoundTestActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.home_fragment) as HomeFragment
        return activity to fragment
    }

    @Test
    fun historyListsOpensAndDeletes() {
        val model = HistoryModel().apply {
            startTime = "2024-01-31 08:00:00"; endTime = "2024-01-31 08:01:00"; between = "01:00:000"
            max = "70.5db"; min = "40.0db"; avg = "55.2db"; place = "测试地点"
        }
        Database.getInstance(app).insertClcok(model)
        val activity = Robolectric.buildActivity(SoundHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.list_view)
        waitUntil("the history list") { list.adapter != null && list.adapter.count == 1 }

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        val row = list.getChildAt(0)
        assertEquals("55.2db", row.findViewById<TextView>(R.id.avg).text.toString())
        row.findViewById<View>(R.id.root).performClick()
        val open = shadowOf(activity).nextStartedActivity
        assertEquals(TestResultActivity::class.java.name, open.component!!.className)
        assertEquals(55.2f, open.getFloatExtra("result_data_ave", 0f), 0.001f)

        row.findViewById<View>(R.id.root).performLongClick()
        val popup = shadowOf(app).latestPopupWindow
        assertNotNull(popup)
        popup.contentView.findViewById<View>(R.id.confirm).performClick()
        waitUntil("the deletion") { list.adapter.count == 0 }
        assertTrue(Database.getInstance(app).allClocks.isEmpty())
    }

    @Test
    fun refusedMicrophoneShowsTheReasonThenTheSettings() {
        val (activity, fragment) = openMeter()
        fragment.binding.startTest.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tips = activity.supportFragmentManager.findFragmentByTag("sensitive_permission_tips") as SensitivePermissionsTipsDialogFragment
        assertEquals("本应用需要录音、位置权限，用于噪音检测功能、指南针和噪音检测等功能标识位置，请您开启。",
            tips.binding.messageView.text.toString())

        tips.binding.confirmButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.RECORD_AUDIO))
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { -1 })
        shadowOf(Looper.getMainLooper()).idle()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertTrue(!fragment.isTestMode)
    }
}
