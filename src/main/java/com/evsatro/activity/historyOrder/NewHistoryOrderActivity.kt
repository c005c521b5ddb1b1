/*
 * Shows a paged list of past delivery orders, filtered by order type, status and a date range that
 * HistoryOrderViewModel holds as LiveData. Each filter menu or the range picker writes its choice
 * to the view model and calls setDates, which resets paging, empties the list and calls load.
 * Pull-to-refresh and scrolling to the end also call load. load picks one of three endpoints from
 * the status and sends the page, size, type and range. onHttpRequest parses the answer into
 * orders, replacing or appending them depending on isRefresh and advancing mPage. OrderAdapter,
 * behind a LoadMoreWrapper footer, binds each Order to a row.
 */
package com.evsatro.activity.historyOrder

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.NewHistoryOrderActivityBinding
import com.evsatro.activity.HistorySearchOrderActivity
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.center.dialog.RangeDateDialog
import com.evsatro.fragment.HistoryOrderFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.image.GlideImageEngine
import com.evsatro.listener.EndlessRecyclerOnScrollListener
import com.evsatro.model.Order
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog
import com.evsatro.pop.SearchTypeMenuPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.LoadMoreWrapper
import com.evsatro.util.colorResources
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.meieda.distributor.R

/**
 * The activity is its own SwipeRefreshLayout listener, so onRefresh below is the pull-down
 * handler. binding, doHttp and the onHttpRequest callback it overrides come from
 * BaseViewBindActivity.
 */
class NewHistoryOrderActivity : BaseViewBindActivity<NewHistoryOrderActivityBinding>(), SwipeRefreshLayout.OnRefreshListener{

    /**
     * Number of the next page to request. It is 1 after any reset and rises by one only after a
     * non-empty page has been added. Example: a refresh that loads page 1 with 15 rows leaves it
     * at 2, so the next scroll asks for page 2.
     */
    private var mPage: Int = 1

    /**
     * Created in initVariables, so setDates and anything else that touches it must not run before
     * that.
     */
    private lateinit var orderAdapter: OrderAdapter

    /**
     * Wraps orderAdapter to add a footer row whose state (LOADING, LOADING_COMPLETE, LOADING_END)
     * follows paging. This wrapper is the adapter the RecyclerView actually holds.
     */
    private lateinit var adapter: LoadMoreWrapper

    /**
     * Set when an appended page comes back empty, which stops onLoadMore from asking again. It is
     * cleared only when a later page brings rows.
     */
    private var isNoMore: Boolean = false

    /**
     * True while a load-more request is pending. Refreshes and filter reloads do not set it.
     */
    private var isLoading: Boolean = false

    /**
     * Decides whether the next answer replaces the list (true) or is appended to it (false).
     */
    private var isRefresh: Boolean = true

    /**
     * Backing list that OrderAdapter reads directly. Every change to it is followed by a notify
     * call so the RecyclerView stays in step.
     */
    private val orders = ArrayList<Order>()

    /**
     * Holds the current type, status and date filters. It is scoped to this activity through
     * viewModels(), so the filters survive configuration changes.
     */
    private val viewModel: HistoryOrderViewModel by viewModels()

    /**
     * Bounds of the current range, taken from the first two entries given to setDates. They are
     * sent as start_time and end_time and forwarded to the search screen.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Request flags passed to doHttp. onHttpRequest switches on them to tell which list answered,
     * and each one goes with exactly one endpoint in load.
     */
    companion object {
        private const val GET_OVER_ORDERS = 1
        private const val GET_REPEAL_ORDERS = 2
        private const val GET_OVER_ORDERS_RELAY = 3
    }

    /**
     * Inflates through the activity's own layoutInflater; the inflater parameter is not read.
     */
    override fun getViewBinding(inflater: LayoutInflater): NewHistoryOrderActivityBinding {
        return NewHistoryOrderActivityBinding.inflate(layoutInflater)
    }

    /**
     * Wires the header first. initVariables must come before fetchData, because fetchData can
     * reach setDates, which notifies the lateinit orderAdapter.
     */
    override fun initView() {
        binding.rlHead.tvTitle.text = "历史订单"
        binding.rlHead.btnBack.setOnClickListener {
            finish()
        }
        binding.rlHead.btnRight.setOnClickListener {
            // The header's right button opens the search screen with no extras, unlike tvRight
            // below, which passes the current range.
            startActivity(Intent(this, HistorySearchOrderActivity::class.java))
        }

        initVariables()
        fetchData()
        binding.refreshLayout.setOnRefreshListener(this)

    }

