/*
 * Builds the personal-center menu as a list of MineCenterItem entries, each with a title, a
 * drawable icon and a click lambda that opens an activity, shows a toast or dialog, or asks for
 * permissions. Entries are appended in a fixed order, and two of them appear only when a
 * SharedPreferences value allows it. Titles and badge texts are read from GlobalVariables.user
 * when the list is built, while the feature checks inside click lambdas read the user again at
 * click time. Each lambda captures the passed Context and starts activities with it.
 */
package com.evsatro.bean

import android.content.Context
import android.content.Intent
import com.evsatro.activity.AccountBalanceActivity
import com.evsatro.activity.DepositActivity
import com.evsatro.activity.LevelCenterActivityNew
import com.evsatro.activity.MyAppealActivity
import com.evsatro.activity.PartnerWebActivity
import com.evsatro.activity.RankingActivity
import com.evsatro.activity.ReceiptPaymentNewActivity
import com.evsatro.activity.RewardPunishCenterActivity
import com.evsatro.activity.SendStatisticsActivity
import com.evsatro.activity.XinZhiJieSuanActivity
import com.evsatro.activity.web.InsuranceWebActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.normalMode.activities.HeatMapActivity
import com.evsatro.normalMode.activities.SortManageActivity
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.util.drawableResources
import com.evsatro.util.CommonUtils
import com.evsatro.util.DialogUtils
import com.evsatro.util.Global
import com.evsatro.util.SharedPreferenceUtil
import com.meieda.distributor.R
import com.yanzhenjie.permission.AndPermission

/**
 * Holds no state, so each getList call creates new items; call it again to pick up a changed user
 * or changed preferences.
 */
object MineCenterItemFactory {

