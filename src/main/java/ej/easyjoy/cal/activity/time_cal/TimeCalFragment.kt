/*
 * Hosts three tool pages in a ViewPager under a row of three title tabs and keeps the tab
 * highlight and the page in step. In order, the pages are TimeBetweenFragment, TimeGetFragment and
 * a UnitFragment built from the time_config file, served by a FragmentPagerAdapter on the child
 * fragment manager. A tab tap highlights its title and moves the pager. Every page selection also
 * hides the soft keyboard and re-applies the highlight, so swipes and taps end in the same state.
 * Indexes 0, 1 and 2 tie each tab, page and highlight together.
 */
package ej.easyjoy.cal.activity.time_cal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import ej.easyjoy.cal.activity.UnitFragment
import ej.easyjoy.cal.constant.Tools
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.FragmentTimeCalBinding

class TimeCalFragment : Fragment() {
    lateinit var binding: FragmentTimeCalBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTimeCalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // List order fixes the page index used by the tabs and by updateTitleView: 0 is the
            // span page, 1 is TimeGetFragment and 2 is the unit page.
            var fragments = ArrayList<Fragment>()
            fragments.add(TimeBetweenFragment())
            TimeGetFragment()
            fragments.add(TimeGetFragment())
            // Throws at the non-null assertion if Tools.getConfigFile returns null, so the view
            // cannot be set up without it.
            val configFile = Tools.getConfigFile(requireContext(),"time_config")
            val unitFragment = UnitFragment.newInstance(configFile!!, 10)
            fragments.add(unitFragment)
            // The adapter just indexes the list. Because the list is built here in onViewCreated,
            // each new view gets fresh page instances.
            viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }

            }
            // Tab taps update the highlight first and then move the pager. When the page actually
            // changes, onPageSelected also runs, repeats the highlight and hides the keyboard.
            timeBetweenTitleGroup.setOnClickListener{
                updateTitleView(0)
                viewPager.currentItem = 0
            }
            timeGetTitleGroup.setOnClickListener{
                updateTitleView(1)
                viewPager.currentItem = 1
            }
            timeConvertTitleGroup.setOnClickListener {
                updateTitleView(2)
                viewPager.currentItem = 2
            }
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Runs for swipes and tab taps alike, hiding any open keyboard before applying the
                // new tab state.
                override fun onPageSelected(position: Int) {
                    hideSoftKeyBoard(viewPager)
                    updateTitleView(position)
                }

            })
            // Highlights the first tab directly so the title row matches page 0 from the start.
            viewPager.currentItem = 0
            updateTitleView(0)

        }
    }

    /**
     * Colours the chosen title with the main colour and the other two with the dark text colour,
     * and shows only the chosen divider. Any index other than 0, 1 or 2 changes nothing.
     */
    private fun updateTitleView(index: Int) {
        binding.apply {
            when(index){
                0 ->{
                    timeBetweenTitleView.setTextColor(resources.getColor(R.color.main_color))
                    timeGetTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
                    timeConvertTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
                    timeBetweenDividerView.visibility = View.VISIBLE
                    timeGetDividerView.visibility = View.GONE
                    timeConvertDividerView.visibility = View.GONE
                }
                1 ->{
                    timeBetweenTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
                    timeGetTitleView.setTextColor(resources.getColor(R.color.main_color))
                    timeConvertTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
                    timeBetweenDividerView.visibility = View.GONE
                    timeGetDividerView.visibility = View.VISIBLE
                    timeConvertDividerView.visibility = View.GONE
                }
                2 ->{
                    timeBetweenTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
                    timeGetTitleView.setTextColor(resources.getColor(R.color.main_text_dark_color))
                    timeConvertTitleView.setTextColor(resources.getColor(R.color.main_color))
                    timeBetweenDividerView.visibility = View.GONE
                    timeGetDividerView.visibility = View.GONE
                    timeConvertDividerView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Only the view's window token is used, so any view attached to this window works; flags 0
     * adds no extra hide conditions.
     */
    private fun hideSoftKeyBoard(view: View){
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
        (imm as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }
}
