/*
 * Wraps another adapter and appends one footer row after its rows. Positions below the inner
 * adapter's count go to that adapter unchanged, and the position equal to that count is the
 * footer, so the count is always one more. The footer reads loading or no-more text, and stays
 * blank for LOADING_COMPLETE.
 */
package com.evsatro.util

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Shows [adapter]'s rows and a footer row that tells whether more are loading. */
@Suppress("UNCHECKED_CAST")
class LoadMoreWrapper(adapter: RecyclerView.Adapter<*>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val adapter: RecyclerView.Adapter<*> = adapter!!
    val LOADING = 1
    val LOADING_COMPLETE = 2
    val LOADING_END = 3
    private var loadState = LOADING_COMPLETE

    init {
        this.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only whole-data changes are forwarded; they redraw every row, the footer included.
            override fun onChanged() = notifyDataSetChanged()
        })
    }

    fun setLoadState(state: Int) {
        loadState = state
        // The footer sits at the inner count, e.g. after 10 rows it is position 10, so only that
        // row rebinds.
        notifyItemChanged(adapter.itemCount)
    }

    override fun getItemCount() = adapter.itemCount + 1

    override fun getItemViewType(position: Int) =
        if (position == adapter.itemCount) TYPE_FOOTER else adapter.getItemViewType(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != TYPE_FOOTER) return adapter.onCreateViewHolder(parent, viewType)
        val footer = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(40))
            gravity = Gravity.CENTER
            textSize = 13f
        }
        return object : RecyclerView.ViewHolder(footer) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == adapter.itemCount) {
            (holder.itemView as TextView).text = when (loadState) {
                LOADING -> "正在加载..."
                LOADING_END -> "没有更多了"
                else -> ""
            }
        } else {
            (adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).onBindViewHolder(holder, position)
        }
    }

    private companion object {
        /**
         * The footer's view type; getItemViewType returns it for the last position.
         */
        const val TYPE_FOOTER = Int.MAX_VALUE
    }
}
