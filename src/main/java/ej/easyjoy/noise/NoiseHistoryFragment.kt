/*
 * Shows the stored history records in a list and lets the user delete one after confirming in a
 * popup that slides up from the bottom. Records are loaded from the Database singleton on a
 * background thread each time the fragment resumes, and the result is handed to ModelAdapter on
 * the main thread. A long-press on a row opens the popup, and confirming runs the same load path
 * with that record so the delete and the reload happen together. The popup, the running load job
 * and the shared mask view are the state that the lifecycle callbacks cancel or tear down.
 */
package ej.easyjoy.noise

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ej.easyfone.advert.ScreenUtils
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentNoiseHistoryBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

class NoiseHistoryFragment : Fragment() {

    /**
     * Nulled in onDestroyView, so a load that ends after the view is gone skips the update through
     * the safe calls.
     */
    private var mAdapter: ModelAdapter? = null
    /**
     * Empty list given to the adapter at creation; later loads pass a fresh list through setData.
     */
    private val mData = ArrayList<HistoryModel>()

    private var mDatabase: Database? = null
    private var mMenuPop: PopupWindow? = null
    /**
     * Holds the one running load; every new load and every pause or view teardown cancels it
     * first.
     */
    private var loadJob: Job? = null

    lateinit var binding: FragmentNoiseHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // loadHistory returns without loading while this is still null, so it must be set before
        // the first onResume.
        mDatabase = Database.getInstance(requireContext().applicationContext)
        binding = FragmentNoiseHistoryBinding.inflate(LayoutInflater.from(activity), container,false)
        return binding.root
    }

    override fun onDestroyView() {
        loadJob?.cancel()
        // Clearing the listener before dismissing keeps the mask-hiding callback from running
        // while the view is torn down.
        mMenuPop?.setOnDismissListener(null)
        mMenuPop?.dismiss()
        mMenuPop = null
        binding.listView.adapter = null
        mAdapter = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Paired with onResume: a load cut off by a pause starts again on return, so the list is
        // re-read each time the fragment comes back.
        loadJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The long-clicked item is passed on with !!, so a null item from the adapter throws here.
        mAdapter = ModelAdapter(activity, mData).also { adapter ->
            adapter.setOnItemLongClickListener { deleteClock(it!!) }
        }
        binding.listView.adapter = mAdapter
    }

    private fun deleteClock(model: HistoryModel) {
        // Closes any earlier popup before mMenuPop is replaced by the new one.
        mMenuPop?.dismiss()
        val dialog = View.inflate(activity, R.layout.delete_alert, null)
        dialog.isFocusable = true
        dialog.isFocusableInTouchMode = true
        val confirm = dialog.findViewById<View>(R.id.confirm)!!
        val cancel = dialog.findViewById<View>(R.id.cancel)!!
        dialog.findViewById<TextView>(R.id.text)!!.text = getString(R.string.isdelete)
        confirm.setOnClickListener {
            getMask().visibility = View.GONE
            // Passing the record makes loadHistory delete it first and then reload, so the list no
            // longer shows it.
            loadHistory(model)
            mMenuPop!!.dismiss()
        }
        cancel.setOnClickListener {
            getMask().visibility = View.GONE
            mMenuPop!!.dismiss()
        }
        // Back closes the popup and hides the mask, and returning true stops the key from also
        // leaving the screen.
        dialog.setOnKeyListener { v, keyCode, event ->
            if (KeyEvent.KEYCODE_BACK == keyCode) {
                mMenuPop!!.dismiss()
                getMask().visibility = View.GONE
                return@setOnKeyListener true
            }
            false
        }
        // A touch that reaches the popup's root view, not one of its buttons, closes the popup.
        dialog.setOnTouchListener { v, event ->
            if (mMenuPop != null && mMenuPop!!.isShowing) {
                mMenuPop!!.dismiss()
                return@setOnTouchListener true
            }
            false
        }
        // Full screen width, height fitted to the content, and focusable so the key listener above
        // gets the back key.
        mMenuPop = PopupWindow(dialog, ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mMenuPop!!.animationStyle = R.style.popwin_anim_style_bottom
        mMenuPop!!.setOnDismissListener { getMask().visibility = View.GONE }
        // A y offset of the full screen height places the popup against the bottom edge.
        mMenuPop!!.showAtLocation(getContent(), Gravity.NO_GRAVITY, 0, ScreenUtils.getScreenHeight(activity))
        getMask().visibility = View.VISIBLE
    }

    private fun loadHistory(model: HistoryModel? = null) {
        // Cancelling an earlier load stops an older result from overwriting this one.
        loadJob?.cancel()
        val database = mDatabase ?: return
        // Scoped to the view's lifecycle, so the job also ends when the view is destroyed.
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            try {
                val clocks = withContext(Dispatchers.IO) {
                    // Delete and query run in this order on the IO thread, so the returned list
                    // already excludes the deleted record.
                    model?.let { database.deleteClcok(it) }
                    database.getAllClocks().filterNotNull().toMutableList()
                }
                mAdapter?.setData(clocks)
                mAdapter?.notifyDataSetChanged()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Other errors are only logged; the list keeps whatever it showed before.
                Log.w("NoiseHistory", "Could not load history", e)
            }
        }
    }
}

private fun Activity.getContent() = findViewById<LinearLayout>(R.id.content)!!

private fun Activity.getMask() = findViewById<View>(R.id.mask)!!

/**
 * Finds the content view inside this fragment's own view; requireView throws if the view is gone,
 * and !! throws if there is no such id.
 */
private fun Fragment.getContent() = requireView().findViewById<LinearLayout>(R.id.content)!!

/**
 * Mask overlay shown behind the delete popup; each close path sets it back to GONE.
 */
private fun Fragment.getMask() = requireView().findViewById<View>(R.id.mask)!!

private fun Dialog.getContent() = findViewById<LinearLayout>(R.id.content)!!

private fun Dialog.getMask() = findViewById<View>(R.id.mask)!!
