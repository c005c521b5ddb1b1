/*
 * Shows one appeal without fetching anything: the `punish` extra carries the appeal as a JSON
 * string, Gson turns it into a Punish, and its fields fill the bound views. The state code is
 * worded by AppealFragment.stateText, so this screen and the appeal list describe a state the same
 * way.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.widget.TextView
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.checkManager.model.Punish
import com.evsatro.fragment.AppealFragment
import com.example.runfastpeisong.databinding.ActivityAppealDetailBinding
import com.google.gson.Gson
import com.meieda.distributor.R

/** One appeal (extra "punish", as AppealFragment's rows send it): state, reason, times, refusal. */
class AppealDetailActivity : BaseViewBindActivity<ActivityAppealDetailBinding>() {
    override fun getViewBinding(inflater: LayoutInflater) = ActivityAppealDetailBinding.inflate(inflater)

    override fun initView() {
        // The title bar and back button are looked up by id, while the appeal fields go through
        // the view binding.
        findViewById<TextView>(R.id.tv_title).text = "申诉详情"
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        val punish = Gson().fromJson(intent.getStringExtra("punish"), Punish::class.java)
        binding.tvStatus.text = AppealFragment.stateText(punish.state)
        binding.tvBackup.text = punish.backup
        binding.tvAppealTime.text = punish.appealTime
        binding.tvAuditTime.text = punish.auditTime
        binding.tvComment.text = punish.refuseReason
    }
}
