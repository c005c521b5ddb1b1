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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.Manifest
import android.app.AlertDialog
import android.widget.GridView
import java.io.File
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import com.evsatro.normalMode.activities.ChangeAddressActivity
import com.evsatro.normalMode.activities.CorrectAddressActivity
import com.evsatro.normalMode.activities.LookAddressChangeActivity

@RunWith(RobolectricTestRunner::class)
class OrderDetailNewActivityTest {
    @Before
    fun setUp() {
        TestSupport.freshServer()
        val login = TestSupport.signIn()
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

    private fun btnMain(a: OrderDetailNewActivity) = a.findViewById<TextView>(R.id.btnMain).text.toString()

    /** The issue menu's "标记异常" opens the exception screen for the order. */
    private fun markException(detail: OrderDetailNewActivity): ChangeAddressActivity {
        TestSupport.waitFor { btnMain(detail).isNotEmpty() }
        detail.findViewById<View>(R.id.llIssue).performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvContent)
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        menu.getChildAt(0).findViewById<View>(R.id.ll_content).performClick()
        return TestSupport.next(detail, ChangeAddressActivity::class.java)
    }

    @Test
    fun anExceptionReasonShowsUpInTheDetailAfterwards() {
        val detail = open("1004")
        val change = markException(detail)
        change.findViewById<View>(R.id.btn_edit_exception).performClick()
        change.supportFragmentManager.executePendingTransactions()
        val dialog = change.supportFragmentManager.findFragmentByTag("EditExceptionDialog") as DialogFragment
        val form = dialog.requireView() as ViewGroup
        TestSupport.waitFor { form.getChildAt(1).isEnabled }
        (form.getChildAt(0) as EditText).setText("顾客电话打不通")
        (form.getChildAt(1) as Button).performClick()
        TestSupport.waitFor { change.isFinishing && rows(detail, R.id.rv_abnormal) == 1 }
        assertEquals("已报异常", detail.findViewById<TextView>(R.id.tvAbnormalLabel).text.toString())
        val row = detail.findViewById<RecyclerView>(R.id.rv_abnormal).getChildAt(0)
        assertEquals("顾客电话打不通", row.findViewById<TextView>(R.id.tv_description).text.toString())
    }

    @Test
    fun aCorrectedCustomerAddressIsShownWithItsChange() {
        val detail = open("1004")
        val change = markException(detail)
        change.findViewById<View>(R.id.btn_change_customer_address).performClick()
        val correct = TestSupport.next(change, CorrectAddressActivity::class.java)
        val form = correct.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        (form.getChildAt(1) as EditText).setText("学院路100号")
        form.getChildAt(2).performClick()
        TestSupport.waitFor { correct.isFinishing && rows(detail, R.id.rv_abnormal) == 1 }
        assertEquals("学院路100号", detail.findViewById<TextView>(R.id.tvDeliveryName).text.toString())
        val rv = detail.findViewById<RecyclerView>(R.id.rv_abnormal)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        rv.getChildAt(0).findViewById<View>(R.id.ll_change_customer_address).performClick()
        val look = TestSupport.next(detail, LookAddressChangeActivity::class.java)
        val text = (look.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as TextView
        assertEquals("变更前：河坊街9号\n变更后：学院路100号", text.text.toString())
    }

    @Test
    fun aMealReturnWithAPhotoIsKeptWithTheOrder() {
        System.setProperty("runfast.camera.picture", File.createTempFile("meal", ".jpg").apply { writeBytes(byteArrayOf(1)) }.path)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val detail = open("1004")
        val change = markException(detail)
        change.findViewById<View>(R.id.btnMealReport).performClick()
        val pop = ShadowDialog.getLatestDialog()
        val grid = pop.findViewById<GridView>(R.id.gv_pic)
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1000)
        grid.getChildAt(0).findViewById<View>(R.id.iv_pic).performClick()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(0)
        TestSupport.waitFor { grid.adapter.count == 2 }
        pop.findViewById<EditText>(R.id.et_reason).setText("顾客拒收")
        pop.findViewById<View>(R.id.btn_confirm).performClick()
        TestSupport.waitFor { change.isFinishing && rows(detail, R.id.rv_abnormal) == 1 }
        System.clearProperty("runfast.camera.picture")
        val row = detail.findViewById<RecyclerView>(R.id.rv_abnormal).getChildAt(0)
        assertEquals("查看", row.findViewById<TextView>(R.id.tv_look_img).text.toString())
    }

    @Test
    fun theTeamExceptionScreenOffersTheServersReasons() {
        val detail = open("1005")
        TestSupport.waitFor { btnMain(detail).isNotEmpty() }
        detail.findViewById<View>(R.id.llIssue).performClick()
        val menu = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvContent)
        menu.measure(0, 0); menu.layout(0, 0, 1080, 2000)
        menu.getChildAt(1).findViewById<View>(R.id.ll_content).performClick()
        val team = TestSupport.next(detail, TeamOrderExceptionActivity::class.java)
        val group = team.binding.radioGroup
        TestSupport.waitFor { group.childCount == 8 }
        val reasons = (0 until group.childCount).mapNotNull { (group.getChildAt(it) as? RadioButton)?.text?.toString() }
        assertEquals(listOf("商家未出餐", "顾客地址错误", "顾客联系不上", "餐品损坏"), reasons)
    }
}
