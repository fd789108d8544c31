package com.zenravik.relation

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.coroutine.LoadJob
import ej.easyjoy.wxpay.cn.R
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.Hashtable
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The kinship table of RelationCalView, read from the asset relationship.txt: one line per title,
 * `称呼=(父:..)(母:..)(兄:..)(弟:..)(姐:..)(妹:..)(夫:..)(妻:..)(儿:..)(女:..)`. The markers {same}
 * and {far} become the app's same-sex and too-far texts, which the engine compares against.
 */
object RelationshipData {

    const val ASSET = "relationship.txt"

    /** Reads the table off the main thread and hands it to [onLoaded] on the main thread. */
    @JvmStatic
    fun load(owner: LifecycleOwner, context: Context, onLoaded: Consumer<Hashtable<String, String>>): LoadJob {
        val appContext = context.applicationContext
        val job = owner.lifecycleScope.launch {
            val table = withContext(Dispatchers.IO) { read(appContext) }
            onLoaded.accept(table)
        }
        return LoadJob(job)
    }

    @JvmStatic
    fun read(context: Context): Hashtable<String, String> {
        val sameSex = context.getString(R.string.same_sex)
        val tooFar = context.getString(R.string.tips_too_fra)
        val table = Hashtable<String, String>()
        BufferedReader(InputStreamReader(context.assets.open(ASSET), Charsets.UTF_8)).use { reader ->
            reader.lineSequence()
                .map { it.trim() }
                .filter { it.isNotEmpty() && !it.startsWith("#") && it.contains('=') }
                .forEach { line ->
                    val title = line.substringBefore('=')
                    table[title] = line.substringAfter('=')
                        .replace("{same}", sameSex)
                        .replace("{far}", tooFar)
                }
        }
        return table
    }
}
