/*
 * Builds all month grids once in init from a single Calendar that walks day by day through the
 * months, collecting each day cell in cells. start and end hold the picked dates as tag strings;
 * pick updates them and paint recolours every cell from them, so those two strings alone hold the
 * selection.
 */
package com.evsatro.views.rangedatepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.example.runfastpeisong.databinding.MonthBinding
import com.meieda.distributor.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The last [MONTHS] months up to the current one, scrolled to the end. The first tap picks the
 * start day, the second the end day (a day before the start starts over); days after today
 * can't be picked. Each day cell is tagged with its date, "yyyy-MM-dd".
 */
class CalendarPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {
    var start: String? = null
        private set
    var end: String? = null
        private set
    private val cells = ArrayList<TextView>()
    private val main = ContextCompat.getColor(context, R.color.main)

    init {
        val months = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        addView(months)
        val format = SimpleDateFormat("yyyy-MM-dd")
        val today = format.format(Date())
        val day = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            // Day 1 of the current month moved back MONTHS - 1 months, so with 12 the current
            // month is the last one rendered.
            add(Calendar.MONTH, 1 - MONTHS)
        }
        repeat(MONTHS) {
            val month = MonthBinding.inflate(LayoutInflater.from(context), months, true)
            month.title.text = SimpleDateFormat("yyyy年MM月").format(day.time)
            val header = month.calendarGrid.addWeek()
            "日一二三四五六".forEach { header.addCell(it.toString()) }
            var week = month.calendarGrid.addWeek()
            // DAY_OF_WEEK counts from SUNDAY, matching the Sunday-first header: a month starting
            // on a Wednesday gets three blanks.
            repeat(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY) { week.addCell("") }
            val monthOf = day.get(Calendar.MONTH)
            // The loop leaves day on the 1st of the next month, which is where the next repeat
            // pass starts.
            while (day.get(Calendar.MONTH) == monthOf) {
                if (week.childCount == 7) week = month.calendarGrid.addWeek()
                val date = format.format(day.time)
                cells += week.addCell(day.get(Calendar.DAY_OF_MONTH).toString()).apply {
                    tag = date
                    // Zero-padded yyyy-MM-dd strings sort like the dates, so string comparison
                    // works here and in pick and paint; disabled cells do not fire their click
                    // listener.
                    isEnabled = date <= today
                    setOnClickListener { pick(date) }
                }
                day.add(Calendar.DAY_OF_MONTH, 1)
            }
            while (week.childCount < 7) week.addCell("")
        }
        paint()
        // Posted so the content has been laid out; ScrollView clamps the offset, so this lands at
        // the bottom with the current month in view.
        post { scrollTo(0, months.height) }
    }

    private fun pick(date: String) {
        // A new range starts when nothing is picked, when a range is complete, or when the date is
        // before start; tapping start again sets end equal to it.
        if (start == null || end != null || date < start!!) {
            start = date
            end = null
        } else {
            end = date
        }
        paint()
    }

    private fun paint() = cells.forEach {
        val date = it.tag as String
        val edge = date == start || date == end
        val inside = start != null && end != null && date > start!! && date < end!!
        // An alpha of 0x33 out of 255 gives days strictly inside the range a faint tint of main; 0
        // leaves other cells transparent.
        it.setBackgroundColor(if (edge) main else if (inside) ColorUtils.setAlphaComponent(main, 0x33) else 0)
        it.setTextColor(ContextCompat.getColor(context,
            if (edge) R.color.white else if (it.isEnabled) R.color.color_333333 else R.color.color_8e8e8e))
    }

    companion object {
        const val MONTHS = 12
    }
}
