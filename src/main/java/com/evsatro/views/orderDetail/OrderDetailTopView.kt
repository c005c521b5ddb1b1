/*
 * Fills an order-detail header from an Order. It shows the pickup and delivery names, addresses,
 * phone and navigation icons, distance, send time, fee breakdown, dispatch and meal labels, and an
 * elapsed or remaining time. renderView sets all of these in one pass and then calls changeTime,
 * which can also be called alone to rewrite the send-time and out-time texts. Several widgets are
 * written more than once in that pass (the delivery nav icon, the dispatch label, the meal-out
 * label and the send time), so the later write decides what shows. Click handlers pass the same
 * order to the supplied listener, and the bottom view is reached through small forwarding methods.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ViewDetailTopBinding
import com.google.common.collect.Lists
import com.evsatro.application.RunFastApplication
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.Order
import com.evsatro.util.CommonUtils
import com.evsatro.util.DateFormatUtils
import com.evsatro.util.colorResources
import com.evsatro.util.dp2px
import com.evsatro.util.isNotNullOrEmpty
import com.evsatro.util.orderTimeDisplayIsDeliveryTime
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import kotlin.math.abs

class OrderDetailTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout as soon
     * as the view is constructed.
     */
    private val viewBinding: ViewDetailTopBinding =
        ViewDetailTopBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Rebuilds the whole header from order and replaces the click handlers each time. Some
     * branches change only a widget's visibility and leave its text or layout params as an earlier
     * call set them.
     */
    fun renderView(order: Order, orderDetailTopViewClickListener: OnOrderDetailTopViewClickListener) {
        // For statuses "2" and "3" the pay row depends on the user's showCourierFee flag. For
        // every other status it is always shown.
        when(order.status) {
            "2", "3" -> viewBinding.llPayAndNeedPay.visibility = if (GlobalVariables.user.showCourierFee()) View.VISIBLE else View.GONE
            else -> viewBinding.llPayAndNeedPay.visibility = View.VISIBLE
        }
        // Statuses "2", "3" and "4" give the fetch icon its _s variant. Status "5" moves the _s
        // variant to the delivery icon, and any other status shows both _u variants.
        when(order.status) {
            "2" -> {
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_s)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_u)
            }
            "3" -> {
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_s)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_u)
            }
            "4" -> {
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_s)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_u)
            }
            "5" -> {
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_u)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_s)
            }
            else -> {
                viewBinding.ivFetch.setImageResource(R.mipmap.icon_start_u)
                viewBinding.ivDelivery.setImageResource(R.mipmap.icon_end_u)
            }
        }
        // A distance of "-1" clears the text. Any other value is shown over two lines, so "3.2"
        // becomes "3.2\nkm".
        viewBinding.tvDistance.text = if (order.distance == "-1") "" else "${order.distance}\nkm"
        viewBinding.tvSendTime.text = order.send_time_desc
        // A pre_times of 0 picks the current label. A positive value picks prefer or pre by
        // is_urgent, and a negative value leaves whatever image the view held before.
        if (order.pre_times == 0L) {
            viewBinding.ivSendTimeType.setImageResource(R.drawable.current_label)

        } else if (order.pre_times > 0L) {
            if (order.is_urgent  == "1") {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.prefer_label)
            } else {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.pre_label)
            }

        }
        // A null logo is treated like an empty string, so both hide the image.
        if ((order.order_from_logo ?: "") == "") {
            viewBinding.ivTypeImg.visibility = View.GONE
        } else {
            // Glide is given the application context, so the load follows the application
            // lifecycle rather than this view's host.
            Glide.with(RunFastApplication.getAppInstance()).load(order.order_from_logo).into(viewBinding.ivTypeImg)
            viewBinding.ivTypeImg.visibility = View.VISIBLE
        }
        // Order type "3" has two special pickup cases: the literal "就近购买" address, or an empty
        // address that shows order_mark instead. Both use INVISIBLE, so the address line keeps its
        // space and its old text.
        if (order.get_address == "就近购买" && order.order_type == "3") {
            viewBinding.tvFetchName.text = "就近购买"
            viewBinding.tvFetchAddress.visibility = View.INVISIBLE
        } else if (order.get_address.length == 0 && order.order_type == "3") {
            viewBinding.tvFetchName.text = order.order_mark
            viewBinding.tvFetchAddress.visibility = View.INVISIBLE
        } else {
            viewBinding.tvFetchName.text = if (TextUtils.isEmpty(order.get_name)) "未命名" else order.get_name
            viewBinding.tvFetchAddress.text = order.get_address
            viewBinding.tvFetchAddress.visibility = View.VISIBLE
        }

        // For type "3" with an empty customer address only the name text changes. The nav icon and
        // llDelivery keep their previous visibility.
        if (order.customer_address.length == 0 && order.order_type == "3") {
            viewBinding.tvDeliveryName.text = order.order_mark
            viewBinding.tvDeliveryAddress.visibility = View.INVISIBLE
        } else if (TextUtils.isEmpty(order.customer_name) && TextUtils.isEmpty(order.customer_address)) {
            viewBinding.tvDeliveryName.text = "未命名"
            viewBinding.ivDeliveryNav.visibility = View.GONE
            (viewBinding.ivDeliveryPhone.layoutParams as LinearLayout.LayoutParams).let {
                it.marginEnd = dp2px(0)
                viewBinding.ivDeliveryPhone.layoutParams = it
            }
            viewBinding.llDelivery.visibility = View.GONE
        } else {
            // tvDeliveryAddress receives the name, a tab and the phone number, and tvDeliveryName
            // receives the address. For example, name "Li" and tel "138" give "Li\t138", and a
            // null tel gives "Li\t".
            viewBinding.tvDeliveryAddress.text =
                if (TextUtils.isEmpty(order.customer_name)) "未命名\t${order.user_tel ?: ""}" else "${order.customer_name}\t${order.user_tel ?: ""}"
            viewBinding.tvDeliveryName.text = order.customer_address
            (viewBinding.ivDeliveryPhone.layoutParams as LinearLayout.LayoutParams).let {
                it.marginEnd = dp2px(11)
                viewBinding.ivDeliveryPhone.layoutParams = it
            }
            viewBinding.ivDeliveryNav.visibility = View.VISIBLE
            viewBinding.llDelivery.visibility = View.VISIBLE
            viewBinding.tvDeliveryAddress.visibility = View.VISIBLE
        }
        viewBinding.tvFetchAddress.typeface = if ("3" == order.order_type) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        // The fetch phone icon is hidden for statuses "2" and "3" or when get_tel is empty.
        // INVISIBLE keeps its width, so the row layout does not shift.
        if (order.status == "2" || order.status == "3" || order.get_tel.isEmpty()) {
            viewBinding.ivFetchPhone.visibility = View.INVISIBLE
        } else {
            viewBinding.ivFetchPhone.visibility = View.VISIBLE
        }
        // With no get_tag the fetch nav icon is removed and the phone margin is set to 0.
        // Otherwise the margin is 11dp, the same pairing used on the delivery side.
        if (TextUtils.isEmpty(order.get_tag)) {
            (viewBinding.ivFetchPhone.layoutParams as LinearLayout.LayoutParams).let {
                it.marginEnd = 0
                viewBinding.ivFetchPhone.layoutParams = it
            }
            viewBinding.ivFetchNav.visibility = View.GONE
        } else {
            (viewBinding.ivFetchPhone.layoutParams as LinearLayout.LayoutParams).let {
                it.marginEnd = dp2px(11)
                viewBinding.ivFetchPhone.layoutParams = it
            }
            viewBinding.ivFetchNav.visibility = View.VISIBLE
        }
        // TextView.setTextSize(float) takes sp units. An empty order_mark falls back to order_from
        // at 14sp, and a numeric mark is enlarged to 24sp with tvTag shown.
        if (TextUtils.isEmpty(order.order_mark)) {
            viewBinding.tvOrderNote.text = order.order_from
            viewBinding.tvOrderNote.textSize = 14.0f
            viewBinding.tvTag.visibility = View.GONE
        } else {
            if (CommonUtils.isNumeric(order.order_mark)) {
                viewBinding.tvOrderNote.textSize = 24.0f
                viewBinding.tvOrderNote.text = order.order_mark
                viewBinding.tvTag.visibility = View.VISIBLE
            } else {
                viewBinding.tvOrderNote.textSize = 14.0f
                viewBinding.tvOrderNote.text = order.order_mark
                viewBinding.tvTag.visibility = View.GONE
            }
        }

        // setOnClickListener replaces any earlier handler, so repeated renders do not stack
        // callbacks. Each handler captures the order passed to this call.
        viewBinding.ivFetchNav.setOnClickListener {
            orderDetailTopViewClickListener.onNavigateStart(order)
        }
        viewBinding.ivDeliveryNav.setOnClickListener {
            orderDetailTopViewClickListener.onNavigateEnd(order)
        }
        //派单类型：1系统派单，2人工派单,3骑手转单
        when (order.dispatch_type) {
            // The else branch repeats the style of type 1, so an unknown dispatch type is drawn
            // like a system dispatch.
            1 -> {
                viewBinding.tvDispatchType.text = "系统派单"
                viewBinding.tvDispatchType.visibility = View.VISIBLE
                viewBinding.tvDispatchType.setTextColor(colorResources(R.color.blue))
                viewBinding.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue)
            }
            2 -> {
                viewBinding.tvDispatchType.text = "人工派单"
                viewBinding.tvDispatchType.visibility = View.VISIBLE
                viewBinding.tvDispatchType.setTextColor(colorResources(R.color.yellow))
                viewBinding.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow)
            }
            3  -> {
                viewBinding.tvDispatchType.text = "骑手转单"
                viewBinding.tvDispatchType.visibility = View.VISIBLE
                viewBinding.tvDispatchType.setTextColor(colorResources(R.color.cyan_blue))
                viewBinding.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_cyan_blue)
            }
            else -> {
                viewBinding.tvDispatchType.text = "系统派单"
                viewBinding.tvDispatchType.visibility = View.VISIBLE
                viewBinding.tvDispatchType.setTextColor(colorResources(R.color.blue))
                viewBinding.tvDispatchType.setBackgroundResource(R.drawable.bg_1dp_stroke_blue)
            }

        }
        // This check runs after the when above. A non-empty dispatch_type_desc replaces the text
        // but keeps the colours chosen above, and an empty one hides the label whatever the type.
        if (!order.dispatch_type_desc.isNullOrEmpty()) {
            viewBinding.tvDispatchType.visibility = View.VISIBLE
            viewBinding.tvDispatchType.text = order.dispatch_type_desc
        } else {
            viewBinding.tvDispatchType.visibility = View.GONE
        }
        viewBinding.ivFetchPhone.throttleClicks {
            orderDetailTopViewClickListener.onStartPhone(order)
        }
        viewBinding.ivDeliveryPhone.throttleClicks {
            orderDetailTopViewClickListener.onEndPhone(order)
        }
        // When need_calc_status is "1" the fee text is fixed and the need-pay row is hidden.
        // Otherwise the fee and its breakdown are built below.
        if ("1" == order.need_calc_status) {
            viewBinding.tvPayFee2.text = "送达后计价"
            viewBinding.tvPayFee2.textSize = 12.0f
            viewBinding.llNeedPay.visibility = View.GONE
        } else {
            // Each fee is added only when it is non-null, non-empty and not exactly the string
            // "0". The "/" separator goes only before entries after the first. For example,
            // transfer "2", addition "1.5" and tip "0" give "含2元转单费/含1.5元补贴".
            val tips = StringBuilder()
            if (isNotNullOrEmpty(order.transfer_fee) && order.transfer_fee != "0") {
                tips.append("含${order.transfer_fee}元转单费")
            }
            if (isNotNullOrEmpty(order.addition_fee) && order.addition_fee != "0") {
                tips.append(String.format("%s含%s元补贴", if (tips.isNotEmpty()) "/" else "", order.addition_fee))
            }
            if (isNotNullOrEmpty(order.courier_tip) && order.courier_tip != "0") {
                tips.append(String.format("%s含%s元小费", if (tips.isNotEmpty()) "/" else "", order.courier_tip))
            }
            var spannableStringTips = if (tips.isNotEmpty()) {
                SpannableString(tips.toString()).also {
                    it.setSpan(
                        ForegroundColorSpan(colorResources(R.color.color_666666)),
                        0,
                        it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    it.setSpan(RelativeSizeSpan(0.8f), 0, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            } else {
                SpannableString("")
            }
            // An empty pay_fee yields a single space, so feeText.length is still 1 and the span start
            // below stays valid.
            val feeText = if (TextUtils.isEmpty(order.pay_fee)) " " else "￥" + order.pay_fee
            // The tips are placed in the template as plain text inside parentheses. For example,
            // pay_fee "12" with the tips above gives "￥12(含2元转单费/含1.5元补贴)".
            val allTips = feeText + (if (spannableStringTips.isNotEmpty()) "($spannableStringTips)" else "")
            val spans = SpannableString(allTips)
            // Both spans run from the end of feeText to the end of the string, so only the
            // parenthesised part is greyed and shrunk to 0.65. With no tips the range is empty.
            spans.setSpan(
                ForegroundColorSpan(colorResources(R.color.color_666666)),
                feeText.length,
                spans.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spans.setSpan(RelativeSizeSpan(0.65f), feeText.length, spans.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            viewBinding.tvPayFee2.text = spans
            viewBinding.llNeedPay.visibility = View.VISIBLE
            // Only the exact string "0" hides the need-pay row. Any other value is shown with a ￥
            // prefix.
            if (order.need_pay_price == "0") {
                viewBinding.llNeedPay.visibility = View.GONE
            }else {
                viewBinding.llNeedPay.visibility = View.VISIBLE
                viewBinding.tvNeedPay.text = "￥${order.need_pay_price}"
            }
        }

        // The meal-out label needs all of these: a meal_out that is non-empty and not "-1", a
        // status of "2", "3" or "4", and an order type other than "4". A meal_out of "1" shows the
        // served style, and any other value shows the not-served style.
        if (!TextUtils.isEmpty(order.meal_out) && !TextUtils.equals(order.meal_out, "-1") && Lists.newArrayList("2", "3", "4").contains(order.status) && !Lists.newArrayList("4").contains(order.order_type)) {
            viewBinding.tvMealOut.visibility = View.VISIBLE
            if (TextUtils.equals(order.meal_out, "1")) {
                viewBinding.tvMealOut.text  = "已出餐"
                viewBinding.tvMealOut.setTextColor(colorResources(R.color.color_999999))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_2_radius_s_0_75_999999)
            } else {
                viewBinding.tvMealOut.text = "未出餐"
                viewBinding.tvMealOut.setTextColor(colorResources(R.color.color_ff9513))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_2_radius_s_0_75_ff9513)
            }
        }else{
            viewBinding.tvMealOut.visibility = View.GONE
        }

        //商家预处理时间设置
        order.prepared_info?.let {
            // A present prepared_info takes over the meal-out label from the block above. An empty
            // description hides it even when meal_out had shown it.
            try{
                val prepared_desc=it?.prepared_desc
                if(prepared_desc==null||prepared_desc==""){
                    viewBinding.tvMealOut.visibility = View.GONE
                }else{
                    viewBinding.tvMealOut.visibility = View.VISIBLE
                    viewBinding.tvMealOut.setText(prepared_desc)
                    // parseColor throws IllegalArgumentException on a null or malformed colour.
                    // The catch then leaves the description in the label's earlier colours.
                    viewBinding.tvMealOut.setTextColor(Color.parseColor(it?.prepared_color));
                    val gradientDrawable=GradientDrawable();
                    // The eight values are x and y radii for the four corners in turn, which gives
                    // 2dp rounding on every corner.
                    gradientDrawable.setCornerRadii(floatArrayOf(dp2px(2).toFloat(),dp2px(2).toFloat(),dp2px(2).toFloat(),dp2px(2).toFloat(),
                        dp2px(2).toFloat(),dp2px(2).toFloat(),dp2px(2).toFloat(),dp2px(2).toFloat())
                    );
                    // The border width is 0.75dp and uses the same parsed colour as the text.
                    val stroke=dp2px(0.75f)
                    gradientDrawable.setStroke(stroke,Color.parseColor(it?.prepared_color));
                    viewBinding.tvMealOut.setBackground(gradientDrawable)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        // A null or empty abnormal_txt hides the abnormal label, and any other text is shown as
        // is.
        order.abnormal_txt?.let {
            if (it.isNullOrEmpty()) {
                viewBinding.tvAbnormalLabel.visibility = View.GONE
            } else {
                viewBinding.tvAbnormalLabel.text = it
                viewBinding.tvAbnormalLabel.visibility = View.VISIBLE
            }
        } ?: let {
            viewBinding.tvAbnormalLabel.visibility = View.GONE
        }
        // This overrides the delivery nav visibility set in the address branches above.
        // customer_tag alone decides whether the icon shows.
        if (TextUtils.isEmpty(order.customer_tag)) {
            viewBinding.ivDeliveryNav.visibility = View.GONE
        } else {
            viewBinding.ivDeliveryNav.visibility = View.VISIBLE
        }
        // Uses the same rule as the fetch phone: statuses "2" and "3" or an empty customer_tel
        // hide the icon but keep its space.
        if (order.status == "2" || order.status == "3" || order.customer_tel.isEmpty()) {
            viewBinding.ivDeliveryPhone.visibility = View.INVISIBLE
        } else {
            viewBinding.ivDeliveryPhone.visibility = View.VISIBLE
        }
        // changeTime rewrites tvSendTime, so the send_time_desc set earlier only remains in the
        // delivery-time display or for statuses above 5.
        changeTime(order)
        // 显示隐藏超时时间
        when (order.status) {
            "2", "3" -> {
                // For statuses "2" and "3" an is_show_out_times of 0 hides the out-time text.
                // Statuses "4" and "5" always show it, and other statuses leave its visibility
                // unchanged.
                val isShowOutTimes = GlobalVariables.user.is_show_out_times
                viewBinding.tvOutTime.visibility = if (isShowOutTimes == 0) View.INVISIBLE else View.VISIBLE
            }
            "4", "5" -> viewBinding.tvOutTime.visibility = View.VISIBLE
        }
    }

    /**
     * Forwards the delay state straight to the bottom view.
     */
    fun renderDelayView(showCounts: Boolean, counts: Int) {
        viewBinding.vBottom.renderDelayView(showCounts, counts)
    }

    /**
     * Forwards to the bottom view. It is separate from renderView, so callers can render the
     * bottom part on its own schedule.
     */
    fun renderVBottomView(order: Order, status: String, onBottomButtonViewListener: OnBottomButtonViewListener) {
        viewBinding.vBottom.renderView(order, status, onBottomButtonViewListener)
    }

    fun setVBottomVisible(visible: Int) {
        viewBinding.vBottom.visibility = visible
    }

    /**
     * Exposes the bottom view so callers can reach members this class does not forward.
     */
    fun getVBottomView() = viewBinding.vBottom

    /**
     * Writes tvSendTime and tvOutTime from the order's time fields. When the delivery-time display
     * setting is on, or the status is above 5, it shows send_time_desc instead of the countdown
     * text. Any out_time_type other than 0, -1 or 1 leaves tvOutTime unchanged.
     */
    fun changeTime(order: Order) {
        var isDeliveryTimeShown = orderTimeDisplayIsDeliveryTime()
        if (!isDeliveryTimeShown) {
            // The status must parse as an integer, because toInt throws NumberFormatException on
            // text such as "" or "a".
            if ((order.status).toInt() <= 5) {
                var localPreDeliverTimes = order.local_pre_deliver_times
                // hour holds whole hours, since the divisor is 3600. For example, 5400 gives hour=1
                // and minute=30, which formats as "1时30分内". Division truncates toward zero, so a
                // negative input gives negative parts, and abs is applied only in the checks.
                val hour = localPreDeliverTimes / 3600
                val minute = localPreDeliverTimes % 3600 / 60

                // Less than one minute in total gives "0分". For example, 1800 gives hour 0, so the
                // hour part is dropped and the text is "30分内".
                var leftTime = if (abs(hour) <= 0 && abs(minute) <= 0) "0分" else String.format("%s%s分内", if (abs(hour) > 0) "${hour}时" else "", minute)
                // A positive pre_times marks a scheduled delivery, and 0 or less an immediate one.
                val sendType = if (order.pre_times > 0) "预约送达" else "立即送达"

                //预计送达时间
                val preDeliverTimes = order.pre_deliver_times
                //求送达时间范围
                val timeStr = if (preDeliverTimes > 0 && order.pre_deliver_left_times > 0) {
                    val startTimeStr = DateFormatUtils.getMinuteTime(order.pre_deliver_left_times)
                    val endTimeStr = DateFormatUtils.getMinuteTime(preDeliverTimes, "HH:mm")
                    "($startTimeStr-$endTimeStr)"
                } else {
                    //限时达
                    String.format("(%s)", DateFormatUtils.getMinuteTime(preDeliverTimes))
                }
                // The parts join without separators, for example "立即送达30分内(12:00-12:30)". A
                // pre_deliver_times of 0 or less drops the bracketed time entirely.
                viewBinding.tvSendTime.text =
                    String.format("%s%s%s", sendType, leftTime, if (preDeliverTimes <= 0) "" else timeStr)
            } else {
                viewBinding.tvSendTime.text = order.send_time_desc
            }
        } else {
            viewBinding.tvSendTime.text = order.send_time_desc
        }

        // out_times is in seconds, as the divisions by 86400, 3600 and 60 below show.
        var outTimes = order.out_times

        //客户端根据超时计算出来(出餐)
        if (order.out_time_type == 0) {
            viewBinding.tvOutTime.setTextColor(colorResources(R.color.text_black))
            // For example, 3725 gives day 0, hour 1, minute 2 and second 5, which shows
            // "耗时：1时2分5秒". At 86400 or more the text becomes "耗时：超过一天".
            val day = outTimes / 86400
            val hour = outTimes / 3600 % 24
            val minute = outTimes / 60 % 60
            val second = outTimes % 60
            if (abs(day) >= 1) {
                viewBinding.tvOutTime.text = "耗时：超过一天"
            } else  if (hour == 0L && minute == 0L) {
                viewBinding.tvOutTime.text = "耗时：${second}秒"
            } else  if (hour == 0L) {
                viewBinding.tvOutTime.text = "耗时：${minute}分${second}秒"
            } else {
                viewBinding.tvOutTime.text = "耗时：${hour}时${minute}分${second}秒"
            }
        }
        // 负为橙红，正为黑
        if (order.out_time_type == -1) {
            // Status "4" picks the pickup wording until arrive_times is positive, and status "5"
            // always picks delivery. Any other status leaves the prefix empty.
            var type = ""
            if (order.status == "4") {
                type = if (order.arrive_times <= 0) "取单" else "配送"
            } else if (order.status == "5") {
                type = "配送"
            }
            // An out_times of exactly 0 matches neither branch here or below, so the colour and
            // text keep their earlier values.
            if (outTimes < 0) {
                viewBinding.tvOutTime.setTextColor(colorResources(R.color.text_orange_red))
            } else if (outTimes > 0){
                viewBinding.tvOutTime.setTextColor(colorResources(R.color.text_black))
            }
            // Truncating division makes every part negative when outTimes < 0. For example,
            // -125 gives minute=-2 and second=-5, and abs turns this into "2分5秒".
            val day = outTimes / 86400
            val hour = outTimes / 3600 % 24
            val minute = outTimes / 60 % 60
            val second = outTimes % 60

            // A positive value is time remaining and a negative value is overtime. The overtime
            // branch applies abs so that no minus signs appear in the text.
            if (outTimes > 0) {
                if (abs(day) >= 1) {
                    viewBinding.tvOutTime.text = "${type}剩余：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding.tvOutTime.text = "${type}剩余：${second}秒"
                } else if (hour == 0L) {
                    viewBinding.tvOutTime.text = "${type}剩余：${minute}分${second}秒"
                } else {
                    viewBinding.tvOutTime.text = "${type}剩余：${hour}时${minute}分${second}秒"
                }
            } else if (outTimes < 0) {
                if (abs(day) >= 1) {
                    viewBinding.tvOutTime.text = "${type}超时：超过一天"
                } else if (hour == 0L && minute == 0L) {
                    viewBinding.tvOutTime.text = "${type}超时：${abs(second)}秒"
                } else if (hour == 0L) {
                    viewBinding.tvOutTime.text = "${type}超时：${abs(minute)}分${abs(second)}秒"
                } else {
                    viewBinding.tvOutTime.text = "${type}超时：${abs(hour)}时${abs(minute)}分${abs(second)}秒"
                }
            }
        }

        //配送   一直计时
        if (order.out_time_type == 1) {
            // Uses the same decomposition and wording as out_time_type 0. The only difference is
            // the condition that selects it.
            viewBinding.tvOutTime.setTextColor(colorResources(R.color.text_black))
            val day = outTimes / 86400
            val hour = outTimes / 3600 % 24
            val minute = outTimes / 60 % 60
            val second = outTimes % 60
            if (abs(day) >= 1) {
                viewBinding.tvOutTime.text = "耗时：超过一天"
            } else  if (hour == 0L && minute == 0L) {
                viewBinding.tvOutTime.text = "耗时：${second}秒"
            } else  if (hour == 0L) {
                viewBinding.tvOutTime.text = "耗时：${minute}分${second}秒"
            } else {
                viewBinding.tvOutTime.text = "耗时：${hour}时${minute}分${second}秒"
            }
        }
    }

    /**
     * Shows or hides the gNoStart group as one unit. true gives GONE, so the hidden group takes no
     * layout space.
     */
    fun hideOrVisibleStartNavGroup(isGone: Boolean) {
        viewBinding.gNoStart.visibility = if (isGone) View.GONE else View.VISIBLE
    }

    /**
     * Works the same way for the gNoEnd group: true gives GONE and false gives VISIBLE.
     */
    fun hideOrVisibleEndNavGroup(isGone: Boolean) {
        viewBinding.gNoEnd.visibility = if (isGone) View.GONE else View.VISIBLE
    }
}
