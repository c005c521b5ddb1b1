/*
 * Supplies a paged list of activity reward details, ten items per page, filtered by startTime and
 * endTime. The lazy flow is built once and cached in viewModelScope. Each new PagingDataSource
 * reads both times when the pager creates it, so set them before triggering a refresh.
 */
package com.evsatro.activity.joinActivity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.evsatro.http.PagingDataSource
import com.evsatro.http.UrlConstants
import com.evsatro.model.RewardListItem
import kotlinx.coroutines.flow.Flow

class ActivitiesMoneyViewModel : ViewModel() {

    var startTime = ""
    var endTime = ""

    /**
     * 奖励明细
     */
    val moneyDetailList: Flow<PagingData<RewardListItem>> by lazy {
        Pager(PagingConfig(pageSize = 10)) {
            PagingDataSource(
                RewardListItem::class.java,
                UrlConstants.GET_ACTIVITY_REWARD_LIST, mapOf(
                    "start_time" to startTime,
                    "end_time" to endTime
                )
            )
        }.flow.cachedIn(viewModelScope)
    }

}
