/*
 * Lets the user hand a destination off to an installed third-party map app, and converts
 * coordinates between the Baidu and Gaode systems. showMapSelect checks for the Gaode, Baidu and
 * Tencent packages and shows a bottom sheet with one row per installed app. Each row dismisses the
 * sheet and calls the matching open* method, which builds that app's route URI and starts a VIEW
 * intent pinned to that package. The coordinate helpers are pure functions with no shared state,
 * and the Baidu builder labels its destination as gcj02 without converting it.
 */
package com.evsatro.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.example.runfastpeisong.databinding.ItemChooseMapBinding
import com.example.runfastpeisong.databinding.LayoutMapSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.meieda.distributor.R
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtil {

    const val PN_GAODE_MAP = "com.autonavi.minimap"    // 高德地图包名
    const val PN_BAIDU_MAP = "com.baidu.BaiduMap"      // 百度地图包名
    const val PN_TENCENT_MAP = "com.tencent.map"       // 腾讯地图包名

    val errorMessages: Map<Int, String> by lazy { emptyMap<Int, String>() }

    /**
     * Returns true only when getPackageInfo finds the package. A missing package makes that call
     * throw, and that or any other exception is caught, printed and turned into false. An empty
     * name returns false before the package manager is touched.
     */
    private fun checkMapAppsIsExist(context: Context, packageName: String): Boolean {
        return try {
            if (packageName.isEmpty()) return false
            val packageManager = context.packageManager
            // API 33 added the PackageInfoFlags overload and deprecated the int-flags one, so the
            // call is chosen by SDK level. Flags of 0 request no extra info.
            if (Build.VERSION.SDK_INT >= 33) {
                packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                packageManager.getPackageInfo(packageName, 0)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * All three install checks run up front and decide both which rows are visible and whether the
     * sheet appears at all. Each click handler passes 0.0 as the start latitude, so the open*
     * methods add no start point to the URI.
     */
    fun showMapSelect(context: Context, latLng: LatLng, address: String, routeType: Int) {
        val gaoDeInstall = checkMapAppsIsExist(context, PN_GAODE_MAP)
        val baiduInstall = checkMapAppsIsExist(context, PN_BAIDU_MAP)
        val tencentInstall = checkMapAppsIsExist(context, PN_TENCENT_MAP)
        val dialog = BottomSheetDialog(context)
        val inflater = LayoutInflater.from(context)
        val binding = LayoutMapSelectBinding.inflate(inflater)
        dialog.setContentView(binding.root)
        binding.tvAmap.visibility = if (gaoDeInstall) View.VISIBLE else View.GONE
        binding.tvBmap.visibility = if (baiduInstall) View.VISIBLE else View.GONE
        binding.tvTmap.visibility = if (tencentInstall) View.VISIBLE else View.GONE
        binding.tvAmap.setOnClickListener {
            dialog.dismiss()
            openGaoDeNavi(
                context,
                0.0,
                0.0,
                "",
                latLng.latitude,
                latLng.longitude,
                address,
                routeType
            )
        }
        binding.tvBmap.setOnClickListener {
            dialog.dismiss()
            openBaiDuNavi(
                context,
                0.0,
                0.0,
                "",
                latLng.latitude,
                latLng.longitude,
                address,
                routeType
            )
        }
        binding.tvTmap.setOnClickListener {
            dialog.dismiss()
            openTencentMap(
                context,
                0.0,
                0.0,
                "",
                latLng.latitude,
                latLng.longitude,
                address,
                routeType
            )
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        // When none of the three apps is installed, the sheet is never shown and the AMap SDK's
        // getLatestAMapApp is called instead, so the listeners set above go unused.
        if (!gaoDeInstall && !baiduInstall && !tencentInstall) AMapUtils.getLatestAMapApp(context)
        else dialog.show()
    }


    /**
     * Follows the same flow as the four-argument overload, but with the ItemChooseMap layout, a
     * styled dialog and a title line. When no app is installed it shows a toast instead of calling
     * the AMap SDK.
     */
    fun showMapSelect(context: Context, latLng: LatLng, address: String, routeType: Int,title:String) {
        val gaoDeInstall = checkMapAppsIsExist(context, PN_GAODE_MAP)
        val baiduInstall = checkMapAppsIsExist(context, PN_BAIDU_MAP)
        val tencentInstall = checkMapAppsIsExist(context, PN_TENCENT_MAP)
        val dialog = BottomSheetDialog(context,R.style.BottomSheetDialog)
        val inflater = LayoutInflater.from(context)
        val binding = ItemChooseMapBinding.inflate(inflater)
        dialog.setContentView(binding.root)
        // Looks up the sheet's container frame by id and gives it the rounded-top background. The
        // ?. calls mean a missing window or view just skips this step.
        dialog.window?.findViewById<FrameLayout>(com.lxj.xpopup.R.id.design_bottom_sheet)?.setBackgroundResource(R.drawable.bg_corner_top_8dp_ffffff)
        binding.addressName.text = title
        binding.tvGaoDe.visibility = if (gaoDeInstall) View.VISIBLE else View.GONE
        binding.tvBaidu.visibility = if (baiduInstall) View.VISIBLE else View.GONE
        binding.tvTenXun.visibility = if (tencentInstall) View.VISIBLE else View.GONE
        binding.tvGaoDe.setOnClickListener {
            dialog.dismiss()
            openGaoDeNavi(
                context,
                0.0,
                0.0,
                "",
                latLng.latitude,
                latLng.longitude,
                address,
                routeType
            )
        }
        binding.tvBaidu.setOnClickListener {
            dialog.dismiss()
            openBaiDuNavi(
                context,
                0.0,
                0.0,
                "",
                latLng.latitude,
                latLng.longitude,
                address,
                routeType
            )
        }
        binding.tvTenXun.setOnClickListener {
            dialog.dismiss()
            openTencentMap(
                context,
                0.0,
                0.0,
                "",
                latLng.latitude,
                latLng.longitude,
                address,
                routeType
            )
        }
        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }
        if (!gaoDeInstall && !baiduInstall && !tencentInstall) {
            CommonUtils.toast("请先安装高德地图或百度地图或腾讯地图")
        }
        else {
            dialog.show()
        }
    }


    /**
     * "百度坐标系" -> "高德坐标系"
     */
    fun bdToGaoDe(bd_lat: Double, bd_lon: Double): DoubleArray {
        // The parameters come latitude first, but the returned array is longitude first, so
        // callers must not read it in argument order.
        val gd_lon_lat = DoubleArray(2)
        // X_PI is pi scaled by 3000/180, and the same constant appears in all four converters.
        // Example of the first step: bd_lon 116.4135 and bd_lat 39.9150 give x = 116.4070 and y =
        // 39.9090 before the polar correction.
        val X_PI = 3.14159265358979324 * 3000.0 / 180.0
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        // The shifted point is treated as a vector. z is its length and theta its angle, each
        // nudged by a small sine or cosine term of one coordinate, and the result is rebuilt from
        // z and theta.
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        // Index 0 holds the longitude (z·cosθ) and index 1 the latitude.
        gd_lon_lat[0] = z * cos(theta)
        gd_lon_lat[1] = z * sin(theta)
        return gd_lon_lat
    }

    /**
     * "高德坐标系" -> "百度坐标系"
     */
    private fun gaoDeToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
        // Follows the inverse shape of bdToGaoDe: the corrections are added instead of subtracted,
        // and the fixed offsets are added after the polar step rather than removed before it. It
        // takes longitude first and returns [longitude, latitude].
        val bd_lon_lat = DoubleArray(2)
        val X_PI = 3.14159265358979324 * 3000.0 / 180.0
        val z = sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * sin(gd_lat * X_PI)
        val theta = atan2(gd_lat, gd_lon) + 0.000003 * cos(gd_lon * X_PI)
        bd_lon_lat[0] = z * cos(theta) + 0.0065
        bd_lon_lat[1] = z * sin(theta) + 0.006
        return bd_lon_lat
    }

    /**
     * 把百度坐标系转高德坐标系
     *
     * @param latLng 百度坐标系的经纬度
     * @return 高德坐标系的经纬度
     */
    fun BD09ToGCJ02(latLng: LatLng): LatLng {
        // Uses the same arithmetic as bdToGaoDe but reads and returns LatLng, so there is no array
        // index order to get wrong.
        val X_PI = 3.14159265358979324 * 3000.0 / 180.0
        val x = latLng.longitude - 0.0065
        val y = latLng.latitude - 0.006
        val z = sqrt(x * x + y * y) - 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) - 0.000003 * cos(x * X_PI)
        // gg_lat is z·sinθ and gg_lng is z·cosθ. LatLng takes latitude first, so the result is
        // (lat, lng).
        val gg_lat = z * sin(theta)
        val gg_lng = z * cos(theta)
        return LatLng(gg_lat, gg_lng)
    }

    /**
     * 高德 → 百度
     *
     * @param latLng LatLng
     * @return LatLng
     */
    fun GCJ02ToBD09(latLng: LatLng): LatLng {
        // Uses the same steps as gaoDeToBaidu, with the result wrapped in LatLng.
        val X_PI = 3.14159265358979324 * 3000.0 / 180.0
        val x = latLng.longitude
        val y = latLng.latitude
        val z = sqrt(x * x + y * y) + 0.00002 * sin(y * X_PI)
        val theta = atan2(y, x) + 0.000003 * cos(x * X_PI)
        val bd_lng = z * cos(theta) + 0.0065
        val bd_lat = z * sin(theta) + 0.006
        return LatLng(bd_lat, bd_lng)
    }

    /*
    * 高德导航
    * slat：起点纬度
    * slon：起点经度
    * sname：起点名称 可为空的
    * dlat：目的纬度
    * dlon：目的经度
    * dname：终点名称
    * */
    fun openGaoDeNavi(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String,
        dlat: Double,
        dlon: Double,
        dname: String,
        routeType: Int
    ) {
        // Maps the caller's routeType to Gaode's t parameter: 2 becomes "0", 3 becomes "2", and
        // every other value, including 1, becomes "3".
        val mode = when (routeType) {
            2 -> "0"
            3 -> "2"
            else -> "3"
        }
        val sb = StringBuilder("amapuri://route/plan?sourceApplication=runfastpeisong")
        // Only slat is tested, so a start with latitude 0.0 is dropped even if slon is set.
        // showMapSelect always passes 0.0 and so never sends a start.
        if (slat != 0.0) {
            sb.append("&sname=").append(sname).append("&slat=").append(slat)
                .append("&slon=").append(slon)
        }
        // dname is appended as given, without URL encoding. dev is fixed at 0, and t carries the
        // mode chosen above.
        sb.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=")
            .append(dname).append("&dev=").append(0).append("&t=").append(mode)
        val uri = sb.toString()
        val intent = Intent().setAction("android.intent.action.VIEW")
            .setPackage(PN_GAODE_MAP).setData(Uri.parse(uri))
        // startActivity throws ActivityNotFoundException if no activity in the package handles the
        // intent. Nothing here catches it, so callers depend on an install check like the one in
        // showMapSelect.
        context.startActivity(intent)
    }


    /**
     *  腾讯地图路线规划参数
     * @context   上下文
     * @slat    起点纬度
     * @slon    起点坐标
     * @sname   起点名称
     * @dlat    终点纬度
     * @dlon    终点坐标
     * @dname   终点名称
     * @routeType:     1-电动车,2-驾车,3-步行
     */
    fun openTencentMap(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String,
        dlat: Double,
        dlon: Double,
        dname: String,
        routeType: Int
    ) {
        // routeType 2 selects drive, 3 selects walk, and any other value selects bike.
        val mode = when (routeType) {
            2 -> "drive"
            3 -> "walk"
            else -> "bike"
        }
        val sb = StringBuilder("qqmap://map/routeplan?policy=0&referer=zhongshuo")
        // As in the Gaode builder, the start is added only when slat is non-zero. Coordinates go
        // out as "lat,lon" pairs in fromcoord and tocoord.
        if (slat != 0.0) {
            sb.append("&from=").append(sname).append("&fromcoord=").append(slat).append(",")
                .append(slon)
        }
        sb.append("&to=").append(dname).append("&tocoord=").append(dlat).append(",").append(dlon)
            .append("&type=$mode")
        val uri = sb.toString()
        val intent = Intent("android.intent.action.VIEW")
        intent.setPackage(PN_TENCENT_MAP)
        intent.setData(Uri.parse(uri))
        context.startActivity(intent)
    }

    /**
     * 百度地图路线规划参数
     * @context   上下文
     * @slat    起点纬度
     * @slon    起点坐标
     * @sname   起点名称
     * @dlat    终点纬度
     * @dlon    终点坐标
     * @dname   终点名称
     * @routeType:     1-电动车,2-驾车,3-步行
     */
    fun openBaiDuNavi(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String,
        dlat: Double,
        dlon: Double,
        dname: String,
        routeType: Int
    ) {
        // routeType 2 selects driving, 3 selects walking, and any other value selects riding.
        val mode = when (routeType) {
            2 -> "driving"
            3 -> "walking"
            else -> "riding"
        }
        // Start parameters are ignored entirely and only the destination is sent, as
        // latlng:lat,lon followed by |name:dname. coord_type=gcj02 tells Baidu to read the
        // coordinates in the Gaode system, so no conversion is applied here.
        val uri = StringBuilder("baidumap://map/direction?mode=$mode")
            .append("&destination=latlng:").append(dlat).append(",").append(dlon)
            .append("|name:").append(dname).append("&coord_type=gcj02").toString()

        val intent = Intent("android.intent.action.VIEW")
        intent.setPackage(PN_BAIDU_MAP)
        intent.setData(Uri.parse(uri))
        context.startActivity(intent)
    }



}
