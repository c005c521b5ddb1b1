/*
 * Lets the courier search completed orders by keyword. The button hands the trimmed text to
 * search, which builds the query from the date extras and sends it through doHttp. onHttpRequest
 * parses the answer's data array into Orders and gives them to the adapter, replacing the whole
 * list. Each row opens OrderDetailNewActivity in history mode.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.LayoutInflater
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.databinding.ActivityHistorySearchOrderBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.meieda.distributor.R

/**
 * Searches the completed orders (CAMPUS_GET_OVER_ORDERS) by a keyword, within the dates it is
 * given (startTime/endTime, shown as historyDate) or all of them; a row opens the order.
 */
class HistorySearchOrderActivity : BaseViewBindActivity<ActivityHistorySearchOrderBinding>() {
    private val adapter = object : BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_history_search_order) {
        override fun convert(holder: BaseViewHolder, item: Order) {
            // Null fields print as empty: an order with mark 12 and shop "A" reads "#12 A", and
            // one with neither reads "# ".
            holder.setText(R.id.tv_get_name, "#${item.order_mark ?: ""} ${item.get_name ?: ""}")
            holder.setText(R.id.tv_customer_address, item.customer_address ?: "")
            holder.itemView.setOnClickListener {
                // isHistory set to true makes the detail screen hide its action bar.
                startActivity(Intent(context, OrderDetailNewActivity::class.java)
                    .putExtra("order_id", item.order_id).putExtra("isHistory", true))
            }
        }
    }

    override fun getViewBinding(inflater: LayoutInflater) = ActivityHistorySearchOrderBinding.inflate(inflater)

    override fun initView() {
        binding.head.tvTitle.text = "搜索订单"
        binding.head.btnBack.setOnClickListener { finish() }
        binding.tvDate.text = intent.getStringExtra("historyDate") ?: ""
        binding.recyclerView.adapter = adapter
        binding.btnSearch.setOnClickListener { search(binding.etSearch.text.toString().trim()) }
    }

    private fun search(keyword: String) {
        if (keyword.isEmpty()) {
            CommonUtils.toast("请输入搜索内容")
            return
        }
        // Only the first page of up to 100 matches is requested. Without the startTime and endTime
        // extras, both bounds are sent as empty strings.
        val params = hashMapOf<String, String?>("page" to "1", "size" to "100", "order_type" to "0",
            "start_time" to (intent.getStringExtra("startTime") ?: ""), "end_time" to (intent.getStringExtra("endTime") ?: ""),
            "search" to keyword)
        // The SEARCH flag given here is the one onHttpRequest receives with the answer.
        doHttp(SEARCH, HttpMethod.GET, UrlConstants.CAMPUS_GET_OVER_ORDERS, params, HistorySearchOrderActivity::class.java)
    }

    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        // Any code other than 200 shows the server's message and leaves the previous results on
        // screen.
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        val orders = JSON.parseArray(res.getString("data"), Order::class.java)
        // An empty result still reaches setList, so old rows are cleared as well as the toast
        // being shown.
        if (orders.isEmpty()) CommonUtils.toast("没有找到订单")
        adapter.setList(orders)
    }

    companion object {
        private const val SEARCH = 1
    }
}
