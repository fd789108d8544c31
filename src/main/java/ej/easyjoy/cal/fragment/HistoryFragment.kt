/*
 * Shows the history strings stored in DataShare under "history", newest first, and deletes them
 * through confirmation dialogs. getData reverses the stored order for display. showDelDialog
 * removes from the displayed list and writes it back reversed, so storage keeps its oldest-first
 * order. data and mAdapter are created in onViewCreated and used by both dialogs and by
 * updateHistory. A row tap opens the single-delete dialog, and deleteHistory opens the delete-all
 * dialog.
 */
package ej.easyjoy.cal.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ej.easyjoy.cal.adapter.HistoryAdapter
import ej.easyjoy.cal.adapter.HistoryAdapter.Data
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentHistoryBinding

import java.util.ArrayList

class HistoryFragment : Fragment() {

    /**
     * The list handed to HistoryAdapter. The dialogs and updateHistory change it in place and then
     * call notifyDataSetChanged.
     */
    private var data: MutableList<Data>? = null
    private var mAdapter: HistoryAdapter? = null

    lateinit var binding: FragmentHistoryBinding

    private fun getData(): MutableList<Data> {
        // The !! throws if no list is stored. reverse() works in place on the returned list, so a
        // stored list [a, b, c] is shown as [c, b, a].
        val stringList = DataShare.getSharedPreference("history")!!
        stringList.reverse()
        val datas = ArrayList<Data>()
        for (s in stringList) {
            datas.add(Data(s))
        }
        return datas
    }

    /**
     * Both dialogs inflate delete_alert, cannot be closed by an outside touch, and are sized to
     * 7/8 of the screen width.
     */
    private fun showDelAllDialog() {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.delete_alert, null)
        val layout = view.findViewById<LinearLayout>(R.id.layout)!!
        val confirm = view.findViewById<LinearLayout>(R.id.confirm)!!
        val cancel = view.findViewById<LinearLayout>(R.id.cancel)!!
        val text = view.findViewById<TextView>(R.id.text)!!
        val tips = view.findViewById<TextView>(R.id.message_view)!!
        val confirmText = view.findViewById<TextView>(R.id.confirm_text)!!
        val cancelText = view.findViewById<TextView>(R.id.cancel_text)!!
        text.text = "删除记录"
        tips.text = "您确定要删除所有记录吗？"
        val dialog = Dialog(requireContext(), R.style.dialog_Transparent)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        val params = dialog.window!!.attributes
        // The multiplication runs before the integer division, so a 1080-pixel screen gives 945.
        params.width = Tools.getScreenWidth(requireContext()) * 7 / 8
        dialog.window!!.attributes = params
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        confirm.setOnClickListener {
            // Empties storage first, then the shown list, then refreshes the adapter before
            // closing the dialog.
            DataShare.setSharedPreference("history", ArrayList())
            data!!.clear()
            mAdapter!!.notifyDataSetChanged()
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * position is the index in the shown, newest-first list that the adapter reports.
     */
    private fun showDelDialog(position: Int) {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.delete_alert, null)
        val layout = view.findViewById<LinearLayout>(R.id.layout)!!
        val confirm = view.findViewById<LinearLayout>(R.id.confirm)!!
        val cancel = view.findViewById<LinearLayout>(R.id.cancel)!!
        val text = view.findViewById<TextView>(R.id.text)!!
        val tips = view.findViewById<TextView>(R.id.message_view)!!
        val confirmText = view.findViewById<TextView>(R.id.confirm_text)!!
        val cancelText = view.findViewById<TextView>(R.id.cancel_text)!!
        text.text = "删除"
        tips.text = "您确定要删除这条记录吗？"
        val dialog = Dialog(requireContext(), R.style.dialog_Transparent)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(view)
        val params = dialog.window!!.attributes
        params.width = Tools.getScreenWidth(requireContext()) * 7 / 8
        dialog.window!!.attributes = params
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        confirm.setOnClickListener {
            // For example, the shown list [c, b, a] with position 1 becomes [c, a], which is saved
            // as [a, c] so storage stays oldest first.
            data!!.removeAt(position)
            mAdapter!!.notifyDataSetChanged()
            val datas = ArrayList<String>()
            for (bean in data!!) {
                datas.add(bean.history)
            }
            datas.reverse()
            DataShare.setSharedPreference("history", datas)
            dialog.dismiss()
        }
        cancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    fun deleteHistory() {
        showDelAllDialog()
    }

    /**
     * Reloads the list from storage (the drawer calls this each time it opens). Before the view
     * exists there is nothing to refresh: onViewCreated loads the list itself.
     */
    fun updateHistory() {
        val adapter = mAdapter ?: return
        val list = data ?: return
        list.clear()
        list.addAll(getData())
        adapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding: FragmentHistoryBinding = binding
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        data = getData()
        mAdapter = HistoryAdapter(requireContext(), data)
        mAdapter!!.setOnItemClickListener(object : HistoryAdapter.OnItemClickListener {
            override fun onClick(p: Int) {
                showDelDialog(p)
            }
        })
        binding.recyclerView.adapter = mAdapter
        // Leaves through the activity's back handling, which returns to whatever screen lies
        // behind.
        binding.toCalButton.setOnClickListener { requireActivity().onBackPressed() }
    }
}
