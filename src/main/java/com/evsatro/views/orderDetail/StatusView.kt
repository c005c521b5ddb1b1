/*
 * A vertical list whose renderView installs a LinearLayoutManager and a StatusAdapter over the
 * given beans, each holding a nullable status and time string.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** The order's status timeline: one row per status with its time. */
class StatusView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    class StatusBean {
        var status: String? = null
        var time: String? = null
    }

    /**
     * Each call replaces both, so the list is rebuilt rather than updated.
     */
    fun renderView(list: ArrayList<StatusBean>) {
        layoutManager = LinearLayoutManager(context)
        adapter = StatusAdapter(list)
    }
}
