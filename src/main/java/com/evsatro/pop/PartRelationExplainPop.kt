/*
 * A fixed explanation popup whose only behaviour is closing when its tv_ok button is tapped;
 * PaymentBailPopView opens it from the agreement link.
 */
package com.evsatro.pop

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

/** Explains the courier's relation to the team (《配送员关系说明》). */
class PartRelationExplainPop(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_part_relation_explain

    override fun onCreate() {
        popupImplView.findViewById<TextView>(R.id.tv_ok).setOnClickListener { dismiss() }
    }
}
