/*
 * Builds the current user's order QR code screen. initView sets the header, loads the avatar from
 * GlobalVariables.user.photo, encodes user.scan_token into a QR bitmap, and shows the user's name
 * and masked phone number. If the bitmap exists, the save button requests storage permission
 * through AndPermission, shows PermissionNotifyPop while waiting, and saves that bitmap to the
 * gallery once permission is granted.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import com.example.runfastpeisong.databinding.ActivityScanCodeBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.image.ImageLoader
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.util.ImageUtils
import com.evsatro.util.colorResources
import com.evsatro.util.drawableResources
import com.evsatro.util.generateQRCode
import com.evsatro.util.throttleClicks
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.meieda.distributor.R

class ScanCodeActivity : BaseViewBindActivity<ActivityScanCodeBinding>() {


    override fun getViewBinding(inflater: LayoutInflater)
            :ActivityScanCodeBinding = ActivityScanCodeBinding.inflate(inflater)


    override fun initView() {
        binding.rlHeader.tvTitle.text = "下单二维码"
        binding.rlHeader.btnBack.setOnClickListener {
            finish()
        }

        // Any exception from the avatar load is only printed, so the QR code and user details
        // below are still set up.
        try {
            ImageLoader.loadImageFromHttp(this, GlobalVariables.user.photo,
                R.drawable.avatar_default, binding.ivAvatar
            )
        }catch (e:Exception){
            e.printStackTrace()
        }

        val bitmap = generateQRCode(GlobalVariables.user.scan_token)

        // A null bitmap means encoding failed. That branch sets no click handler, so the greyed
        // save button does nothing.
        if (bitmap != null) {
            binding.ivScanCode.setImageBitmap(bitmap)
            binding.tvSaveCode.throttleClicks {
                // The notice stays up while the system permission dialog is shown and is dismissed
                // on either outcome.
                PermissionNotifyPop.show(this,PermissionNotifyType.STORAGE)
                AndPermission.with(this)
                    .runtime()
                    .permission(Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE)
                    .onGranted {
                        PermissionNotifyPop.dismiss()
                        // Saves the same bitmap already displayed, so the gallery copy matches the
                        // screen.
                        ImageUtils.saveToGallery(this, bitmap)
                    }
                    .onDenied {
                        PermissionNotifyPop.dismiss()
                    }
                    .start()
            }
        }else{
            binding.ivScanCode.setImageResource(R.mipmap.icon_load_scan_error)
            binding.tvSaveCode.background = drawableResources(R.drawable.bg_corner_10dp_cccccc)
            binding.tvSaveCode.setTextColor(colorResources(R.color.color_666666))
        }
        binding.tvName.text = GlobalVariables.user.user_name
        // Mask the middle digits of the phone number
        binding.tvTel.text = String.format("%s****%s"
        , GlobalVariables.user.tel.substring(0,3)
        , GlobalVariables.user.tel.substring(7)
        )
    }


}
