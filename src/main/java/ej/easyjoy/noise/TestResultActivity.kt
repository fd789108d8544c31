/*
 * Shows the result of one noise test from values passed in the starting Intent: average, minimum
 * and maximum decibels, start, end and duration strings, and a location. onCreate fills the text
 * views, colours each figure by the 20 dB band it falls in, and marks the average's band in a grid
 * of six Sound entries. The save button renders result_group to a JPEG through savePicture and,
 * when a non-empty path comes back, opens a SharePopup for that file through showSharePopup. Views
 * are reached through the file-private extension properties at the bottom, each doing a fresh
 * findViewById.
 */
package ej.easyjoy.noise

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.titlebar.CustomTitleBar
import androidx.recyclerview.widget.GridLayoutManager
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.constant.ShareAppInfo
import ej.easyjoy.cal.constant.Utils
import ej.easyjoy.cal.view.BasePopup
import ej.easyjoy.cal.view.SharePopup
import ej.easyjoy.easymirror.common.GalleryStore
import ej.easyjoy.wxpay.cn.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat

class TestResultActivity : BaseModuleActivity() {
    private var valueAnimator: ValueAnimator? = null
    private var sharePopup: SharePopup? = null
    /**
     * Chosen in onCreate from the magnitude of the average; it stays null when the average is 1000
     * or more.
     */
    private var decimalFormat: DecimalFormat? = null

