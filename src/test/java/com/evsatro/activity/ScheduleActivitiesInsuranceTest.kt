/*
 * Opens the schedule, activity, reward, insurance and deposit screens with explicit Intents
 * against a freshly reset stub server. Every test except one signs in first. Waits go through
 * `until`, which moves the main looper clock 50 ms on each poll, so layout passes and throttled
 * taps make progress. `pause` moves it a full second between taps. Pages of the activity list are
 * reached through the tags that their pager adapter gives its fragments. Dates are taken relative
 * to the JVM's current day, so expectations follow the clock.
 */
package com.evsatro.activity

import android.app.*
import androidx.fragment.app.FragmentActivity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evsatro.TestSupport
import com.evsatro.activity.insurance.*
import com.evsatro.activity.joinActivity.*
import com.evsatro.center.dialog.RangeDateDialog
import com.evsatro.pop.*
import com.evsatro.views.CalendarDayBean
import com.evsatro.views.CalendarView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meieda.distributor.R
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.*
import stubserver.StubServer
import java.time.*

/** The schedule, activity and insurance screens, opened with the Intents their entries send, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp") // every list row on screen
class ScheduleActivitiesInsuranceTest {
    @Before
    fun setUp() = TestSupport.freshServer()


    /** Waits with the clock running (layout passes, throttled taps). */
    private fun until(done: () -> Boolean) = TestSupport.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    private fun pause() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    // An explicit Intent for the class, the way the screens' entries open them.
    private fun <T : Activity> open(type: Class<T>) = Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    // Searches the window's whole view tree.
    private fun Activity.text(id: Int) = window.decorView.text(id)

    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it) }

    // Fragments held by the pager's adapter are found under the tag "android:switcher:<pager
    // id>:<index>"; index 0 is the team page and 1 is the courier's own page.
    private fun tab(list: FragmentActivity, i: Int) = list.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:$i")!!.requireView().findViewById<RecyclerView>(R.id.rvCourierAcList)

    // The empty-list tip is read from page 1.
    private fun tip(list: FragmentActivity) = list.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:1")!!.requireView().findViewById<TextView>(R.id.tvNoDataTip)

    // Offset from the JVM's current date; e.g. `day(2)` is the day after tomorrow.
    private fun day(offset: Long) = LocalDate.now().plusDays(offset)

    @Test
    fun todaysTaskThenTheMonthCalendarAndADaysAttendance() {
        TestSupport.signIn()
        val today = open(WorkingTodayScheduleActivity::class.java)
        until { today.text(R.id.tvCurrentWorkingName) == "全天班" }
        assertEquals("2小时10分钟", today.text(R.id.tvAttendanceTime))
        // The next shift is two days ahead, shown as its name and then its date in full-width
        // brackets.
        assertEquals("夜宵班（${day(2)}）", today.text(R.id.tvNextWorkingName) + today.text(R.id.tvNextWorkingDay))

        today.findViewById<View>(R.id.tv_right).performClick()
        val schedule = TestSupport.next(today, WorkingScheduleActivity::class.java)
        until { schedule.text(R.id.tvScheduling) == "全天班" } // today's shift on opening
        val cal = schedule.findViewById<CalendarView>(R.id.calendarView)
        // Null unless the day is in the month the calendar currently holds.
        fun bean(d: LocalDate) = cal.calendarDayList.map { it as CalendarDayBean }.singleOrNull { it.date == d.toString() }
        fun show(d: LocalDate) {
            while (bean(d) == null) {
                // Steps back while the first of the shown month lies after the target, e.g. for
                // `day(-40)`, and forward otherwise; each step is followed by a pause.
                val back = cal.currentYearMonth.let { LocalDate.of(it.first, it.second, 1) } > d
                schedule.findViewById<View>(if (back) R.id.ivLastMonth else R.id.ivNextMonth).performClick()
                pause()
            }
        }
        // day -40 is never in the month of day 2: each month marks its own days
        for ((offset, icon) in mapOf(-40L to R.mipmap.icon_sign_exception, -3L to R.mipmap.icon_sign_ok, 2L to R.mipmap.icon_sign_after_small)) {
            show(day(offset))
            // Each target day ends with its own icon: exception, signed, and the later shift.
            until { bean(day(offset))!!.signImgRes == icon }
        }
        show(day(-1))
        until { rows(cal).isNotEmpty() }
        // The day cell is found by its day-of-month number and must be the only cell with it.
        rows(cal).single { (it as TextView).text == day(-1).dayOfMonth.toString() }.performClick()
        until { schedule.text(R.id.tvScheduling) == "晚高峰班" }
        assertEquals("出勤异常（晚到25分钟）", schedule.text(R.id.tvStatus) + schedule.text(R.id.tvLateTime))
    }

    @Test
    fun aRefusedScheduleRequestShowsTheNetworkToast() {
        open(WorkingTodayScheduleActivity::class.java)
        // Without a sign-in the request is refused, and the screen shows the network toast.
        until { ShadowToast.getTextOfLatestToast() == "网络异常" }
    }

    @Test
    fun aScheduleRequestLostOnTheNetworkShowsTheNetworkToast() {
        TestSupport.signIn()
        // Only the scheduling request is lost, so the sign-in itself still succeeds.
        StubServer.lose(com.evsatro.http.UrlConstants.GET_COURIER_SCHEDULING_INFO)
        open(WorkingTodayScheduleActivity::class.java)
        until { ShadowToast.getTextOfLatestToast() == "网络异常" }
    }

    @Test
    fun myActivitiesThenTheTeamsWhereARowJoins() {
        TestSupport.signIn()
        val list = open(CourierActivitiesListActivity::class.java)
        until { rows(tab(list, 1)).size == 2 }
        assertEquals(false, tip(list).isShown)
        // Each row becomes name, status and reward joined together, e.g. "午晚高峰冲刺" + "活动中" + "1".
        assertEquals(listOf("午晚高峰冲刺活动中1", "上月冲单赛已结束6"), rows(tab(list, 1)).map { it.text(R.id.tvName) + it.text(R.id.tvStatus) + it.text(R.id.tvRewardMoney) })
        list.findViewById<ViewPager>(R.id.pager).currentItem = 0
        until { rows(tab(list, 0)).size == 4 }
        assertEquals(listOf("周末夜宵奖励", "冲单奖励周", "午晚高峰冲刺", "上月冲单赛"), rows(tab(list, 0)).map { it.text(R.id.tvName) })
        // Only the second team activity offers joining.
        assertEquals(listOf(View.GONE, View.VISIBLE), rows(tab(list, 0)).take(2).map { it.findViewById<View>(R.id.tvGoJoin).visibility })
        rows(tab(list, 0))[1].findViewById<View>(R.id.tvGoJoin).performClick()
        // After joining, the team page is waited on until it is reloaded with four rows and the
        // joined row reads "活动中".
        until { ShadowToast.getTextOfLatestToast() == "报名成功" && rows(tab(list, 0)).size == 4 && rows(tab(list, 0))[1].text(R.id.tvStatus) == "活动中" }
        assertEquals("参与人数:2人", rows(tab(list, 0))[1].text(R.id.tvJoinNum))
        list.findViewById<ViewPager>(R.id.pager).currentItem = 1
        // The courier's own page then holds the joined activity too, going from 2 rows to 3.
        until { rows(tab(list, 1)).size == 3 }
    }

    @Test
    fun theDetailShowsItsStagesJoinsAndHandsTheIdBack() {
        TestSupport.signIn()
        val list = open(CourierActivitiesListActivity::class.java)
        list.findViewById<ViewPager>(R.id.pager).currentItem = 0
        val rv = tab(list, 0)
        until { rows(rv).size == 4 }
        rows(rv)[1].findViewById<View>(R.id.csRoot).performClick()
        val detail = TestSupport.next(list, CourierActivitiesDetailActivity::class.java)
        until { detail.text(R.id.tvName) == "冲单奖励周" }
        detail.findViewById<View>(R.id.tvGoJoin).performClick()
        until { detail.text(R.id.tvStatus) == "活动中" }
        detail.findViewById<View>(R.id.btn_back).performClick()
        // Going back hands the activity's id to the list screen with `RESULT_OK`.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        assertEquals("501", shadowOf(detail).resultIntent.getStringExtra("id"))
    }

    @Test
    fun rewardDetailsFollowThePickedDateRange() {
        TestSupport.signIn()
        val list = open(CourierActivitiesListActivity::class.java)
        list.findViewById<View>(R.id.tvMoneyDetail).performClick()
        val money = TestSupport.next(list, CourierMoneyDetailActivity::class.java)
        val rv = money.findViewById<RecyclerView>(R.id.detailRecyclerView)
        // Each row becomes its name joined with its signed amount.
        fun shown() = rows(rv).map { it.text(R.id.tvName) + it.text(R.id.tvMoney) }
        until { rows(rv).size == 5 }
        fun pick(from: Long, to: Long) {
            pause()
            money.findViewById<View>(R.id.btn_right).performClick()
            pause()
            // The range picker must be the only `RangeDateDialog` fragment; its day cells are
            // found by their ISO date tag.
            val picker = money.supportFragmentManager.fragments.filterIsInstance<RangeDateDialog>().single().requireView()
            // The first tap sets the start of the range and the second sets its end.
            for (d in listOf(from, to)) picker.findViewWithTag<View>(day(d).toString()).performClick()
            picker.findViewById<View>(R.id.tv_confirm).performClick()
        }
        pick(-4, -1)
        until { shown() == listOf("上月冲单赛+6", "午晚高峰冲刺+1", "午晚高峰冲刺+2") }
        pick(-30, -15)
        until { shown() == listOf("上月冲单赛+2", "上月冲单赛+4") }
    }

    @Test
    fun policiesCopyTheirNumberAndFilterByAPickedDay() {
        TestSupport.signIn()
        val screen = open(InsuranceRecord2Activity::class.java)
        val rv = screen.binding.rvContent
        until { rows(rv).size == 4 }
        val no = rows(rv)[0].findViewById<TextView>(R.id.tv_insurance_no)
        assertEquals("骑手意外险 保险单号：PA2026000701 复制", rows(rv)[0].text(R.id.tv_title) + " " + no.text)
        (no.text as Spanned).getSpans(0, no.length(), ClickableSpan::class.java).single().onClick(no)
        assertEquals("PA2026000701", screen.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        fun pick(d: LocalDate) {
            pause()
            screen.binding.btnCalendar.performClick()
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            // The picker must not offer days after now.
            assert(picker.datePicker.maxDate <= System.currentTimeMillis())
            // `DatePicker` months start at 0, so e.g. March (3) is passed as 2.
            picker.updateDate(d.year, d.monthValue - 1, d.dayOfMonth)
            picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        }
        pick(day(-1)) // an order policy shows its order number
        // The day's two policies fill both the screen's data list and the laid-out rows.
        until { screen.dataList.size == 2 && rows(rv).size == 2 }
        assertEquals("保险单号：DD2026000702 复制", rows(rv)[0].text(R.id.tv_insurance_no))
        pick(day(-5))
        // A day without policies empties the list and shows the no-record view.
        until { screen.dataList.isEmpty() && screen.binding.viewNoRecord.root.visibility == View.VISIBLE }
    }

    @Test
    fun theInsuranceCentreOpensTheClaimsGuide() {
        TestSupport.signIn()
        val mine = open(MineCenterActivity::class.java)
        until { mine.binding.llItem.childCount > 0 }
        (0 until mine.binding.llItem.childCount).map { mine.binding.llItem.getChildAt(it) }.single { it.text(R.id.tvTitle) == "保障中心" }.performClick()
        val centre = TestSupport.next(mine, com.evsatro.activity.web.InsuranceWebActivity::class.java)
        centre.findViewById<View>(R.id.tv_content).performClick()
        val guide = TestSupport.next(centre, InsuranceClaimsGuideActivity::class.java)
        val rv = guide.findViewById<RecyclerView>(R.id.rv)
        until { rows(rv).size == 5 }
        rows(rv)[1].performClick()
        val detail = TestSupport.next(guide, InsuranceClaimsGuideDetailActivity::class.java)
        assertEquals("申请医疗所需理赔材料", detail.text(R.id.tv_title))
        // The detail shows the guide text from the string resource.
        assertEquals(guide.getString(R.string.insurance_claims_guide2), detail.text(R.id.tv_content))
    }

    @Test
    fun depositPaymentWaitsForTheAgreement() {
        TestSupport.signIn()
        val host = open(DepositActivity::class.java)
        host.findViewById<View>(R.id.tv_content).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("收款方：西湖配送队\n费用项：保证金\n支付金额：￥200.00", dialog.findViewById<TextView>(R.id.tvContent).text.toString())
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        // Confirming without agreeing keeps the dialog up and shows the agreement prompt.
        assertEquals(View.VISIBLE to true, dialog.findViewById<View>(R.id.tvConfirmAgree).visibility to dialog.isShowing)
        dialog.findViewById<View>(R.id.clAgreement).performClick()
        pause()
        // After the agreement is ticked and a pause, confirming closes the dialog.
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        assertEquals(false, dialog.isShowing)


        val check = OnlineCheckPop().apply { show(host.supportFragmentManager, null) }
        until { check.dialog != null }
        // The check dialog's window stays at its content's width.
        assertEquals(WindowManager.LayoutParams.WRAP_CONTENT, check.dialog!!.window!!.attributes.width)
    }

    @Test
    fun aFailedInsuranceIsToldOnTheWayIntoThePoliciesAndCallsTheTeam() {
        // A second account, whose insurance has failed and whose activity list is empty.
        TestSupport.signIn("13800000005")
        val mine = open(MineCenterActivity::class.java)
        mine.binding.ivInsuranceStatus.performClick()
        TestSupport.next(mine, InsuranceRecord2Activity::class.java)
        val fail = ShadowDialog.getLatestDialog()
        assertEquals("投保失败|今日投保失败|保险公司未通过投保，请联系团队处理", listOf(R.id.tvTitle, R.id.tvDesc, R.id.tvContent).joinToString("|") { fail.findViewById<TextView>(it).text })
        fail.findViewById<View>(R.id.tvCancel).performClick()
        // Cancelling the failure tip opens a bottom sheet with the team's phone number.
        assertEquals("057188880001", (ShadowDialog.getLatestDialog() as BottomSheetDialog).findViewById<TextView>(R.id.tv_phone_number)!!.text.toString())
    }

    @Test
    fun anEmptyActivityListShowsItsTipAloneUnderReadableTabs() {
        TestSupport.signIn("13800000005")
        val list = open(CourierActivitiesListActivity::class.java)
        val tabs = list.findViewById<com.flyco.tablayout.SlidingTabLayout>(R.id.tabLayout)
        // Page 1 is selected on opening, so its title has the main colour while page 0's title is
        // grey.
        assertEquals(listOf("团队活动" to list.getColor(R.color.color_666666), "我的活动" to list.getColor(R.color.main)), (0..1).map { tabs.getTitleView(it).run { text.toString() to currentTextColor } })
        val tip = tip(list)
        until { tip.isShown && tip.text == "参与活动，赢奖励吧~" }
    }
}
