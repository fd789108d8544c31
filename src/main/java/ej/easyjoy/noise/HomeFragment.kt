/*
 * Runs a sound-level test screen. A RecordService listener formats each decibel reading to one
 * decimal and posts it to a main-looper Handler, which appends it to testList and moves the gauge
 * needle, the voice line and the digit images for the current, minimum and maximum values. The
 * start button checks the record-audio and location permissions, then playTest starts recording, a
 * new HistoryModel and the CountTimer, whose ticks update the elapsed-time text. stopTest is
 * reached from the button, from message 4 or from the one-hour limit in the tick; it averages
 * testList, saves the model through Database and opens TestResultActivity with the results.
 * onResume fills mLocation by reverse geocoding, onPause releases the recorder only when no test
 * is running, and onDestroyView always releases it.
 */
package ej.easyjoy.noise

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.carlos.voiceline.mylibrary.VoiceLineView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import dev.xesam.android.toolbox.timer.CountTimer
import ej.easyjoy.net.GeoLocationLookup
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentNoiseBinding
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeFragment : Fragment() {

    /**
     * Created lazily by initSoundTest and set back to null when released in onPause or
     * onDestroyView, so any code that uses it with !! must run after initSoundTest.
     */
    private var recordService: RecordService? = null
    /**
     * Every reading of the current test, in dB, in arrival order; min and max are read from it on
     * each reading, and it is emptied when a test starts or stops.
     */
    private val testList: ArrayList<Float> = arrayListOf()
    /**
     * Written from each CountTimer tick and set back to 0 when a test starts or stops, so it is
     * only meaningful while a test runs.
     */
    private var testTime: Long = 0  // 已测试时长（毫秒）
    /**
     * Decides whether the start button starts or closes a test, and whether onPause may release
     * the recorder.
     */
    var isTestMode = false
    private var timer: Timer? = null
    private var countTimer: CountTimer? = null
    /**
     * Five digit views for the current value, filled in onViewCreated; updateValueView shows one
     * character of the value per view.
     */
    private var numImageViews: Array<ImageView>? = null
    private var numSmallMaxImageViews: Array<ImageView>? = null
    private var numSmallMinImageViews: Array<ImageView>? = null
    private val mSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss") // 测量时间格式
    private var mModel: HistoryModel? = null   //数据模型类
    /**
     * Locale.US keeps '.' as the decimal separator, so the formatted text can be read back with
     * toFloat in the handler and in stopTest on any device locale.
     */
    private val fbDataFormat = DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US))
    /**
     * Either the reverse-geocoded place name or a prompt asking for the location permission, set
     * in onResume; stopTest copies it into the saved record.
     */
    var mLocation = ""
    lateinit var binding: FragmentNoiseBinding
    /**
     * Bound to the main looper, so readings posted from the recorder's listener always update
     * views on the UI thread.
     */
    private val handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            // Only what values 1 (a new reading as text) and 4 (stop the test) have branches; any
            // other value is ignored.
            when (msg.what) {
                1 -> {
                    // obj is always the one-decimal text made by fbDataFormat in initSoundTest's
                    // listener.
                    val value = msg.obj as String
                    try {
                        //更新声音检测数据
                        val gausnum = value.toFloat()
                        // If adding fails, a running test is stopped, and otherwise the list is
                        // emptied; the reading is then still drawn below.
                        try {
                            testList.add(gausnum)
                        } catch (e: Exception) {
                            if (isTestMode) {
                                stopTest()
                            } else {
                                testList.clear()
                            }
                            e.printStackTrace()
                        }
                        binding.voiceLine.setVolume(gausnum.toInt())
                        binding.voiceLine.refresh()
                        // testList is not empty at this point, because the reading was just added,
                        // so Collections.min and max do not throw.
                        val minValue = Collections.min(testList)
                        val maxValue = Collections.max(testList)
                        updateValueView(minValue, gausnum, maxValue)
                        // Maps 0 to 140 dB onto 280 degrees, so the angle is twice the reading: 70
                        // dB gives 140, and the final rotation of -140 + 140 = 0 puts the needle
                        // upright.
                        val degree = (gausnum * 280) / 140
                        // 指针旋转
                        binding.imageCursor.pivotX = binding.imageCursor.width / 2f  //支点X坐标
                        // Pivot is re-centred from the laid-out size on each reading so the needle
                        // turns about its middle.
                        binding.imageCursor.pivotY = (binding.imageCursor.height / 2).toFloat() //支点Y坐标
                                // Range of the needle: 0 dB gives -140 degrees, 140 dB gives +140
                                // degrees, and readings above 140 turn past that.
                                binding.imageCursor.rotation = -140 + degree          //旋转度数(顺时针为正数)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Lets other code stop a test by sending message 4 instead of calling stopTest
                // directly.
                4 -> stopTest()
            }
        }
    }

    /**
     * Below Android M, permissions are granted at install time, so the method returns true without
     * checking.
     */
    private fun checkSomePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission1 = ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val permission2 = ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.ACCESS_FINE_LOCATION)
            val permission3 = ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.READ_PHONE_STATE)
            val permission5 = ContextCompat.checkSelfPermission(requireContext(),Manifest.permission.RECORD_AUDIO)
            // All four permissions must be granted; if any one is missing, the result is false.
            if (permission2 != PackageManager.PERMISSION_GRANTED || permission1 != PackageManager.PERMISSION_GRANTED || permission3 != PackageManager.PERMISSION_GRANTED || permission5 != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }


    /**
     * Ends the test through stopTest and then sets the start button back to its idle image.
     */
    private fun closeTest() {
        stopTest()
        binding.startTest.setImageResource(R.drawable.sound_test_stop_button_click)
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds; for example 3,725,000 ms
     * gives 1 h, 2 min and 5 s, shown as "01:02:05".
     */
    private fun convertTime(millTime: Long): String {
        val hour = (millTime / (1000 * 60 * 60)).toInt()
        // Hours are taken out first so minutes stay within 0 to 59; seconds are computed the same
        // way on the line below.
        val minute = ((millTime - hour.toLong() * 1000 * 60 * 60) / (1000 * 60)).toInt()
        val second = ((millTime - hour.toLong() * 1000 * 60 * 60 - minute.toLong() * 1000 * 60) / (1000)).toInt()
        return String.format("%02d:%02d:%02d", hour, minute, second)
    }

    /**
     * Creates the AudioRecord folder under external storage if it is missing, then creates the
     * named file in it.
     */
    private fun createFile(fileName: String): File {
        val path = Environment.getExternalStorageDirectory().path + "/AudioRecord/"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }

        val myPath = path + fileName
        val myFile = File(myPath)
        if (!myFile.exists()) {
            try {
                myFile.createNewFile()
                return myFile
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        // Reached when the file already exists or createNewFile threw, and in that case the
        // folder's File is returned, not the file.
        return file
    }

    // 在所有可用的位置提供器中选取精度最高的最后已知位置
    private fun getLastKnownLocation(manager: LocationManager): Location? {
        // true limits the search to providers that are currently enabled.
        val providers = manager.getProviders(true)
        var bestLocation: Location? = null
        for (provider in providers) {
            val l = manager.getLastKnownLocation(provider) ?: continue
            // A location's accuracy is a radius in metres, so the smaller value is the more
            // precise fix; providers with no last fix are skipped above.
            if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                bestLocation = l
            }
        }
        return bestLocation
    }

    /**
     * Does nothing if no provider has a last known fix, and mLocation then keeps its previous
     * text.
     */
    private fun getLocation() {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        getLastKnownLocation(manager)?.let {
            // The geocoding lookup runs off the main thread, and the coroutine is tied to the
            // fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) {
                // 反向地理编码经纬度得到地名
                val location = GeoLocationLookup.displayName(it.latitude, it.longitude)
                // mLocation is written on the main thread, and a null lookup result leaves the old
                // value in place.
                withContext(Dispatchers.Main) {
                    location?.let { lo ->
                        mLocation = lo
                    }
                }
            }
        }
    }

    /**
     * Pads milliseconds to three digits: 5 gives "005", 42 gives "042" and 999 gives "999".
     */
    private fun getMillTimeString(millTime: Long): String {
        var timeString = millTime.toString().toLong()
        if (timeString < 10) {
            return "00$timeString"
        } else if (timeString < 100) {
            return "0$timeString"
        }
        return timeString.toString()
    }

    /**
     * Maps one character of the formatted reading to a large digit image; any character not
     * listed, '0' among them, gets the zero image.
     */
    private fun getNumImageResource(numString: String): Int {
        return when (numString) {
            "." -> R.drawable.num_dot
            "1" -> R.drawable.num_1
            "2" -> R.drawable.num_2
            "3" -> R.drawable.num_3
            "4" -> R.drawable.num_4
            "5" -> R.drawable.num_5
            "6" -> R.drawable.num_6
            "7" -> R.drawable.num_7
            "8" -> R.drawable.num_8
            "9" -> R.drawable.num_9
            else -> R.drawable.num_0
        }
    }

    /**
     * The same mapping as getNumImageResource, using the smaller images shown for the minimum and
     * maximum.
     */
    private fun getNumSmallImageResource(numString: String): Int {
        return when (numString) {
            "." -> R.drawable.num_dot_small
            "1" -> R.drawable.num_1_small
            "2" -> R.drawable.num_2_small
            "3" -> R.drawable.num_3_small
            "4" -> R.drawable.num_4_small
            "5" -> R.drawable.num_5_small
            "6" -> R.drawable.num_6_small
            "7" -> R.drawable.num_7_small
            "8" -> R.drawable.num_8_small
            "9" -> R.drawable.num_9_small
            else -> R.drawable.num_0_small
        }
    }

    /**
     * Pads to at least two digits: 7 gives "07", while 123 stays "123".
     */
    private fun getTimeString(time: Long): String {
        var timeString = time.toString().toLong()
        if (timeString < 10) {
            return "0$timeString"
        }
        return timeString.toString()
    }

    // "00:00：000"
    private fun getTimeText(timeMill: Long): String {
        // Formats as minutes:seconds:milliseconds; for example 7,005 ms gives "00:07:005" and
        // 65,432 ms gives 1 min, 5 s and 432 ms, shown as "01:05:432".
        val mill = timeMill % 1000
        var time = timeMill / 1000
        if (time < 60) {
            return "00:" + getTimeString(time) + ":" + getMillTimeString(mill)
        } else {
            val minus = time / 60
            time %= 60
            return getTimeString(minus) + ":" + getTimeString(time) + ":" + getMillTimeString(mill)
        }
    }

    /**
     * Builds the recorder only once; later calls keep the existing instance and its listener.
     */
    private fun initSoundTest() {
        if (recordService == null) {
            recordService = RecordService()
            // The listener does not touch views itself; it passes each reading to the handler as
            // message 1.
            recordService!!.setFBListener { db ->
                // 监听，想要知道得到分贝值，在这里处理即可
                Log.d("RecordService", "分贝值--:$db")
                // Rounds to one decimal: a reading of 63.27 becomes "63.3".
                val data = fbDataFormat.format(db.toDouble())
                val message = handler.obtainMessage()
                message.what = 1
                message.obj = data
                handler.sendMessage(message)
            }

        }
    }

    //声音检测开始
    internal fun playTest() {
        // Called first so recordService is not null for the !! below, even if onPause released it.
        initSoundTest()
        try {
            // A FileNotFoundException is only logged, and the test state is still set up below.
            recordService!!.startRecord(true)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        // A new model for each test; its start time uses the same format that stopTest parses.
        mModel = HistoryModel()
        mModel!!.startTime = mSdf.format(Date())
        testList.clear()
        testTime = 0
        // countTimer is created in onViewCreated, so playTest must not run before that.
        countTimer!!.start()
        isTestMode = true
        binding.startTest.setImageResource(R.drawable.sound_test_button_click)
    }

    /**
     * Cancels any existing java.util.Timer, whose threads cannot be reused, and replaces it with a
     * new one.
     */
    private fun resetTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
        timer = Timer()
    }

    /**
     * Schedules a task that adds 1 to testTime once a second, starting after one second, and then
     * posts message 2 to the handler.
     */
    private fun startTimerTask() {

        var timerTask: TimerTask

        timerTask = object : TimerTask() {
            override fun run() {
                testTime++
                handler.sendEmptyMessage(2)
            }
        }
        // Nothing is scheduled unless resetTimer has created the timer first.
        if (timer != null) {
            timer!!.schedule(timerTask, 1000, 1000)
        }
    }

    /**
     * Needs a test started by playTest, because recordService and mModel are both used with !!.
     */
    private fun stopTest() {
        recordService!!.stopRecord()
        isTestMode = false
        mModel!!.endTime = mSdf.format(Date())
        binding.startTest.setImageResource(R.drawable.sound_test_stop_button_click)
        // Start values for the scan: any real reading below 200 dB replaces min, and any reading
        // above 0 replaces max.
        var max = 0f
        var min: Float  = 200f

        var fToatlData = 0.0     //计算平均分贝值时的中间变量

        // One pass gathers the sum, maximum and minimum; for example [60.0, 70.0, 65.5] gives a
        // sum of 195.5, a minimum of 60.0 and a maximum of 70.0.
        for (data in testList) {
            fToatlData += data

            // 记录出现的最大分贝值与最小分贝值
            if (data > max) {
                max = data
            }
            if (data < min) {
                min = data
            }

        }
        // 计算得到的分贝平均值
        val fAveData = (fToatlData / testList.size)
        // 格式化得到的平均值并保留一位小数
        val data = fbDataFormat.format(fAveData)
        // With the example above, 195.5 / 3 = 65.166… is formatted as "65.2", and this line reads
        // it back as 65.2f.
        val ave = data.toFloat()

        try {
            // The parse result is not used; the duration comes from the elapsed-time text on
            // screen, which has not yet been reset to zero at this point.
            mSdf.parse(mModel!!.startTime)
            mModel!!.between = binding.timeText.text.toString()
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Strings are stored with a "db" suffix, for example "65.2db", while the intent below
        // carries plain floats.
        mModel!!.avg = "${data}db"
        mModel!!.max = "${max}db"
        mModel!!.min = "${min}db"
        mModel!!.place = mLocation
        // The record is saved before the result screen opens, so the history already contains this
        // test.
        Database.getInstance(activity).insertClcok(mModel)
        // 数据库更新操作

        val i = Intent(activity, TestResultActivity::class.java)
        // Extras for TestResultActivity: average, minimum and maximum as floats, and duration,
        // start, end and place as strings.
        i.putExtra("result_data_ave",ave)
        i.putExtra("result_data_min",min)
        i.putExtra("result_data_max", max)
        i.putExtra("time_between", mModel!!.between)
        i.putExtra("start_time", mModel!!.startTime)
        i.putExtra("end_time", mModel!!.endTime)
        i.putExtra("location", mModel!!.place)
        startActivity(i)

        // 停止声音检测服务
        isTestMode = false
        testTime = 0

        // 停止计时
        binding.timeText.setText("00:00:000")
        // The timer is stopped only after the text is reset, and the list is cleared last, after
        // the average and the extras have been read from it.
        countTimer!!.pause()
        countTimer!!.cancel()
        testList.clear()

    }

    /**
     * Cancels the java.util.Timer but keeps the reference, so resetTimer is needed before anything
     * is scheduled again.
     */
    private fun stopTimeTask() {
        timer?.cancel()
    }

    /**
     * Draws each value from its Float text, one character per image view; unused views are hidden.
     */
    private fun updateValueView(minValue: Float, value: Float, maxValue: Float) {
        // Float.toString gives text such as "65.3", which is four characters, so four views are
        // shown and the fifth is hidden.
        var string  = value.toString()
        var array = string.toCharArray()
        val bigImageViewArray = numImageViews
        // Characters beyond the fifth have no view and are not drawn; for example "100.5" uses all
        // five views.
        for (i in bigImageViewArray!!.indices) {
            if (i < array.size) {
                // 存在
                bigImageViewArray[i].visibility = View.VISIBLE
                bigImageViewArray[i].setImageResource(getNumImageResource(array[i].toString()))
            } else {
                // 不存在
                bigImageViewArray[i].visibility = View.GONE
            }
        }
        // The maximum is drawn with the small images in the same way as the current value.
        string = maxValue.toString()
        array = string.toCharArray()
        val maxImageViewArray = numSmallMaxImageViews
        for (i in maxImageViewArray!!.indices) {
            if (i < array.size) {
                // 有效区域
                maxImageViewArray[i].visibility = View.VISIBLE
                maxImageViewArray[i].setImageResource(getNumSmallImageResource(array[i].toString()))
            } else {
                maxImageViewArray[i].visibility = View.GONE
            }
        }
        // The minimum uses the same steps as the maximum.
        string = minValue.toString()
        array = string.toCharArray()
        val minImageViewArray = numSmallMinImageViews
        for (i in minImageViewArray!!.indices) {
            if (i < array.size) {
                // 有效区域
                minImageViewArray[i].visibility = View.VISIBLE
                minImageViewArray[i].setImageResource(getNumSmallImageResource(array[i].toString()))
            } else {
                minImageViewArray[i].visibility = View.GONE
            }
        }

    }

    /**
     * Adds nothing to the base behaviour; permission results reach the XXPermissions callbacks in
     * onViewCreated.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is kept in a lateinit field, so views may be used only after this call and
        // until the view is destroyed.
        binding = FragmentNoiseBinding.inflate(LayoutInflater.from(activity), container, false)
        return binding.root
    }

    /**
     * Ends any test without saving it, and removes pending handler messages so no queued reading
     * reaches the binding after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isTestMode = false
        testTime = 0
        countTimer?.pause()
        countTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
        testList.clear()
        // Recording is stopped before release, and the field is set to null so initSoundTest
        // builds a new recorder next time.
        if (recordService != null) {
            recordService!!.stopRecord()
            recordService!!.release()
            recordService = null
        }
    }

    /**
     * A running test keeps recording while the fragment is paused; only an idle recorder is
     * released here.
     */
    override fun onPause() {
        super.onPause()
        if (!isTestMode) {
            handler.removeCallbacksAndMessages(null)
            testList.clear()
            if (recordService != null) {
                recordService!!.release()
                recordService = null
            }
        }
    }

    /**
     * Rebuilds the recorder released in onPause and looks up the location again each time the
     * fragment becomes visible.
     */
    override fun onResume() {
        super.onResume()
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.RECORD_AUDIO)) {
            initSoundTest()
        }
        if (XXPermissions.isGranted(requireContext(),Manifest.permission.ACCESS_FINE_LOCATION)) {
            getLocation()
        } else {
            // Without the permission, this prompt text is what gets saved as the place of the
            // record.
            mLocation = "请您授予位置权限"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three arrays holds five digit views, which is the most characters
        // updateValueView can show.
        numImageViews = arrayOf(binding.valueView1, binding.valueView2, binding.valueView3, binding.valueView4, binding.valueView5)
        numSmallMaxImageViews = arrayOf(binding.maxValueView1, binding.maxValueView2, binding.maxValueView3, binding.maxValueView4, binding.maxValueView5)
        numSmallMinImageViews = arrayOf(binding.minValueView1, binding.minValueView2, binding.minValueView3, binding.minValueView4, binding.minValueView5)


        binding.imageCursor.visibility = View.VISIBLE
        // Shows "00:00:000" at first, because testTime is 0.
        binding.timeText.setText(getTimeText(testTime))
        // Toggle: when idle, the click checks permissions and starts a test; during a test, it
        // ends the test and saves the results.
        binding.startTest.setOnClickListener {
            if (!isTestMode) {
                val permissions = arrayListOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
                // Both permissions must be held; otherwise an explanation dialog is shown first
                // and the system request is made from its callback.
                if (!XXPermissions.isGranted(requireContext(), permissions)) {
                    SensitivePermissionsTipsDialogFragment.showPermissionTipsDialog(requireActivity(), null, permissions, object : SensitivePermissionsTipsDialogFragment.OnPermissionRequest{
                        override fun onRequest() {
                            XXPermissions.with(requireActivity())
                                .permission(permissions)
                                .request(object : OnPermissionCallback {
                                    override fun onGranted(permissions: List<String>, all: Boolean) {
                                        // The test starts only when every requested permission was
                                        // granted; a partial grant does nothing.
                                        if (all) {
                                            //权限全部获取成功，启动或打开相关页面/功能
                                            playTest()
                                        }
                                    }

                                    override fun onDenied(permissions: List<String>, never: Boolean) {
                                        // For a permanent denial, the app's permission settings
                                        // page is opened; for other denials, nothing happens.
                                        if (never) {
                                            //权限被永久拒绝，提示用户可以去设置页面打开权限
                                            XXPermissions.startPermissionActivity(requireActivity(), permissions)
                                        }
                                    }
                                })
                        }

                    })
                } else {
                    playTest()
                }
            } else {
                closeTest()
            }
        }
        // The pivot comes from the bitmap because the view may not be laid out yet, when its width
        // and height are still 0.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.sound_test_cursor)
        binding.imageCursor.pivotX = bitmap.width / 2f
        binding.imageCursor.pivotY = bitmap.height / 2f
        // -140 degrees is the needle position for 0 dB, matching the mapping in the handler.
        binding.imageCursor.rotation = -140f
        // Ticks every 10 ms; onTick receives elapsed milliseconds and shows them as the running
        // time.
        countTimer = object : CountTimer(10) {
            override fun onTick(millisUntilFinished: Long) {
                // When the value reaches 3600 whole seconds, one hour, the test is closed and the
                // tick is not shown.
                if (millisUntilFinished / 1000 == 3600L) {
                    closeTest()
                    return
                }
                // 更新时间TextView，并更新当前时间
                testTime = millisUntilFinished
                // For example, a tick of 65,432 is shown as "01:05:432".
                binding.timeText.setText(getTimeText(millisUntilFinished))
            }
        }

    }


    /**
     * Callback type that receives a place name as a string.
     */
    interface Listener {
        fun onLoc(location: String)
    }
}

