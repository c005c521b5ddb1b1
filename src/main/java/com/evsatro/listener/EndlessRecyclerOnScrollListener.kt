/*
 * Asks for the next page of a list laid out by a LinearLayoutManager. onScrolled records whether
 * the latest step moved down. When scrolling settles, onScrollStateChanged calls onLoadMore if
 * that step was downward and the last row is fully visible.
 */
package com.evsatro.listener

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Calls [onLoadMore] when the list stops at its last row after scrolling down. */
abstract class EndlessRecyclerOnScrollListener : RecyclerView.OnScrollListener() {
    private var scrolledDown = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Overwritten on every step, so a final upward nudge before the list settles cancels the
        // load.
        scrolledDown = dy > 0
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        if (newState == RecyclerView.SCROLL_STATE_IDLE && scrolledDown
            && manager.findLastCompletelyVisibleItemPosition() == manager.itemCount - 1) {
            onLoadMore()
        }
    }

    abstract fun onLoadMore()
}
