/*
 * Shows and acts on one order. fetchData requests GET_ORDER_DETAIL by order_id or trade_no, and
 * onHttpRequest renders the answer into the top, info, status, delay, team-exception and
 * exception-log views and the action bar. The bar's callbacks either post accept or deny here
 * through orderAction, or hand the order to the shared OrderActions, which calls fetchData back.
 * Every other successful action answer reloads the detail, so changes show up as a fresh load from
 * the server. A RefreshActivityEvent aimed at this class also reloads, and onDestroy releases that
 * subscription and the actions.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.model.LatLng
import com.evsatro.base.BaseActivity
import com.evsatro.bean.ItemCommonMenuBean
import com.evsatro.event.RefreshActivityEvent
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.ChangeAddressActivity
import com.evsatro.normalMode.activities.OrderActions
import com.evsatro.normalMode.activities.SaveMealActivity
import com.evsatro.normalMode.model.Abnormal_order_log
import com.evsatro.pop.CommonMenuPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.evsatro.util.MapUtil
import com.evsatro.views.orderDetail.DelayLogAdapter
import com.evsatro.views.orderDetail.OnOrderDetailBottomClickListener
import com.evsatro.views.orderDetail.OnOrderDetailTopViewClickListener
import com.evsatro.views.orderDetail.OrderDetailBottomView
import com.evsatro.views.orderDetail.OrderDetailTopView
import com.evsatro.views.orderDetail.OrderDetailView
import com.evsatro.views.orderDetail.StatusView
import com.evsatro.views.orderDetail.TeamExceptionView
import com.meieda.distributor.R
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One order (extra order_id, or trade_no from a message) loaded from GET_ORDER_DETAIL: the top
 * block, the order info, the status timeline, the delay and exception logs, and, unless opened
 * from the history (isHistory), the action bar running the same order actions as the search
 * screen (OrderActions). After a refusal the order is no longer the courier's: the detail closes.
 */
