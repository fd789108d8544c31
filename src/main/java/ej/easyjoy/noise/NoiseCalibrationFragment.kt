/*
 * Shows a dialog for viewing and editing a signed calibration offset stored under
 * "calibration_num_1". The stored value is split in two: its magnitude goes into the text field
 * and its sign goes into calibrationSign. The toggle view flips that sign and shows a
 * theme-dependent add or reduce image. On confirm, the typed magnitude is combined with the sign,
 * checked against -20..20, saved, and the dialog closes; cancel closes without saving.
 */
package ej.easyjoy.noise

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import ej.easyjoy.cal.constant.DarkUtils
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentNoiseCalibrationLayoutBinding

import kotlin.math.abs

class NoiseCalibrationFragment : DialogFragment() {
    lateinit var binding: FragmentNoiseCalibrationLayoutBinding
    /**
     * Only ever 1f or -1f; set from the stored value and flipped by valueChangeView, then
     * multiplied into the typed number on confirm.
     */
    private var calibrationSign = 1f

    private var addImageResource = 0
    private var reduceImageResource = 0
    /**
     * Holds the displayed magnitude after loading, and the signed value once confirm runs.
     */
    private var calibrationNum = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentNoiseCalibrationLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        //调整大小
        val dialogWindow = dialog!!.window
        dialogWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layoutParams = dialogWindow.attributes
        val display = requireActivity().windowManager
        val displayMetrics = DisplayMetrics()
        display.defaultDisplay.getMetrics(displayMetrics)
        // For example, a 1080 px wide screen gives a 945 px dialog; the height is left unchanged.
        layoutParams.width = displayMetrics.widthPixels * 7 / 8
        dialogWindow.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            calibrationNum = DataShare.getFloatValue("calibration_num_1")
            // For example, a stored -3.5 gives sign -1 and the text 3.5, while zero counts as
            // positive.
            if (calibrationNum < 0) {
                calibrationSign = -1f
            } else {
                calibrationSign = 1f
            }
            calibrationNum = abs(calibrationNum)
            binding.numView.setText(calibrationNum.toString())
            binding.cancelButton.setOnClickListener { dismiss() }
            binding.confirmButton.setOnClickListener { view ->
                val calibrationStr = binding.numView.text.toString()
                // Empty or non-numeric text gives null and only shows the range toast, leaving the
                // stored value untouched.
                val calibrationValue = calibrationStr.toFloatOrNull()
                if (calibrationValue == null) {
                    Toast.makeText(requireContext(), "范围为正负20", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The text is taken as a magnitude but is not forced positive, so typing -5 while
                // the sign is -1 saves 5. The range check runs on this product, so 25 is rejected
                // under either sign.
                calibrationNum = calibrationValue * calibrationSign
                if (calibrationNum < -20 || calibrationNum > 20) {
                    Toast.makeText(requireContext(), "范围为正负20", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                DataShare.putFloatValue("calibration_num_1", calibrationNum)
                dismiss()
            }

            // These are the defaults. Both dark-mode branches keep them, and only USER_THEME
            // values 1 and 2 replace them, with the _3 and _2 images; any other theme keeps the _1
            // images.
            addImageResource = R.drawable.noise_value_add_image_1
            reduceImageResource = R.drawable.noise_value_reduce_image_1

            if (DataShare.getValue("user_dark_model") == 1) {
                addImageResource = R.drawable.noise_value_add_image_1
                reduceImageResource = R.drawable.noise_value_reduce_image_1
            } else {
                if (DataShare.getValue("system_dark_model") == 1 && DarkUtils.getDarkModeStatus(
                        requireActivity()
                    )
                ) {
                    addImageResource = R.drawable.noise_value_add_image_1
                    reduceImageResource = R.drawable.noise_value_reduce_image_1
                } else {
                    when (DataShare.getValue("USER_THEME")) {
                        1 -> {
                            addImageResource = R.drawable.noise_value_add_image_3
                            reduceImageResource = R.drawable.noise_value_reduce_image_3
                        }
                        2 -> {
                            addImageResource = R.drawable.noise_value_add_image_2
                            reduceImageResource = R.drawable.noise_value_reduce_image_2
                        }
                    }
                }
            }
            // The first image must match the sign loaded from storage, because the toggle listener
            // only swaps images on clicks.
            if (calibrationSign < 0) {
                binding.valueChangeView.setBackgroundResource(reduceImageResource)
            } else {
                binding.valueChangeView.setBackgroundResource(addImageResource)
            }
            // Changes only the sign and image; nothing is stored until confirm, so cancelling
            // discards the flip.
            binding.valueChangeView.setOnClickListener { view: View? ->
                if (calibrationSign < 0) {
                    calibrationSign = 1f
                    binding.valueChangeView.setBackgroundResource(addImageResource)
                } else {
                    calibrationSign = -1f
                    binding.valueChangeView.setBackgroundResource(reduceImageResource)
                }
            }
        }
    }

}
