package com.evsatro.views.rangedatepicker

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.evsatro.util.dp2px

/** One week of the month calendar (layout week): seven equal cells side by side. */
class CalendarRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun addCell(text: String): TextView = TextView(context).also {
        it.text = text
        it.gravity = Gravity.CENTER
        it.setPadding(0, dp2px(10), 0, dp2px(10))
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
