/*
 * Builds the pager's module list on the IO dispatcher and keeps the last result together with the
 * key it was built for, so repeat calls with an unchanged key skip MainModuleManager entirely.
 * Sort mode 1 orders modules by the pinyin-first text of their localized label; any other value
 * keeps the manager's order.
 */
package ej.easyjoy.cal.fragment

import android.content.Context
import ej.easyjoy.cal.constant.FileSortUtils
import ej.easyjoy.cal.constant.MainModuleManager
import ej.easyjoy.cal.model.Module
import ej.easyjoy.common.newAd.AdManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ModuleCatalog {

    private var key: Triple<String, Int, Boolean>? = null

    private var modules: List<Module> = listOf()

    suspend fun load(context: Context, sort: Int): List<Module> = withContext(Dispatchers.IO) {
        val c = context.applicationContext
        // The cached list is rebuilt whenever locale, sort mode or auditing state changes
        val key = Triple(
            c.resources.configuration.locale.toLanguageTag(),
            sort,
            AdManager.instance.showAdForAuditing(c),
        )
        synchronized(this@ModuleCatalog) {
            // Triple compares all three parts with equals; the key starts null, so the first call
            // always builds the list.
            if (this@ModuleCatalog.key != key) {
                val l = MainModuleManager.instance.getModulesForPager(c)
                this@ModuleCatalog.modules = if (sort == 1) {
                    // sortedBy is stable, so labels whose pinyin text is equal keep the manager's
                    // relative order.
                    l.map { c.getString(it.text) to it }
                        .map { (text, module) -> FileSortUtils.getPinYinFirst(text) to module }
                        .sortedBy { (text, _) -> text }
                        .map { (_, module) -> module }
                } else {
                    l
                }
                this@ModuleCatalog.key = key
            }
            modules.toList()
        }
    }
}
