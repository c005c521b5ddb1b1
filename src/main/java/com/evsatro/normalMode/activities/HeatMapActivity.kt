/*
 * Shows a map with a heat layer built from server points, the user's saved location and a
 * user-picked destination, and reverse-geocodes the picked spot into an address label. The
 * server's point list becomes HeartMapData, then a heatmap tile overlay. A location tag from
 * AMapTagUtil becomes oldPoint, its marker and a camera move. Map or POI taps move the single
 * newMarker and copy the coordinates into newPoint, which the navigation button reads. The AMap
 * MapView's lifecycle methods are forwarded from the activity's own.
 */
package com.evsatro.normalMode.activities

import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Geocoder
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.Gradient
import com.amap.api.maps.model.HeatmapTileProvider
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.TileOverlayOptions
import com.amap.api.services.core.LatLonPoint
import com.example.runfastpeisong.databinding.HeatMapActivityBinding
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.HeartMapData
import com.evsatro.util.AMapTagUtil
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.evsatro.util.MapUtil
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.rxjava3.disposables.Disposable
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call

class HeatMapActivity : BaseViewBindActivity<HeatMapActivityBinding>() {
    private var markerNew: BitmapDescriptor? = null
    private var markerOld: BitmapDescriptor? = null
    private var selectAddressEvent: Disposable? = null
    /**
     * Null until a location tag has been parsed; markOldPoint dereferences it with !!, so it may
     * only run after the tag callback has set it.
     */
    private var oldPoint: LatLonPoint? = null
    /**
     * Starts at (0.0, 0.0) and is changed in place by the click listeners, so navigating before
     * any tap passes (0.0, 0.0).
     */
    private var newPoint: LatLonPoint? = LatLonPoint(0.0,0.0)

    private var aMap: AMap? = null
    private var oldMarker: Marker? = null
    private var newMarker: Marker? = null

    /**
     * Heat colours run from yellow to red as point density rises.
     */
    val ALT_HEATMAP_GRADIENT_COLORS = intArrayOf(
        Color.YELLOW,
        Color.RED
    )

    /**
     * Each value is where the matching colour starts: yellow at 0.2 of the maximum intensity, red
     * from 0.5 upward.
     */
    val ALT_HEATMAP_GRADIENT_START_POINTS = floatArrayOf(0.2f, 0.5f)
    val ALT_HEATMAP_GRADIENT = Gradient(
        ALT_HEATMAP_GRADIENT_COLORS,
        ALT_HEATMAP_GRADIENT_START_POINTS
    )

    override fun getViewBinding(inflater: LayoutInflater): HeatMapActivityBinding {
        return HeatMapActivityBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.mapView.onCreate(savedInstanceState)
        geocoder = Geocoder(this)
    }

    override fun initView() {
        // The address text is passed both as the destination name and as the last argument; the 4
        // is passed as it stands.
        binding.tvNavigation.throttleClicks {
            // 选择地图进行导航
            MapUtil.showMapSelect(
                this,
                LatLng(newPoint?.latitude ?: 0.0, newPoint?.longitude ?: 0.0),
                binding.addressName.text.toString(),
                4,
                binding.addressName.text.toString()
            );
        }
        // Reads the tag again, which recentres the camera and redraws the old-location marker.
        binding.ivRefresh.throttleClicks {
            // 重新获取标记位置
            getOldPoint()
        }
        binding.llAdd.throttleClicks {
            // Zooms one level in, animated over 500 ms; llSub does the reverse.
            aMap?.animateCamera(CameraUpdateFactory.zoomIn(),500L,null)
        }
        binding.llSub.throttleClicks {
            aMap?.animateCamera(CameraUpdateFactory.zoomOut(),500L,null)
        }
        binding.ivBack.throttleClicks {
            finish()
        }

        initVariables()
        fetchData()
    }

