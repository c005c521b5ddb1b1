/*
 * Finds a place by keyword and hands it to the screen that opened the search. Each edit of the
 * keyword field cancels any pending request by class tag and, unless the text is empty, queries
 * the server's address search for the given city. The answer replaces the list shown by
 * SearchAddressAdapter. SearchAddressClick, given a row's item, calls choose, which posts a
 * MessageEvent on the greenrobot EventBus named after the caller and finishes with RESULT_OK, so
 * the place travels on the bus rather than in the result.
 */
package com.evsatro.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.BaseActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.model.SearchAddress
import com.evsatro.util.CommonUtils
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * Address search: a keyword lists the matching places of the city (extra `city`); a tap answers
 * the chosen one to the screen named by `from`, with the label `tag`. The map SDK's place search
 * can't be reached here: the places come from the server.
 */
class SearchAddress2Activity : BaseActivity() {
    private val list = ArrayList<SearchAddress>()
    /**
     * The adapter shares list, so a new answer only needs to refill list and notify.
     */
    private val adapter by lazy { SearchAddressAdapter(this, list) }

    override fun initView() {
        setContentView(R.layout.activity_search_address_2)
        findViewById<TextView>(R.id.tv_title).text = "搜索地址"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_address).apply {
            layoutManager = LinearLayoutManager(this@SearchAddress2Activity)
            adapter = this@SearchAddress2Activity.adapter
        }
        findViewById<EditText>(R.id.et_keyword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = search(s.toString().trim())
        })
    }

    override fun initVariables() {}

    override fun fetchData() {}

    private fun search(keyword: String) {
        // Cancelling first lets only the latest keyword's answer land, so answers to earlier
        // letters do not replace the list. An emptied field only stops the pending search and
        // keeps the last results.
        OkHttpUtils.getInstance().cancelTag(SearchAddress2Activity::class.java)
        if (keyword.isEmpty()) return
        OkHttpUtils.get().url(UrlConstants.BASE_URL + "/Api/Address/search").headers(CommonUtils.getHeader())
            .addParams("keywords", keyword).addParams("city", intent.getStringExtra("city") ?: "")
            .tag(SearchAddress2Activity::class.java).build()
            .execute(object : JSONCallBack() {
                // Errors are ignored, which also keeps requests cancelled by a newer keyword from
                // showing anything.
                override fun onError(call: Call, e: Exception, id: Int) {}

                override fun onResponse(response: JSONObject, id: Int) {
                    // Returning the toast's Unit ends the callback, so a non-200 answer leaves the
                    // list unchanged.
                    if (response.getIntValue("code") != 200) return CommonUtils.toast(response.getString("message"))
                    list.clear()
                    list.addAll(JSON.parseArray(response.getString("data"), SearchAddress::class.java))
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /** Answers the place and closes the search. */
    fun choose(item: SearchAddress) {
        // The event name is the caller's from extra plus ".setAddress": from "Foo" gives
        // "Foo.setAddress", carrying the place name. s2 carries the tag label.
        val event = MessageEvent(intent.getStringExtra("from") + ".setAddress", item.name)
        event.s2 = intent.getStringExtra("tag")
        EventBus.getDefault().post(event)
        setResult(RESULT_OK)
        finish()
    }
}

/** A tap on a search result. */
class SearchAddressClick(private val item: SearchAddress?, private val activity: SearchAddress2Activity) : (View) -> Unit {
    override fun invoke(v: View) {
        // A null item makes the tap do nothing.
        item?.let { activity.choose(it) }
    }
}
