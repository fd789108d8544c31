/*
 * Shows an age breakdown for a birthday and a reference time taken from intent extras, and can
 * turn that result into a shareable PNG. onCreate picks the background and text colours from
 * stored dark-mode and theme values, then fills every result view through showCalView. The save
 * button calls savePicture, which runs on an IO coroutine: it loads the user by stored token,
 * fetches the head image over the network, composes the picture in createPicture, writes it and
 * adds it to the gallery, then returns to the main thread to open the share popup or show a
 * failure toast. createPicture relies on mainColor and mainTextColor set in onCreate, on isVip set
 * in savePicture, and on the scroll view already being laid out.
 */
package ej.easyjoy.age

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import ej.easyjoy.account.AccountManager
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.cal.activity.time_cal.AlkLunar
import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.ImageUtils
import ej.easyjoy.cal.constant.ShareAppInfo
import ej.easyjoy.cal.constant.Utils
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.cal.view.BasePopup
import ej.easyjoy.cal.view.SharePopup
import ej.easyjoy.calendar.DateUtils
import ej.easyjoy.db.CalDatabase
import ej.easyjoy.easymirror.common.GalleryStore
import ej.easyjoy.net.NetManager
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityAgeCalResultBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class AgeCalResultActivity : BaseModuleActivity() {

    /**
     * Assigned in onCreate before any other use; createPicture also measures its scrollView and
     * lastView.
     */
    lateinit var binding: ActivityAgeCalResultBinding
    /**
     * Created on the first share and reused for later shares.
     */
    private var sharePopup: SharePopup? = null

    /**
     * Set once in onCreate from the theme; createPicture dereferences both with !!, so it throws
     * if called before onCreate has run.
     */
    private var mainColor : Int ?= null
    private var mainTextColor : Int ?= null

    /**
     * Both formatters use the default locale and time zone; this one yields year, month and day
     * with Chinese unit characters.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日")
    private var weekDateFormat = SimpleDateFormat("EEEE")

    /**
     * Builds the picture on one canvas, stacked top to bottom: a rect margin, the round avatar
     * overlapping the top of a rounded card by half its height, the title, the captured scroll
     * content, a divider, and a logo/code row, with the watermark below the card. Returns true
     * only if the PNG write and the gallery call finish without an IOException.
     */
    private fun createPicture(picPath: String, name: String, headImage: Bitmap?): Boolean {

        var sHeight = 0
        for (i in 0 until binding.scrollView.childCount) {
            sHeight += binding.scrollView.getChildAt(i).height
        }
        // The capture height is the sum of the direct children's heights minus lastView's height,
        // so a strip of that height at the bottom is left out when scrollView is drawn into the
        // bitmap.
        sHeight -= binding.lastView.height
        // A 10dp margin in pixels; every offset below is built from this unit.
        val rect = ViewUtils.dip2px(this, 10)
        var headBitmap =
            BitmapFactory.decodeResource(resources, R.drawable.picture_shared_user_head_icon)
        val logo = BitmapFactory.decodeResource(resources, R.drawable.picture_shared_logo_icon)
        val wechatCode =
            BitmapFactory.decodeResource(resources, R.drawable.picture_shared_company_code_icon)
        val waterLogo = BitmapFactory.decodeResource(resources, R.drawable.picture_water_icon)

        if (headImage != null) {
            // 用户头像缩放到默认头像的宽度，保持宽高比
            val headWidth = headBitmap.width
            // Example: default head 120 px wide and a 300x450 user image give a 120x180 head
            // bitmap.
            headBitmap = ImageUtils.zoomBitmap(headImage, headWidth, headImage.height * headWidth / headImage.width)
        }
        val headImageBitmap = headBitmap
        var nameBitmap: Bitmap? = null
        if (!name.isNullOrEmpty()) {
            val paint = TextPaint()
            paint.isAntiAlias = true
            // Screens narrower than 1080 px get the smaller text size; the same split is used for
            // the title.
            if (ViewUtils.getMaxWidth(this) < 1080) {
                paint.textSize = 20f
            } else {
                paint.textSize = 30f
            }
            paint.color = resources.getColor(R.color.white)
            var width = ImageUtils.getTextWidth(paint, name)
            var textValue = name
            // Names wider than the head width plus 80 px are cut to fit, and the width is measured
            // again so the layout and bitmap match the shortened text.
            if (width > headImageBitmap.width + 80) {
                textValue = ImageUtils.getTextByWidth(
                    paint,
                    textValue,
                    headImageBitmap.width + 80
                )
                width = ImageUtils.getTextWidth(paint, textValue)
            }
            val staticLayout =
                MyStaticLayout(
                    textValue,
                    paint,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.3f,
                    0f,
                    true
                )
            // The bitmap is sized to the laid-out text, so it has no padding of its own.
            nameBitmap = Bitmap.createBitmap(
                staticLayout.width,
                staticLayout.height,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(nameBitmap)
            staticLayout.draw(canvas)
            canvas.save()
        }

        val paint1 = TextPaint()
        paint1.isAntiAlias = true
        if (ViewUtils.getMaxWidth(this) < 1080) {
            paint1.textSize = 40f
        } else {
            paint1.textSize = 55f
        }
        // Throws if onCreate has not set the theme colour yet.
        paint1.color = mainTextColor!!
        val title = "年龄计算结果"
        val width1 = ImageUtils.getTextWidth(paint1, title)
        val staticLayout1 =
            MyStaticLayout(title, paint1, width1, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true)
        val titleBitmap = Bitmap.createBitmap(
            staticLayout1.width,
            staticLayout1.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(titleBitmap)
        staticLayout1.draw(canvas)
        canvas.save()
        // The captured content uses the scroll view's width and the reduced height sHeight.
        val resultBitmap = Bitmap.createBitmap(
            binding.scrollView.width,
            sHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas1 = Canvas(resultBitmap)
        binding.scrollView.draw(canvas1)
        canvas1.save()
        val width2 = binding.scrollView.width
        // Card height. Example with rect 30, head 120, title 70, capture 1000, code 150: 60 + 70 +
        // 30 + 1000 + 60 + 150 + 30 = 1400.
        val height2 = headImageBitmap.height / 2 + titleBitmap.height + rect +
                resultBitmap.height + 2 * rect + wechatCode.height + rect
        // Adds a rect margin on each side, plus room above the card for the upper half of the
        // avatar and room below it for the watermark between two rect gaps.
        val bm = Bitmap.createBitmap(
            width2 + 2 * rect,
            rect + headImageBitmap.height / 2 + height2 + rect + waterLogo.height + rect,
            Bitmap.Config.ARGB_8888
        )
        val canvas2 = Canvas(bm)
        val p = Paint()
        // The outer background and the divider line both use the theme's main colour through p.
        p.color = mainColor!!
        canvas2.drawColor(p.color)
        val p2 = Paint()
        val src = Rect(0, 0, width2, height2)
        val dst = Rect(0, 0, width2, height2)
        val rectF = RectF(dst)
        p2.setAntiAlias(true)// 设置画笔的锯齿效果
        if (isDark()) {
            p2.color = resources.getColor(R.color.main_bg_color_dark)
        } else {
            p2.color = resources.getColor(R.color.white)
        }
        val outBitmap = Bitmap.createBitmap(
            width2,
            height2,
            Bitmap.Config.ARGB_8888
        )
        val canvas3 = Canvas(outBitmap)

        // 首先绘制圆角矩形
        canvas3.drawARGB(0, 0, 0, 0)
        // The transparent fill leaves the 40 px corners clear, so the main colour shows through
        // there once the card is placed on bm.
        canvas3.drawRoundRect(rectF, 40f, 40f, p2)

        // 设置相交模式
        p2.setXfermode(
            PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN
            )
        )

        // 绘制图片
        canvas3.drawBitmap(outBitmap, src, dst, p2)
        canvas3.save()

        val paint = Paint()
        // The same paint later draws the ring around the avatar, so VIP users get a ring in the
        // VIP colour and others a white one.
        if (isVip) {
            paint.color = resources.getColor(R.color.vip_color)
        } else {
            paint.color = resources.getColor(R.color.white)
        }

        paint.isAntiAlias = true
        // 使用SRC（圆形）
        val output =
            Bitmap.createBitmap(headImageBitmap.width, headImageBitmap.height, Bitmap.Config.ARGB_8888)
        val canvas4 = Canvas(output)
        canvas4.drawARGB(0, 0, 0, 0)
        canvas4.drawCircle(
            output.width / 2f, output.height / 2f,
            output.width / 2f, paint
        )
        // 使用SRC_IN模式（前后重合的区域）
        paint.xfermode =
            PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // 使用Bitmap（矩形）
        canvas4.drawBitmap(headImageBitmap, 0f, 0f, paint)
        // 为圆形添加边框
        paint.strokeWidth = 4f
        paint.style = Paint.Style.STROKE
        canvas4.drawCircle(
            output.width / 2f, output.height / 2f,
            output.width / 2f, paint
        )
        canvas4.save()

        // The name sits to the right of the avatar (rect + 40 + head width + 20) with its bottom
        // on the card's top edge; with rect 30 and head 120 that is x 210 and bottom y 90.
        if (nameBitmap != null) {
            canvas2.drawBitmap(
                nameBitmap,
                rect + 40f + headImageBitmap.width + 20,
                (rect + headImageBitmap.height / 2 - nameBitmap.height).toFloat(),
                p
            )
        }
        // output has the head's height, so the card starts halfway down the avatar.
        canvas2.drawBitmap(outBitmap, rect.toFloat(), (rect + output.height / 2).toFloat(), p)
        canvas2.drawBitmap(output, 40f + rect.toFloat(), rect.toFloat(), p)
        // The title is centred over the card's width and placed just below the avatar.
        canvas2.drawBitmap(
            titleBitmap,
            (rect + width2 / 2 - titleBitmap.width / 2).toFloat(),
            (rect + output.height).toFloat(),
            p
        )
        canvas2.drawBitmap(
            resultBitmap,
            rect.toFloat(),
            (rect + output.height + titleBitmap.height + rect).toFloat(),
            p
        )
        // The divider spans the card between the side margins, one rect below the capture.
        canvas2.drawLine(
            rect.toFloat(),
            (rect + output.height + titleBitmap.height + rect + resultBitmap.height + rect).toFloat(),
            (bm.width - rect).toFloat(),
            (rect + output.height + titleBitmap.height + rect + resultBitmap.height + rect).toFloat(),
            p
        )
        // The logo and the code share a row two rects below the capture, inset two rects from the
        // left and right edges.
        canvas2.drawBitmap(
            logo,
            (2 * rect).toFloat(),
            (rect + output.height + titleBitmap.height + rect + resultBitmap.height + 2 * rect).toFloat(),
            p
        )
        canvas2.drawBitmap(
            wechatCode,
            (bm.width - 2 * rect - wechatCode.width).toFloat(),
            (rect + output.height + titleBitmap.height + rect + resultBitmap.height + 2 * rect).toFloat(),
            p
        )
        // Centred horizontally and one rect above the bottom edge, in the space bm reserved below
        // the card.
        canvas2.drawBitmap(
            waterLogo,
            ((bm.width - waterLogo.width) / 2).toFloat(),
            (bm.height - rect - waterLogo.height).toFloat(),
            p
        )
        canvas2.save()

        var result = false
        try {
            val file = File(picPath)
            if (!file.exists())
                file.createNewFile()

            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()
            GalleryStore.addToGallery(this, file, "image/png")
            result = true
        } catch (e: IOException) {
        }
        // Stays false only when an IOException was caught; other exceptions propagate to the
        // caller.
        return result
    }

    /**
     * Adds age + 1 whole years to the birthday; with age 23 it returns the 24th anniversary at the
     * same time of day. Calendar.add clamps a Feb 29 birthday to Feb 28 in non-leap years.
     */
    private fun getNextBirthday(birthday: Long, age: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = birthday
        calendar.add(Calendar.YEAR, age + 1)
        return calendar.timeInMillis
    }

    /**
     * The network call is synchronous, so this must run off the main thread. It returns null when
     * picId has no dot, when the call or decoding throws, or when the body is null (the !! throws
     * inside the try).
     */
    private fun getUserHeadImageFile(picId: String): Bitmap? {
        return try {
            if (picId.lastIndexOf(".") > -1) {
                val responseBody =
                    NetManager.userHttpService.getUserHeadImage(picId).execute().body()!!
                return BitmapFactory.decodeStream(responseBody.byteStream())
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Each click starts a new coroutine and writes a new file; the drawing and the file I/O both
     * stay on the IO dispatcher.
     */
    private fun savePicture() {
        lifecycleScope.launch(Dispatchers.IO) {
            val token = DataShare.getString("cal_user_token_key")
            val user = CalDatabase.get().getUserDao().getUserByToken(token!!)
            var name = ""
            var image: Bitmap? = null
            val imageUrl = user?.headImg
            // The name stays empty when the user is missing or has no name, and createPicture then
            // skips the name bitmap.
            if (!TextUtils.isEmpty(user?.name)) {
                name = user!!.name!!
            }
            if (!imageUrl.isNullOrEmpty()) {
                image = getUserHeadImageFile(imageUrl)
            }
            // Refreshed here because createPicture reads it to pick the avatar ring colour.
            isVip = AccountManager.isVip()
            val file = GalleryStore.newFile(this@AgeCalResultActivity, "easyjoy_cal_", "png")
            val picPath = file.path
            val result = createPicture(picPath, name, image)
            // The toast and the popup must be shown on the main thread.
            withContext(Dispatchers.Main) {
                if (result) {
                   showSharePopup(picPath)
                } else {
                    Toast.makeText(this@AgeCalResultActivity, "截图失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private var isVip = false
    private var isCustomDark = false
    /**
     * Splits the span into calendar years and months first, then splits the remainder into days,
     * hours and minutes.
     */
    private fun showCalView(birthday: Long, nowTime: Long) {
        val birthdayCalendar = Calendar.getInstance()
        birthdayCalendar.timeInMillis = birthday
        val nowTimeCalendar = Calendar.getInstance()
        nowTimeCalendar.timeInMillis = nowTime

        //计算相差年
        var years = 0
        // Counts anniversaries until one reaches or passes now. If it passes, the count is one too
        // high and is reduced below. Example: 23 years 10 months ago stops at 24, which is reduced
        // to 23. An exact anniversary stops with no reduction, and a birthday at or after now
        // leaves 0.
        while (birthdayCalendar.timeInMillis < nowTimeCalendar.timeInMillis) {
            years++
            birthdayCalendar.timeInMillis = birthday
            birthdayCalendar.add(Calendar.YEAR, years)
        }
        if (birthdayCalendar.timeInMillis > nowTimeCalendar.timeInMillis) {
            years--
        }
        birthdayCalendar.timeInMillis = birthday
        birthdayCalendar.add(Calendar.YEAR, years)

        //计算相差月
        var months = 0
        // Same stepping for months, always rebuilt from the birthday plus the fixed years, so
        // month-end clamping applies only once.
        while (birthdayCalendar.timeInMillis < nowTimeCalendar.timeInMillis) {
            months++
            birthdayCalendar.timeInMillis = birthday
            birthdayCalendar.add(Calendar.YEAR, years)
            birthdayCalendar.add(Calendar.MONTH, months)
        }
        if (birthdayCalendar.timeInMillis > nowTimeCalendar.timeInMillis) {
            months--
        }
        birthdayCalendar.timeInMillis = birthday
        birthdayCalendar.add(Calendar.YEAR, years)
        birthdayCalendar.add(Calendar.MONTH, months)

        //计算相差天
        val deltaTime = nowTimeCalendar.timeInMillis - birthdayCalendar.timeInMillis
        // The remainder is under about a month and is split using fixed 24-hour days.
        val days = deltaTime / 1000 / 60 / 60 / 24
        val nums = deltaTime % (1000 * 60 * 60 * 24)
        val hours = nums / 1000 / 60 / 60
        val nums1 = deltaTime % (1000 * 60 * 60)
        val minutes = nums1 / 1000 / 60

        binding.birthdayView.text = simpleDateFormat.format(birthday)
        val alkLunar = AlkLunar(Date(birthday))
        binding.lunarBirthdayView.text =
            DateUtils.getTrunkBranchYear(alkLunar.year) + alkLunar.toString3()
        // Completed years go to lunarAgeView and years + 1 to ageView.
        binding.lunarAgeView.text = years.toString()
        binding.ageView.text = (years + 1).toString()
        binding.chineseZodiacView.text = DateUtils.getChineseZodiac(alkLunar.year)
        binding.zodiacView.text = DateUtils.getConstellations(Date(birthday))
        val nextBirthday = getNextBirthday(birthday, years)
        binding.nextBirthdayView.text =
            "${simpleDateFormat.format(nextBirthday)}，那天是${weekDateFormat.format(nextBirthday)}\n距离现在还有${(nextBirthday - System.currentTimeMillis()) / 86400000}天"
        // One truncated tenth of a year from the months: 7 months gives 70 / 12 = 5, so the year
        // shows as x.5.
        val decimal0 = (months * 10 / 12)
        binding.yearView.text = "$years.${decimal0}年（${years}年${months}月${days}天${hours}时${minutes}分）"
        val ageInMonth = years * 12 + months
        // Tenths of a month with 31 days as the divisor: 15 days gives 4.
        val decimal1 = (days * 10 / 31)
        binding.monthView.text = "${ageInMonth}.${decimal1}月（${months}月${days}天${hours}时${minutes}分）"

        //总时长
        val totalTime = nowTime - birthday
        val weeks = totalTime / 1000 / 60 / 60 / 24 / 7
        val dayOfWeek = totalTime / 1000 / 60 / 60 / 24 % 7
        val nums2 = totalTime % (1000 * 60 * 60 * 24)
        val hours1 = nums2 / 1000 / 60 / 60
        val nums3 = totalTime % (1000 * 60 * 60)
        val minutes1 = nums3 / 1000 / 60
        val decimal2 = (dayOfWeek * 10 / 7)
        binding.weekView.text =
            "${weeks}.${decimal2}周（${weeks}周${dayOfWeek}天${hours}时${minutes}分）"
        val days1 = weeks * 7 + dayOfWeek
        // Tenths of a day: 18 hours gives 180 / 24 = 7.
        val decimalDay = (hours1 * 10 / 24)
        binding.dayView.text = "${days1}.${decimalDay}天（${days1}天${hours}时${minutes}分）"
        val hours2 = days1 * 24 + hours1
        // Tenths of an hour: 45 minutes gives 7.
        val decimalHour = (minutes1 * 10 / 60)
        binding.hourView.text = "${hours2}.${decimalHour}时（${hours2}时${minutes}分）"
        binding.minutesView.text = "${hours2 * 60 + minutes1}分"
        binding.secondsView.text = "${totalTime / 1000}秒"
    }

    /**
     * Called on the main thread once a picture has been written. The first call builds the popup
     * and sets its share action, which sends picPath to Utils.sharePicToApp and only prints a
     * FileNotFoundException.
     */
    internal fun showSharePopup(picPath: String) {
        if (sharePopup == null) {
            sharePopup = SharePopup(this)
            sharePopup?.sharePicTo {
                try {
                    Utils.sharePicToApp(this@AgeCalResultActivity,picPath, ShareAppInfo())
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            sharePopup?.setPicClickListener {
            }
        }
        sharePopup!!.setShowCallback(object : BasePopup.ShowCallback {
            override fun onShow() {
            }

            override fun onDismiss() {
            }
        })
        sharePopup!!.showDialog(picPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAgeCalResultBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        setModuleTitle("计算结果")
        // Both extras fall back to the current time, so if both are missing every result comes out
        // as zero.
        val birthday = intent.getLongExtra("birthday", System.currentTimeMillis())
        val nowTime = intent.getLongExtra("calTime", System.currentTimeMillis())

        // True when the user forced dark mode, or chose to follow the system while the system is
        // dark.
        isCustomDark =
            DataShare.getValue("user_dark_model") == 1 ||
                    (DataShare.getValue("system_dark_model") == 1 &&
                            DarkUtils.getDarkModeStatus(this))

        // Checked in order: dark first, then themes 1, 2 and 3, then the default; dark and the
        // default use the same background colour.
        if (isDark()) {
            mainColor = resources.getColor(R.color.cal_result_color)
            mainTextColor = resources.getColor(R.color.setting_dark_text_color)
        } else if (DataShare.getValue("USER_THEME") == 1) {
            mainColor = resources.getColor(R.color.cal_result_color_3)
            mainTextColor = resources.getColor(R.color.main_text_color_light)
        } else if (DataShare.getValue("USER_THEME") == 2) {
            mainColor = resources.getColor(R.color.cal_result_color_2)
            mainTextColor = resources.getColor(R.color.main_text_color_light)
        } else if (DataShare.getValue("USER_THEME") == 3) {
            mainColor = resources.getColor(R.color.cal_result_color_4)
            mainTextColor = resources.getColor(R.color.main_text_color_light)
        } else {
            mainColor = resources.getColor(R.color.cal_result_color)
            mainTextColor = resources.getColor(R.color.main_text_color_light)
        }

        // Runs once per creation with the extras read above; the picture later captures these
        // filled views.
        showCalView(birthday, nowTime)

        binding.savePictureButton.setOnClickListener {
            savePicture()
        }
    }
}
