/*
 * Tests the launch and sign-in path. launcher resolves the app's launch intent, asserts that it
 * targets NormalModeActivity and starts that activity with it. Without a session the main screen
 * finishes and hands over to LoginActivity. signIn fills in the phone and password and clicks the
 * button. The tests cover a first sign-in, refused input, and a restart that restores the stored
 * session.
 */
package com.evsatro.activity

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.evsatro.TestSupport
import com.evsatro.normalMode.activities.NormalModeActivity
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun setUp() = TestSupport.freshServer()

    private fun launcher(): NormalModeActivity {
        val app = RuntimeEnvironment.getApplication()
        // getLaunchIntentForPackage gives the manifest's launcher entry; !! fails the test if none
        // is declared.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(NormalModeActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(NormalModeActivity::class.java, intent).setup().get()
    }

    private fun signIn(login: LoginActivity, tel: String, password: String) {
        login.findViewById<EditText>(R.id.et_phone).setText(tel)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
    }

    @Test
    fun firstStartOpensSignInAndSignsInTheSeedCourier() {
        val main = launcher()
        // With no session, the main screen finishes at once and opens sign-in.
        assertTrue(main.isFinishing)
        val login = TestSupport.next(main, LoginActivity::class.java)
        signIn(login, "13800000001", "123456")
        TestSupport.waitFor { login.isFinishing }
        val home = TestSupport.next(login, NormalModeActivity::class.java)
        // The courier's name loads after the screen opens, so the test waits for it before
        // comparing.
        TestSupport.waitFor { home.findViewById<TextView>(R.id.tv_user_name).text.isNotEmpty() }
        assertEquals("张三", home.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("接单中", home.findViewById<TextView>(R.id.tv_state).text.toString())
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndEmptyPhoneIsRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        signIn(login, "", "123456")
        // An empty phone is refused with a toast before anything is sent.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        signIn(login, "13800000001", "bad")
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // A failed sign-in neither finishes the screen nor starts any activity.
        assertTrue(!login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun laterStartWithTheStoredTokenGoesStraightToTheMainScreen() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        signIn(login, "13800000001", "123456")
        TestSupport.waitFor { login.isFinishing }
        // a new process: the application restores the stored session
        com.evsatro.global.GlobalVariables.INSTANCE.logout()
        com.evsatro.global.GlobalVariables.INSTANCE.init()
        // Launching now must keep the main screen open and load the courier through the restored
        // token.
        val main = launcher()
        TestSupport.waitFor { main.findViewById<TextView>(R.id.tv_user_name).text.isNotEmpty() }
        assertTrue(!main.isFinishing)
        assertEquals("张三", main.findViewById<TextView>(R.id.tv_user_name).text.toString())
    }
}
