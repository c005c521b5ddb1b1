package com.evsatro.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OrderDetailNewActivityTest {
    @Before
    fun setUp() {
        TestSupport.freshServer()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000001")
        login.findViewById<EditText>(R.id.et_password).setText("123456")
        login.findViewById<View>(R.id.btn_login).performClick()
        TestSupport.waitFor { login.isFinishing }
    }

    private fun open(orderId: String, history: Boolean = false): OrderDetailNewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), OrderDetailNewActivity::class.java)
            .putExtra("order_id", orderId).putExtra("isHistory", history)
        return Robolectric.buildActivity(OrderDetailNewActivity::class.java, intent).setup().get()
    }

    private fun rows(a: OrderDetailNewActivity, id: Int) = a.findViewById<RecyclerView>(id).adapter?.itemCount ?: 0

    @Test
    fun aHistoryOrderShowsItsBlocksTimelineAndDelaysWithoutActions() {
        val detail = open("2001", history = true)
        TestSupport.waitFor { rows(detail, R.id.v_status) == 5 }
        assertEquals("老杭帮菜馆", detail.findViewById<TextView>(R.id.tvFetchName).text.toString())
        assertEquals("学士路8号3幢", detail.findViewById<TextView>(R.id.tvDeliveryName).text.toString())
        assertEquals(1, rows(detail, R.id.rv_delay))
        assertEquals("延时申请：1次", detail.findViewById<TextView>(R.id.vBottom).text.toString())
        assertEquals(View.GONE, detail.findViewById<View>(R.id.v_bottom).visibility)
    }

    @Test
    fun anotherCouriersOrderIsRefused() {
        open("2007", history = true)
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast())
    }
}
