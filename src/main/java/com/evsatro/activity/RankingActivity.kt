/*
 * Shows two leaderboards in swipeable tabs. Both pages are LevelLeaderboardFragment, told apart
 * only by the "type" argument: "1" for order count and "2" for on-time rate. The sliding tab strip
 * is tied to the pager, and this screen loads nothing itself.
 */
package com.evsatro.activity

import android.os.Bundle
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.evsatro.base.BaseActivity
import com.evsatro.fragment.LevelLeaderboardFragment
import com.flyco.tablayout.SlidingTabLayout
import com.meieda.distributor.R
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

/** The team's leaderboards: orders (type 1) and on-time rate (type 2). */
class RankingActivity : BaseActivity() {
    override fun initView() {
        // This reuses the appeal list's layout, which provides the title, tab_layout and pager
        // that are looked up below.
        setContentView(R.layout.activity_my_appeal)
        findViewById<TextView>(R.id.tv_title).text = "排行榜"
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        val pager = findViewById<ViewPager>(R.id.pager)
        pager.adapter = FragmentPagerItemAdapter(supportFragmentManager, FragmentPagerItems.with(this)
            .add("单量榜", LevelLeaderboardFragment::class.java, Bundle().apply { putString("type", "1") })
            .add("准时率榜", LevelLeaderboardFragment::class.java, Bundle().apply { putString("type", "2") })
            .create())
        // The tab strip is attached only after the adapter is set, so it has both pages to show.
        findViewById<SlidingTabLayout>(R.id.tab_layout).setViewPager(pager)
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