    /**
     * Returns the path of the File that GalleryStore.newFile gives for the "noise_" prefix and
     * "jpeg" extension; savePicture writes the image there.
     */
    private fun getPath(): String {
        val file = GalleryStore.newFile(this, "noise_", "jpeg")
        return file.path
    }
    /**
     * Returns the saved file's path, or an empty string when an IOException occurs while creating
     * or writing the file.
     */
    private fun savePicture(): String {
        val path = getPath()
        // The bitmap takes result_group's current laid-out size, so a 1080 by 900 px group gives a
        // 1080 by 900 ARGB_8888 image holding only that group.
        val targetIv = Bitmap.createBitmap(result_group.width, result_group.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(targetIv)
        result_group.draw(canvas)
        canvas.save()
        try {
            //存储文件
            val f = File(path)
            if (!f.exists()) {
                // createNewFile runs only when nothing exists at the path yet; the stream below
                // then writes over the file's contents.
                f.createNewFile()
            }
            //写入文件
            val fos = FileOutputStream(f)
            // Quality 100 is the highest JPEG setting; flush and close run before addToGallery, so
            // the gallery is given the complete file.
            targetIv.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()

            GalleryStore.addToGallery(this, f, "image/jpeg")
            return path
        } catch (e: IOException) {
            return ""
        }
    }

    /**
     * Builds the popup on the first call and reuses it afterwards; the share action is attached
     * only at that first build, while the show callback and showDialog run on every call with the
     * path passed in.
     */
    private fun showSharePopup(path: String) {
        if (sharePopup == null) {
            sharePopup = SharePopup(this)
            sharePopup!!.sharePicTo {
                try {
                    Utils.sharePicToApp(this, path, ShareAppInfo())
                } catch (exception: FileNotFoundException) {
                    exception.printStackTrace()
                }
            }
            sharePopup!!.setPicClickListener { }
        }
        sharePopup!!.setShowCallback(object : BasePopup.ShowCallback {
            override fun onDismiss() {
            }

            override fun onShow() {

            }
        })
        sharePopup!!.showDialog(path)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWindowStatusBarColor(this, R.color.main_bg_color_dark)
        val contentView =
            LayoutInflater.from(this).inflate(R.layout.activity_test_result, null)

        setModuleContentView(contentView)
        val msg = getString(R.string.item_noise_result)
        setModuleTitle(msg)
        custom_titleBar.setTitleTextColor(R.color.white)
        custom_titleBar.setRootBackgroundResource(R.color.main_bg_color_dark)
        custom_titleBar.setLeftButtonResource(R.drawable.main_back_light_icon)
        custom_titleBar.setRightButtonResource(R.drawable.main_more_light_icon)
        // The left button only finishes; this screen has no running-test check.
        custom_titleBar.setLeftButtonOnclickListener {

            finish()
        }
        if (intent != null) {
            // A missing float extra defaults to 0.0f, which lands in the first band, 0 to 20 dB.
            val ave = intent.getFloatExtra("result_data_ave", 0.0f)
            val min = intent.getFloatExtra("result_data_min", 0.0f)
            val max = intent.getFloatExtra("result_data_max", 0.0f)
            // String extras are null when absent, and the templates below then print "null" after
            // the label.
            val startTime = intent.getStringExtra("start_time")
            val endTime = intent.getStringExtra("end_time")
            val betweenTime = intent.getStringExtra("time_between")
            val location = intent.getStringExtra("location")
            time_view.text ="检测时长：${betweenTime}"
            start_time_view.text = "开始时间：${startTime}"
            end_time_view.text = "结束时间：${endTime}"
            place_view.text = "地点：${location}"
            // Six bands in order, one per 20 dB step plus 100 and above; indices 0 to 5 are the
            // checkPosition values chosen below, so reordering this list changes which entry is
            // highlighted.
            val data = mutableListOf<Sound>()
            val sound1 = Sound("0-20分贝", "几乎听不到声音","安静",resources.getColor(R.color.noise_1))
            data.add(sound1)
            val sound2 = Sound("20-40分贝", "能听到一点声音","安静",resources.getColor(R.color.noise_2))
            data.add(sound2)
            val sound3 = Sound("40-60分贝", "室内普通谈话声音","正常",resources.getColor(R.color.noise_3))
            data.add(sound3)
            val sound4 = Sound("60-80分贝", "使耳朵难受","噪音",resources.getColor(R.color.noise_4))
            data.add(sound4)
            val sound5 = Sound("80-100分贝", "使听力受损","噪音",resources.getColor(R.color.noise_5))
            data.add(sound5)
            val sound6 = Sound("100+分贝", "超过可承受范围","噪音",resources.getColor(R.color.noise_6))
            data.add(sound6)
            val soundChooseAdapter = SoundChooseAdapter()
            // Three columns lay the six bands out as two rows.
            sound_recycler_view.layoutManager = GridLayoutManager(this, 3)
            sound_recycler_view.adapter = soundChooseAdapter
            soundChooseAdapter.setData(data)
            // Picks a pattern with as many integer digits as the average: 7.2 gets "0.0", 45.5
            // gets "00.0", 123.0 gets "000.0". An average of 1000 or more calls finish(), and the
            // activity closes once onCreate returns.
            if (ave < 10.0f) {
                decimalFormat = DecimalFormat("0.0")
            } else if (ave < 100.0f) {
                decimalFormat = DecimalFormat("00.0")
            } else if (ave < 1000.0f) {
                decimalFormat = DecimalFormat("000.0")
            } else {
                finish()
            }


            // Each band includes its upper limit: exactly 20.0 is band 0 and 20.1 is band 1. For
            // example, an average of 45.5 fails the first two tests and passes 40 < 45.5 <= 60, so
            // it gets colour noise_3 and checkPosition 2, the "40-60" entry.
            if (0.0f <= ave && ave <= 20.0f) {
                ave_result_view.setTextColor(resources.getColor(R.color.noise_1))
                ave_view.setTextColor(resources.getColor(R.color.noise_1))
                soundChooseAdapter.checkPosition = 0
            } else if (ave > 20.0f && ave <= 40.0f) {
                ave_result_view.setTextColor(resources.getColor(R.color.noise_2))
                ave_view.setTextColor(resources.getColor(R.color.noise_2))
                soundChooseAdapter.checkPosition = 1
            } else if (ave > 40.0f && ave <= 60.0f) {
                ave_result_view.setTextColor(resources.getColor(R.color.noise_3))
                ave_view.setTextColor(resources.getColor(R.color.noise_3))
                soundChooseAdapter.checkPosition = 2
            } else if (ave > 60.0f && ave <= 80.0f) {
                ave_result_view.setTextColor(resources.getColor(R.color.noise_4))
                ave_view.setTextColor(resources.getColor(R.color.noise_4))
                soundChooseAdapter.checkPosition = 3
            } else if (ave > 80.0f && ave <= 100.0f) {
                ave_result_view.setTextColor(resources.getColor(R.color.noise_5))
                ave_view.setTextColor(resources.getColor(R.color.noise_5))
                soundChooseAdapter.checkPosition = 4
            } else {
                ave_result_view.setTextColor(resources.getColor(R.color.noise_6))
                ave_view.setTextColor(resources.getColor(R.color.noise_6))
                soundChooseAdapter.checkPosition = 5
            }
            // Runs after checkPosition is set, so the bound items are redrawn with the chosen band
            // highlighted.
            soundChooseAdapter.notifyDataSetChanged()
            // The maximum uses the same band limits for its two views but sets no grid position.
            if (0.0f <= max && max <= 20.0f) {
                max_result_view.setTextColor(resources.getColor(R.color.noise_1))
                max_view.setTextColor(resources.getColor(R.color.noise_1))
            } else if (max > 20.0f && max <= 40.0f) {
                max_result_view.setTextColor(resources.getColor(R.color.noise_2))
                max_view.setTextColor(resources.getColor(R.color.noise_2))
            } else if (max > 40.0f && max <= 60.0f) {
                max_result_view.setTextColor(resources.getColor(R.color.noise_3))
                max_view.setTextColor(resources.getColor(R.color.noise_3))
            } else if (max > 60.0f && max <= 80.0f) {
                max_result_view.setTextColor(resources.getColor(R.color.noise_4))
                max_view.setTextColor(resources.getColor(R.color.noise_4))
            } else if (max > 80.0f && max <= 100.0f) {
                max_result_view.setTextColor(resources.getColor(R.color.noise_5))
                max_view.setTextColor(resources.getColor(R.color.noise_5))
            } else {
                max_result_view.setTextColor(resources.getColor(R.color.noise_6))
                max_view.setTextColor(resources.getColor(R.color.noise_6))
            }

            // The minimum uses the same bands and colours as the maximum.
            if (0.0f <= min && min <= 20.0f) {
                min_result_view.setTextColor(resources.getColor(R.color.noise_1))
                min_view.setTextColor(resources.getColor(R.color.noise_1))
            } else if (min > 20.0f && min <= 40.0f) {
                min_result_view.setTextColor(resources.getColor(R.color.noise_2))
                min_view.setTextColor(resources.getColor(R.color.noise_2))
            } else if (min > 40.0f && min <= 60.0f) {
                min_result_view.setTextColor(resources.getColor(R.color.noise_3))
                min_view.setTextColor(resources.getColor(R.color.noise_3))
            } else if (min > 60.0f && min <= 80.0f) {
                min_result_view.setTextColor(resources.getColor(R.color.noise_4))
                min_view.setTextColor(resources.getColor(R.color.noise_4))
            } else if (min > 80.0f && min <= 100.0f) {
                min_result_view.setTextColor(resources.getColor(R.color.noise_5))
                min_view.setTextColor(resources.getColor(R.color.noise_5))
            } else {
                min_result_view.setTextColor(resources.getColor(R.color.noise_6))
                min_view.setTextColor(resources.getColor(R.color.noise_6))
            }
            // Float.toString gives the raw value: 63.5 becomes "63.5dB" and 63.0 becomes "63.0dB".
            var text = max.toString() + "dB"
            var ssb1 = SpannableStringBuilder(text)
            var scale1 = AbsoluteSizeSpan(30)
            // The span covers the last two characters, the "dB" unit. For "63.5dB" (length 6) that
            // is indices 4 to 6, drawn at 30 px while the number keeps the view's own text size.
            ssb1.setSpan(scale1, text.length-2, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            max_result_view.text = ssb1
            text = min.toString() + "dB"
            ssb1 = SpannableStringBuilder(text)
            scale1 = AbsoluteSizeSpan(30)
            ssb1.setSpan(scale1, text.length-2, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            min_result_view.text = ssb1
            text = ave.toString() + "dB"
            ssb1 = SpannableStringBuilder(text)
            // The average's unit gets 60 px, twice the size used for the minimum and maximum.
            scale1 = AbsoluteSizeSpan(60)
            ssb1.setSpan(scale1, text.length-2, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ave_result_view.text = ssb1
        }

        // This listener is registered outside the intent check, so saving captures whatever the
        // views currently show.
        save_button.setOnClickListener {
            val path = savePicture()
            // An empty path means savePicture hit an IOException, so no popup is shown.
            if (!TextUtils.isEmpty(path)) {
                showSharePopup(path)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/**
 * Each getter looks the view up again on every access and throws a NullPointerException through !!
 * when the id is absent from the current content view.
 */
private val Activity.max_view: TextView get() = findViewById<TextView>(R.id.max_view)!!

private val Activity.time_view: TextView get() = findViewById<TextView>(R.id.time_view)!!

private val Activity.end_time_view: TextView get() = findViewById<TextView>(R.id.end_time_view)!!

private val Activity.max_result_view: TextView get() = findViewById<TextView>(R.id.max_result_view)!!

private val Activity.min_result_view: TextView get() = findViewById<TextView>(R.id.min_result_view)!!

private val Activity.ave_result_view: TextView get() = findViewById<TextView>(R.id.ave_result_view)!!

/**
 * savePicture sizes and draws its bitmap from this group, so only what lies inside it is saved.
 */
private val Activity.result_group: LinearLayout get() = findViewById<LinearLayout>(R.id.result_group)!!

// Activity.custom_titleBar is the public accessor in SoundTestActivityKt.kt.

private val Activity.sound_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.sound_recycler_view)!!

private val Activity.min_view: TextView get() = findViewById<TextView>(R.id.min_view)!!

private val Activity.ave_view: TextView get() = findViewById<TextView>(R.id.ave_view)!!

private val Activity.start_time_view: TextView get() = findViewById<TextView>(R.id.start_time_view)!!

private val Activity.place_view: TextView get() = findViewById<TextView>(R.id.place_view)!!

private val Activity.save_button: TextView get() = findViewById<TextView>(R.id.save_button)!!

/**
 * The Fragment variants call requireView first, which throws IllegalStateException when the
 * fragment has no view.
 */
private val Fragment.max_view: TextView get() = requireView().findViewById<TextView>(R.id.max_view)!!

private val Fragment.time_view: TextView get() = requireView().findViewById<TextView>(R.id.time_view)!!

private val Fragment.end_time_view: TextView get() = requireView().findViewById<TextView>(R.id.end_time_view)!!

private val Fragment.max_result_view: TextView get() = requireView().findViewById<TextView>(R.id.max_result_view)!!

private val Fragment.min_result_view: TextView get() = requireView().findViewById<TextView>(R.id.min_result_view)!!

private val Fragment.ave_result_view: TextView get() = requireView().findViewById<TextView>(R.id.ave_result_view)!!

private val Fragment.result_group: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.result_group)!!

private val Fragment.custom_titleBar: CustomTitleBar get() = requireView().findViewById<CustomTitleBar>(R.id.custom_titleBar)!!

private val Fragment.sound_recycler_view: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.sound_recycler_view)!!

private val Fragment.min_view: TextView get() = requireView().findViewById<TextView>(R.id.min_view)!!

private val Fragment.ave_view: TextView get() = requireView().findViewById<TextView>(R.id.ave_view)!!

private val Fragment.start_time_view: TextView get() = requireView().findViewById<TextView>(R.id.start_time_view)!!

private val Fragment.place_view: TextView get() = requireView().findViewById<TextView>(R.id.place_view)!!

private val Fragment.save_button: TextView get() = requireView().findViewById<TextView>(R.id.save_button)!!

/**
 * The Dialog variants search the dialog's own window rather than the activity's.
 */
private val Dialog.max_view: TextView get() = findViewById<TextView>(R.id.max_view)!!

private val Dialog.time_view: TextView get() = findViewById<TextView>(R.id.time_view)!!

private val Dialog.end_time_view: TextView get() = findViewById<TextView>(R.id.end_time_view)!!

private val Dialog.max_result_view: TextView get() = findViewById<TextView>(R.id.max_result_view)!!

private val Dialog.min_result_view: TextView get() = findViewById<TextView>(R.id.min_result_view)!!

private val Dialog.ave_result_view: TextView get() = findViewById<TextView>(R.id.ave_result_view)!!

private val Dialog.result_group: LinearLayout get() = findViewById<LinearLayout>(R.id.result_group)!!

private val Dialog.custom_titleBar: CustomTitleBar get() = findViewById<CustomTitleBar>(R.id.custom_titleBar)!!

private val Dialog.sound_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.sound_recycler_view)!!

private val Dialog.min_view: TextView get() = findViewById<TextView>(R.id.min_view)!!

private val Dialog.ave_view: TextView get() = findViewById<TextView>(R.id.ave_view)!!

private val Dialog.start_time_view: TextView get() = findViewById<TextView>(R.id.start_time_view)!!

private val Dialog.place_view: TextView get() = findViewById<TextView>(R.id.place_view)!!

private val Dialog.save_button: TextView get() = findViewById<TextView>(R.id.save_button)!!
