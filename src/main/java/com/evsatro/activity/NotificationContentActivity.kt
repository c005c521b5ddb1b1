/*
 * Shows one notification passed in the intent: its time, title, body text and pictures. The body
 * gets a clickable span over the last occurrence of order_from_desc, which opens
 * OrderDetailNewActivity for the notification's trade_no. Any failure while building the span or
 * the picture list is caught, leaving plain text or no pictures.
 */
package com.evsatro.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.example.runfastpeisong.databinding.ActivityNotificationContentBinding
import com.evsatro.base.BaseActivity
import com.evsatro.model.Notification
import com.evsatro.util.colorResources
import com.meieda.distributor.R

class NotificationContentActivity : BaseActivity() {

    private var notification: Notification? = null
    /**
     * Inflated on first access, so initView's setContentView and the bindings in initVariables
     * share the same views.
     */
    private val binding by lazy {
        ActivityNotificationContentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setContentView(binding.root)
        binding.head.btnBack.setOnClickListener { finish() }
        binding.head.tvTitle.text = "消息详情"
    }

    override fun initVariables() {
        notification = intent.getParcelableExtra("notification")
        binding.tvTime.text = notification?.create_time ?: ""
        binding.tvNotificationTitle.text = notification?.title ?: ""
        // LinkMovementMethod is required for the ClickableSpan to receive taps, and the
        // transparent highlight hides the tap background.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = colorResources(R.color.transparent)
        binding.tvContent.text = notification?.content ?: ""
        val span = SpannableString(notification?.content ?: "")

        // Make the last occurrence of the order source text a link to the order detail
        try {
            // A null notification, content or order_from_desc throws here. If the text is not
            // found, startIndex is -1 and setSpan throws. Both cases are caught. Content "Order
            // via App Y" with desc "App Y" gives start 10 and end 15.
            val startIndex = notification!!.content!!.lastIndexOf(notification!!.order_from_desc!!.toString())
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@NotificationContentActivity, OrderDetailNewActivity::class.java)
                    intent.putExtra("trade_no", notification!!.trade_no)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = colorResources(R.color.main)
                    ds.isUnderlineText = false
                    ds.clearShadowLayer()
                }
            },
                startIndex,
                startIndex + notification!!.order_from_desc!!.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Runs on success and on failure, so the body always shows the span, either linked or
            // plain.
            binding.tvContent.text = span
        }

        val pics = notification?.picture
        try {
            // A null picture throws here and is caught, so no pictures are rendered.
            val urls = pics!!.split(",")
            binding.ivPics.renderView(urls)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Everything shown comes from the intent extra, so nothing is fetched.
     */
    override fun fetchData() {
    }
}
