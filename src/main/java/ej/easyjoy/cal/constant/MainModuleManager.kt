/*
 * instance lazily creates the single manager. Both public getters call buildModules, which walks
 * entries in order and asks intentOf for each. Only entries that yield an intent become Modules,
 * numbered by their position in the result. intentOf checks that the named class loads and builds
 * the intent for a fragment tool or an activity. It then applies the entry's extras and keeps the
 * intent only if the package manager resolves it. Every call builds new Module and Intent objects,
 * so callers never share them.
 */
package ej.easyjoy.cal.constant

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ej.easyjoy.cal.model.Module
import ej.easyjoy.system.UnitConvertUtils
import ej.easyjoy.wxpay.cn.R

/**
 * The app's list of tools: one [Module] per tool screen, in the order the tools page shows them
 * (the pinyin sort of the tools page orders a copy). Each module's intent opens its screen.
 *
 * Screens are named by class name, and a module is listed only when its screen is part of this
 * build and declared in the manifest (for fragment tools: when the fragment class is present), so
 * a tap always opens something.
 */
class MainModuleManager private constructor() {

    /** The modules of the tools page. */
    fun getModulesForPager(context: Context): List<Module> = buildModules(context)

    /** The modules of the main screen's side drawer: the same tools. */
    fun getModulesForDrawer(context: Context): List<Module> = buildModules(context)

    /**
     * One tool: icons for the light and dark themes, its label resource, the class name of its
     * screen, and whether that class is a fragment. The hook adds extras once the intent exists;
     * the default hook adds nothing.
     */
    private class Entry(
        val icon: Int,
        val darkIcon: Int,
        val text: Int,
        val screen: String,
        val isFragment: Boolean = false,
        val extras: (Context, Intent) -> Unit = { _, _ -> },
    )

    /**
     * Shorthand for the unit converters, which all open UnitActivity with the label as title, the
     * config file name and a conversion model constant. Only those three values differ between
     * them.
     */
    private fun unit(icon: Int, darkIcon: Int, text: Int, config: String, model: Int) =
        Entry(icon, darkIcon, text, "ej.easyjoy.cal.activity.UnitActivity") { c, intent ->
            intent.putExtra("title", c.getString(text))
            intent.putExtra("config", config)
            intent.putExtra("convert_model", model)
        }

