/*
 * Tests the mine screen, its menu entries, and the appeals, sorting, collections and ranking
 * screens reached from it. Each test resets the stub server and signs in the default courier,
 * keeping the LoginActivity for tests that follow the launcher. entries reads the rows under
 * binding.llItem and keys each one by its tvTitle text, so lookups go by visible title and the key
 * order follows the rows. titles keeps that order, and texts reads several TextViews from one row
 * in the order of the ids given.
 */
package com.evsatro.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evsatro.TestSupport
import com.evsatro.activity.web.InsuranceWebActivity
import com.evsatro.center.dialog.RangeDateDialog
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.normalMode.activities.HeatMapActivity
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.normalMode.activities.SortManageActivity
import com.evsatro.views.rangedatepicker.CalendarPickerView
import com.meieda.distributor.R
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MineCenterActivityTest {
    /**
     * Kept so that a test can take the home screen that this sign-in started.
     */
    private lateinit var login: LoginActivity

    @Before
    fun setUp() {
        TestSupport.freshServer()
        login = TestSupport.signIn()
    }

    /**
     * associateBy lets the last row win when two share a title, while the key keeps its first
     * position in the map's order.
     */
    private fun entries(mine: MineCenterActivity) = (0 until mine.binding.llItem.childCount).map { mine.binding.llItem.getChildAt(it) }
        .associateBy { it.findViewById<TextView>(R.id.tvTitle).text.toString() }

    private fun titles(mine: MineCenterActivity) = entries(mine).keys.toList()

    /**
     * findViewById returns the first match under row, so each id should be unique within it.
     */
    private fun texts(row: View, vararg ids: Int) = ids.map { row.findViewById<TextView>(it).text.toString() }

    @Test
    fun appealsPerTabAndARowOpensItsDetail() {
        val activity = Robolectric.buildActivity(MyAppealActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        // Selecting the page first makes the pager create that tab's fragment; getPage then
        // returns it, and its root view is the list.
        fun list(page: Int): RecyclerView {
            pager.currentItem = page
            return (pager.adapter as FragmentPagerItemAdapter).getPage(page).requireView() as RecyclerView
        }
        // Tab 0 holds pending appeals and tab 2 refused ones; tab 1 is checked last, after both of
        // the others have loaded.
        TestSupport.waitFor { list(0).childCount == 2 }
        // pending appeals of courier 101, newest first
        assertEquals(listOf("2026-12-16 08:30:00", "待处理"), texts(list(0).getChildAt(0), R.id.tv_appeal_time, R.id.tv_status))
        assertEquals("顾客地址填错，多跑了两公里", texts(list(0).getChildAt(1), R.id.tv_category_desc)[0])
        TestSupport.waitFor { list(2).childCount == 1 }
        val refused = list(2).getChildAt(0)
        assertEquals(listOf("已拒绝", "通话记录显示未拨打"), texts(refused, R.id.tv_status, R.id.tv_status_desc))
        // Clicking a refused row opens AppealDetailActivity, whose texts come from that same
        // appeal.
        refused.performClick()
        val detail = TestSupport.next(activity, AppealDetailActivity::class.java)
        assertEquals(listOf("申诉详情", "顾客电话打不通", "2026-12-09 11:00:00", "通话记录显示未拨打"),
            texts(detail.window.decorView, R.id.tv_title, R.id.tv_backup, R.id.tv_audit_time, R.id.tv_comment))
        assertEquals(1, list(1).childCount)
    }

    @Test
    fun theLauncherOpensTheMineScreenWithTheCourierAndTheMenu() {
        val home = TestSupport.next(login, NormalModeActivity::class.java)
        // The mine button on the home screen opens MineCenterActivity.
        home.findViewById<View>(R.id.btn_mine).performClick()
        val mine = TestSupport.next(home, MineCenterActivity::class.java)
        assertEquals(listOf("张三", "13800000001", "全职骑手", "西湖配送队", "黄金骑手", "356.80", "128"),
            texts(mine.binding.root, R.id.tv_name, R.id.tv_tel, R.id.tv_role, R.id.tv_cooperation_team, R.id.tv_level_name, R.id.tv_balance, R.id.tv_count))
        // The default courier's menu has no entry that opens PartnerWebActivity, although the
        // partner test below expects one.
        assertEquals(listOf("等级中心", "奖惩记录", "我的申诉", "送单统计", "账户余额", "代收款项", "保证金", "线下结算", "排行榜", "实名认证", "保障中心", "排序管理", "热力图"), titles(mine))
        // the first visit shows the sorting tip; its button stores that it was seen
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_ok).performClick()
        TestSupport.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        // The tip's seen flag is stored under the courier's phone number; reading it with a
        // default of true proves it is now stored as false.
        assertFalse(com.evsatro.util.SharedPreferenceUtil.getBoolean("13800000001", true))
        mine.binding.btnSetting.performClick()
        TestSupport.next(mine, SettingActivity::class.java)
        // the screen's other entries and the screens they open
        mapOf(mine.binding.llPersonalInfo to PersonalInfoActivity::class.java, mine.binding.llScanCode to ScanCodeActivity::class.java,
            mine.binding.llHistoryOrders to com.evsatro.activity.historyOrder.NewHistoryOrderActivity::class.java,
            mine.binding.llMyScheduling to WorkingTodayScheduleActivity::class.java, mine.binding.llMoney to MyAccountActivity::class.java,
            mine.binding.llActivity to com.evsatro.activity.joinActivity.CourierActivitiesListActivity::class.java,
            mine.binding.ivInsuranceStatus to com.evsatro.activity.insurance.InsuranceRecord2Activity::class.java
        ).forEach { (entry, screen) ->
            entry.performClick()
            // nextStartedActivity removes the start it returns, so each entry is checked only
            // against the start its own click caused.
            assertEquals(screen.name, shadowOf(mine).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun eachEntryOpensItsScreenAndTheSwitchedOffOnesSayWhy() {
        TestSupport.signIn("13800000005") // a partner
        val mine = Robolectric.buildActivity(MineCenterActivity::class.java).setup().get()
        val opens = mapOf("等级中心" to LevelCenterActivityNew::class.java, "奖惩记录" to RewardPunishCenterActivity::class.java,
            "我的申诉" to MyAppealActivity::class.java, "送单统计" to SendStatisticsActivity::class.java, "账户余额" to AccountBalanceActivity::class.java,
            "代收款项" to ReceiptPaymentNewActivity::class.java, "保证金" to DepositActivity::class.java, "线下结算" to XinZhiJieSuanActivity::class.java,
            "排行榜" to RankingActivity::class.java, "保障中心" to InsuranceWebActivity::class.java, "排序管理" to SortManageActivity::class.java,
            "推广中心" to PartnerWebActivity::class.java, "热力图" to HeatMapActivity::class.java)
        // Drains the activities started while the screen was being set up, so that each check
        // below sees only the start caused by its own click.
        while (shadowOf(mine).nextStartedActivity != null) continue
        for ((title, screen) in opens) {
            entries(mine)[title]!!.performClick()
            // Some entries start their screen later than the click, so the test waits for a
            // recorded start before taking it.
            TestSupport.waitFor { shadowOf(mine).peekNextStartedActivity() != null }
            // The title is passed as the assert message, which names the entry that failed.
            assertEquals(title, screen.name, shadowOf(mine).nextStartedActivity.component!!.className)
        }
        entries(mine)["实名认证"]!!.performClick()
        // For a verified courier the verification entry opens no screen; it shows a dialog message
        // instead.
        assertEquals("已完成实名认证", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        TestSupport.signIn("13800000004") // levels and ranks off
        // Under this courier, the level and ranking entries only show a toast.
        val off = Robolectric.buildActivity(MineCenterActivity::class.java).setup().get()
        entries(off)["等级中心"]!!.performClick()
        assertEquals("暂未开启等级功能", ShadowToast.getTextOfLatestToast())
        entries(off)["排行榜"]!!.performClick()
        assertEquals("团队未开启排行榜", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDraggedOrderIsSavedAndTheMineScreenReadsItBack() {
        // The controller is kept so that the same activity can later be paused and resumed to read
        // back the saved order.
        val controller = Robolectric.buildActivity(MineCenterActivity::class.java).setup()
        entries(controller.get())["排序管理"]!!.performClick()
        val sort = TestSupport.next(controller.get(), SortManageActivity::class.java)
        val list = sort.findViewById<RecyclerView>(R.id.rv_sort_manage)
        // More than three rows must be laid out, because the drag aims at the third.
        TestSupport.waitFor { list.childCount > 3 }
        // a long press on the first entry, then a drag across the grid past the third
        val row = list.getChildAt(0)
        // The drag starts at the centre of the first cell and ends a quarter cell width inside the
        // right edge of the third. With 100-pixel cells starting at 0, end is 300 - 25 = 275.
        var x = row.width / 2f
        val y = row.height / 2f
        val end = list.getChildAt(2).right - row.width / 4f
        fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        // Holding past the long-press timeout, plus a 100 ms margin, starts the drag before any
        // move is sent.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // Moves in 10-pixel steps, clamped to end, with 20 ms of looper time after each. From x 50
        // to 275 that is 23 moves: 60 to 270, then 275.
        while (x < end) {
            x = minOf(end, x + 10f)
            touch(MotionEvent.ACTION_MOVE)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        }
        touch(MotionEvent.ACTION_UP)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        // Pausing and resuming makes the screen reload its entries. The first entry has moved to
        // third place, and the two after it shifted up.
        controller.pause().resume()
        assertEquals(listOf("奖惩记录", "我的申诉", "等级中心", "送单统计"), titles(controller.get()).take(4))
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun collectionsPerRangeWithTheirTotals() {
        val activity = Robolectric.buildActivity(ReceiptPaymentNewActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        fun shown(): Pair<List<String>, Double> {
            val rows = (0 until list.childCount).map { texts(list.getChildAt(it), R.id.tv_get_name, R.id.tv_money) }
            // Each amount starts with ￥, which is stripped before summing as Double; today's two
            // rows give 43.5.
            return rows.map { it[0] } to rows.sumOf { it[1].removePrefix("￥").toDouble() }
        }
        // Expected ranges are built from today's date, so the checks do not depend on the day the
        // test runs.
        val today = LocalDate.now()
        TestSupport.waitFor { list.childCount == 2 }
        assertEquals(listOf("沙县小吃", "兰州拉面") to 43.5, shown())
        assertEquals("$today 至 $today", activity.binding.tvDate.text.toString())
        // yesterday is yesterday only
        activity.binding.tagSingleSelectView.selectItem(1)
        TestSupport.waitFor { list.childCount == 1 }
        assertEquals(listOf("黄焖鸡米饭") to 32.0, shown())
        // Index 4 opens the custom range dialog, a RangeDateDialog fragment added later.
        activity.binding.tagSingleSelectView.selectItem(4)
        TestSupport.waitFor { activity.supportFragmentManager.fragments.any { it is RangeDateDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is RangeDateDialog } as RangeDateDialog
        val picker = dialog.requireView().findViewById<CalendarPickerView>(R.id.picker)
        // Days are found by their ISO date tag: the day 25 days ago is tapped first as the start,
        // then yesterday as the end.
        for (d in listOf(25L, 1L)) picker.findViewWithTag<View>(today.minusDays(d).toString()).performClick()
        dialog.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        TestSupport.waitFor { list.childCount == 3 }
        // Three rows totalling 84.8 in that range; today's rows fall outside it because the range
        // ends yesterday.
        assertEquals(listOf("黄焖鸡米饭", "包子铺", "披萨店") to 84.8, shown())
        list.getChildAt(0).performClick()
        val detail = TestSupport.next(activity, OrderDetailNewActivity::class.java)
        // The first row opens its order detail, which loads the shop name after it opens.
        TestSupport.waitFor { detail.findViewById<TextView>(R.id.tvFetchName).text == "黄焖鸡米饭" }
    }

    @Test
    fun rankingWithoutRanksShowsAnEmptyBoard() {
        stubserver.StubState.get().getJSONArray("rank_stats").clear() // the answer has no data
        val activity = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        val list = activity.window.decorView.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits for the latest dialog to close before the resize, so the empty answer has been
        // handled first.
        TestSupport.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        activity.window.setLayout(400, 600) // the window resized (split screen): the board is laid out again
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Even after the new layout pass, the board holds no rows.
        assertEquals(0, list.childCount)
    }

    @Test
    fun rankingShowsTheTeamsRanksInOrder() {
        val activity = Robolectric.buildActivity(RankingActivity::class.java).setup().get()
        val root = activity.window.decorView
        // The first three ranks have their own views, checked as name, value, unit and then the
        // second and third names.
        TestSupport.waitFor { root.findViewById<TextView>(R.id.tv_top1_name).text.isNotEmpty() }
        assertEquals(listOf("赵六", "156", "单", "钱八", "张三"), texts(root, R.id.tv_top1_name, R.id.tv_top1_value, R.id.tv_top1_unit, R.id.tv_top2_name, R.id.tv_top3_name))
        val list = root.findViewById<RecyclerView>(R.id.recycler_view)
        // The list holds ranks from 4 on, in order, each with its rank number, name and value.
        TestSupport.waitFor { list.childCount == 2 }
        assertEquals(listOf("4", "孙七", "99"), texts(list.getChildAt(0), R.id.tv_rank, R.id.tv_name, R.id.tv_value))
        assertEquals(listOf("5", "冯九", "87"), texts(list.getChildAt(1), R.id.tv_rank, R.id.tv_name, R.id.tv_value))
    }
}
