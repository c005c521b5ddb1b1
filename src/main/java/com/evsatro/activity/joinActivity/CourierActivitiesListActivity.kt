/*
 * Hosts two tabs of CourierActivitiesFragment in a ViewPager and sets the second as the starting
 * tab. initVariables adds a page listener that shows the money-detail button only on the second
 * tab and asks the newly selected fragment to refresh. The back button finishes the screen, and
 * the money-detail button opens CourierMoneyDetailActivity.
 */
package com.evsatro.activity.joinActivity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.example.runfastpeisong.databinding.ActivityCourierActivitiesListBinding
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseActivity
import com.meieda.distributor.R
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class CourierActivitiesListActivity : BaseActivity(), View.OnClickListener {

    private val binding: ActivityCourierActivitiesListBinding by lazy {
        ActivityCourierActivitiesListBinding.inflate(layoutInflater)
    }

    override fun initVariables() {
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 1 is the second tab, "我的活动", the only page that shows the money-detail
                // link.
                binding.tvMoneyDetail.visibility = if (position == 1) View.VISIBLE else View.GONE

                // This follows the adapter's tag format, so it finds the fragment already created
                // for this page. If none exists yet, the as? cast yields null and the refresh is
                // skipped.
                val fragmentTag = "android:switcher:${binding.pager.id}:$position"
                val currentFragment =
                    supportFragmentManager.findFragmentByTag(fragmentTag) as? CourierActivitiesFragment
                currentFragment?.refresh()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initView() {
        ImmersionBar
            .with(this)
            .transparentStatusBar()  //透明状态栏
            .navigationBarColor(R.color.white)
            .titleBar(binding.btnBack)
            .init()

        // Both tabs use the same fragment class, and only the "type" int in each Bundle, 1 then 2,
        // tells them apart.
        val pages = FragmentPagerItems.with(this)
            .add(
                "团队活动",
                CourierActivitiesFragment::class.java,
                Bundle().apply { putInt("type", 1) })
            .add(
                "我的活动",
                CourierActivitiesFragment::class.java,
                Bundle().apply { putInt("type", 2) })
            .create()

        val adapter = FragmentPagerItemAdapter(supportFragmentManager, pages)
        binding.pager.adapter = adapter
        binding.pager.offscreenPageLimit = 0
        binding.tabLayout.setViewPager(binding.pager)
        // Index 1 makes the second tab the starting page.
        binding.tabLayout.setCurrentTab(1)

        binding.btnBack.setOnClickListener(this)
        binding.tvMoneyDetail.setOnClickListener(this)

        // The content view is set only after the pager, tabs and click listeners in the binding
        // are configured.
        setContentView(binding.root)
    }

    override fun fetchData() {
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> {
                finish()
            }
            R.id.tvMoneyDetail -> {
                startActivity(Intent(this, CourierMoneyDetailActivity::class.java))
            }
            else -> {}
        }
    }
}
