/*
 * Builds one TextView row per label and keeps the beans' isSelected flags and row colours in step
 * on each tap, then passes the tapped view and bean to onSelect.
 */
package com.evsatro.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evsatro.normalMode.activities.SelectViewType
import com.evsatro.util.dp2px
import com.meieda.distributor.R

/** Labels to pick from, one a row: a tap selects its label (alone, unless [renderView]'s multiple) and reports it with the row's view. */
class SelectLabelsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun renderView(labels: ArrayList<SelectViewType.PersonBean>, multiple: Boolean, onSelect: (Any?, Any) -> Unit) {
        // Earlier rows are dropped, so child i is always the row of labels[i], which the repaint
        // loop relies on.
        removeAllViews()
        labels.forEach { label ->
            addView(TextView(context).apply {
                text = if (label.desc.isEmpty()) label.name else "${label.name}\n${label.desc}"
                setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12))
                setOnClickListener { row ->
                    if (!multiple) labels.forEach { it.isSelected = false }
                    // With multiple false the right side is always true, so a tap on the selected
                    // label keeps it selected; with multiple true the tap flips it.
                    label.isSelected = !label.isSelected || !multiple
                    labels.forEachIndexed { i, item -> getChildAt(i).isSelected = item.isSelected; (getChildAt(i) as TextView).setTextColor(if (item.isSelected) context.getColor(R.color.main) else context.getColor(R.color.color_333333)) }
                    onSelect(row, label)
                }
            })
        }
    }
}
