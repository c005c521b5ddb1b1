/*
 * The search text and the chosen prepared-status filter are posted to the server, and the returned
 * orders replace the shared orders list behind the adapter. A once-a-second timer, started in
 * fetchData and disposed in onDestroy, edits the timer fields of those same orders in place and
 * asks the adapter to redraw each row with a "TimeChange" payload. Row and dialog callbacks either
 * open other screens or send a request. When such a request succeeds, searchOrders runs again, so
 * the list always shows the server's latest state.
 */
package com.evsatro.normalMode.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.normalMode.views.SendMessageNorDialog
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.colorResources
import com.evsatro.util.orderTimeDisplayIsDeliveryTime
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit
import okhttp3.Call

/**
 * Search screen for a courier's orders: it lists server results, ticks their timers every second,
 * and runs the grab, accept and deny flows for a chosen row, and the arrive, leave and deliver
 * flows through OrderActions. Each flow shows a progress dialog that its own response or error
 * handler dismisses.
 */
class SearchOrderActivity : BaseActivity(), OrderAdapter.IOrderViewsClick, OrderDialog.IOrderDialogClick, SendMessageNorDialog.OnClick {

    private var etSearch: EditText? = null
    private var tvType1TextView: TextView? = null
    private var tvType2TextView: TextView? = null
    /**
     * Filter sent as prepared_status. It starts at "0", and the two type buttons set it to "-1" or
     * "1".
     */
    private var searchType = "0"

    private var adapter: LoadMoreWrapper? = null
    private var mRecyclerView: RecyclerView? = null
    private var llNoOrder: LinearLayout? = null
    private var orderDialog: OrderDialog? = null
    /**
     * The one list shared by orderAdapter, the timer and every callback. searchOrders and the
     * timer change its items in place, so the adapter must be notified after every change.
     */
    private val orders: MutableList<Order> = ArrayList()
    /**
     * Request ids passed to doHttp and matched in onHttpRequest. They must stay distinct from each
     * other.
     */
    private val GRAB_ORDER = 8
    private val ACCEPT_ORDER = 9
    private val DENY_ORDER = 10
    private var orderAdapter: OrderAdapter? = null
    /**
     * Held so that onDestroy can stop the interval. Without it the timer would keep editing orders
     * and notifying an adapter whose screen is gone.
     */
    private var countDownDisposable: Disposable? = null
    /**
     * OrderActions runs the arrive, leave, deliver and cancel-put-meal flows and calls back into
     * searchOrders so the list can be refreshed after them.
     */
    private val actions = OrderActions(this) { searchOrders() }
    private var sendMessageNorDialog: SendMessageNorDialog? = null

