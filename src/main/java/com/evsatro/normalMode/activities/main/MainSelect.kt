package com.evsatro.normalMode.activities.main

import com.alibaba.fastjson.JSONObject
import com.evsatro.normalMode.activities.SelectViewType

/** A label for the id this is called on. */
fun String.createSelectViewBean(name: String, desc: String, isSelected: Boolean) =
    SelectViewType.PersonBean(this, name, desc, isSelected)

/** The counts on the main screen's tabs: new orders and grabbed orders still to be picked up. */
class MainMarkNumEvent(val newCount: Int, val grabbedCount: Int)

/** From an answer's data holding order_stat [new, grabbed]. */
fun createMainMarkNumEventBean(data: JSONObject): MainMarkNumEvent {
    val stat = data.getJSONArray("order_stat")
    return MainMarkNumEvent(stat.getIntValue(0), stat.getIntValue(1))
}
