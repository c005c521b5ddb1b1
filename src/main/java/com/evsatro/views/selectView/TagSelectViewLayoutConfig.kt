/*
 * Holds the layout choice and, for grids, the column count for renderView.
 */
package com.evsatro.views.selectView

class TagSelectViewLayoutConfig(
    var type: TagSelectViewLayoutType = TagSelectViewLayoutType.LINEARLAYOUT_HORIZONTAL,
    /** GridLayout 布局 列数  */
    var spanCount:Int = 0,
)
