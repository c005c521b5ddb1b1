package com.evsatro.normalMode.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.runfastpeisong.databinding.SitesDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseActivity
import com.evsatro.center.model.Site
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.main.createSelectViewBean
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.GroupListFragment
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.normalMode.views.PicCertificateDialog
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog
import com.evsatro.normalMode.views.SendMessageNorDialog
import com.evsatro.pop.CommonTipsPop
import com.evsatro.pop.DeliveryModelPop
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.pop.PicSelectTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.colorResources
import com.evsatro.util.isMustPicLeave
import com.evsatro.util.isMustPicSend
import com.evsatro.util.orderTimeDisplayIsDeliveryTime
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.views.SimpleDialog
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
import org.greenrobot.eventbus.EventBus

/**
 * Search screen for a courier's orders: it lists server results, ticks their timers every second,
 * and runs the grab, accept, deny, arrive, leave and deliver flows for a chosen row. Each flow
 * shows a progress dialog that its own response or error handler dismisses.
 */
class SearchOrderActivity : BaseActivity(), OrderAdapter.IOrderViewsClick, OrderDialog.IOrderDialogClick, SendMessageNorDialog.OnClick {

    private var etSearch: EditText? = null
    private var tvType1TextView: TextView? = null
    private var tvType2TextView: TextView? = null
    /**
     * Sent as prepared_status. It starts at "0" with neither tab highlighted, and the tabs switch
     * it to "-1" or "1".
     */
    private var searchType = "0"

    private var adapter: LoadMoreWrapper? = null
    private var mRecyclerView: RecyclerView? = null
    private var llNoOrder: LinearLayout? = null
    private var orderDialog: OrderDialog? = null
    private val orders: MutableList<Order> = ArrayList()
    /**
     * Request ids passed to doHttp and matched in onHttpRequest. They must stay distinct from each
     * other and from CAMPUS_GET_ALL_SITES.
     */
    private val GRAB_ORDER = 8
    private val ACCEPT_ORDER = 9
    private val DENY_ORDER = 10
    private var orderAdapter: OrderAdapter? = null
    private var countDownDisposable: Disposable? = null
    /**
     * Picture URLs returned by uploadLocationPic, sent as picture_proof by the arrive, leave and
     * deliver requests. It is cleared after a successful submit so the next order does not carry
     * this proof.
     */
    var imgListString = ""
    private var receiptCodeDialog: ReceiptCodeDialog? = null
    private var picCertificateDialog: PicCertificateDialog? = null
    private var sendMessageNorDialog: SendMessageNorDialog? = null
    var mLocationClient: AMapLocationClient? = null
    var loopDisposable: Disposable? = null
    private var order: Order? = null
    private var tag: String? = null
    private var isShowSendOrderDialog = false
    private val CAMPUS_GET_ALL_SITES = 11

