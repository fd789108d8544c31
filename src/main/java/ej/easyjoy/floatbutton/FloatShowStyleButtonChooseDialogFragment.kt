/*
 * Shows a bottom-sheet picker of float-button styles in three five-column grids and passes
 * whichever model the user taps to one registered listener. The clean button sends a "none" model
 * to that listener instead. onStart stretches the sheet to the full display height, and
 * onViewCreated wires the grids and then fills them off the main thread. The system grid combines
 * built-in buttons with installed apps and, on some brands, an added weather entry; the other
 * grids hold custom buttons and a second installed-app query. getInstance hands back one shared
 * instance, so the listener should be set before showing it.
 */
package ej.easyjoy.floatbutton

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ej.easyjoy.permission.XiaomiPermissionUtilities
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatShowStyleButtonChooseDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatShowStyleButtonChooseDialogFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentFloatShowStyleButtonChooseDialogBinding
    /**
     * Null until setOnItemClickListener is called; taps made before then are dropped by the safe
     * calls.
     */
    private var onItemClickListener: OnItemClickListener? = null
    private var hasData: MutableList<FloatButtonModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFloatShowStyleButtonChooseDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists; the sheet container is found through the Material
        // library's design_bottom_sheet id.
        val dialog: Dialog = dialog!!
        val win = dialog.window
        val wm = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // Clearing the container background lets the inflated layout's own background show instead
        // of the default sheet fill.
        win!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            .setBackgroundResource(R.color.transparent)
        val bottomSheetLayout =
            win.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        //获取底部弹窗布局的相关布局属性
        var bottomSheetLayoutParams = bottomSheetLayout.layoutParams
        //重新设置底部弹窗布局宽高
        bottomSheetLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheetLayout.layoutParams = bottomSheetLayoutParams
        val behavior = BottomSheetBehavior.from(bottomSheetLayout)
        // Peek height equals the full display height, so the collapsed state already shows the
        // whole sheet; on a 2400-pixel-tall screen the sheet opens 2400 pixels high with no
        // half-open step.
        behavior.peekHeight = height
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clean button bypasses the grids and reports the "none" model from FloatButtonUtils
        // through the same listener.
        binding.cleanButton.setOnClickListener {
            onItemClickListener?.onItemClick(FloatButtonUtils.getNoneFloatButton())
        }
        // Each grid gets its own adapter, but all three relay taps to the single dialog listener,
        // so the caller cannot tell which grid an item came from. With five columns, 12 items fill
        // three rows.
        val systemAdapter = FloatShowStyleButtonAdapter()
        binding.systemRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.systemRecyclerView.adapter = systemAdapter
        systemAdapter.setOnItemClickListener(object :
            FloatShowStyleButtonAdapter.OnItemClickListener {
            override fun onItemClick(floatButtonModel: FloatButtonModel) {
                onItemClickListener?.onItemClick(floatButtonModel)
            }

        })

        val commonAdapter = FloatShowStyleButtonAdapter()
        binding.commonRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.commonRecyclerView.adapter = commonAdapter
        commonAdapter.setOnItemClickListener(object :
            FloatShowStyleButtonAdapter.OnItemClickListener {
            override fun onItemClick(floatButtonModel: FloatButtonModel) {
                onItemClickListener?.onItemClick(floatButtonModel)
            }

        })

        val userAdapter = FloatShowStyleButtonAdapter()
        binding.userRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        binding.userRecyclerView.adapter = userAdapter
        userAdapter.setOnItemClickListener(object :
            FloatShowStyleButtonAdapter.OnItemClickListener {
            override fun onItemClick(floatButtonModel: FloatButtonModel) {
                onItemClickListener?.onItemClick(floatButtonModel)
            }

        })

        // The wait view stays up and the grids stay hidden until the background load posts its
        // lists.
        binding.waitView.visibility = View.VISIBLE
        binding.floatModelGroup.visibility =View.GONE

        // Loading runs on the IO dispatcher inside the fragment's lifecycleScope, so it is
        // cancelled when that lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) {
            val systemList =  ArrayList<FloatButtonModel>()
            val commonList =  ArrayList<FloatButtonModel>()
            // Custom buttons are read before the try, so an exception thrown here is not caught by
            // the handler below.
            for (it in FloatButtonUtils.getCustomFloatButtons(requireContext())) {
                commonList.add(it)
            }
            val userList =  ArrayList<FloatButtonModel>()
            // Any exception ends the rest of this block silently; the lists keep whatever was
            // added before it and are still shown.
            try {
                    for (it in FloatButtonUtils.getSystemFloatButtons()) {
                        systemList.add(it)
                    }
                    val installApps = PackageUtils.getInstallApps(requireContext(), true)
                    var hasWeather = false
                    // Type 15 marks the weather entry here; one match anywhere in the list is
                    // enough to skip the brand fallback.
                    for (installApp in installApps) {
                        if (installApp.type == 15) {
                            hasWeather = true
                        }
                    }
                    //未安装天气应用时按品牌补充系统天气
                    if (!hasWeather) {
                        // The brand is compared lowercased, so "OPPO" and "oppo" both match; the
                        // fallback entry is appended to the end of the installed-app list.
                        if (Build.BRAND.lowercase() == "realme" || Build.BRAND.lowercase() == "oppo") {
                            installApps.add(
                                FloatButtonModel(
                                    15, R.drawable.float_button_weather,
                                    R.drawable.float_button_weather_icon_dark, false,
                                    "天气", "com.coloros.weather2"
                                )
                            )
                        } else if (XiaomiPermissionUtilities.isMIUI()) {
                            installApps.add(
                                FloatButtonModel(15,
                                R.drawable.float_button_weather,
                                R.drawable.float_button_weather_icon_dark, false, "天气",
                                "com.miui.weather2")
                            )
                        }
                    }
                    // System grid order is built-in buttons first, then installed apps, with any
                    // fallback weather entry last.
                    for (installApp in installApps) {
                        systemList.add(installApp)
                    }
                    // The user grid comes from the same installed-app query, called with false
                    // instead of true.
                    userList.addAll(PackageUtils.getInstallApps(requireContext(), false))

            } catch (e: Exception) {
            }
            // View changes and submitList calls happen back on the main thread, only after all
            // three lists are complete.
            withContext(Dispatchers.Main) {
                binding.waitView.visibility = View.GONE
                binding.floatModelGroup.visibility = View.VISIBLE
                systemAdapter.submitList(systemList)
                userAdapter.submitList(userList)
                commonAdapter.submitList(commonList)
            }
        }
    }

    fun setHasData(data: MutableList<FloatButtonModel>) {
        hasData = data
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {

        fun onItemClick(floatButtonModel: FloatButtonModel)
    }

    companion object {
        private var floatShowStyleButtonChooseDialogFragment: FloatShowStyleButtonChooseDialogFragment? = null

        /**
         * Double-checked creation under the class lock: the first call builds the fragment, and
         * every later call returns that same object, so a listener set earlier stays attached
         * between showings.
         */
        fun getInstance(): FloatShowStyleButtonChooseDialogFragment {
            if (floatShowStyleButtonChooseDialogFragment == null) {
                synchronized(FloatShowStyleButtonChooseDialogFragment::class.java) {
                    if (floatShowStyleButtonChooseDialogFragment == null) {
                        floatShowStyleButtonChooseDialogFragment = FloatShowStyleButtonChooseDialogFragment()
                    }
                }
            }
            return floatShowStyleButtonChooseDialogFragment!!
        }
    }

}