    override fun initView() {
        setContentView(R.layout.activity_search_order)

        etSearch = findViewById(R.id.et_search)
        tvType1TextView = findViewById(R.id.tv_type_1)
        tvType2TextView = findViewById(R.id.tv_type_2)

        findViewById<View>(R.id.searchIVBack).throttleClicks {
            finish()
        }

        tvType1TextView!!.throttleClicks {
            // The button handler sets the filter before setType, because setType starts the search
            // with the current searchType.
            searchType = "-1"
            setType()
        }

        tvType2TextView!!.throttleClicks {
            searchType = "1"
            setType()
        }

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView!!.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        llNoOrder = findViewById(R.id.ll_no_order)

        // Returns true only for the search action, which consumes that key. Every other editor
        // action returns false, so the framework handles it as usual.
        etSearch!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOrders()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(etSearch!!.windowToken, 0)
                true
            } else false
        }
    }

    /**
     * Starts a new search with the new filter, then resets both buttons to the white style and
     * turns only the selected one blue. When searchType is "0", neither button is highlighted.
     */
    private fun setType() {
        searchOrders()
        listOf(tvType1TextView!!, tvType2TextView!!).forEach {
            it.setBackgroundResource(R.drawable.bg_5_radius_ffffff)
            it.setTextColor(R.color.color_333333.colorResources())
        }

        if (searchType == "-1") {
            tvType1TextView!!.setBackgroundResource(R.drawable.bg_corner_5dp_blue)
            tvType1TextView!!.setTextColor(R.color.white.colorResources())
        } else if (searchType == "1") {
            tvType2TextView!!.setBackgroundResource(R.drawable.bg_corner_5dp_blue)
            tvType2TextView!!.setTextColor(R.color.white.colorResources())
        }
    }

    override fun initVariables() {
        orderAdapter = OrderAdapter(orders, this)
        orderAdapter!!.setOnOrderViewsClick(this)
        adapter = LoadMoreWrapper(orderAdapter)
        // The RecyclerView gets the LoadMoreWrapper, not orderAdapter itself, so change
        // notifications are sent through the wrapper.
        mRecyclerView!!.adapter = adapter
    }

    override fun fetchData() {
        // The only data work at startup is the timer. Orders are first loaded by a search action,
        // a filter button or onResume.
        countDown()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on return from another screen only if there is a query. An empty box leaves the
        // list as it is.
        if (!TextUtils.isEmpty(etSearch!!.text.toString())) searchOrders()
    }

    private fun countDown() {
        // The interval emits off the main thread. observeOn moves every tick to the main thread,
        // so the orders list and the adapter are only touched there.
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                countDownDisposable = d
            }

            override fun onNext(tick: Long) {
                // A TreeSet makes each index appear once and in ascending order, even though all
                // three loops may add the same row.
                val positions = TreeSet<Int>()
                for (i in orders.indices) {
                    val order = orders[i]
                    // count_down goes down by one each second and stops at zero. For example, 3
                    // becomes 2, then 1, then 0, and after that the row is not marked by this
                    // loop.
                    if (order.count_down > 0) {
                        order.count_down = order.count_down - 1
                        positions.add(i)
                    }
                }
                for (i in orders.indices) {
                    val order = orders[i]
                    // out_time_type -1 counts out_times down and 1 counts it up. Any other value
                    // leaves out_times unchanged, but the row is still marked for redraw.
                    if (order.out_time_type != -1) {
                        if (order.out_time_type == 1) {
                            order.out_times = order.out_times + 1
                        }
                    } else {
                        order.out_times = order.out_times - 1
                    }
                    positions.add(i)
                }
                for (i in orders.indices) {
                    val order = orders[i]
                    //相差秒
                    if (!orderTimeDisplayIsDeliveryTime()) {
                        // The remaining time in seconds is pre_deliver_times minus the current
                        // epoch seconds. For example, a target of now + 90 gives 90, and a past
                        // target gives 0 instead of a negative number. It is always 0 when
                        // orderTimeDisplayIsDeliveryTime() is true.
                        if (order.pre_deliver_times - System.currentTimeMillis() / 1000 > 0) {
                            order.local_pre_deliver_times = order.pre_deliver_times - System.currentTimeMillis() / 1000
                        } else {
                            order.local_pre_deliver_times = 0
                        }
                    } else {
                        order.local_pre_deliver_times = 0
                    }
                    positions.add(i)
                }
                // The "TimeChange" payload lets the adapter do a partial bind that only updates
                // time fields. The second and third loops mark every index, so every row gets this
                // call on each tick.
                for (position in positions) {
                    adapter!!.notifyItemChanged(position, "TimeChange")
                }
            }

            // Errors and completion are ignored. An interval does not complete on its own, so it
            // runs until it is disposed.
            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * Sends the current text and searchType. The progress dialog shown here is closed by whichever
     * of the two callbacks runs.
     */
    fun searchOrders() {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.LIST_SEARCH_SENDING_ORDERS)
                .headers(CommonUtils.getHeader())
                .tag(SearchOrderActivity::class.java)
                .addParams("search", etSearch!!.text.toString())
                .addParams("prepared_status", searchType)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            // The old rows are cleared and the adapter is notified before parsing,
                            // so a successful empty result shows an empty list with the no-order
                            // view.
                            orders.clear()
                            adapter!!.notifyDataSetChanged()
                            val data = JSON.parseArray(response.getString("data"), Order::class.java)
                            if (data.size == 0) {
                                llNoOrder!!.visibility = View.VISIBLE
                            } else {
                                llNoOrder!!.visibility = View.GONE
                                orders.addAll(data)
                                adapter!!.notifyDataSetChanged()
                            }
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * Shared response handler for the doHttp calls on this screen. flag is the request id given to
     * doHttp. A null res is treated as a network failure, and the progress dialog is dismissed in
     * every case.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        dismissProgressDialog()
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        if (flag == GRAB_ORDER) {
            // After a grab or accept, the order dialog is closed only if it exists and is visible.
            // Deny succeeds without touching it.
            if (orderDialog != null) {
                if (orderDialog!!.isVisible)
                    orderDialog!!.dismiss()
            }
            CommonUtils.toast("抢单成功")
            searchOrders()
        } else if (flag == ACCEPT_ORDER) {
            if (orderDialog != null) {
                if (orderDialog!!.isVisible)
                    orderDialog!!.dismiss()
            }
            CommonUtils.toast("收单成功")
            searchOrders()
        } else if (flag == DENY_ORDER) {
            CommonUtils.toast("拒单成功")
            searchOrders()
        }
    }


    /**
     * Shows the location-permission notice and then requests permission. The order detail screen
     * opens whether permission is granted or denied, and on denial a toast is shown first.
     */
    override fun onClickContent(position: Int, order: Order) {
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
                .runtime()
                .permission(Global.localPermissions)
                .onGranted {
                    PermissionNotifyPop.dismiss()
                    val intent = Intent(this, OrderDetailNewActivity::class.java)
                    intent.putExtra("order_id", order.order_id)
                    intent.putExtra("status", order.status)
                    startActivity(intent)
                }
                .onDenied {
                    CommonUtils.toast("请先开启定位权限")
                    PermissionNotifyPop.dismiss()
                    val intent = Intent(this, OrderDetailNewActivity::class.java)
                    intent.putExtra("order_id", order.order_id)
                    intent.putExtra("status", order.status)
                    startActivity(intent)
                }
                .start()
    }

    override fun onGrabOrder(position: Int, order: Order) {
        // A grab request is sent only when the user's delayed_grab_order equals the row's
        // getDelayTime(). Otherwise the detail screen opens instead.
        if (GlobalVariables.user.delayed_grab_order == orders[position].getDelayTime()) {
            showProgressDialog()
            val map = HashMap<String, String>()
            map["order_id"] = orders[position].order_id
            // courier_tag is longitude, then a comma, then latitude, taken from GlobalVariables at
            // the time of the call.
            map["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
            doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, map, GroupListFragment::class.java)
        } else {
            val intent = Intent(this, OrderDetailNewActivity::class.java)
            intent.putExtra("order_id", order.order_id)
            intent.putExtra("status", order.status)
            startActivity(intent)
        }
    }

    override fun onAcceptOrder(position: Int, order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = orders[position].order_id
        map["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        doHttp(ACCEPT_ORDER, HttpMethod.POST, UrlConstants.ACCEPT_ORDER, map, OrdersFragment::class.java)
    }


    /**
     * Unlike grab and accept, deny sends only the order id, without a courier position.
     */
    override fun onDenyOrder(position: Int, order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = orders[position].order_id
        doHttp(DENY_ORDER, HttpMethod.POST, UrlConstants.DENY_ORDER, map, OrdersFragment::class.java)
    }

    /**
     * These flows take the order from orders[position], not the order argument, so position must
     * match the current list.
     */
    override fun onArriveOrder(position: Int, order: Order) = actions.onArriveOrder(orders[position])

    override fun onLeaveSendOrder(position: Int, order: Order) = actions.onLeaveSendOrder(orders[position])

    override fun onOverOrder(order: Order) = actions.onOverOrder(order)

    override fun onLookAddress(position: Int, order: Order) {
        val intent = Intent(this, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    override fun onNavigateStart(order: Order) {
        val get_tag = order.get_tag
        val intent = Intent(this, DaoHangActivity::class.java)

        // get_tag is split on the comma. The first number goes in as "lo" and the second as "ln".
        // A null or empty tag opens the navigation screen without coordinates, using only the
        // address. isgetorder 1 marks the pickup leg.
        if (get_tag?.isNotEmpty() == true) {
            intent.putExtra("lo", get_tag.split(",".toRegex()).toTypedArray()[0].toDouble())
            intent.putExtra("ln", get_tag.split(",".toRegex()).toTypedArray()[1].toDouble())
        }
        intent.putExtra("isgetorder", 1)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    override fun onNavigateEnd(order: Order) {
        val end_tag = order.customer_tag
        // Unlike the pickup leg, the delivery leg needs coordinates, so an empty customer_tag
        // stops here with a toast. isgetorder 2 marks the delivery leg.
        if (TextUtils.isEmpty(end_tag)) {
            CommonUtils.toast("没有送达坐标，没法导航")
            return
        }
        val intent = Intent(this, DaoHangActivity::class.java)
        intent.putExtra("lo", end_tag!!.split(",".toRegex()).toTypedArray()[0].toDouble())
        intent.putExtra("ln", end_tag.split(",".toRegex()).toTypedArray()[1].toDouble())
        intent.putExtra("isgetorder", 2)
        intent.putExtra("address", order.customer_address)
        intent.putExtra("isgetorder", 2)
        startActivity(intent)
    }

    override fun onShowReceiptMoneyQR(order: Order) {
        // Showing the receipt money QR reuses the deliver flow in OrderActions.
        onOverOrder(order)
    }

    /**
     * The dialog reference is kept in a field so that sendMessage can dismiss it after a
     * successful send. commitAllowingStateLoss lets the add go through even after the activity
     * state has been saved.
     */
    override fun onSendMessage(position: Int, order: Order) {
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        sendMessageNorDialog = SendMessageNorDialog.newInstance(bundle)
        sendMessageNorDialog!!.setOnClick(this)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(sendMessageNorDialog!!, "SendMessageNorDialog")
        transaction.commitAllowingStateLoss()
    }

    override fun onContact(position: Int, order: Order) {
        // The branches below depend on which numbers are present. With both numbers there are
        // three items, where index 0 is the merchant, 1 is the customer and 2 is cancel. With one
        // number, index 1 is cancel. In every branch the cancel index equals tels.size, so
        // tels[which] only runs for a real number.
        if (TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            CommonUtils.toast("没有商户和客户电话号码")
        }
        if (!TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf("商户电话：" + orders[position].get_tel, "客户电话：" + orders[position].customer_tel, "取消")
            val tels = arrayOf(orders[position].get_tel, orders[position].customer_tel)
            AlertDialog.Builder(this).setTitle("拨打电话")
                    .setItems(items) { dia, which ->
                        if (which == 2) {
                            dia.dismiss()
                            return@setItems
                        }
                        val tel = tels[which]
                        CommonUtils.call(this@SearchOrderActivity, tel)
                        dia.dismiss()
                    }
                    .show()
        }

        if (TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf("商户电话：" + orders[position].get_tel, "取消")
            val tels = arrayOf(orders[position].get_tel)
            AlertDialog.Builder(this).setTitle("拨打电话")
                    .setItems(items) { dia, which ->
                        if (which == 1) {
                            dia.dismiss()
                            return@setItems
                        }
                        val tel = tels[which]
                        CommonUtils.call(this@SearchOrderActivity, tel)
                        dia.dismiss()
                    }
                    .show()
        }

        if (!TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf("客户电话：" + orders[position].customer_tel, "取消")
            val tels = arrayOf(orders[position].customer_tel)
            AlertDialog.Builder(this).setTitle("拨打电话")
                    .setItems(items) { dia, which ->
                        if (which == 1) {
                            dia.dismiss()
                            return@setItems
                        }
                        val tel = tels[which]
                        CommonUtils.call(this@SearchOrderActivity, tel)
                        dia.dismiss()
                    }
                    .show()
        }
    }

    /**
     * Same permission then open-detail flow as onClickContent, used for the details entry of a
     * row.
     */
    override fun onIntoOrderDetails(position: Int, order: Order) {
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
                .runtime()
                .permission(Global.localPermissions)
                .onGranted {
                    PermissionNotifyPop.dismiss()
                    val intent = Intent(this, OrderDetailNewActivity::class.java)
                    intent.putExtra("order_id", order.order_id)
                    intent.putExtra("status", order.status)
                    startActivity(intent)
                }
                .onDenied {
                    CommonUtils.toast("请先开启定位权限")
                    PermissionNotifyPop.dismiss()
                    val intent = Intent(this, OrderDetailNewActivity::class.java)
                    intent.putExtra("order_id", order.order_id)
                    intent.putExtra("status", order.status)
                    startActivity(intent)
                }
                .start()
    }


    override fun onClose() {
        orderDialog!!.dismiss()
    }

    override fun onDialogImageBrowser() {
    }

    override fun onDialogGrab(order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, map, OrdersFragment::class.java)
    }

    override fun onDialogAccept(order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        doHttp(ACCEPT_ORDER, HttpMethod.POST, UrlConstants.ACCEPT_ORDER, map, OrdersFragment::class.java)
    }

    override fun onImageBrowser() {
    }

    /**
     * Only the first number of a compound phone value is sent. For example, "13800000000_1234"
     * sends "13800000000", and "a,b" sends "a". The underscore check comes first, so a value with
     * both separators is cut at the underscore.
     */
    override fun sendMessage(order_id: String, customer_tel: String, template_id: String) {
        showProgressDialog()
        var tel = customer_tel
        if (customer_tel.contains("_")) {
            tel = customer_tel.split("_".toRegex()).toTypedArray()[0]
        } else if (customer_tel.contains(",")) {
            tel = customer_tel.split(",".toRegex()).toTypedArray()[0]
        }
        OkHttpUtils.post().url(UrlConstants.SEND_VOICE_NOTICE)
                .headers(CommonUtils.getHeader())
                .addParams("tel", tel)
                .addParams("template_id", template_id)
                .addParams("order_id", order_id)
                .tag(OrdersFragment::class.java)
                .build()
                .execute(object : StringCallback() {
                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            // A reply that is not valid JSON makes parseObject throw
                            // JSONException, which is caught and shown as a network error. The
                            // dialog then stays open.
                            val responseJSONObject = JSON.parseObject(response)
                            if (responseJSONObject.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                                // The message dialog closes only on code 200, so the user can
                                // retry from the same dialog after a server error.
                                sendMessageNorDialog!!.dismissAllowingStateLoss()
                            } else {
                                CommonUtils.toast(responseJSONObject.getString("message"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            CommonUtils.toast("网络异常")
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                        dismissProgressDialog()
                    }
                })
    }

    /**
     * Opens the put-meal screen with the order id and customer phone. Canceling a put-meal goes
     * through OrderActions.
     */
    override fun onPutMeal(order: Order) {
        val intent = Intent(this, SaveMealActivity::class.java)
        intent.putExtra("orderId", order.order_id)
        intent.putExtra("customerTel", order.customer_tel)
        startActivity(intent)
    }

    override fun onCancelPutMeal(order: Order) = actions.onCancelPutMeal(order)

    override fun onDestroy() {
        // The actions helper and the timer are released before super.onDestroy(), so neither of
        // them works on the list after this point.
        actions.onDestroy()
        if (countDownDisposable != null)
            countDownDisposable!!.dispose()
        super.onDestroy()
    }
}
