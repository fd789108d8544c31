/*
 * Exercises the app's remote datasets under Robolectric. Each test starts from the bundled assets,
 * publishes a newer poem document through AppDataRoutes, and checks that a sync replaces the
 * bundled copy, both on the poetry screens and through AppData.data.sync directly. setUp runs its
 * steps in a fixed order: DataShare is initialised, the account and route services are cleared,
 * the server property is pointed at AccountStandInService, and only then are the network module
 * and AppData rebuilt. tearDown undoes the property and the singletons, so no test sees another's
 * published data or network client.
 */
package ej.easyjoy.appdata

import ej.easyjoy.idleUntil
import ej.easyjoy.row
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.NmJson
import ej.easyjoy.account.AccountConfig
import ej.easyjoy.cal.constant.DataShare
import ej.easyjoy.query.PoetryActivity
import ej.easyjoy.query.PoetryDetailsActivity
import ej.easyjoy.wxpay.cn.R
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import network.NetworkModule
import network.standin.AccountStandInService
import network.standin.AppDataRoutes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import remotedata.SyncStatus

/** Datasets: the bundled lists show first; a sync against the data platform (the stand-in) replaces them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDataSyncTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        DataShare.init(app)
        AccountStandInService.reset()
        AppDataRoutes.reset()
        // Set before NetworkModule.create below; tearDown clears it so later test classes in the
        // same process do not inherit this server.
        System.setProperty(AccountConfig.PROP_SERVER, AccountStandInService.url())
        NetworkModule.reset()
        NetworkModule.create(app, AccountConfig.identity(app))
        // AppData is reset before init so nothing from an earlier test in the same process carries
        // over.
        AppData.reset()
        AppData.init(app)
    }

    @After
    fun tearDown() {
        System.clearProperty(AccountConfig.PROP_SERVER)
        NetworkModule.reset()
        AppData.reset()
        AppDataRoutes.reset()
    }

    /** The bundled poems one version up, with one more poem (and its note) at the end. */
    private fun newerPoems(): String {
        // Starts from the bundled asset so the published document differs only in version, items
        // and item_count, with every other top-level key copied unchanged.
        val doc = NmJson.parseJson(app.assets.open("app_data/tang_poems.zh-Hans.json").reader().readText()).jsonObject
        val items = doc["items"]!!.jsonArray
        val poem = buildJsonObject {
            // Numbered right after the last bundled item, so it lands at zero-based list position
            // bundled, which the first test opens.
            put("no", items.size + 1)
            put("author", "王勃")
            put("title", "山中")
            put("content", "长江悲已滞，万里念将归。\n况属高风晚，山山黄叶飞。")
            put("notes", "滞：滞留。")
        }
        // Map plus overwrites the three keys. With a bundled version of 3 and 100 items, for
        // example, the result has version 4, 101 items and item_count 101, and the new poem is
        // numbered 101.
        return JsonObject(doc + mapOf(
            "version" to JsonPrimitive(doc["version"]!!.jsonPrimitive.long + 1),
            "items" to JsonArray(items + poem),
            "item_count" to JsonPrimitive(items.size + 1),
        )).toString()
    }

    @Test
    fun newerPoemsOnTheServerReplaceTheBundledOnes() {
        val bundled = AppDataSets.poems(app).size
        AppDataRoutes.publish(newerPoems())

        // syncAsync returns at once, so idleUntil polls until the dataset holds one more poem
        // before the screen opens and reads it.
        AppData.syncAsync()
        idleUntil("the newer poems") { AppDataSets.poems(app).size == bundled + 1 }
        val opened = Robolectric.buildActivity(PoetryActivity::class.java).setup()
        val screen = opened.get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The adapter can fill after setup, hence a second wait on the list itself.
        idleUntil("the list to show them") { list.adapter!!.itemCount == bundled + 1 }
        val row = list.row(bundled)
        assertEquals("山中", row.findViewById<TextView>(R.id.title_view)!!.text.toString())
        row.performClick()
        // The row click only records the intent for the details screen. That intent is replayed
        // into a built activity so the details can be read.
        val shown = Robolectric.buildActivity(PoetryDetailsActivity::class.java, shadowOf(screen).nextStartedActivity).setup()
        val details = shown.get()
        // The note is shown behind a numbered prefix, so the expected text joins that prefix to
        // the note set in newerPoems.
        assertEquals("[注释1] 滞：滞留。", details.findViewById<TextView>(R.id.tips_1_view)!!.text.toString())
        shown.destroy()
        opened.destroy()
    }

    @Test
    fun sameVersionKeepsTheBundledCopyAndARefusedTokenIsRenewed() = runBlocking {
        // A first sync with nothing newer published reports UP_TO_DATE, so the version read next
        // is the bundled baseline.
        assertEquals(SyncStatus.UP_TO_DATE, AppData.data.sync(listOf("zh-Hans")).status)
        val bundled = AppData.dataset(AppData.TANG_POEMS, app)!!.version

        // The platform forgets its devices (and so the app's data token) and gets newer poems: the
        // refused token is renewed after the device registers again, and the poems come down.
        AccountStandInService.reset()
        AppDataRoutes.publish(newerPoems())
        val result = AppData.data.sync(listOf("zh-Hans"), force = true)
        assertEquals(SyncStatus.UPDATED, result.status)
        // updated names each replaced dataset as name.locale; here that is only the poems for
        // zh-Hans.
        assertEquals(listOf("tang_poems.zh-Hans"), result.updated)
        assertEquals(bundled + 1, AppData.dataset(AppData.TANG_POEMS, app)!!.version)
    }

    @Test
    fun incomeTaxRulesParseFromTheSeed() {
        val rules = AppDataSets.incomeTax(app)!!
        // These figures and the mortgage rate are read from the seeded assets, so any change to
        // those files must change these expectations too.
        assertEquals(5000.0, rules.monthlyThreshold, 0.0)
        // 10000 a month falls in the 10 % band; the bonus table divides its quick deduction by 12.
        assertEquals(10.0, rules.annualBracket(10000.0).ratePercent, 0.0)
        assertEquals(210.0, rules.bonusBracket(10000.0).quickDeduction, 0.0)
        assertEquals(3.5, AppDataSets.mortgageRates(app).commercial(20)!!, 0.0)
    }

    @Test
    fun everySeedGivesRows() {
        // Each lookup uses first, which throws when the seed lacks the row, so a missing entry
        // fails here rather than showing up as a wrong value.
        assertEquals("010", AppDataSets.cityCodes(app).first { it.city == "北京市" }.code)
        assertEquals("852", AppDataSets.cityCodes(app).first { it.city == "香港" }.code)
        assertEquals("+86", AppDataSets.countries(app).first { it.abbr1Code == "CN" }.code)
        assertEquals("京A", AppDataSets.normalPlates(app).first().code)
        assertEquals("阿富汗", AppDataSets.diplomaticPlates(app).first { it.code == "001" }.country)
    }
}
