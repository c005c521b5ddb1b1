/*
 * A vertical stack of week rows; addWeek inflates the week layout attached to this grid, so each
 * new row lands at the bottom, and returns it for the caller to fill.
 */
package com.evsatro.views.rangedatepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.example.runfastpeisong.databinding.WeekBinding

/** The weeks of one month, top to bottom. */
class CalendarGridView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun addWeek(): CalendarRowView = WeekBinding.inflate(LayoutInflater.from(context), this, true).root
}
