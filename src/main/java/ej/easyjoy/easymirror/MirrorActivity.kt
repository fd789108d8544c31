/*
 * Full-screen camera mirror with overlays for face detection, age estimation, a divider line and
 * decorative frames, plus screenshot capture and sharing. onCreate prepares the window and calls
 * initView, which wires the controls and creates frameInterface; only then is the camera
 * permission requested. Each onResume that has camera permission builds a new MirrorOne and
 * inserts it under the overlays, and onPause detaches it again. Toggle states live in DataShare
 * keys, so the button handlers and the frame listener coordinate through those persisted values.
 * Choosing any frame other than 0 switches face and age checks off, and returning to frame 0
 * restores them. savePicture composites the visible layers through ScreenshotSaver and then offers
 * the saved file in the share popup.
 */
package ej.easyjoy.easymirror

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.hardware.Camera
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast

import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar
import android.widget.LinearLayout
import android.app.Dialog
import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ej.easyjoy.easymirror.adapter.FrameAdapter
import ej.easyjoy.permission.SensitivePermissionsTipsDialogFragment
import ej.easyjoy.account.AccountManager
import ej.easyjoy.common.base.BaseUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.easymirror.common.FrameUtils
import ej.easyjoy.easymirror.common.GalleryStore
import ej.easyjoy.easymirror.common.MainButtonAnim
import ej.easyjoy.easymirror.common.MirrorOnGestureListener
import ej.easyjoy.easymirror.common.ScreenshotSaver
import ej.easyjoy.easymirror.common.Utils
import ej.easyjoy.cal.constant.ViewUtils
import ej.easyjoy.easymirror.databinding.ActivityMirrorBinding
import ej.easyjoy.easymirror.databinding.PopupWindowMirrorMainTopLayoutBinding
import ej.easyjoy.easymirror.frame.FrameInterface
import ej.easyjoy.easymirror.permission.PermissionDialogFragment
import ej.easyjoy.cal.view.BasePopup
import ej.easyjoy.cal.constant.ShareAppInfo
import ej.easyjoy.easymirror.popup.SharePopup
import ej.easyjoy.cal.view.SupportUsPopup
import ej.easyjoy.easymirror.service.LiveService
import ej.easyjoy.easymirror.view.CustomPopupWindow
import ej.easyjoy.easymirror.view.FaceView
import ej.easyjoy.easymirror.view.MirrorFrameLayout
import ej.easyjoy.easymirror.view.MirrorOne
import ej.easyjoy.faceeyekey.OneFaceAge

import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.min

import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

class MirrorActivity : BaseActivity() {
    /**
     * Starts from the intent extra and is refreshed when the permission settings page returns with
     * request code 3; the shake toggle needs it before it starts LiveService.
     */
    private var isPermission = false
    /**
     * Gates the watermark and shake toggles in the more menu; when the intent has no extra, the
     * account's current VIP state is used.
     */
    private var isVip = false
    /**
     * Stays null on devices without an accelerometer; the shake toggle refuses to turn on in that
     * case.
     */
    private var mSensor: Sensor? = null
    /**
     * Tracks the current frame id, with 0 mapped to 1: curFrameId 0 gives 1 and curFrameId 3 gives
     * 3.
     */
    private var DEFAULT_FRAME_SWITCH = 0

    lateinit var binding: ActivityMirrorBinding

    private var mainButtonAnim: MainButtonAnim? = null

    /**
     * Formats the time shown in time_view just before a screenshot, to the minute.
     */
    private var simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    private var supportUsPopup: SupportUsPopup? = null
    private var sharePopup: SharePopup? = null

    companion object {
        private const val CAMERA_REQUEST = 1
        private const val STORAGE_REQUEST = 1
    }

    /**
     * Replaced by a new instance on every onResume that has camera permission and removed from the
     * layout in onPause; it stays null until the first such resume, so every handler checks or
     * asserts it.
     */
    private var mirrorOne: MirrorOne? = null
    /**
     * Created once in initView; initMirror and the face and age handlers assert it is non-null, so
     * initView must run before them.
     */
    private var frameInterface: FrameInterface? = null

    // 是否隐藏底部按钮和滑竿
    private var isHideButton = false

    private var isAgeCheck = false

    // 颜值是否开启
    private var isFaceCheckOpen = false

    // 年龄预测是否开启
    private var isAgeCheckOpen = false

    private var isShowInterstitialAD = false
    /**
     * Counts frame swipes and is reset to 0 on every second swipe.
     */
    private var slideFrameNumber = 0

    private var oneFaceAge: OneFaceAge? = null

    private var morePopupMenu: PopupWindow? = null

    /**
     * Time of the last age estimate, in milliseconds; a new estimate starts only when more than
     * 4000 ms have passed since this value.
     */
    private var oldCheckTime = 0L

    /**
     * Main-thread handler shared by the age-tip timeout and the delayed face-view reveal;
     * openCloseFaceCheck(true, ...) clears every callback on it, so the order of posts matters.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Both the binding and the popup are built lazily by initMoreMenu on its first call and reused
     * afterwards.
     */
    private var moduleMenuBinding: PopupWindowMirrorMainTopLayoutBinding? = null
    private var moduleMenuPop: PopupWindow? = null

