/*
 * onResume calls load, which sends a GET of LIST_ORDERS with flag 1, and onHttpRequest refills the
 * shared list in place and notifies the wrapper. Grab and deny POST with flags GRAB and DENY, and
 * on success they toast and reload. Every request is tagged with this class, and the tag is
 * cancelled in onDestroy. The "status" and "group_name" arguments are required; newInstance always
 * sets both.
 */
package com.evsatro.normalMode.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.normalMode.activities.LookAddressActivity
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.util.CommonUtils
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils

/**
 * The main screen's list of the courier's orders in the statuses named by the "status" argument
 * ("3,4": to pick up, "5": delivering), or the new ones ("2") of a group. A card opens the order's detail, where its actions run;
 * grab, deny, navigation and the address screen run directly.
 */
class OrdersFragment : BaseFragment(), OrderAdapter.IOrderViewsClick {
    /**
     * The same list object is given to OrderAdapter, so it is cleared and filled in place, never
     * replaced.
     */
    private val orders = mutableListOf<Order>()
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var llNoOrder: LinearLayout
    /**
     * All notifications go through this wrapper around OrderAdapter.
     */
    private var adapter: LoadMoreWrapper? = null

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = inflater.inflate(R.layout.fragment_group_list, container, false)
        llNoOrder = view.findViewById(R.id.ll_no_order)
        refreshLayout = view.findViewById(R.id.refresh_layout)
        // Pull-to-refresh reloads; onHttpRequest clears the spinner.
        refreshLayout.setOnRefreshListener { load() }
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
        adapter = LoadMoreWrapper(OrderAdapter(orders, mActivity).apply { setOnOrderViewsClick(this@OrdersFragment) })
        recyclerView.adapter = adapter
    }

    override fun initVariables() {}

    override fun fetchData() {}

    /**
     * The list reloads every time the screen shows again, so coming back from the detail shows the
     * new statuses.
     */
    override fun onResume() {
        super.onResume()
        load()
    }

    private fun load() {
        // requireArguments throws without arguments, and !! throws if a key is missing.
        // newInstance stores "" for a missing group, so the key is always present.
        val params = hashMapOf(
            "status" to requireArguments().getString("status")!!,
            "group_name" to requireArguments().getString("group_name")!!,
            "courier_tag" to "${GlobalVariables.longitude},${GlobalVariables.latitude}"
        )
        // Flag 1 marks the list request in onHttpRequest; GRAB (2) and DENY (3) mark the actions.
        doHttp(1, HttpMethod.GET, UrlConstants.LIST_ORDERS, params, OrdersFragment::class.java)
    }

    /** Grab (a new order of a group) or deny (a grabbed one), as GroupListFragment and the search do. */
    private fun act(flag: Int, url: String, order: Order) {
        val params = hashMapOf("order_id" to order.order_id, "courier_tag" to "${GlobalVariables.longitude},${GlobalVariables.latitude}")
        doHttp(flag, HttpMethod.POST, url, params, OrdersFragment::class.java)
    }

    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        // This comes first so the spinner stops on failures too.
        refreshLayout.isRefreshing = false
        if (res == null || res.getIntValue("code") != 200) {
            // A null response gets the network-error text; a non-200 code gets the server's
            // message.
            CommonUtils.toast(res?.getString("message") ?: "网络异常")
            return
        }
        // The flag picks the toast: GRAB gives grab success, any other non-list flag gives deny
        // success. The list then reloads.
        if (flag != 1) {
            CommonUtils.toast(if (flag == GRAB) "抢单成功" else "拒单成功")
            return load()
        }
        orders.clear()
        orders.addAll(JSON.parseArray(res.getString("data"), Order::class.java))
        // The empty view shows only when the new list is empty.
        llNoOrder.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
        adapter!!.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // This cancels the pending requests tagged with this class before the fragment goes.
        OkHttpUtils.getInstance().cancelTag(OrdersFragment::class.java)
        super.onDestroy()
    }

    private fun detail(order: Order) {
        startActivity(Intent(mActivity, OrderDetailNewActivity::class.java).putExtra("order_id", order.order_id).putExtra("status", order.status))
    }

    /**
     * The tag is "longitude,latitude". For example, "113.3,23.1" sends lo 113.3 and ln 23.1. A tag
     * without a comma or with a non-number throws when parsed.
     */
    private fun navigate(tag: String?, isGetOrder: Int, address: String?) {
        if (tag.isNullOrEmpty()) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val lonLat = tag.split(",")
        // isgetorder is 1 for the pick-up point and 2 for the customer.
        startActivity(Intent(mActivity, DaoHangActivity::class.java).putExtra("lo", lonLat[0].toDouble()).putExtra("ln", lonLat[1].toDouble())
            .putExtra("isgetorder", isGetOrder).putExtra("address", address))
    }

    override fun onClickContent(position: Int, order: Order) = detail(order)
    /**
     * A grab is sent directly only when the user's delayed_grab_order equals the order's
     * delayTime; otherwise the detail opens. user!! throws if no user is set.
     */
    override fun onGrabOrder(position: Int, order: Order) =
        if (GlobalVariables.user!!.delayed_grab_order == order.delayTime) act(GRAB, UrlConstants.GRAB_ORDER, order) else detail(order)
    override fun onAcceptOrder(position: Int, order: Order) = detail(order)
    /**
     * Deny is sent at once, with no confirmation step.
     */
    override fun onDenyOrder(position: Int, order: Order) = act(DENY, UrlConstants.DENY_ORDER, order)
    override fun onArriveOrder(position: Int, order: Order) = detail(order)
    override fun onLeaveSendOrder(position: Int, order: Order) = detail(order)
    override fun onOverOrder(order: Order) = detail(order)
    override fun onShowReceiptMoneyQR(order: Order) = detail(order)
    override fun onSendMessage(position: Int, order: Order) = detail(order)
    override fun onContact(position: Int, order: Order) = detail(order)
    override fun onIntoOrderDetails(position: Int, order: Order) = detail(order)
    override fun onPutMeal(order: Order) = detail(order)
    override fun onCancelPutMeal(order: Order) = detail(order)
    override fun onImageBrowser() {}
    override fun onLookAddress(position: Int, order: Order) {
        startActivity(Intent(mActivity, LookAddressActivity::class.java).putExtra("order", order))
    }

    override fun onNavigateStart(order: Order) = navigate(order.get_tag, 1, order.get_address)
    override fun onNavigateEnd(order: Order) = navigate(order.customer_tag, 2, order.customer_address)

    companion object {
        private const val GRAB = 2
        private const val DENY = 3

        // A null group becomes "", which load sends as group_name.
        fun newInstance(status: String, groupName: String? = null) = OrdersFragment().apply {
            arguments = Bundle().apply {
                putString("status", status)
                putString("group_name", groupName ?: "")
            }
        }
    }
}
