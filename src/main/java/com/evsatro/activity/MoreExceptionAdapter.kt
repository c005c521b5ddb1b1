/*
 * Binds each abnormal-order log entry into one list row, showing or hiding each section based on
 * which fields changed or are present. When an address row is shown, tapping it opens
 * LookAddressChangeActivity with the whole log and a flag naming which address to display. The
 * proof label opens the comma-separated pictures in a full-screen browser. Every section's
 * visibility is set in both branches, so a recycled row never keeps an earlier item's state.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.View
import com.example.runfastpeisong.databinding.ItemExceptionNorBinding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.image.GlideImageEngine
import com.evsatro.normalMode.activities.LookAddressChangeActivity
import com.evsatro.normalMode.model.Abnormal_order_log
import com.evsatro.util.createSpannerString
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.meieda.distributor.R

class MoreExceptionAdapter(list: ArrayList<Abnormal_order_log>)
    : BaseCommonAdapter<Abnormal_order_log>(R.layout.item_exception_nor, list) {
    override fun convert(holder: BaseCommonViewHolder, data: Abnormal_order_log) {
        val binding = holder.binding as ItemExceptionNorBinding
        binding.tvTime.text = data.create_time
        binding.tvName.text = data.contact_name
        binding.tvTel.text = data.contact_tel

        // Elvis binds tighter than ==, so each side reads (value ?: "") == "". The contact section
        // is hidden only when both name and phone are null or empty.
        if (data.contact_name?:"" == ""&&data.contact_tel?:"" == "") {
            binding.llExceptionUpload.visibility = View.GONE
        }else{
            binding.llExceptionUpload.visibility = View.VISIBLE
        }

        if (data.desc.isEmpty()){
            binding.llDescription.visibility = View.GONE
        }else{
            binding.llDescription.visibility = View.VISIBLE
            binding.tvDescription.text = data.desc
        }
        // This text is always set, but whether the distance row appears is decided later by
        // abnormal_type. With new 3.2 and old 2.5 it reads "3.2km(变更前2.5km)".
        binding.tvChangeDistance.text = data.new_distance+"km(变更前"+data.old_distance+"km)"


        // The row appears when either the tag or the address differs. The click listener is
        // attached only in this branch, where the row is visible.
        if (data.old_customer_tag == data.new_customer_tag && data.old_customer_address == data.new_customer_address){
            binding.llChangeCustomerAddress.visibility = View.GONE
        }else{
            binding.llChangeCustomerAddress.visibility = View.VISIBLE
            binding.llChangeCustomerAddress.setOnClickListener {
                val intent = Intent(context, LookAddressChangeActivity::class.java)
                intent.putExtra("flag", "customer")
                // The log object itself travels as the extra, and the receiving activity tells the
                // two address cases apart by the flag.
                intent.putExtra("abnormal_order_log", data)
                context.startActivity(intent)
            }
        }

        if (data.old_get_tag == data.new_get_tag&&data.new_get_address == data.old_get_address){
            binding.llChangeGetAddress.visibility = View.GONE
        }else{
            binding.llChangeGetAddress.visibility = View.VISIBLE
            binding.llChangeGetAddress.setOnClickListener {
                val intent = Intent(context, LookAddressChangeActivity::class.java)
                intent.putExtra("flag", "get")
                intent.putExtra("abnormal_order_log", data)
                context.startActivity(intent)
            }
        }

        // Any value other than 0 shows the fee row with the new and old fee.
        if (data.is_deduct == 0){
            binding.llChangePayFee.visibility = View.GONE
        }else{
            binding.llChangePayFee.visibility = View.VISIBLE
            binding.tvChangePayFee.text = data.new_pay_fee+"元(变更前"+data.old_pay_fee+"元)"
        }

        // abnormal_type is compared as a string, so "1" or a null type hides the distance row,
        // while "0", "2" and "3" show it.
        val integers = arrayListOf("0","2","3")
        if (!integers.contains(data.abnormal_type)){
            binding.llChangeDistance.visibility = View.GONE
        }else{
            binding.llChangeDistance.visibility = View.VISIBLE
        }
        // The label shows the view word only when picture_proof is non-null and non-empty;
        // otherwise it shows a dash.
        binding.tvLookImg.createSpannerString(
            if(!(data.picture_proof ?: "").isNullOrEmpty()) "查看" else "-",
            "查看",
            false,
            R.color.color_3ca1ff
        ) {
            // Open the comma-separated proof pictures in the image browser
            val imageList = ArrayList((data.picture_proof?:"").split(","))
            // A value such as "a.jpg,b.jpg" becomes a two-item list opened at the first image. A
            // tap on any image closes the browser, which is opened from tvLookImg.
            MNImageBrowser.with(context)
                .setCurrentPosition(0)
                .setImageEngine(GlideImageEngine())
                .setImageList(imageList)
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnClickListener { _, _, _, _ -> MNImageBrowser.finishImageBrowser() }
                .show(binding.tvLookImg)
        }
    }
}
