package com.evsatro.activity.historyOrder

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.evsatro.activity.LoginActivity
import com.evsatro.activity.OrderDetailNewActivity
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerImpl

@RunWith(RobolectricTestRunner::class)
class NewHistoryOrderActivityTest {
    @Before
    fun setUp() {
        TestSupport.freshServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.et_password).setText("123456")
        login.findViewById<View>(R.id.btn_login).performClick()
        TestSupport.waitFor { login.isFinishing }
    }

    private fun marks(a: NewHistoryOrderActivity): List<String> {
        val rv = a.binding.recyclerView
        rv.measure(0, 0); rv.layout(0, 0, 1080, 5000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_order_no).text.toString() }
    }

    /** Opens a filter menu and taps its entry [index]. */
    private fun pick(a: NewHistoryOrderActivity, filter: View, index: Int) {
        filter.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val wm = shadowOf(a.windowManager) as ShadowWindowManagerImpl
        val menu = (wm.views.last() as ViewGroup).findViewById<RecyclerView>(R.id.rv_content)
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        menu.getChildAt(index).performClick()
    }

    @Test
    fun todaysCompletedOrdersThenOnlyMerchantOnesThenTheRetractedOnes() {
        val history = Robolectric.buildActivity(NewHistoryOrderActivity::class.java).setup().get()
        TestSupport.waitFor { marks(history).isNotEmpty() }
        assertEquals(listOf("#31", "#32"), marks(history))
        pick(history, history.binding.llOrderType, 1)
        TestSupport.waitFor { marks(history).size == 1 }
        assertEquals(listOf("#31"), marks(history))
        assertEquals("商户订单", history.binding.tvOrderType.text.toString())
        pick(history, history.binding.llOrderStatus, 1)
        TestSupport.waitFor { marks(history) == listOf("#35") }
        assertEquals("已撤销", history.binding.tvOrderStatus.text.toString())

        history.binding.recyclerView.getChildAt(0).performClick()
        val detail = TestSupport.next(history, OrderDetailNewActivity::class.java)
        TestSupport.waitFor { detail.findViewById<TextView>(R.id.tvFetchName).text.isNotEmpty() }
        assertEquals("南山小馆", detail.findViewById<TextView>(R.id.tvFetchName).text.toString())
    }
}
