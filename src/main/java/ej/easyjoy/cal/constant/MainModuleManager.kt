package ej.easyjoy.cal.constant

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ej.easyjoy.age.AgeCalFragment
import ej.easyjoy.cal.activity.AngleCalFragment
import ej.easyjoy.cal.activity.BankActivity
import ej.easyjoy.cal.activity.DateActivity
import ej.easyjoy.cal.activity.GuanXiActivity
import ej.easyjoy.cal.activity.ModuleFragmentActivity
import ej.easyjoy.cal.activity.PersonalTaxFragment
import ej.easyjoy.cal.activity.ProtractorActivity
import ej.easyjoy.cal.activity.RulerActivity
import ej.easyjoy.cal.activity.UnitActivity
import ej.easyjoy.cal.activity.Upper2Activity
import ej.easyjoy.cal.activity.VatFragment
import ej.easyjoy.cal.activity.WDUnitActivity
import ej.easyjoy.cal.activity.time_cal.TimeCalFragment
import ej.easyjoy.cal.model.Module
import ej.easyjoy.calculator.FractionFragment
import ej.easyjoy.house.HouseLoanActivity
import ej.easyjoy.multiplication.MultiplicationActivity
import ej.easyjoy.system.SystemActivity
import ej.easyjoy.system.SystemCalFragment
import ej.easyjoy.system.UnitConvertUtils
import ej.easyjoy.wxpay.cn.R

/**
 * The app's list of tools: one [Module] per tool screen, in the order the tools page shows them
 * (the pinyin sort of the tools page reorders a copy). Each module's intent opens its screen.
 */
class MainModuleManager private constructor() {

    /** The modules of the tools page. */
    fun getModulesForPager(context: Context): List<Module> = buildModules(context)

    /** The modules of the main screen's side drawer: the same tools. */
    fun getModulesForDrawer(context: Context): List<Module> = buildModules(context)

