/*
 * Lists offline orders for a chosen date range and opens an order's detail screen when its row is
 * tapped. In initView, a selector of five tags picks a preset range through setData or a custom
 * range through RangeDateDialog. Each choice writes start_date and end_date, shows them in tvDate
 * and calls load. load sends both dates as a GET request tagged with GET_ORDERS, and onHttpRequest
 * replaces offlineOrders with the parsed reply and refreshes the adapter. The inner Adapter reads
 * offlineOrders directly, so that list is the state shared by the response and rendering paths.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityReceiptPaymentNewBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.center.dialog.RangeDateDialog
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.model.OfflineOrder
import com.evsatro.util.CommonUtils
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.evsatro.views.selectView.ItemSingleSelectNewBean
import com.evsatro.views.selectView.TagSelectViewLayoutConfig
import com.evsatro.views.selectView.TagSelectViewLayoutType
import com.meieda.distributor.R
import java.util.Calendar

class ReceiptPaymentNewActivity : BaseViewBindActivity<ActivityReceiptPaymentNewBinding>() {
    /**
     * Backing list for Adapter. It is cleared and refilled only on a successful GET_ORDERS reply,
     * so a failed request keeps the previous rows on screen.
     */
    private val offlineOrders: MutableList<OfflineOrder> = ArrayList()
    /**
     * Null until initView runs; onHttpRequest dereferences it with !!, so no reply may arrive
     * before initView has set it.
     */
    private var adapter: ReceiptPaymentNewActivity.Adapter? = null
    /**
     * Request flag passed to doHttp and compared again in onHttpRequest to tell this list request
     * apart from other replies.
     */
    private val GET_ORDERS: Int = 2


    override fun getViewBinding(inflater: LayoutInflater): ActivityReceiptPaymentNewBinding {
        return ActivityReceiptPaymentNewBinding.inflate(inflater)
    }

    /**
     * Builds the list and the date-range tags. initView itself never calls load, so no request is
     * sent until a tag's callback runs.
     */
    override fun initView() {
        binding.tvTitle.text = "代收款项"
        binding.btnBack.throttleClicks {
            finish()
        }
        binding.recyclerView.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        adapter = Adapter()
        binding.recyclerView.adapter = adapter

        val tagSingleSelectBeans: ArrayList<ItemSingleSelectNewBean> = ArrayList();
        tagSingleSelectBeans.add(createTagSelectBean("今天", true))
        tagSingleSelectBeans.add(createTagSelectBean("昨天", false))
        tagSingleSelectBeans.add(createTagSelectBean("7天", false))
        tagSingleSelectBeans.add(createTagSelectBean("30天", false))
        tagSingleSelectBeans.add(createTagSelectBean("自定义", false))

        // The 5 given with GRIDLAYOUT matches the five tags built above. The callback's position
        // is the tag index, 0 to 4, and it drives the when below.
        binding.tagSingleSelectView.renderView(
            TagSelectViewLayoutConfig(
                TagSelectViewLayoutType.GRIDLAYOUT,
                5
            ),
            R.drawable.bg_corner_16dp_stroke_main,
            tagSingleSelectBeans,
            true
        ) { position, itemSingleSelectBean ->
            when (position) {
                // setData(0) makes start and end both today.
                0 -> {
                    setData(0);
                    load()
                }

                // Yesterday only: the range starts and ends on yesterday.
                1 -> {
                    setData(1);
                    // setData(1) gives yesterday to today, so end_date is narrowed here. tvDate
                    // must be rewritten because setData already printed today as the end.
                    end_date = start_date
                    binding.tvDate.text = String.format("%s 至 %s", start_date, end_date)
                    load()
                }

                2 -> {
                    // daysAgo counts back from today inclusively, so 6 covers seven days, and 29
                    // at position 3 covers thirty.
                    setData(6);
                    load()
                }

                3 -> {
                    setData(29);
                    load()
                }

                4 -> {
                    // The dates change and load runs only inside the pick callback, never directly
                    // from this branch.
                    val rangeDateDialog: RangeDateDialog = RangeDateDialog.newInstance(null)
                    rangeDateDialog.pickRangeDate { startTime, endTime, displayText ->
                        this.start_date = startTime
                        this.end_date = endTime
                        binding.tvDate.visibility = View.VISIBLE
                        binding.tvDate.text = String.format(
                            "%s 至 %s",
                            start_date,
                            end_date
                        )
                        load()
                    }
                    rangeDateDialog.show(supportFragmentManager, null)
                }
            }
        }


    }

    /**
     * Sends the current range as the query parameters date and end_date. The progress dialog
     * opened here is closed by onHttpRequest when it sees the GET_ORDERS flag.
     */
    fun load() {
        showProgressDialog()
        val params: HashMap<String, String?> = HashMap<String, String?>()
        params["date"] = start_date
        params["end_date"] = end_date
        doHttp(
            GET_ORDERS,
            HttpMethod.GET,
            UrlConstants.GET_ORDERS,
            params,
            ReceiptPaymentNewActivity::class.java
        )
    }


    /**
     * Closes the progress dialog before checking the result, so it also disappears on failure. A
     * null reply shows a network-error toast, and a code other than 200 shows the server's
     * message. Only a 200 reply replaces the list with the data array parsed as OfflineOrder.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        if (flag == GET_ORDERS) {
            dismissProgressDialog()
        }
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        } else if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        } else {
            if (flag == GET_ORDERS) {
                // Clearing first makes the list hold only this range's orders instead of appending
                // them to the previous result.
                offlineOrders.clear()
                offlineOrders.addAll(
                    JSON.parseArray(
                        res.getString("data"),
                        OfflineOrder::class.java
                    )
                )
                adapter!!.notifyDataSetChanged()
            }
        }
    }

    // Range from daysAgo days ago up to today, as yyyy-MM-dd
    private fun setData(daysAgo: Int) {
        // Today's parts are read before calendar.add shifts this same Calendar. Calendar rolls the
        // month and year as needed, so going back 6 days from the 3rd of a month lands in the
        // previous month.
        val calendar: Calendar = Calendar.getInstance()

        val currentYear: Int = calendar.get(Calendar.YEAR);
        val currentMonth: Int = calendar.get(Calendar.MONTH) + 1;
        val currentDay: Int = calendar.get(Calendar.DAY_OF_MONTH);

        calendar.add(Calendar.DATE, -daysAgo)

        val year: Int = calendar.get(Calendar.YEAR);
        val month: Int = calendar.get(Calendar.MONTH) + 1;
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH);

        // A month or day below 10 gets a leading zero, so month 3 and day 7 become "03" and "07".
        start_date = "${year}-${if (month >= 10) month else "0${month}"}-${if (day >= 10) day else "0${day}"}"
        end_date = "${currentYear}-${if (currentMonth >= 10) currentMonth else "0${currentMonth}"}-${if (currentDay >= 10) currentDay else "0${currentDay}"}"

        binding.tvDate.visibility = View.VISIBLE
        binding.tvDate.text = String.format(
            "%s 至 %s",
            start_date,
            end_date
        )
    }


    /**
     * Both start empty and are sent as they are if load runs before any tag has set them.
     */
    private var start_date: String = ""
    private var end_date: String = ""


    /**
     * Renders offlineOrders directly and keeps no copy of its own, so notifyDataSetChanged must
     * follow every change to that list.
     */
    private inner class Adapter :
        RecyclerView.Adapter<ReceiptPaymentNewActivity.Adapter.ViewHolder>() {
        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            var tvMoney: TextView
            var tvTime: TextView
            var tvGetName: TextView
            var tvGetAddress: TextView
            var tvCustomerName: TextView
            var tvCustomerAddress: TextView

            /**
             * Looks up the six TextViews once per holder, so each bind only sets text.
             */
            init {
                tvMoney = itemView.findViewById<TextView>(R.id.tv_money)
                tvTime = itemView.findViewById<TextView>(R.id.tv_time)
                tvGetName = itemView.findViewById<TextView>(R.id.tv_get_name)
                tvGetAddress = itemView.findViewById<TextView>(R.id.tv_get_address)
                tvCustomerName = itemView.findViewById<TextView>(R.id.tv_customer_name)
                tvCustomerAddress = itemView.findViewById<TextView>(R.id.tv_customer_address)
            }
        }

        override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_receipt_payment, viewGroup, false)
            return ViewHolder(view)
        }

        /**
         * An empty get_name or customer_name falls back to a placeholder label; every other field
         * is shown as received.
         */
        override fun onBindViewHolder(
            viewHolder: ViewHolder,
            position: Int
        ) {
            val offlineOrder = offlineOrders[position]
            viewHolder.tvMoney.text = "￥" + offlineOrder.order_price
            viewHolder.tvTime.text = offlineOrder.over_time
            viewHolder.tvGetName.text =
                if (offlineOrder.get_name.isEmpty()) "未命名" else offlineOrder.get_name
            viewHolder.tvGetAddress.text = offlineOrder.get_address
            viewHolder.tvCustomerName.text =
                if (offlineOrder.customer_name.isEmpty()) "未命名" else offlineOrder.customer_name
            viewHolder.tvCustomerAddress.text = offlineOrder.customer_address
            // Each bind sets a new click listener in place of the old one, so a recycled row opens
            // the order it currently shows, passed as the order_id extra.
            viewHolder.itemView.setOnClickListener {
                val intent = Intent(
                    this@ReceiptPaymentNewActivity,
                    OrderDetailNewActivity::class.java
                )
                intent.putExtra("order_id", offlineOrder.order_id)
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            return offlineOrders.size
        }
    }


    /**
     * Styles one tag: main-coloured text on a transparent background when unselected, and white
     * text on the rounded main drawable when selected. Only the first tag is created selected.
     */
    private fun createTagSelectBean(name: String, isChecked: Boolean): ItemSingleSelectNewBean {

        val  margin_padding: ItemSingleSelectNewBean.ViewMarginPadding = ItemSingleSelectNewBean.ViewMarginPadding(
                0, dp2px(6)
            )

        return ItemSingleSelectNewBean(
            text = name,
            unSelectTextColorRes = R.color.main,
            selectTextColorRes = R.color.white,
            unSelectBGRes = R.color.transparent,
            selectBGRes = R.drawable.bg_corner_16dp_main,
            padding = ItemSingleSelectNewBean.ViewMarginPadding(14, 14, 0, 0),
            margin = margin_padding,
            isSelect = isChecked
        )
    }
}
