/*
 * Wraps a calendar with month navigation and a header, and marks days with scheduling icons.
 * renderView must run first. It wires the previous/next month and help buttons, renders the
 * calendar, writes the header and asks the caller for data through onRefreshSignData, which runs
 * again after each month change. The caller then passes the fetched schedule to refreshSignData,
 * which sets day icons and refreshes the calendar's adapter.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewSchedulingBinding
import com.evsatro.model.ItemScheduling
import com.evsatro.pop.SchedulingTipsPop
import com.evsatro.util.parseyyyyMMddDate
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import java.util.ArrayList
import java.util.Date

class SchedulingView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context,attrs) {

    private val viewBinding = ViewSchedulingBinding.inflate(LayoutInflater.from(context),this,true)

    private var currentYear = 0

    private var currentMonth = 0

    /**
     * Fixed when the view is created; refreshSignData compares day dates against this moment.
     */
    private val today: Date = Date()

    /**
     * 渲染视图
     *
     * @param date 日期如：2023年10月1日
     * @param onItemClickListener 点击回调
     */
    fun renderView(date: Date?= null, onRefreshSignData: (() -> Unit)? = null,
                   onItemClickListener:((item: CalendarItemBean) -> Unit)?= null){
        viewBinding.ivLastMonth.throttleClicks {
            // The calendar moves before the callback, so getCurrentMonthFirstAndLast already
            // returns the newly shown month's range when the callback runs.
            viewBinding.calendarView.lastMonth()
            refreshCurrentYearMonth()
            onRefreshSignData?.invoke()
        }
        viewBinding.ivNextMonth.throttleClicks {
            viewBinding.calendarView.nextMonth()
            refreshCurrentYearMonth()
            onRefreshSignData?.invoke()
        }
        viewBinding.ivSignQuestion.throttleClicks {
            SchedulingTipsPop(context).show()
        }
        viewBinding.calendarView.renderView(date,onItemClickListener)
        refreshCurrentYearMonth()
        onRefreshSignData?.invoke()
    }

    /**
     * 更新当前显示月份
     */
    private fun refreshCurrentYearMonth(){
        val yearMonth = viewBinding.calendarView.currentYearMonth
        yearMonth.first.let {
            currentYear = it
        }
        yearMonth.second.let {
            currentMonth = it
        }
        viewBinding.tvCurrentMonth.text = "${currentYear}年${currentMonth}月"
    }

    /**
     *
     * 刷新签到数据
     * @param schedulingList
     */
    fun refreshSignData(schedulingList: ArrayList<ItemScheduling>) {
        // Each day takes the first schedule entry with the same date; later duplicates are
        // ignored, and days with no entry keep their current icon.
        viewBinding.calendarView.calendarDayList.forEach { calendarItemBean ->
            for (itemScheduling in schedulingList) {
                val calendarDayBean = calendarItemBean as CalendarDayBean
                if (calendarDayBean.date == itemScheduling.date){// 这一天是否签到
                    // 是签到
                    if ((itemScheduling.scheduled?:"0") == "1" && !viewBinding.calendarView
                            .isToday(calendarDayBean.year, calendarDayBean.month, calendarDayBean.day)){
                        // 不是今天
                        if (calendarDayBean.date.parseyyyyMMddDate()!!.after(today)){
                            calendarDayBean.signImgRes =  R.mipmap.icon_sign_after_small
                            break
                        }
                        when (itemScheduling.be_late ?: "-1"){
                            "0" -> calendarDayBean.signImgRes =  R.mipmap.icon_sign_ok
                            "1" -> calendarDayBean.signImgRes =  R.mipmap.icon_sign_exception
                            else -> calendarDayBean.signImgRes =null
                        }
                        break
                    }
                    calendarDayBean.signImgRes = null
                    break
                }
            }
        }
        // Icons are only set on the beans, so the adapter must be notified to redraw them.
        viewBinding.calendarView.adapterNotifyDataSetChanged()
    }

    /**
     * 获取当前月的月初和月末
     *
     * @return p.first 为月初
     * @return p.second 为月末
     */
    fun getCurrentMonthFirstAndLast():Pair<String,String> = viewBinding.calendarView.currentMonthFirstAndLast
}
