package com.evsatro.views.FlowLayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/** Lays its children out left to right, starting a new row when one is full. */
open class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > 0 && x + w > width) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val width = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            if (x > 0 && x + w > width) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            val left = paddingLeft + x + lp.leftMargin
            val top = paddingTop + y + lp.topMargin
            child.layout(left, top, left + child.measuredWidth, top + child.measuredHeight)
            x += w
            rowHeight = maxOf(rowHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?) = MarginLayoutParams(context, attrs)
    override fun generateDefaultLayoutParams() = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    override fun generateLayoutParams(p: LayoutParams?) = MarginLayoutParams(p)
    override fun checkLayoutParams(p: LayoutParams?) = p is MarginLayoutParams
}

/** The tags of a [TagFlowLayout] and which of them are selected. */
abstract class TagAdapter<T>(private val data: List<T>) {
    internal val selected = linkedSetOf<Int>()
    internal var onChanged: (() -> Unit)? = null

    val count get() = data.size
    fun getItem(position: Int): T? = data[position]

    abstract fun getView(parent: FlowLayout, position: Int, t: T?): View

    open fun onSelected(position: Int, view: View) {}

    fun setSelectedList(vararg poses: Int) {
        selected.clear()
        selected.addAll(poses.toList())
        onChanged?.invoke()
    }
}

/** A [FlowLayout] of tags that a tap selects, at most [setMaxSelectCount] at a time. */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {
    private var adapter: TagAdapter<*>? = null
    private var maxSelectCount = -1

    fun setMaxSelectCount(count: Int) {
        maxSelectCount = count
    }

    fun setAdapter(adapter: TagAdapter<*>) {
        this.adapter = adapter
        adapter.onChanged = { showTags() }
        showTags()
    }

    private fun <T> TagAdapter<T>.view(position: Int) = getView(this@TagFlowLayout, position, getItem(position))

    private fun showTags() {
        val adapter = adapter ?: return
        removeAllViews()
        for (i in 0 until adapter.count) {
            val tag = adapter.view(i)
            tag.isSelected = i in adapter.selected
            tag.setOnClickListener { toggle(adapter, i) }
            addView(tag)
        }
    }

    private fun toggle(adapter: TagAdapter<*>, position: Int) {
        val view = getChildAt(position)
        if (position in adapter.selected) {
            adapter.selected.remove(position)
            view.isSelected = false
            return
        }
        if (maxSelectCount == 1 && adapter.selected.isNotEmpty()) {
            val old = adapter.selected.first()
            adapter.selected.clear()
            getChildAt(old).isSelected = false
        } else if (maxSelectCount > 0 && adapter.selected.size >= maxSelectCount) {
            return
        }
        adapter.selected.add(position)
        view.isSelected = true
        adapter.onSelected(position, view)
    }
}