    /**
     * Returns 12 items when neither optional flag is set and 14 when both are; every click lambda
     * holds the given Context for as long as the list is kept.
     */
    fun getList(context: Context): ArrayList<MineCenterItem> {
        val list = arrayListOf<MineCenterItem>()

        //等级中心
        list.add(MineCenterItem().apply {
            title = "等级中心"
            icon = R.drawable.ic_info_menu_grade.drawableResources()
            // Checked on click, not on build: a null open_level_func and any status other than "1"
            // both end in the same toast, and only "1" opens LevelCenterActivityNew.
            clickFunction = {
                if (GlobalVariables.user.open_level_func != null) {
                    if ("1" == GlobalVariables.user.open_level_func.status)
                        context.startActivity(
                            Intent(
                                context,
                                LevelCenterActivityNew::class.java
                            )
                        )
                    else {
                        CommonUtils.toast("暂未开启等级功能")
                    }
                } else {
                    CommonUtils.toast("暂未开启等级功能")
                }
            }
        })

        //奖惩记录
        list.add(MineCenterItem().apply {
            title = "奖惩记录"
            icon = R.drawable.ic_info_menu_record.drawableResources()
            clickFunction = {
                context.startActivity(
                    Intent(
                        context,
                        RewardPunishCenterActivity::class.java
                    )
                )
            }
        })

        //我的申诉
        list.add(MineCenterItem().apply {
            title = "我的申诉"
            icon = R.drawable.ic_info_menu_representations.drawableResources()
            clickFunction = {
                context.startActivity(Intent(context, MyAppealActivity::class.java))
            }
        })

        // 送单统计
        list.add(MineCenterItem().apply {
            title = "送单统计"
            icon = R.drawable.ic_statistics.drawableResources()
            clickFunction = {
                context.startActivity(Intent(context, SendStatisticsActivity::class.java))
            }
        })

        //账户余额
        list.add(MineCenterItem().apply {
            title = "账户余额"
            icon = R.drawable.ic_info_menu_balance.drawableResources()
            clickFunction = {
                context.startActivity(Intent(context, AccountBalanceActivity::class.java))
            }
        })

        //代收款项
        list.add(MineCenterItem().apply {
            title = "代收款项"
            icon = R.drawable.ic_info_menu_collection.drawableResources()
            clickFunction = {
                context.startActivity(
                    Intent(
                        context,
                        ReceiptPaymentNewActivity::class.java
                    )
                )
            }
        })

        //保证金
        list.add(MineCenterItem().apply {
            // A non-empty deposit_name replaces the default title, and an empty one falls back to
            // the fixed label.
            title = GlobalVariables.user.deposit_name.run {
                if (this.isEmpty()) {
                    "保证金"
                } else {
                    this
                }
            }
            icon = R.drawable.ic_info_menu_bond.drawableResources()
            clickFunction = {
                context.startActivity(Intent(context, DepositActivity::class.java))
            }
        })


        //线下结算
        list.add(MineCenterItem().apply {
            title = "线下结算"
            icon = R.drawable.ic_info_menu_offline.drawableResources()
            clickFunction = {
                context.startActivity(Intent(context, XinZhiJieSuanActivity::class.java))
            }
        })

        //排行榜
        list.add(MineCenterItem().apply {
            title = "排行榜"
            icon = R.drawable.ic_info_menu_rank.drawableResources()
            clickFunction = {
                if (GlobalVariables.user.open_rank_func == 1) {
                context.startActivity(Intent(context, RankingActivity::class.java))}
                else{
                    CommonUtils.toast("团队未开启排行榜")
                }
            }})

        //实名认证
        list.add(MineCenterItem().apply {
            title = "实名认证"
            icon = R.drawable.ic_info_menu_verified.drawableResources()
            // The badge text is fixed at build time from auth_status: for example 2 maps to its
            // own label, while 1 or any other unlisted value gives an empty string.
            redTips = when (GlobalVariables.user.real_name_auth.auth_status) {
                0 -> "认证中"
                2 -> "未通过"
                3 -> "已失效"
                4 -> "未实名"
                else -> ""
            }
            // Must come after the redTips assignment, because the badge shows exactly when that
            // text is non-empty, so status 1 shows no badge.
            isShowRedTips = redTips.isNotEmpty()
            // The dialog gets auth_status as read at click time, which can differ from the status
            // behind the badge if the user object changed after getList ran.
            clickFunction = {
                DialogUtils.showInsuranceAuditDialog(
                    context,
                    GlobalVariables.user.real_name_auth.auth_status, null
                )
            }
        })

        //保障中心
        if (SharedPreferenceUtil.getBoolean("showInsure", false)) {
            list.add(MineCenterItem().apply {
                title = "保障中心"
                icon = R.drawable.ic_info_menu_insurance.drawableResources()
                // insure_title also serves as the badge text, and an empty title keeps the badge
                // hidden.
                redTips = GlobalVariables.user.insure_title
                isShowRedTips = redTips.isNotEmpty()
                clickFunction = {
                    context.startActivity(
                        Intent(
                            context,
                            InsuranceWebActivity::class.java
                        )
                    )
                }
            })
        }

        //排序管理
        list.add(MineCenterItem().apply {
            title = "排序管理"
            icon = R.drawable.ic_info_menu_sort.drawableResources()
            clickFunction = {
                context.startActivity(Intent(context, SortManageActivity::class.java))
            }
        })

        //推广中心
        if (SharedPreferenceUtil.getInt("partner_master", 0) == 1) {
            list.add(MineCenterItem().apply {
                title = "推广中心"
                icon = R.drawable.ic_info_menu_partner.drawableResources()
                clickFunction = {
                    context.startActivity(Intent(context, PartnerWebActivity::class.java))
                }
            })
        }

        //热力图
        list.add(MineCenterItem().apply {
            title = "热力图"
            icon = R.drawable.ic_heat_map.drawableResources()
            // Shows the location explanation popup first, then requests Global.localPermissions;
            // both outcomes dismiss that popup and open HeatMapActivity, so the map opens even
            // without location access.
            clickFunction = {
                PermissionNotifyPop.show(context, PermissionNotifyType.LOCATION)
                AndPermission.with(context)
                    .runtime()
                    .permission(Global.localPermissions)
                    .onGranted {
                        PermissionNotifyPop.dismiss()
                        context.startActivity(
                            Intent(
                                context,
                                HeatMapActivity::class.java
                            )
                        )
                    }
                    .onDenied {
                        // On denial a toast asks the user to enable location, and the map screen
                        // is then started anyway.
                        PermissionNotifyPop.dismiss()
                        CommonUtils.toast("请先开启定位权限")
                        context.startActivity(
                            Intent(
                                context,
                                HeatMapActivity::class.java
                            )
                        )
                    }.start()
            }
        })
        // Callers receive the items in the insertion order above, with no sorting applied.
        return list
    }
}