    /**
     * The list is built once per manager. Its order is the order of the module list and of the ids
     * buildModules hands out.
     */
    private val entries: List<Entry> = listOf(
        // Calculating tools.
        Entry(R.drawable.module_fraction_icon, R.drawable.module_fraction_icon_dark, R.string.module_fraction,
            "ej.easyjoy.calculator.FractionFragment", isFragment = true),
        Entry(R.drawable.module_system_icon, R.drawable.module_system_icon_dark, R.string.item_jzzh,
            "ej.easyjoy.system.SystemActivity"),
        Entry(R.drawable.module_system_cal_icon, R.drawable.module_system_cal_icon_dark, R.string.module_system_cal,
            "ej.easyjoy.system.SystemCalFragment", isFragment = true),
        Entry(R.drawable.module_house_loan_icon, R.drawable.module_house_loan_icon_dark, R.string.item_house_loan,
            "ej.easyjoy.house.HouseLoanActivity"),
        Entry(R.drawable.module_personal_tax_icon, R.drawable.module_personal_tax_icon_dark, R.string.item_personal_tax,
            "ej.easyjoy.cal.activity.PersonalTaxFragment", isFragment = true),
        Entry(R.drawable.module_bank_icon, R.drawable.module_bank_icon_dark, R.string.item_yhlxjs,
            "ej.easyjoy.cal.activity.BankActivity"),
        Entry(R.drawable.module_vat_icon, R.drawable.module_vat_icon_dark, R.string.module_vat,
            "ej.easyjoy.cal.activity.VatFragment", isFragment = true),
        Entry(R.drawable.module_upper_icon, R.drawable.module_upper_icon_dark, R.string.item_dxje,
            "ej.easyjoy.cal.activity.Upper2Activity"),
        Entry(R.drawable.module_date_icon, R.drawable.module_date_icon_dark, R.string.item_rqjs,
            "ej.easyjoy.cal.activity.DateActivity"),
        Entry(R.drawable.module_time_cal_icon, R.drawable.module_time_cal_icon_dark, R.string.module_time_cal,
            "ej.easyjoy.cal.activity.time_cal.TimeCalFragment", isFragment = true),
        Entry(R.drawable.module_age_icon, R.drawable.module_age_icon_dark, R.string.module_age,
            "ej.easyjoy.age.AgeCalFragment", isFragment = true),
        Entry(R.drawable.module_angle_icon, R.drawable.module_angle_icon_dark, R.string.module_angle,
            "ej.easyjoy.cal.activity.AngleCalFragment", isFragment = true),
        // Unit converters: one screen, a config asset and a conversion model each.
        unit(R.drawable.module_length_icon, R.drawable.module_length_icon_dark, R.string.module_unit_length,
            "cd_config.txt", UnitConvertUtils.CONVERT_LENGTH),
        unit(R.drawable.module_area_icon, R.drawable.module_area_icon_dark, R.string.module_unit_area,
            "mj_config.txt", UnitConvertUtils.CONVERT_AREA),
        unit(R.drawable.module_volume_icon, R.drawable.module_volume_icon_dark, R.string.module_unit_volume,
            "tj_config.txt", UnitConvertUtils.CONVERT_VOLUME),
        unit(R.drawable.module_weight_icon, R.drawable.module_weight_icon_dark, R.string.module_unit_weight,
            "zl_config.txt", UnitConvertUtils.CONVERT_WEIGHT),
        Entry(R.drawable.module_temperature_icon, R.drawable.module_temperature_icon_dark, R.string.module_unit_temperature,
            "ej.easyjoy.cal.activity.WDUnitActivity") { c, intent ->
            intent.putExtra("title", c.getString(R.string.module_unit_temperature))
            // Unlike the entries built by unit(), the temperature screen gets no convert_model
            // extra.
            intent.putExtra("config", "wd_config.txt")
        },
        unit(R.drawable.module_speed_icon, R.drawable.module_speed_icon_dark, R.string.module_unit_speed,
            "sd_config.txt", UnitConvertUtils.CONVERT_SPEED),
        unit(R.drawable.module_storage_icon, R.drawable.module_storage_icon_dark, R.string.module_unit_storage,
            "cc_config.txt", UnitConvertUtils.CONVERT_STORAGE),
        unit(R.drawable.module_pressure_icon, R.drawable.module_pressure_icon_dark, R.string.module_unit_pressure,
            "yl_config.txt", UnitConvertUtils.CONVERT_PRESSURE),
        unit(R.drawable.module_power_icon, R.drawable.module_power_icon_dark, R.string.module_unit_power,
            "gl_config.txt", UnitConvertUtils.CONVERT_POWER),
        unit(R.drawable.module_heat_icon, R.drawable.module_heat_icon_dark, R.string.module_unit_heat,
            "rl_config.txt", UnitConvertUtils.CONVERT_HEAT),
        Entry(R.drawable.module_multiplication_icon, R.drawable.module_multiplication_icon_dark, R.string.item_cfkj,
            "ej.easyjoy.multiplication.MultiplicationActivity"),
        Entry(R.drawable.module_guanxi_icon, R.drawable.module_guanxi_icon_dark, R.string.item_qqch,
            "ej.easyjoy.cal.activity.GuanXiActivity"),
        Entry(R.drawable.module_ruler_icon, R.drawable.module_ruler_icon_dark, R.string.item_chizi,
            "ej.easyjoy.cal.activity.RulerActivity"),
        Entry(R.drawable.module_protractor_icon, R.drawable.module_protractor_icon_dark, R.string.item_liangjiaoqi,
            "ej.easyjoy.cal.activity.ProtractorActivity"),
        Entry(R.drawable.module_exchange_rate_icon, R.drawable.module_exchange_rate_icon_dark, R.string.item_exchange_rate,
            "ej.easyjoy.rate.ExchangeRateActivity"),
        // Query and reference tools.
        Entry(R.drawable.module_formula_icon, R.drawable.module_formula_icon_dark, R.string.item_gscx,
            "ej.easyjoy.query.FormulaActivity"),
        Entry(R.drawable.module_poetry_icon, R.drawable.module_poetry_icon_dark, R.string.item_poetry,
            "ej.easyjoy.query.PoetryActivity"),
        Entry(R.drawable.module_license_plate_icon, R.drawable.module_license_plate_icon_dark, R.string.item_license_plate,
            "ej.easyjoy.query.LicensePlateActivity"),
        Entry(R.drawable.module_mcc_icon, R.drawable.module_mcc_icon_dark, R.string.item_mcc,
            "ej.easyjoy.query.MCCActivity"),
        Entry(R.drawable.module_quhao_icon, R.drawable.module_quhao_icon_dark, R.string.item_qhybcx,
            "ej.easyjoy.query.QuHaoActivity"),
        Entry(R.drawable.module_shiqu_icon, R.drawable.module_shiqu_icon_dark, R.string.item_sqcx,
            "ej.easyjoy.query.ShiQuActivity"),
        Entry(R.drawable.module_elements_icon, R.drawable.module_elements_icon_dark, R.string.item_yszqb,
            "ej.easyjoy.elements.ElementsActivity"),
        Entry(R.drawable.module_calendar_icon, R.drawable.module_calendar_icon_dark, R.string.item_calendar,
            "ej.easyjoy.calendar.CalendarActivity"),
        // Device tools.
        Entry(R.drawable.module_noise_icon, R.drawable.module_noise_icon_dark, R.string.item_noise,
            "ej.easyjoy.noise.SoundTestActivity"),
        Entry(R.drawable.module_led_icon, R.drawable.module_led_icon_dark, R.string.item_led,
            "ej.easyjoy.led.LedActivity"),
        Entry(R.drawable.module_speech_icon, R.drawable.module_speech_icon_dark, R.string.item_speech,
            "ej.easyjoy.speech.SpeechActivity"),
        Entry(R.drawable.module_level_icon, R.drawable.module_level_icon_dark, R.string.module_level,
            "ej.easyjoy.gradienter.LevelActivity"),
        Entry(R.drawable.module_mirror_icon, R.drawable.module_mirror_icon_dark, R.string.module_mirror,
            "ej.easyjoy.mirror.MirrorActivity"),
        Entry(R.drawable.module_phone_info_icon, R.drawable.module_phone_info_icon_dark, R.string.module_phone_info,
            "ej.easyjoy.phoneinfo.PhoneInfoActivity"),
        Entry(R.drawable.module_screen_test_icon, R.drawable.module_screen_test_icon_dark, R.string.item_screen_test,
            "ej.easyjoy.screen_test.ScreenTestHomeActivity"),
        Entry(R.drawable.module_vibrate_test_icon, R.drawable.module_vibrate_test_icon_dark, R.string.item_vibrate_test,
            "ej.easyjoy.vibrate_test.VibrateTestActivity"),
        Entry(R.drawable.module_hanging_pic_icon, R.drawable.module_hanging_pic_icon_dark, R.string.module_hanging_pic,
            "ej.easyjoy.lasertool.HangingPicActivity"),
        // Floating ball settings and bookkeeping.
        Entry(R.drawable.module_float_button_icon, R.drawable.module_float_button_icon_dark, R.string.item_float_button,
            "ej.easyjoy.floatbutton.FloatSettingsActivity"),
        Entry(R.drawable.module_booking_icon, R.drawable.module_booking_icon_dark, R.string.item_booking,
            "ej.easyjoy.booking.ui.home.BookingActivity"),
    )

