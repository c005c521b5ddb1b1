/*
 * Drives the account-status screens through Robolectric against the stub server, and checks both
 * what the views show and what StubState recorded. Each test starts from reset server state and
 * signs in a seed courier by phone number. home and interceptedTo cover the case where the main
 * screen, opened for a cancelled or frozen courier, starts another screen by itself. logoutScreen
 * reaches the cancel screen through the settings row instead. dialsTheTeam holds the contact-row
 * checks that the cancelled and frozen screens share.
 */
package com.evsatro.activity

import android.Manifest
import android.os.Environment
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.evsatro.global.GlobalVariables
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.normalMode.views.UnfreezeDialog
import com.meieda.distributor.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubState

/** Cancelling the account, the cancelled and frozen couriers, the order QR code. */
@RunWith(RobolectricTestRunner::class)
class AccountStatusTest {
    /**
     * Runs before every test, so a status changed by one test (a cancelled account, a stored plea)
     * does not carry into the next.
     */
    @Before
    fun setUp() = TestSupport.freshServer()

    /**
     * Signs in with tel and returns the NormalModeActivity that the sign-in screen started; for a
     * courier who is not normal, that home screen is then expected to start another screen.
     */
    private fun home(tel: String) = TestSupport.next(TestSupport.signIn(tel), NormalModeActivity::class.java)

    /**
     * The home screen's redirect comes later than its own start, so this waits until Robolectric
     * has recorded a started activity before resolving it as type.
     */
    private fun <T : android.app.Activity> interceptedTo(home: NormalModeActivity, type: Class<T>): T {
        TestSupport.waitFor { shadowOf(home).peekNextStartedActivity() != null }
        return TestSupport.next(home, type)
    }

    /**
     * The default number belongs to the courier with an order in progress; the blocking test reads
     * courier 101's status afterwards.
     */
    private fun logoutScreen(tel: String = "13800000001"): LogoutActivity {
        TestSupport.signIn(tel)
        // fromSettings builds a fresh SettingActivity and clicks the cancel-account row; the
        // cancel screen is the activity that settings then started.
        return TestSupport.next(fromSettings("注销账号"), LogoutActivity::class.java)
    }

