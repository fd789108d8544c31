/*
 * Works with the floating-ball service only through broadcasts: one when the view opens and two on
 * confirm. Closing any other way sends no store or move broadcast. The listener lets the host
 * react to a confirmed change.
 */
package ej.easyjoy.floatbutton

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ej.easyjoy.wxpay.cn.databinding.FragmentFloatLocationDialogBinding

/**
 * Sets the ball's default start position: while it is open the user drags the ball where it
 * should return to (the service lets it move freely, ACTION_FLOAT_WINDOW_LOCATION_OPEN); "确定"
 * stores that position (ACTION_FLOAT_START_LOCATION_CHANGE -> float_start_location_x/y) and moves
 * the ball there.
 */
class FloatLocationDialogFragment : DialogFragment() {

    interface OnItemClickListener {
        fun onClick()
    }

    private var onItemClickListener: OnItemClickListener? = null
    private var binding: FragmentFloatLocationDialogBinding? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFloatLocationDialogBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sent each time the view is created, including again if the view is recreated.
        requireContext().sendBroadcast(Intent(IntentExtras.ACTION_FLOAT_WINDOW_LOCATION_OPEN))
        binding!!.confirmButton.setOnClickListener {
            // The position is stored first, then the ball is sent to the default position that was
            // just written.
            requireContext().sendBroadcast(Intent(IntentExtras.ACTION_FLOAT_START_LOCATION_CHANGE))
            requireContext().sendBroadcast(Intent(IntentExtras.ACTION_FLOAT_WINDOW_MOVE_DEFAULT))
            // The listener runs before dismiss, while the fragment is still attached.
            onItemClickListener?.onClick()
            dismiss()
        }
    }
}
