package com.evsatro.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.evsatro.TestSupport
import com.meieda.distributor.R
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MineCenterActivityTest {
    @Before
    fun setUp() {
        TestSupport.freshServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.et_password).setText("123456")
        login.findViewById<View>(R.id.btn_login).performClick()
        TestSupport.waitFor { login.isFinishing }
    }

    private fun texts(row: View, vararg ids: Int) = ids.map { row.findViewById<TextView>(it).text.toString() }

    @Test
    fun appealsPerTabAndARowOpensItsDetail() {
        val activity = Robolectric.buildActivity(MyAppealActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.pager)
        fun list(page: Int): RecyclerView {
            pager.currentItem = page
            return (pager.adapter as FragmentPagerItemAdapter).getPage(page).requireView() as RecyclerView
        }
        TestSupport.waitFor { list(0).childCount == 2 }
        // pending appeals of courier 101, newest first
        assertEquals(listOf("2026-12-16 08:30:00", "待处理"), texts(list(0).getChildAt(0), R.id.tv_appeal_time, R.id.tv_status))
        assertEquals("顾客地址填错，多跑了两公里", texts(list(0).getChildAt(1), R.id.tv_category_desc)[0])
        TestSupport.waitFor { list(2).childCount == 1 }
        val refused = list(2).getChildAt(0)
        assertEquals(listOf("已拒绝", "通话记录显示未拨打"), texts(refused, R.id.tv_status, R.id.tv_status_desc))
        refused.performClick()
        val detail = TestSupport.next(activity, AppealDetailActivity::class.java)
        assertEquals(listOf("申诉详情", "顾客电话打不通", "2026-12-09 11:00:00", "通话记录显示未拨打"),
            texts(detail.window.decorView, R.id.tv_title, R.id.tv_backup, R.id.tv_audit_time, R.id.tv_comment))
        assertEquals(1, list(1).childCount)
    }
}
