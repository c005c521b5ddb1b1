/*
 * Drives the heat-map screen under Robolectric with a reset server and a fixed location, set
 * through system properties before each test and cleared after it. The first test checks several
 * things: the heat layer holds only the signed-in team's points; the located position is marked
 * with the camera at zoom 16; the zoom buttons step by one; a tap picks a point whose longitude
 * follows from the map's pixel scale; and the navigation sheet offers only installed map apps. The
 * other tests check that a slow geocoder does not hold up marking a tap, and that a request
 * without sign-in leaves no heat layer.
 */
package com.evsatro.normalMode.activities

import android.content.pm.PackageInfo
import android.location.Address
import android.location.Geocoder
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.evsatro.TestSupport
import com.evsatro.activity.LoginActivity
import com.evsatro.util.MapUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meieda.distributor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HeatMapActivityTest {
    @Before
    fun setUp() {
        TestSupport.freshServer()
        // The marker and camera checks below expect exactly these coordinates as the device's
        // position.
        System.setProperty("runfast.latitude", "30.2750")
        System.setProperty("runfast.longitude", "120.1600")
    }

    @After
    fun tearDown() {
        // These properties are cleared so that the location does not carry over into later tests
        // in the same JVM.
        System.clearProperty("runfast.latitude")
        System.clearProperty("runfast.longitude")
    }


    @Test
    fun showsTheTeamsPointsMarksThePositionAndOffersTheMapAppsForAPickedPoint() {
        TestSupport.signIn()
        val activity = Robolectric.buildActivity(HeatMapActivity::class.java).setup().get()
        val map = activity.binding.mapView.map
        // The heat layer and the position marker both arrive after the screen opens, so the test
        // waits for both.
        TestSupport.waitFor { map.tileOverlays.isNotEmpty() && map.mapScreenMarkers.isNotEmpty() }
        // team 11's points of heatmap.json (the other team's point is not sent)
        val points = map.tileOverlays.single().tileProvider.data.map { it.latitude to it.longitude }
        assertEquals(listOf(30.2741 to 120.1551, 30.2765 to 120.1602, 30.2698 to 120.1487, 30.2812 to 120.1534), points)
        // the marked point is the located position, and the camera is on it
        val marked = map.mapScreenMarkers.single().position
        assertEquals(30.2750 to 120.1600, marked.latitude to marked.longitude)
        assertEquals(16f, map.cameraPosition.zoom)
        // the map fills the screen under its controls, and + / − step the zoom
        assertTrue(activity.binding.mapView.height > activity.binding.root.height / 2)
        activity.binding.llAdd.performClick()
        assertEquals(17f, map.cameraPosition.zoom)
        activity.binding.llSub.performClick()
        assertEquals(16f, map.cameraPosition.zoom)

        // a tap 100 px east of the centre picks a point there (zoom 16: 256 * 2^16 px round the world)
        val view = activity.binding.mapView
        // The tap is 100 px east of the view's centre at the same height, so the latitude should
        // stay the same.
        val x = view.width / 2f + 100
        val y = view.height / 2f
        // A down and an up at the same point, 10 ms apart, make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0))
        val picked = map.mapScreenMarkers.last().position
        // The picked point adds a second marker, and the position marker stays.
        assertEquals(2, map.mapScreenMarkers.size)
        assertEquals(30.2750, picked.latitude, 1e-9)
        // At zoom 16 the world is 256 * 65536 = 16,777,216 px wide, so 100 px is 100 / 16777216 *
        // 360, about 0.00215 degrees of longitude.
        assertEquals(120.1600 + 100.0 / (256 * 65536) * 360, picked.longitude, 1e-9)

        // with the AMap app installed the chooser sheet offers it, and it navigates to the picked point
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = MapUtil.PN_GAODE_MAP })
        activity.binding.tvNavigation.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.tvGaoDe)!!.visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.tvBaidu)!!.visibility)
        sheet.findViewById<View>(R.id.tvGaoDe)!!.performClick()
        // The chosen app starts through an intent addressed to its package, whose data carries the
        // picked point as dlat and dlon.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MapUtil.PN_GAODE_MAP, intent.`package`)
        assertTrue(intent.data.toString().contains("&dlat=${picked.latitude}&dlon=${picked.longitude}&"))
    }

    /** The device's geocoder on a slow network: each address takes 3 s to come. */
    @Implements(Geocoder::class)
    class SlowGeocoder {
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
            Thread.sleep(3000)
            return listOf(Address(Locale.CHINA).apply { setAddressLine(0, "杭州市西湖区文三路") })
        }
    }

    @Test
    @Config(shadows = [SlowGeocoder::class])
    fun onASlowNetworkATapIsAnsweredAtOnceAndTheAddressFollows() {
        TestSupport.signIn()
        val activity = Robolectric.buildActivity(HeatMapActivity::class.java).setup().get()
        val map = activity.binding.mapView.map
        TestSupport.waitFor { map.mapScreenMarkers.isNotEmpty() }
        val view = activity.binding.mapView
        // Wall-clock time is used because the shadow's sleep takes real time, not Robolectric's
        // clock.
        val started = System.currentTimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.width / 2f + 100, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, view.width / 2f + 100, view.height / 2f, 0))
        // If the lookup ran on the main looper, its 3 s sleep would fall inside this idle() and
        // break the 1500 ms bound.
        shadowOf(Looper.getMainLooper()).idle()
        // the screen does not wait for the address: the picked point is marked at once
        assertTrue(System.currentTimeMillis() - started < 1500)
        assertEquals(2, map.mapScreenMarkers.size)
        // The address text is filled in later, once the lookup returns.
        TestSupport.waitFor { activity.binding.addressName.text.toString() == "杭州市西湖区文三路" }
    }

    @Test
    fun aRefusedRequestShowsTheServersMessageAndNoHeatLayer() {
        // There is no signIn here, so the server refuses the heat-map request and its message
        // appears as a toast.
        val activity = Robolectric.buildActivity(HeatMapActivity::class.java).setup().get()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.binding.mapView.map.tileOverlays.isEmpty())
    }
}