    /**
     * The application context supplies the labels, the package for the intents and the package
     * manager, so any Context from the caller works the same way.
     */
    private fun buildModules(context: Context): List<Module> {
        val c = context.applicationContext
        val modules = ArrayList<Module>()
        for (entry in entries) {
            // An entry without an intent is dropped from the list rather than shown disabled.
            val intent = intentOf(c, entry) ?: continue
            // The id is modules.size at the moment of adding, so ids run 0, 1, 2 with no gaps even
            // when entries are skipped. Example: if the second entry has no screen, the third
            // entry becomes module 1.
            modules.add(Module(modules.size, entry.icon, entry.darkIcon, entry.text, intent))
        }
        return modules
    }

    /** The intent that opens [entry], or null when its screen is not in this build. */
    private fun intentOf(c: Context, entry: Entry): Intent? {
        // A fragment tool gets an intent for the frame activity, with the extra keys "title" and
        // "fragment". These must match ModuleFragmentActivity's EXTRA_TITLE and EXTRA_FRAGMENT.
        val intent = if (entry.isFragment) {
            val fragment = loadClass(entry.screen) ?: return null
            // A class that loads but is not an androidx Fragment is left out, because the frame
            // could not host it.
            if (!Fragment::class.java.isAssignableFrom(fragment)) return null
            // The frame is named only by string, so only resolveActivity checks that it exists.
            Intent().setClassName(c, MODULE_FRAGMENT_ACTIVITY)
                .putExtra("title", c.getString(entry.text))
                .putExtra("fragment", fragment.name)
        } else {
            // An activity tool only has to load here; resolveActivity checks afterwards whether
            // the manifest declares it.
            if (loadClass(entry.screen) == null) return null
            Intent().setClassName(c, entry.screen)
        }
        // The extras are added before the resolution check, which they do not affect, because
        // intent resolution ignores extras.
        entry.extras(c, intent)
        // Only screens the manifest declares can be started.
        return if (intent.resolveActivity(c.packageManager) != null) intent else null
    }

    private fun loadClass(name: String): Class<*>? =
        try {
            // With initialize set to false, the class loads without running its static
            // initialisers, so checking a tool runs none of its code.
            Class.forName(name, false, MainModuleManager::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            // A class that cannot be found makes intentOf leave the tool out.
            null
        }

    companion object {
        /** The frame of the fragment tools (extras "title" and "fragment"). */
        const val MODULE_FRAGMENT_ACTIVITY = "ej.easyjoy.cal.activity.ModuleFragmentActivity"

        @JvmStatic
        val instance: MainModuleManager by lazy { MainModuleManager() }
    }
}
