/*
 * Drives the bookkeeping tool end to end under Robolectric, entering it through the month list
 * that the tools page's module intent opens. Robolectric only records the intents that screens
 * start, so each hop reads the next recorded intent and builds that activity by hand. Saves run
 * off the main thread. The helpers therefore poll: waitFor idles the main looper until a condition
 * holds, and reload also pauses and resumes the list so it re-queries. The database and repository
 * singletons outlive a test, so tearDown closes the database and clears both cached instances.
 */
package ej.easyjoy.booking

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ej.easyjoy.booking.db.BookingDatabase
import ej.easyjoy.booking.repo.RecordRepo
import ej.easyjoy.booking.ui.home.BookingActivity
import ej.easyjoy.booking.ui.home.BookingDetailsActivity
import ej.easyjoy.booking.ui.home.EditActivity
import ej.easyjoy.booking.utils.KeyUtils
import ej.easyjoy.booking.vo.Record
import ej.easyjoy.booking.widget.CustomPopupWindow
import ej.easyjoy.cal.constant.MainModuleManager
import ej.easyjoy.wxpay.cn.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * The bookkeeping tool, opened from the tools page's module list (记账本): records added through
 * the editor show in the month list with the month's totals; a record is opened, edited and
 * deleted from its details; the month picker switches the list.
 */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    /**
     * The application gives resource strings, and its shadow records the popup windows the month
     * picker opens.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Today's date in the yyyyMMdd form that records carry, so stored records fall in the month
     * the list opens on.
     */
    private val today = SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis())

    @After
    fun tearDown() {
        // The database and repo are process singletons; each test gets a fresh database file.
        BookingDatabase.get().close()
        // Sets the field named instance to null on each singleton by reflection, so a later get()
        // cannot return the database closed just above; isAccessible lets reflection write the
        // field whatever its visibility.
        for ((cls, owner) in listOf(BookingDatabase::class.java to BookingDatabase, RecordRepo::class.java to RecordRepo)) {
            val field = cls.getDeclaredField("instance")
            field.isAccessible = true
            field.set(owner, null)
        }
    }

    /**
     * Expense flow: kind row 6 is chosen and 25.5 is typed on the pad. The list row shows the sign
     * and two decimals, and the month totals give surplus = income − pay = 0 − 25.50.
     */
    @Test
    fun expenseShowsInTheMonthWithTotals() {
        val home = openBooking()
        val edit = startEditor(home.get())
        edit.findViewById<View>(R.id.pay_button)!!.performClick()
        // Lets the switch to the expense page run on the main looper before kinds() looks for its
        // grid.
        idle()
        kinds(edit).row(6).performClick() // 交通出行
        edit.tapKeys("25.5")
        assertEquals("25.5", edit.text(R.id.money_view))
        edit.findViewById<EditText>(R.id.tips_view)!!.setText("地铁")
        edit.findViewById<View>(R.id.confirm_button)!!.performClick()
        // Confirming finishes the editor at once, but the save lands later, which is why reload
        // polls instead of reading the list now.
        assertTrue(edit.isFinishing)

        val list = reload(home) { it == 1 }
        val row = list.row(0)
        assertEquals("交通出行", row.text(R.id.type_view))
        assertEquals("-25.50", row.text(R.id.money_view))
        assertEquals("现金", row.text(R.id.account_view))
        assertEquals("25.50元", home.get().text(R.id.month_pay_view))
        assertEquals("0.00元", home.get().text(R.id.month_income_view))
        assertEquals("-25.50元", home.get().text(R.id.month_surplus_view))
    }

    /**
     * Income of 12000 is shown in the row with digit grouping, while the month totals switch to 万
     * units: 12000 / 10000 = 1.20万元. The surplus equals the income because there is no expense.
     */
    @Test
    fun incomeWithKindAndAccountCountsInTheMonth() {
        val home = openBooking()
        val edit = startEditor(home.get())
        // The editor opens on income.
        kinds(edit).row(3).performClick() // 奖金
        // setText skips the pad; the amount field takes typed text directly.
        edit.findViewById<EditText>(R.id.money_view)!!.setText("12000")
        edit.findViewById<View>(R.id.account_4_view)!!.performClick() // 银行卡
        edit.findViewById<View>(R.id.confirm_button)!!.performClick()

        val row = reload(home) { it == 1 }.row(0)
        assertEquals("奖金", row.text(R.id.type_view))
        assertEquals("+12,000.00", row.text(R.id.money_view))
        assertEquals("银行卡", row.text(R.id.account_view))
        assertEquals("1.20万元", home.get().text(R.id.month_income_view))
        assertEquals("1.20万元", home.get().text(R.id.month_surplus_view))
    }

    /**
     * Recreating the editor while it shows the expense page must still give a kind grid whose
     * first row can be clicked. The test passes if nothing throws.
     */
    @Test
    fun editorOnTheExpensePageSurvivesRecreation() {
        val home = openBooking()
        home.get().findViewById<View>(R.id.add_booking)!!.performClick()
        val edit = Robolectric.buildActivity(EditActivity::class.java, started(home.get())).setup()
        edit.get().findViewById<View>(R.id.pay_button)!!.performClick()
        idle()
        edit.recreate()
        idle()
        kinds(edit.get()).row(0).performClick()
    }

    /**
     * A blank amount raises a toast and keeps the editor open. An amount of "0" is also refused;
     * only the editor staying open is checked then, not the toast.
     */
    @Test
    fun emptyAmountIsRefused() {
        val home = openBooking()
        val edit = startEditor(home.get())
        edit.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertEquals("您未输入金额", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
        edit.findViewById<EditText>(R.id.money_view)!!.setText("0")
        edit.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertFalse(edit.isFinishing)
    }

    @Test
    fun recordIsEditedAndDeletedFromItsDetails() {
        // An expense with kind index 0, which the details screen shows as 餐饮, stored before the
        // list opens so it is there on the first load.
        store(Record(0, "支出", 0, 30.0, today, "12:00", "微信", "午饭"))
        val home = openBooking()
        // Clicking the row's item_group is what fires the intent to the details screen.
        reload(home) { it == 1 }.row(0).findViewById<View>(R.id.item_group)!!.performClick()
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, started(home.get())).setup().get()
        // Details load asynchronously, so the wait is keyed on the tips text before the other
        // fields are read.
        waitFor { details.text(R.id.tips_view) == "午饭" }
        assertEquals("餐饮", details.text(R.id.type_text))
        assertEquals("30.00元", details.text(R.id.money_view))
        assertEquals("微信", details.text(R.id.account_view))

        details.findViewById<View>(R.id.edit_view)!!.performClick()
        val edit = Robolectric.buildActivity(EditActivity::class.java, started(details)).setup().get()
        idle()
        val money = edit.findViewById<EditText>(R.id.money_view)!!
        // The editor opened from details is prefilled with the amount formatted to two decimals.
        assertEquals("30.00", money.text.toString())
        money.setText("45")
        edit.findViewById<View>(R.id.confirm_button)!!.performClick()
        // The details screen refreshes after the edit returns: 45 is shown as 45.00元.
        waitFor { details.text(R.id.money_view) == "45.00元" }

        details.findViewById<View>(R.id.delete_view)!!.performClick()
        // Delete first asks in a dialog; its confirm_button is the one that deletes and closes the
        // details screen.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.confirm_button)!!.performClick()
        assertTrue(details.isFinishing)
        // The list must end up empty and the month's pay back at 0.00.
        reload(home) { it == 0 }
        assertEquals("0.00元", home.get().text(R.id.month_pay_view))
    }

    /**
     * An income at kind index 3 (奖金); changing only the amount must leave the kind label
     * unchanged.
     */
    @Test
    fun editedRecordKeepsItsKind() {
        store(Record(0, "收入", 3, 500.0, today, "12:00", "现金", ""))
        val home = openBooking()
        reload(home) { it == 1 }.row(0).findViewById<View>(R.id.item_group)!!.performClick()
        val details = Robolectric.buildActivity(BookingDetailsActivity::class.java, started(home.get())).setup().get()
        waitFor { details.text(R.id.type_text) == "奖金" }
        details.findViewById<View>(R.id.edit_view)!!.performClick()
        val edit = Robolectric.buildActivity(EditActivity::class.java, started(details)).setup().get()
        idle()
        edit.findViewById<EditText>(R.id.money_view)!!.setText("600")
        edit.findViewById<View>(R.id.confirm_button)!!.performClick()
        waitFor { details.text(R.id.money_view) == "600.00元" }
        assertEquals("奖金", details.text(R.id.type_text))
    }

    /**
     * One record on the 1st of last month and one on the 1st of next month, both outside the
     * current month. The list opens empty, then the picker moves to last month and only the 800
     * income shows.
     */
    @Test
    fun monthPickerSwitchesTheList() {
        // Setting day 1 before adding a month pins the result to the 1st. For example, from 31
        // March an add alone would land on 28 or 29 February.
        val lastMonth = Calendar.getInstance().apply { set(Calendar.DATE, 1); add(Calendar.MONTH, -1) }
        val date = SimpleDateFormat("yyyyMMdd").format(lastMonth.time)
        store(Record(0, "收入", 0, 800.0, date, "09:00", "现金", ""))
        // The 1st of next month ends this month's range and is not part of it.
        val nextMonth = Calendar.getInstance().apply { set(Calendar.DATE, 1); add(Calendar.MONTH, 1) }
        store(Record(0, "支出", 0, 5.0, SimpleDateFormat("yyyyMMdd").format(nextMonth.time), "08:00", "现金", ""))
        val home = openBooking()
        val list = reload(home) { it == 0 }
        assertEquals("0.00元", home.get().text(R.id.month_pay_view))

        home.get().findViewById<View>(R.id.date_picker_group)!!.performClick()
        // The picker is the latest popup window recorded by the application's shadow.
        val popup = shadowOf(app).latestPopupWindow as CustomPopupWindow
        val year = popup.contentView.findViewById<NumberPicker>(R.id.year_view)!!
        val month = popup.contentView.findViewById<NumberPicker>(R.id.month_view)!!
        // As the user turning the wheels to last month, then closing the picker.
        popup.onValueChange(year, year.value, lastMonth.get(Calendar.YEAR))
        popup.onValueChange(month, month.value, lastMonth.get(Calendar.MONTH) + 1)
        popup.dismiss()

        // The wait follows dismiss, the point at which the list is expected to switch.
        waitFor { list.adapter!!.itemCount == 1 }
        // The header reads yyyy年MM月, built from the date string: 20240301 gives 2024年03月.
        assertEquals(date.substring(0, 4) + "年" + date.substring(4, 6) + "月", home.get().text(R.id.date_view))
        assertEquals("800.00元", home.get().text(R.id.month_income_view))
        assertEquals("工资", list.row(0).text(R.id.type_view))
    }

    /** Starts the bookkeeping tool with the intent of its module on the tools page. */
    private fun openBooking(): ActivityController<BookingActivity> {
        // The module is found by its displayed title, so the test takes the same entry as the
        // tools page.
        val title = app.getString(R.string.item_booking)
        val module = MainModuleManager.instance.getModulesForPager(app)
            .first { app.getString(it.text) == title }
        // Checks that the module's intent targets BookingActivity. A copy of that intent starts
        // the activity, so the module's own intent object is not handed over.
        assertEquals(BookingActivity::class.java.name, module.intent.component!!.className)
        val controller = Robolectric.buildActivity(BookingActivity::class.java, Intent(module.intent)).setup()
        idle()
        return controller
    }

    /** The "+" of the month list opens the editor. */
    private fun startEditor(home: Activity): EditActivity {
        home.findViewById<View>(R.id.add_booking)!!.performClick()
        val edit = Robolectric.buildActivity(EditActivity::class.java, started(home)).setup().get()
        idle()
        return edit
    }

    /** A record already in the book (Room refuses main-thread writes). */
    private fun store(record: Record) = Thread { RecordRepo.get().addRecord(record) }.run { start(); join() }

    /**
     * nextStartedActivity takes the oldest recorded start, and !! fails the test if the screen
     * started nothing.
     */
    private fun started(from: Activity): Intent = shadowOf(from).nextStartedActivity!!

    /** Back on the month list (it reloads on resume) once the background save has landed. */
    private fun reload(home: ActivityController<BookingActivity>, count: (Int) -> Boolean): RecyclerView {
        val list = home.get().findViewById<RecyclerView>(R.id.home_recycle_view)!!
        waitFor {
            // Each poll pauses and resumes the list activity so it reloads, then the predicate
            // checks the row count.
            home.pause().resume()
            idle()
            count(list.adapter!!.itemCount)
        }
        return list
    }

    /** The kind grid on the editor's first page. */
    private fun kinds(edit: Activity): RecyclerView {
        // grid is assigned only once the view is found. waitFor fails the test if it never is, so
        // the return is not reached unassigned.
        lateinit var grid: RecyclerView
        waitFor {
            val found = edit.findViewById<RecyclerView>(R.id.type_recycle_view)
            if (found != null) grid = found
            found != null
        }
        return grid
    }

    /** Taps the expense page's own number pad, one key per character. */
    private fun Activity.tapKeys(keys: String) {
        // Searching under pay_root picks the expense page's pad over any other view with the same
        // id.
        val pad = findViewById<View>(R.id.pay_root)!!.findViewById<RecyclerView>(R.id.number_recycler_view)!!
        // A character's index in KeyUtils.getKeys() is its row on the pad. A character not among
        // the keys gives −1, and row then fails on the missing holder.
        keys.forEach { pad.row(KeyUtils.getKeys().indexOf(it.toString())).performClick() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        // Polls for at most 10 s, idling the main looper and sleeping 20 ms per round so
        // background writes can finish. The final assertTrue checks once more and turns a timeout
        // into a failure.
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun RecyclerView.row(position: Int): View {
        // A forced measure and layout at 1080×1920 binds the scrolled-to holder without a real
        // window; !! fails if that position has no bound holder.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}
