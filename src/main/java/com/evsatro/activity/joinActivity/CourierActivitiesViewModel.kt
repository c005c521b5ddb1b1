/*
 * Backs the courier activity screens with two paged lists of ActivityItem, one per list endpoint,
 * plus two one-shot calls that join an activity and fetch one activity's details by id. The paged
 * flows are built lazily on first access and cached in viewModelScope, so collectors share the
 * loaded pages until the ViewModel is cleared. The one-shot calls report back through lambdas
 * supplied by the caller, and finish runs after every outcome, so a loading indicator can be
 * dismissed there.
 */
package com.evsatro.activity.joinActivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.alibaba.fastjson.JSONObject
import com.evsatro.http.JSONCallBack
import com.evsatro.http.PagingDataSource
import com.evsatro.http.UrlConstants
import com.evsatro.model.ActivityItem
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.flow.Flow
import okhttp3.Call

class CourierActivitiesViewModel : ViewModel() {
    /**
     * Each refresh builds a new PagingDataSource from the factory; pages hold 15 items, and the
     * first load is also 15.
     */
    val activityList: Flow<PagingData<ActivityItem>> by lazy {
        Pager(
            PagingConfig(pageSize = 15, initialLoadSize = 15),
            pagingSourceFactory = {
                PagingDataSource(
                    ActivityItem::class.java,
                    UrlConstants.GET_ACTIVITY_LIST
                )
            },
        ).flow.cachedIn(viewModelScope)
    }
    /**
     * Set up like activityList but against the team endpoint; the two flows page and cache
     * independently.
     */
    val teamActivityList: Flow<PagingData<ActivityItem>> by lazy {
        Pager(
            PagingConfig(pageSize = 15, initialLoadSize = 15),
            pagingSourceFactory = {
                PagingDataSource(
                    ActivityItem::class.java,
                    UrlConstants.GET_TEAM_ACTIVITY_LIST
                )
            },
        ).flow.cachedIn(viewModelScope)
    }


    /**
     * refresh runs only when the server answers with code 200; any other code shows the server's
     * message instead.
     */
    fun goJoinActivity(id: String, finish: () -> Unit, refresh: () -> Unit) {
        OkHttpUtils.post()
            .url(UrlConstants.POST_JOIN_ACTIVITY)
            .headers(CommonUtils.getHeader())
            .addParams("id", id)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                    finish()
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    // A null body shows no toast but still reaches finish below.
                    response?.let {
                        if (it.getIntValue("code") == 200) {
                            CommonUtils.toast("报名成功")
                            refresh()
                        } else
                            CommonUtils.toast(it.getString("message"))
                    }
                    finish()
                }
            })
    }

    fun getActivityInfo(id: String, finish: () -> Unit, success: (ActivityItem) -> Unit) {
        OkHttpUtils.get()
            .url(UrlConstants.GET_ACTIVITY_INFO)
            .headers(CommonUtils.getHeader())
            .addParams("id", id)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call?, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                    finish()
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    response?.let {
                        if (it.getIntValue("code") == 200) {
                            // An exception from converting "data" or from inside success is caught
                            // here, so success is skipped and finish still runs.
                            try {
                                success(
                                    it.getJSONObject("data").toJavaObject(
                                        ActivityItem::class.java
                                    )
                                )
                            } catch (e: Exception) {
                            }
                        } else
                            CommonUtils.toast(it.getString("message"))
                    }
                    // finish runs after success, so callers receive the data before their cleanup
                    // step.
                    finish()
                }
            })
    }
}