/**
 * Each getter looks up a view by id from the fragment's view; requireView throws if there is no
 * view, and !! throws if the id is not found.
 */
private val Fragment.image_cursor: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.image_cursor)!! }

private val Fragment.max_value_view_1: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.max_value_view_1)!! }

private val Fragment.max_value_view_2: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.max_value_view_2)!! }

private val Fragment.max_value_view_3: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.max_value_view_3)!! }

private val Fragment.max_value_view_4: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.max_value_view_4)!! }

private val Fragment.max_value_view_5: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.max_value_view_5)!! }

private val Fragment.min_value_view_1: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.min_value_view_1)!! }

private val Fragment.min_value_view_2: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.min_value_view_2)!! }

private val Fragment.min_value_view_3: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.min_value_view_3)!! }

private val Fragment.min_value_view_4: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.min_value_view_4)!! }

private val Fragment.min_value_view_5: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.min_value_view_5)!! }

private val Fragment.start_test: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.start_test)!! }

private val Fragment.time_text: TextView
    get() {				  return requireView().findViewById<TextView>(R.id.time_text)!! }

private val Fragment.value_view_1: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.value_view_1)!! }

private val Fragment.value_view_2: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.value_view_2)!! }

private val Fragment.value_view_3: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.value_view_3)!! }

