package com.evsatro

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.activity.LoginActivity
import com.meieda.distributor.R
import com.evsatro.global.GlobalVariables
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.Global
import com.evsatro.util.NoFastClickUtils
import com.zhy.http.okhttp.OkHttpUtils
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.time.Duration

/** Shared by the tests: the server stand-in from its seed, no session, and waiting for answers. */
object TestSupport {
    /** Seed data on the server stand-in, and a signed-out app on a device that allows location (the main screen asks). */
    fun freshServer() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*Global.localPermissions)
        // Answers still on their way to an earlier test's screens arrive while its session stands.
        val calls = OkHttpUtils.getInstance().okHttpClient.dispatcher()
        calls.cancelAll()
        waitFor { calls.runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        StubServer.reset()
        // The tap throttle outlives a test, and Robolectric's clock starts again at each: forget the last tap.
        NoFastClickUtils.isFastClick(0)
        GlobalVariables.INSTANCE.logout()
        // The regions the app keeps for its process are loaded again, as in a new process.
        GlobalVariables.INSTANCE.run { listOf(provinceItems, cityItems, areaItems, cityNameItems, areaNameItems).forEach { it.clear() } }
    }

    /** Signs in a seed courier (password 123456) on the sign-in screen. */
    fun signIn(tel: String = "13800000001"): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText(tel)
        login.findViewById<EditText>(R.id.et_password).setText("123456")
        login.findViewById<View>(R.id.btn_login).performClick()
        waitFor { login.isFinishing }
        return login
    }

    /** Runs the main looper until [done] holds (answers arrive from OkHttp's threads). */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private val opened = mutableListOf<ActivityController<*>>()

    /** As [next], and destroyed by [closeOpened] after the test (list tickers would outlive it). */
    fun <T : Activity> open(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup().also { opened += it }.get()
    }

    fun closeOpened() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** The seed courier signed in on the main screen, with the device's GPS on. */
    fun mainScreen(tel: String = "13800000001"): NormalModeActivity {
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        return open(signIn(tel), NormalModeActivity::class.java)
    }

    /** In the receive-code dialog that [screen] asks with: [wrong] is refused there, then [right] is sent. */
    fun enterReceiveCode(screen: FragmentActivity, wrong: String, right: String) {
        waitFor { screen.supportFragmentManager.findFragmentByTag("ReceiptCodeDialog") != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("ReceiptCodeDialog") as ReceiptCodeDialog).dialog!!
        dialog.findViewById<EditText>(R.id.et_code).setText(wrong)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { dialog.findViewById<TextView>(R.id.tv_error).text == "收货码错误" }
        dialog.findViewById<EditText>(R.id.et_code).setText(right)
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
    }

    /** Creates the activity that [from] started last, as Android would. */
    fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        check(intent?.component?.className == type.name) { "started ${intent?.component}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Swipes the list up by a finger drag from its lower part. */
    fun swipeUp(list: View) {
        var y = list.height * 0.8f
        fun touch(action: Int) = list.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, list.width / 2f, y, 0))
        touch(MotionEvent.ACTION_DOWN)
        repeat(10) {
            y -= list.height * 0.06f
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            touch(MotionEvent.ACTION_MOVE)
        }
        touch(MotionEvent.ACTION_UP)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }
}
