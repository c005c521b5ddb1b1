/*
 * A LinearLayoutManager whose layout pass logs and swallows an IndexOutOfBoundsException instead
 * of crashing, and which turns off predictive item animations.
 */
package com.evsatro.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical LinearLayoutManager that survives a list changed under a running layout. */
class RecyclerViewNoBugLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            CommonUtils.tag(e.toString())
        }
    }

    /**
     * Returning false skips the extra pre-layout pass that predictive animations need.
     */
    override fun supportsPredictiveItemAnimations() = false
}