    override fun initView() {
        setContentView(R.layout.activity_search_order)

        etSearch = findViewById(R.id.et_search)
        tvType1TextView = findViewById(R.id.tv_type_1)
        tvType2TextView = findViewById(R.id.tv_type_2)

        findViewById<View>(R.id.searchIVBack).throttleClicks {
            finish()
        }

        tvType1TextView!!.throttleClicks {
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

        // Only the keyboard's search action runs the query. Returning true consumes it, and the
        // keyboard is then hidden.
        etSearch!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchOrders()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(etSearch!!.windowToken, 0)
                true
            } else false
        }
    }

    /**
     * All tabs are reset to the unselected style first, then only the tab matching searchType is
     * highlighted. "0" therefore leaves both plain.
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

    /**
     * The adapter holds the same orders list, so code here mutates the list and notifies through
     * the LoadMoreWrapper.
     */
    override fun initVariables() {
        orderAdapter = OrderAdapter(orders, this)
        orderAdapter!!.setOnOrderViewsClick(this)
        adapter = LoadMoreWrapper(orderAdapter)
        mRecyclerView!!.adapter = adapter
    }

    override fun fetchData() {
        countDown()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes after returning from detail or other screens, but only when a query has been
        // typed.
        if (!TextUtils.isEmpty(etSearch!!.text.toString())) searchOrders()
    }

    /**
     * One-second ticker on the main thread. It mutates the Order objects in place and then
     * refreshes rows with the "TimeChange" payload, so the adapter can do a partial rebind instead
     * of a full one. The TreeSet removes duplicate indices, so each row is notified at most once
     * per tick. The second and third loops add every index, so in practice every row is refreshed
     * every second.
     */
    private fun countDown() {
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
            override fun onSubscribe(d: Disposable) {
                countDownDisposable = d
            }

            override fun onNext(aLong: Long) {
                val positions = TreeSet<Int>()
                for (i in orders.indices) {
                    val order = orders[i]
                    // count_down counts down by one per tick and stops at 0. It never goes
                    // negative.
                    if (order.count_down > 0) {
                        order.count_down = order.count_down - 1
                        positions.add(i)
                    }
                }
                for (i in orders.indices) {
                    val order = orders[i]
                    // out_time_type 1 makes out_times count up, -1 makes it count down, and any
                    // other value leaves it unchanged.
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
                        // pre_deliver_times is compared in epoch seconds, so the clock is divided
                        // by 1000. For example, if pre_deliver_times is 1 000 s past now,
                        // local_pre_deliver_times becomes 1000. A time already passed, or the
                        // delivery-time display mode, yields 0.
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
                for (position in positions) {
                    adapter!!.notifyItemChanged(position, "TimeChange")
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })
    }

    /**
     * The list is cleared and notified before the new data is added, so an empty result leaves no
     * stale rows. A non-200 code keeps the previous rows and only shows the message.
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
     * Single handler for doHttp results, told apart by the flag constants. A null response means
     * the request failed. A non-200 code shows the server message and stops, so the branches below
     * handle success only.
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
        } else if (flag == CAMPUS_GET_ALL_SITES) {
            val siteList = JSON.parseArray(res.getString("data"), Site::class.java)
            Log.i("WJ", "onHttpRequest:$siteList ")
            showDeliverySite(siteList)
        }
    }

    /**
     * siteId stays empty until a label is tapped, and confirm refuses while it is empty or there
     * are no sites. Confirming writes the site into the parked order. It then resumes delivery
     * with the relay prompt suppressed.
     */
    fun showDeliverySite(siteList: List<Site>) {
        var siteId: String = ""
        val siteLabels = ArrayList<SelectViewType.PersonBean>()
        siteList.forEachIndexed { index, site ->
            siteLabels.add(site.siteId.createSelectViewBean(site.siteName, "", false))
        }
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = SitesDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        binding.apply {
            tvBack.setOnClickListener { dialog.dismiss() }
            tvConfirm.setOnClickListener {
                if (siteLabels.isEmpty() || TextUtils.isEmpty(siteId)) {
                    "请选择送达到的站点".shortToast()
                    return@setOnClickListener
                }
                order?.siteId = siteId
                order?.let {
                    processSendOrder(it, tag ?: "", true)
                }
                dialog.dismiss()
            }
            if (siteLabels.isNotEmpty()) {
                binding.siteLabels.renderView(siteLabels, false) { tag, any ->
                    if (any is SelectViewType.PersonBean) {
                        siteId = any.siteId
                    }
                }
            } else {
                binding.siteLabels.visibility = View.GONE
            }
        }

        dialog?.show()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
    }


    /**
     * Detail opens whether or not location is granted. A denial only adds a toast.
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

    /**
     * It grabs directly only when the user's delayed_grab_order equals the order's delay time.
     * Otherwise it opens the detail screen instead of grabbing.
     */
    override fun onGrabOrder(position: Int, order: Order) {
        if (GlobalVariables.user.delayed_grab_order == orders[position].getDelayTime()) {
            showProgressDialog()
            val map = HashMap<String, String>()
            map["order_id"] = orders[position].order_id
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


    override fun onDenyOrder(position: Int, order: Order) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = orders[position].order_id
        doHttp(DENY_ORDER, HttpMethod.POST, UrlConstants.DENY_ORDER, map, OrdersFragment::class.java)
    }

    /**
     * Requires location to be switched on before asking for permission. One fix with the SignIn
     * purpose is taken. A failed fix still submits, with an empty courier_tag, and the error is
     * shown afterwards.
     */
    override fun onArriveOrder(position: Int, order: Order) {
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        val order1 = orders[position]
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
                .runtime()
                .permission(*Global.localPermissions)
                .onGranted {
                    try {
                        PermissionNotifyPop.dismiss()
                        // A new client is created on every attempt. Only the last one is held, so
                        // onDestroy destroys only that one.
                        mLocationClient = AMapLocationClient(this)
                        val option = AMapLocationClientOption()
                        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                        option.isOnceLocation = true
                        mLocationClient!!.setLocationOption(option)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            if (aMapLocation.errorCode == 0) {
                                // courier_tag is always built as "longitude,latitude". The
                                // navigation handlers read the same order back from get_tag and
                                // customer_tag.
                                arriveOrder(order1, aMapLocation.longitude.toString() + "," + aMapLocation.latitude, false)
                            } else {
                                val errText = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                arriveOrder(order1, "", false)
                                CommonUtils.toast("定位失败\n$errText")
                            }
                        }
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("定位", this)
                }.start()
    }

    /**
     * Code 214 means the courier is outside the pickup range. Continuing resends the request with
     * is_force_arrive=1, and the pop text warns this marks the order abnormal. Code 221 shows the
     * server message in a dialog that must be acknowledged.
     */
    fun arriveOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.ARRIVE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", tag)
                .addParams("picture_proof", imgListString)
                .addParams("is_force_arrive", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            imgListString = ""
                            CommonUtils.toast("成功")
                            searchOrders()
                        } else if (response.getIntValue("code") == 214) {
                            val pop = PicSelectTipsPop(this@SearchOrderActivity, "提示", "您当前未在到店取货范围内，继续操作将标记异常订单，如您已在到店取货的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> arriveOrder(order, tag, true) }, { })
                            pop.show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(this@SearchOrderActivity)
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

    override fun onLeaveSendOrder(position: Int, order: Order) {
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        val order1 = orders[position]
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
                .runtime()
                .permission(*Global.localPermissions)
                .onGranted {
                    try {
                        PermissionNotifyPop.dismiss()
                        mLocationClient = AMapLocationClient(this)
                        val option = AMapLocationClientOption()
                        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                        option.isOnceLocation = true
                        mLocationClient!!.setLocationOption(option)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            if (aMapLocation.errorCode == 0) {
                                // Only a successful fix goes through the distance and proof rules.
                                // A failed fix sends the leave request directly, unforced, with an
                                // empty tag.
                                processLeave(order1, aMapLocation.longitude.toString() + "," + aMapLocation.latitude)
                            } else {
                                val errText = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                leaveSendOrder(order1, "", false)
                                CommonUtils.toast("定位失败\n$errText")
                            }
                        }
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("定位", this)
                }.start()
    }

    /**
     * Same response handling as arriveOrder, using the is_force_leave flag.
     */
    fun leaveSendOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.LEAVE_SEND_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", tag)
                .addParams("picture_proof", imgListString)
                .addParams("is_force_leave", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("成功")
                            imgListString = ""
                            searchOrders()
                        } else if (response.getIntValue("code") == 214) {
                            PicSelectTipsPop(this@SearchOrderActivity, "提示", "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> leaveSendOrder(order, tag, true) }, { }).show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(this@SearchOrderActivity)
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
     * Leave flow: the distance rule takes precedence over picture proof. With neither enabled, the
     * leave request is sent unforced.
     */
    private fun processLeave(order: Order, tag: String) {
        when {
            GlobalVariables.user.leave_send_func != 0 -> {
                showDistanceRule(order, tag, "5")
            }
            GlobalVariables.user.leave_picture_proof != 0 -> {
                showPictureProof(order, tag, false, "5")
            }
            else -> {
                leaveSendOrder(order, tag, false)
            }
        }
    }

    /**
     * Server-side distance pre-check. option "5" continues the leave flow and anything else
     * continues the delivery flow. A pass goes on to picture proof when that rule is on, otherwise
     * it submits unforced. Code 214 asks whether to submit anyway with force=true.
     */
    private fun showDistanceRule(order: Order, tag: String, option: String) {
        OkHttpUtils.post().url(UrlConstants.CHECK_DISTANCE_OUT)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("option", option)
                .addParams("courier_tag", tag)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            if (option == "5") {
                                if (GlobalVariables.user.leave_picture_proof != 0) {
                                    // After a passed distance check, the proof path submits with
                                    // force=true, while the direct path below passes false.
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    leaveSendOrder(order, tag, false)
                                }
                            } else {
                                if (GlobalVariables.user.picture_proof != 0) {
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    sendOrder(order, tag, false)
                                }
                            }
                        } else if (response.getIntValue("code") == 214) {
                            val pop = PicSelectTipsPop(this@SearchOrderActivity, "提示", if (option == "5") "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作" else "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> if (option == "5") leaveSendOrder(order, tag, true) else sendOrder(order, tag, true) }, { })
                            pop.show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(this@SearchOrderActivity)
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
     * Proof is skipped, and the request sent straight away, when the order does not require a
     * picture for this option. The dialog receives the matching rule value. Submission happens
     * only from its onUploadOver callback.
     */
    fun showPictureProof(order: Order, tag: String, force: Boolean, option: String) {
        if (option == "5" && !order.isMustPicLeave()) {
            leaveSendOrder(order, tag, force)
            return
        } else if (option == "6" && !order.isMustPicSend()) {
            sendOrder(order, tag, force)
            return
        }
        val buttonName = if (option == "5") "离店配送" else "确认送达"
        val rule = if (option == "5") GlobalVariables.user.leave_picture_proof else GlobalVariables.user.picture_proof
        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        bundle.putString("buttonName", buttonName)
        bundle.putString("tag", tag)
        bundle.putInt("rule", rule)
        picCertificateDialog = PicCertificateDialog.newInstance(bundle)
        picCertificateDialog?.run {
            setIPicCertificate(object : PicCertificateDialog.IPicCertificate {
                override fun onUploadOver() {
                    if (option == "5") leaveSendOrder(order, tag, force) else sendOrder(order, tag, force)
                }

                override fun goToOtherPage() {}
            })
            show(supportFragmentManager, "PicCertificateDialog")
        }
    }

    /**
     * The flag is set before anything else, so the later sendOrder call shows the confirmation
     * prompt.
     */
    override fun onOverOrder(order: Order) {
        isShowSendOrderDialog = true
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
            return
        }
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        AndPermission.with(this)
                .runtime()
                .permission(*Global.localPermissions)
                .onGranted {
                    try {
                        PermissionNotifyPop.dismiss()
                        mLocationClient = AMapLocationClient(this)
                        val option = AMapLocationClientOption()
                        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                        option.isOnceLocation = true
                        mLocationClient!!.setLocationOption(option)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            dismissProgressDialog()
                            if (aMapLocation.errorCode == 0) {
                                overOrder(order, aMapLocation.longitude.toString() + "," + aMapLocation.latitude, false)
                            } else {
                                val errText = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                overOrder(order, "", false)
                                CommonUtils.toast("定位失败\n$errText")
                            }
                        }
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("定位", this)
                }.start()
    }

    /**
     * When need_calc_status is "1", the order needs extra details entered in AddOrderInfoActivity,
     * and nothing is submitted from here.
     */
    private fun overOrder(order: Order, tag: String, force: Boolean) {
        if ("1" == order.need_calc_status) {
            val intent = Intent(this@SearchOrderActivity, AddOrderInfoActivity::class.java)
            intent.putExtra("order_id", order.order_id)
            intent.putExtra("order_price", order.order_price)
            intent.putExtra("order_type", order.order_type)
            startActivity(intent)
        } else {
            processSendOrder(order, tag)
        }
    }

    /**
     * Order of checks: relay choice, then distance rule (over_func), then picture proof, then
     * plain submit. Passing isShowSendSiteDialog=true skips the relay prompt. Without that,
     * choosing a site or the customer would ask the same question again.
     */
    private fun processSendOrder(order: Order, tag: String, isShowSendSiteDialog: Boolean = false) {
        if (order.relay_mode == 1 && !isShowSendSiteDialog) {
            showRelayModeDiaLog(order, tag)
        } else if (GlobalVariables.user.over_func != 0) {
            showDistanceRule(order, tag, "6")
        } else if (GlobalVariables.user.picture_proof != 0) {
            showPictureProof(order, tag, false, "6")
        } else {
            sendOrder(order, tag, false)
        }
    }

    private fun showRelayModeDiaLog(order: Order, tag: String) {
        val map = hashMapOf<String, String>()
        DeliveryModelPop(this@SearchOrderActivity, "提示", "该订单为接力配送订单\n请确认订单送达至站点或者顾客!", "送达站点", R.color.color_333333, Typeface.DEFAULT_BOLD,
                "送达顾客", R.color.color_333333, Typeface.DEFAULT_BOLD,
                {
                    it?.dismiss()
                    // The site request is asynchronous, so order and tag are parked in fields.
                    // showDeliverySite reads them back when a site is confirmed.
                    this@SearchOrderActivity.order = order
                    this@SearchOrderActivity.tag = tag
                    doHttp(CAMPUS_GET_ALL_SITES, HttpMethod.GET, UrlConstants.CAMPUS_GET_ALL_SITES,
                            map, OrdersFragment::class.java)
                },
                {
                    it?.dismiss()
                    processSendOrder(order, tag, true)
                }
        ).show()
    }

    /**
     * Three outcomes. The first is an unpaid order of a type other than "3", where the courier
     * must confirm cash was collected before ok() runs. The second is an order needing the
     * arrive-pay QR code, where payment success submits with force=true and ok() is never called.
     * Everything else gets a plain confirm, worded differently when abnormal_status is 2.
     */
    private fun showOverOrderTipsDialog(order: Order, tag: String, ok: () -> Unit) {
        if (order.order_type != "3" && order.state == "1" && order.pay_status == "1" && (order.order_price?.toDoubleOrNull() ?: 0.0) > 0) {
            CommonTipsPop(this@SearchOrderActivity, "提示", "当前订单存在未支付款项\n请联系用户收取代收款项后，再确认送达！\n需线下代收金额：￥${order.order_price ?: 0}", "已收取，确认送达", "取消", { ok() }, { }).show()
            return
        } else if (GlobalVariables.user.arrive_pay_code == 1 && order.order_from_type == 2 && order.pay_type == 2 && (order.merchant_pay_fee?.toDoubleOrNull() ?: 0.0) > 0) {
            ReceiptMoneyQRDialog.newInstance(Bundle().apply {
                putString("order_id", order.order_id)
                putString("order_price", order.merchant_pay_fee)
            }).apply {
                onPaySuccess = {
                    sendOrder(order, tag, true)
                }
            }.show(supportFragmentManager, "ReceiptMoneyQRDialog")
            return
        }
        CommonTipsPop(this@SearchOrderActivity, "提示", if (order.abnormal_status == 2) "订单已标记异常，请确认是否已送达指定位置？" else "请确认是否送达订单？", "确认送达", "取消", { ok() }, { }).show()
    }

    /**
     * isShowSendOrderDialog is true only when the flow started from onOverOrder. In that case the
     * confirmation or collect-payment prompt is shown once, and the flag is then cleared.
     * Relay-mode orders skip the prompt and submit directly. Other callers submit without any
     * prompt.
     */
    fun sendOrder(order: Order, tag: String, force: Boolean) {
        if (isShowSendOrderDialog) {
            if (order.relay_mode == 1) {
                realSendOrder(order, tag, force)
            } else {
                showOverOrderTipsDialog(order, tag) {
                    realSendOrder(order, tag, force)
                }
            }
            isShowSendOrderDialog = false
        } else {
            realSendOrder(order, tag, force)
        }
    }

    /**
     * Code 200 broadcasts MessageEvent("insure") to other subscribers. Code 202 means a receipt
     * code is required and opens the code dialog. Code 214 offers a forced resubmit, and 221 shows
     * the server message.
     */
    private fun realSendOrder(order: Order, tag: String, force: Boolean) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = tag
        map["picture_proof"] = imgListString
        map["is_force_over"] = if (force) "1" else "0"
        order.siteId?.let { map["site_id"] = it }
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            imgListString = ""
                            EventBus.getDefault().post(MessageEvent("insure"))
                            CommonUtils.toast("送达成功")
                            searchOrders()
                        } else if (response.getIntValue("code") == 202) {
                            val bundle = Bundle()
                            receiptCodeDialog = ReceiptCodeDialog.newInstance(bundle)
                            receiptCodeDialog!!.setIReceiptClick(object : ReceiptCodeDialog.IReceiptCodeClick {
                                override fun onConfirm(receiveCode: String) {
                                    this@SearchOrderActivity.onConfirm(order, receiveCode, tag)
                                }

                                override fun onSendVoice() {
                                    this@SearchOrderActivity.onSendVoice(order)
                                }
                            })
                            receiptCodeDialog!!.show(supportFragmentManager, "ReceiptCodeDialog")
                        } else if (response.getIntValue("code") == 214) {
                            val pop = PicSelectTipsPop(this@SearchOrderActivity, "提示", "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> realSendOrder(order, tag, true) }, { })
                            pop.show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(this@SearchOrderActivity)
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

    fun onConfirm(order: Order, receiveCode: String, tag: String) {
        receiptCodeConfirm(order, receiveCode, true, tag)
    }

    /**
     * Always reached with force=true from onConfirm. courier_tag comes from GlobalVariables, and
     * the tag argument is used only for the 214 retry. Unrecognised codes show their message
     * inside the code dialog, which stays open so another code can be entered.
     */
    fun receiptCodeConfirm(order: Order, receiveCode: String, force: Boolean, tag: String) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["receive_code"] = receiveCode
        map["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        map["is_force_over"] = if (force) "1" else "0"
        map["picture_proof"] = imgListString
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            imgListString = ""
                            CommonUtils.toast("送达成功")
                            EventBus.getDefault().post(MessageEvent("insure"))
                            // receiptCodeDialog is non-null here because this request is only
                            // started from that dialog's callback.
                            receiptCodeDialog!!.dismiss()
                            searchOrders()
                        } else if (response.getIntValue("code") == 214) {
                            PicSelectTipsPop(this@SearchOrderActivity, "提示", "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> receiptCodeConfirm(order, receiveCode, true, tag) }, { }).show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(this@SearchOrderActivity)
                        } else {
                            receiptCodeDialog!!.setErrorMessage(response.getString("message"))
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * The raw string is parsed by hand, and a body that is not JSON is reported as a network
     * error.
     */
    fun onSendVoice(order: Order) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .build()
                .execute(object : StringCallback() {
                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val responseJSONObject = JSON.parseObject(response)
                            if (responseJSONObject.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                            } else {
                                CommonUtils.toast(responseJSONObject.getString("message"))
                            }
                        } catch (e: JSONException) {
                            CommonUtils.toast("网络异常")
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    override fun onLookAddress(position: Int, order: Order) {
        val intent = Intent(this, LookAddressActivity::class.java)
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    /**
     * get_tag must hold "longitude,latitude" as two numbers when it is present; otherwise parsing
     * throws. When it is empty, no coordinates are sent and only the address is passed.
     */
    override fun onNavigateStart(order: Order) {
        val get_tag = order.get_tag
        val intent = Intent(this, DaoHangActivity::class.java)

        if (get_tag?.isNotEmpty() == true) {
            intent.putExtra("lo", get_tag.split(",".toRegex()).toTypedArray()[0].toDouble())
            intent.putExtra("ln", get_tag.split(",".toRegex()).toTypedArray()[1].toDouble())
        }
        intent.putExtra("isgetorder", 1)
        intent.putExtra("address", order.get_address)
        startActivity(intent)
    }

    /**
     * Unlike the pickup route, delivery navigation needs coordinates and stops with a toast when
     * customer_tag is empty.
     */
    override fun onNavigateEnd(order: Order) {
        val end_tag = order.customer_tag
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

    /**
     * The QR action reuses the full delivery flow, where the QR dialog is chosen in
     * showOverOrderTipsDialog.
     */
    override fun onShowReceiptMoneyQR(order: Order) {
        onOverOrder(order)
    }

    override fun onSendMessage(position: Int, order: Order) {
        val bundle = Bundle()
        bundle.putSerializable("order", orders[position])
        sendMessageNorDialog = SendMessageNorDialog.newInstance(bundle)
        sendMessageNorDialog!!.setOnClick(this)
        // It is committed with state loss allowed so that opening the dialog does not throw after
        // onSaveInstanceState.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(sendMessageNorDialog!!, "SendMessageNorDialog")
        transaction.commitAllowingStateLoss()
    }

    /**
     * The branches handle both numbers, only the merchant's, or only the customer's. In each list
     * the last item is cancel, at the index just past the numbers array.
     */
    override fun onContact(position: Int, order: Order) {
        if (TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            CommonUtils.toast("没有商户和客户电话号码")
        }
        if (!TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf("商户电话：" + orders[position].get_tel, "客户电话：" + orders[position].customer_tel, "取消")
            val its = arrayOf(orders[position].get_tel, orders[position].customer_tel)
            AlertDialog.Builder(this).setTitle("拨打电话")
                    .setItems(items) { dia, which ->
                        if (which == 2) {
                            dia.dismiss()
                            return@setItems
                        }
                        val tel = its[which]
                        CommonUtils.call(this@SearchOrderActivity, tel)
                        dia.dismiss()
                    }
                    .show()
        }

        if (TextUtils.isEmpty(orders[position].customer_tel) && !TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf("商户电话：" + orders[position].get_tel, "取消")
            val its = arrayOf(orders[position].get_tel)
            AlertDialog.Builder(this).setTitle("拨打电话")
                    .setItems(items) { dia, which ->
                        if (which == 1) {
                            dia.dismiss()
                            return@setItems
                        }
                        val tel = its[which]
                        CommonUtils.call(this@SearchOrderActivity, tel)
                        dia.dismiss()
                    }
                    .show()
        }

        if (!TextUtils.isEmpty(orders[position].customer_tel) && TextUtils.isEmpty(orders[position].get_tel)) {
            val items = arrayOf("客户电话：" + orders[position].customer_tel, "取消")
            val its = arrayOf(orders[position].customer_tel)
            AlertDialog.Builder(this).setTitle("拨打电话")
                    .setItems(items) { dia, which ->
                        if (which == 1) {
                            dia.dismiss()
                            return@setItems
                        }
                        val tel = its[which]
                        CommonUtils.call(this@SearchOrderActivity, tel)
                        dia.dismiss()
                    }
                    .show()
        }
    }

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
     * Only the first number is used. Anything from the first "_" onwards is cut off, and failing
     * that, anything from the first ",". For example "a_b" becomes "a" and "a,b" becomes "a". The
     * underscore is checked first, so "a,b_c" becomes "a,b".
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
                            val responseJSONObject = JSON.parseObject(response)
                            if (responseJSONObject.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                                // The dialog may be dismissed after state was saved, so the
                                // loss-tolerant variant is used.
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

    override fun onPutMeal(order: Order) {
        val intent = Intent(this, SaveMealActivity::class.java)
        intent.putExtra("orderId", order.order_id)
        intent.putExtra("customerTel", order.customer_tel)
        startActivity(intent)
    }

    override fun onCancelPutMeal(order: Order) {
        AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请取走餐柜内的商品后关闭柜门")
                .setNegativeButton("取消") { di, i -> di.dismiss() }
                .setPositiveButton("确认") { di, i ->
                    di.dismiss()
                    val order_id = order.order_id
                    cancelPutMeal(order_id)
                }.show()
    }

    private fun cancelPutMeal(orderId: String) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.CANCEL_PUT_MEAL)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", orderId)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        // On success the progress dialog is deliberately left up; loopCheckResult
                        // dismisses it when polling ends.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                            dismissProgressDialog()
                        } else {
                            val data = response.getJSONObject("data")
                            val cupboard_order_id = data.getString("cupboard_order_id")
                            loopCheckResult(cupboard_order_id)
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * Polls the cupboard result every 3 s, starting at once. Polling continues only while status
     * is 5. Any other status, or a non-200 code, disposes the loop and hides the progress dialog
     * that cancelPutMeal left showing. A network error only shows a toast, and the next tick tries
     * again.
     */
    private fun loopCheckResult(cupboardOrderId: String) {
        Observable.interval(0, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // A second call overwrites this handle. onDestroy can then dispose only
                        // the latest loop.
                        loopDisposable = d
                    }

                    override fun onNext(aLong: Long) {
                        OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT)
                                .headers(CommonUtils.getHeader())
                                .addParams("cupboard_order_id", cupboardOrderId)
                                .build()
                                .execute(object : JSONCallBack() {
                                    override fun onResponse(response: JSONObject, id: Int) {
                                        if (response.getIntValue("code") != 200) {
                                            CommonUtils.toast(response.getString("message"))
                                            dismissProgressDialog()
                                            loopDisposable?.dispose()
                                        } else {
                                            val data = response.getJSONObject("data")
                                            val status = data.getIntValue("status")
                                            if (status != 5) {
                                                loopDisposable?.dispose()
                                                dismissProgressDialog()
                                            }
                                        }
                                    }

                                    override fun onError(call: Call, e: Exception, id: Int) {
                                        dismissProgressDialog()
                                        CommonUtils.toast("网络异常")
                                    }
                                })
                    }

                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * An empty picture_urls skips the upload and continues at once. On success the progress dialog
     * is left up for the request that uploadImgSuccess starts. A data payload that cannot be read
     * clears the URLs but still continues.
     */
    fun uploadLocationPic(orderId: String, tag: String, picture_urls: String, uploadImgSuccess: () -> Unit) {
        if (picture_urls == "") {
            uploadImgSuccess()
            return
        }
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.ARR_LEAVE_GET_UPLOAD_IMG)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("tag", tag)
                .addParams("order_id", orderId)
                .addParams("picture_urls", picture_urls)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        if (response.getIntValue("code") != 200) {
                            dismissProgressDialog()
                            CommonUtils.toast(response.getString("message"))
                        } else {
                            try {
                                val data = response.getJSONObject("data")
                                imgListString = data.getString("picture_urls")
                            } catch (e: Exception) {
                                imgListString = ""
                                e.printStackTrace()
                            }
                            uploadImgSuccess()
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * The tickers and the location client would otherwise keep calling back into this destroyed
     * activity.
     */
    override fun onDestroy() {
        if (loopDisposable != null)
            loopDisposable!!.dispose()
        if (countDownDisposable != null)
            countDownDisposable!!.dispose()
        if (mLocationClient != null)
            mLocationClient!!.onDestroy()
        super.onDestroy()
    }
}
