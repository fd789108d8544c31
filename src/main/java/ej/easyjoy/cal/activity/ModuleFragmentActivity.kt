/*
 * intent builds the start intent with a title and the fragment's class name. onCreate reads both
 * back and puts an empty FrameLayout into the module frame. On a first creation it then
 * instantiates the named fragment through the fragment factory and adds it with its class name as
 * tag. toolFragment finds the fragment by that same tag, so the tag and the extra must stay equal.
 */
package ej.easyjoy.cal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

/**
 * The module frame for the tools that are written as fragments (VAT, angle, time, income tax,
 * fraction and programmer calculators): title bar and menu from BaseModuleActivity, the fragment
 * named by the "fragment" extra below it.
 */
class ModuleFragmentActivity : BaseModuleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a title extra the module title is left unchanged.
        intent.getStringExtra(EXTRA_TITLE)?.let { setModuleTitle(it) }
        val container = FrameLayout(this)
        // A fixed id, so a recreated activity finds the container of its restored fragment.
        container.id = R.id.module_fragment_container
        setModuleContentView(container)
        // Without a fragment extra the frame stays empty; the title and the container are already
        // in place.
        val fragmentName = intent.getStringExtra(EXTRA_FRAGMENT) ?: return
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            // The factory creates the fragment from its class name, so the fragment needs a public
            // no-argument constructor.
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentName)
            // commitNow makes the fragment present before onCreate returns, so toolFragment finds
            // it right away.
            supportFragmentManager.beginTransaction()
                .replace(container.id, fragment, fragmentName)
                .commitNow()
        }
    }

    /** The hosted tool fragment, once created. */
    fun toolFragment(): Fragment? =
        supportFragmentManager.findFragmentByTag(intent.getStringExtra(EXTRA_FRAGMENT))

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_FRAGMENT = "fragment"

        fun intent(context: Context, title: String, fragment: Class<out Fragment>): Intent =
            Intent(context, ModuleFragmentActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_FRAGMENT, fragment.name)
    }
}
