/*
 * A screen activity that inflates its layout binding and passes the root and a title to
 * BaseModuleActivity.
 */
package ej.easyjoy.vibrate_test

import android.os.Bundle
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R
import ej.easyjoy.wxpay.cn.databinding.ActivityVibrateTestBinding

/**
 * Hosts VibrateTestFragment, which activity_vibrate_test holds as a fragment tag.
 */
class VibrateTestActivity : BaseModuleActivity() {

    lateinit var binding: ActivityVibrateTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVibrateTestBinding.inflate(layoutInflater)
        // The root is not set with setContentView here; it is passed to the base class instead.
        setModuleContentView(binding.root)
        setModuleTitle(getString(R.string.item_vibrate_test))
    }
}