private val Fragment.value_view_4: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.value_view_4)!! }

private val Fragment.value_view_5: ImageView
    get() {				  return requireView().findViewById<ImageView>(R.id.value_view_5)!! }

private val Fragment.voice_line: VoiceLineView
    get() {				  return requireView().findViewById<VoiceLineView>(R.id.voice_line)!! }

/**
 * The same id lookups done on an Activity's content, where !! throws if the view is missing.
 */
private val Activity.image_cursor: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.image_cursor)!! }

private val Activity.max_value_view_1: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_1)!! }

private val Activity.max_value_view_2: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_2)!! }

private val Activity.max_value_view_3: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_3)!! }

private val Activity.max_value_view_4: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_4)!! }

private val Activity.max_value_view_5: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_5)!! }

private val Activity.min_value_view_1: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_1)!! }

private val Activity.min_value_view_2: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_2)!! }

private val Activity.min_value_view_3: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_3)!! }

private val Activity.min_value_view_4: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_4)!! }

private val Activity.min_value_view_5: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_5)!! }

private val Activity.start_test: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.start_test)!! }

private val Activity.time_text: TextView
    get() {				  return this.findViewById<TextView>(R.id.time_text)!! }

private val Activity.value_view_1: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_1)!! }

private val Activity.value_view_2: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_2)!! }

