package com.evsatro.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.util.dp2px
import java.util.Calendar
import java.util.Date

/**
 * Month grid (Sunday first): blank cells before day 1, then one CalendarDayBean per day, its sign
 * mark drawn under the number. A day tap is reported to the listener given to renderView.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private val month = Calendar.getInstance()
    private val cells = ArrayList<CalendarItemBean>()
    private var onItemClick: ((CalendarItemBean) -> Unit)? = null

    /** The days of the month shown (no blank cells). */
    val calendarDayList: List<CalendarItemBean> get() = cells.filterIsInstance<CalendarDayBean>()

    /** Year and month (1-12) shown. */
    val currentYearMonth: Pair<Int, Int> get() = month[Calendar.YEAR] to month[Calendar.MONTH] + 1

    /** First and last day of the month shown, "yyyy-MM-dd". */
    val currentMonthFirstAndLast: Pair<String, String>
        get() = (calendarDayList.first() as CalendarDayBean).date to (calendarDayList.last() as CalendarDayBean).date

    init {
        layoutManager = GridLayoutManager(context, 7)
        adapter = object : Adapter<ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
                object : ViewHolder(TextView(parent.context).apply {
                    gravity = Gravity.CENTER
                    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 44.dp2px())
                }) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                val tv = holder.itemView as TextView
                val day = cells[position] as? CalendarDayBean
                tv.text = day?.day?.toString() ?: ""
                tv.setTextColor(if (day != null && isToday(day.year, day.month, day.day)) Color.RED else Color.DKGRAY)
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, day?.signImgRes ?: 0)
                tv.setOnClickListener { if (day != null) onItemClick?.invoke(day) }
            }

            override fun getItemCount() = cells.size
        }
    }

    fun renderView(date: Date?, onItemClickListener: ((CalendarItemBean) -> Unit)?) {
        month.time = date ?: Date()
        onItemClick = onItemClickListener
        fill()
    }

    fun lastMonth() = move(-1)

    fun nextMonth() = move(1)

    fun isToday(year: Int, month: Int, day: Int): Boolean {
        val now = Calendar.getInstance()
        return now[Calendar.YEAR] == year && now[Calendar.MONTH] + 1 == month && now[Calendar.DAY_OF_MONTH] == day
    }

    fun adapterNotifyDataSetChanged() = adapter!!.notifyDataSetChanged()

    private fun move(months: Int) {
        month.add(Calendar.MONTH, months)
        fill()
    }

    private fun fill() {
        month.set(Calendar.DAY_OF_MONTH, 1)
        val year = month[Calendar.YEAR]
        val monthOfYear = month[Calendar.MONTH] + 1
        cells.clear()
        repeat(month[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY) { cells.add(CalendarItemBean()) }
        for (d in 1..month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            cells.add(CalendarDayBean(year, monthOfYear, d, "%d-%02d-%02d".format(year, monthOfYear, d)))
        }
        adapterNotifyDataSetChanged()
    }
}
