/*
 * Describes one option in a single-select list: its id, text, count and extra data, plus text
 * color, background and size for the selected, unselected and not-selectable states. It also
 * carries an optional image, margin, padding, minimum width and bold flag. The state flags are
 * var, so an option's selection can change without rebuilding it. level, pid and children let
 * options form a tree, with level defaulting to "1" and pid to "0".
 */
package com.evsatro.views.selectView

import com.meieda.distributor.R

/**
 * items数据为互斥关系
 * 1.id和text需要赋值：id--选中状态判定和点击事件传递，text--显示的文字
 * 2.UI颜色和样式有参数即可配置
 * 3.UI样式中的Margin和Padding和MarginPadding类相关，start/end分别对应左右边
 */
class ItemSingleSelectNewBean(
        var id: String? = "",
        var text: String? = "",
        var count: String? = "",
        //所需要传递的数据
        var customData: String? = "",
        //用于一些图片样式的配置
        var textImg: TextImgBean? = null,
        //未选中字体
        val unSelectTextColorRes: Int = R.color.color_666666,
        //选中字体
        val selectTextColorRes: Int = R.color.color_ffffff,
        //不能选中的字体颜色
        val cantSelectTextColorRes: Int = R.color.color_8e8e8e,
        //未选中背景
        val unSelectBGRes: Int = R.drawable.bg_corner_5dp_white,
        //选中背景
        val selectBGRes: Int = R.drawable.bg_corner_5dp_main,
        //不能选中的背景
        val cantSelectBGRes: Int = R.drawable.bg_corner_4dp_stroke_05dp_dddddd_f4f4f4,
        val selectTextSize: Float = 12f,
        val unSelectTextSize: Float = 12f,
        val cantSelectTextSize: Float = 12f,
        val isBold: Boolean = false,
        val minWidth: Int = 0,
        //margin默认为0
        val margin: ViewMarginPadding = ViewMarginPadding(),
        //padding默认为0
        val padding: ViewMarginPadding = ViewMarginPadding(),

        var isSelect: Boolean = false,
        var isCantSelect: Boolean = false,
        var isCollect: Boolean = false,
    /**
     * 树结构参数
     * 子元素会记录父级ID pid
     */
        var level: String? = "1",
        var children: ArrayList<ItemSingleSelectNewBean>? = null,
        var pid: String? = "0",
    val focus_out_time_type:Int?=null,
    var focus_out_times:Int?=null,
    var hasChildren:Boolean? = false
) {
    /**
     * Sets the optional image shown with the option text. The two tint fields are nullable and
     * default to null, separately for the selected and unselected states.
     */
    class TextImgBean(
            val imgRes: Int = 0,//图片
            val width: Int = 0,//显示的宽度
            val selectTintImgRes: Int? = null,//选中状态被染色的颜色
            val unSelectTintImgRes: Int? = null,//未选中状态被染色的颜色
            val height: Int = 0,//显示的高度
            val marginStart: Int = 0)

    //描述view的margin和padding
    class ViewMarginPadding(var start: Int = 0,
                            var end: Int = 0,
                            var top: Int = 0,
                            var bottom: Int = 0) {
        /**
         * Two positional arguments resolve to this constructor, because the primary one would need
         * default values for its last two parameters. For example, ViewMarginPadding(8, 4) gives
         * start 8, end 8, top 4 and bottom 4.
         */
        constructor(horizontal: Int = 0, vertical: Int = 0) : this(horizontal, horizontal, vertical, vertical)
    }
}
