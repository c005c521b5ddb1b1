/*
 * Checks the cupboard step of saving a meal: SaveMealActivity either lists nearby cupboards or,
 * when none are close, scans a cupboard's QR code, and in both cases opens PutMealActivity for the
 * chosen cupboard. Each test starts from TestSupport.freshServer and a signed-in session, gives
 * the courier's position through system properties, waits for asynchronous results with
 * TestSupport.waitFor, and reads the outcome from views, toasts, dialogs and started intents. The
 * last test follows PutMealActivity through size choice, cupboard login and the door opening, then
 * hands its result back to SaveMealActivity.
 */
package com.evsatro.normalMode.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.evsatro.activity.LoginActivity
import com.evsatro.normalMode.fragments.MealBoxListFragment
import com.evsatro.normalMode.fragments.SaveMealScanFragment
import com.evsatro.util.Global
import com.evsatro.views.FlowLayout.TagFlowLayout
import com.evsatro.views.ScanQrView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.meieda.distributor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveMealActivityTest {
    @Before
    fun setUp() {
        TestSupport.freshServer()
        val login = TestSupport.signIn()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        // Granting Global.localPermissions up front keeps a permission prompt out of the way, so
        // location and camera runs are decided only by the providers and coordinates each test
        // sets.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Global.localPermissions)
    }

    @After
    fun tearDown() {
        // The properties set by open and scanFrame are process-wide, so clearing them here keeps
        // one test's position or frame from reaching the next.
        listOf("runfast.latitude", "runfast.longitude", "runfast.scan_frame").forEach { System.clearProperty(it) }
    }

    /** SaveMealActivity as SearchOrderActivity.onPutMeal opens it, with the courier at [lat],[lon]. */
    private fun open(lat: String, lon: String): SaveMealActivity {
        System.setProperty("runfast.latitude", lat)
        System.setProperty("runfast.longitude", lon)
        val intent = Intent(RuntimeEnvironment.getApplication(), SaveMealActivity::class.java)
            .putExtra("orderId", "5001").putExtra("customerTel", "13900000000")
        // setup() takes the activity through create, start and resume, so the location lookup and
        // fragment choice start right away.
        return Robolectric.buildActivity(SaveMealActivity::class.java, intent).setup().get()
    }

    /** The grid's cells (each list answer puts a new list fragment in). */
    private fun cells(activity: SaveMealActivity): List<View> {
        // Returns empty while the list fragment is not attached yet, so waitFor can keep polling
        // grid without a null check.
        val rv = activity.findViewById<RecyclerView>(R.id.rvCub) ?: return emptyList()
        // Only the rows the RecyclerView has laid out are returned; the three seeded cupboards all
        // fit on screen.
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun grid(activity: SaveMealActivity): List<Pair<String, String>> {
        return cells(activity).map {
            // Each cell becomes (cupboard name, star text), e.g. ("学院路取餐柜", "★") for a starred
            // one.
            it.findViewById<TextView>(R.id.tv_box_name).text.toString() to it.findViewById<TextView>(R.id.tv_collect).text.toString()
        }
    }

    /**
     * Gives null unless the latest dialog is still showing, so a dismissed dialog's old text
     * cannot satisfy a wait.
     */
    private fun message() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun scanFrame(text: String) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        // The matrix is read row by row: index it maps to x = it % 200, y = it / 200, e.g. index
        // 201 is pixel (1, 1).
        val px = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        val file = File.createTempFile("frame", ".png")
        // PNG at quality 100 is lossless, so the decoded frame has the same black and white
        // modules as the matrix.
        file.outputStream().use { Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The frame is found through the same property name that tearDown clears.
        System.setProperty("runfast.scan_frame", file.path)
    }

    @Test
    fun listsTheTeamsNearbyCupboardsStarsOneAndPicksOne() {
        val activity = open("30.2750", "120.1550")
        // The three cells appear only after the location result and the server's list answer
        // arrive, hence the wait.
        TestSupport.waitFor { grid(activity).size == 3 }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is MealBoxListFragment)
        // nearest first; the far one and the other team's are not listed; 202 is starred in the seed
        assertEquals(listOf("文三路取餐柜" to "☆", "学院路取餐柜" to "★", "古墩路取餐柜" to "☆"), grid(activity))
        // Each star tap goes through the server and the grid is redrawn, so the test waits for the
        // new star before tapping the next one.
        cells(activity)[0].findViewById<View>(R.id.tv_collect).performClick()
        TestSupport.waitFor { grid(activity).getOrNull(0)?.second == "★" }
        cells(activity)[1].findViewById<View>(R.id.tv_collect).performClick()
        TestSupport.waitFor { grid(activity).getOrNull(1)?.second == "☆" }

        cells(activity)[0].performClick()
        val put = shadowOf(activity).nextStartedActivity
        assertEquals(PutMealActivity::class.java.name, put.component!!.className)
        // orderId and customerTel come from the intent built in open; box id 201 is the nearest
        // cupboard's.
        assertEquals(listOf("5001", "201", "文三路取餐柜", "13900000000"),
            listOf("orderId", "box_id", "box_name", "customerTel").map { put.getStringExtra(it) })
    }

    @Test
    fun withTheDevicesLocationOffNoCupboardsAreAskedForAndTheFailureIsShown() {
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With both GPS and network providers off, no position is available whatever coordinates
        // were set.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        val activity = open("30.2750", "120.1550")
        val content = { activity.supportFragmentManager.findFragmentById(R.id.content) }
        // Waiting for either a toast or a fragment makes a wrong outcome fail at the asserts below
        // rather than by timeout.
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast()?.startsWith("定位失败") == true || content() != null }
        assertEquals("定位失败\n12\t缺少定位权限或定位服务未开启", ShadowToast.getTextOfLatestToast())
        assertEquals(null, content())
    }

    @Test
    fun withNoCupboardNearTheScannedCodePicksTheCupboard() {
        // This position is far from the seeded cupboards, so the activity shows the scan fragment
        // instead of the list.
        val activity = open("30.4000", "120.3000")
        TestSupport.waitFor { activity.supportFragmentManager.findFragmentById(R.id.content) is SaveMealScanFragment }
        activity.findViewById<View>(R.id.ivFlashLight).performClick()
        assertTrue(activity.findViewById<ScanQrView>(R.id.zXingView).isTorchOn)
        // The code's sn value CB0201 leads to box_id 201 in the started intent.
        scanFrame("cupboard?sn=CB0201")
        // peek leaves the intent in the queue so nextStartedActivity can take it on the next line.
        TestSupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals("201", intent.getStringExtra("box_id"))
    }

    @Test
    fun aCodeWithoutSnOrAnOfflineCupboardIsRefusedAndScanningGoesOn() {
        val activity = open("30.4000", "120.3000")
        TestSupport.waitFor { activity.supportFragmentManager.findFragmentById(R.id.content) is SaveMealScanFragment }
        scanFrame("text without the cupboard number")
        TestSupport.waitFor { message() == "请扫描取餐柜上的二维码" }
        // The next frame is set before the dialog is closed, so the scan that resumes after the
        // positive button reads CB0203.
        scanFrame("cupboard?sn=CB0203")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitFor { message() == "设备状态异常，请联系团队\n057188880001" }
        // Neither refused code may start PutMealActivity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun putsTheMealAfterTheCupboardLoginAndReturnsToTheOrder() {
        val activity = open("30.2750", "120.1550")
        TestSupport.waitFor { grid(activity).size == 3 }
        cells(activity)[0].performClick()
        // The request is peeked and kept so its result can be delivered back to SaveMealActivity
        // at the end.
        val request = shadowOf(activity).peekNextStartedActivity()
        val put = TestSupport.next(activity, PutMealActivity::class.java)
        val sizes = put.findViewById<TagFlowLayout>(R.id.flow_layout)
        TestSupport.waitFor { sizes.childCount > 0 }
        assertEquals(listOf("小格(剩2)", "中格(剩1)"), (0 until sizes.childCount).map { (sizes.getChildAt(it) as TextView).text.toString() })
        // The first size is selected by default; tapping another moves the single selection to it.
        assertTrue(sizes.getChildAt(0).isSelected)
        sizes.getChildAt(1).performClick()
        assertTrue(sizes.getChildAt(1).isSelected && !sizes.getChildAt(0).isSelected)

        // no cupboard account saved yet: the server answers 102 and the account dialog opens
        put.findViewById<View>(R.id.btn_open).performClick()
        // The dialog fragment is found by tag only once its view exists, since the tag is
        // registered before the view is created.
        TestSupport.waitFor { put.supportFragmentManager.findFragmentByTag("PutErrorDialog")?.view != null }
        val login = put.supportFragmentManager.findFragmentByTag("PutErrorDialog")!!.requireView()
        // Submitting with both fields empty is refused locally with a toast, before any request.
        login.findViewById<View>(R.id.tvPositive).performClick()
        assertEquals("用户名或密码不能为空", ShadowToast.getTextOfLatestToast())
        login.findViewById<EditText>(R.id.tvPhone).setText("xihu01")
        login.findViewById<EditText>(R.id.tvPassword).setText("888888")
        login.findViewById<View>(R.id.tvPositive).performClick()
        // the door is pending at the first poll and open at the next (3 s later)
        TestSupport.waitFor(8000) { put.findViewById<View>(R.id.ll_put_suc).visibility == View.VISIBLE }
        assertEquals("120567", put.findViewById<TextView>(R.id.tv_get_code).text.toString())
        assertEquals("01号柜门已打开", put.findViewById<TextView>(R.id.tv_cell_no).text.toString())

        // the middle cell is taken now
        val again = Robolectric.buildActivity(PutMealActivity::class.java, put.intent).setup().get()
        // A second PutMealActivity on the same intent reloads the sizes from the server, so it
        // shows the state after the door opened.
        TestSupport.waitFor { again.findViewById<TagFlowLayout>(R.id.flow_layout).childCount > 0 }
        assertEquals(1, again.findViewById<TagFlowLayout>(R.id.flow_layout).childCount)

        put.findViewById<View>(R.id.btn_back).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(put).resultCode)
        // Sending RESULT_OK from PutMealActivity back to SaveMealActivity makes it finish,
        // returning to the order.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
    }
}