    /**
     * newId 0 is the frameless view, the only one where face and age overlays run. On leaving
     * frame 0, the persisted face and age states are saved into the fields and then switched off.
     * On returning, they are restored from those fields. For example, with both on at frame 0,
     * moving to frame 2 saves true/true and writes false/false; moving on to frame 3 saves
     * nothing, because oldId is not 0; returning to 0 writes true for both again.
     */
    private val frameListener = FrameInterface.FrameListener { newId, oldId ->
        if (newId == 0) {
            if (isFaceCheckOpen) {
                // Writes the face state back to true and reveals the face view after its 200 ms
                // delay, without a toast.
                openCloseFaceCheck(true, false)
            }
            if (isAgeCheckOpen) {
                DataShare.putValue("mirror_face_age_check_open_state", true)
            }

        } else {
            // Saves the states only when leaving frame 0, so that moving between two framed views
            // keeps the values from before the first frame was chosen.
            if (oldId == 0) {
                isFaceCheckOpen = DataShare.getValue("mirror_face_check_open_state", false)!!
                isAgeCheckOpen = DataShare.getValue("mirror_face_age_check_open_state", false)!!
            }
            if (isFaceCheckOpen) {
                openCloseFaceCheck(false, false)
                findViewById<ImageView>(R.id.face_button).setImageResource(
                    R.mipmap.main_face_uncheck_icon
                )
                DataShare.putValue("mirror_face_check_open_state", false)
            }
            if (isAgeCheckOpen) {
                DataShare.putValue("mirror_face_age_check_open_state", false)
                findViewById<FaceView>(R.id.face_view).clearAgeData()
                findViewById<ImageView>(R.id.age_button).setImageResource(
                    R.mipmap.main_age_uncheck_icon
                )
            }
        }
    }

    /**
     * Posted for 3000 ms after the age check is turned on; removed when the age check is turned
     * off.
     */
    private var hideAgeTipsRunnable: Runnable = Runnable {
        findViewById<View>(R.id.age_state_tips_view).visibility = View.GONE
    }

    /**
     * Path of the last successful screenshot; set only when a save reports SAVED, and read by the
     * share popup when the user shares.
     */
    private var path = ""

    /**
     * Created on first use; pending saves are cancelled in both onPause and onDestroy.
     */
    private val screenshotSaver: ScreenshotSaver by lazy {
        ScreenshotSaver(this)
    }

    /**
     * Receives the results of OneFaceAge.getFaceAge and hands them to the face view to draw.
     */
    private val faceInfoListener = OneFaceAge.FaceInfoListener { faceInfos ->
        findViewById<FaceView>(R.id.face_view).setFaceData(faceInfos)
    }

    /**
     * Only hides the banner container; showBannerAd reverses it.
     */
    private fun releaseBannerAd() {
        findViewById<View>(R.id.banner_group).visibility = View.GONE
    }

    /**
     * Called from every onResume that has camera permission, so each call builds a fresh MirrorOne
     * and attaches fresh listeners to the shared mirror_layout.
     */
    private fun initMirror() {
        val params: FrameLayout.LayoutParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

        mirrorOne = MirrorOne(this)
        mirrorOne!!.keepScreenOn = true
        // Index 0 puts the camera view first in the layout's drawing order, under the frame, face
        // and divider overlays.
        findViewById<MirrorFrameLayout>(R.id.mirror_layout).addView(mirrorOne, 0, params)

        // The drag offset is converted into a fraction of the mirror's height and added to the
        // current zoom. For example, scaleProgress 50, offset 120 and height 1200 give 0.5 + 0.1 =
        // 0.6, which is applied as 60. A result outside 0..1 is dropped, not clamped. Setting the
        // seekbar progress also fires its change listener, which applies the same value again.
        findViewById<MirrorFrameLayout>(R.id.mirror_layout).setMirrorListener(MirrorFrameLayout.MirrorListener { offset ->
            val curProgress = mirrorOne!!.scaleProgress / 100f
            Log.i("MirrorTouch", "curProgress:$curProgress")
            var newProgress = curProgress + offset / mirrorOne!!.height
            if (newProgress in 0.0f..1.0f) {
                newProgress *= 100
                mirrorOne!!.scaleMirror(newProgress.toInt())
                findViewById<SeekBar>(R.id.seekbar_distance).progress = newProgress.toInt()
            }
        })

        findViewById<MirrorFrameLayout>(R.id.mirror_layout).setMirrorTouchCallBack(object :
            MirrorOnGestureListener.MirrorTouchCallBack {
            override fun oneClick() {
                isHideButton = !isHideButton
                mainButtonAnim!!.hideShowMirrorButton(binding, isHideButton)
            }

            // Acts only while the buttons are hidden: a live preview is frozen, and a frozen one
            // is saved as a picture.
            override fun doubleClick() {
                if (mirrorOne != null) {
                    if (isHideButton) {
                        if (mirrorOne!!.isPreView) {
                            mirrorOne!!.stopPreView()
                            findViewById<ImageView>(R.id.preview_pause_start).setImageResource(R.mipmap.preview_start)
                        } else {
                            savePicture()
                        }
                    }

                }
            }

            // The swipe count goes up even when there is no frameInterface yet, before the early
            // return.
            override fun slideFrame(toRight: Boolean) {
                ++slideFrameNumber
                if (frameInterface == null) return
                if (toRight) {
                    DEFAULT_FRAME_SWITCH = frameInterface!!.switchFrameRight()
                } else {
                    DEFAULT_FRAME_SWITCH = frameInterface!!.switchFrameLeft()
                }
                // Recomputed from curFrameId after the switch, so frame 0 is stored as 1, the same
                // as in initView.
                DEFAULT_FRAME_SWITCH =
                    if (frameInterface!!.curFrameId == 0) 1 else frameInterface!!.curFrameId
                if (slideFrameNumber >= 2) {
                    if (!isShowInterstitialAD) {
                        isShowInterstitialAD = true
                    }
                    slideFrameNumber = 0
                }
            }

            override fun slideScroll(e1: MotionEvent, e2: MotionEvent) {

            }
        })

        // Called with the camera's detected faces. The eye-glass overlay follows whether any face
        // is present. The face view is used only on frame 0 with the face check persisted as on;
        // otherwise it is made invisible.
        mirrorOne!!.setFaceListener(object : MirrorOne.FaceListener {
            override fun returnFaces(facesRect: Array<Camera.Face>) {
                if (facesRect.isEmpty()) {
                    findViewById<MirrorFrameLayout>(R.id.mirror_layout).hideEyeGlass()
                } else {
                    findViewById<MirrorFrameLayout>(R.id.mirror_layout).showEyeGlass()
                }
                if (frameInterface!!.curFrameId == 0) {
                    if (!DataShare.getValue("mirror_face_check_open_state", false)!!) {
                        return
                    }
                    findViewById<FaceView>(R.id.face_view).setFaces(facesRect)
                    if (DataShare.getValue("mirror_face_age_check_open_state", false)!!) {
                        if (facesRect.isNotEmpty()) {
                            // Throttles age estimation to one request per 4 seconds; OneFaceAge is
                            // created on the first request and gets the mirror's current bitmap.
                            if (System.currentTimeMillis() - oldCheckTime > 4000) {
                                if (oneFaceAge == null) {
                                    oneFaceAge = OneFaceAge(this@MirrorActivity)
                                }
                                oneFaceAge!!.getFaceAge(mirrorOne!!.bitmap, faceInfoListener)
                                oldCheckTime = System.currentTimeMillis()
                            }
                        }
                    }
                    if (findViewById<FaceView>(R.id.face_view).visibility != View.VISIBLE) {
                        findViewById<FaceView>(R.id.face_view).visibility = View.VISIBLE
                    }
                } else if (findViewById<FaceView>(R.id.face_view).visibility == View.VISIBLE) {
                    findViewById<FaceView>(R.id.face_view).visibility = View.INVISIBLE
                }
            }

            override fun returnEyePoint(leftEye: FloatArray, rightEye: FloatArray) {

            }
        })
        // Reapplies the current frame, so that the newly built mirror shows the same frame as
        // before the pause.
        frameInterface!!.setFrameIndex(frameInterface!!.curFrameId)
    }

