package com.evsatro.views.rangedatepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** One month (layout month): its title over its CalendarGridView. */
class MonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
