package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.evsatro.model.Order

interface OnBottomButtonViewListener

/** The line under the top block: how many delay requests the order has. */
class BottomButtonView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    fun renderDelayView(showCounts: Boolean, counts: Int) {
        visibility = if (showCounts) View.VISIBLE else View.GONE
        text = "延时申请：${counts}次"
    }

    fun renderView(order: Order, status: String, onBottomButtonViewListener: OnBottomButtonViewListener) {
    }
}