class OrderDetailNewActivity : BaseActivity(), OnOrderDetailBottomClickListener,
    OnOrderDetailTopViewClickListener {

    /**
     * Holds the last loaded order; it is set only when a detail answer succeeds.
     */
    private var order: Order? = null
    private var refreshEvent: Disposable? = null
    /**
     * OrderActions gets fetchData as its callback, so arrive, leave, deliver and cancel-put-meal
     * reload this screen when it calls back.
     */
    private val actions = OrderActions(this) { fetchData() }
    /**
     * This is a field because result launchers must be registered before the activity is started.
     * Whatever the put-meal screen returns, the detail reloads.
     */
    private val putMeal = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { fetchData() }

    override fun setContentLayout() {
        setContentView(R.layout.activity_order_detail_new)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_title).text = "订单详情"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_delay).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_abnormal).layoutManager = LinearLayoutManager(this)
        // The action bar stays hidden until a detail has been rendered, so it shows no actions
        // before an order is loaded.
        findViewById<View>(R.id.v_bottom).visibility = View.GONE
    }

    override fun initVariables() {
        // ChangeAddressActivity asks for a reload after an exception report.
        refreshEvent = EventBus.getInstance().toObservable(RefreshActivityEvent::class.java).subscribe {
            // The bus is shared by all screens, so events are filtered by target class and those
            // meant for other screens are ignored.
            if (it.activityClass == OrderDetailNewActivity::class.java) fetchData()
        }
    }

    override fun fetchData() {
        val params = HashMap<String, String>()
        // Both ids are always sent; the missing one goes as an empty string.
        params["order_id"] = intent.getStringExtra("order_id") ?: ""
        params["trade_no"] = intent.getStringExtra("trade_no") ?: ""
        doHttp(GET_DETAIL, HttpMethod.GET, UrlConstants.GET_ORDER_DETAIL, params, OrderDetailNewActivity::class.java)
    }

    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        super.onHttpRequest(flag, res)
        // The dialog is dismissed for every flag, because accept and deny open it in orderAction
        // before posting.
        dismissProgressDialog()
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        // This is checked before the generic action branch, so a successful deny closes the screen
        // instead of reloading.
        if (flag == DENY) {
            CommonUtils.toast("拒单成功")
            finish()
            return
        }
        // Any other non-detail flag (ACTION, from accept) toasts the server message and reloads to
        // show the new state.
        if (flag != GET_DETAIL) {
            CommonUtils.toast(res.getString("message"))
            fetchData()
            return
        }
        val data = res.getJSONObject("data")
        val order = data.toJavaObject(Order::class.java)
        this.order = order
        // A missing delay_log, status_list or abnormal_order_log is read as "[]", so an order
        // without one of them renders that section empty.
        val delayLog = JSON.parseArray(data.getString("delay_log") ?: "[]", Order.DelayLog::class.java)
        val top = findViewById<OrderDetailTopView>(R.id.v_top)
        top.renderView(order, this)
        // The top view gets both a flag and a count: two delay entries give true and 2, none gives
        // false and 0.
        top.renderDelayView(delayLog.isNotEmpty(), delayLog.size)
        findViewById<OrderDetailView>(R.id.v_order).renderView(order)
        findViewById<StatusView>(R.id.v_status).renderView(
            ArrayList(JSON.parseArray(data.getString("status_list") ?: "[]", StatusView.StatusBean::class.java)))
        findViewById<RecyclerView>(R.id.rv_delay).adapter = DelayLogAdapter(delayLog)
        // Each log's title is hidden when its list is empty, so an empty section leaves no bare
        // heading.
        findViewById<View>(R.id.tv_delay_title).visibility = if (delayLog.isEmpty()) View.GONE else View.VISIBLE
        findViewById<TeamExceptionView>(R.id.v_team_exception).renderView(order)
        val abnormal = ArrayList(JSON.parseArray(data.getString("abnormal_order_log") ?: "[]", Abnormal_order_log::class.java))
        findViewById<RecyclerView>(R.id.rv_abnormal).adapter = MoreExceptionAdapter(abnormal)
        findViewById<View>(R.id.tv_abnormal_title).visibility = if (abnormal.isEmpty()) View.GONE else View.VISIBLE
        val bottom = findViewById<OrderDetailBottomView>(R.id.v_bottom)
        // In history mode the bar is hidden but still rendered.
        bottom.visibility = if (intent.getBooleanExtra("isHistory", false)) View.GONE else View.VISIBLE
        bottom.renderView(order, this)
    }

    /**
     * Gives the courier's position as "longitude,latitude": 116.4 and 39.9 give "116.4,39.9". This
     * is the same order navigate reads from the order's tags.
     */
    private fun courierTag() = "${GlobalVariables.longitude},${GlobalVariables.latitude}"

    /**
     * Shows the progress dialog, which onHttpRequest dismisses, and posts order_id plus any extra
     * pairs. The flag decides how the answer is handled.
     */
    private fun orderAction(flag: Int, url: String, order: Order, vararg extra: Pair<String, String>) {
        showProgressDialog()
        val params = hashMapOf("order_id" to order.order_id, *extra)
        doHttp(flag, HttpMethod.POST, url, params, OrderDetailNewActivity::class.java)
    }

    /**
     * Accepting sends the courier's current position along with the order id.
     */
    override fun onAcceptOrder(order: Order) =
        orderAction(ACTION, UrlConstants.ACCEPT_ORDER, order, "courier_tag" to courierTag())

    override fun onDenyOrder(order: Order) = orderAction(DENY, UrlConstants.DENY_ORDER, order)

    override fun onArriveOrder(order: Order) = actions.onArriveOrder(order)

    override fun onLeaveSendOrder(order: Order) = actions.onLeaveSendOrder(order)

    override fun onOverOrder(order: Order) = actions.onOverOrder(order)

    /** As on the search screen: the delivery flow, which shows the payment QR for such an order. */
    override fun onShowReceiptMoneyQR(order: Order) = actions.onOverOrder(order)

    /**
     * Only phone numbers that are present get a row; with neither, the menu holds just the cancel
     * row.
     */
    override fun openRelationMenu(order: Order) {
        val rows = arrayListOf<ItemCommonMenuBean>()
        if (!order.get_tel.isNullOrEmpty()) rows.add(ItemCommonMenuBean("联系商家", content = order.get_tel,
            contentColorRes = R.color.color_999999, onClick = { CommonUtils.call(this, order.get_tel) }))
        if (!order.customer_tel.isNullOrEmpty()) rows.add(ItemCommonMenuBean("联系顾客", content = order.customer_tel,
            contentColorRes = R.color.color_999999, onClick = { CommonUtils.call(this, order.customer_tel) }))
        rows.add(ItemCommonMenuBean("取消"))
        CommonMenuPop(this, rows).show()
    }

    override fun openIssueMenu(order: Order) {
        val rows = arrayListOf(ItemCommonMenuBean("标记异常", onClick = {
            startActivity(Intent(this, ChangeAddressActivity::class.java).putExtra("order", order))
        }))
        // The team-exception entry is offered only when is_union_order is "1".
        if (order.is_union_order == "1") rows.add(ItemCommonMenuBean("联盟订单异常", onClick = {
            startActivity(Intent(this, TeamOrderExceptionActivity::class.java).putExtra("order_id", order.order_id))
        }))
        rows.add(ItemCommonMenuBean("取消"))
        CommonMenuPop(this, rows).show()
    }

    /**
     * Does nothing, since this screen already is the order's detail.
     */
    override fun onIntoOrderDetails(order: Order) {
    }

    /** The detail reloads when the put-meal screen returns. */
    override fun onPutMeal(order: Order) {
        putMeal.launch(Intent(this, SaveMealActivity::class.java)
            .putExtra("orderId", order.order_id).putExtra("customerTel", order.customer_tel))
    }

    override fun onCancelPutMeal(order: Order) = actions.onCancelPutMeal(order)

    private fun navigate(tag: String?, address: String?) {
        // A tag "116.4,39.9" becomes LatLng(39.9, 116.4), because LatLng takes latitude first. A
        // null or comma-less tag gives fewer than two parts, and no map is offered.
        val lngLat = (tag ?: "").split(",")
        if (lngLat.size < 2) return
        MapUtil.showMapSelect(this, LatLng(lngLat[1].toDouble(), lngLat[0].toDouble()), address ?: "", 4, address ?: "")
    }

    override fun onNavigateStart(order: Order) = navigate(order.get_tag, order.get_address)

    override fun onNavigateEnd(order: Order) = navigate(order.customer_tag, order.customer_address)

    override fun onStartPhone(order: Order) = CommonUtils.call(this, order.get_tel)

    override fun onEndPhone(order: Order) = CommonUtils.call(this, order.customer_tel)

    override fun onDestroy() {
        // Releases the refresh subscription, so an event arriving later no longer calls fetchData
        // on this destroyed screen.
        EventBus.getInstance().unRegister(refreshEvent)
        actions.onDestroy()
        super.onDestroy()
    }

    companion object {
        /**
         * These flags tell the answers to doHttp apart in onHttpRequest.
         */
        private const val GET_DETAIL = 1
        private const val ACTION = 2
        private const val DENY = 3
    }
}
