/*
 * Shows its own copy of a MealBox list in a three-column grid and passes taps on a box or its star
 * to two optional callbacks. setAdapter attaches the grid and the adapter;
 * notifyDataSetChanged(list, recyclerView) replaces the copy and attaches the adapter if needed.
 * The callbacks are read at tap time, so setting them after binding still works.
 */
package com.evsatro.normalMode.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.model.MealBox
import com.meieda.distributor.R

/** The nearby cupboards, three to a row: a tap picks one, the star marks or unmarks it. */
class CabinetAdapter : RecyclerView.Adapter<CabinetAdapter.Holder>() {
    /**
     * Refilled only by notifyDataSetChanged(list, ...), so later changes to the caller's list stay
     * hidden until it is passed again.
     */
    private val boxes = mutableListOf<MealBox>()
    /**
     * Null until set; a tap on a box then does nothing.
     */
    private var onItemClick: ((MealBox) -> Unit)? = null
    private var onCollectionClick: ((MealBox) -> Unit)? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_box_name)
        val collect: TextView = view.findViewById(R.id.tv_collect)
    }

    fun setAdapter(recyclerView: RecyclerView) {
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = this
    }

    fun setOnItemClickListener(listener: (MealBox) -> Unit) {
        onItemClick = listener
    }

    fun setOnCollectionClickListener(listener: (MealBox) -> Unit) {
        onCollectionClick = listener
    }

    fun notifyDataSetChanged(list: List<MealBox>?, recyclerView: RecyclerView) {
        boxes.clear()
        boxes.addAll(list ?: emptyList())
        // This attaches the adapter without setAdapter's grid manager.
        if (recyclerView.adapter !== this) recyclerView.adapter = this
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_cabinet, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val box = boxes[position]
        holder.name.text = box.box_name
        // Only the exact string "1" counts as marked; any other value, null included, shows the
        // empty star.
        holder.collect.text = if (box.collected == "1") "★" else "☆"
        holder.itemView.setOnClickListener { onItemClick?.invoke(box) }
        holder.collect.setOnClickListener { onCollectionClick?.invoke(box) }
    }

    override fun getItemCount() = boxes.size
}