    /**
     * Builds both adapters, the endless-scroll paging, the search shortcut, the three filter menus
     * and the observers that keep the filter labels in step with the view model.
     */
    fun initVariables() {
        orderAdapter = OrderAdapter()
        adapter = LoadMoreWrapper(orderAdapter)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object :
            EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // Only one page request may be pending at a time. isRefresh is cleared so the
                // response appends to the list instead of clearing it. isLoading is cleared again
                // by any answer in onHttpRequest.
                if (!isNoMore && !isLoading) {
                    adapter.setLoadState(adapter.LOADING)
                    isRefresh = false
                    load()
                    isLoading = true
                }
            }
        })

        // getDrawable4Res has already given the icon bounds, which setCompoundDrawables requires.
        // If loading failed, the drawable is null and no icon is drawn.
        binding.rlHead.tvRight.setCompoundDrawables(
            null, null, getDrawable4Res(R.drawable.search_white), null
        )
        binding.rlHead.tvRight.throttleClicks {
            startActivity(
                Intent(
                    this,
                    HistorySearchOrderActivity::class.java
                ).apply {
                    // The search screen receives the current bounds, which are null until a range
                    // has been applied, plus a flag marking it as history.
                    putExtra("startTime", startTime)
                    putExtra("endTime", endTime)
                    putExtra("isHistory", true)

                    // Picks the date text the same way the searchDate observer labels tvDate:
                    // codes 2, 3 and 4 send content, every other code sends title, and a missing
                    // value sends an empty string.
                    val code = viewModel.searchDate.value?.code

                    val isContent = (code == 2 || code == 3 || code == 4)

                    val historyDateVal = if (isContent) {
                        viewModel.searchDate.value?.content ?: ""
                    } else {
                        viewModel.searchDate.value?.title ?: ""
                    }

                    putExtra("historyDate", historyDateVal)
                })
        }
        binding.rlHead.tvRight.visibility = View.VISIBLE

        // Each filter button spins its arrow by 180 degrees on open, and the dismiss callback sets
        // it back to 0, so the arrow ends upright however often the menu is toggled.
        binding.llOrderType.setOnClickListener {
            binding.ivOrderType.animate()
                .rotationBy(180f)
                .setDuration(150)
                .start()
            // The first lambda runs on a pick and receives the popup, the item position and its
            // text. The second lambda runs on dismiss. The last argument is the current type
            // title.
            val pop = SearchTypeMenuPop(
                this,
                SearchTypeMenuPop.historyOrderTypeList,
                { pop, ordinal, content ->

                    viewModel.upDateSearchType(content)

                    binding.tvOrderType.text = content
                    // Reloads with the current date range. If the view model has no dates, nothing
                    // is reloaded and this callback does not dismiss the popup.
                    viewModel.searchDate.value?.dates?.let { dates ->
                        setDates(dates)
                        pop?.dismiss()
                    }
                },
                {
                    binding.ivOrderType.animate()
                        .rotation(0f)
                        .setDuration(150)
                        .start()
                },
                viewModel.searchOrderType.value?.title ?: ""
            )
            pop.show(binding.llSelectionSpace)
        }
        binding.llOrderStatus.setOnClickListener {
            binding.ivOrderStatus.animate()
                .rotationBy(180f)
                .setDuration(150)
                .start()
            // Works like the type menu but updates the status. In load, the status also decides
            // which endpoint is called, and in the adapter it decides the status label every row
            // shows.
            val pop = SearchTypeMenuPop(
                this,
                SearchTypeMenuPop.historyOrderStatusList,
                { pop, ordinal, content ->

                    viewModel.upDateSearchStatus(content)

                    binding.tvOrderStatus.text = content

                    Log.d("WJ","dates   "+viewModel.searchDate.value +"----"+ (viewModel.searchDate.value?.dates.isNullOrEmpty()))

                    // As with the type menu, the reload and the dismiss both depend on the view
                    // model already holding a range.
                    viewModel.searchDate.value?.dates?.let { dates ->
                        setDates(dates)
                        pop?.dismiss()
                    }
                },
                {
                    binding.ivOrderStatus.animate()
                        .rotation(0f)
                        .setDuration(150)
                        .start()
                },
                viewModel.searchStatus.value?.title ?: ""
            )
            pop.show(binding.llSelectionSpace)
        }
        binding.llDate.setOnClickListener {
            binding.ivDate.animate()
                .rotationBy(180f)
                .setDuration(150)
                .start()
            val pop = SearchTypeMenuPop(
                this,
                SearchTypeMenuPop.historyOrderDateList,
                { pop, ordinal, content ->
                    if (ordinal == 4) {
                        val dialog = RangeDateDialog.newInstance(null)
                        // This callback runs later, after the menu has closed. The picked range is
                        // applied directly instead of being read back from the view model.
                        dialog.pickRangeDate { startDate, endDate, noYearDate ->

                            viewModel.upDateSearchDate(
                                ordinal,
                                noYearDate,
                                arrayOf(startDate, endDate)
                            )

                            setDates(arrayOf(startDate, endDate))
                        }
                        pop?.dismiss()
                        dialog.show(supportFragmentManager, null)
                    } else {
                        // For fixed choices the view model works out the dates from the position,
                        // and those dates are then reloaded if present.
                        viewModel.upDateSearchDate(ordinal, content)
                        viewModel.searchDate.value?.dates?.let { dates ->
                            setDates(dates)
                            pop?.dismiss()
                        }
                    }

                },
                {
                    binding.ivDate.animate()
                        .rotation(0f)
                        .setDuration(150)
                        .start()
                },
                viewModel.searchDate.value?.title ?: ""
            )
            pop.show(binding.llSelectionSpace)
        }

        // These observers only set labels. Reloading is driven by the menu callbacks, not by the
        // LiveData changes.
        viewModel.searchOrderType.observe(this) {
            binding.tvOrderType.text = it.title
        }
        viewModel.searchStatus.observe(this) {
            binding.tvOrderStatus.text = it.title
        }
        viewModel.searchDate.observe(this) {
            Log.d("searchDate",it.title+"----"+it.content)
            // Codes 2, 3 and 4 show content rather than title, matching what tvRight sends as
            // historyDate.
            if (it.code == 2 || it.code == 3 || it.code == 4) {
                binding.tvDate.text = it.content
            } else {
                binding.tvDate.text = it.title
            }
        }
    }

    /**
     * Starts a fresh query for a range. dates must hold at least two entries, start then end.
     * Paging returns to page 1, isRefresh makes the answer replace the list, and the list is
     * emptied and redrawn before the request so stale rows vanish at once. isNoMore is left as it
     * is; a non-empty first page clears it.
     */
    fun setDates(dates: Array<String>) {
        startTime = dates[0]
        endTime = dates[1]

        mPage = 1
        isRefresh = true
        orders.clear()
        orderAdapter.notifyDataSetChanged()

        load()
    }

    /**
     * Loads a drawable and gives it bounds of 20dp by 20dp. Any exception is printed and yields
     * null.
     */
    private fun getDrawable4Res(id: Int): Drawable? {
        var drawable: Drawable? = null
        try {
            drawable = resources.getDrawable(id)
            drawable.setBounds(0, 0, dp2px(20), dp2px(20))
        } catch (e: Exception) {
            e.printStackTrace()
            drawable = null
        }
        return drawable
    }

    /**
     * Starts the first load only when the view model already holds a date range. Otherwise the
     * list stays empty until a filter is chosen.
     */
    fun fetchData() {
        viewModel.searchDate.value?.dates?.let { setDates(it) }
    }

    /**
     * Pull-to-refresh goes back to page 1 in replace mode. Unlike setDates, it keeps the old rows
     * visible until the answer clears them.
     */
    override fun onRefresh() {
        binding.refreshLayout.isRefreshing = true
        mPage = 1
        isRefresh = true
        load()
    }

    /**
     * Builds the query from the paging state and the filters, then sends it to the endpoint for
     * the current status. Example: page 2 with status RETRACTED calls
     * UrlConstants.CAMPUS_GET_REPEAL_ORDERS with page=2, size=15 and the current type code and
     * range, flagged GET_REPEAL_ORDERS.
     */
    private fun load() {
        val params: HashMap<String, String?> = HashMap<String, String?>().let {
            it["page"] = mPage.toString()
            // The page size is fixed at 15, and the end is detected only by an empty page. A last
            // page of 7 rows therefore still leads to one more request, which returns nothing and
            // sets LOADING_END.
            it["size"] = "15"
            it["order_type"] = viewModel.searchOrderType.value?.code.toString()

            it["start_time"] = startTime
            it["end_time"] = endTime
            it
        }

        // NORMAL and DONE share one endpoint, while RETRACTED and RELAY_DONE each have their own.
        // Any other value, including null, sends no request.
        when (viewModel.searchStatus.value) {
            HistoryOrderViewModel.OrderStatus.NORMAL, HistoryOrderViewModel.OrderStatus.DONE -> {
                doHttp(
                    GET_OVER_ORDERS,
                    HttpMethod.GET,
                    UrlConstants.CAMPUS_GET_OVER_ORDERS,
                    params,
                    HistoryOrderFragment::class.java
                )
            }

            HistoryOrderViewModel.OrderStatus.RETRACTED -> {
                doHttp(
                    GET_REPEAL_ORDERS,
                    HttpMethod.GET,
                    UrlConstants.CAMPUS_GET_REPEAL_ORDERS,
                    params,
                    HistoryOrderFragment::class.java
                )
            }

            HistoryOrderViewModel.OrderStatus.RELAY_DONE -> {
                doHttp(
                    GET_OVER_ORDERS_RELAY,
                    HttpMethod.GET,
                    UrlConstants.CAMPUS_GET_REPEAL_ORDERS_RELAY,
                    params,
                    HistoryOrderFragment::class.java
                )
            }

            else -> {}
        }
    }

    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        // The refresh spinner and a pending load-more are ended before any check, so they end on
        // network failure and server errors as well.
        binding.refreshLayout.isRefreshing = false
        if (isLoading) adapter.setLoadState(adapter.LOADING_COMPLETE)
        isLoading = false
        // A null answer or a code other than 200 shows a toast and keeps the current rows and
        // page.
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }

        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }

        // All three branches handle their answer the same way; only the flag, and so the source
        // list, differs.
        when (flag) {
            GET_OVER_ORDERS -> {
                isLoading = false
                val orders: List<Order> = JSON.parseArray(
                    res.getString("data"),
                    Order::class.java
                )
                // In replace mode the old rows are dropped before the new page is checked, so an
                // empty first page leaves an empty list behind the no-order view.
                if (isRefresh) {
                    this.orders.clear()
                    adapter.notifyDataSetChanged()
                }

                // The no-order view shows only for an empty first page in replace mode; every
                // other answer hides it.
                if (isRefresh && orders.size == 0) {
                    binding.llNoOrder.llNoOrder.visibility = View.VISIBLE
                    return
                } else {
                    binding.llNoOrder.llNoOrder.visibility = View.GONE
                }
                // An empty page while appending marks the end. The footer switches to LOADING_END,
                // isNoMore stops further scroll loads, and mPage is not advanced.
                if (orders.size == 0) {
                    adapter.setLoadState(adapter.LOADING_END)
                    isNoMore = true
                    return
                }
                // Rows equal to incoming ones, by Order's equality, are removed first, so a
                // repeated order moves to the end instead of appearing twice.
                this.orders.removeAll(orders)
                this.orders.addAll(orders)
                adapter.notifyDataSetChanged()
                adapter.setLoadState(adapter.LOADING_COMPLETE)
                // Only a non-empty page advances mPage, so a failed or rejected request asks for
                // the same page next time.
                mPage++
                isNoMore = false
            }

            // Same handling as GET_OVER_ORDERS, for the retracted list.
            GET_REPEAL_ORDERS -> {
                isLoading = false
                val orders: List<Order> = JSON.parseArray(
                    res.getString("data"),
                    Order::class.java
                )
                if (isRefresh) {
                    this.orders.clear()
                    adapter.notifyDataSetChanged()
                }

                if (isRefresh && orders.size == 0) {
                    binding.llNoOrder.llNoOrder.visibility = View.VISIBLE
                    return
                } else {
                    binding.llNoOrder.llNoOrder.visibility = View.GONE
                }
                if (orders.size == 0) {
                    adapter.setLoadState(adapter.LOADING_END)
                    isNoMore = true
                    return
                }
                this.orders.removeAll(orders)
                this.orders.addAll(orders)
                adapter.notifyDataSetChanged()
                adapter.setLoadState(adapter.LOADING_COMPLETE)
                mPage++
                isNoMore = false
            }

            // Same handling again, for the relay list.
            GET_OVER_ORDERS_RELAY -> {
                isLoading = false
                val orders: List<Order> = JSON.parseArray(
                    res.getString("data"),
                    Order::class.java
                )
                if (isRefresh) {
                    this.orders.clear()
                    adapter.notifyDataSetChanged()
                }

                if (isRefresh && orders.size == 0) {
                    binding.llNoOrder.llNoOrder.visibility = View.VISIBLE
                    return
                } else {
                    binding.llNoOrder.llNoOrder.visibility = View.GONE
                }
                if (orders.size == 0) {
                    adapter.setLoadState(adapter.LOADING_END)
                    isNoMore = true
                    return
                }
                this.orders.removeAll(orders)
                this.orders.addAll(orders)
                adapter.notifyDataSetChanged()
                adapter.setLoadState(adapter.LOADING_COMPLETE)
                mPage++
                isNoMore = false
            }
        }
    }

    /**
     * Inner class, so rows read the activity's orders and viewModel directly. It keeps no list of
     * its own, and the RecyclerView reaches it through LoadMoreWrapper.
     */
    inner class OrderAdapter : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val v: View = LayoutInflater.from(this@NewHistoryOrderActivity).inflate(
                R.layout.item_history_order,
                parent, false
            )
            return ViewHolder(v)
        }

        override fun getItemCount(): Int {
            return orders.size
        }

        /**
         * Visibility, text and listeners are set on each bind because holders are reused; a branch
         * that left a view untouched would show data from an earlier row.
         */
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val order = orders[position]
            viewHolder.tvOrderNo.text = "#" + order.order_mark
            viewHolder.tvOrderFrom.text = order.order_from

            // Empty names fall back to a placeholder. The customer line always carries the phone
            // number after a tab.
            viewHolder.tvGetName.text = if (TextUtils.isEmpty(order.get_name)) "未命名" else order.get_name
            viewHolder.tvGetAddress.text = order.get_address

            viewHolder.tvCustomerName.text = if (TextUtils.isEmpty(order.customer_name)) {
                "未命名\t" + order.user_tel
            } else {
                order.customer_name + "\t" + order.user_tel
            }

            viewHolder.tvCustomerAddress.text = order.customer_address

            // A distance of "-1" is shown as unknown; any other value is printed with km appended.
            viewHolder.tvDistance.text =
                if (order.distance == "-1") "距离：未知" else "距离：" + order.distance + "km"
            viewHolder.tvOrderTime.text = String.format("下单：%s", order.order_time)
            viewHolder.tvUpdateTime.text = order.update_time

            // The status label follows the current status filter rather than a field of the order,
            // so every row shows the same one.
            viewHolder.tvStatus.text =
                if (viewModel.searchStatus.value?.code == 2) "已撤销" else "已完成"

            // At most three thumbnails are shown. In the 1 and 2 cases, unused slots are
            // INVISIBLE, which keeps their space so the shown images stay in place. Beyond three,
            // the first three load and tvNum shows the total; for example, 5 photos show three
            // images and the count 5.
            if (order.photos?.isNotEmpty() == true && order.photos.size > 0) {
                viewHolder.llPhotos.visibility = View.VISIBLE
                when (order.photos.size) {
                    1 -> {
                        viewHolder.ivPhoto1.visibility = View.VISIBLE
                        viewHolder.ivPhoto2.visibility = View.INVISIBLE
                        viewHolder.ivPhoto3.visibility = View.INVISIBLE
                        viewHolder.tvNum.visibility = View.GONE

                        viewHolder.ivPhoto1.isClickable = true
                        viewHolder.ivPhoto2.isClickable = false
                        viewHolder.ivPhoto3.isClickable = false

                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[0])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto1)
                    }

                    2 -> {
                        viewHolder.ivPhoto1.visibility = View.VISIBLE
                        viewHolder.ivPhoto2.visibility = View.VISIBLE
                        viewHolder.ivPhoto3.visibility = View.INVISIBLE
                        viewHolder.tvNum.visibility = View.GONE

                        viewHolder.ivPhoto1.isClickable = true
                        viewHolder.ivPhoto2.isClickable = true
                        viewHolder.ivPhoto3.isClickable = false

                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[0])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto1)
                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[1])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto2)
                    }

                    3 -> {
                        viewHolder.ivPhoto1.visibility = View.VISIBLE
                        viewHolder.ivPhoto2.visibility = View.VISIBLE
                        viewHolder.ivPhoto3.visibility = View.VISIBLE
                        viewHolder.tvNum.visibility = View.GONE

                        viewHolder.ivPhoto1.isClickable = true
                        viewHolder.ivPhoto2.isClickable = true
                        viewHolder.ivPhoto3.isClickable = true

                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[0])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto1)
                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[1])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto2)
                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[2])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto3)
                    }

                    else -> {
                        viewHolder.ivPhoto1.visibility = View.VISIBLE
                        viewHolder.ivPhoto2.visibility = View.VISIBLE
                        viewHolder.ivPhoto3.visibility = View.VISIBLE
                        viewHolder.tvNum.visibility = View.VISIBLE

                        viewHolder.ivPhoto1.isClickable = true
                        viewHolder.ivPhoto2.isClickable = true
                        viewHolder.ivPhoto3.isClickable = true

                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[0])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto1)
                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[1])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto2)
                        Glide.with(this@NewHistoryOrderActivity)
                            .load(order.photos[2])
                            .placeholder(R.drawable.ic_loading)
                            .into(viewHolder.ivPhoto3)
                        viewHolder.tvNum.text = "共" + order.photos.size + "张"
                    }
                }
            } else {
                viewHolder.llPhotos.visibility = View.GONE
            }
            // Each thumbnail opens the image browser over the whole photo list, starting at its
            // own index, so tapping the second image shows photos[1] first.
            viewHolder.ivPhoto1.setOnClickListener {
                MNImageBrowser.with(this@NewHistoryOrderActivity) //上下文
                    .setCurrentPosition(0) //当前位置
                    .setImageEngine(GlideImageEngine()) //图片加载引擎
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) //屏幕方向
                    .setImageList(order.photos as ArrayList<String?>) //数据
                    .show(viewHolder.ivPhoto1)
            }
            viewHolder.ivPhoto2.setOnClickListener {
                MNImageBrowser.with(this@NewHistoryOrderActivity) //上下文
                    .setCurrentPosition(1) //当前位置
                    .setImageEngine(GlideImageEngine()) //图片加载引擎
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) //屏幕方向
                    .setImageList(order.photos as ArrayList<String?>) //数据
                    .show(viewHolder.ivPhoto2)
            }
            viewHolder.ivPhoto3.setOnClickListener {
                MNImageBrowser.with(this@NewHistoryOrderActivity) //上下文
                    .setCurrentPosition(2) //当前位置
                    .setImageEngine(GlideImageEngine()) //图片加载引擎
                    .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) //屏幕方向
                    .setImageList(order.photos as ArrayList<String?>) //数据
                    .show(viewHolder.ivPhoto3)
            }

            // The special-delivery mark shows only when is_special_delivery is the string "1".
            if (order.is_special_delivery == "1") {
                viewHolder.ivSpecially.visibility = View.VISIBLE
            } else {
                viewHolder.ivSpecially.visibility = View.GONE
            }

            // The text set in this when is replaced or hidden by the dispatch_type_desc check
            // below; only the text color and the outline remain from it. Unknown types get the
            // same style as type 1.
            when (order.dispatch_type) {
                1 -> {
                    viewHolder.tvDispatchType.text = "系统派单"
                    viewHolder.tvDispatchType.setTextColor(colorResources(R.color.blue))
                    viewHolder.tvDispatchType.setBackgroundResource(
                        R.drawable.bg_1dp_stroke_blue
                    )
                }

                2 -> {
                    viewHolder.tvDispatchType.text = "人工派单"
                    viewHolder.tvDispatchType.setTextColor(colorResources(R.color.yellow))
                    viewHolder.tvDispatchType.setBackgroundResource(
                        R.drawable.bg_1dp_stroke_yellow
                    )
                }

                3 -> {
                    viewHolder.tvDispatchType.text = "骑手转单"
                    viewHolder.tvDispatchType.setTextColor(
                        colorResources(R.color.cyan_blue)
                    )
                    viewHolder.tvDispatchType.setBackgroundResource(
                        R.drawable.bg_1dp_stroke_cyan_blue
                    )
                }

                else -> {
                    viewHolder.tvDispatchType.text = "系统派单"
                    viewHolder.tvDispatchType.setTextColor(colorResources(R.color.blue))
                    viewHolder.tvDispatchType.setBackgroundResource(
                        R.drawable.bg_1dp_stroke_blue
                    )
                }
            }
            // The pay line hides when need_calc_status is "1" or need_pay_price is "0", and
            // otherwise shows the price. Any exception while binding it also hides the line.
            try {
                if ("1" == order.need_calc_status) {
                    viewHolder.llNeedPay.visibility = View.GONE
                } else {
                    viewHolder.llNeedPay.visibility = View.VISIBLE
                    if (order.need_pay_price == "0") {
                        viewHolder.llNeedPay.visibility = View.GONE
                    } else {
                        viewHolder.llNeedPay.visibility = View.VISIBLE
                        viewHolder.tvNeedPay.text = "￥" + order.need_pay_price
                    }
                }
            } catch (e: Exception) {
                viewHolder.llNeedPay.visibility = View.GONE
            }

            // A non-empty dispatch_type_desc becomes the tag text; null or empty hides the tag.
            if (order.dispatch_type_desc == null || order.dispatch_type_desc == "") {
                viewHolder.tvDispatchType.visibility = View.GONE
            } else {
                viewHolder.tvDispatchType.visibility = View.VISIBLE
                viewHolder.tvDispatchType.text = order.dispatch_type_desc
            }

            if (order.refund_status == 1) {
                viewHolder.tvRefundStatus.visibility = View.VISIBLE
            } else {
                viewHolder.tvRefundStatus.visibility = View.GONE
            }

            // out_times is split from seconds into days, hours, minutes and seconds. Example: 3725
            // gives 0 days, 1 hour, 2 minutes and 5 seconds and prints all three parts; 125 prints
            // minutes and seconds; 45 prints seconds only; 90061 contains a whole day and prints
            // the over-one-day text.
            val time = order.out_times
            val day = time / 60 / 60 / 24
            val hour = time / 60 / 60 % 24
            val minute = time / 60 % 60
            val second = time % 60
            if (Math.abs(day.toDouble()) >= 1) {
                viewHolder.tvTimer.text = "配送耗时：超过一天"
            } else {
                if (hour == 0L && minute == 0L) {
                    viewHolder.tvTimer.text = "配送耗时：" + second + "秒"
                } else {
                    if (hour == 0L) {
                        viewHolder.tvTimer.text =
                            "配送耗时：" + minute + "分" + second + "秒"
                    } else {
                        viewHolder.tvTimer.text =
                            "配送耗时：" + hour + "时" + minute + "分" + second + "秒"
                    }
                }
            }

            // Tapping a row opens the detail screen for its order_id in history mode.
            viewHolder.itemView.setOnClickListener {
                val intent =
                    Intent(this@NewHistoryOrderActivity, OrderDetailNewActivity::class.java)
                intent.putExtra("order_id", order.order_id)
                intent.putExtra("isHistory", true)
                startActivity(intent)
            }

            // The receipt button appears only when the signed-in user's arrive_pay_code is 1 and
            // the order's order_from_type is 2. pay_type 2 opens the payment QR dialog. pay_type 4
            // shows a styled label whose empty listener replaces any handler left by an earlier
            // row. Other pay types hide the button.
            if (GlobalVariables.user.arrive_pay_code == 1 && order.order_from_type == 2) {
                viewHolder.btnReceipt.visibility = View.VISIBLE
                if (order.pay_type == 2) {
                    viewHolder.btnReceipt.setBackgroundResource(R.drawable.bg_corner_2dp_blue)
                    viewHolder.btnReceipt.text = "货到付款"
                    viewHolder.btnReceipt.setTextColor(colorResources(R.color.white))
                    viewHolder.btnReceipt.setOnClickListener {
                        this@NewHistoryOrderActivity.onShowReceiptMoneyQR(
                            order
                        )
                    }
                } else if (order.pay_type == 4) {
                    viewHolder.btnReceipt.setBackgroundResource(R.drawable.bg_corner_2dp_solid_light_blue_stroke_blue)
                    viewHolder.btnReceipt.text = "支付成功"
                    viewHolder.btnReceipt.setTextColor(Color.parseColor("#348EFE"))
                    viewHolder.btnReceipt.setOnClickListener { }
                } else {
                    viewHolder.btnReceipt.visibility = View.GONE
                }
            } else {
                viewHolder.btnReceipt.visibility = View.GONE
            }

            // box_status -1 hides the cupboard block. Statuses 0 and 1 both show the box name and
            // pickup code, each with its own status label.
            when (order.cupboard_info.box_status) {

                -1 -> {
                    viewHolder.llCupboardInfo.visibility = View.GONE
                }

                0 -> {
                    viewHolder.llCupboardInfo.visibility = View.VISIBLE
                    viewHolder.tvBoxName.text = order.cupboard_info.box_name
                    viewHolder.tvGetCode.text = order.cupboard_info.get_code
                    viewHolder.tvBoxStatus.text = "待取餐"
                }

                1 -> {
                    viewHolder.llCupboardInfo.visibility = View.VISIBLE
                    viewHolder.tvBoxName.text = order.cupboard_info.box_name
                    viewHolder.tvGetCode.text = order.cupboard_info.get_code
                    viewHolder.tvBoxStatus.text = "已取餐"
                }
            }


        }

        /**
         * Looks up each row view once, when the holder is created, so binding does not search the
         * view tree again.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvOrderNo: TextView = itemView.findViewById(R.id.tv_order_no)
            var tvOrderFrom: TextView = itemView.findViewById(R.id.tv_order_from)
            var tvTimer: TextView = itemView.findViewById(R.id.tv_timer)
            var tvOrderTime: TextView = itemView.findViewById(R.id.tv_order_time)
            var tvDistance: TextView = itemView.findViewById(R.id.tv_distance)
            var tvGetName: TextView = itemView.findViewById(R.id.tv_get_name)
            var tvGetAddress: TextView = itemView.findViewById(R.id.tv_get_address)
            var tvCustomerName: TextView = itemView.findViewById(R.id.tv_customer_name)
            var tvCustomerAddress: TextView =
                itemView.findViewById(R.id.tv_customer_address)
            var tvUpdateTime: TextView = itemView.findViewById(R.id.tv_update_time)

            var tvStatus: TextView = itemView.findViewById(R.id.tv_status)
            var btnReceipt: Button = itemView.findViewById(R.id.btn_receipt)

            var llCupboardInfo: LinearLayout = itemView.findViewById(R.id.ll_cupboard_info)
            var tvBoxName: TextView = itemView.findViewById(R.id.tv_box_name)
            var tvBoxStatus: TextView = itemView.findViewById(R.id.tv_box_status)
            var tvGetCode: TextView = itemView.findViewById(R.id.tv_get_code)
            var tvDispatchType: TextView = itemView.findViewById(R.id.tv_dispatch_type)
            var tvRefundStatus: TextView = itemView.findViewById(R.id.tv_refund_status)

            var llNeedPay: LinearLayout = itemView.findViewById(R.id.ll_need_pay)
            var tvNeedPay: TextView = itemView.findViewById(R.id.tv_need_pay)

            var llPhotos: LinearLayout = itemView.findViewById(R.id.ll_photos)
            var ivPhoto1: ImageView = itemView.findViewById(R.id.iv_photo1)
            var ivPhoto2: ImageView = itemView.findViewById(R.id.iv_photo2)
            var ivPhoto3: ImageView = itemView.findViewById(R.id.iv_photo3)
            var tvNum: TextView = itemView.findViewById(R.id.tv_num)
            var ivSpecially: ImageView = itemView.findViewById(R.id.iv_specially)
        }
    }

    /**
     * Opens the payment QR dialog for one order, passing its order_id, and its merchant_pay_fee as
     * order_price, in the dialog's arguments.
     */
    fun onShowReceiptMoneyQR(order: Order) {
        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        bundle.putString("order_price", order.merchant_pay_fee)
        val dialog = ReceiptMoneyQRDialog.newInstance(bundle)
        dialog.show(supportFragmentManager, "ReceiptMoneyQRDialog")
    }

}
