/*
 * Hosts two MultiNumFragment pages in a ViewPager under a module title: first the "num" table,
 * filled at once, then the "cn" table, filled after the first draw.
 */
package ej.easyjoy.multiplication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

class MultiplicationActivity : BaseModuleActivity(), View.OnClickListener {

    private var fragments: MutableList<Fragment>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(this).inflate(R.layout.activity_pic_layout, null)
        setModuleContentView(contentView)
        setModuleTitle(this.getString(R.string.item_cfkj))
        // Built once per onCreate; the adapter hands out these instances by position, so page 0 is
        // the "num" table.
        fragments = ArrayList<Fragment>().apply {
            add(MultiNumFragment.newInstance("num", false))
            add(MultiNumFragment.newInstance("cn", true))
        }
        // view_pager is looked up by id with a non-null assertion, so it throws if the window
        // holds no such view.
        view_pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments!!.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments!![position]
            }
        }
    }

    override fun onClick(v: View) {
    }
}
