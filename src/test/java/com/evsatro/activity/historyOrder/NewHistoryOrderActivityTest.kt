/*
 * Drives the order-history screen under Robolectric against a freshly reset server with a
 * signed-in courier. Each test builds the activity, waits for its list to fill and checks rows by
 * their order-number text. The filter helper taps a filter bar, finds the popup menu as the newest
 * window and taps one of its entries. The tests cover the type, date-range and status filters, the
 * receipt QR dialog, the detail and search screens, and a failed load-more followed by a retry.
 */
package com.evsatro.activity.historyOrder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.evsatro.activity.HistorySearchOrderActivity
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.center.dialog.RangeDateDialog
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import android.os.Looper
import com.evsatro.http.UrlConstants
import stubserver.StubServer
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NewHistoryOrderActivityTest {
    @Before
    fun setUp() {
        // The server data is reset first and the courier signed in after it, so every test sees
        // the same order lists.
        TestSupport.freshServer()
        TestSupport.signIn()
    }

    /**
     * Returns the order-number texts of the rows the list has laid out, from top to bottom; rows
     * without that view are dropped by mapNotNull.
     */
    private fun marks(a: NewHistoryOrderActivity): List<String> {
        val rv = a.binding.recyclerView
        // Measuring and laying out over a 1080 by 5000 area makes the RecyclerView create its
        // child views; only children inside that height are read.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById<TextView>(R.id.tv_order_no)?.text?.toString() }
    }

    /** Opens a filter menu by a tap on its text and arrow, and taps its entry [index]. */
    private fun pick(a: NewHistoryOrderActivity, filter: ViewGroup, index: Int) {
        // The bar must be shown with a width, and its text and arrow children must both be shown,
        // so the tap matches what a user can reach.
        assert(filter.isShown && filter.width > 0 && filter.getChildAt(0).isShown && filter.getChildAt(1).isShown)
        filter.performClick()
        // Running the main looper lets the popup be added to the window manager before it is
        // looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The menu is not part of the activity's view tree, so it is taken as the last view the
        // window manager holds.
        val wm = shadowOf(a.windowManager) as ShadowWindowManagerImpl
        val menu = (wm.views.last() as ViewGroup).findViewById<RecyclerView>(R.id.rv_content)
        // The menu list is laid out so that getChildAt(index) returns a bound row; index counts
        // from 0.
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        menu.getChildAt(index).performClick()
    }

    @Test
    fun todaysCompletedOrdersThenMerchantOnesInACustomRangeThenNoRetractedOnes() {
        val history = Robolectric.buildActivity(NewHistoryOrderActivity::class.java).setup().get()
        TestSupport.waitFor { marks(history).isNotEmpty() }
        // The unfiltered first load, in the order the server returns it.
        assertEquals(listOf("#42", "#31", "#41", "#32"), marks(history))
        // Entry 1 of the type menu keeps only merchant orders, so #32 drops out and the type label
        // changes.
        pick(history, history.binding.llOrderType, 1)
        TestSupport.waitFor { marks(history) == listOf("#42", "#31", "#41") }
        assertEquals("商户订单", history.binding.tvOrderType.text.toString())

        // Entry 4 of the date menu opens the custom-range dialog instead of filtering at once.
        pick(history, history.binding.llDate, 4)
        // The dialog is added by a fragment transaction, which is run now so that single() finds
        // it.
        history.supportFragmentManager.executePendingTransactions()
        val range = history.supportFragmentManager.fragments.single() as RangeDateDialog
        // Formats today shifted by offset days as yyyy-MM-dd, the form used as the day cells'
        // tags.
        fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)
        val picker = range.requireView().findViewById<View>(R.id.picker)
        // Two taps pick the start and then the end: from five days ago to yesterday.
        for (d in listOf(-5, -1)) picker.findViewWithTag<View>(day(d)).performClick()
        range.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        TestSupport.waitFor { marks(history) == listOf("#43", "#33", "#36", "#34", "#44") }
        // substring(5) drops the year and the dashes become dots, so each day reads MM.dd and the
        // two days are joined by a dash.
        assertEquals(listOf(-5, -1).joinToString("-") { day(it).substring(5).replace('-', '.') }, history.binding.tvDate.text.toString())
        // The row is found by its order number rather than by its position, because the receipt
        // button must be the one on #34.
        val rows = history.binding.recyclerView.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
        rows.single { it.findViewById<TextView>(R.id.tv_order_no)?.text == "#34" }.findViewById<View>(R.id.btn_receipt).performClick() // RF2004, paid by QR
        // Waits until the receipt dialog has a view with its payment section shown; the dialog is
        // then dismissed before the list is used again.
        TestSupport.waitFor { history.supportFragmentManager.findFragmentByTag("ReceiptMoneyQRDialog")?.view?.findViewById<View>(R.id.ll_wxpay)?.isShown == true }
        (history.supportFragmentManager.findFragmentByTag("ReceiptMoneyQRDialog") as androidx.fragment.app.DialogFragment).dismiss()

        // The first row, #43 in the chosen range, opens its detail screen; TestSupport.next
        // returns the activity started from history.
        history.binding.recyclerView.getChildAt(0).performClick()
        val detail = TestSupport.next(history, OrderDetailNewActivity::class.java)
        TestSupport.waitFor { detail.findViewById<TextView>(R.id.tvFetchName).text.isNotEmpty() }
        assertEquals("黄焖鸡米饭", detail.findViewById<TextView>(R.id.tvFetchName).text.toString())

        // Status entry 1 filters to retracted orders; the chosen range has none, so the empty view
        // with its text appears.
        pick(history, history.binding.llOrderStatus, 1)
        TestSupport.waitFor { history.binding.llNoOrder.llNoOrder.isShown }
        assertEquals("暂无订单", (history.binding.llNoOrder.llNoOrder.getChildAt(0) as TextView).text.toString())
        assertEquals("已撤销", history.binding.tvOrderStatus.text.toString())
    }

    @Test
    fun theSearchFindsACompletedOrderOfTheShownDayAndOpensIt() {
        val history = Robolectric.buildActivity(NewHistoryOrderActivity::class.java).setup().get()
        // The head bar's right-hand view opens the search screen, which must carry over the same
        // date label.
        history.binding.rlHead.tvRight.also { assert(it.isShown) }.performClick()
        val search = TestSupport.next(history, HistorySearchOrderActivity::class.java)
        assertEquals(history.binding.tvDate.text.toString(), search.binding.tvDate.text.toString())
        search.binding.etSearch.setText("兰州")
        search.binding.btnSearch.performClick()
        val rv = search.binding.recyclerView
        // The query matches one completed order of the shown day, so the adapter holds exactly one
        // item.
        TestSupport.waitFor { rv.adapter!!.itemCount == 1 }
        // The list is laid out so that getChildAt(0) returns the row to tap.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        rv.getChildAt(0).performClick()
        val detail = TestSupport.next(search, OrderDetailNewActivity::class.java)
        TestSupport.waitFor { detail.findViewById<TextView>(R.id.tvFetchName).text == "兰州拉面" }
    }

    @Test
    fun aLoadMoreTheServerFailsEndsAndTheNextSwipeLoadsAgain() {
        val history = Robolectric.buildActivity(NewHistoryOrderActivity::class.java).setup().get()
        val list = history.binding.recyclerView
        // Text of the last laid-out child when it is a TextView (the footer); null while the last
        // child is an order row.
        val footer = { (list.getChildAt(list.childCount - 1) as? TextView)?.text?.toString() }
        // Five rows are the first load.
        TestSupport.waitFor { list.adapter!!.itemCount == 5 }
        // The completed-orders endpoint is made to fail, so the next load-more gets an error.
        StubServer.lose(UrlConstants.CAMPUS_GET_OVER_ORDERS)
        // Swipes up at most ten times, stopping once a footer is at the end, to reach the bottom
        // and start a load-more.
        repeat(10) { if (footer() == null) TestSupport.swipeUp(list) }
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "网络异常" }
        StubServer.restore(UrlConstants.CAMPUS_GET_OVER_ORDERS)
        // After the failure the footer must not still show the loading text; the load has to have
        // ended.
        assert(footer() != "正在加载...")
        TestSupport.swipeUp(list)
        // With the endpoint restored, one more swipe loads again, and the list reaches its no-more
        // footer.
        TestSupport.waitFor { footer() == "没有更多了" }
    }
}
