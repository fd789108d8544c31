/*
 * Runs a licence-plate lookup screen that swaps between two fragments, one for normal plates and
 * one for diplomatic plates, inside content_group. A drop-down popup picks the mode, and a search
 * box passes every text change to the search method of both fragments. Both fragments are created
 * once in onCreate and reused for every switch, and mChooseModel records which one is showing.
 */
package ej.easyjoy.query

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import ej.easyjoy.base.BaseModuleActivity
import ej.easyjoy.wxpay.cn.R

class LicensePlateActivity: BaseModuleActivity() {
    private var normalLicensePlateFragment: NormalLicensePlateFragment? = null
    private var diplomacyLicensePlateFragment: DiplomacyLicensePlateFragment? = null
    /**
     * Holds 0 for the normal-plate mode; showFragment treats any other value as the diplomatic
     * mode.
     */
    var mChooseModel = 0

    /**
     * Inflates the header menu row and registers it through addCalMenuItem. Tapping its tips view
     * opens LicensePlateTipsActivity and closes the menu.
     */
    private fun addElementMenuItem() {
        val menuView = LayoutInflater.from(this@LicensePlateActivity).inflate(R.layout.popup_license_plate_top_tips_layout, null, false)
        addCalMenuItem(menuView)
        menuView.findViewById<TextView>(R.id.tips_view)!!.setOnClickListener {
            startActivity(Intent(this@LicensePlateActivity, LicensePlateTipsActivity::class.java))
            dismissMenu()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = LayoutInflater.from(this@LicensePlateActivity).inflate(R.layout.activity_license_plate, null)
        setModuleContentView(
            view
        )
        setModuleTitle(getString(R.string.item_license_plate))
        addElementMenuItem()
        // Both fragments must exist before the popup callback, showFragment and search run,
        // because those dereference them with !!.
        normalLicensePlateFragment = NormalLicensePlateFragment()
        diplomacyLicensePlateFragment = DiplomacyLicensePlateFragment()
        change_button.setOnClickListener {
            val licensePlateModelPopup = LicensePlateModelPopup(this)
            licensePlateModelPopup.setOnItemClickListener(object : LicensePlateModelPopup.OnItemClickListener {
                override fun onItemClick(model: Int) {
                    // Replaces the fragment only when the mode actually changes. For example,
                    // picking 1 while 1 is already showing does nothing.
                    if (mChooseModel != model) {
                        showFragment(model)
                    }
                    mChooseModel = model
                }
            })
            licensePlateModelPopup.showAsDropDown(change_button)
        }
        mChooseModel = 0
        showFragment(mChooseModel)
        // Searches on every keystroke through onTextChanged; the other two callbacks are left
        // empty.
        search_text_view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                search(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    /**
     * Both fragments get the same query, whichever one is currently attached.
     */
    private fun search(queryResult: String) {
        normalLicensePlateFragment!!.search(queryResult)
        diplomacyLicensePlateFragment!!.search(queryResult)
    }

    /**
     * Sets the mode label and puts the chosen fragment into content_group. The transaction is
     * committed, not run right away.
     */
    @SuppressLint("SetTextI18n")
    internal fun showFragment(model: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        if (model == 0) {
            model_view.text = "普通车牌"
            transaction.replace(R.id.content_group, normalLicensePlateFragment!!)
        } else {
            model_view.text = "外交机构车牌"
            transaction.replace(R.id.content_group, diplomacyLicensePlateFragment!!)
        }
        transaction.commit()
    }
}
