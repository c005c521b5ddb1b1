/*
 * Shows a courier's grouped orders in one of two list styles: a paged list of grab-able orders
 * whose timers tick every second, or a list of order groups that each open their own screen.
 * onRefresh reads the style from getListStyle, swaps in the matching adapter when the style
 * changes, and shows a resting panel or resets to page 1 and calls load. load sends one of two
 * requests, and onHttpRequest branches on the same flags to fill orders or groups, post badge
 * values, or finish a grab. Visibility changes and events from two buses trigger refreshes, and
 * onDestroy tears down the timer, subscriptions, sound and tagged requests.
 */
package com.evsatro.normalMode.fragments

import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseFragment
import com.evsatro.event.MainRefreshEvent
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.Groups
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.DaoHangActivity
import com.evsatro.normalMode.activities.GroupActivity
import com.evsatro.normalMode.activities.LookAddressActivity
import com.evsatro.normalMode.activities.main.createMainMarkNumEventBean
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.views.OrderDialog
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.orderTimeDisplayIsDeliveryTime
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.LoadingDialog
import com.meieda.distributor.R
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.NonNull
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分组订单列表
 */
class GroupListFragment : BaseFragment(), SwipeRefreshLayout.OnRefreshListener,
    OrderAdapter.IOrderViewsClick, OrderDialog.IOrderDialogClick {
    /**
     * The views are lateinit and bound in initViews, so any handler that touches them before
     * initViews has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mRefreshLayout: SwipeRefreshLayout
    private lateinit var llNoOrder: LinearLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var llResting: LinearLayout
    private lateinit var llHandRefresh: LinearLayout
    /**
     * Subscription to the app's own event bus, made in initEvent and handed back to that bus's
     * unRegister in onDestroy.
     */
    private var refreshListEvent: io.reactivex.rxjava3.disposables.Disposable? = null
    /**
     * Created on the first switch to style 0 and kept afterwards, so it is null until the order
     * list has been set up at least once.
     */
    private var orderAdapter: OrderAdapter? = null
    private var loadMoreWrapper: LoadMoreWrapper? = null
    /**
     * A new instance replaces this one on every switch to style 1. It reads the groups list
     * directly rather than a copy.
     */
    private var groupAdapter = GroupAdapter()
    /**
     * Filled only by the group request's response and cleared when the resting panel is shown.
     */
    private val groups = mutableListOf<Groups>()

    // 倒计时定时器
    private var countDownDisposable: Disposable? = null

    private val GET_GROUP_ORDER_COUNT = 2 //获取分组订单数量
    /**
     * The same list object is handed to OrderAdapter and is mutated in place by the timer, by
     * onHttpRequest and by removeNotifyItem, so every change needs a matching notify on
     * loadMoreWrapper.
     */
    private val orders = mutableListOf<Order>()

    /**
     * Reset to 1 by onRefresh and incremented only after a non-empty order page is appended. A
     * refresh sends page=1, a successful reply makes it 2, and the next scroll-triggered load
     * sends page=2.
     */
    private var mPage = 1 //加载更多数据时所需的页

    // 是否为刷新（否则为加载更多）
    private var isRefresh = true

    // 抢单成功时的提示音
    private var grabSuccess: MediaPlayer? = null

    /**
     * Set just before an order request and cleared when its reply arrives, even a failed one. The
     * scroll listener skips load-more while it is true. Group requests never touch it.
     */
    private var isLoading = false // 数据是否正在加载中

    //无更多数据判断
    private var isNoMore = false

    /**
     * Taken from MainRefreshEvent. While it is true, the next successful non-empty order reply
     * scrolls to the top and clears it.
     */
    private var isSelfRefresh = false

    // 可见时是否刷新
    private var isVisibleRefresh = true

    /**
     * onHttpRequest tells replies apart only by comparing the flag with these constants, so each
     * request type needs its own value.
     */
    private val GET_GROUP_ORDERS = 1
    private val GRAB_ORDER = 8 // 抢单

    // 订单弹窗
    private var orderDialog: OrderDialog? = null

    //当前抢单订单
    private var currentOrder: Order? = null

    //列表形式：0：订单列表  1：分组列表
    private var listStyle = -1
    /**
     * Position of the order last clicked or grabbed. onDialogGrab fills it with indexOf, which
     * yields -1 when the order is no longer in orders.
     */
    private var currentItemPos = -1

    /**
     * 初始化视图
     */
    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        view = inflater.inflate(R.layout.fragment_group_list, container, false)
        // Paired with unregister in onDestroy. Both @Subscribe methods receive every MessageEvent
        // and filter by its action.
        EventBus.getDefault().register(this)
        mRecyclerView = view.findViewById(R.id.recycler_view)
        mRefreshLayout = view.findViewById(R.id.refresh_layout)
        llNoOrder = view.findViewById(R.id.ll_no_order)
        // The empty-list panel doubles as a retry button that runs a full refresh.
        llNoOrder.setOnClickListener {
            onRefresh()
        }
        llResting = view.findViewById(R.id.ll_resting)
        mRecyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(mActivity)
        mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW)
        mRefreshLayout.measure(0, 0)
        mRefreshLayout.setOnRefreshListener(this)

        // 手动刷新
        llHandRefresh = view.findViewById(R.id.ll_hand_refresh)
        // This panel is made visible by groupOrder when manual refresh is configured. It hides
        // itself before reloading.
        llHandRefresh.setOnClickListener {
            llHandRefresh.visibility = View.GONE
            onRefresh()
        }
        initEvent()
    }

    /**
     * 开始倒计时
     */
    override fun fetchData() {
        // Each call subscribes a fresh one-second interval and keeps only the latest Disposable in
        // countDownDisposable, which onDestroy disposes.
        countDown()
    }

    /**
     * 当 Fragment 可见状态改变时调用
     *
     * @param isVisibleToUser 是否对用户可见
     * @param invokeInResumeOrPause 是否在 resume 或 pause 期间调用
     */
    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // When the flag was cleared by an image-browser callback, the refresh is skipped once and
        // the flag is re-armed, so returning from the viewer keeps the list and scroll position.
        if (isVisibleToUser) {
            if (isVisibleRefresh) {
                onRefresh()
            } else {
                isVisibleRefresh = true
            }
        }
    }

    /**
     * 每秒更新订单的倒计时与时间显示
     */
    private fun countDown() {
        // Observable.interval emits on RxJava's computation scheduler, and observeOn moves each
        // tick to the main thread, because the ticks mutate orders and notify the adapter, which
        // must happen on the UI thread.
        Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(@NonNull d: Disposable) {
                    countDownDisposable = d
                }

                override fun onNext(@NonNull tick: Any) {
                    //设置去重
                    val positions: MutableSet<Int> = TreeSet()
                    //抢单倒计时
                    for (i in orders.indices) {
                        var order: Order = orders[i]
                        // Counts down to zero and then stops. A value of 3 becomes 2, 1 and 0 over
                        // three ticks and is left at 0 afterwards.
                        if (order.count_down > 0) {
                            order.count_down = order.count_down - 1
                            positions.add(i)
                        }
                    }
                    //已超时/未超时
                    for (j in orders.indices) {
                        val order: Order = orders[j]
                        // out_time_type 1 counts out_times up by one each second, -1 counts it
                        // down, and any other value leaves it unchanged. For example, 60 with type
                        // -1 becomes 59 after one tick.
                        when (order.out_time_type) {
                            //已超时，累加
                            1 -> {
                                order.out_times = order.out_times + 1
                            }

                            -1 -> {
                                order.out_times = order.out_times - 1
                            }

                            else -> {}
                        }
                        positions.add(j)
                    }
                    //预计送达时间
                    for (k in orders.indices) {
                        val order: Order = orders[k]
                        // Outside delivery-time display, local_pre_deliver_times holds the seconds
                        // left until pre_deliver_times, measured against the current time in
                        // seconds and floored at 0. For example, 1000 against a current 940 gives
                        // 60, and against 1010 gives 0. In delivery-time display it is always 0.
                        if (!orderTimeDisplayIsDeliveryTime()) {
                            if (order.pre_deliver_times - (System.currentTimeMillis() / 1000) > 0) {
                                order.local_pre_deliver_times =
                                    (order.pre_deliver_times - (System.currentTimeMillis() / 1000))
                            } else {
                                order.local_pre_deliver_times = 0
                            }
                        } else {
                            order.local_pre_deliver_times = 0
                        }
                        positions.add(k)
                    }
                    for (pos in positions) {
                        // The "TimeChange" payload reaches the adapter's payload-aware bind, so a
                        // row can update only its time text instead of being fully rebound.
                        loadMoreWrapper!!.notifyItemChanged(pos, "TimeChange")
                    }
                }

                override fun onError(@NonNull e: Throwable) {}
                override fun onComplete() {}
            })
    }

    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        // The progress dialog and spinner are cleared for every reply. isLoading is reset before
        // the error checks, so a failed page does not block later load-more attempts.
        dismissProgressDialog()
        mRefreshLayout.isRefreshing = false
        if (flag == GET_GROUP_ORDERS) {
            isLoading = false
        }
        // A null reply and a non-200 code both end with a toast and leave the lists and page
        // number untouched, so the same page is requested again next time.
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }

        if (flag == GET_GROUP_ORDERS) {
            llHandRefresh.visibility = View.GONE
            val dataJson = JSON.parseObject(res.getString("data"))
            // order_stat must have at least two elements. Element 0 and element 1 are posted as
            // the values for the two dot actions.
            val orderStat = JSON.parseArray(dataJson.getString("order_stat"))
            EventBus.getDefault()
                .post(MessageEvent("OpenOrdersFragment.changeDot0", orderStat.getString(0)))
            EventBus.getDefault()
                .post(MessageEvent("OpenOrdersFragment.changeDot1", orderStat.getString(1)))
            // Badge values built from the same data object go to the app's own bus, in addition to
            // the two MessageEvents above.
            com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
            val newOrders =
                JSON.parseArray(dataJson.getString("orders"), Order::class.java)
            // The list is cleared before the emptiness check, so an empty first page leaves an
            // empty list with the no-order panel shown.
            if (isRefresh) {
                orders.clear()
                loadMoreWrapper!!.notifyDataSetChanged()
            }
            // 是否下拉刷新以及是否没有获取到数据
            if (isRefresh && newOrders.size == 0) {
                llNoOrder.visibility = View.VISIBLE
                return
            }
            llNoOrder.visibility = View.GONE
            // An empty page during load-more marks the end. isNoMore then blocks the scroll
            // listener until a later non-empty reply clears it. onRefresh calls load directly, so
            // it is not blocked.
            if (newOrders.size == 0) {
                loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_END)
                isNoMore = true
                return
            }

            // 去重
            orders.removeAll(newOrders)
            orders.addAll(newOrders)
            loadMoreWrapper!!.notifyDataSetChanged()

            // 自动刷新后回到顶部
            if (orders.size > 0 && isSelfRefresh) {
                mRecyclerView.scrollToPosition(0)
                isSelfRefresh = false
            }
            loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING_COMPLETE)
            mPage++
            isNoMore = false
        } else if (flag == GRAB_ORDER) {
            // The grab reply closes the dialog if it is showing, updates the badges, plays the
            // sound and then removes the grabbed order by id.
            if (orderDialog != null && orderDialog!!.isVisible) {
                orderDialog!!.dismiss()
            }
            com.evsatro.util.EventBus.getInstance().post(createMainMarkNumEventBean(res.getJSONObject("data")))
            CommonUtils.toast("抢单成功")
            playGrabSuccessMedia()
            removeNotifyItem()
        } else if (flag == GET_GROUP_ORDER_COUNT) {
            // Group replies replace the whole list rather than paging, and no page number is kept
            // for them.
            groups.clear()
            val newGroups = JSON.parseArray(res.getString("data"), Groups::class.java)
            groups.addAll(newGroups)
            groupAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 删除该项
     */
    private fun removeNotifyItem() {
        try {
            try {
                // 根据ID删除抢到的订单
                val currentOrderId: String = currentOrder?.order_id ?: ""
                // Only the first order whose id matches currentOrder's is removed. Breaking right
                // after remove stops the for-each iterator from stepping over a modified list,
                // which would throw ConcurrentModificationException.
                for (order in orders) {
                    if (order.order_id == currentOrderId) {
                        orders.remove(order)
                        break
                    }
                }
                EventBus.getDefault()
                    .post(MessageEvent("OpenOrdersFragment.changeDot0", "-1"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } finally {
            // Runs in finally, so the list redraws even if the lookup or the post throws.
            loadMoreWrapper?.notifyDataSetChanged()
        }

    }

    private fun load() {
        // Style 0 sends a paged order request: page, size 20, and courier_tag as
        // "longitude,latitude", for example "113.2,23.1". Style 1 requests the groups without
        // parameters. Any other style, such as the initial -1, sends nothing.
        if (listStyle == 0) {
            val params: MutableMap<String, String> = HashMap()
            params["page"] = mPage.toString()
            params["size"] = "20"
            params["courier_tag"] =
                GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
            isLoading = true
            doHttp(
                GET_GROUP_ORDERS,
                HttpMethod.GET,
                UrlConstants.GET_GROUP_ORDERS,
                params,
                GroupListFragment::class.java
            )
        } else if (listStyle == 1) {
            doHttp(
                GET_GROUP_ORDER_COUNT,
                HttpMethod.GET,
                UrlConstants.GET_GROUP_ORDER_COUNT,
                null,
                GroupListFragment::class.java
            )
        }
    }

    override fun onRefresh() {
        // The adapter is rebuilt only when the computed style differs from the last one applied,
        // so ordinary refreshes keep the current adapter and its scroll state.
        if (listStyle != getListStyle()) {
            listStyle = getListStyle()
            when (listStyle) {
                0 -> {
                    orderAdapter = OrderAdapter(orders, mActivity)
                    orderAdapter!!.setOnOrderViewsClick(this)
                    loadMoreWrapper = LoadMoreWrapper(orderAdapter)
                    mRecyclerView.adapter = loadMoreWrapper
                    mRecyclerView.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
                        override fun onLoadMore() {
                            // Both guards are needed: isLoading stops overlapping requests while
                            // one is in flight, and isNoMore stops requests after the last page.
                            if (!isNoMore && !isLoading) {
                                loadMoreWrapper!!.setLoadState(loadMoreWrapper!!.LOADING)
                                // 这次请求不属于刷新 所以要往下加
                                isRefresh = false
                                load()
                            }
                        }
                    })
                }
                1 -> {
                    llNoOrder.visibility = View.GONE
                    groupAdapter = GroupAdapter()
                    mRecyclerView.adapter = groupAdapter
                }
            }
        }

        // 显示休息中页面
        if ("0" != SharedPreferenceUtil.getString("state") && GlobalVariables.getUser()?.reset_show_group_order == "0") {
            orders.clear()
            groups.clear()
            loadMoreWrapper?.notifyDataSetChanged()
            groupAdapter.notifyDataSetChanged()
            llResting.visibility = View.VISIBLE
            llNoOrder.visibility = View.GONE
            EventBus.getDefault()
                .post(MessageEvent("OpenOrdersFragment.changeDot0", "0"))
            EventBus.getDefault()
                .post(MessageEvent("OpenOrdersFragment.changeDot1", "0"))
            mRefreshLayout.isRefreshing = false
            return
        } else {
            llResting.visibility = View.GONE
        }

        // 强制更新
        mRefreshLayout.isRefreshing = true

        // 从第一页重新加载
        mPage = 1
        // Together with page 1, isRefresh makes the reply replace the list rather than append to
        // it.
        isRefresh = true
        load()
    }

    override fun onImageBrowser() {
        //确保图片浏览时不会进行强制刷新
        isVisibleRefresh = false
    }

    override fun onDialogImageBrowser() {
        isVisibleRefresh = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeState(event: MessageEvent) {
        // Ignored while the fragment is hidden. After refreshing, the flag is re-armed so the next
        // visibility change refreshes again.
        if (event.action == "ChangeState" && isVisibleToUser()) {
            onRefresh()
            isVisibleRefresh = true
        }
    }

    override fun onClose() {
        orderDialog!!.dismiss()
    }

    private fun initEvent() {
        // Every object on the app's own bus arrives here, and only MainRefreshEvent acts. Results
        // are observed on the main thread because onRefresh touches views.
        refreshListEvent = com.evsatro.util.EventBus.getInstance().toObservable(Any::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Any> {
                override fun accept(event: Any) {
                    if (event is MainRefreshEvent) {
                        isSelfRefresh = event.isSelfRefresh
                        onRefresh()
                    }
                }
            })
    }

    private fun getListStyle(): Int {
        // With is_open_own_app_config "1", the style comes from the stored preference, defaulting
        // to 0. Otherwise it comes from the user's group_grab_order_style. A null user takes the
        // second branch and yields 0.
        return if (TextUtils.equals(
                GlobalVariables.getUser()?.is_open_own_app_config ?: "0",
                "1"
            )
        ) {
            SharedPreferenceUtil.getInt("group_list_style", 0)
        } else {
            GlobalVariables.getUser()?.group_grab_order_style ?: 0
        }
    }


    override fun showProgressDialog() {
        // The dialog is created once and reused. It is made non-cancelable so it stays up until
        // dismissProgressDialog runs in onHttpRequest.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(mActivity, R.style.loading_dialog)
        }
        loadingDialog!!.show()
        loadingDialog!!.setCanceledOnTouchOutside(false)
        loadingDialog!!.setCancelable(false)
    }


    override fun onDestroy() {
        // Stops the per-second timer, removes both event subscriptions, releases the grab sound and
        // cancels requests tagged with this class, so no callback reaches a destroyed view.
        countDownDisposable?.dispose()
        grabSuccess?.release()
        com.evsatro.util.EventBus.getInstance().unRegister(refreshListEvent)
        EventBus.getDefault().unregister(this)
        OkHttpUtils.getInstance().cancelTag(GroupListFragment::class.java)
        super.onDestroy()
    }

    /**
     * Reads the fragment's groups list directly. Tapping a row opens GroupActivity with that
     * Groups object as the "group" extra.
     */
    inner class GroupAdapter : RecyclerView.Adapter<GroupAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_group, parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val group = groups[position]
            holder.tvName.text =group.group_name
            holder.tvOrderCount.text = group.order_count
            holder.itemView.setOnClickListener {
                val intent = Intent(mActivity, GroupActivity::class.java)
                intent.putExtra("group", group)
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            return groups.size
        }

        inner class ViewHolder (itemView:View) : RecyclerView.ViewHolder(itemView) {
            var tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)
            var tvOrderCount: TextView = itemView.findViewById<TextView>(R.id.tv_order_count)
        }
    }


    override fun initVariables() {
    }

    override fun onClickContent(position: Int, order: Order) {
        // A position past the last index means the row belongs to a stale list, so the list is
        // refreshed instead. With 3 orders, position 3 gives 2 < 3 and triggers a refresh. Both
        // permission outcomes still open the detail screen, and denial also shows a toast.
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        PermissionNotifyPop.show(mActivity, PermissionNotifyType.LOCATION)
        AndPermission.with(this).runtime().permission(Global.localPermissions)
            .onGranted {
                PermissionNotifyPop.dismiss()
                val intent = Intent(mActivity, OrderDetailNewActivity::class.java)
                intent.putExtra("order_id", order.order_id)
                intent.putExtra("status", order.status)
                startActivity(intent)
            }.onDenied {
                CommonUtils.toast("请先开启定位权限")
                PermissionNotifyPop.dismiss()
                val intent = Intent(mActivity, OrderDetailNewActivity::class.java)
                intent.putExtra("order_id", order.order_id)
                intent.putExtra("status", order.status)
                startActivity(intent)
            }.start()
    }

    override fun onGrabOrder(position: Int, order: Order) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        currentItemPos = position
        currentOrder = order
        // A direct grab happens only when the user's delayed_grab_order equals this order's
        // delayTime. Otherwise the detail screen opens instead. The request id is taken from
        // orders[position], while currentOrder holds the passed order for removal later.
        if (GlobalVariables.getUser()!!.delayed_grab_order == orders[position].delayTime) {
            showProgressDialog()
            val params: MutableMap<String, String> = HashMap()
            params["order_id"] = orders[position].order_id
            params["courier_tag"] =
                GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
            doHttp(
                GRAB_ORDER,
                HttpMethod.POST,
                UrlConstants.GRAB_ORDER,
                params,
                GroupListFragment::class.java
            )
        } else {
            val intent = Intent(mActivity, OrderDetailNewActivity::class.java)
            intent.putExtra("order_id", order.order_id)
            intent.putExtra("status", order.status)
            startActivity(intent)
        }
    }

    override fun onLookAddress(position: Int, order: Order) {
        if (orders.size - 1 < position) {
            onRefresh()
            return
        }
        val intent = Intent(mActivity, LookAddressActivity::class.java)
        // Passes the list's own entry at that position rather than the order argument.
        intent.putExtra("order", orders[position])
        startActivity(intent)
    }

    /**
     * These callbacks are required by OrderAdapter.IOrderViewsClick but do nothing in this list.
     */
    override fun onSendMessage(position: Int, order: Order) {

    }

    override fun onCancelPutMeal(order: Order) {

    }

    override fun onPutMeal(order: Order) {

    }

    override fun onOverOrder(order: Order) {

    }

    override fun onArriveOrder(position: Int, order: Order) {

    }

    override fun onContact(position: Int, order: Order) {

    }

    override fun onIntoOrderDetails(position: Int, order: Order) {

    }

    override fun onShowReceiptMoneyQR(order: Order) {

    }

    override fun onLeaveSendOrder(position: Int, order: Order) {

    }

    override fun onNavigateStart(order: Order) {
        PermissionNotifyPop.show(requireContext(), PermissionNotifyType.LOCATION)
        AndPermission.with(this).runtime().permission(Global.localPermissions)
            .onGranted {
                PermissionNotifyPop.dismiss()
                val get_tag = order.get_tag
                val intent = Intent(mActivity, DaoHangActivity::class.java)
                if (get_tag != null && get_tag.isNotEmpty()) {
                    intent.putExtra(
                        "lo", get_tag.split(",".toRegex())
                            .toTypedArray()[0].toDouble()
                    )
                    intent.putExtra(
                        "ln", get_tag.split(",".toRegex())
                            .toTypedArray()[1].toDouble()
                    )
                }
                intent.putExtra("isgetorder", 1)
                intent.putExtra("isShowMenu", true)
                intent.putExtra("address", order.get_address)
                startActivity(intent)
            }
            .onDenied {
                PermissionNotifyPop.dismiss()
                PermissionDetailGuide.showGuide("定位", mActivity)
            }.start()
    }

    override fun onNavigateEnd(order: Order) {
        PermissionNotifyPop.show(requireContext(), PermissionNotifyType.LOCATION)
        AndPermission.with(this).runtime().permission(Global.localPermissions)
            .onGranted {
                PermissionNotifyPop.dismiss()
                val sendTag = order.customer_tag
                // Unlike onNavigateStart, a missing customer_tag opens no screen and only shows a
                // toast. A present tag is split the same way, into lo and ln.
                if (TextUtils.isEmpty(sendTag)) {
                    CommonUtils.toast("没有送达坐标，没法导航")
                } else {
                    val intent = Intent(mActivity, DaoHangActivity::class.java)
                    intent.putExtra(
                        "lo",
                        sendTag.split(",".toRegex())
                            .toTypedArray()[0].toDouble()
                    )
                    intent.putExtra(
                        "ln",
                        sendTag.split(",".toRegex())
                            .toTypedArray()[1].toDouble()
                    )
                    intent.putExtra("isgetorder", 2)
                    intent.putExtra("isShowMenu", true)
                    intent.putExtra("address", order.customer_address)
                    intent.putExtra("isgetorder", 2)
                    startActivity(intent)
                }
            }. onDenied {
                PermissionNotifyPop.dismiss()
                PermissionDetailGuide.showGuide("定位", mActivity)
            }.start()
    }

    override fun onDialogAccept(order: Order) {

    }

    override fun onDialogGrab(order: Order) {
        // 记录当前订单在列表中的位置
        currentItemPos = orders.indexOf(order)
        // 记录当前订单 使其在success后方便查找并剔除
        currentOrder = order
        showProgressDialog()
        val params: MutableMap<String, String> = HashMap()
        params["order_id"] = order.order_id
        params["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        doHttp(GRAB_ORDER, HttpMethod.POST, UrlConstants.GRAB_ORDER, params, GroupListFragment::class.java)
    }

    override fun onDenyOrder(position: Int, order: Order) {

    }

    override fun onAcceptOrder(position: Int, order: Order) {

    }

    private fun playGrabSuccessMedia() {
        // The player is created once and reused for later grabs, and it is released in onDestroy.
        if (grabSuccess == null) {
            grabSuccess = MediaPlayer.create(mActivity, R.raw.qiangdanchenggong)
        }
        grabSuccess!!.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupOrder(event: MessageEvent) {
        if (event.action == "groupOrder") {
            if (isVisibleToUser()) {
                // Hidden fragments ignore the event. In manual-refresh mode with the order-list
                // style, only the refresh panel is shown. Otherwise a reload is skipped while the
                // order dialog is open, so an open dialog is not disturbed.
                if (GlobalVariables.getUser()!!.hand_refresh_group_order == 1 && getListStyle() == 0) {
                    llHandRefresh.visibility = View.VISIBLE
                } else {
                    if (orderDialog != null && orderDialog!!.isVisible) {
                        return
                    }
                    isSelfRefresh = false
                    onRefresh()
                    isVisibleRefresh = true
                }
            }
        }
    }
}