private val Activity.value_view_3: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_3)!! }

private val Activity.value_view_4: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_4)!! }

private val Activity.value_view_5: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_5)!! }

private val Activity.voice_line: VoiceLineView
    get() {				  return this.findViewById<VoiceLineView>(R.id.voice_line)!! }

/**
 * The same id lookups done on a Dialog's content, where !! throws if the view is missing.
 */
private val Dialog.image_cursor: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.image_cursor)!! }

private val Dialog.max_value_view_1: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_1)!! }

private val Dialog.max_value_view_2: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_2)!! }

private val Dialog.max_value_view_3: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_3)!! }

private val Dialog.max_value_view_4: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_4)!! }

private val Dialog.max_value_view_5: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.max_value_view_5)!! }

private val Dialog.min_value_view_1: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_1)!! }

private val Dialog.min_value_view_2: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_2)!! }

private val Dialog.min_value_view_3: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_3)!! }

private val Dialog.min_value_view_4: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_4)!! }

private val Dialog.min_value_view_5: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.min_value_view_5)!! }

private val Dialog.start_test: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.start_test)!! }

private val Dialog.time_text: TextView
    get() {				  return this.findViewById<TextView>(R.id.time_text)!! }

private val Dialog.value_view_1: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_1)!! }

private val Dialog.value_view_2: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_2)!! }

private val Dialog.value_view_3: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_3)!! }

private val Dialog.value_view_4: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_4)!! }

private val Dialog.value_view_5: ImageView
    get() {				  return this.findViewById<ImageView>(R.id.value_view_5)!! }

private val Dialog.voice_line: VoiceLineView
    get() {				  return this.findViewById<VoiceLineView>(R.id.voice_line)!! }
