/*
 * Shows a full-width drop-down list anchored to a view, built on XPopup's PartShadowPopupView and
 * filled from contentArrayList. The row whose text equals currentSearchType is drawn in the main
 * color, and every other row is drawn in the neutral color. Tapping a row sends the popup, the row
 * index and a content string to onItemClick; the two relative date-range rows send a computed
 * "start-end" range instead of their label. The companion getters build the option lists that
 * callers pass in. xPopup is assigned only inside show(), so row clicks depend on show() having
 * run first.
 */
package com.evsatro.pop

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.runfastpeisong.databinding.ItemSearchTypeMenuPopBinding
import com.example.runfastpeisong.databinding.PopCommonViewMenuMatchParentBinding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.util.DateFormatUtils
import com.evsatro.util.colorResources
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.meieda.distributor.R

class SearchTypeMenuPop(
    val context: Context,
    val contentArrayList: ArrayList<String>,
    val onItemClick: (xPopup: BasePopupView, index: Int, content: String) -> Unit,
    val onDismiss: (() -> Unit)? = null,
    val currentSearchType: String = ""
) {
    /**
     * Assigned in show() before any row exists; the row click handlers read it so the caller can
     * dismiss the popup itself.
     */
    private lateinit var xPopup: BasePopupView

    companion object {
        /**
         * Each getter builds a new list on every access, so a caller can change its copy without
         * affecting later callers.
         */
        val boxList: ArrayList<String>
            get() {
                return arrayListOf(
                    "手机尾号",
                    "#序列号",
                    "订单编号",
                    "商户名",
                    "收货地址"
                )
            }

        val historyOrderTypeList: ArrayList<String>
            get() {
                return arrayListOf(
                    "全部订单",
                    "商户订单",
                    "跑腿订单"

                )
            }

        val historyOrderStatusList: ArrayList<String>
            get() {
                // Evaluated at each access, so the list follows the current user's
                // relay_mode_status; only the value 1 adds the third status.
                return if (GlobalVariables.user.relay_mode_status == 1) {
                    arrayListOf(
                        "已完成",
                        "已撤销",
                        "已完成（接力）"
                    )
                } else {
                    arrayListOf(
                        "已完成",
                        "已撤销"
                    )
                }
            }

        val historyOrderDateList: ArrayList<String>
            get() {
                // The first two labels embed element 0 of the today and yesterday arrays. "近7日"
                // and "近30日" must match the when branches in convert exactly, or they are sent as
                // plain labels instead of date ranges.
                return arrayListOf(
                    "今日(${DateFormatUtils.getTodayDates()[0]})",
                    "昨日(${DateFormatUtils.getYesterdayDates()[0]})",
                    "近7日",
                    "近30日",
                    "自定义"
                )
            }
    }

    fun show(view: View) {
        xPopup = XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .atView(view)
            .hasShadowBg(true)
            .asCustom(object : PartShadowPopupView(context) {
                override fun getImplLayoutId(): Int {
                    return R.layout.pop_common_view_menu_match_parent
                }

                // Returning the screen width lets the part-shadow popup span the whole width below
                // the anchor.
                override fun getMaxWidth(): Int {
                    return context.resources.displayMetrics.widthPixels
                }

                override fun onCreate() {
                    // popupImplView is the view inflated from getImplLayoutId, so this binding
                    // matches that layout.
                    val binding = PopCommonViewMenuMatchParentBinding.bind(popupImplView)
                    binding.rvContent.run {
                        layoutManager = LinearLayoutManager(context)
                        adapter = object : BaseCommonAdapter<String>(
                            R.layout.item_search_type_menu_pop,
                            contentArrayList
                        ) {
                            override fun convert(holder: BaseCommonViewHolder, item: String) {
                                val binding = holder.binding as ItemSearchTypeMenuPopBinding
                                // indexOf returns the first match, so if contentArrayList holds
                                // duplicate strings, every copy reports the index of the first
                                // one.
                                val index = contentArrayList.indexOf(item)
                                Log.d("WJ", "currentSearchType $currentSearchType")
                                // Uses exact string equality, so currentSearchType must be the
                                // same text as a list entry to highlight it.
                                if (item == currentSearchType) {
                                    binding.tvText.setTextColor(colorResources(R.color.main))
                                } else {
                                    binding.tvText.setTextColor(colorResources(R.color.color_333333))
                                }
                                binding.tvText.text = item
                                // The typeface is set on every bind so that a recycled row never
                                // keeps another style.
                                binding.tvText.typeface = Typeface.DEFAULT
                                binding.root.throttleClicks {
                                    when (item) {
                                        "近7日" -> {
                                            // getWeekDates is called twice and both results are
                                            // joined with "-". For example, if it returns [a, b],
                                            // the content string is "a-b".
                                            onItemClick(
                                                xPopup,
                                                index,
                                                "${DateFormatUtils.getWeekDates()[0]}-${DateFormatUtils.getWeekDates()[1]}"
                                            )
                                        }

                                        "近30日" -> {
                                            onItemClick(
                                                xPopup,
                                                index,
                                                "${DateFormatUtils.getMonthDates()[0]}-${DateFormatUtils.getMonthDates()[1]}"
                                            )
                                        }

                                        else -> {
                                            // All other rows send their label unchanged, including
                                            // the today and yesterday labels with their embedded
                                            // dates.
                                            onItemClick(xPopup, index, item)
                                        }
                                    }
                                }
                            }

                        }
                    }

                    // A tap on the layout root closes the popup through the dismiss override
                    // below, so onDismiss still fires.
                    binding.root.throttleClicks {
                        dismiss()
                    }
                }

                override fun dismiss() {
                    // The callback runs before the popup's own dismissal starts.
                    onDismiss?.invoke()
                    super.dismiss()
                }
            }).show()
    }

}
