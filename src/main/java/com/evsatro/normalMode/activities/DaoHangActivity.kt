/*
 * Shows one destination on an AMap map and draws a riding route to it from a single location fix.
 * The intent gives the title choice, the address text and the coordinates. Without "lo" the screen
 * shows only the address, with no marker, route or hand-off button. The activity forwards its own
 * lifecycle calls to the MapView, and it destroys the location client together with the map.
 */
package com.evsatro.normalMode.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.evsatro.util.MapUtil
import com.evsatro.util.PathRideRouteOverlay
import com.meieda.distributor.R

/**
 * Navigation to the pickup (isgetorder 1) or the customer (2): the destination (lo, ln) on the
 * map, the ride route from the located position to it, and the map apps to hand on to (isShowMenu).
 */
class DaoHangActivity : AppCompatActivity() {
    private lateinit var mapView: MapView
    private var client: AMapLocationClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dao_hang)
        val address = intent.getStringExtra("address") ?: ""
        findViewById<TextView>(R.id.tv_title).text = if (intent.getIntExtra("isgetorder", 1) == 1) "导航到商家" else "导航到顾客"
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_address).text = address
        mapView = findViewById(R.id.map_view)
        // MapView needs onCreate with the saved state before its map is used below.
        mapView.onCreate(savedInstanceState)
        val navigation = findViewById<View>(R.id.tv_navigation)
        // Only the presence of lo is checked; a missing ln then falls back to 0.0.
        if (!intent.hasExtra("lo")) {
            navigation.visibility = View.GONE
            return
        }
        // LatLng takes latitude first, so "ln" is read as the latitude and "lo" as the longitude.
        val target = LatLng(intent.getDoubleExtra("ln", 0.0), intent.getDoubleExtra("lo", 0.0))
        mapView.map.addMarker(MarkerOptions().position(target))
        mapView.map.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(target, 16f, 0f, 0f)))
        navigation.visibility = if (intent.getBooleanExtra("isShowMenu", true)) View.VISIBLE else View.GONE
        navigation.setOnClickListener { MapUtil.showMapSelect(this, target, address, 4, address) }
        client = AMapLocationClient(this).apply {
            // One fix only: the route is drawn once and does not follow the courier. A failed fix
            // (errorCode not 0) leaves just the marker.
            setLocationOption(AMapLocationClientOption().apply { isOnceLocation = true })
            setLocationListener {
                if (it.errorCode == 0) PathRideRouteOverlay(this@DaoHangActivity, mapView.map, listOf(LatLng(it.latitude, it.longitude), target)).addToMap()
            }
            startLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        client?.onDestroy()
        mapView.onDestroy()
        super.onDestroy()
    }
}
