/*
 * Shows one group of new orders. The group comes serialized in the intent, its name becomes the
 * title, and an OrdersFragment built from "2" and the group name fills the content.
 */
package com.evsatro.normalMode.activities

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evsatro.model.Groups
import com.evsatro.normalMode.fragments.OrdersFragment
import com.meieda.distributor.R

/** A group of new orders: the group's name over its order list. */
class GroupActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)
        val group = intent.getSerializableExtra("group") as Groups
        findViewById<TextView>(R.id.tv_title).text = group.group_name
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, OrdersFragment.newInstance("2", group.group_name)).commit()
        }
    }
}