    private fun initView() {

        findViewById<ImageView>(R.id.flash_light_button).setOnClickListener {
            mirrorOne?.setFlashLight()
        }

        findViewById<ImageView>(R.id.more_button).setOnClickListener {
            initMoreMenu()
            moduleMenuPop?.showAsDropDown(it)
        }

        // Turning the face check on also resets to the frameless view, because face overlays run
        // only on frame 0. Turning it off also switches the age check off, because age results are
        // drawn by the same face view.
        findViewById<ImageView>(R.id.face_button).setOnClickListener {
            if (!DataShare.getValue("mirror_face_check_open_state", false)!!) {
                DataShare.putValue("mirror_face_check_open_state", true)
                openCloseFaceCheck(true, true)
                if (frameInterface!!.curFrameId != 0) {
                    frameInterface!!.defaultFrame()
                }
                findViewById<ImageView>(R.id.face_button).setImageResource(
                    R.mipmap.main_face_check_icon
                )
            } else {
                openCloseFaceCheck(false, true)
                if (DataShare.getValue("mirror_face_age_check_open_state", false)!!) {
                    DataShare.putValue("mirror_face_age_check_open_state", false)
                    findViewById<FaceView>(R.id.face_view).clearAgeData()
                    findViewById<ImageView>(R.id.age_button).setImageResource(
                        R.mipmap.main_age_uncheck_icon
                    )
                }
                findViewById<ImageView>(R.id.face_button).setImageResource(
                    R.mipmap.main_face_uncheck_icon
                )
            }
        }

        // Turning the age check on also turns the face check on and shows a tip for 3 seconds.
        // Turning it off leaves the face check as it was.
        findViewById<ImageView>(R.id.age_button).setOnClickListener {
            if (!DataShare.getValue("mirror_face_age_check_open_state", false)!!) {
                findViewById<View>(R.id.age_state_tips_view).visibility = View.VISIBLE
                DataShare.putValue("mirror_face_age_check_open_state", true)
                DataShare.putValue("mirror_face_check_open_state", true)
                isAgeCheck = true
                Toast.makeText(
                    this, resources.getString(R.string.face_age_check_state)
                            + resources.getString(R.string.already_open), Toast.LENGTH_SHORT
                ).show()
                // Must come before the postDelayed below: opening the face check clears every
                // pending handler callback, which would otherwise remove the tip-hiding runnable.
                openCloseFaceCheck(true, false)
                handler.postDelayed(hideAgeTipsRunnable, 3000)
                if (frameInterface!!.curFrameId != 0) {
                    frameInterface!!.defaultFrame()
                }
                findViewById<ImageView>(R.id.age_button).setImageResource(
                    R.mipmap.main_age_check_icon
                )
                findViewById<ImageView>(R.id.face_button).setImageResource(
                    R.mipmap.main_face_check_icon
                )
            } else {
                handler.removeCallbacks(hideAgeTipsRunnable)
                findViewById<View>(R.id.age_state_tips_view).visibility = View.GONE
                DataShare.putValue("mirror_face_age_check_open_state", false)
                isAgeCheck = false
                findViewById<FaceView>(R.id.face_view).clearAgeData()
                findViewById<ImageView>(R.id.age_button).setImageResource(
                    R.mipmap.main_age_uncheck_icon
                )
                Toast.makeText(
                    this, resources.getString(R.string.face_age_check_state)
                            + resources.getString(R.string.already_close), Toast.LENGTH_SHORT
                ).show()
            }
        }

        // Flips the persisted divider state and shows or hides the divider line to match.
        findViewById<ImageView>(R.id.divider_button).setOnClickListener {
            if (!DataShare.getValue("mirror_main_divider_check_open_state", false)!!) {
                DataShare.putValue("mirror_main_divider_check_open_state", true)
                findViewById<View>(R.id.main_divider_view).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.divider_button).setImageResource(
                    R.mipmap.main_divider_check_icon
                )
            } else {
                DataShare.putValue("mirror_main_divider_check_open_state", false)
                findViewById<View>(R.id.main_divider_view).visibility = View.GONE
                findViewById<ImageView>(R.id.divider_button).setImageResource(
                    R.mipmap.main_divider_uncheck_icon
                )
            }
        }

