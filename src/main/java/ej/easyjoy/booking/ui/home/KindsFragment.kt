/*
 * Shows the list given to setKinds as a five-column grid through BookingTypeAdapter and highlights
 * one chosen kind. setKinds and setChooseKind must be called before the view is created, because
 * onViewCreated builds the adapter by force-unwrapping both. A tap first tells the optional
 * OnKindChooseListener, then marks the tapped kind in the adapter and redraws the whole grid.
 * notifyChangeView pushes the stored chosen kind back into the adapter after the host changes it.
 */
package ej.easyjoy.booking.ui.home

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.booking.utils.BookingTypeUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentKindsBinding

class KindsFragment : Fragment() {

    private var bookingTypeAdapter: BookingTypeAdapter? = null
    private var chooseKind: BookingTypeUtils.Type? = null
    private var kinds: List<BookingTypeUtils.Type>? = null
    private var onKindChooseListener: OnKindChooseListener? = null

    lateinit var binding: FragmentKindsBinding

    interface OnKindChooseListener {
        fun onKindChoose(kind: BookingTypeUtils.Type)
    }

    private fun initIconView() {
        val layoutManager = GridLayoutManager(requireContext(), 5)  //表示5列显示
        type_recycle_view.layoutManager = layoutManager
        bookingTypeAdapter = BookingTypeAdapter(kinds!!)
        bookingTypeAdapter!!.setChooseKind(chooseKind!!)
        bookingTypeAdapter!!.setOnItemClickListener(object :BookingTypeAdapter.ItemClickListener{
            override fun onItemClick(kind: BookingTypeUtils.Type) {
                if (onKindChooseListener != null) {
                    onKindChooseListener!!.onKindChoose(kind)
                }
                Log.e("333333","kind  ==${kind}")
                // Only the adapter learns of the tap. The chooseKind field keeps the value from
                // setChooseKind, so a later notifyChangeView brings that value back.
                bookingTypeAdapter!!.setChooseKind(kind)
                bookingTypeAdapter!!.notifyDataSetChanged()
            }
        })
        type_recycle_view.adapter = bookingTypeAdapter

    }

    fun notifyChangeView () {
        // Does nothing before onViewCreated has built the adapter. After that, a null chooseKind
        // throws.
        if (bookingTypeAdapter != null) {
            bookingTypeAdapter!!.setChooseKind(chooseKind!!)
            bookingTypeAdapter!!.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding root becomes the fragment view, and the type_recycle_view lookup below
        // searches inside it.
        binding = FragmentKindsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding
        initIconView()
    }

    fun setChooseKind(kind: BookingTypeUtils.Type) {
        chooseKind = kind
    }

    fun setKinds(kinds: List<BookingTypeUtils.Type>) {
        this.kinds = kinds
    }

    fun setOnKindChooseListener(onKindChooseListener: OnKindChooseListener) {
        this.onKindChooseListener = onKindChooseListener
    }


}

private val Activity.type_recycle_view: RecyclerView get() = requireViewById(R.id.type_recycle_view)
/**
 * Looks the view up on every access and throws IllegalStateException when the fragment has no
 * view, either before it is created or after it is destroyed.
 */
private val Fragment.type_recycle_view: RecyclerView get() = requireView().requireViewById(R.id.type_recycle_view)
private val Dialog.type_recycle_view: RecyclerView get() = requireViewById(R.id.type_recycle_view)
