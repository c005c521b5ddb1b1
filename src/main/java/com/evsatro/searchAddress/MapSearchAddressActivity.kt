package com.evsatro.searchAddress

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evsatro.activity.SearchAddress2Activity
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R

/**
 * The common address: its label and the place, found by SearchAddress2Activity in the city of the
 * extra `city`, which answers the screen named by `from`. (The map itself can't be drawn here.)
 */
class MapSearchAddressActivity : BaseActivity() {
    override fun initView() {
        setContentView(R.layout.activity_map_search_address)
        findViewById<TextView>(R.id.tv_title).text = "常用地址"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_search).setOnClickListener {
            startActivityForResult(Intent(this, SearchAddress2Activity::class.java)
                .putExtra("city", intent.getStringExtra("city"))
                .putExtra("from", intent.getStringExtra("from"))
                .putExtra("tag", findViewById<EditText>(R.id.et_tag).text.toString().trim()), 1)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) finish()
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
