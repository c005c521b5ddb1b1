/*
 * Shows one activity, loaded by the id passed in the launching Intent, and lets the user sign up
 * for it. fetchData reads the id and calls getInfo, whose success callback passes the ActivityItem
 * to bindView, which fills every view and stores the item in info. goJoin reads info for the id to
 * submit and, on success, reloads the details and records that id in refreshId. The header button
 * and the system back press both run goBack, which returns refreshId to the caller as an OK
 * result.
 */
package com.evsatro.activity.joinActivity

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels

import com.example.runfastpeisong.databinding.ActivityCourierActivitiesDetailBinding
import com.google.gson.reflect.TypeToken
import com.evsatro.base.BaseActivity
import com.evsatro.model.ActivityItem
import com.evsatro.model.RewardStageData
import com.evsatro.pop.ActivityRulePop
import com.evsatro.util.colorResources
import com.evsatro.util.convertTimestampToString
import com.evsatro.util.ImgCacheUtil
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R

class CourierActivitiesDetailActivity : BaseActivity(), View.OnClickListener {

    /**
     * The viewModels delegate scopes this to the activity, so it survives configuration changes.
     */
    private val viewModel: CourierActivitiesViewModel by viewModels()
    /**
     * Inflated on first access, and initView then uses binding.root as the content view.
     */
    private val binding: ActivityCourierActivitiesDetailBinding by lazy {
        ActivityCourierActivitiesDetailBinding.inflate(layoutInflater)
    }

    /**
     * Falls back to "0" when the launching Intent has no "id" extra.
     */
    private var activityId = "0"
    /**
     * Holds the last item bound by bindView and stays null until the first successful load, so
     * goJoin submits "0" before then.
     */
    private var info: ActivityItem? = null
    /**
     * Stays "0" unless a join succeeds, and goBack returns it so the caller can tell which entry
     * changed.
     */
    private var refreshId = "0"

    /**
     * Enabled from construction, so every back press goes through goBack and not a plain finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    override fun initVariables() {
    }

    override fun initView() {
        binding.head.btnBack.setOnClickListener(this)
        binding.head.tvTitle.text = "活动详情"
        setContentView(binding.root)
        // Registering with this activity as the owner ties the callback to its lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback) // 注册返回事件
    }

    override fun fetchData() {
        activityId = intent.getStringExtra("id") ?: "0"
        getInfo()
    }

    private fun getInfo() {
        // The first lambda handles failure and is empty, so a failed load leaves the views
        // unbound.
        viewModel.getActivityInfo(activityId, {

        }, {
            bindView(it)
        })
    }

    private fun goJoin() {
        showProgressDialog()
        val id = info?.id ?: "0"
        // The first lambda closes the progress dialog, and the second reloads the item and then
        // stores the submitted id in refreshId.
        viewModel.goJoinActivity(id,{
            dismissProgressDialog()
        },{
            getInfo()
            refreshId = info?.id ?: "0"
        })
    }

    private fun bindView(item: ActivityItem) {
        info = item
        // Status "2" has no branch in the when below, so when the join button shows, the else case
        // hides tvStatus.
        binding.tvGoJoin.visibility = if (item.status == "2") View.VISIBLE else View.GONE
        binding.tvStatus.visibility = View.VISIBLE
        binding.tvRewardTip.text = "预计奖励"
        binding.tvRewardMoney.text = item.rewardMoney
        binding.tvGoJoin.throttleClicks {
            goJoin()
        }
        // Each listed status code sets its own label, text colour and outlined background. Code
        // "10" also changes the reward caption, and any other code hides the badge.
        when (item.status) {
            "1" -> {
                binding.tvStatus.text = "活动中"
                binding.tvStatus.setTextColor(colorResources(R.color.color_F89200))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_f89200)
            }

            "3" -> {
                binding.tvStatus.text = "待开始"
                binding.tvStatus.setTextColor(colorResources(R.color.color_00B578))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_00b578)
            }

            "4" -> {
                binding.tvStatus.text = "待报名"
                binding.tvStatus.setTextColor(colorResources(R.color.color_00B578))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_00b578)
            }

            "5" -> {
                binding.tvStatus.text = "团队驳回"
                binding.tvStatus.setTextColor(colorResources(R.color.color_FD2D41))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_fd2d41)
            }

            "9" -> {
                binding.tvStatus.text = "团队删除"
                binding.tvStatus.setTextColor(colorResources(R.color.color_FD2D41))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_fd2d41)
            }

            "10" -> {
                binding.tvStatus.text = "已结束"
                binding.tvStatus.setTextColor(colorResources(R.color.color_666666))
                binding.tvStatus.setBackgroundResource(R.drawable.bg_stroke_1dp_666666)
                binding.tvRewardTip.text = "实际获得奖励"
            }

            else -> {
                binding.tvStatus.visibility = View.GONE
            }
        }
        // The elvis binds tighter than ==, so this reads (item.isJoin ?: "") == "1", and a null
        // isJoin hides the reward row.
        binding.llRewradMoney.visibility = if (item.isJoin ?: "" == "1") {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.tvName.text = item.activityName
        binding.tvJoinNum.text = "参与人数:${item.joinNum}人"
        // A "0" at either end hides the sign-up row, but both times are still formatted into
        // tvJoinTime below.
        binding.llJoinTime.visibility = if (item.joinStartTime == "0" || item.joinEndTime == "0") {
            View.GONE
        } else {
            View.VISIBLE
        }

        val joinStartTime = convertTimestampToString(item.joinStartTime, "yyyy-MM-dd HH:mm")
        val joinEndTime = convertTimestampToString(item.joinEndTime, "yyyy-MM-dd HH:mm")
        binding.tvJoinTime.text = "${joinStartTime}——${joinEndTime}"

        val activityStartTime = convertTimestampToString(item.startTime, "yyyy-MM-dd HH:mm")
        val activityEndTime = convertTimestampToString(item.endTime, "yyyy-MM-dd HH:mm")
        binding.tvActivityTime.text = "${activityStartTime}——${activityEndTime}"

        // Only rewardType "1" gets the first message, and every other value, including null, gets
        // the second.
        val rule =
            if (item.rewardType == "1") {
                "支持在一个进度条完成一个阶段获得一个奖励（送达时间不限制）"
            } else {
                "支持在每个时间段完成一个进度条获得一个奖励（骑手需要在团队设置的时间段完成活动则获得相应奖励）"
            }
        binding.tvRules.text = rule
        binding.tvTips.throttleClicks {
            ActivityRulePop(this, item.rewardType).show()
        }
        binding.tvInterpretation.text = item.activityDesc

        // A parse exception is caught with no handling and leaves this empty, so the progress view
        // still renders, with no stages.
        var list: List<RewardStageData> = emptyList()
        if (item.rewardRule.isNotEmpty()) {
            try {
                val type =
                    object : TypeToken<List<RewardStageData>>() {}.type
                list = ImgCacheUtil.gson.fromJson(item.rewardRule, type)
            } catch (e: Exception) {
            }
        }

        // The second argument tells the progress view whether the user has joined.
        binding.progressView.renderView(list, item.isJoin == "1")

    }

    /**
     * The header button and the back callback both end here, so the caller always gets RESULT_OK
     * with an "id" extra.
     */
    private fun goBack() {
        val intent = Intent()
        intent.putExtra("id", refreshId)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                goBack()
            }
            else -> {}
        }
    }
}
