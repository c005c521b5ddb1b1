/*
 * Appeal list screen: three tabs in a ViewPager, each an AppealFragment with a different int
 * "state" argument, and the caller picks the starting tab.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.fragment.AppealFragment;
import com.meieda.distributor.R;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MyAppealActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_appeal);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);

        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("我的申诉");

        // Tab order does not follow the state values: tab 0 "待处理" gets state 2, tab 1 "已通过" gets
        // state 1, and tab 2 "已拒绝" gets state 3.
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state" , 2);
        Bundle bundle1 = new Bundle();
        bundle1.putInt("state" , 1);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("state" , 3);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("待处理" , AppealFragment.class,bundle2)
                .add("已通过" , AppealFragment.class,bundle1)
                .add("已拒绝",AppealFragment.class,bundle3)
                .create()
        );
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        tabLayout.setTabPadding(0);
    }

    @Override
    protected void initVariables() {
        // "select" is a tab index, not a state: the default 0 opens "待处理", while 2 opens "已拒绝",
        // whose fragment has state 3. This needs the tabLayout already linked to the pager in
        // initView.
        int select = getIntent().getIntExtra("select", 0);
        tabLayout.setCurrentTab(select);
    }

    @Override
    protected void fetchData() {

    }
}
