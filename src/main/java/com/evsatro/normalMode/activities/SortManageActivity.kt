/*
 * Lets the user reorder the personal-centre function items by long-press dragging and remembers
 * that order by item title. On start, the factory's default list is rearranged by the
 * comma-separated titles saved under "item_order", and the result is handed by reference to the
 * adapter. During a drag, the ItemTouchHelper callback asks the adapter to move one entry per
 * step. When the drag ends, the callback writes the adapter's current titles back under the same
 * key.
 */
package com.evsatro.normalMode.activities

import android.annotation.SuppressLint
import android.app.Service
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.databinding.SortManageActivityBinding
import com.evsatro.application.RunFastApplication
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.bean.MineCenterItem
import com.evsatro.bean.MineCenterItemFactory
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.drawableResources
import com.meieda.distributor.R

/**
 * 排序管理：拖动调整个人中心功能项的顺序
 */
class SortManageActivity : BaseViewBindActivity<SortManageActivityBinding>() {
    /**
     * The same list instance is given to the adapter, so moves made by the adapter are visible
     * here too.
     */
    private var mItemList: MutableList<MineCenterItem>? = null

    /**
     * mDatas is mutated in place by onItemMove and updateData, and clearView reads it back to save
     * the order.
     */
    class SortManageAdapter(val mDatas: MutableList<MineCenterItem>) :
        RecyclerView.Adapter<SortManageAdapter.ViewHolder>() {
        // 自定义ViewHolder描述项目布局中的视图
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
            var tvRedMsg: TextView = itemView.findViewById(R.id.tvRedMsg)
        }

        /**
         * Refills the existing list object rather than replacing it; a null argument throws from
         * the !! operator.
         */
        fun updateData(newData: List<MineCenterItem>?) {
            mDatas.clear()
            mDatas.addAll(newData!!)
            notifyDataSetChanged()
        }


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // 加载项目布局
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_mine_center_item, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item: MineCenterItem = mDatas[position]

            holder.tvTitle.text = item.title
                // The icon is drawn above the title text.
                holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    item.icon,
                    null,
                    null
                )


            if (item.isShowRedTips) {
                holder.tvRedMsg.visibility = View.VISIBLE
                holder.tvRedMsg.text = item.redTips
            } else {
                holder.tvRedMsg.visibility = View.GONE
            }

            // The background is set again on every bind, so recycled views never keep another
            // state's background.
            holder.itemView.background = drawableResources(R.drawable.ms__drawable)
        }


        override fun getItemCount(): Int {
            return mDatas.size
        }


        /**
         * 拖动item时调用，移动数据位置并通知刷新。
         *
         * @param fromPosition
         * @param toPosition
         */
        fun onItemMove(fromPosition: Int, toPosition: Int) {
            // With [A,B,C,D], moving 0 to 2 removes A to leave [B,C,D], then inserts it at 2 to
            // give [B,C,A,D], and the view animates the same move.
            val item = mDatas.removeAt(fromPosition)
            mDatas.add(toPosition, item)
            notifyItemMoved(fromPosition, toPosition)
        }

    }

    class SimpleItemTouchHelperCallback(private val mAdapter: SortManageAdapter) :
        ItemTouchHelper.Callback() {
        /**
         * The vibrator is looked up once, from whichever activity is current when the callback is
         * constructed.
         */
        @SuppressLint("ServiceCast")
        private val vib =
            RunFastApplication.getCurrentActivity()?.getSystemService(Service.VIBRATOR_SERVICE) as Vibrator

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            /*
             * 选中状态改变时调用，开始拖动时震动提示
             */
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                // Only the start of a drag vibrates, for 100 ms; idle changes are skipped and
                // swipe never happens here.
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        vib.vibrate(100)
                    }
                }
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // Dragging is allowed in all four directions, and swipe flags of 0 disable swiping.
            val dragFlags =
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            val swipeFlags = 0
            return makeMovementFlags(dragFlags, swipeFlags)
        }

        // 拖动的item经过其他item时调用
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Raised while moving and reset to 0 in clearView after release.
            viewHolder.itemView.elevation = 10f  // 提升高度
            // ItemTouchHelper calls this each time the dragged item passes a neighbour, so each
            // call moves one step.
            mAdapter.onItemMove(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return false
        }

        /**
         * Empty because swiping is disabled in both getMovementFlags and isItemViewSwipeEnabled.
         */
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        //拖拽完成后调用
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.elevation = 0f   // 恢复高度
            // 当拖拽完成时，将修改后的顺序保存到SharedPreferences
            val adapter = recyclerView.adapter as SortManageAdapter?
            if (adapter != null) {
                // Saves after every finished drag, using the adapter attached to the RecyclerView,
                // whose list is the one just reordered.
                saveItemOrder(adapter.mDatas)
            }
        }

        // 将修改后的顺序保存到SharedPreferences
        private fun saveItemOrder(itemList: List<MineCenterItem>) {
            // Titles [A,B,C] become "A,B,C"; an item with a null title contributes an empty
            // string.
            val itemOrder = itemList.joinToString(",") { it.title ?: "" }
            SharedPreferenceUtil.putString("item_order", itemOrder)
        }
    }

    override fun getViewBinding(inflater: LayoutInflater): SortManageActivityBinding {
        return SortManageActivityBinding.inflate(inflater)
    }

    override fun initView() {
        binding.llHeader.tvTitle.text = "排序管理"
        binding.llHeader.btnBack.setOnClickListener {
            finish()
        }

        // 加载保存的排序列表
        mItemList = loadItemOrder(MineCenterItemFactory.getList(this))
        binding.rvSortManage.adapter = SortManageAdapter(
            mItemList!!
        )

        val adapter = binding.rvSortManage.adapter as SortManageAdapter
        // 创建并附加拖拽帮助类
        val callback = SimpleItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        // Attaching enables long-press drag on the list with the callback above.
        touchHelper.attachToRecyclerView(binding.rvSortManage)
    }

    /**
     * With saved "C,A" and defaults [A,B,C], the saved titles give [C,A], and B is appended to
     * give [C,A,B]. A saved title that matches no item is dropped, and without a saved string the
     * default list is returned unchanged.
     */
    private fun loadItemOrder(defaultList: MutableList<MineCenterItem>): MutableList<MineCenterItem> {
        val itemOrder = SharedPreferenceUtil.getString("item_order", null)
        if (itemOrder != null) {
            // Trailing empty pieces are removed. An item saved as "" because its title was null
            // never equals the null title, so the second loop appends it at the end.
            val orderList = itemOrder.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            val sortedList = mutableListOf<MineCenterItem>()
            // 根据保存的顺序重新排列item
            for (title in orderList) {
                for (item in defaultList) {
                    // Only the first item with a matching title is taken for each saved title.
                    if (item.title == title) {
                        sortedList.add(item)
                        break
                    }
                }
            }
            // 添加未在保存顺序中的item
            for (item in defaultList) {
                // Keeps every default item present even if it was added after the order was saved;
                // contains compares with the item's equals.
                if (!sortedList.contains(item)) {
                    sortedList.add(item)
                }
            }
            return sortedList
        }
        return defaultList
    }

}
