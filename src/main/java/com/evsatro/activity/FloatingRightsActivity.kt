/*
 * Shows whether the app may draw overlay windows and sends the user to the system settings screen
 * to grant it. The switch is refreshed in onResume, so returning from settings shows the real
 * state. Before API 23 the permission counts as granted and tapping does nothing.
 */
package com.evsatro.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.example.runfastpeisong.databinding.ActivityFloatingRightsBinding
import com.evsatro.base.BaseActivity
import com.evsatro.util.throttleClicks

/**
 * 描述： 悬浮窗界面
 **/
class FloatingRightsActivity : BaseActivity() {
    override fun initVariables() {}
    override fun fetchData() {}

    private val binding by lazy {
        ActivityFloatingRightsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setContentView(binding.root)
        binding.head.tvTitle.text = "悬浮窗权限配置"
        binding.head.btnBack.throttleClicks { finish() }
        // A tap flips the switch visually, but onResume resets it to the real permission state.
        binding.rightsSwitch.setOnClickListener { requestFloatingWindowPermission() }
    }

    /**
     * 悬浮窗权限判断
     */
    private fun isFloatingRights():Boolean{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
             Settings.canDrawOverlays(this)
        }else{
            true
        }
    }

    override fun onResume() {
        super.onResume()
        binding.rightsSwitch.isChecked = isFloatingRights()
    }
    /**
     * 请求悬浮窗权限
     */
    private fun requestFloatingWindowPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // The "package:" URI opens the overlay setting for this app only.
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
            startActivity(intent)
        }
    }
}
