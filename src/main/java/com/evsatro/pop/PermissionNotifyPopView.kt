/*
 * Positioned popup that explains why the app asks for a permission. The PermissionNotifyType given
 * at construction selects the title, the description text and the icon. onCreate also widens the
 * bound root to the screen width minus 30 converted by dp2px.
 */
package com.evsatro.pop

import android.content.Context
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.PopPermissionNotifyBinding
import com.evsatro.util.DisplayUtils
import com.evsatro.util.dp2px
import com.lxj.xpopup.core.PositionPopupView
import com.meieda.distributor.R

class PermissionNotifyPopView(context: Context,private val type: PermissionNotifyType) : PositionPopupView(context) {
    override fun onCreate() {
        val binding = PopPermissionNotifyBinding.bind(popupImplView)
        // The cast requires the root's layout params to be FrameLayout.LayoutParams. Reassigning
        // the params is what applies the new width.
        val params = binding.root.layoutParams as FrameLayout.LayoutParams
        params.width = DisplayUtils.screenWidth - 30.dp2px()
        binding.root.layoutParams = params
        // CAMERA_STORAGE reuses the storage icon. Any other type value falls into the empty branch
        // and leaves the layout's default texts and icon.
        when(type){
            PermissionNotifyType.LOCATION ->{
                binding.tvTitle.text = "位置权限使用说明"
                binding.tvContent.text = "访问社会配送app位置主要用于获取配送员地址、配送订单、获取客户地址、回传位置"
                binding.ivIcon.setImageResource(R.mipmap.icon_permission_location)
            }
            PermissionNotifyType.CAMERA ->{
                binding.tvTitle.text = "相机权限使用说明"
                binding.tvContent.text = "访问社会配送app相机主要用于扫码收单、更换配送员头像、回传位置、配送订单、添加订单图片、配送员实名认证"
                binding.ivIcon.setImageResource(R.mipmap.icon_permission_camera)
            }
            PermissionNotifyType.STORAGE ->{
                binding.tvTitle.text = "存储权限使用说明"
                binding.tvContent.text = "访问社会配送app存储权限主要用于更换配送员头像、添加订单图片、配送员实名认证"
                binding.ivIcon.setImageResource(R.mipmap.icon_permission_storage)
            }
            PermissionNotifyType.CAMERA_STORAGE -> {
                binding.tvTitle.text = "相机、存储权限使用说明"
                binding.tvContent.text = "访问商户相机权限、存储权限主要用于实名认证、更换头像"
                binding.ivIcon.setImageResource(R.mipmap.icon_permission_storage)
            }
            else -> {}
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_permission_notify
    }
}
