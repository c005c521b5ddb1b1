/*
 * Holds the current filters of an order history search as LiveData: order type, order status and
 * date range. Each filter value is an enum constant, picked by its display title or its code.
 * OrderDate constants carry mutable titles and date arrays, and enum constants are process-wide
 * singletons, so these values are shared by every instance of this view model. updateOrderDate
 * recomputes the relative labels and ranges at construction and on every read of searchDate, so a
 * screen left open past midnight still gets current values.
 */
package com.evsatro.activity.historyOrder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evsatro.util.DateFormatUtils

class HistoryOrderViewModel : ViewModel() {

    /**
     * NORMAL and ALL_ORDERS both use code 0, but upDateSearchType looks constants up by title, so
     * they stay distinct there.
     */
    enum class OrderType(val code: Int, val title: String) {
        NORMAL(0, "订单类型"),
        ALL_ORDERS(0, "全部订单"),
        MERCHANT_ORDERS(1, "商户订单"),
        ERRAND_ORDERS(2, "跑腿订单")
    }

    enum class OrderStatus(val code: Int, val title: String) {
        NORMAL(0, "订单状态"),
        FULL_STATUS(0, "全部状态"),
        DONE(1, "已完成"),
        RETRACTED(2, "已撤销"),
        RELAY_DONE(3, "已完成（接力）")
    }

    enum class OrderDate(
        val code: Int,
        var title: String,
        var content: String? = "",
        var dates: Array<String> = arrayOf()
    ) {
        TODAY(0, "今日(${DateFormatUtils.getTodayDates()[0]})", dates = DateFormatUtils.getTodayDates(true)),
        YESTERDAY(1, "昨日(${DateFormatUtils.getYesterdayDates()[0]})", dates = DateFormatUtils.getYesterdayDates(true)),
        NEARLY_SEVEN_DAYS(2, "近7日", dates = DateFormatUtils.getWeekDates(true)),
        NEARLY_THIRTY_DAYS(3, "近30日", dates = DateFormatUtils.getMonthDates(true)),
        CUSTOMIZE(4, "自定义", dates = arrayOf())
    }

    private val _searchOrderType: MutableLiveData<OrderType> = MutableLiveData(OrderType.ALL_ORDERS)
    /**
     * Exposes the same mutable object as the private field, so callers can also set the value
     * directly.
     */
    val searchOrderType: MutableLiveData<OrderType> = _searchOrderType

    private val _searchStatus: MutableLiveData<OrderStatus> = MutableLiveData(OrderStatus.DONE)
    val searchStatus: MutableLiveData<OrderStatus> = _searchStatus

    private val _searchDate: MutableLiveData<OrderDate> = MutableLiveData(OrderDate.TODAY)
    /**
     * Each read refreshes the shared OrderDate labels and ranges before the LiveData is returned.
     */
    val searchDate: MutableLiveData<OrderDate>
        get() {
            updateOrderDate()
            return _searchDate
        }

    init {
        updateOrderDate()
    }

    /**
     * Posts each constant whose title equals the given string. Titles are unique, so at most one
     * is posted, and an unknown title leaves the value unchanged.
     */
    fun upDateSearchType(title: String) {
        OrderType.values().forEach {
            if (it.title == title) {
                _searchOrderType.value = it
            }
        }
    }

    fun upDateSearchStatus(title: String) {
        OrderStatus.values().forEach {
            if (it.title == title) {
                _searchStatus.value = it
            }
        }
    }

    /**
     * Matches on code, which is unique within OrderDate. For example, upDateSearchDate(2, "x")
     * posts NEARLY_SEVEN_DAYS with content "x" and keeps its week range. Only code 4 (CUSTOMIZE)
     * has its dates replaced by customizeDates.
     */
    fun upDateSearchDate(code: Int, itemText: String, customizeDates: Array<String> = arrayOf()) {
        OrderDate.values().forEach {
            if (it.code == code) {
                it.content = itemText
                if (code == 4) it.dates = customizeDates
                _searchDate.value = it
            }
        }
    }

    /**
     * CUSTOMIZE is left untouched here, so its custom dates survive a refresh.
     */
    private fun updateOrderDate() {
        OrderDate.TODAY.title = "今日(${DateFormatUtils.getTodayDates()[0]})"
        OrderDate.YESTERDAY.title = "昨日(${DateFormatUtils.getYesterdayDates()[0]})"

        OrderDate.TODAY.dates = DateFormatUtils.getTodayDates(true)
        OrderDate.YESTERDAY.dates = DateFormatUtils.getYesterdayDates(true)
        OrderDate.NEARLY_SEVEN_DAYS.dates = DateFormatUtils.getWeekDates(true)
        OrderDate.NEARLY_THIRTY_DAYS.dates = DateFormatUtils.getMonthDates(true)
    }
}
