/*
 * Two-option settings screen driven by a CommonSettingSelectBean passed as the "commonSelectBean"
 * extra. The title and both radio buttons are filled from the bean. The saved choice is read from
 * SharedPreferences under bean.tag and checks the matching button. Each selection change swaps the
 * preview image and description, and Save stores the checked option's tag and closes.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.example.runfastpeisong.databinding.ActivitySettingMerchantSiteBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.util.DisplayUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.dp2px
import com.evsatro.util.drawableResources
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R

/**
 * 描述： 公共设置二选项界面
 */
class CommonSettingSelectTagActivity : BaseViewBindActivity<ActivitySettingMerchantSiteBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): ActivitySettingMerchantSiteBinding {
        return ActivitySettingMerchantSiteBinding.inflate(layoutInflater)
    }
    override fun initView() {
        // The extra must be present, because a null result fails the cast to the non-null bean
        // type.
        val bean = intent.getSerializableExtra("commonSelectBean") as CommonSettingSelectBean
        binding.rlHead.tvTitle.text = bean.title
        binding.rlHead.tvRight.visibility = View.VISIBLE
        binding.rlHead.tvRight.text = "保存"
        binding.rlHead.btnBack.throttleClicks { finish() }
        binding.rb1.tag = bean.itemCommonSettingSelectBean1.tag
        binding.rb2.tag = bean.itemCommonSettingSelectBean2.tag
        binding.rb1.text = bean.itemCommonSettingSelectBean1.name
        binding.rb2.text = bean.itemCommonSettingSelectBean2.name

        binding.rlHead.tvRight.throttleClicks {
            // 保存当前选中项的tag
            val selected = if (binding.rb1.isChecked) bean.itemCommonSettingSelectBean1 else bean.itemCommonSettingSelectBean2
            SharedPreferenceUtil.putString(bean.tag, selected.tag)
            finish()
        }

        //获取当前选项的tag与指定tag比较，判断当前选项的情况
        val curTag = SharedPreferenceUtil.getString(bean.tag,bean.itemCommonSettingSelectBean1.tag)
        // A stored tag matching neither option leaves both buttons unchecked and the image and
        // description unset.
        if (curTag == bean.itemCommonSettingSelectBean1.tag){
            binding.rb1.isChecked = true
            changeImageViewMatrix(bean.itemCommonSettingSelectBean1.imgRes)
            showDescText(bean.itemCommonSettingSelectBean1.desc)
        }else if (curTag == bean.itemCommonSettingSelectBean2.tag){
            binding.rb2.isChecked = true
            changeImageViewMatrix(bean.itemCommonSettingSelectBean2.imgRes)
            showDescText(bean.itemCommonSettingSelectBean2.desc)
        }

        // Registered after the initial check, so that setup fills the image and text directly
        // rather than through this listener.
        binding.rgRoot.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.rb_1 -> {
                    //第一个选择的图片与描述
                    changeImageViewMatrix(bean.itemCommonSettingSelectBean1.imgRes)
                    showDescText(bean.itemCommonSettingSelectBean1.desc)
                }
                R.id.rb_2 -> {
                    //第二个选择的图片与描述
                    changeImageViewMatrix(bean.itemCommonSettingSelectBean2.imgRes)
                    showDescText(bean.itemCommonSettingSelectBean2.desc)
                }
            }
        }
    }


    /**
     * 显示描述
     */
    private fun showDescText(text:String){
        // An empty description hides the view instead of leaving a blank line.
        if (text != ""){
            binding.tvDesc.text = text
            binding.tvDesc.visibility = View.VISIBLE
        }else{
            binding.tvDesc.visibility = View.GONE
        }
    }

    /**
     * 图片按照宽度比例更新
     */
    private fun changeImageViewMatrix(imgRes:Int){
        val drawable = drawableResources(imgRes)
        binding.imageView.setImageResource(imgRes)

        //根据图片比例设置图片大小
        if (drawable != null) {
            // The aspect ratio scales height to the screen width less 40dp: a 600×300 image on a
            // 1080px screen where dp2px(40) is 120 gives 960 × 0.5 = 480px.
            val ratio = drawable.intrinsicHeight.toFloat()/(drawable.intrinsicWidth.toFloat())
            // Requires the image view's parent to be a LinearLayout, or the cast throws.
            val layoutParams = binding.imageView.layoutParams as LinearLayout.LayoutParams
            layoutParams.height = ((DisplayUtils.screenWidth - dp2px(40))*ratio).toInt()
            binding.imageView.layoutParams = layoutParams
        }
    }

}
