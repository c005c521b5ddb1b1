/*
 * Measures its width from the parent's width spec and forces both dimensions to exactly that size,
 * ignoring the height spec.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A layout whose height always equals its width. */
class SquareLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With an AT_MOST 300 px width spec, width is 300 and children are measured in a 300 by
        // 300 square.
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val square = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        super.onMeasure(square, square)
    }
}