    private fun buildModules(context: Context): List<Module> {
        val c = context.applicationContext
        val modules = ArrayList<Module>()
        fun add(icon: Int, darkIcon: Int, text: Int, intent: Intent) {
            modules.add(Module(modules.size, icon, darkIcon, text, intent))
        }
        fun activity(cls: Class<*>) = Intent(c, cls)
        fun fragment(text: Int, cls: Class<out Fragment>) =
            ModuleFragmentActivity.intent(c, c.getString(text), cls)
        fun unit(text: Int, config: String, model: Int) = activity(UnitActivity::class.java)
            .putExtra("title", c.getString(text))
            .putExtra("config", config)
            .putExtra("convert_model", model)

        // Calculating tools.
        add(R.drawable.module_fraction_icon, R.drawable.module_fraction_icon_dark, R.string.module_fraction,
            fragment(R.string.module_fraction, FractionFragment::class.java))
        add(R.drawable.module_system_icon, R.drawable.module_system_icon_dark, R.string.item_jzzh,
            activity(SystemActivity::class.java))
        add(R.drawable.module_system_cal_icon, R.drawable.module_system_cal_icon_dark, R.string.module_system_cal,
            fragment(R.string.module_system_cal, SystemCalFragment::class.java))
        add(R.drawable.module_house_loan_icon, R.drawable.module_house_loan_icon_dark, R.string.item_house_loan,
            activity(HouseLoanActivity::class.java))
        add(R.drawable.module_personal_tax_icon, R.drawable.module_personal_tax_icon_dark, R.string.item_personal_tax,
            fragment(R.string.item_personal_tax, PersonalTaxFragment::class.java))
        add(R.drawable.module_bank_icon, R.drawable.module_bank_icon_dark, R.string.item_yhlxjs,
            activity(BankActivity::class.java))
        add(R.drawable.module_vat_icon, R.drawable.module_vat_icon_dark, R.string.module_vat,
            fragment(R.string.module_vat, VatFragment::class.java))
        add(R.drawable.module_upper_icon, R.drawable.module_upper_icon_dark, R.string.item_dxje,
            activity(Upper2Activity::class.java))
        add(R.drawable.module_date_icon, R.drawable.module_date_icon_dark, R.string.item_rqjs,
            activity(DateActivity::class.java))
        add(R.drawable.module_time_cal_icon, R.drawable.module_time_cal_icon_dark, R.string.module_time_cal,
            fragment(R.string.module_time_cal, TimeCalFragment::class.java))
        add(R.drawable.module_age_icon, R.drawable.module_age_icon_dark, R.string.module_age,
            fragment(R.string.module_age, AgeCalFragment::class.java))
        add(R.drawable.module_angle_icon, R.drawable.module_angle_icon_dark, R.string.module_angle,
            fragment(R.string.module_angle, AngleCalFragment::class.java))
        // Unit converters: one screen, a config asset and a conversion model each.
        add(R.drawable.module_length_icon, R.drawable.module_length_icon_dark, R.string.module_unit_length,
            unit(R.string.module_unit_length, "cd_config.txt", UnitConvertUtils.CONVERT_LENGTH))
        add(R.drawable.module_area_icon, R.drawable.module_area_icon_dark, R.string.module_unit_area,
            unit(R.string.module_unit_area, "mj_config.txt", UnitConvertUtils.CONVERT_AREA))
        add(R.drawable.module_volume_icon, R.drawable.module_volume_icon_dark, R.string.module_unit_volume,
            unit(R.string.module_unit_volume, "tj_config.txt", UnitConvertUtils.CONVERT_VOLUME))
        add(R.drawable.module_weight_icon, R.drawable.module_weight_icon_dark, R.string.module_unit_weight,
            unit(R.string.module_unit_weight, "zl_config.txt", UnitConvertUtils.CONVERT_WEIGHT))
        add(R.drawable.module_temperature_icon, R.drawable.module_temperature_icon_dark, R.string.module_unit_temperature,
            activity(WDUnitActivity::class.java)
                .putExtra("title", c.getString(R.string.module_unit_temperature))
                .putExtra("config", "wd_config.txt"))
        add(R.drawable.module_speed_icon, R.drawable.module_speed_icon_dark, R.string.module_unit_speed,
            unit(R.string.module_unit_speed, "sd_config.txt", UnitConvertUtils.CONVERT_SPEED))
        add(R.drawable.module_storage_icon, R.drawable.module_storage_icon_dark, R.string.module_unit_storage,
            unit(R.string.module_unit_storage, "cc_config.txt", UnitConvertUtils.CONVERT_STORAGE))
        add(R.drawable.module_pressure_icon, R.drawable.module_pressure_icon_dark, R.string.module_unit_pressure,
            unit(R.string.module_unit_pressure, "yl_config.txt", UnitConvertUtils.CONVERT_PRESSURE))
        add(R.drawable.module_power_icon, R.drawable.module_power_icon_dark, R.string.module_unit_power,
            unit(R.string.module_unit_power, "gl_config.txt", UnitConvertUtils.CONVERT_POWER))
        add(R.drawable.module_heat_icon, R.drawable.module_heat_icon_dark, R.string.module_unit_heat,
            unit(R.string.module_unit_heat, "rl_config.txt", UnitConvertUtils.CONVERT_HEAT))
        add(R.drawable.module_multiplication_icon, R.drawable.module_multiplication_icon_dark, R.string.item_cfkj,
            activity(MultiplicationActivity::class.java))
        add(R.drawable.module_guanxi_icon, R.drawable.module_guanxi_icon_dark, R.string.item_qqch,
            activity(GuanXiActivity::class.java))
        add(R.drawable.module_ruler_icon, R.drawable.module_ruler_icon_dark, R.string.item_chizi,
            activity(RulerActivity::class.java))
        add(R.drawable.module_protractor_icon, R.drawable.module_protractor_icon_dark, R.string.item_liangjiaoqi,
            activity(ProtractorActivity::class.java))
        // Other tools' screens join here.
        return modules
    }

    companion object {
        @JvmStatic
        val instance: MainModuleManager by lazy { MainModuleManager() }
    }
}
