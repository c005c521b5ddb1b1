/*
 * Shows a courier's work calendar and the schedule detail for one day. The scheduling view draws
 * the month and calls back when it needs month data or when a day is picked. The activity then
 * fetches either the month's schedule entries, which go back to the view as marks, or one day's
 * detail, which refreshInfoView maps onto labels, colours and visibility from string status codes.
 * Both requests send the common headers. Any reply whose code is not 200, any parse or refresh
 * failure and any network error ends in the same toast. Today's detail is requested once at
 * startup, separately from the calendar callbacks.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityWorkingScheduleBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.ItemScheduling
import com.evsatro.model.SchedulingInfo
import com.evsatro.util.colorResources
import com.evsatro.util.CommonUtils
import com.evsatro.util.yyyymmddFormat
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks
import com.evsatro.views.CalendarDayBean
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import java.util.ArrayList
import java.util.Date
import okhttp3.Call

/**
 * 工作排班-骑手工作日历
 */
class WorkingScheduleActivity : BaseViewBindActivity<ActivityWorkingScheduleBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): ActivityWorkingScheduleBinding {
        return ActivityWorkingScheduleBinding.inflate(inflater)
    }

    override fun initView() {
        binding.vHead.tvTitle.text = "任务详情"

        binding.vHead.btnBack.throttleClicks { finish() }

        val curDate = Date()

        // The first callback asks the view for the first and last dates of its current month and
        // requests statistics for that range. The second receives the tapped day and loads its
        // detail.
        binding.schedulingView.renderView(curDate,
            {
                val firstAndLast = binding.schedulingView.getCurrentMonthFirstAndLast()
                getScheduleStatisticsData(firstAndLast.first, firstAndLast.second)
            },
            {
                val bean = it as CalendarDayBean
                getScheduleInfo(bean.date)
            })
        // The day panel opens on today's schedule.
        getScheduleInfo(curDate.yyyymmddFormat())
    }

    /**
     * The date string is sent as the "date" query parameter. isToday is worked out when the reply
     * arrives, by comparing that string with today's formatted date. So a reply for today that
     * lands after midnight is treated as another day.
     */
    private fun getScheduleInfo(date:String){
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_SCHEDULING_INFO)
                .headers(CommonUtils.getHeader())
                .addParams("date" , date)
                .build().execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response != null && response.getIntValue("code") == 200) {
                            try {
                                // The "data" field is parsed into SchedulingInfo. Exceptions from
                                // parsing or from refreshInfoView are caught here and shown as the
                                // network toast.
                                val data = JSON.parseObject(response.getString("data") , SchedulingInfo::class.java)
                                refreshInfoView( date == Date().yyyymmddFormat(), data)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                "网络异常".shortToast()
                            }
                        } else {
                            "网络异常".shortToast()
                        }
                    }

                    override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                        "网络异常".shortToast()
                    }
                })
    }

    /**
     * Requests the schedule entries between the two dates, which are passed as start_date and
     * end_date.
     */
    private fun getScheduleStatisticsData(firstDate: String, lastDate: String) {
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_SCHEDULING_LIST)
            .headers(CommonUtils.getHeader())
            .addParams("start_date", firstDate)
            .addParams("end_date", lastDate)
            .build().execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response != null && response.getIntValue("code") == 200) {
                        try {
                            // A null parse result becomes an empty list, so the view is still
                            // refreshed, just with no entries. The list is wrapped in an ArrayList
                            // before it is handed to the view.
                            val data = JSON.parseArray(response.getString("data"), ItemScheduling::class.java) ?: mutableListOf()
                            binding.schedulingView.refreshSignData(ArrayList<ItemScheduling>(data))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            "网络异常".shortToast()
                        }
                    } else {
                        "网络异常".shortToast()
                    }
                }

                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    "网络异常".shortToast()
                }
            })
    }

    private fun refreshInfoView(isToday:Boolean , schedulingInfo: SchedulingInfo){
        // Resets the badge background first, so a colour from the previously shown day cannot
        // remain when work_status matches no branch below.
        binding.tvStatus.setBackgroundResource(R.drawable.transparent)

        // A scheduling_id of "-1" or "0" hides the time line. Any other value, null included,
        // shows it.
        if (schedulingInfo.scheduling_id  == "-1"){
            binding.tvSchedulingTime.visibility = View.GONE
        } else if (schedulingInfo.scheduling_id  == "0"){
            binding.tvSchedulingTime.visibility = View.GONE
        } else{
            binding.tvSchedulingTime.visibility = View.VISIBLE
        }

        // A work_status outside "0", "1" and "2" leaves the badge visibility as it was. The later
        // assignment decides it anyway.
        when(schedulingInfo.work_status ){
            "0"->{
                binding.tvStatus.visibility = View.GONE

            }"1"->{ // 出勤正常
                binding.tvStatus.setBackgroundResource(R.drawable.bg_4dp_radius_0fc807)
                binding.tvStatus.visibility = View.VISIBLE
            }
            "2"->{ // 出勤异常
                binding.tvStatus.setBackgroundResource(R.drawable.bg_4dp_radius_f51f1f)
                binding.tvStatus.visibility = View.VISIBLE
            }
        }

        // Colours the three attendance values by their status codes through setTextColor.
        setTextColor(binding.tvAttendanceTime,schedulingInfo.scheduling_online_status)
        setTextColor(binding.tvAttendanceOrder,schedulingInfo.scheduling_order_status)
        setTextColor(binding.tvAttendanceOnline,schedulingInfo.scheduling_state_status)

        // This overrides the visibility chosen by the work_status branch above: the badge is
        // always hidden for today and for a work_status of "0", and shown for other days.
        binding.tvStatus.visibility = if(isToday || schedulingInfo.work_status == "0") View.GONE else View.VISIBLE

        binding.tvScheduling.text = schedulingInfo.scheduling_name

        var timePeriod = schedulingInfo.time_period ?: arrayListOf()
        var timeStr = ""
        // Entries flagged with tardiness "1" get the standard-time suffix and a line break, except
        // the last one. Other entries get three spaces and no break, so they run on into the next
        // entry. Example: [09:00-11:00 flagged, 17:00-19:00 with null tardiness] gives
        // "09:00-11:00（任务时间标准）\n17:00-19:00   ".
        timePeriod.forEachIndexed { index, item ->
            timeStr += "${item.min}-${item.max}${if ((item.tardiness ?: "0") != "1") "   " else "（任务时间标准）${if (index != timePeriod.lastIndex) "\n" else ""}"}"
        }

        binding.tvSchedulingTime.text = timeStr

        // Any status other than "1", including "0" and null, reads as abnormal. The badge stays
        // hidden in the "0" case.
        binding.tvStatus.text = if(schedulingInfo.work_status == "1") "出勤正常" else "出勤异常"
        binding.tvAttendanceTime.text = schedulingInfo.scheduling_duration
        binding.tvAllDayTime.text = schedulingInfo.duration
        binding.tvTimeTips.text = "任务内在线时长需大于${schedulingInfo.assessment_least_online_time}"
        // The tip is hidden when the value is null or empty, or when it becomes empty once every
        // "--" is removed. So "--" hides it and "30分钟" shows it. The three checks below follow the
        // same rule.
        binding.tvTimeTips.visibility = if (schedulingInfo.assessment_least_online_time?.replace("--","").orEmpty().isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvAttendanceOrder.text = schedulingInfo.scheduling_complete_num
        binding.tvAllDayOrder.text =schedulingInfo.complete_num
        binding.tvOrderTips.text = "任务内最少送达${schedulingInfo.scheduling_least_order_num}"
        binding.tvOrderTips.visibility = if (schedulingInfo.scheduling_least_order_num?.replace("--","").orEmpty().isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvAttendanceOnline.text = schedulingInfo.scheduling_online_time
        binding.tvLateTime.text = "（晚到${schedulingInfo.scheduling_late_time}）"
        binding.tvLateTime.visibility = if (schedulingInfo.scheduling_late_time?.replace("--","").orEmpty().isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvOnlineTips.text = "任务迟到考核时间${schedulingInfo.scheduling_exam_late_time}"
        binding.tvOnlineTips.visibility = if (schedulingInfo.scheduling_exam_late_time?.replace("--","").orEmpty().isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Maps "1" to green and "2" to red. "0", null and every other value fall back to the default
     * dark grey.
     */
    private fun setTextColor(textView: TextView ,  status:String?){
        when(status){
            "0"->{
                textView.setTextColor(colorResources(R.color.color_333333))
            }"1"->{
                textView.setTextColor(colorResources(R.color.color_0fc807))
            }
            "2"->{
                textView.setTextColor(colorResources(R.color.color_f51f1f))
            }
            else ->{
                textView.setTextColor(colorResources(R.color.color_333333))
            }
        }
    }

}
