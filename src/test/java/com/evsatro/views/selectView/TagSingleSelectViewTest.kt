/*
 * Checks TagSingleSelectView: renderView binds the items through data binding and reports the
 * preselected index, a tap on a row moves the selection, and selectItem reports the new index
 * through the same callback.
 */
package com.evsatro.views.selectView

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.base.BaseCommonViewHolder
import com.example.runfastpeisong.databinding.ItemTagSingleSelectViewNewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagSingleSelectViewTest {
    @Test
    fun rowsBindThroughDataBindingAndATapMovesTheSelection() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TagSingleSelectView(activity, null)
        activity.setContentView(view, ViewGroup.LayoutParams(600, 800))
        val items = arrayListOf(
            ItemSingleSelectNewBean(text = "今天", isSelect = true),
            ItemSingleSelectNewBean(text = "昨天"),
            ItemSingleSelectNewBean(text = "7天")
        )
        // Starts at -2, which no index can be, so the assert shows whether renderView called back
        // at all.
        var picked = -2
        // With true, renderView reports the item marked isSelect, index 0, right away.
        view.renderView(items, true) { index, _ -> picked = index }
        assertEquals(0, picked)

        val list = (view.getChildAt(0) as RecyclerView)
        // A RecyclerView creates no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition would return null without this.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 600, 800)
        val row = list.findViewHolderForAdapterPosition(2) as BaseCommonViewHolder
        val binding = row.binding as ItemTagSingleSelectViewNewBinding
        assertEquals("7天", binding.tvText.text.toString())
        // Tapping the third row's root reports index 2; selectItem(1) then reports 1 through the
        // same callback.
        binding.llRoot.performClick()
        assertEquals(2, picked)
        view.selectItem(1)
        assertEquals(1, picked)
    }
}
