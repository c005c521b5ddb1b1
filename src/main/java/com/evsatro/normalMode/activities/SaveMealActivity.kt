/*
 * Hosts the temporary meal locker screen: it reads an order id and customer phone from the
 * launching intent and observes a SaveMealViewModel for a progress flag and a fragment selector.
 * The selector swaps either a scan fragment or a box list fragment into one container, and both
 * get the same two arguments. Separately, it asks for location permissions and runs a single
 * high-accuracy AMap fix. It stores that fix on the view model as a longitude,latitude string and
 * then asks the view model for the box list.
 */
package com.evsatro.normalMode.activities

import android.os.Bundle
import androidx.activity.viewModels
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.runfastpeisong.databinding.ActivitySaveMealBinding
import com.evsatro.base.BaseActivity
import com.evsatro.normalMode.fragments.MealBoxListFragment
import com.evsatro.normalMode.fragments.SaveMealScanFragment
import com.evsatro.normalMode.viewModel.SaveMealViewModel
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.yanzhenjie.permission.AndPermission

/**
 * 暂存柜
 */
class SaveMealActivity : BaseActivity() {


    private val binding by lazy { ActivitySaveMealBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<SaveMealViewModel>()
    private var orderId: String? = null
    private var customerTel: String? = null
    override fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        setContentView(binding.root)
    }

    override fun initVariables() {
        // Both extras are read before the fragment observer is registered, so the fragment
        // builders below copy them into arguments; either one is null if the intent lacks it.
        orderId = intent.getStringExtra("orderId")
        customerTel = intent.getStringExtra("customerTel")
        viewModel.showProgressDialog.observe(this) {
            if (it)
                showProgressDialog()
            else
                dismissProgressDialog()
        }

        // Each emission builds a fresh fragment: FRAGMENT_SCAN shows the scan screen and
        // FRAGMENT_SELECT shows the box list, while any other value leaves the container as it is.
        viewModel.fragment.observe(this) {
            when (it) {
                SaveMealViewModel.FRAGMENT_SCAN -> {
                    startScan()
                }

                SaveMealViewModel.FRAGMENT_SELECT -> {
                    selectMeal()
                }
            }
        }

    }

    private fun startScan() {
        val fragment = SaveMealScanFragment()
        val bundle = Bundle()
        bundle.putSerializable("orderId", orderId)
        bundle.putSerializable("customerTel", customerTel)
        fragment.arguments = bundle
        // replace drops whatever fragment is already in the content container, so switching
        // between scan and list keeps a single fragment there.
        supportFragmentManager.beginTransaction().replace(binding.content.id, fragment).commit()

    }

    private fun selectMeal() {
        val fragment = MealBoxListFragment()
        val bundle = Bundle()
        bundle.putSerializable("orderId", orderId)
        bundle.putSerializable("customerTel", customerTel)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(binding.content.id, fragment).commit()
    }

    override fun fetchData() {
        getLocation()
    }

    private fun getLocation() {
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)

        AndPermission.with(this)
            .runtime()
            .permission(*Global.localPermissions)
            .onGranted {
                try {
                    PermissionNotifyPop.dismiss()
                    mLocationClient = AMapLocationClient(this)
                    mLocationOption = AMapLocationClientOption()
                    // 不允许模拟位置
                    mLocationOption?.isMockEnable = false
                    // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                    mLocationOption?.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
                    //只定位一次
                    mLocationOption?.isOnceLocation = true
                    // 获取最近精度最高的一次定位结果：
                    mLocationOption?.isOnceLocationLatest = true
                    // 设置是否返回地址信息
                    mLocationOption?.isNeedAddress = false

                    //给定位客户端对象设置定位参数
                    mLocationClient?.setLocationOption(mLocationOption);
                    //设置定位监听
                    mLocationClient?.setLocationListener {
                        // A failed fix (error code other than 0) has no position: no tag, no list.
                        if (it.errorCode != 0) {
                            CommonUtils.toast("定位失败\n" + it.errorCode + "\t" + it.errorInfo)
                            return@setLocationListener
                        }
                        // For longitude 116.4 and latitude 39.9 the tag becomes "116.4,39.9"; it
                        // is assigned before getBoxList is called.
                        viewModel.tag = it.longitude.toString() + "," + it.latitude.toString()
                        viewModel.getBoxList()
                    }
                    //启动定位
                    mLocationClient?.startLocation()
                } catch (e: Exception) {
                    // A failure while building or starting the client is only printed, so no fix
                    // arrives and getBoxList is not called from here.
                    e.printStackTrace()
                }
            }
            .onDenied {
                // On denial no location client is created, so the box list is never requested from
                // this path.
                PermissionNotifyPop.dismiss()
            }.start()

    }

    /**
     * Stays null until permission is granted; the safe call in onDestroy does nothing when no
     * client was made.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.onDestroy()
    }

}
