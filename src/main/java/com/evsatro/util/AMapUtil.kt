/*
 * Converts AMap search LatLonPoint values to map LatLng values, keeping latitude and longitude,
 * either one point or a whole list in order.
 */
package com.evsatro.util

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.LatLonPoint

object AMapUtil {
    fun convertToLatLng(point: LatLonPoint): LatLng = LatLng(point.latitude, point.longitude)

    fun convertArrList(points: List<LatLonPoint>): List<LatLng> = points.map { convertToLatLng(it) }
}
