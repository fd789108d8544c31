/*
 * Hosts DrawerModuleFragment in a bare FragmentActivity and checks it against MainModuleManager's
 * drawer list. The adapter size must match, the first row must show the first module's title, and
 * clicking that row must hand its module to the listener. The listener is set before the fragment
 * is added. The test then passes updateTitleView no user, then a user parsed with Gson, to check
 * the header text.
 */
package ej.easyjoy.cal.fragment

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.cal.constant.MainModuleManager
import ej.easyjoy.cal.model.Module
import ej.easyjoy.vo.User
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The side drawer: the tools list opens a tool through the host's listener; the header shows the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawerModuleTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun drawerListsTheToolsAndShowsTheUser() {
        DataShare.init(app)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DrawerModuleFragment()
        var opened: Module? = null
        fragment.setOnItemClickListener(object : DrawerModuleFragment.OnItemClickListener {
            override fun onClick(module: Module) { opened = module }
        })
        // commitNow attaches the fragment to the content view at once; idling then runs anything
        // it posted while building its list.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val modules = MainModuleManager.instance.getModulesForDrawer(activity)
        val list = fragment.binding.recyclerView
        assertEquals(modules.size, list.adapter!!.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        // An exact 1080 × 1920 layout creates the first row as child 0, which the title and click
        // checks use.
        list.layout(0, 0, 1080, 1920)
        val first = list.getChildAt(0)
        assertEquals(app.getString(modules[0].text), first.findViewById<TextView>(ej.easyjoy.wxpay.cn.R.id.title_view).text.toString())
        first.performClick()
        assertEquals(modules[0].text, opened!!.text)

        fragment.updateTitleView(null)
        assertEquals("登录/注册", fragment.binding.userNameView.text.toString())
        fragment.updateTitleView(Gson().fromJson("""{"account":"13812345678","nickname":"小明"}""", User::class.java))
        assertEquals("小明", fragment.binding.userNameView.text.toString())
        // The account keeps its first three and last four digits with four asterisks between:
        // 13812345678 becomes 138****5678.
        assertEquals("账号:138****5678", fragment.binding.userIdView.text.toString())
    }
}
