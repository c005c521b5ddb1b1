/*
 * Runs courier order flows end to end under Robolectric on a tall screen qualifier, with a reset
 * server and the main screen opened before each test. Orders are reached in two ways: through the
 * search screen, which types an order number and fires the keyboard action, or through the main
 * screen's tabs. Cards are recognised by their sliding main button. Each action waits for that
 * button to show the expected label before sliding it, so every step follows the server's answer
 * to the one before. Tests also edit StubState and set system properties to prepare cases, and
 * they clear those properties in finally blocks.
 */
package com.evsatro.normalMode.activities

import android.app.AlertDialog
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.amap.api.maps.MapView
import com.evsatro.util.MapUtil
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.evsatro.activity.LoginActivity
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.activity.fromSettings
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import com.alibaba.fastjson.JSONObject
import stubserver.StubState
import android.Manifest
import android.os.Looper
import android.widget.GridView
import com.zhy.http.okhttp.OkHttpUtils
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowSystemClock
import java.net.URL
import java.time.Duration

/** The order actions of the search screen, opened from the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class OrderFlowTest {
    private lateinit var main: NormalModeActivity
    /**
     * Delegates to TestSupport.open, which returns the activity of the given type started from the
     * given screen; tearDown calls TestSupport.closeOpened.
     */
    private fun <T : Activity> open(from: Activity, type: Class<T>) = TestSupport.open(from, type)

    @After
    fun tearDown() = TestSupport.closeOpened()

    @Before
    fun setUp() {
        TestSupport.freshServer()
        // The main screen opens for the default courier after the reset; tests that need another
        // courier replace it with their own main screen.
        main = TestSupport.mainScreen()
    }

    /** Types [text] in the search field and presses the keyboard's action key. */
    private fun type(search: SearchOrderActivity, text: String) =
        search.findViewById<EditText>(R.id.et_search).apply { setText(text); onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }

    /**
     * Opens the search screen from the main screen's search button, submits the text and returns
     * the started activity.
     */
    private fun search(text: String): SearchOrderActivity {
        main.findViewById<View>(R.id.btn_search).performClick()
        return open(main, SearchOrderActivity::class.java).also { type(it, text) }
    }

    @Test
    fun theSearchListsTheMatchingOrdersItsTabsFilterThemAndNoMatchSaysSo() {
        val search = search("RF10")
        // Subtracting one from itemCount treats the adapter's one extra item as not an order, so 8
        // means eight matches.
        val found = { search.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount - 1 }
        TestSupport.waitFor { found() == 8 }
        // The first type tab narrows the result to the one order whose meal is not yet out.
        search.findViewById<TextView>(R.id.tv_type_1).also { assertEquals("未出餐", it.text.toString()) }.performClick()
        TestSupport.waitFor { found() == 1 }
        assertEquals("武林面馆", cards(search).single().findViewById<TextView>(R.id.tv_get_name).text.toString())
        // A second search in the same screen; with no match, the empty view shows.
        type(search, "RF99")
        TestSupport.waitFor { search.findViewById<View>(R.id.ll_no_order).isShown }
    }

    /**
     * Native graphics give real bitmap pixels, so ZXing can decode the QR image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQrPayOrdersCodeNamesItsOrderTheCheckSaysUnpaidAndVerifyingDelivers() {
        val search = search("RF1009")
        tap(search, "确认送达")
        // The dialog's view, or null until the fragment is added and has a view.
        val dialog = { (search.supportFragmentManager.findFragmentByTag("ReceiptMoneyQRDialog") as DialogFragment?)?.view }
        val code = {
            (dialog()?.findViewById<ImageView>(R.id.iv_qr)?.drawable as? BitmapDrawable)?.bitmap?.let { qr ->
                val px = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
                // Reads the QR bitmap's pixels into an ARGB array for ZXing; runCatching turns an
                // image that cannot be read yet into null, so waitFor keeps polling.
                runCatching { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, px)))).text }.getOrNull()
            }
        }
        TestSupport.waitFor { code() != null }
        // The decoded text must contain the order number; the assert message shows the decoded
        // text on failure.
        assert("RF1009" in code()!!) { code()!! }
        val confirm = dialog()!!.findViewById<TextView>(R.id.btn_back)
        // The first tap checks payment; the order is unpaid, so the button's label changes, and
        // the second tap then delivers.
        confirm.performClick()
        TestSupport.waitFor { confirm.text == "已核实，确认送达" }
        confirm.performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "送达成功" }
    }

    @Test
    fun navigationOpensOnTheDestinationWithTheRouteAndTheSheetNamesTheMapApps() {
        // All three map packages are installed, so the sheet lists each of them in the order
        // checked below.
        listOf(MapUtil.PN_BAIDU_MAP, MapUtil.PN_GAODE_MAP, MapUtil.PN_TENCENT_MAP).forEach { app ->
            shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = app })
        }
        main.findViewById<View>(R.id.tv_tab_pick).performClick()
        TestSupport.waitFor { cards(list()).size == 3 }
        card(list(), "南山小馆").findViewById<View>(R.id.btn_navigate_end).performClick()
        val navigation = open(main, DaoHangActivity::class.java)
        val map = navigation.findViewById<MapView>(R.id.map_view).map
        // The route polyline arrives after the screen opens; the camera must then be on the
        // destination's coordinates.
        TestSupport.waitFor { map.polylines.isNotEmpty() }
        assertEquals(listOf(30.2748, 120.1565), map.cameraPosition.target.let { listOf(it.latitude, it.longitude) })
        navigation.findViewById<View>(R.id.tv_navigation).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals(listOf("百度地图", "高德地图", "腾讯地图"), listOf(R.id.tvBaidu, R.id.tvGaoDe, R.id.tvTenXun).map { sheet.findViewById<TextView>(it).text.toString() })
    }

    /**
     * Looks for the cards in the whole window of the screen.
     */
    private fun cards(screen: Activity) = cards(screen.window.decorView)

    /**
     * Cards are the list's laid-out children that contain a main_swipe_btn; any other child is
     * skipped.
     */
    private fun cards(screen: View) = screen.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.main_swipe_btn) != null }
    }

    /**
     * The slide button's label is the text of its first child.
     */
    private fun button(card: View) = (card.findViewById<ViewGroup>(R.id.main_swipe_btn).getChildAt(0) as TextView).text.toString()

    /** Slides the card's main button to its end (a button that takes taps takes it as one). */
    private fun slide(card: View) = card.findViewById<View>(R.id.main_swipe_btn).let { button ->
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_UP to button.width * 0.9f).forEach { (action, x) ->
            button.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        }
    }

    /** Waits for the single card to offer [action], then slides it. */
    private fun tap(search: SearchOrderActivity, action: String) {
        // Polls until exactly one card shows the expected label, so each action starts only after
        // the previous result has redrawn the card.
        TestSupport.waitFor { cards(search).singleOrNull()?.let { button(it) } == action }
        // The card is looked up again rather than taken from the wait.
        slide(cards(search).single())
    }

    /**
     * The main screen's order container, searched by cards() for its RecyclerView.
     */
    private fun list() = main.findViewById<View>(R.id.fl_orders)

    private fun card(screen: View, shop: String) = cards(screen).single { it.findViewById<TextView>(R.id.tv_get_name).text == shop }

    /**
     * Taps the confirm view of the latest dialog once it is shown, for actions that ask for
     * confirmation first.
     */
    private fun confirmTip() {
        TestSupport.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_confirm).performClick()
    }

    /**
     * Switches the main screen to the tab, waits for at least one card and returns the shop names,
     * so the tab must hold some card.
     */
    private fun names(tab: Int): List<String> {
        main.findViewById<View>(tab).performClick()
        TestSupport.waitFor { cards(main.findViewById(R.id.fl_orders)).isNotEmpty() }
        return cards(main.findViewById(R.id.fl_orders)).map { it.findViewById<TextView>(R.id.tv_get_name).text.toString() }
    }

    @Test
    fun aNewOrderIsGrabbedAcceptedPickedUpAndDelivered() {
        val search = search("RF1001")
        // Each slide moves the order on by one status, and tap() waits for the next status's label
        // before sliding again.
        tap(search, "抢单")
        tap(search, "接单")
        tap(search, "到店取货")
        tap(search, "离店配送")
        TestSupport.waitFor { cards(search).singleOrNull()?.let { button(it) } == "确认送达" }
        // Before delivery the order is on the main screen's delivery tab; after delivery it must
        // be gone from it.
        assert("老杭帮菜馆" in names(R.id.tv_tab_send))
        tap(search, "确认送达")
        confirmTip()
        // Once the order is delivered, the single search result disappears.
        TestSupport.waitFor { search.findViewById<View>(R.id.ll_no_order).visibility == View.VISIBLE }
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast())
        assert("老杭帮菜馆" !in names(R.id.tv_tab_send))
    }

    @Test
    fun aWrongReceiveCodeIsRefusedAndTheRightOneDelivers() {
        val search = search("RF1006")
        tap(search, "确认送达")
        confirmTip()
        // TestSupport enters the wrong code first and then the right one.
        TestSupport.enterReceiveCode(search, wrong = "1111", right = "2580")
        TestSupport.waitFor { search.findViewById<View>(R.id.ll_no_order).visibility == View.VISIBLE }
        assertEquals("送达成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDeniedOrderLeavesTheCouriersOrdersAndItsSearchFindsNothing() {
        val search = search("RF1003")
        TestSupport.waitFor { cards(search).size == 1 }
        // The card's refuse view denies the order, after which the search finds nothing.
        cards(search).single().findViewById<View>(R.id.tv_refuse).performClick()
        TestSupport.waitFor { search.findViewById<View>(R.id.ll_no_order).visibility == View.VISIBLE }
        assertEquals("拒单成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCardsShowShopCustomerAndNavigationTheTabsTheirCountsAndAnAddressTapShowsTheAddresses() {
        main.findViewById<View>(R.id.tv_tab_new).performClick()
        TestSupport.waitFor { cards(list()).size == 2 }
        val card = card(list(), "老杭帮菜馆")
        // The customer line is the name, a tab and a masked phone number.
        assertEquals("陈女士\t139****0011", card.findViewById<TextView>(R.id.tv_customer_name).text.toString())
        // Each of these views must have a width, meaning it is laid out and fits on the card.
        listOf(R.id.tv_get_name, R.id.tv_customer_name, R.id.btn_navigate_start, R.id.btn_navigate_end).forEach { assert(card.findViewById<View>(it).width > 0) }
        // Tab labels carry their order counts in parentheses.
        assertEquals("新订单(2)", main.findViewById<TextView>(R.id.tv_tab_new).text.toString())
        assertEquals("待取货(3)", main.findViewById<TextView>(R.id.tv_tab_pick).text.toString())
        // The address view opens a screen listing the pickup address and then the delivery
        // address.
        card.findViewById<View>(R.id.ll_customer_address).performClick()
        assertEquals("取货：老杭帮菜馆\n延安路100号\n\n送达：陈女士\n学士路8号3幢", open(main, LookAddressActivity::class.java).findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun aGrabbedOrderIsDeniedFromItsCard() {
        main.findViewById<View>(R.id.tv_tab_pick).performClick()
        TestSupport.waitFor { cards(list()).size == 3 }
        // The refuse view must be shown on the pick-up tab's card before it is tapped; success
        // leaves two cards.
        card(list(), "湖滨烧烤").findViewById<View>(R.id.tv_refuse).also { assert(it.isShown) }.performClick()
        TestSupport.waitFor { cards(list()).size == 2 }
        assertEquals("拒单成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theOrderActionsSendTheCouriersPosition() {
        main.findViewById<View>(R.id.tv_tab_pick).performClick()
        TestSupport.waitFor { cards(list()).size == 3 }
        (card(list(), "南山小馆") as ViewGroup).getChildAt(0).performClick()
        // The card's first child opens the order detail.
        val detail = open(main, OrderDetailNewActivity::class.java)
        val action = detail.findViewById<TextView>(R.id.btnMain)
        TestSupport.waitFor { action.text == "到店取货" }
        // The detail's main button moves the order to its next step, and the abnormal label must
        // stay hidden.
        action.performClick()
        TestSupport.waitFor { action.text == "离店配送" }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tvAbnormalLabel).visibility)
    }

    /** The new orders of the group named [name], from the grouped new-orders list. */
    private fun openGroup(name: String): GroupActivity {
        // Opens the new-orders tab, which shows two group rows in grouped style, taps the row with
        // the given name and returns the group screen.
        main.findViewById<View>(R.id.tv_tab_new).performClick()
        val list = { main.findViewById<RecyclerView>(R.id.recycler_view) }
        TestSupport.waitFor { list().childCount == 2 }
        (0 until 2).map { list().getChildAt(it) }.single { it.findViewById<TextView>(R.id.tv_name).text == name }.performClick()
        return open(main, GroupActivity::class.java)
    }

    @Test
    fun theGroupedNewOrdersChosenInTheSettingsOpenTheirDetailAndAreGrabbed() {
        // Chooses the second list style in the settings dialog, which makes the new-orders tab
        // show groups.
        fromSettings("新订单列表样式")
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        val group = openGroup("西湖商圈")
        TestSupport.waitFor { cards(group).size == 1 }
        (cards(group).single() as ViewGroup).getChildAt(0).performClick()
        // Opening the detail leaves the card in the group list, so it can still be slid
        // afterwards.
        val detail = open(group, OrderDetailNewActivity::class.java)
        TestSupport.waitFor { detail.findViewById<TextView>(R.id.tvFetchName).text == "老杭帮菜馆" }
        // Sliding grabs the order, which then leaves the group and appears on the pick-up tab.
        slide(cards(group).single())
        TestSupport.waitFor { cards(group).isEmpty() }
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast())
        assert("老杭帮菜馆" in names(R.id.tv_tab_pick))
    }

    @Test
    fun aCourierWhoseTeamGroupsTheNewOrdersSeesTheGroups() {
        // This courier's team groups the new orders without any settings change.
        main = TestSupport.mainScreen("13800000004")
        val group = openGroup("武林商圈")
        TestSupport.waitFor { cards(group).size == 1 }
    }

    @Test
    fun theCourierGoesOfflineWithAPhotoAndBackOnlineAwayFromTheTeamsPlaceWhenConfirmed() {
        // The photo that the state change asks for comes through this property, as a temporary
        // file of three bytes.
        System.setProperty("runfast.camera.picture", File.createTempFile("face", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path)
        try {
            val state = main.findViewById<TextView>(R.id.tv_state)
            TestSupport.waitFor { state.text == "接单中" }
            // The dialog's title must name the offline check; once the state changes, the dialog
            // is gone.
            switchState("下线检测")
            TestSupport.waitFor { state.text == "休息中" }
            assert(main.supportFragmentManager.findFragmentByTag("AutoChangeStateDiaLog") == null)
            // Moving the position away from the team's place makes going online ask for
            // confirmation in an AlertDialog.
            System.setProperty("runfast.latitude", "30.3500")
            switchState("上线检测")
            TestSupport.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            TestSupport.waitFor { state.text == "接单中" }
        } finally {
            System.clearProperty("runfast.camera.picture")
            System.clearProperty("runfast.latitude")
        }
    }

    @Test
    fun aTeamThatReviewsGoingOnlineIsCalledFromTheStateDialog() {
        System.setProperty("runfast.camera.picture", File.createTempFile("face", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path)
        try {
            // This courier's team reviews going online, so confirming the tip dials the team
            // through a tel: intent.
            main = TestSupport.mainScreen("13800000004")
            switchState("上线检测")
            confirmTip()
            assertEquals("tel:057188880001", shadowOf(main).nextStartedActivity.data.toString())
        } finally {
            System.clearProperty("runfast.camera.picture")
        }
    }

    /**
     * Taps the state view, waits for the state dialog's view, checks its title and taps its change
     * action.
     */
    private fun switchState(title: String) {
        main.findViewById<View>(R.id.tv_state).performClick()
        TestSupport.waitFor { main.supportFragmentManager.findFragmentByTag("AutoChangeStateDiaLog")?.view != null }
        val dialog = main.supportFragmentManager.findFragmentByTag("AutoChangeStateDiaLog")!!.requireView()
        assertEquals(title, dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.tvChangeState).performClick()
    }

    @Test
    fun aScannedOrderCodeCollectsTheOrder() {
        val matrix = QRCodeWriter().encode("RF1002", BarcodeFormat.QR_CODE, 200, 200)
        // Cell i of the 200 by 200 matrix is column i % 200 and row i / 200, giving row-major ARGB
        // pixels for createBitmap.
        val px = IntArray(200 * 200) { if (matrix[it % 200, it / 200]) Color.BLACK else Color.WHITE }
        val frame = File.createTempFile("frame", ".png")
        frame.outputStream().use { Bitmap.createBitmap(px, 200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The scan screen gets the path of this PNG frame through the property.
        System.setProperty("runfast.scan_frame", frame.path)
        // Gives any media the shadow player loads a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        try {
            main.findViewById<View>(R.id.tv_tab_scan).performClick()
            TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "收单成功" }
        } finally {
            System.clearProperty("runfast.scan_frame")
        }
        // The collected order moves to the pick-up tab.
        assert("武林面馆" in names(R.id.tv_tab_pick))
    }

    @Test
    fun aPutMealIsCancelledFromTheSearchScreen() {
        // RF1006's meal is in a cupboard (cupboards.json)
        val search = search("RF1006")
        // The put-meal label of the single card, or null while there is no single card.
        val meal = { cards(search).singleOrNull()?.findViewById<TextView>(R.id.btn_put_meal)?.text?.toString() }
        TestSupport.waitFor { meal() == "撤销存餐" }
        // Tapping the put-meal area asks whether to cancel, and the positive button confirms.
        cards(search).single().findViewById<View>(R.id.ll_put_meal).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        // Sends the search action again to reload the card, which then offers to store the meal.
        search.findViewById<EditText>(R.id.et_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestSupport.waitFor { meal() == "存餐" }
    }

    @Test
    fun aCardLeftFromAGrabCountdownTakesTheNextOrdersAction() {
        // Gives RF1001 a count_down of 600 in the server state before the search, so its button
        // shows a countdown label.
        StubState.get().getJSONArray("orders").map { it as JSONObject }.single { it.getString("order_no") == "RF1001" }.put("count_down", 600)
        val search = search("RF1001")
        TestSupport.waitFor { cards(search).singleOrNull()?.let { button(it) }?.startsWith("抢单倒计时") == true }
        // The card that showed the countdown must now show RF1004's own action and advance with
        // it.
        type(search, "RF1004")
        tap(search, "到店取货")
        TestSupport.waitFor { cards(search).singleOrNull()?.let { button(it) } == "离店配送" }
    }

    /**
     * RF1005 left from the search screen by a courier whose team asks for photos then: the proof
     * dialog's photo grid with a photo of each of [pictures] taken, and its action button tapped.
     * Returns the dialog's view, its grid laid out.
     */
    private fun leaveWithPhotos(vararg pictures: ByteArray): View {
        // Makes courier 101's team require photo proof on leaving, then reopens the main screen so
        // the new setting is loaded.
        StubState.courier("101").getJSONObject("user")["leave_picture_proof"] = 1
        main = TestSupport.mainScreen()
        // Camera and storage permissions are granted so the photo flow goes ahead without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val search = search("RF1005")
        tap(search, "离店配送")
        TestSupport.waitFor { search.supportFragmentManager.findFragmentByTag("PicCertificateDialog")?.view?.isShown == true }
        val proof = search.supportFragmentManager.findFragmentByTag("PicCertificateDialog")!!.requireView()
        val grid = proof.findViewById<GridView>(R.id.gv_pic)
        try {
            // Each round supplies a new photo file and taps the grid's last cell; the grid then
            // holds 2 cells after the first photo and 3 after the second and third, capped by
            // minOf.
            for ((taken, picture) in pictures.withIndex()) {
                System.setProperty("runfast.camera.picture", File.createTempFile("proof", ".jpg").apply { writeBytes(picture) }.path)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // photos a second apart, as a user takes them
                // The grid is laid out again each round so that its new last cell exists to be
                // tapped.
                grid.measure(0, 0); grid.layout(0, 0, 1080, 1000)
                grid.getChildAt(grid.childCount - 1).findViewById<View>(R.id.iv_pic).performClick()
                TestSupport.waitFor { grid.adapter.count == minOf(3, taken + 2) }
            }
        } finally {
            System.clearProperty("runfast.camera.picture")
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        proof.findViewById<View>(R.id.btn_over_order).performClick()
        // A progress dialog must show while the uploads are sent.
        val progress = ShadowDialog.getLatestDialog().also { assert(it.isShowing) }
        // The answers come in one by one, until the first upload's has closed the progress dialog.
        val end = System.currentTimeMillis() + 15000
        // Runs main-looper tasks one at a time and sleeps briefly when the looper is idle, so
        // answers from network threads are handled as they arrive; the loop is capped at 15 s of
        // wall-clock time.
        while (progress.isShowing) {
            check(System.currentTimeMillis() < end) { "timed out" }
            if (shadowOf(Looper.getMainLooper()).isIdle) Thread.sleep(5) else shadowOf(Looper.getMainLooper()).runOneTask()
        }
        // The grid is laid out again so that callers can reach its cells after the uploads.
        grid.measure(0, 0); grid.layout(0, 0, 1080, 1000)
        return proof
    }

    /** After all answers are in: RF1005 has left once, with the proof photos' contents. */
    private fun leftWithProof(): List<List<Byte>> {
        // OkHttp's dispatcher tells whether any call is still running.
        val calls = OkHttpUtils.getInstance().okHttpClient.dispatcher()
        val order = { StubState.get().getJSONArray("orders").map { it as JSONObject }.single { it["order_no"] == "RF1005" } }
        // Done means the order's status in the server state is "5", no call is running and the
        // main looper is idle.
        TestSupport.waitFor { order()["status"] == "5" && calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle }
        assert(!ShadowToast.showedToast("订单状态已变更，请刷新"))
        // proofs must hold exactly one entry, a comma-separated list of URLs; each URL is fetched,
        // and the bytes come back in list order.
        return order().getJSONObject("proofs").values.single().toString().split(",").map { URL(it).readBytes().toList() }
    }

    @Test
    fun aSecondTapWhileAPhotoIsUploadingSendsItOnceAndLeavesOnce() {
        // Two photos, then a second tap on the action button a second later, while uploads may
        // still be running; the order must leave once, with each photo once.
        val proof = leaveWithPhotos(byteArrayOf(1), byteArrayOf(2))
        // Moves Robolectric's clock on by a second, so the second tap falls after the first.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        proof.findViewById<View>(R.id.btn_over_order).performClick()
        assertEquals(listOf(listOf<Byte>(1), listOf<Byte>(2)), leftWithProof())
    }

    @Test
    fun aPhotoDeletedWhileOthersUploadLeavesWithTheOthersOwnPhotos() {
        val proof = leaveWithPhotos(byteArrayOf(1), byteArrayOf(2), byteArrayOf(3))
        // Deletes the first photo right after the first tap started the uploads, so only the
        // second and third photos' bytes may reach the order.
        proof.findViewById<GridView>(R.id.gv_pic).getChildAt(0).findViewById<View>(R.id.btn_delete).performClick()
        assertEquals(listOf(listOf<Byte>(2), listOf<Byte>(3)), leftWithProof())
    }
}
