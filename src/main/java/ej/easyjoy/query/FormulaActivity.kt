/*
 * Shows a titled screen that pages between math, physics and chemistry formula fragments, with
 * three tab buttons kept in step with the pager. onCreate inflates the layout, builds the fragment
 * list, wires the buttons and then installs the adapter, which reads that list by position. A tab
 * tap highlights its button and moves the pager. A swipe reaches the same highlight through
 * onPageSelected, so both paths end in updateChangeButton. The views come from the Activity
 * extension properties, and each read is a fresh findViewById.
 */
package ej.easyjoy.query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

class FormulaActivity: BaseModuleActivity() {

    /**
     * The page list that the pager adapter reads. It stays null until initFragments runs, and
     * onCreate calls that before setting the adapter, so the adapter's !! reads hold.
     */
    private var mFragments: MutableList<Fragment>? = null

    /**
     * Each button's index must match its fragment's position in mFragments: 0 math, 1 physics, 2
     * chemistry. Moving to a different page also fires onPageSelected, which repeats the same
     * highlight.
     */
    private fun initChangeButton() {
        math_button.setOnClickListener {
            updateChangeButton(math_button)
            view_pager.currentItem = 0
        }
        physics_button.setOnClickListener {
            updateChangeButton(physics_button)
            view_pager.currentItem = 1
        }
        chemistry_button.setOnClickListener {
            updateChangeButton(chemistry_button)
            view_pager.currentItem = 2
        }
    }

    /**
     * The order of the adds, not the order of construction, fixes each page index. The physics
     * fragment is added second so that index 1 matches physics_button, and chemistry is added
     * third for index 2.
     */
    private fun initFragments() {
        mFragments = ArrayList()
        val fragment1 = MathFragment()
        val fragment2 = ChemistryFragment()
        val fragment3 = PhysicsFragment()
        mFragments!!.add(fragment1)
        mFragments!!.add(fragment3)
        mFragments!!.add(fragment2)
    }

    /**
     * The chosen button gets the light text colour and its divider gets formula_top_item_bg. The
     * other two buttons get the invisible colour and the _1 background. A view that is none of the
     * three changes nothing.
     */
    private fun updateChangeButton(view: View) {
        if (view == math_button) {
            math_button.setTextColor(resources.getColor(R.color.main_text_light_color))
            physics_button.setTextColor(resources.getColor(R.color.main_text_invisible_color))
            chemistry_button.setTextColor(resources.getColor(R.color.main_text_invisible_color))
            // 更新分割线View
            math_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg)
            physics_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg_1)
            chemistry_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg_1)
        } else if (view == physics_button) {
            math_button.setTextColor(resources.getColor(R.color.main_text_invisible_color))
            physics_button.setTextColor(resources.getColor(R.color.main_text_light_color))
            chemistry_button.setTextColor(resources.getColor(R.color.main_text_invisible_color))
            // 更新分割线View
            math_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg_1)
            physics_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg)
            chemistry_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg_1)
        } else if (view == chemistry_button) {
            math_button.setTextColor(resources.getColor(R.color.main_text_invisible_color))
            physics_button.setTextColor(resources.getColor(R.color.main_text_invisible_color))
            chemistry_button.setTextColor(resources.getColor(R.color.main_text_light_color))
            // 更新分割线View
            math_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg_1)
            physics_divider_view.setBackgroundResource(R.drawable.formula_top_item_bg_1)
            chemistry_divider_view.setBackgroundResource((R.drawable.formula_top_item_bg))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setModuleContentView must attach this layout before initChangeButton runs, because the
        // view accessors look up their ids in the activity.
        val view = LayoutInflater.from(this).inflate(R.layout.activity_formula_layout, null)
        setModuleContentView(view)
        setModuleTitle(getString(R.string.item_gscx))

        initFragments()
        initChangeButton()

        // Pages are served straight from mFragments, so the count is the list size, which is 3.
        view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragments!![position]
            }

            override fun getCount(): Int {
                return mFragments!!.size
            }
        }
        // Keeps the tab highlight in step with swipes. Any position other than 0, 1 or 2 leaves
        // the buttons as they are.
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    updateChangeButton(math_button)
                } else if (position == 1) {
                    updateChangeButton(physics_button)
                } else if (position == 2) {
                    updateChangeButton(chemistry_button)
                }
            }

        })
    }

}
