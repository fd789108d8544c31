/*
 * Sets the module title from a string resource, inflates the calendar layout as the module
 * content, then looks up the calendar fragment that layout holds.
 */
package ej.easyjoy.calendar

import android.os.Bundle
import android.view.LayoutInflater
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

class CalendarActivity : BaseModuleActivity() {

    private var calendarFragment: CalendarFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentTitle = resources.getString(R.string.item_calendar)
        setModuleTitle(fragmentTitle)

        val rootView = LayoutInflater.from(this).inflate(R.layout.activity_calendar, null)

        setModuleContentView(rootView)

        // The non-null cast throws if no CalendarFragment has this id.
        calendarFragment = supportFragmentManager.findFragmentById(R.id.calendar_fragment)
                as CalendarFragment

    }
}