        findViewById<ImageView>(R.id.take_pic).setOnClickListener {
            savePicture()
        }

        // Progress goes straight to the mirror as its brightness level; changes before the mirror
        // exists are ignored.
        findViewById<SeekBar>(R.id.seekbar_light).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (mirrorOne != null) {
                    mirrorOne!!.lightMirror(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Also fires when the drag listener in initMirror sets the progress in code, since a
        // programmatic change still calls onProgressChanged.
        findViewById<SeekBar>(R.id.seekbar_distance).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (mirrorOne != null) {
                    mirrorOne!!.scaleMirror(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // Adapter position i selects frame i + 1, except the last icon, which restores the default
        // frame. With 5 icons, position 0 gives frame 1, position 3 gives frame 4, and position 4
        // gives the default.
        val frameAdapter = FrameAdapter()
        frameAdapter.setOnFrameClickListener(object : FrameAdapter.OnFrameClickListener {
            override fun onFrameClick(index: Int) {
                if (index < FrameUtils.getFrameIcons().size - 1) {
                    frameInterface!!.setFrameIndex(index + 1)
                } else {
                    frameInterface!!.defaultFrame()
                }
            }
        })
        findViewById<RecyclerView>(R.id.frame_recycler_view).adapter = frameAdapter
        findViewById<RecyclerView>(R.id.frame_recycler_view).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        frameAdapter.submitList(FrameUtils.getFrameIcons())

        // The frame list and the age, face and divider buttons are shown and hidden together as
        // one group.
        findViewById<ImageView>(R.id.frame_button).setOnClickListener {
            if (findViewById<RecyclerView>(R.id.frame_recycler_view).visibility == View.VISIBLE) {
                findViewById<ImageView>(R.id.frame_button).setImageResource(
                    R.mipmap.frame_more_choose_uncheck_icon
                )
                findViewById<View>(R.id.frame_recycler_view).visibility = View.GONE
                findViewById<View>(R.id.age_button).visibility = View.GONE
                findViewById<View>(R.id.face_button).visibility = View.GONE
                findViewById<View>(R.id.divider_button).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.frame_button).setImageResource(
                    R.mipmap.frame_more_choose_check_icon
                )
                findViewById<View>(R.id.frame_recycler_view).visibility = View.VISIBLE
                findViewById<View>(R.id.age_button).visibility = View.VISIBLE
                findViewById<View>(R.id.face_button).visibility = View.VISIBLE
                findViewById<View>(R.id.divider_button).visibility = View.VISIBLE
            }
        }

        // Pausing freezes the picture, clears the eye overlay and shows the banner; resuming hides
        // the banner before the preview restarts.
        findViewById<View>(R.id.preview_pause_group).setOnClickListener {
            if (mirrorOne == null) return@setOnClickListener
            if (mirrorOne!!.isPreView) {
                mirrorOne!!.stopPreView()
                findViewById<FaceView>(R.id.face_view).clearEyes()
                findViewById<ImageView>(R.id.preview_pause_start).setImageResource(R.mipmap.preview_start)
                showBannerAd()
            } else {
                releaseBannerAd()
                mirrorOne!!.startPreView()
                findViewById<ImageView>(R.id.preview_pause_start).setImageResource(R.mipmap.preview_pause)
            }
        }

        val layoutParams: ViewGroup.LayoutParams =
            findViewById<View>(R.id.right_seek_bar_group).layoutParams
        // The right-hand seekbar column's height is set to the value from ViewUtils.getMaxWidth.
        layoutParams.height = ViewUtils.getMaxWidth(this)
        findViewById<View>(R.id.right_seek_bar_group).layoutParams = layoutParams
        // Guarded so that the frame controller and its listener are created only once per
        // activity.
        if (frameInterface == null) {
            frameInterface = FrameInterface(this, findViewById(R.id.mirror_layout))
            frameInterface!!.setFrameListener(frameListener)
        }
        DEFAULT_FRAME_SWITCH =
            if (frameInterface!!.curFrameId == 0) 1 else frameInterface!!.curFrameId
        // Restores the icons and the divider from the persisted states, so the controls match what
        // was saved in DataShare.
        if (DataShare.getValue("mirror_face_check_open_state", false)!!) {
            findViewById<ImageView>(R.id.face_button).setImageResource(R.mipmap.main_face_check_icon)
        } else {
            findViewById<ImageView>(R.id.face_button).setImageResource(R.mipmap.main_face_uncheck_icon)
        }
        if (DataShare.getValue("mirror_face_age_check_open_state", false)!!) {
            findViewById<ImageView>(R.id.age_button).setImageResource(R.mipmap.main_age_check_icon)
        } else {
            findViewById<ImageView>(R.id.age_button).setImageResource(R.mipmap.main_age_uncheck_icon)
        }
        if (DataShare.getValue("mirror_main_divider_check_open_state", false)!!) {
            findViewById<ImageView>(R.id.divider_button).setImageResource(R.mipmap.main_divider_check_icon)
            findViewById<View>(R.id.main_divider_view).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.divider_button).setImageResource(R.mipmap.main_divider_uncheck_icon)
            findViewById<View>(R.id.main_divider_view).visibility = View.GONE
        }
    }

    private fun showBannerAd() {
        findViewById<View>(R.id.banner_group).visibility = View.VISIBLE
    }

    private fun showPermissionTipsDialog(permission: String?, permissions: List<String>?) {
        val fragment = SensitivePermissionsTipsDialogFragment()
        if (permission != null) {
            fragment.setPermission(permission)
        } else if (permissions != null) {
            fragment.setPermissions(permissions)
        }
        fragment.show(supportFragmentManager, "sensitive_permission_tips")
    }

    /**
     * Refuses with a toast unless the mirror exists, is available and has a ready frame. The
     * shutter is disabled until the result callback re-enables it, which blocks overlapping saves.
     * The draw callback adds every visible child except the camera view itself, then the layout
     * foreground, then the face view when the age check is on and has text, and then the watermark
     * when that option is enabled.
     */
    private fun savePicture() {
        val view = mirrorOne
        if (view == null || !view.isAvailable || !view.isFrameReady) {
            Toast.makeText(this, R.string.screenshot_save_failed, Toast.LENGTH_LONG).show()
            return
        }

        // The local path shadows the field, which is updated only after a SAVED result, so a
        // failed save leaves the previous share path in place.
        val path: String = GalleryStore.newFile(this, "mirror_", "jpeg").path
        findViewById<TextView>(R.id.time_view).text = simpleDateFormat.format(Date())
        findViewById<ImageView>(R.id.take_pic).isEnabled = false
        screenshotSaver.save(path, view, findViewById(R.id.mirror_layout), { canvas ->
            val count = findViewById<MirrorFrameLayout>(R.id.mirror_layout).childCount
            for (i in 0 until count) {
                val child = findViewById<MirrorFrameLayout>(R.id.mirror_layout).getChildAt(i)
                if (child !== view && child.visibility == View.VISIBLE) {
                    ScreenshotSaver.drawAt(canvas, child)
                }
            }
            val fg = findViewById<MirrorFrameLayout>(R.id.mirror_layout).foreground
            fg?.draw(canvas)
            if (Utils.isFaceAgeCheckOpenON(this@MirrorActivity)) {
                if (findViewById<FaceView>(R.id.face_view).ageData != null && !TextUtils.isEmpty(
                        findViewById<FaceView>(R.id.face_view).ageData
                    )
                ) {
                    ScreenshotSaver.drawAt(canvas, findViewById<FaceView>(R.id.face_view))
                }
            }
            if (DataShare.getValue("mirror_screen_water_state", false)!!) {
                // The watermark area uses the narrower of the camera view and its layout, and the
                // camera view's height.
                val width = min(view.width, findViewById<MirrorFrameLayout>(R.id.mirror_layout).width)
                val height = view.height
                ScreenshotSaver.drawWatermark(canvas, findViewById(R.id.our_water_view), width, height)
            }
        }, { result ->
            findViewById<ImageView>(R.id.take_pic).isEnabled = true
            // Any result other than SAVED or FAILED only re-enables the shutter.
            if (result == ScreenshotSaver.Result.SAVED) {
                this@MirrorActivity.path = path
                showSharePopup()
            } else if (result == ScreenshotSaver.Result.FAILED) {
                Toast.makeText(this, R.string.screenshot_save_failed, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * DataShare is initialised first because initView reads it. The window feature must be
     * requested before setContentView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        DataShare.init(this)
        window.requestFeature(Window.FEATURE_NO_TITLE)
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        if (Build.VERSION.SDK_INT >= 28) {
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        or WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        }

        // Set before super.onCreate so that BaseActivity skips its white status bar and keeps the
        // transparent bars set above.
        isHideStatusBar = true
        super.onCreate(savedInstanceState)

        // Without the extra (the tools page and LiveService start it bare) the account decides.
        isVip = intent.getBooleanExtra("is_vip", AccountManager.isVip())
        @Suppress("DEPRECATION")
        isPermission = intent.getBooleanExtra("is_permission", false)
        binding = ActivityMirrorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mainButtonAnim = MainButtonAnim()

        initView()
        // onGranted does nothing here; the mirror is built only by onResume, when the permission
        // check passes at that point.
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            SensitivePermissionsTipsDialogFragment.showPermissionTipsDialog(
                this, Manifest.permission.CAMERA, null,
                object : SensitivePermissionsTipsDialogFragment.OnPermissionRequest {
                    override fun onRequest() {
                        XXPermissions.with(this@MirrorActivity).permission(Manifest.permission.CAMERA)
                            .request(object : OnPermissionCallback {
                                override fun onGranted(
                                    permissionsGranted: List<String>?,
                                    isAll: Boolean
                                ) {
                                }

                                override fun onDenied(
                                    permissionsDenied: List<String>?,
                                    isNeverAsk: Boolean
                                ) {
                                    // With the permission denied permanently, the library opens
                                    // the system permission settings page for this app.
                                    if (isNeverAsk) {
                                        XXPermissions.startPermissionActivity(this@MirrorActivity, Manifest.permission.CAMERA)
                                    }
                                }
                            })
                    }
                })
        }
    }

    /**
     * Request code 2 closes the screen. Code 3 returns from the permission settings page, and
     * isPermission is refreshed only when that page sends back data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            finish()
        } else if (requestCode == 3) {
            // 从权限设置页返回
            Log.e("ajdjdfjfdj", "requestCode=$requestCode")
            if (data != null) {
                isPermission = data.getBooleanExtra("is_permission", false)
                Log.e("ajdjdfjfdj", "isPermission=$isPermission")
            }
        }
    }

    /**
     * Builds the menu on the first call and reuses it afterwards. For a non-VIP user, the first
     * build also writes the watermark and shake states as off.
     */
    private fun initMoreMenu() {
        if (moduleMenuPop == null) {
            moduleMenuBinding =
                PopupWindowMirrorMainTopLayoutBinding.inflate(
                    LayoutInflater.from(
                        this
                    ), null, false
                )
            moduleMenuPop =
                CustomPopupWindow(
                    this,
                    moduleMenuBinding!!.root,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            moduleMenuPop!!.contentView = moduleMenuBinding!!.root

            moduleMenuBinding!!.permissionView.setOnClickListener {
                val intent = Intent()
                intent.action = "action_cal_permission_settings"
                startActivityForResult(intent, 3)
                moduleMenuPop!!.dismiss()
            }

            if (!isVip) {
                DataShare.putValue("mirror_shake_check_open_state", false)
                DataShare.putValue("mirror_screen_water_state", false)
                moduleMenuBinding!!.screenshotWaterChecker.isChecked = false
                moduleMenuBinding!!.shakeChecker.isChecked = false
            }

            // A non-VIP user can only untick the watermark row. Flipping the checkbox fires its
            // change listener, which persists the state.
            moduleMenuBinding!!.screenshotWaterView.setOnClickListener {
                if (!moduleMenuBinding!!.screenshotWaterChecker.isChecked && !isVip) {
                    return@setOnClickListener
                }
                moduleMenuBinding!!.screenshotWaterChecker.isChecked =
                    !moduleMenuBinding!!.screenshotWaterChecker.isChecked
                moduleMenuPop!!.dismiss()
            }

            // Ticking without VIP shows a toast and unticks the box in code. That re-enters this
            // listener with false, which persists false and dismisses the popup.
            moduleMenuBinding!!.screenshotWaterChecker.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                if (isChecked && !isVip) {
                    Toast.makeText(this, "您需要开通会员才能打开这项功能", Toast.LENGTH_SHORT).show()
                    DataShare.putValue("mirror_screen_water_state", false)
                    moduleMenuBinding!!.screenshotWaterChecker.isChecked = false
                } else {
                    DataShare.putValue("mirror_screen_water_state", isChecked)
                    moduleMenuPop!!.dismiss()
                }
            })

            moduleMenuBinding!!.shakeView.setOnClickListener {
                if (!moduleMenuBinding!!.shakeChecker.isChecked && !isVip) {
                    return@setOnClickListener
                }
                moduleMenuBinding!!.shakeChecker.isChecked =
                    !moduleMenuBinding!!.shakeChecker.isChecked
                moduleMenuPop!!.dismiss()
            }

            // The checks run in order: VIP, accelerometer, unticking, permission. Shake is stored
            // as on and LiveService is started only when all of them pass. Each revert sets
            // isChecked to false in code, which re-enters this listener through the unticking
            // branch.
            moduleMenuBinding!!.shakeChecker.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { view, isChecked ->
                if (isChecked && !isVip) {
                    Toast.makeText(this, "您需要开通会员才能打开这项功能", Toast.LENGTH_SHORT).show()
                    DataShare.putValue("mirror_shake_check_open_state", false)
                    moduleMenuBinding!!.shakeChecker.isChecked = false
                    return@OnCheckedChangeListener
                }
                if (isChecked && mSensor == null) {
                    // 如果开启失败，回退勾选状态
                    Toast.makeText(this, "您的手机硬件不支持摇摇打开功能！", Toast.LENGTH_SHORT).show()
                    DataShare.putValue("mirror_shake_check_open_state", false)
                    moduleMenuBinding!!.shakeChecker.isChecked = false
                    return@OnCheckedChangeListener
                }
                // Unticking only persists false and dismisses the menu; this handler does not stop
                // LiveService.
                if (!isChecked) {
                    DataShare.putValue("mirror_shake_check_open_state", false)
                    moduleMenuPop!!.dismiss()
                    return@OnCheckedChangeListener
                }
                // Without permission, a dialog offers the settings page, started with request code
                // 3, whose result updates isPermission; the toggle stays off until the user ticks
                // it again.
                if (!isPermission) {
                    val fragment = PermissionDialogFragment()
                    fragment.setTitle("需要设置权限")
                    fragment.setMessage("使用这个功能需要部分系统权限，请您先设置权限。")
                    fragment.setOnDialogButtonClickListener(object :
                        PermissionDialogFragment.OnDialogButtonClickListener {
                        override fun onClick(isCancel: Boolean) {
                            if (!isCancel) {
                                // 如果是设置权限，就跳转到权限设置，然后等待结果
                                val intent = Intent()
                                intent.action = "action_cal_permission_settings"
                                startActivityForResult(intent, 3)
                            }
                        }
                    })
                    fragment.show(supportFragmentManager, "permission")
                    DataShare.putValue("mirror_shake_check_open_state", false)
                    moduleMenuBinding!!.shakeChecker.isChecked = false
                    moduleMenuPop!!.dismiss()
                } else {
                    LiveService.startLiveService(this)
                    DataShare.putValue("mirror_shake_check_open_state", true)
                    moduleMenuPop!!.dismiss()
                }
            })

            moduleMenuBinding!!.recommentView.setOnClickListener {
                moduleMenuPop!!.dismiss()
                val intent = Intent()
                intent.action = "action_feedback_us"
                startActivity(intent)
            }

            moduleMenuBinding!!.moreProductView.setOnClickListener {
                moduleMenuPop!!.dismiss()
                val intent = Intent()
                intent.action = "action_our_more_product"
                startActivity(intent)
            }

            moduleMenuBinding!!.commentUsMenu.setOnClickListener {
                BaseUtils.goMarketToCommentOnUs(this)
            }

            moduleMenuBinding!!.backView.setOnClickListener {
                moduleMenuPop!!.dismiss()
                finish()
            }
        }
    }

    /**
     * The popup is created once, and its share action reads the field path at click time, so it
     * always shares the latest saved file. A missing file is only printed to the log.
     */
    private fun showSharePopup() {
        if (sharePopup == null) {
            sharePopup = SharePopup(this)
            sharePopup!!.sharePicTo {
                try {
                    Utils.sharePicToApp(this, path, ShareAppInfo())
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
            sharePopup!!.setPicClickListener {
            }

        }
        sharePopup!!.setShowCallback(object : BasePopup.ShowCallback {
            override fun onShow() {
            }

            override fun onDismiss() {
            }
        })
        sharePopup!!.showDialog(path)
    }

    /**
     * Cancels any pending save and re-enables the shutter. It also stops keeping the screen on and
     * detaches the camera view, which the next onResume replaces with a new one.
     */
    override fun onPause() {
        screenshotSaver.cancel()
        findViewById<ImageView>(R.id.take_pic).isEnabled = true
        findViewById<FaceView>(R.id.face_view).visibility = View.INVISIBLE
        if (mirrorOne != null) {
            mirrorOne!!.keepScreenOn = false
            findViewById<MirrorFrameLayout>(R.id.mirror_layout).removeView(mirrorOne)
        }
        findViewById<View>(R.id.banner_group).visibility = View.GONE
        super.onPause()
    }

    /**
     * Back first closes the share popup and then resumes a frozen preview; it finishes the
     * activity only when the preview is live or no mirror exists.
     */
    override fun onBackPressed() {
        if (sharePopup != null && sharePopup!!.isShowing) {
            sharePopup!!.dismissDialog()
        } else {
            if (mirrorOne == null || mirrorOne!!.isPreView) {
                finish()
            } else {
                mirrorOne!!.startPreView()
                findViewById<View>(R.id.banner_group).visibility = View.GONE
                findViewById<ImageView>(R.id.preview_pause_start).setImageResource(R.mipmap.preview_pause)
            }
        }
    }

    /**
     * Without camera permission no mirror is built, and the handlers that check mirrorOne do
     * nothing.
     */
    override fun onResume() {
        super.onResume()
        if (XXPermissions.isGranted(
                this,
                Manifest.permission.CAMERA
            )
        ) {
            initMirror()
        }
        findViewById<ImageView>(R.id.preview_pause_start).setImageResource(R.mipmap.preview_pause)
    }

    /**
     * The handler is cleared only after super.onDestroy. releaseMirror runs on the last MirrorOne
     * built, because each resume replaces the field.
     */
    override fun onDestroy() {
        screenshotSaver.cancel()
        if (frameInterface != null) {
            frameInterface!!.saveCurFrame()
        }
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        if (mirrorOne != null) {
            mirrorOne!!.releaseMirror()
        }
    }

    /**
     * Opening persists the face state and clears every pending handler callback, including the
     * age-tip timeout. It then reveals the face view after 200 ms. Closing persists the state and
     * hides the view at once. The toast appears only when isShowTips is true.
     */
    fun openCloseFaceCheck(isOpen: Boolean, isShowTips: Boolean) {
        if (isOpen) {
            DataShare.putValue("mirror_face_check_open_state", true)
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                findViewById<FaceView>(R.id.face_view).visibility = View.VISIBLE
                if (isShowTips) {
                    Toast.makeText(
                        this, resources.getString(R.string.face_check_state)
                                + resources.getString(R.string.already_open), Toast.LENGTH_SHORT
                    ).show()
                }
            }, 200)
        } else {
            DataShare.putValue("mirror_face_check_open_state", false)
            findViewById<FaceView>(R.id.face_view).visibility = View.INVISIBLE
            if (isShowTips) {
                Toast.makeText(
                    this, resources.getString(R.string.face_check_state)
                            + resources.getString(R.string.already_close), Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    interface OnPermissionRequest {
        fun onRequest()
    }

}

private val Activity.mirror_layout: MirrorFrameLayout get() = findViewById<MirrorFrameLayout>(R.id.mirror_layout)!!

private val Activity.time_view: TextView get() = findViewById<TextView>(R.id.time_view)!!

private val Activity.our_water_view: LinearLayout get() = findViewById<LinearLayout>(R.id.our_water_view)!!

private val Activity.preview_pause_group: FrameLayout get() = findViewById<FrameLayout>(R.id.preview_pause_group)!!

private val Activity.preview_pause_start: ImageView get() = findViewById<ImageView>(R.id.preview_pause_start)!!

private val Activity.banner_group: LinearLayout get() = findViewById<LinearLayout>(R.id.banner_group)!!

private val Activity.right_seek_bar_group: LinearLayout get() = findViewById<LinearLayout>(R.id.right_seek_bar_group)!!

private val Activity.seekbar_light: VerticalSeekBar get() = findViewById<VerticalSeekBar>(R.id.seekbar_light)!!

private val Activity.flash_light_button: ImageView get() = findViewById<ImageView>(R.id.flash_light_button)!!

private val Activity.more_button: ImageView get() = findViewById<ImageView>(R.id.more_button)!!

private val Activity.seekbar_distance: SeekBar get() = findViewById<SeekBar>(R.id.seekbar_distance)!!

private val Activity.take_pic: ImageView get() = findViewById<ImageView>(R.id.take_pic)!!

private val Activity.age_button: ImageView get() = findViewById<ImageView>(R.id.age_button)!!

private val Activity.main_divider_view: View get() = findViewById<View>(R.id.main_divider_view)!!

private val Activity.frame_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.frame_recycler_view)!!

private val Activity.divider_button: ImageView get() = findViewById<ImageView>(R.id.divider_button)!!

private val Activity.frame_button: ImageView get() = findViewById<ImageView>(R.id.frame_button)!!

private val Activity.face_button: ImageView get() = findViewById<ImageView>(R.id.face_button)!!

private val Activity.age_state_tips_view: TextView get() = findViewById<TextView>(R.id.age_state_tips_view)!!

private val Activity.faceView: FaceView get() = findViewById<FaceView>(R.id.face_view)!!

private val Dialog.mirror_layout: MirrorFrameLayout get() = findViewById<MirrorFrameLayout>(R.id.mirror_layout)!!

private val Dialog.time_view: TextView get() = findViewById<TextView>(R.id.time_view)!!

private val Dialog.our_water_view: LinearLayout get() = findViewById<LinearLayout>(R.id.our_water_view)!!

private val Dialog.preview_pause_group: FrameLayout get() = findViewById<FrameLayout>(R.id.preview_pause_group)!!

private val Dialog.preview_pause_start: ImageView get() = findViewById<ImageView>(R.id.preview_pause_start)!!

private val Dialog.banner_group: LinearLayout get() = findViewById<LinearLayout>(R.id.banner_group)!!

private val Dialog.right_seek_bar_group: LinearLayout get() = findViewById<LinearLayout>(R.id.right_seek_bar_group)!!

private val Dialog.seekbar_light: VerticalSeekBar get() = findViewById<VerticalSeekBar>(R.id.seekbar_light)!!

private val Dialog.flash_light_button: ImageView get() = findViewById<ImageView>(R.id.flash_light_button)!!

private val Dialog.more_button: ImageView get() = findViewById<ImageView>(R.id.more_button)!!

private val Dialog.seekbar_distance: SeekBar get() = findViewById<SeekBar>(R.id.seekbar_distance)!!

private val Dialog.take_pic: ImageView get() = findViewById<ImageView>(R.id.take_pic)!!

private val Dialog.age_button: ImageView get() = findViewById<ImageView>(R.id.age_button)!!

private val Dialog.main_divider_view: View get() = findViewById<View>(R.id.main_divider_view)!!

private val Dialog.frame_recycler_view: RecyclerView get() = findViewById<RecyclerView>(R.id.frame_recycler_view)!!

private val Dialog.divider_button: ImageView get() = findViewById<ImageView>(R.id.divider_button)!!

private val Dialog.frame_button: ImageView get() = findViewById<ImageView>(R.id.frame_button)!!

private val Dialog.face_button: ImageView get() = findViewById<ImageView>(R.id.face_button)!!

private val Dialog.age_state_tips_view: TextView get() = findViewById<TextView>(R.id.age_state_tips_view)!!

private val Dialog.faceView: FaceView get() = findViewById<FaceView>(R.id.face_view)!!

private val Fragment.mirror_layout: MirrorFrameLayout get() = requireView().findViewById<MirrorFrameLayout>(R.id.mirror_layout)!!

private val Fragment.time_view: TextView get() = requireView().findViewById<TextView>(R.id.time_view)!!

private val Fragment.our_water_view: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.our_water_view)!!

private val Fragment.preview_pause_group: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.preview_pause_group)!!

private val Fragment.preview_pause_start: ImageView get() = requireView().findViewById<ImageView>(R.id.preview_pause_start)!!

private val Fragment.banner_group: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.banner_group)!!

private val Fragment.right_seek_bar_group: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.right_seek_bar_group)!!

private val Fragment.seekbar_light: VerticalSeekBar get() = requireView().findViewById<VerticalSeekBar>(R.id.seekbar_light)!!

private val Fragment.flash_light_button: ImageView get() = requireView().findViewById<ImageView>(R.id.flash_light_button)!!

private val Fragment.more_button: ImageView get() = requireView().findViewById<ImageView>(R.id.more_button)!!

private val Fragment.seekbar_distance: SeekBar get() = requireView().findViewById<SeekBar>(R.id.seekbar_distance)!!

private val Fragment.take_pic: ImageView get() = requireView().findViewById<ImageView>(R.id.take_pic)!!

private val Fragment.age_button: ImageView get() = requireView().findViewById<ImageView>(R.id.age_button)!!

private val Fragment.main_divider_view: View get() = requireView().findViewById<View>(R.id.main_divider_view)!!

private val Fragment.frame_recycler_view: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.frame_recycler_view)!!

private val Fragment.divider_button: ImageView get() = requireView().findViewById<ImageView>(R.id.divider_button)!!

private val Fragment.frame_button: ImageView get() = requireView().findViewById<ImageView>(R.id.frame_button)!!

private val Fragment.face_button: ImageView get() = requireView().findViewById<ImageView>(R.id.face_button)!!

private val Fragment.age_state_tips_view: TextView get() = requireView().findViewById<TextView>(R.id.age_state_tips_view)!!

private val Fragment.faceView: FaceView get() = requireView().findViewById<FaceView>(R.id.face_view)!!
