/*
 * Shows the user's insurance policy history in a pull-to-refresh list that can be narrowed to one
 * day through a date picker. Every load goes through getInsureLog, which sends a GET with the
 * current date string, refills the shared dataList in place and notifies the RecyclerView adapter
 * that initView built over that same list. The picker, the refresh gesture and the first screen
 * load all call getInsureLog, and selectDate is the only filter state they share. Each row shows
 * the policy parties and dates, a policy number with a copy link, and a link to view the contract.
 */
package com.evsatro.activity.insurance

import android.app.DatePickerDialog
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityInsuranceRecord2Binding
import com.example.runfastpeisong.databinding.ItemInsuranceRecordBinding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.pop.NewInsureFailTypeBean
import com.evsatro.pop.NewInsureTypePop
import com.evsatro.util.CommonUtils
import com.evsatro.util.createSpannerString
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.Request
import java.util.Calendar

class InsuranceRecord2Activity: BaseViewBindActivity<ActivityInsuranceRecord2Binding>() {

    override fun getViewBinding(inflater: LayoutInflater): ActivityInsuranceRecord2Binding {
       return ActivityInsuranceRecord2Binding.inflate(inflater)
    }

    /**
     * The adapter holds this list by reference, so loads must clear and refill this same instance;
     * assigning a new list would leave the adapter showing the old rows.
     */
    val dataList = arrayListOf<ItemInsuranceRecord>()
    /**
     * Stays empty until a day is picked, so the first load and any refresh before then send an
     * empty date parameter.
     */
    private var selectDate: String = ""
    override fun initView() {

        binding.tvTitle.text = "历史保单"
        binding.btnBack.throttleClicks {
            finish()
        }
        binding.btnCalendar.throttleClicks {
            selectDate()
        }
        // A refresh repeats the last picked day and does not reset the filter.
        binding.refreshLayout.setOnRefreshListener {
            getInsureLog(selectDate)
        }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = object :
            BaseCommonAdapter<ItemInsuranceRecord>(R.layout.item_insurance_record, dataList) {
            override fun convert(holder: BaseCommonViewHolder, item: ItemInsuranceRecord) {
                super.convert(holder, item)
                val contentBinding = holder.binding as ItemInsuranceRecordBinding
                contentBinding.tvTitle.text = item.type_desc
                contentBinding.tvApplicant.text = "投保人：${item.company_name}"
                contentBinding.tvApplicantReal.text = "被保人：${item.real_name}"
                // 保单号
                // Which field holds the policy number depends on type: "2" uses insure_no, "4" and
                // "8" use order_no, and any other type shows an empty number, which the copy link
                // then copies.
                val insuranceNo =
                    when (item.type) {
                        "2" -> item.insure_no
                        "4" -> item.order_no
                        "8" -> item.order_no
                        else -> {
                            ""
                        }
                    }
                contentBinding.tvInsuranceNo.createSpannerString(
                    "保险单号：$insuranceNo 复制",
                    "复制",
                    false,
                    R.color.color_3ca1ff,
                    copyOrderNoAction(insuranceNo, this@InsuranceRecord2Activity)
                )

                contentBinding.tvTimeStart.text = "保险起期：${item.create_time}"
                contentBinding.tvTimeEnd.text = "保险止期：${item.expire_time}"
                // 保单合同
                contentBinding.tvInsuranceDetail.createSpannerString(
                    "保单合同：查看",
                    "查看",
                    true,
                    R.color.color_3ca1ff,
                    viewContractAction(item, this@InsuranceRecord2Activity)
                )

            }
        }.apply {
            setEmptyView(R.layout.layout_no_record)
        }

        // The first load runs with the empty date. The pop-up below appears only when the
        // logged-in user's insure_message is non-empty.
        getInsureLog(selectDate)
        // A failed or missing insurance (the user's insure_message) is told on the way in.
        if (!GlobalVariables.user.insure_message.isNullOrEmpty()) NewInsureTypePop(NewInsureFailTypeBean(this, team = true, buy = false)).show()
    }

    /**
     * The picker's month is zero-based, hence the +1, and no zero padding is added, so picking 5
     * March 2024 gives "2024-3-5". That string becomes the new filter and is loaded at once.
     */
    private fun selectDate() {
        val cale: Calendar = Calendar.getInstance()
        val datePickerDialog =
            DatePickerDialog(
                this,
                { view, year, month, dayOfMonth ->
                    selectDate = "$year-${month+1}-$dayOfMonth"
                    getInsureLog(selectDate)
                },
                cale[Calendar.YEAR],
                cale[Calendar.MONTH],
                cale[Calendar.DAY_OF_MONTH]
            )
        // Stops the user from choosing any day after today.
        datePickerDialog.datePicker.maxDate = System.currentTimeMillis();
        datePickerDialog.show()
    }

    private fun getInsureLog(date: String) {
        OkHttpUtils.get()
            .url(UrlConstants.GET_INSURE_LOG_HSITORY)
            .headers(CommonUtils.getHeader())
            .addParams("date", date)
            .tag(InsuranceRecordActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                // The progress dialog opened here is closed again in onAfter.
                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    showProgressDialog()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissProgressDialog()
                }

                // Also ends the pull-to-refresh spinner, because a swipe may have started this
                // request. The list keeps its current rows.
                override fun onError(call: Call, e: Exception, id: Int) {
                    binding.refreshLayout.isRefreshing = false
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    binding.refreshLayout.isRefreshing = false
                    val code = response.getIntValue("code")
                    // Any code other than 200 keeps the old rows and shows the server's message.
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        try {
                            // The list is cleared before parsing. If parsing then throws, the
                            // catch below notifies the adapter with an empty or partly filled
                            // list.
                            dataList.clear()
                            dataList.addAll(
                                JSON.parseArray(
                                    response.getString("data"),
                                     ItemInsuranceRecord::class.java
                                )
                            )
                            // Switches by hand between the list and the separate no-record view,
                            // alongside the adapter's own empty view.
                            if (dataList.isNotEmpty()) {
                                binding.rvContent.visibility = View.VISIBLE
                                binding.viewNoRecord.root.visibility = View.GONE
                            } else {
                                binding.viewNoRecord.root.visibility = View.VISIBLE
                                binding.rvContent.visibility = View.GONE
                            }
                            binding.rvContent.adapter?.notifyDataSetChanged()
                        } catch (e:Exception) {
                            e.printStackTrace()
                            // Brings the adapter in line with whatever the cleared list holds
                            // after the failure.
                            binding.rvContent.adapter?.notifyDataSetChanged()
                            CommonUtils.toast("网络异常")
                        }
                    }
                }
            })
    }
}