    /** The contact row offers the team's number, which dials it. */
    private fun dialsTheTeam(screen: android.app.Activity) {
        // Clicking the contact row shows a dialog, which getLatestDialog finds because it is the
        // most recently shown one.
        screen.findViewById<View>(R.id.llCall).performClick()
        val number = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_phone_number)
        assertEquals("057188880001", number.text.toString())
        number.performClick()
        // Tapping the number must start an activity whose data is a tel: URI of that same number.
        assertEquals("tel:057188880001", shadowOf(screen).nextStartedActivity.dataString)
    }

    @Test
    fun cancelsTheAccountAfterConfirmingAndClearsTheSession() {
        val screen = logoutScreen("13800000005") // no orders in progress
        // Waits for both premise rows so that the checks below run against a loaded screen.
        TestSupport.waitFor { screen.findViewById<RecyclerView>(R.id.rvLogoutPremise).childCount == 2 }
        // The top-right action stays hidden until the account is cancelled; afterwards it leads to
        // sign-in.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_right).visibility)
        val agreement = screen.findViewById<TextView>(R.id.tv_agreement).text as Spanned
        // The agreement text is a Spanned, and calling its first ClickableSpan directly stands for
        // tapping the linked words, which should open AgreementActivity.
        agreement.getSpans(0, agreement.length, ClickableSpan::class.java)[0].onClick(screen.findViewById(R.id.tv_agreement))
        assertEquals("用户注销协议", TestSupport.next(screen, AgreementActivity::class.java).findViewById<TextView>(R.id.tv_title).text)
        screen.findViewById<View>(R.id.btn_logout).performClick()
        // The confirmation is a DialogFragment tagged SimpleDialog that is added later, so the
        // test waits for the tag before reaching into its AlertDialog.
        TestSupport.waitFor { screen.supportFragmentManager.findFragmentByTag("SimpleDialog") != null }
        val confirm = (screen.supportFragmentManager.findFragmentByTag("SimpleDialog") as DialogFragment).dialog as AlertDialog
        // Confirming sends the cancel request. Success shows as the toast, and then the panels
        // swap, the stored token is emptied and the server's record reads cancelled.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llLogouting).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llLogout).visibility)
        assertEquals("", GlobalVariables.INSTANCE.token)
        assertEquals("cancelled", StubState.courier("105")["status"])
        screen.findViewById<View>(R.id.tv_right).performClick()
        TestSupport.next(screen, LoginActivity::class.java)
    }

    @Test
    fun anOrderInProgressBlocksCancelling() {
        val screen = logoutScreen()
        val premises = screen.findViewById<RecyclerView>(R.id.rvLogoutPremise)
        TestSupport.waitFor { premises.childCount == 2 }
        assertEquals("账号无进行中的订单", premises.getChildAt(0).findViewById<TextView>(R.id.tvEntry).text)
        // createdFromResId shows that the first premise carries the not-met icon.
        assertEquals(R.drawable.icon_the_conditions_are_not_met, shadowOf(premises.getChildAt(0).findViewById<ImageView>(R.id.ivStatus).drawable).createdFromResId)
        screen.findViewById<View>(R.id.btn_logout).performClick()
        // Runs all pending main-looper work so any dialog the click would post has had its chance;
        // the null check then shows the click was refused.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(null, screen.supportFragmentManager.findFragmentByTag("SimpleDialog"))
        assertEquals("normal", StubState.courier("101")["status"])
    }

    @Test
    fun aCancelledCourierIsTakenToTheCancelledScreen() {
        // For an already cancelled courier the home screen hands over to LogoutActivity, which
        // shows the cancelled panel and clears the token.
        val screen = interceptedTo(home("13800000003"), LogoutActivity::class.java)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.llLogouting).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llLogout).visibility)
        assertEquals("", GlobalVariables.INSTANCE.token)
        dialsTheTeam(screen)
    }

    @Test
    fun aCancelledAnswerWithoutTheTeamsNumberDialsTheTeamsContact() {
        val login = TestSupport.signIn("13800000003")
        // the server's cancelled answers come without the team's number; the signed-in courier's team has it
        StubState.courier("103").getJSONObject("user").getJSONObject("team").remove("contact_tel")
        dialsTheTeam(interceptedTo(TestSupport.next(login, NormalModeActivity::class.java), LogoutActivity::class.java))
    }

    @Test
    fun aFrozenCourierSeesTheFreezeAndPleadsWithAPicture() {
        // The plea below attaches one picture, so the camera picture file is prepared before the
        // screens open.
        cameraPicture()
        val screen = interceptedTo(home("13800000002"), FreezingActivity::class.java)
        assertEquals("多次超时未送达", screen.findViewById<TextView>(R.id.tvReason).text.toString())
        assertEquals("2026-12-31 00:00:00", screen.findViewById<TextView>(R.id.tvThawTime).text.toString())
        dialsTheTeam(screen)
        screen.findViewById<View>(R.id.btnUnfreeze).performClick()
        val dialog = ShadowDialog.getLatestDialog() as UnfreezeDialog
        dialog.findViewById<EditText>(R.id.et_reason)!!.setText("路上堵车")
        // getView(0, ...) builds the first cell of the picture grid; clicking its image starts the
        // pick, which finishes later and grows selectPicList to one entry.
        dialog.picAdapter.getView(0, null, dialog.gv_images).findViewById<View>(R.id.iv_pic).performClick()
        TestSupport.waitFor { dialog.selectPicList.size == 1 }
        dialog.findViewById<View>(R.id.tv_update)!!.performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "申诉成功" }
        // The server keeps pleas in freeze_pleas; images must hold a URL under /files/, the same
        // marker the avatar test checks.
        val plea = StubState.get().getJSONArray("freeze_pleas").getJSONObject(0)
        assertEquals("路上堵车", plea["reason"])
        assertTrue(plea.getString("images").contains("/files/"))
        // Back on the frozen screen does not close it: the first press only shows the press-again
        // toast.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun savesTheOrderQrCodeToTheGallery() {
        TestSupport.signIn()
        // Storage permissions are granted before the screen opens, so saving does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(ScanCodeActivity::class.java).setup().get()
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0001", screen.findViewById<TextView>(R.id.tv_tel).text.toString())
        screen.findViewById<View>(R.id.tvSaveCode).performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" }
        // Exactly one file in the public pictures directory shows the QR image was written once.
        assertEquals(1, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).list()!!.size)
    }
}
