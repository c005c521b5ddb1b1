/*
 * Abstract FrameLayout that shows ItemSingleSelectNewBean tags in a RecyclerView and leaves the
 * selection logic to subclasses and their controller. renderView is the entry point: it stores its
 * arguments, builds the controller through initController, copies the source beans into dataList
 * while handing each one to checkChildSelectBean, then picks a layout manager and installs an
 * adapter that draws each bean as selected, unselected or unselectable. A click on an enabled item
 * goes to the optional interceptor first and, unless that returns true, to the subclass's
 * selectItem. dataList is the adapter's backing list, so the notify methods edit it in place and
 * then refresh rows.
 */
package com.evsatro.views.selectView

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.databinding.ItemTagSingleSelectViewNewBinding
import com.example.runfastpeisong.databinding.ViewTagSingleSelectBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.util.throttleClicks
import com.evsatro.views.selectView.controller.base.BaseNewSelectViewController
import com.meieda.distributor.R

abstract class TagSelectView<BC : BaseNewSelectViewController<BC>>(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    /**
     * Assigned only in init(), so reading it before renderView throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var mController: BC

    private val viewBinding =
        ViewTagSingleSelectBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * When true, doFirstCallback runs at the end of checkSelectIndex, which is before renderView
     * installs the adapter.
     */
    private var doFirstSelect = false

    /** 第一步 子类需要重写 */
    abstract fun initController(): BC

    /** 第二步*/
    private fun init() {
        mController = initController()
        // The controller gets the interceptor as it stands at init time, which is why renderView
        // stores the fields before calling init().
        mController.interceptorSelectItem = interceptorSelectItem
        initView()
    }

    /** 第三步 */
    open fun initView() {

    }


    /** 第五步 */
    abstract fun selectItem(
        selectPos: Int,
        selectItem: ItemSingleSelectNewBean,
        adapter: BaseCommonAdapter<ItemSingleSelectNewBean>
    )

    /** 第四步 */
    abstract fun checkChildSelectBean(
        itemPos: Int, item: ItemSingleSelectNewBean
    )

    /**
     * Receives the caller's original sourceList, not the copies held in dataList.
     */
    open fun checkSelectIndexFinish(sourceList:ArrayList<ItemSingleSelectNewBean>) {}


    // ==========公用API============

    private var rootBackgroundRes = R.color.transparent

    private var layoutConfig: TagSelectViewLayoutConfig? = null

    private var interceptorSelectItem: ((
        position: Int, item: ItemSingleSelectNewBean, BC
    ) -> Boolean)? = null
    /**
     * The adapter is built on this same list, so edits made here appear once the adapter is
     * notified.
     */
    protected val dataList= arrayListOf<ItemSingleSelectNewBean>()
    /** 子类重载 doFirstSelect 为 true 时在初始化数据后触发 */
    open fun doFirstCallback() {

    }

    fun renderView(
        layoutConfig: TagSelectViewLayoutConfig,
        rootBackgroundRes: Int,
        sourceList: ArrayList<ItemSingleSelectNewBean>,
        doFirstSelect: Boolean = false
    ) {
        renderView(layoutConfig, rootBackgroundRes, sourceList, doFirstSelect, null)
    }

    fun renderView(
        layoutConfig: TagSelectViewLayoutConfig,
        rootBackgroundRes: Int,
        sourceList: ArrayList<ItemSingleSelectNewBean>,
        doFirstSelect: Boolean = false,
        interceptorSelectItem: ((
            position: Int, item: ItemSingleSelectNewBean, BC
        ) -> Boolean)?
    ) {
        this.doFirstSelect = doFirstSelect
        this.rootBackgroundRes = rootBackgroundRes
        this.layoutConfig = layoutConfig
        this.interceptorSelectItem = interceptorSelectItem
        init()
        // Runs before the adapter exists, so subclass hooks called from here must not read the
        // adapter property.
        checkSelectIndex(sourceList)
        viewBinding.rvTagSingleSelect.apply {
            // The when is exhaustive over the enum, so every layout type gets a manager.
            layoutManager = when (layoutConfig.type) {
                TagSelectViewLayoutType.LINEARLAYOUT_HORIZONTAL -> LinearLayoutManager(
                    context, RecyclerView.HORIZONTAL, false
                )
                TagSelectViewLayoutType.LINEARLAYOUT_VERTICAL -> LinearLayoutManager(context)
                // GridLayoutManager rejects a spanCount below 1, and the config defaults to 0, so
                // GRIDLAYOUT needs spanCount set explicitly.
                TagSelectViewLayoutType.GRIDLAYOUT -> GridLayoutManager(
                    context, layoutConfig.spanCount
                )
                TagSelectViewLayoutType.FLOWLAYOUT -> FlexboxLayoutManager(context)
            }
        }
        viewBinding.rvTagSingleSelect.setBackgroundResource(rootBackgroundRes)
        // With no item animator, notifyItemChanged redraws the row in place with no change
        // animation.
        viewBinding.rvTagSingleSelect.itemAnimator = null
        viewBinding.rvTagSingleSelect.adapter = object : BaseCommonAdapter<ItemSingleSelectNewBean>(
            R.layout.item_tag_single_select_view_new, dataList
        ) {
            override fun convert(holder: BaseCommonViewHolder, item: ItemSingleSelectNewBean) {
                super.convert(holder, item)
                (holder.binding as ItemTagSingleSelectViewNewBinding).run {
                    llRoot.apply {
                        // The cast works because llRoot is the item's root view inside the
                        // RecyclerView.
                        val params = (layoutParams as RecyclerView.LayoutParams)
                        params.setMargins(
                            item.margin.start,
                            item.margin.top,
                            item.margin.end,
                            item.margin.bottom
                        )
                        // Grid cells stretch to fill their span, while in the other layouts each
                        // tag wraps its content.
                        params.width =
                            if (layoutConfig.type == TagSelectViewLayoutType.GRIDLAYOUT) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
                        layoutParams = params
                    }
                    llRoot.setPadding(
                        item.padding.start,
                        item.padding.top,
                        item.padding.end,
                        item.padding.bottom
                    )
                    // textImg is re-read with !! because it is a mutable property, so Kotlin
                    // cannot smart-cast it after the null check.
                    if (item.textImg != null) {
                        ivImg.visibility = View.VISIBLE
                        ivImg.setImageResource(item.textImg!!.imgRes)
                        ivImg.apply {
                            val params = (layoutParams as LinearLayout.LayoutParams)
                            params.width = item.textImg!!.width
                            params.height = item.textImg!!.height
                            params.setMargins(
                                item.textImg!!.marginStart,
                                0,0,0
                            )
                            layoutParams = params
                        }
                        // View holders are recycled, so any tint left from an earlier bean is
                        // cleared before a new one is applied.
                        ivImg.clearColorFilter()
                        // The tint follows the selection state; a null tint resource leaves the
                        // image untinted.
                        if (item.isSelect) {
                            if (item.textImg!!.selectTintImgRes != null) {
                                ivImg.setColorFilter(
                                    ContextCompat.getColor(
                                        context, item.textImg!!.selectTintImgRes!!
                                    )
                                )
                            }
                        } else {
                            if (item.textImg!!.unSelectTintImgRes != null) {
                                ivImg.setColorFilter(
                                    ContextCompat.getColor(
                                        context, item.textImg!!.unSelectTintImgRes!!
                                    )
                                )
                            }
                        }
                    } else {
                        ivImg.visibility = View.GONE
                    }
                    tvText.text = item.text
                    imCollect.visibility = if (item.isCollect) View.VISIBLE else View.GONE
                     // Bold text is used only when the bean is both isBold and selected.
                     tvText.typeface =
                        if (item.isBold && item.isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                    llRoot.minimumWidth = item.minWidth
                    // A disabled root does not perform clicks, so no click handler is set in this
                    // branch.
                    if (item.isCantSelect) {
                        llRoot.isEnabled = false
                        tvText.textSize = item.cantSelectTextSize
                        llRoot.setBackgroundResource(item.cantSelectBGRes)
                        tvText.setTextColor(context.resources.getColor(item.cantSelectTextColorRes))
                    } else {
                        llRoot.isEnabled = true
                        tvText.textSize =
                            if (item.isSelect) item.selectTextSize else item.unSelectTextSize
                        llRoot.setBackgroundResource(if (item.isSelect) item.selectBGRes else item.unSelectBGRes)
                        tvText.setTextColor(
                            context.resources.getColor(
                                if (item.isSelect) item.selectTextColorRes else item.unSelectTextColorRes
                            )
                        )
                        // The interceptor called here is the renderView parameter captured by the
                        // adapter, so a later setInterceptorSelectItem changes only the field, not
                        // this handler. When it returns true the click is consumed and selectItem
                        // is not called.
                        llRoot.throttleClicks {
                            if (interceptorSelectItem == null || !interceptorSelectItem(
                                    dataList.indexOf(
                                        item
                                    ), item, mController
                                )
                            ) {
                                // The qualified this picks the view's adapter property rather than
                                // a member of the anonymous adapter.
                                selectItem(dataList.indexOf(item), item, this@TagSelectView.adapter)
                            }
                        }
                    }
                }
            }
        }
    }

    /** 获取对应下标的RV item 布局的ViewBinding */
    fun getItemViewBinding(itemPos: Int): ItemTagSingleSelectViewNewBinding? {
        // Returns null when the row at that layout position has no bound holder, for example when
        // it is off screen.
        return viewBinding.rvTagSingleSelect.findViewHolderForLayoutPosition(itemPos)?.let {
            ((it as BaseCommonViewHolder).binding as? ItemTagSingleSelectViewNewBinding)
        }
    }

    /**
     * Valid only after renderView has set the adapter; before that the cast of null fails.
     */
    val adapter: BaseCommonAdapter<ItemSingleSelectNewBean>
        get() = viewBinding.rvTagSingleSelect.adapter as BaseCommonAdapter<ItemSingleSelectNewBean>

    fun selectItem(pos: Int) {
        // Out-of-range positions are ignored: with three items, pos 3 or -1 does nothing.
        if (pos != -1 && pos < dataList.size) selectItem(pos, dataList[pos], adapter)
    }

    fun setInterceptorSelectItem(
        interceptorSelectItem: ((Int, ItemSingleSelectNewBean, BC) -> Boolean)?
    ) {
        this.interceptorSelectItem = interceptorSelectItem
    }

    /** 初始化数据源 和 选中的数据状态 */
    private fun checkSelectIndex(sourceList: ArrayList<ItemSingleSelectNewBean>) {
        // Each bean is rebuilt from the listed fields, so later text or isSelect changes affect
        // the copy and not the caller's bean. Nested values such as children, margin, padding and
        // textImg still point to the same objects.
        sourceList.forEachIndexed() { index, bean ->
            ItemSingleSelectNewBean(
                id = bean.id, text = bean.text,
                count = bean.count,
                customData = bean.customData,
                textImg = bean.textImg,
                unSelectTextColorRes = bean.unSelectTextColorRes,
                selectTextColorRes = bean.selectTextColorRes,
                cantSelectTextColorRes = bean.cantSelectTextColorRes,
                unSelectBGRes = bean.unSelectBGRes,
                selectBGRes = bean.selectBGRes,
                cantSelectBGRes = bean.cantSelectBGRes,
                selectTextSize = bean.selectTextSize,
                unSelectTextSize = bean.unSelectTextSize,
                cantSelectTextSize = bean.cantSelectTextSize,
                isBold = bean.isBold,
                minWidth = bean.minWidth,
                margin = bean.margin,
                padding = bean.padding,
                isSelect = bean.isSelect,
                isCantSelect = bean.isCantSelect,
                isCollect = bean.isCollect,
                level = bean.level,
                children = bean.children,
                pid = bean.pid
            ).apply {
                // Beans are appended and dataList is not cleared first. If it already holds 2
                // items, sourceList index 0 ends up at dataList position 2, while
                // checkChildSelectBean still receives 0.
                dataList.add(this)
                // Called after the add, so the subclass already sees this bean in dataList.
                checkChildSelectBean(index, this)
            }
        }
        checkSelectIndexFinish(sourceList)
        if (doFirstSelect) {
            doFirstCallback()
        }
    }

    fun notifyDataChangePos(pos: Int, text: String, isRefresh: Boolean = true) {
        try {
            // A bad pos throws IndexOutOfBoundsException, which is caught and printed, so the call
            // does nothing.
            dataList[pos].text = text
            // Passing isRefresh false lets callers make several edits and then refresh once with
            // notifyDataChangeAll.
            if (isRefresh) {
                viewBinding.rvTagSingleSelect.adapter?.notifyItemChanged(
                    pos
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun getItem(pos: Int): ItemSingleSelectNewBean? {
        return try {
            // Returns null instead of throwing when pos is out of range.
            dataList[pos]
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    fun notifyDataChangePos(pos: Int, selectStatus: Boolean, isRefresh: Boolean = true) {
        try {
            // Only the flag on this row changes; any single-choice rule for other rows is left to
            // the caller or subclass.
            dataList[pos].isSelect = selectStatus
            if (isRefresh) {
                viewBinding.rvTagSingleSelect.adapter?.notifyItemChanged(
                    pos
                )
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun notifyDataChangeAll() {
        viewBinding.rvTagSingleSelect.adapter?.notifyDataSetChanged()
    }

    fun setData(sourceList: ArrayList<ItemSingleSelectNewBean>) {
        // Appends to the existing items; call clearDataList first to replace them.
        checkSelectIndex(sourceList)
        notifyDataChangeAll()
    }

    fun clearDataList() {
        // Does not notify the adapter; call notifyDataChangeAll afterwards so the list stops
        // showing removed rows.
        dataList.clear()
    }
}
