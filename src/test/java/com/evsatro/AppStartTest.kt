/*
 * Drives a cold start under Robolectric from the manifest's launcher rather than a named activity.
 * The activity reference is replaced once if sign-in happens, and every later step works on
 * whichever screen is current at that point. Main-looper waiting and activity creation come from
 * TestSupport.
 */
package com.evsatro

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.evsatro.activity.LoginActivity
import com.evsatro.util.Global
import com.meieda.distributor.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, as README's start command runs it: the server stand-in, the manifest's
 * launcher, sign-in with the seed courier (-Dstart.tel / -Dstart.password) when asked, then the
 * texts on screen and a screenshot in target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppStartTest {
    @Test
    fun startsSignsInAndShowsTheMainScreen() {
        println("server stand-in: " + StubServer.start())
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*Global.localPermissions) // the courier allows location when the main screen asks
        // The launcher is resolved through the package manager, so the test follows whatever
        // activity the manifest marks as launcher. The !! fails the test if there is none.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        // peek leaves the intent queued, so TestSupport.next can still take it with
        // nextStartedActivity and check that it names LoginActivity.
        if (screen.isFinishing && shadowOf(screen).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name) {
            val login = TestSupport.next(screen, LoginActivity::class.java)
            login.findViewById<EditText>(R.id.et_phone).setText(System.getProperty("start.tel", "13800000001"))
            login.findViewById<EditText>(R.id.et_password).setText(System.getProperty("start.password", "123456"))
            login.findViewById<View>(R.id.btn_login).performClick()
            // waitFor idles the main looper until login closes, and fails with timed out after its
            // default 15 seconds.
            TestSupport.waitFor { login.isFinishing }
            val next = shadowOf(login).nextStartedActivity
            screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        }
        // The sleep gives OkHttp threads time to post their answers. waitFor with true then runs
        // one idle pass of the main looper, so those answers are handled before the screen is
        // read.
        Thread.sleep(500)
        TestSupport.waitFor { true }
        println("screen: " + screen.javaClass.simpleName)
        texts(screen.window.decorView).forEach { println("  " + it) }
        val root = screen.window.decorView
        // The mdpi qualifier makes one dp one pixel, so the 360dp by 640dp screen is measured and
        // laid out at exactly 360 by 640 pixels, matching the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 360, 640)
        val bitmap = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: " + out.absolutePath)
        assertTrue(out.length() > 0)
    }

    /**
     * Walks the tree depth first in child order. A view that is not VISIBLE hides its whole
     * subtree, TextView subclasses such as EditText report their text, and blank texts are
     * dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