    fun initVariables() {
        aMap = binding.mapView.map
        // The built-in zoom buttons are off because llAdd and llSub take their place.
        aMap?.uiSettings?.isZoomControlsEnabled = false

        // Both icons are decoded once and reused for every marker placed later.
        markerOld = BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.mipmap.icon_heart_map_local
            )
        )
        markerNew = BitmapDescriptorFactory.fromBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.icon_heat_map_new
            )
        )

        // Runs after aMap is assigned, because both tag callbacks move the camera through it.
        getOldPoint()

        aMap?.addOnPOIClickListener {
            // Removing the previous marker first keeps at most one destination marker on the map.
            newMarker?.remove()
            val poiMarker = MarkerOptions()
            poiMarker.position(it.coordinate)
            showAddressName(LatLng(it.coordinate.latitude,it.coordinate.longitude))
            poiMarker.icon(markerNew)
            newMarker = aMap?.addMarker(poiMarker)
            // newPoint is updated in place; if it were null, the marker would move but navigation
            // would not follow.
            newPoint?.let { point ->
                point.latitude = it.coordinate.latitude
                point.longitude = it.coordinate.longitude
            }
        }
        aMap?.setOnMapClickListener { latLng ->
            newMarker?.remove()
            // The !! is safe here only because this listener is registered on aMap itself.
            newMarker = aMap!!.addMarker(MarkerOptions().position(latLng).icon(markerNew))
            newPoint!!.latitude = latLng.latitude
            newPoint!!.longitude = latLng.longitude
            showAddressName(latLng)
        }
    }

    fun fetchData() {
        getHeatMapData()
    }

    private fun getHeatMapData() {
        showProgressDialog()
        // The request is tagged with this class so pending calls can be found by that tag.
        OkHttpUtils.get()
            .url(UrlConstants.GET_HEAT_MAP_DATA)
            .headers(CommonUtils.getHeader())
            .tag(HeatMapActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    dismissProgressDialog()
                    // Any code other than 200 shows the server's message and draws nothing.
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val array = response.getJSONArray("data")
                        // An empty array adds no overlay. For example,
                        // [{"latitude":30.1,"longitude":120.2}] yields one HeartMapData(30.1,
                        // 120.2).
                        if (array.size > 0) {
                            val dataList = ArrayList<HeartMapData>()
                            for (i in 0 until array.size) {
                                val point = array.getJSONObject(i)
                                val latitude = point.getDouble("latitude")
                                val longitude = point.getDouble("longitude")
                                dataList.add(HeartMapData(latitude, longitude))
                            }
                            markHeartMap(dataList)
                        }
                    }
                }
            })
    }

    private fun showAddressName(latLng: LatLng, tv: TextView = binding.addressName) {
        // The lookup is a network call: it runs off the main thread and only the latest one
        // sets the text.
        addressJob?.cancel()
        addressJob = lifecycleScope.launch {
            try {
                val locationList = withContext(Dispatchers.IO) { geocoder?.getFromLocation(latLng.latitude, latLng.longitude, 1) }
                // With no result the label is set to an empty string rather than left unchanged.
                val addressName = locationList?.firstOrNull()?.getAddressLine(0)?:""
                tv.text = addressName
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun getOldPoint() {
        // Of the four callbacks, the first two do nothing. The third receives the tag text. The
        // fourth centres on the GlobalVariables position.
        AMapTagUtil.getInstance().getTag(this,{},{},{
            // The tag is "longitude,latitude". A tag without a comma or with a non-numeric field
            // throws here.
            val lat = it.split(",")[1].toDouble()
            val lon = it.split(",")[0].toDouble()
            // For example, "120.15,30.28" gives latitude 30.28 and longitude 120.15.
            oldPoint = LatLonPoint(lat,lon)
            markOldPoint()
            showAddressName(LatLng(oldPoint?.latitude!!,oldPoint?.longitude!!))
        },{
            // 定位到当前位置
            val latLng = LatLng(GlobalVariables.latitude, GlobalVariables.longitude)
            // Zoom 16 with tilt 0 and bearing 0, the same view markOldPoint uses.
            val cameraUpdate = CameraUpdateFactory.newCameraPosition(
                CameraPosition(
                    latLng,
                    16f,
                    0f,
                    0f
                )
            )
            aMap?.animateCamera(cameraUpdate)
            showAddressName(latLng)
        })
    }

    private fun markOldPoint() {
        // Removing the previous marker keeps a refresh from stacking duplicate old-location
        // markers.
        oldMarker?.remove()
        val latLng = LatLng(oldPoint?.latitude!!, oldPoint?.longitude!!)
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(
            CameraPosition(
                latLng,
                16f,
                0f,
                0f
            )
        )
        aMap?.animateCamera(cameraUpdate)
        oldMarker = aMap?.addMarker(MarkerOptions().position(latLng).icon(markerOld))
    }

    /**
     * Points are weighted equally. Each call adds a new overlay without removing earlier ones.
     */
    fun markHeartMap(list: List<HeartMapData>) {
        val locations = list.map {
            LatLng(it.latitude, it.longitude)
        }
        // 构建热力图 HeatmapTileProvider
        val builder = HeatmapTileProvider.Builder()
        // Radius 20 sets how far each point spreads. Transparency 1.0 is passed to the builder as
        // it stands.
        builder.data(locations)
            .radius(20)
            .gradient(ALT_HEATMAP_GRADIENT)
            .transparency(1.0)
        val provider = builder.build()
        val tileOverlayOptions = TileOverlayOptions()
        tileOverlayOptions.tileProvider(provider)

        aMap?.addTileOverlay(tileOverlayOptions)
    }

    /**
     * The map view must receive the same lifecycle calls as the activity to start and stop
     * rendering.
     */
    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
        // selectAddressEvent is passed to EventBus here, though this class never assigns it.
        EventBus.getInstance().unRegister(selectAddressEvent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map view keep its own state across activity recreation.
        binding.mapView.onSaveInstanceState(outState)
    }

    /**
     * Created in onCreate and used only inside showAddressName's IO block.
     */
    private var geocoder: Geocoder? = null
    /**
     * Holds the latest address lookup so a new request can cancel it before it sets the label.
     */
    private var addressJob: Job? = null

}
