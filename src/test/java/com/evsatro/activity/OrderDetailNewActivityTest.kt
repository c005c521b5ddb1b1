/*
 * Drives the order detail screen under Robolectric against a freshly reset stub server. Each test
 * starts from the main screen that setUp opens. `detail` switches tab, waits for the card showing
 * a shop, taps it and captures the started detail screen. Tests then tap the bar, confirm tips or
 * walk the issue menu into the exception screens. They poll with `TestSupport.waitFor` until the
 * detail shows the server's new state. Some tests edit `StubState` orders or set `runfast.*`
 * system properties beforehand to steer what the app loads, where it thinks it is and what its
 * camera returns.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.widget.GridView
import java.io.File
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import android.widget.RadioButton
import com.evsatro.activity.historyOrder.NewHistoryOrderActivity
import com.evsatro.normalMode.activities.ChangeAddressActivity
import com.evsatro.normalMode.activities.CorrectAddressActivity
import com.evsatro.normalMode.activities.LookAddressChangeActivity
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog
import com.evsatro.views.orderDetail.OrderDetailCommonView
import org.junit.After
import android.os.Looper
import java.time.Duration
import org.robolectric.annotation.Config
import com.alibaba.fastjson.JSONObject
import stubserver.StubState

/** The order detail, opened from the main screen's cards (or the history list), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class OrderDetailNewActivityTest {
    /**
     * The main screen that setUp opens; `detail` always starts from it, even when a test opens two
     * details in a row.
     */
    private lateinit var main: NormalModeActivity
    /**
     * Delegates to `TestSupport.open` with the launching screen and the expected class; `detail`
     * and the history test use it to get hold of the detail that a tap started.
     */
    private fun <T : Activity> open(from: Activity, type: Class<T>) = TestSupport.open(from, type)

    @Before
    fun setUp() {
        // The server is reset before the main screen is built, so the cards the main screen loads
        // come from fresh data.
        TestSupport.freshServer()
        main = TestSupport.mainScreen()
    }

    @After
    fun tearDown() {
        // Also cleared here, so a pickup test that fails between setting and clearing the latitude
        // does not carry it into later tests.
        System.clearProperty("runfast.latitude")
        TestSupport.closeOpened()
    }

    /** The detail of the order whose card in the main screen's [tab] shows [shop], opened by a tap on the card. */
    private fun detail(tab: Int, shop: String): OrderDetailNewActivity {
        main.findViewById<View>(tab).performClick()
        // Lambdas rather than values: the list and its children are looked up again on every poll,
        // because cards are bound only as the orders arrive.
        val list = { main.findViewById<View>(R.id.fl_orders).findViewById<RecyclerView>(R.id.recycler_view) }
        // Only attached children are searched, so a card has to be laid out on screen to be found;
        // the `?.` skips children without a shop name.
        val card = { list().let { l -> (0 until l.childCount).map { l.getChildAt(it) } }.firstOrNull { it.findViewById<TextView>(R.id.tv_get_name)?.text == shop } }
        TestSupport.waitFor { card() != null }
        (card() as ViewGroup).getChildAt(0).performClick()
        val detail = open(main, OrderDetailNewActivity::class.java)
        // `btnMain` gives "" while the bar is hidden, so this waits until the detail has loaded
        // and shows an action; a detail without actions, like the history one, would never pass
        // this.
        TestSupport.waitFor { btnMain(detail).isNotEmpty() }
        return detail
    }

    /**
     * Gives 0 while no adapter is set, so polls can compare row counts before the first load
     * instead of failing.
     */
    private fun rows(a: Activity, id: Int) = a.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    /**
     * Hidden bars read as "", so a caller can test "has an action" with `isNotEmpty()` and compare
     * labels only when they are visible.
     */
    private fun btnMain(a: OrderDetailNewActivity) = a.findViewById<TextView>(R.id.btnMain).let { if (it.isShown) it.text.toString() else "" }

    private fun shown(a: Activity, id: Int) = a.findViewById<View>(id).isShown

    /** The timeline's times, "-" for a step not reached. */
    private fun timeline(a: Activity): List<String> {
        val rv = a.findViewById<RecyclerView>(R.id.v_status)
        // A manual measure and layout into a 1080 by 2000 box makes the RecyclerView create its
        // row views; without it `childCount` can still be 0.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_time).text.toString() }
    }

    /** Taps the bar's main button, a second after the last tap (quicker taps are dropped). */
    private fun tapMain(detail: OrderDetailNewActivity) {
        // Idling the main looper for a second also moves Robolectric's clock forward, which is
        // what lets the next click count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        detail.findViewById<View>(R.id.btnMain).performClick()
    }

    /** Taps the button of the tip that is up (continue, or confirm). */
    private fun confirmTip() {
        // The safe calls yield null, and so false, until some dialog exists and has a visible
        // confirm button.
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun aHistoryOrderShowsItsBlocksTimelineAndDelaysWithoutActions() {
        // The history list is built directly rather than reached from the main screen, so this
        // detail is opened from it.
        val history = Robolectric.buildActivity(NewHistoryOrderActivity::class.java).setup().get()
        val list = history.binding.recyclerView
        // The row is picked by its order number "#31".
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tv_order_no).text == "#31" } }
        TestSupport.waitFor { row() != null }
        row()!!.performClick()
        val detail = open(history, OrderDetailNewActivity::class.java)
        // Five timeline rows mark that the detail has loaded; `detail()`'s wait on the main button
        // cannot be used, because a history order shows no actions.
        TestSupport.waitFor { rows(detail, R.id.v_status) == 5 }
        assertEquals("老杭帮菜馆", detail.findViewById<TextView>(R.id.tvFetchName).text.toString())
        assertEquals("学士路8号3幢", detail.findViewById<TextView>(R.id.tvDeliveryName).text.toString())
        // One delay row, its count in the label, and a hidden action bar (`v_bottom`) make up the
        // history view.
        assertEquals(1, rows(detail, R.id.rv_delay))
        assertEquals("延时申请：1次", detail.findViewById<TextView>(R.id.vBottom).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.v_bottom).visibility)
    }

    @Test
    fun anotherCouriersOrderIsRefused() {
        // a message names an order that is not the courier's
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity::class.java).putExtra("order_id", "2007")
        Robolectric.buildActivity(OrderDetailNewActivity::class.java, intent).setup()
        // Only the toast is checked; the test does not check what becomes of the screen itself.
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "订单不存在" }
    }

    @Test
    fun anOrderIsAcceptedPickedUpAwayFromTheShopAndDeliveredFromItsDetailAndItsTimelineFillsIn() {
        val detail = detail(R.id.tv_tab_pick, "湖滨烧烤")
        assertEquals("接单", btnMain(detail))
        // Refusing is offered only before the order is accepted.
        assert(shown(detail, R.id.tvRefuse))
        tapMain(detail)
        TestSupport.waitFor { btnMain(detail) == "到店取货" }
        assert(!shown(detail, R.id.tvRefuse))
        // Each time becomes a "reached" flag, e.g. two filled times and three "-" give `[true,
        // true, false, false, false]`, so the check does not depend on the clock.
        TestSupport.waitFor { timeline(detail).map { it != "-" } == listOf(true, true, false, false, false) }
        // 2 km from the shop: the out-of-range tip, and the courier goes on
        System.setProperty("runfast.latitude", "30.2930")
        // With the latitude set about 2 km away, the pickup tap raises the out-of-range tip that
        // `confirmTip` continues past.
        tapMain(detail)
        confirmTip()
        TestSupport.waitFor { btnMain(detail) == "离店配送" }
        // Cleared straight after pickup, so leaving the shop and delivering use the default
        // location again.
        System.clearProperty("runfast.latitude")
        tapMain(detail)
        TestSupport.waitFor { btnMain(detail) == "确认送达" }
        tapMain(detail)
        // Confirming delivery also goes through a tip before it is sent.
        confirmTip()
        // Once delivered, the bar is hidden and all five steps carry a time.
        TestSupport.waitFor { !shown(detail, R.id.btnMain) && rows(detail, R.id.v_status) == 5 && "-" !in timeline(detail) }
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast())
        assert(!shown(detail, R.id.tvRefuse) && !shown(detail, R.id.llRelation))
    }

    @Test
    fun aRefusedOrderClosesItsDetail() {
        val detail = detail(R.id.tv_tab_pick, "湖滨烧烤")
        // A refusal is sent straight from the tap, with no tip to confirm.
        detail.findViewById<View>(R.id.tvRefuse).performClick()
        TestSupport.waitFor { detail.isFinishing }
        assertEquals("拒单成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theMealIsTakenBackFromTheCupboardThenTheOrderIsDeliveredWithItsReceiveCode() {
        val detail = detail(R.id.tv_tab_send, "西溪茶点")
        // The same button is labelled "撤销存餐" while the meal is in the cupboard and "存餐" after it
        // is taken back.
        val meal = detail.findViewById<TextView>(R.id.btnPutMeal)
        assertEquals("撤销存餐", meal.text.toString())
        meal.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // the door opens at the second poll, and the detail reloads
        TestSupport.waitFor { meal.text == "存餐" }

        tapMain(detail)
        confirmTip()
        // The helper is given a rejected and an accepted code; afterwards the test checks only the
        // hidden bar and the success toast.
        TestSupport.enterReceiveCode(detail, wrong = "1111", right = "2580")
        TestSupport.waitFor { !shown(detail, R.id.btnMain) }
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aQrPayOrderShowsThePaymentQrFromItsDetail() {
        val detail = detail(R.id.tv_tab_send, "龙井茶楼")
        tapMain(detail)
        // The dialog fragment is looked up by tag, and the `is` check keeps the wait false while
        // the lookup gives null.
        TestSupport.waitFor { detail.supportFragmentManager.findFragmentByTag("ReceiptMoneyQRDialog") is ReceiptMoneyQRDialog }
    }

    @Test
    fun theInfoShowsThePayersMaskedPhoneAndTheTakeMealQrAndAUnionOrderItsTeamReports() {
        val detail = detail(R.id.tv_tab_pick, "南山小馆")
        val phone = detail.findViewById<OrderDetailCommonView>(R.id.orderUserTel)
        assertEquals("139****0014", phone.rightTextView.text.toString())
        // The take-meal block's first child holds the label at index 0 and the QR button at index
        // 2.
        val take = detail.findViewById<ViewGroup>(R.id.vTakeMeal).getChildAt(0) as ViewGroup
        assertEquals("取餐信息：A18", (take.getChildAt(0) as TextView).text.toString())
        take.getChildAt(2).also { assert(it.isShown) }.performClick()
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.ivQr)?.isShown == true }

        // A second detail opened from the same main screen, here for a union order whose team
        // exception block has one row.
        val union = detail(R.id.tv_tab_pick, "清河坊点心")
        assert(shown(union, R.id.v_team_exception))
        assertEquals(1, rows(union, R.id.rvContent))
    }

    /** The issue menu's "标记异常" opens the exception screen for the order. */
    private fun markException(detail: OrderDetailNewActivity): ChangeAddressActivity {
        detail.findViewById<View>(R.id.llIssue).performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvContent)
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        // The issue menu's first row is "标记异常"; the menu is laid out by hand so its rows exist.
        menu.getChildAt(0).findViewById<View>(R.id.ll_content).performClick()
        return TestSupport.next(detail, ChangeAddressActivity::class.java)
    }

    /** Reports the reason 顾客电话打不通 through 标记异常, on the screen that this returns. */
    private fun reportReason(detail: OrderDetailNewActivity): ChangeAddressActivity {
        val change = markException(detail)
        change.findViewById<View>(R.id.btn_edit_exception).performClick()
        // Runs pending fragment transactions, so the dialog fragment can be found by its tag
        // straight away.
        change.supportFragmentManager.executePendingTransactions()
        val dialog = change.supportFragmentManager.findFragmentByTag("EditExceptionDialog")!!.requireView()
        // Typing waits until confirm is enabled; the reason is entered only after that.
        TestSupport.waitFor { dialog.findViewById<View>(R.id.btn_confirm).isEnabled }
        dialog.findViewById<EditText>(R.id.et_reason).setText("顾客电话打不通")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        return change
    }

    @Test
    fun anExceptionReasonShowsUpInTheDetailAfterwards() {
        val detail = detail(R.id.tv_tab_pick, "南山小馆")
        val change = reportReason(detail)
        // Both conditions are needed: the exception screen finishes, and the detail shows the
        // reloaded row.
        TestSupport.waitFor { change.isFinishing && rows(detail, R.id.rv_abnormal) == 1 }
        assertEquals("已报异常", detail.findViewById<TextView>(R.id.tvAbnormalLabel).text.toString())
        val row = detail.findViewById<RecyclerView>(R.id.rv_abnormal).getChildAt(0)
        assertEquals("顾客电话打不通", row.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun aCorrectedCustomerAddressIsShownWithItsChange() {
        val detail = detail(R.id.tv_tab_pick, "南山小馆")
        val change = markException(detail)
        change.findViewById<View>(R.id.btn_change_customer_address).performClick()
        val correct = TestSupport.next(change, CorrectAddressActivity::class.java)
        correct.findViewById<EditText>(R.id.et_address).setText("学院路100号")
        correct.findViewById<View>(R.id.btn_submit).performClick()
        // Submitting the corrected address closes its screen and adds one abnormal row to the
        // detail.
        TestSupport.waitFor { correct.isFinishing && rows(detail, R.id.rv_abnormal) == 1 }
        assertEquals("学院路100号", detail.findViewById<TextView>(R.id.tvDeliveryName).text.toString())
        val rv = detail.findViewById<RecyclerView>(R.id.rv_abnormal)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        // `height > 0` checks that the address-change block is laid out with a size, not just
        // present in the row.
        rv.getChildAt(0).findViewById<View>(R.id.ll_change_customer_address).also { assert(it.height > 0) }.performClick()
        val look = TestSupport.next(detail, LookAddressChangeActivity::class.java)
        // The change screen shows the old and new address on two lines.
        assertEquals("变更前：河坊街9号\n变更后：学院路100号", look.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun aMealReturnWithAPhotoIsKeptWithTheOrder() {
        // A one-byte temp file is given as the camera's picture through a system property, and the
        // permissions are granted so the photo path is not blocked.
        System.setProperty("runfast.camera.picture", File.createTempFile("meal", ".jpg").apply { writeBytes(byteArrayOf(1)) }.path)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = detail(R.id.tv_tab_pick, "南山小馆")
        val change = markException(detail)
        change.findViewById<TextView>(R.id.btnMealReport).also { assertEquals("退餐上报", it.text.toString()) }.performClick()
        val pop = ShadowDialog.getLatestDialog()
        assertEquals("退餐上报", pop.findViewById<TextView>(R.id.tv_title).text.toString())
        val grid = pop.findViewById<GridView>(R.id.gv_pic)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1000)
        // Tapping the first grid cell opens a chooser, whose first item is clicked to take the
        // picture.
        grid.getChildAt(0).findViewById<View>(R.id.iv_pic).performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        // The grid is waited on until its adapter reports two cells.
        TestSupport.waitFor { grid.adapter.count == 2 }
        pop.findViewById<EditText>(R.id.et_reason).setText("顾客拒收")
        pop.findViewById<View>(R.id.btn_confirm).performClick()
        TestSupport.waitFor { change.isFinishing && rows(detail, R.id.rv_abnormal) == 1 }
        System.clearProperty("runfast.camera.picture")
        val row = detail.findViewById<RecyclerView>(R.id.rv_abnormal).getChildAt(0)
        assertEquals("查看", row.findViewById<TextView>(R.id.tv_look_img).text.toString())
    }

    @Test
    fun theTeamExceptionScreenOffersTheServersReasons() {
        val detail = detail(R.id.tv_tab_pick, "清河坊点心")
        detail.findViewById<View>(R.id.llIssue).performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvContent)
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        // The menu's second row leads to the team exception screen for this union order.
        menu.getChildAt(1).findViewById<View>(R.id.ll_content).performClick()
        val team = TestSupport.next(detail, TeamOrderExceptionActivity::class.java)
        val group = team.binding.radioGroup
        // Eight children but four reasons: `as? RadioButton` with `mapNotNull` drops every child
        // that is not a radio button.
        TestSupport.waitFor { group.childCount == 8 }
        val reasons = (0 until group.childCount).mapNotNull { (group.getChildAt(it) as? RadioButton)?.text?.toString() }
        assertEquals(listOf("商家未出餐", "顾客地址错误", "顾客联系不上", "餐品损坏"), reasons)
    }

    /** The order [id] on the server stand-in. */
    private fun order(id: String) = StubState.get().getJSONArray("orders").map { it as JSONObject }.single { it.getString("order_id") == id }

    /** Corrects the order's address behind [button] ("修改取货地址" or "修改顾客地址") to [address]; the detail reloads. */
    private fun correctAddress(detail: OrderDetailNewActivity, button: Int, address: String) {
        // A second of clock first, so the issue-menu tap follows earlier taps by at least that
        // long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val change = markException(detail)
        change.findViewById<View>(button).performClick()
        val correct = TestSupport.next(change, CorrectAddressActivity::class.java)
        correct.findViewById<EditText>(R.id.et_address).setText(address)
        correct.findViewById<View>(R.id.btn_submit).performClick()
        TestSupport.waitFor { correct.isFinishing }
    }

    @Test
    fun anErrandsAddressesGivenAfterwardsShowInItsDetail() {
        // An errand order (type "3") with both addresses empty, so the detail starts with both
        // address lines hidden.
        order("1004").apply { put("order_type", "3"); put("get_address", ""); put("customer_address", "") }
        val detail = detail(R.id.tv_tab_pick, "南山小馆")
        val fetch = detail.findViewById<TextView>(R.id.tvFetchAddress)
        val customer = detail.findViewById<TextView>(R.id.tvDeliveryAddress)
        assert(!fetch.isShown && !customer.isShown)
        correctAddress(detail, R.id.btn_change_get_address, "南山路30号")
        TestSupport.waitFor { fetch.text == "南山路30号" }
        assert(fetch.isShown)
        correctAddress(detail, R.id.btn_change_customer_address, "河坊街9号")
        TestSupport.waitFor { detail.findViewById<TextView>(R.id.tvDeliveryName).text == "河坊街9号" }
        // The customer line joins the name, a tab and the masked phone.
        assertEquals("吴女士\t139****0014", customer.text.toString())
        assert(customer.isShown)
    }

    @Test
    fun anOrderMovedOnElsewhereOffersNoRefusalOnceItsDetailReloads() {
        val detail = detail(R.id.tv_tab_pick, "湖滨烧烤")
        assert(shown(detail, R.id.tvRefuse))
        // meanwhile the order is accepted and picked up on the courier's other phone
        order("1003").apply { put("status", "5"); put("arrive_times", 1797400000) }
        // The correction is made so that the detail reloads and picks up the changed status.
        correctAddress(detail, R.id.btn_change_customer_address, "平海路20号")
        TestSupport.waitFor { btnMain(detail) == "确认送达" }
        assert(!shown(detail, R.id.tvRefuse))
    }

    @Test
    fun anAddressCorrectionAfterManyReasonsShowsItsDistanceChangeWhenScrolledTo() {
        val detail = detail(R.id.tv_tab_pick, "南山小馆")
        for (i in 1..6) {
            val change = reportReason(detail)
            // Each round waits for the count to reach `i`, so the rows grow 1 to 6 before the
            // correction makes 7.
            TestSupport.waitFor { change.isFinishing && rows(detail, R.id.rv_abnormal) == i }
        }
        correctAddress(detail, R.id.btn_change_customer_address, "学院路100号")
        TestSupport.waitFor { rows(detail, R.id.rv_abnormal) == 7 }
        val rv = detail.findViewById<RecyclerView>(R.id.rv_abnormal)
        // Two swipes bring the seventh row into the laid-out part of the list.
        repeat(2) { TestSupport.swipeUp(rv) }
        // After scrolling, the last attached child is the seventh row.
        val last = rv.getChildAt(rv.childCount - 1)
        assertEquals(View.VISIBLE, last.findViewById<View>(R.id.ll_change_customer_address).visibility) // the correction's row
        assertEquals(View.VISIBLE, last.findViewById<View>(R.id.ll_change_distance).visibility)
    }
}
