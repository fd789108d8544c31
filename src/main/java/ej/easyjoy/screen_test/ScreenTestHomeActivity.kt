/*
 * Hosts the screen-test entry page inside the base module layout. It hands its inflated root to
 * setModuleContentView rather than setContentView and sets the module title from a string
 * resource.
 */
package ej.easyjoy.screen_test

import android.os.Bundle
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityScreenTestHomeBinding

class ScreenTestHomeActivity : BaseModuleActivity() {

    lateinit var binding: ActivityScreenTestHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScreenTestHomeBinding.inflate(layoutInflater)
        setModuleContentView(binding.root)
        val title = resources.getString(R.string.item_screen_test)
        setModuleTitle(title)
    }
}
