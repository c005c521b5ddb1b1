/*
 * Shows the courier's schedule for today and the next scheduled task. On init it requests
 * scheduling info for today with is_now set to 1, parses the response's "data" field into
 * SchedulingInfo, and hands it to refreshInfoView. refreshInfoView chooses between the "working"
 * and "no working" views for the current and next task by whether each id parses to a positive
 * integer. It also builds the time-period text and hides tip views whose value is empty once "--"
 * is removed. Every failure path ends in the same short toast, and the header's right button opens
 * WorkingScheduleActivity.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityWorkingTodayScheduleBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.NextScheduling
import com.evsatro.model.SchedulingInfo
import com.evsatro.util.colorResources
import com.evsatro.util.CommonUtils
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.evsatro.util.yyyymmddFormat
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.util.Date

class WorkingTodayScheduleActivity : BaseViewBindActivity<ActivityWorkingTodayScheduleBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): ActivityWorkingTodayScheduleBinding {
        return ActivityWorkingTodayScheduleBinding.inflate(inflater)
    }

    override fun initView() {
        binding.vHead.tvTitle.text = "我的任务"
        binding.vHead.tvRight.text = "任务详情"
        binding.vHead.tvRight.visibility = View.VISIBLE
        binding.vHead.btnBack.throttleClicks { finish() }
        binding.vHead.tvRight.throttleClicks { goSchedulePage() }
        // The request is sent only after both header click handlers are attached; views are filled
        // later, when the callback runs.
        getScheduleInfo()
    }

    private fun goSchedulePage() {
        val intent = Intent(this, WorkingScheduleActivity::class.java)
        startActivity(intent)
    }

    private fun getScheduleInfo() {
        val date = Date().yyyymmddFormat()

        OkHttpUtils.get()
            .url(UrlConstants.GET_COURIER_SCHEDULING_INFO)
            .headers(CommonUtils.getHeader())
            .addParams("date", date)
            .addParams("is_now", "1")
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response != null) {
                        // Only code 200 is parsed. Any other code, a null response, a parse
                        // exception and onError all show the same toast and leave the views as
                        // laid out.
                        when (response.getIntValue("code")) {
                            200 -> {
                                val data = response.getString("data")
                                // The try covers both parsing and refreshInfoView, so an exception
                                // thrown while filling views also ends in the toast.
                                try {
                                    val schedulingInfo =
                                        JSON.parseObject<SchedulingInfo>(data, SchedulingInfo::class.java)
                                    refreshInfoView(schedulingInfo)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    shortToast("网络异常")
                                }
                            }
                            else -> {
                                shortToast("网络异常")
                            }
                        }
                    } else {
                        shortToast("网络异常")
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                    shortToast("网络异常")
                }
            })
    }

    private fun refreshInfoView(schedulingInfo: SchedulingInfo) {
        // A null, non-numeric or non-positive scheduling_id becomes 0 and selects the "no working"
        // branch. For example, "12" shows the group, while "abc" or "0" hides it. The fields below
        // are still written in both cases.
        val schedulingId = schedulingInfo.scheduling_id?.toIntOrNull() ?: 0
        if (schedulingId > 0) {
            binding.tvCurrentNoWorking.visibility = View.GONE
            binding.textViewGroup.visibility = View.VISIBLE
            binding.tvCurrentWorkingDay.visibility = View.VISIBLE
            binding.tvCurrentWorkingDay.text = "（${schedulingInfo.date}）"
        } else {
            binding.textViewGroup.visibility = View.GONE
            binding.tvCurrentNoWorking.visibility = View.VISIBLE
        }
        // Each attendance value is colored by its own status field through setTextColor.
        setTextColor(
            binding.tvAttendanceTime,
            schedulingInfo.scheduling_online_status
        )
        setTextColor(
            binding.tvAttendanceOrder,
            schedulingInfo.scheduling_order_status
        )
        setTextColor(
            binding.tvAttendanceOnline,
            schedulingInfo.scheduling_state_status
        )

        val currentDay = Date().yyyymmddFormat("MM月dd日")
        binding.tvTodayDay.text = "（${currentDay}）"
        binding.tvOnlineTime.text = schedulingInfo.duration
        binding.tvOrderNum.text = schedulingInfo.complete_num
        binding.tvCurrentWorkingName.text = schedulingInfo.scheduling_name

        // Periods are joined in order. One with tardiness "1" gets the marker and a newline unless
        // it is the last. Any other period gets three spaces and no newline. For example,
        // 09:00-11:00 (tardiness "1") and 14:00-16:00 (tardiness "0") yield
        // "09:00-11:00（任务时间标准）\n14:00-16:00   ". A null tardiness counts as "0".
        val timePeriods = schedulingInfo.time_period ?: arrayListOf()
        var timePeriod = ""
        timePeriods.forEachIndexed { index, schedulingTimePeriod ->
            timePeriod += schedulingTimePeriod.min + "-" + schedulingTimePeriod.max
            timePeriod += if (schedulingTimePeriod.tardiness ?: "0" == "1") {
                "（任务时间标准）${if (index != timePeriods.lastIndex) "\n" else ""}"
            } else {
                "   "
            }
        }
        binding.tvCurrentWorkingTime.text = timePeriod
        binding.tvAttendanceTime.text = schedulingInfo.scheduling_duration
        binding.tvAllDayTimeTips.text = "任务内在线时长需大于${schedulingInfo.assessment_least_online_time}"
        binding.tvAllDayTimeTips.visibility =
            if (schedulingInfo.assessment_least_online_time?.replace(
                    "--",
                    ""
                ) ?: "" != ""
            ) View.VISIBLE else View.GONE
        binding.tvAttendanceOrder.text = schedulingInfo.scheduling_complete_num
        binding.tvOrderTips.text = "任务内最少送达${schedulingInfo.scheduling_least_order_num}"
        binding.tvOrderTips.visibility =
            if (schedulingInfo.scheduling_least_order_num?.replace(
                    "--",
                    ""
                ) ?: "" != ""
            ) View.VISIBLE else View.GONE
        binding.tvAttendanceOnline.text = schedulingInfo.scheduling_online_time
        binding.tvLateTime.text = "（晚到${schedulingInfo.scheduling_late_time}）"
        binding.tvLateTime.visibility =
            if (schedulingInfo.scheduling_late_time?.replace("--", "") ?: "" != "") View.VISIBLE else View.GONE
        binding.tvOnlineTips.text = "任务迟到考核时间${schedulingInfo.scheduling_exam_late_time}"
        binding.tvOnlineTips.visibility =
            if (schedulingInfo.scheduling_exam_late_time?.replace("--", "") ?: "" != "") View.VISIBLE else View.GONE
        // A missing next_scheduling is replaced by a default NextScheduling, so the id check below
        // decides what is shown.
        val nextSchedulingBean = schedulingInfo.next_scheduling ?: NextScheduling()
        val nextSchedulingId = nextSchedulingBean.id?.toIntOrNull() ?: 0
        if (nextSchedulingId > 0) {
            binding.tvNextNoWorking.visibility = View.GONE
            binding.textViewGroup2.visibility = View.VISIBLE
            binding.tvNextWorkingName.text = nextSchedulingBean.scheduling_name
            // The cross-day marker is shown only when is_cross_day is "1"; null counts as "0".
            binding.tvNextDay.visibility =
                if (nextSchedulingBean.is_cross_day ?: "0" == "1") View.VISIBLE else View.GONE
            var nextSchedulingBeanTimePeriod = ""
            val nextSchedulingTimePeriods = nextSchedulingBean.time_period ?: arrayListOf()
            // Unlike the current-day loop, every next-task period ends with three spaces and never
            // a newline, so all periods share one line.
            nextSchedulingTimePeriods.forEach { nextSchedulingTimePeriod ->
                nextSchedulingBeanTimePeriod += nextSchedulingTimePeriod.min + "-" + nextSchedulingTimePeriod.max
                val nextSchedulingBeanTardiness = nextSchedulingTimePeriod.tardiness ?: "0"
                nextSchedulingBeanTimePeriod += if (nextSchedulingBeanTardiness == "1") "（任务时间标准）   " else "   "
            }
            binding.tvNextWorkingTime.text = nextSchedulingBeanTimePeriod
            binding.tvNextWorkingDay.text = "（${nextSchedulingBean.scheduling_date}）"
            binding.tvNextWorkingDay.visibility = View.VISIBLE
        } else {
            binding.textViewGroup2.visibility = View.GONE
            binding.tvNextNoWorking.visibility = View.VISIBLE
        }
    }

    /**
     * Only "1" and "2" get distinct colors. "0", null and any other value fall back to
     * color_333333.
     */
    private fun setTextColor(textView: TextView, status: String?) {
        when (status) {
            "0" -> textView.setTextColor(colorResources(R.color.color_333333))
            "1" -> textView.setTextColor(colorResources(R.color.color_0fc807))
            "2" -> textView.setTextColor(colorResources(R.color.color_f51f1f))
            else -> {
                textView.setTextColor(colorResources(R.color.color_333333))
            }
        }
    }
}
