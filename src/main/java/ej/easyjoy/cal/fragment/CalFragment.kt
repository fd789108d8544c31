/*
 * Hosts an inflated layout and, once its view exists, asks the activity's nav_host_fragment
 * controller to show the fragment_bz destination. changeFragment navigates to fragment_bz for
 * index 0 and to fragment_kx for any other index, and mIndex keeps it from navigating twice for
 * the same index.
 */
package ej.easyjoy.cal.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentCalBinding

class CalFragment : Fragment() {

    /**
     * The starting value -1 matches no index that changeFragment is given here, so its first call
     * always navigates.
     */
    private var mIndex = -1

    lateinit var binding: FragmentCalBinding

    private fun changeFragment(index: Int) {
        if (mIndex != index) {
            mIndex = index
            if (index == 0) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.fragment_bz)
            } else {
                Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(R.id.fragment_kx)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCalBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: FragmentCalBinding = binding
        changeFragment(0)
    }

    fun updateThemeByDark() {

    }
}
