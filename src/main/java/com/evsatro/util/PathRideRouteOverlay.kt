/*
 * Draws one red polyline, 20 px wide, through a list of LatLng points on an AMap. addToMap resets
 * the polyline options, appends each consecutive pair of points as a segment, then passes the
 * finished options to the map once.
 */
package com.evsatro.util

import android.content.Context
import android.graphics.Color
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.RideStep
import com.meieda.distributor.R

class PathRideRouteOverlay(
    context: Context,
    val amap: AMap,
    val list: List<LatLng>
) {
    private var mPolylineOptions: PolylineOptions? = null
    private var walkStationDescriptor: BitmapDescriptor? = null    //站点图标

    /**
     * The loop runs size-1 times, so a list of 0 or 1 points adds no segments, yet an empty
     * options object is still passed to the map. Each call builds fresh options and adds a new
     * polyline, and earlier ones are not removed here. Example: 3 points give segments (p0,p1) and
     * (p1,p2), so p1 is added twice in a row.
     */
    fun addToMap() {
        initPolylineOptions()
        try {
            for (i in 0 until list.size - 1) {
                addRidePolyLine(list[i], list[i + 1])
            }
            showPolyline()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }


    private fun addRideStationMarkers(rideStep: RideStep, position: LatLng) {}

    private fun getLastWalkPoint(rideStep: RideStep): LatLonPoint {
        return rideStep.polyline[rideStep.polyline.size - 1]
    }

    private fun getFirstWalkPoint(rideStep: RideStep): LatLonPoint {
        return rideStep.polyline[0]
    }

    private fun addRidePolyLine(pointFrom: LatLonPoint, pointTo: LatLonPoint) {
        // Passes each point through AMapUtil.convertToLatLng, then uses the LatLng overload.
        val p1 = AMapUtil.convertToLatLng(pointFrom)
        val p2 = AMapUtil.convertToLatLng(pointTo)
        addRidePolyLine(p1, p2)
    }

    private fun addRidePolyLine(latLngFrom: LatLng, latLngTo: LatLng) {
        // Relies on initPolylineOptions having run first; called before addToMap, the !! operator
        // would throw.
        mPolylineOptions!!.add(latLngFrom, latLngTo)
    }

    private fun addRidePolyLines(rideStep: RideStep) {
        mPolylineOptions!!.addAll(AMapUtil.convertArrList(rideStep.polyline))
    }

    private fun initPolylineOptions() {
        if (walkStationDescriptor == null) {
            walkStationDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.amap_ride)
        }
        mPolylineOptions = null
        mPolylineOptions = PolylineOptions()
            .color(Color.RED).width(20f)
    }

    private fun showPolyline() {
        addPolyLine(mPolylineOptions)
    }

    protected fun addPolyLine(options: PolylineOptions?) {
        if (options == null) {
            return
        }
        amap.addPolyline(options)
    }
}
