/*
 * Binds one Order to a reusable order card. The card shows send time, the pickup and customer
 * blocks, distances, fees, meal readiness, a status-specific swipe or tap action, cupboard
 * storage, elapsed or remaining time, photos and an optional route-selection icon. renderView does
 * the full bind and routes every click to OrderAdapter.IOrderViewsClick, passing position and
 * order back. reRenderView is the lighter payload path: it refreshes the send time and, for a
 * "TimeChange" payload, the grab countdown and the time label. Both use the private
 * special-delivery helpers and read user flags from GlobalVariables, and each step sets every
 * property an earlier bind to another order may have changed.
 */
package com.evsatro.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ItemOrderCommonBinding
import com.google.common.collect.Lists
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.image.GlideImageEngine
import com.evsatro.model.Order
import com.evsatro.normalMode.adapters.OrderAdapter
import com.evsatro.normalMode.fragments.OrdersFragmentViewModel
import com.evsatro.pop.CommonTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.DateFormatUtils
import com.evsatro.util.NoFastClickUtils
import com.evsatro.util.ToastUtils
import com.evsatro.util.colorResources
import com.evsatro.util.dp2px
import com.evsatro.util.drawableResources
import com.evsatro.util.grabOrderIsSwipe
import com.evsatro.util.isNotNullOrEmpty
import com.evsatro.util.leaveOrderIsSwipe
import com.evsatro.util.arriveOrderIsSwipe
import com.evsatro.util.overOrderIsSwipe
import com.evsatro.util.orderTimeDisplayIsDeliveryTime
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import com.meieda.distributor.R
import kotlin.math.absoluteValue

/**
 * The constructor needs a Context and a non-null AttributeSet. The whole UI comes from the
 * inflated binding, so this view does no custom drawing or measuring of its own.
 */
class ItemOrderView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with this FrameLayout as its parent and attached at once. Every later
     * render changes these same child views in place rather than creating new ones.
     */
    private val viewBinding = ItemOrderCommonBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * position is passed back to listener callbacks, and orders is not read here. viewModel
     * and fragment are used only when showSelect is true.
     */
    fun renderView(
        orders: List<Order>,
        order: Order,
        mContext: Context,
        viewModel: OrdersFragmentViewModel? = null,
        showSelect: Boolean = false,
        fragment: Fragment? = null,
        listener: OrderAdapter.IOrderViewsClick? = null,
        position: Int
    ) {

        // orderTimeDisplayIsDeliveryTime picks the source of the send-time text. It is either the
        // server's ready-made send_time_desc or a text built here from the seconds in
        // local_pre_deliver_times. Built example: 5400 seconds with pre_times 0 and
        // pre_deliver_times 0 gives leftHours 1 and leftMinutes 30, so the label reads 立即送达1时30分内.
        if (orderTimeDisplayIsDeliveryTime()) {
            viewBinding.tvSendTime.text = order.send_time_desc
        } else {
            var sendTimeText = ""
            val leftHours = order.local_pre_deliver_times / 3600
            val leftMinutes = (order.local_pre_deliver_times % 3600) / 60
            val leftTimeFormat = "%s%s分内"

            var leftTime: String

            // Below one minute, for example 45 seconds, both parts divide to 0 and the fixed 0分
            // text is used instead of the format. The hours part is dropped whenever it is zero,
            // so 1500 seconds gives 25分内.
            if (leftHours.absoluteValue <= 0 && leftMinutes.absoluteValue <= 0) {
                leftTime = "0分"
            } else {
                leftTime = String.format(
                    leftTimeFormat,
                    if (leftHours.absoluteValue > 0) "${leftHours}时" else "",
                    leftMinutes
                )
            }

            sendTimeText = if (order.pre_times > 0) {
                "预约送达"
            } else {
                "立即送达"
            }
            // The bracketed clock time is appended only when pre_deliver_times is positive,
            // formatted by DateFormatUtils.getMinuteTime. Zero or a negative value leaves just the
            // prefix and the remaining-time text.
            sendTimeText += String.format(
                "%s%s",
                leftTime,
                if (order.pre_deliver_times <= 0) "" else "(${
                    DateFormatUtils.getMinuteTime(
                        order.pre_deliver_times
                    )
                })"
            )
            viewBinding.tvSendTime.text = sendTimeText


        }



        // Only relay_mode 1 shows the delivery-mode tag. Every other value hides it, so a recycled
        // card never keeps the tag from a previous order.
        viewBinding.tvDeliveryModel.visibility =
            if (order.relay_mode == 1) View.VISIBLE else View.GONE
        //即时订单
        if (order.pre_times == 0L) {
            viewBinding.ivSendTimeType.setImageResource(R.drawable.current_label)
            viewBinding.tvSendTime.setTextColor(colorResources(R.color.text_green))
        }
        //预约单
        else if (order.pre_times > 0) {
            //优先单
            if (order.is_urgent == "1") {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.prefer_label)
            } else {
                viewBinding.ivSendTimeType.setImageResource(R.drawable.pre_label)
            }
            viewBinding.tvSendTime.setTextColor(colorResources(R.color.text_orange_red))
        }


        // Union orders ("1") get the gradient header and all others plain white.
        // doSpeciallyUiStyle runs after this and after the icon and color above, so a
        // special-delivery order can replace the time icon and color just set.
        if (order.is_union_order == "1") {
            viewBinding.llTopInfo.setBackgroundResource(R.drawable.bg_gradient_background)
        } else {
            viewBinding.llTopInfo.setBackgroundResource(R.color.white)
        }

        // 专人直送样式
        doSpeciallyUiStyle(order)


        // An empty or null get_name falls back to the placeholder text, so the name line is never
        // blank.
        viewBinding.tvGetName.text = if (TextUtils.isEmpty(order.get_name)) "未命名" else order.get_name
        viewBinding.tvGetAddress.text = order.get_address
        // Only order_type "3" bolds the pickup address. Both typefaces are set explicitly because
        // the view may still hold the bold face from an earlier bind.
        if ("3" == order.order_type) {
            viewBinding.tvGetAddress.typeface = Typeface.DEFAULT_BOLD
        } else {
            viewBinding.tvGetAddress.typeface = Typeface.DEFAULT
        }
        // get_tag is also one of the two values route selection below requires. When it is empty
        // the start-navigation button is hidden.
        if (TextUtils.isEmpty(order.get_tag)) {
            viewBinding.btnNavigateStart.visibility = View.GONE
        } else {
            viewBinding.btnNavigateStart.visibility = View.VISIBLE
        }

        // When order_mark is empty, order_from moves into the mark slot at 16sp and tvFrom is
        // cleared. A numeric mark such as "12" becomes "#12" at 20sp, and any other mark is shown
        // as-is at 16sp.
        if (TextUtils.isEmpty(order.order_mark)) {
            viewBinding.tvMark.text = order.order_from

            viewBinding.tvMark.textSize = 16f
            viewBinding.tvFrom.text = ""

        } else {
            viewBinding.tvFrom.text = order.order_from
            if (CommonUtils.isNumeric(order.order_mark)) {
                viewBinding.tvMark.textSize = 20f
                viewBinding.tvMark.text = "#${order.order_mark}"
            } else {
                viewBinding.tvMark.textSize = 16f
                viewBinding.tvMark.text = order.order_mark
            }

        }
        // Every click handler dereferences listener with !!. A caller that passes null must
        // therefore make sure none of these views can be tapped, or the tap throws.
        viewBinding.btnNavigateStart.setOnClickListener {
            listener!!.onNavigateStart(order)
        }

        viewBinding.btnNavigateEnd.setOnClickListener {
            listener!!.onNavigateEnd(order)
        }
        viewBinding.tvGetAddress.setOnClickListener {
            listener!!.onLookAddress(position, order)
        }
        viewBinding.llCustomerAddress.setOnClickListener {
            listener!!.onLookAddress(position, order)
        }
        // This when only fixes the badge's default text, color and outline for dispatch_type 1, 2
        // or 3. Any other value is styled like 1.
        when (order.dispatch_type) {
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

            3 -> {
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

        // A non-empty dispatch_type_desc replaces the text chosen above but keeps its colors. An
        // empty or null one hides the badge whatever dispatch_type was, so the server description
        // decides whether the badge shows at all.
        if (order.dispatch_type_desc ?: "" != "") {
            viewBinding.tvDispatchType.visibility = View.VISIBLE
            viewBinding.tvDispatchType.text = order.dispatch_type_desc
        } else {
            viewBinding.tvDispatchType.visibility = View.GONE
        }

        if (order.refund_status == 1) {
            viewBinding.tvRefundStatus.visibility = View.VISIBLE
        } else {
            viewBinding.tvRefundStatus.visibility = View.GONE
        }

        // 商家距离
        if (order.merchant_distance == null || order.merchant_distance == "-1") {
            viewBinding.llGetDistance.setVisibility(View.GONE)
            viewBinding.noGetDistanceView.setVisibility(View.VISIBLE)
        } else {
            viewBinding.llGetDistance.setVisibility(View.VISIBLE)
            viewBinding.tvGetDistance.setText(order.merchant_distance)
            viewBinding.noGetDistanceView.setVisibility(View.GONE)
        }

        //用户地址距离
        if (order.distance == null || order.distance == "-1") {
            viewBinding.llCustomerDistance.setVisibility(View.GONE)
            viewBinding.noCustomerDistanceView.setVisibility(View.VISIBLE)
        } else {
            viewBinding.llCustomerDistance.setVisibility(View.VISIBLE)
            viewBinding.tvCustomerDistance.setText(order.distance)
            viewBinding.noCustomerDistanceView.setVisibility(View.GONE)
        }

        // The note shows only when order_note is non-empty and the user's is_show_order_note is 1.
        // A null user counts as 0, which hides it.
        if (!TextUtils.isEmpty(order.order_note)) {
            if (GlobalVariables.user?.is_show_order_note ?: 0 == 1) {
                viewBinding.llNote.setVisibility(View.VISIBLE)
                viewBinding.tvNote.setText(order.order_note)
            } else {
                viewBinding.llNote.setVisibility(View.GONE)
            }
        } else {
            viewBinding.llNote.setVisibility(View.GONE)
        }

        // Only when both customer_name and customer_address are empty does the card switch to the
        // placeholder layout: grey name text, divider views shown, end navigation hidden. If only
        // the name is missing, the placeholder name is joined to user_tel with a tab instead.
        if (TextUtils.isEmpty(order.customer_name) && TextUtils.isEmpty(order.customer_address)) {
            viewBinding.llCustomerAddress.visibility = View.GONE
            viewBinding.noCustomerAddressView.visibility = View.VISIBLE
            viewBinding.tvCustomerName.text = "未命名"
            viewBinding.tvCustomerName.setTextColor(colorResources(R.color.text_grey2))
            viewBinding.viewNameBottom.visibility = View.VISIBLE
            viewBinding.viewNameTop.visibility = View.VISIBLE
            viewBinding.btnNavigateEnd.visibility = View.GONE
        } else {
            viewBinding.llCustomerAddress.visibility = View.VISIBLE
            viewBinding.noCustomerAddressView.visibility = View.INVISIBLE
            viewBinding.tvCustomerName.text = if (TextUtils.isEmpty(order.customer_name)) {
                "未命名\t" + order.user_tel
            } else {
                order.customer_name + "\t" + order.user_tel
            }
            viewBinding.tvCustomerName.setTextColor(colorResources(R.color.text_grey))
            viewBinding.viewNameBottom.visibility = View.GONE
            viewBinding.viewNameTop.visibility = View.GONE
            viewBinding.tvCustomerAddress.text = order.customer_address
            viewBinding.btnNavigateEnd.visibility = View.VISIBLE
        }

        // 送达后计价
        if ((order.need_calc_status == "1")) {
            viewBinding.tvPayFee2.text = "送达后计价"
            viewBinding.tvPayFee2.textSize = 12f
            viewBinding.llNeedPay.visibility = View.GONE
        } else {
            viewBinding.tvPayFee2.text = if (TextUtils.isEmpty(order.pay_fee)) " " else "￥${order.pay_fee}"
            viewBinding.llNeedPay.visibility = View.VISIBLE
            if (order.need_pay_price == "0") {
                viewBinding.llNeedPay.visibility = View.GONE
            } else {
                viewBinding.llNeedPay.visibility = View.VISIBLE
                viewBinding.tvNeedPay.text = "￥${order.need_pay_price}"
            }
        }



        //转单费、补贴费、小费
        if ((order.transfer_fee.isNullOrEmpty() || order.transfer_fee == "0")
            && (order.courier_tip.isNullOrEmpty() || order.courier_tip == "0")
            && (order.addition_fee.isNullOrEmpty() || order.addition_fee == "0")
        ) {
            viewBinding.tvTipAddition.visibility = View.GONE
        } else {
            viewBinding.tvTipAddition.visibility = View.VISIBLE

            StringBuilder().apply {
                if (isNotNullOrEmpty(order.transfer_fee) && order.transfer_fee != "0") {
                    append("含" + order.transfer_fee + "元转单费")
                }
                if (isNotNullOrEmpty(order.addition_fee) && order.addition_fee != "0") {
                    append(
                        String.format(
                            "%s含%s元补贴",
                            if (length > 0) "/" else "",
                            order.addition_fee
                        )
                    )
                }
                if (isNotNullOrEmpty(order.courier_tip) && order.courier_tip != "0") {
                    append(
                        String.format(
                            "%s含%s元小费",
                            if (length > 0) "/" else "",
                            order.courier_tip
                        )
                    )
                }
                viewBinding.tvTipAddition.text = "($this)"
            }
        }

        // The meal-out label shows only for statuses "2", "3" and "4", when order_type is not "4"
        // and meal_out is neither empty nor "-1". A meal_out of "1" gets the grey ready style; any
        // other remaining value gets the yellow not-ready style.
        val statuslist: MutableList<String> = Lists.newArrayList("2", "3", "4")
        if (!TextUtils.isEmpty(order.meal_out) && !TextUtils.equals(
                order.meal_out,
                "-1"
            ) && statuslist.contains(order.status) && !TextUtils.equals(order.order_type, "4")
        ) {
            viewBinding.tvMealOut.visibility = View.VISIBLE
            if (TextUtils.equals(order.meal_out, "1")) {
                viewBinding.tvMealOut.text = "已出餐"
                viewBinding.tvMealOut.setTextColor(colorResources(R.color.text_grey))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_1dp_stroke_grey_light)
            } else {
                viewBinding.tvMealOut.text = "未出餐"
                viewBinding.tvMealOut.setTextColor(colorResources(R.color.text_yellow))
                viewBinding.tvMealOut.setBackgroundResource(R.drawable.bg_1dp_stroke_yellow)
            }
        } else {
            viewBinding.tvMealOut.visibility = View.GONE
        }
        // When prepared_info is present it overrides the meal-out label set above, for any status.
        // Color.parseColor throws IllegalArgumentException on a malformed color string; that is
        // caught and logged, leaving the description shown in the label's earlier colors.
        order.prepared_info?.let { it ->
            try {
                // An empty or null prepared_desc hides the label even when the meal_out rule above
                // had just shown it.
                if (it.prepared_desc.orEmpty() != "") {
                    viewBinding.tvMealOut.visibility = View.VISIBLE
                    viewBinding.tvMealOut.text = it.prepared_desc ?: ""
                    viewBinding.tvMealOut.setTextColor(Color.parseColor(it.prepared_color))
                    viewBinding.tvMealOut.background = GradientDrawable().apply {
                        setStroke(dp2px(1), Color.parseColor(it.prepared_color))
                        cornerRadius = dp2px(2).toFloat()
                    }

                } else {
                    viewBinding.tvMealOut.visibility = View.GONE

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // A null or empty abnormal_txt hides the abnormal label. Any other text is shown as given.
        if (order.abnormal_txt ?: "" == "") {
            viewBinding.tvAbnormalLabel.visibility = View.GONE
        } else {
            viewBinding.tvAbnormalLabel.text = order.abnormal_txt
            viewBinding.tvAbnormalLabel.visibility = View.VISIBLE
        }

        // Reset here because only status "3" shows the refuse button. Without this, a view bound
        // earlier to a status "3" order would keep it. Likewise only status "2" disables the
        // button, only "6" and others hide it, and only "2" and "3" may hide the out-time label.
        viewBinding.tvRefuse.visibility = View.GONE
        viewBinding.mainSwipeBtn.isDisabled = false
        viewBinding.mainSwipeBtn.visibility = View.VISIBLE
        viewBinding.tvOutTime.visibility = View.VISIBLE

        // Each status branch sets the swipe control's look, its text, the callback it fires, and
        // the content-click target. Statuses "2" and "3" send a card tap to onClickContent, and
        // every other status sends it to onIntoOrderDetails.
        when (order.status) {
            "2" -> {
                viewBinding.llPayAndNeedPay.visibility =
                    if (GlobalVariables.user.showCourierFee()) View.VISIBLE else View.GONE

                // A null user counts as 0 here. INVISIBLE rather than GONE hides the time text but
                // keeps its space in the layout.
                if (GlobalVariables.user?.is_show_out_times ?: 0 == 0) {
                    viewBinding.tvOutTime.visibility = View.INVISIBLE
                } else {
                    viewBinding.tvOutTime.visibility = View.VISIBLE
                }


                // A null count_down is treated as 0. At zero or below the grab action is live.
                // While it is positive, the control is greyed, disabled, shows the seconds left
                // and gets an empty listener, so a finished swipe does nothing. reRenderView
                // refreshes this on each "TimeChange" payload.
                if (order.count_down ?: 0 <= 0) {
                    viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                        R.drawable.drawable_grab_order,
                        R.drawable.drawable_grab_order_btn
                    )
                    viewBinding.mainSwipeBtn.swipeBtn.setText("抢单")
                    viewBinding.mainSwipeBtn.setOnOverResultListener {
                        listener!!.onGrabOrder(position, order)
                    }
                    viewBinding.mainSwipeBtn.isDisabled = false
                } else {
                    viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                        R.drawable.grey_grab_order_disable,
                        R.drawable.grey_grab_order_disable
                    )
                    viewBinding.mainSwipeBtn.swipeBtn.setText("抢单倒计时：${order.count_down}秒")
                    viewBinding.mainSwipeBtn.setOnOverResultListener {
                    }
                    viewBinding.mainSwipeBtn.isDisabled = true
                }
                // The grabOrderIsSwipe setting decides whether grabbing needs a full swipe or a
                // single tap, so click mode is its negation.
                viewBinding.mainSwipeBtn.setIsClickModel(!grabOrderIsSwipe())

                // This is called last so that, for a special-delivery order whose countdown has
                // ended, the special text and colors replace the ones just set.
                doSpeciallySwipeStyle(order)



                viewBinding.llBtn1.visibility = View.GONE
                viewBinding.llBtn2.visibility = View.GONE
                viewBinding.root.setOnClickListener {
                    listener!!.onClickContent(position, order)
                }
                viewBinding.llOutTime.visibility = View.VISIBLE

            }

            "3" -> {
                viewBinding.llPayAndNeedPay.visibility =
                    if (GlobalVariables.user.showCourierFee()) View.VISIBLE else View.GONE

                if (GlobalVariables.user.is_show_out_times == 0) {
                    viewBinding.tvOutTime.visibility = View.INVISIBLE
                } else {
                    viewBinding.tvOutTime.visibility = View.VISIBLE
                }

                // Taking an order is always in tap mode here, regardless of the swipe settings
                // used by the other statuses.
                viewBinding.mainSwipeBtn.setIsClickModel(true)
                viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                    R.drawable.drawable_grab_order,
                    R.drawable.drawable_grab_order
                )
                viewBinding.mainSwipeBtn.swipeBtn.setText("接单")
                viewBinding.mainSwipeBtn.setOnOverResultListener {
                    listener!!.onTakeOrder(position, order)
                }
                viewBinding.llBtn1.visibility = View.GONE
                viewBinding.tvRefuse.visibility = View.VISIBLE
                // The refuse button is shown only for status "3". NoFastClickUtils keyed on the
                // view id drops quick repeat taps, so onDenyOrder is not fired twice.
                viewBinding.tvRefuse.setOnClickListener {
                    if (!NoFastClickUtils.isFastClick(it.id)) {
                        listener!!.onDenyOrder(position, order)
                    }
                }
                viewBinding.llBtn2.visibility = View.GONE

                viewBinding.root.setOnClickListener {
                    listener!!.onClickContent(position, order)
                }
                viewBinding.llOutTime.visibility = View.VISIBLE
                doSpeciallySwipeStyle(order)
            }

            "4" -> {
                // A positive arrive_times means the courier has already reached the shop. The
                // action becomes leave-and-deliver (onDeliver); otherwise it is arrive-and-pick-up
                // (onArrivedShop). Each has its own setting for tap versus swipe mode.
                if (order.arrive_times > 0) {
                    viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                        R.drawable.drawable_leave_order,
                        R.drawable.drawable_leave_order_btn
                    )
                    viewBinding.mainSwipeBtn.swipeBtn.setText("离店配送")
                    viewBinding.mainSwipeBtn.setIsClickModel(!leaveOrderIsSwipe())
                    viewBinding.mainSwipeBtn.setOnOverResultListener {
                        listener!!.onDeliver(position, order)
                    }


                } else {
                    viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                        R.drawable.drawable_arrive_order,
                        R.drawable.drawable_arrive_order_btn
                    )
                    viewBinding.mainSwipeBtn.swipeBtn.setText("到店取货")
                    viewBinding.mainSwipeBtn.setIsClickModel(!arriveOrderIsSwipe())
                    viewBinding.mainSwipeBtn.setOnOverResultListener {
                        listener!!.onArrivedShop(position, order)
                    }
                }


                // Statuses "4" and "5" both show the contact button with fast-click protection.
                // Status "4" routes it to onContact and status "5" to onSendMessage.
                viewBinding.llBtn1.visibility = View.VISIBLE
                viewBinding.btn1.text = "联系"
                viewBinding.llBtn1.setOnClickListener {
                    if (!NoFastClickUtils.isFastClick(it.id)) {
                        listener!!.onContact(position, order)
                    }
                }
                viewBinding.llBtn2.visibility = View.GONE

                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(position, order)
                }
                viewBinding.llOutTime.visibility = View.VISIBLE
            }

            "5" -> {
                viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                    R.drawable.drawable_over_order,
                    R.drawable.drawable_over_order_btn
                )
                // The confirm-delivered action defaults to onAllowanceReminder, with tap versus
                // swipe chosen by overOrderIsSwipe.
                viewBinding.mainSwipeBtn.swipeBtn.setText("确认送达")
                viewBinding.mainSwipeBtn.setIsClickModel(!overOrderIsSwipe())
                viewBinding.mainSwipeBtn.setOnOverResultListener {
                    listener!!.onAllowanceReminder(order)
                }


                viewBinding.llBtn1.visibility = View.VISIBLE
                viewBinding.btn1.text = "联系"
                viewBinding.llBtn1.setOnClickListener {
                    if (!NoFastClickUtils.isFastClick(it.id)) {
                        listener!!.onSendMessage(position, order)
                    }
                }
                viewBinding.llBtn2.visibility = View.GONE
                // The scan-pay listener is set after the default one so that it takes the
                // default's place. This needs a user whose arrive_pay_code is 1 and
                // order_from_type 2: pay_type 2 goes to onClickScanAliPayOrWxPay and pay_type 4 to
                // onClickScanPayOtherOrder. Any other pay_type keeps onAllowanceReminder.
                if (GlobalVariables.user?.arrive_pay_code ?: 0 == 1 && order.order_from_type == 2) {
                    if (order.pay_type == 2) {
                        viewBinding.mainSwipeBtn.setOnOverResultListener {
                            listener!!.onClickScanAliPayOrWxPay(order)
                        }
                    } else if (order.pay_type == 4) {
                        viewBinding.mainSwipeBtn.setOnOverResultListener {
                            listener!!.onClickScanPayOtherOrder(order)
                        }
                    }
                }
                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(position, order)
                }
                viewBinding.llOutTime.visibility = View.VISIBLE
            }

            "6" -> {
                if (GlobalVariables.user?.arrive_pay_code ?: 0 == 1 && order.order_from_type == 2) {
                    if (order.pay_type == 2) {
                        viewBinding.mainSwipeBtn.setOnOverResultListener {
                            listener!!.onClickScanAliPayOrWxPay(order)
                        }
                    } else if (order.pay_type == 4) {
                        viewBinding.mainSwipeBtn.swipeBtn.setText("支付成功")
                        viewBinding.mainSwipeBtn.setOnOverResultListener {
                            ToastUtils.toast("当前订单待顾客支付")
                        }
                    }
                }
                // For status "6" the swipe control ends up hidden, so the card offers only the tap
                // into order details.
                viewBinding.mainSwipeBtn.visibility = View.GONE

                viewBinding.llBtn1.visibility = View.GONE
                viewBinding.llBtn2.visibility = View.GONE

                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(position, order)
                }
                viewBinding.llOutTime.visibility = View.VISIBLE
            }

            else -> {
                // Any status outside "2" to "6", including null, hides the swipe control and both
                // extra buttons and opens details on tap.
                viewBinding.mainSwipeBtn.visibility = View.GONE
                viewBinding.llBtn1.visibility = View.GONE
                viewBinding.llBtn2.visibility = View.GONE
                viewBinding.root.setOnClickListener {
                    listener!!.onIntoOrderDetails(position, order)
                }
                viewBinding.llOutTime.visibility = View.VISIBLE
            }
        }

        // The put-meal button needs status "5", a user whose open_cupboard_func is 1, and an
        // order_type other than "4". A null order_type counts as "".
        if (order.status == "5" && (GlobalVariables.user?.open_cupboard_func ?: 0) == 1 && (order.order_type
                ?: "") != "4"
        ) {
            viewBinding.llPutMeal.visibility = View.VISIBLE

            // For a box_status of 0 the meal is stored and the button offers to cancel. For 1 it
            // is hidden with an empty listener, and for -1 it offers to store. A box_status
            // outside these three matches no branch and leaves the button's text and handler from
            // the previous bind.
            when (order.cupboard_info.box_status) {
                0 -> {
                    viewBinding.btnPutMeal.text = "撤销存餐"
                    viewBinding.llPutMeal.setOnClickListener {
                        listener!!.onCancelPutMeal(order)
                    }
                }

                1 -> {
                    viewBinding.llPutMeal.visibility = View.GONE
                    viewBinding.llPutMeal.setOnClickListener { }
                }

                -1 -> {
                    viewBinding.btnPutMeal.text = "存餐"
                    viewBinding.llPutMeal.setOnClickListener {
                        listener!!.onPutMeal(order)
                    }
                }
            }
        } else {
            viewBinding.llPutMeal.visibility = View.GONE

        }



        // For status "6", box_status 0 and 1 show the box name with get_code in brackets. Only 0
        // shows the cancel button, as 1 marks the meal as collected. -1 and every other status
        // hide the cupboard block; other box_status values leave it as it was.
        if (order.status == "6") {
            when (order.cupboard_info.box_status) {
                0 -> {
                    viewBinding.llCupboardInfo.visibility = View.VISIBLE
                    viewBinding.tvBoxName.text = order.cupboard_info.box_name + "(${order.cupboard_info.get_code})"
                    viewBinding.tvBoxStatus.text = "待取餐"
                    viewBinding.btnCancelPutMeal.visibility = View.VISIBLE
                    viewBinding.btnCancelPutMeal.setOnClickListener {
                        listener!!.onCancelPutMeal(order)
                    }
                }

                1 -> {
                    viewBinding.llCupboardInfo.visibility = View.VISIBLE
                    viewBinding.btnCancelPutMeal.visibility = View.GONE
                    viewBinding.tvBoxName.text = order.cupboard_info.box_name + "(${order.cupboard_info.get_code})"
                    viewBinding.tvBoxStatus.text = "已取餐"
                }

                -1 -> {
                    viewBinding.llCupboardInfo.visibility = View.GONE
                    viewBinding.btnCancelPutMeal.visibility = View.GONE
                }
            }
        } else {
            viewBinding.llCupboardInfo.visibility = View.GONE
            viewBinding.btnCancelPutMeal.visibility = View.GONE
        }



        // out_time_type picks how out_times is shown: 0 and 1 as elapsed time in black, -1 as a
        // countdown. Any other type leaves tvOutTime's text unchanged. timerText holds the full
        // text for 0 and 1, but only the status prefix for -1.
        var timerText = ""

        var outTimesRest = order.out_times
        if (order.out_time_type == 0) {
            viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_black))

            // Kotlin integer division truncates toward zero. Example: 3725 seconds gives days 0,
            // hours 1, minutes 2 and seconds 5, shown as 耗时：1时2分5秒. 45 seconds skips hours and
            // minutes (耗时：45秒), and 86400 or more shows the over-a-day text.
            val days = outTimesRest / (60 * 60 * 24) // 计算天数

            val hours = outTimesRest / (60 * 60) % 24 // 计算小时数

            val minutes = outTimesRest / 60 % 60 // 计算分钟数

            val seconds = outTimesRest % 60 // 计算剩余秒数
            if (days.absoluteValue >= 1) {
                timerText = "耗时：超过一天"
                viewBinding.tvOutTime.text = timerText
            } else {
                if (hours == 0L && minutes == 0L) {
                    timerText = "耗时：$seconds" + "秒"
                } else {
                    if (hours == 0L) {
                        timerText = "耗时：$minutes" + "分$seconds" + "秒"
                    } else {
                        timerText = "耗时：$hours" + "时$minutes" + "分$seconds" + "秒"
                    }
                }
                viewBinding.tvOutTime.text = timerText
            }
        }

        // Countdown mode: a positive or zero out_times is time left, and a negative one is time
        // overdue, shown in orange-red.
        if (order.out_time_type == -1) {
            // The countdown prefix comes from status: "4" gives 取单 before arrival and 配送 after
            // (arrive_times above 0), "5" gives 配送, and any other status gives none.
            timerText =
                if (order.status == "4")
                    if (order.arrive_times > 0) "配送"
                    else "取单"
                else if (order.status == "5")
                    "配送"
                else ""
            if (outTimesRest < 0) {
                viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_orange_red))
            } else {
                viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_black))
            }

            val days = outTimesRest / (60 * 60 * 24) // 计算天数

            val hours = outTimesRest / (60 * 60) % 24 // 计算小时数

            val minutes = outTimesRest / 60 % 60 // 计算分钟数

            val seconds = outTimesRest % 60 // 计算剩余秒数
            var timerTextNowSave = ""
            // Zero counts as time remaining, not overdue, so it shows 剩余：0秒 in black.
            if (outTimesRest >= 0) {
                if (days.absoluteValue >= 1) {
                    timerTextNowSave = "${timerText}剩余：超过一天"
                    viewBinding.tvOutTime.text = timerTextNowSave
                } else {
                    if (hours == 0L && minutes == 0L) {
                        timerTextNowSave = "${timerText}剩余：$seconds" + "秒"
                    } else {
                        if (hours == 0L) {
                            timerTextNowSave = "${timerText}剩余：$minutes" + "分$seconds" + "秒"
                        } else {
                            timerTextNowSave = "${timerText}剩余：$hours" + "时$minutes" + "分$seconds" + "秒"
                        }
                    }
                    viewBinding.tvOutTime.text = timerTextNowSave
                }
            } else if (outTimesRest < 0) {
                // For negative values, truncated division makes every part negative, and
                // absoluteValue strips the sign. Example: -125 seconds gives minutes -2 and
                // seconds -5, shown as 超时：2分5秒 with the orange-red color set above. Anything at or
                // beyond -86400 shows the over-a-day text.
                if (days.absoluteValue >= 1) {
                    timerTextNowSave = "${timerText}超时：超过一天"
                    viewBinding.tvOutTime.text = timerTextNowSave
                } else {
                    if (hours == 0L && minutes == 0L) {
                        timerTextNowSave = "${timerText}超时：${seconds.absoluteValue}" + "秒"
                    } else {
                        if (hours == 0L) {
                            timerTextNowSave =
                                "${timerText}超时：${minutes.absoluteValue}" + "分${seconds.absoluteValue}" + "秒"
                        } else {
                            timerTextNowSave =
                                "${timerText}超时：${hours.absoluteValue}" + "时${minutes.absoluteValue}" + "分${seconds.absoluteValue}" + "秒"
                        }
                    }
                    viewBinding.tvOutTime.text = timerTextNowSave
                }
            }
        }



        // Type 1 builds the same elapsed text and color as type 0.
        if (order.out_time_type == 1) {

            viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_black))

            val days = outTimesRest / (60 * 60 * 24) // 计算天数

            val hours = outTimesRest / (60 * 60) % 24 // 计算小时数

            val minutes = outTimesRest / 60 % 60 // 计算分钟数

            val seconds = outTimesRest % 60 // 计算剩余秒数
            if (days.absoluteValue >= 1) {
                timerText = "耗时：超过一天"
                viewBinding.tvOutTime.text = timerText
            } else {
                if (hours == 0L && minutes == 0L) {
                    timerText = "耗时：$seconds" + "秒"
                } else {
                    if (hours == 0L) {
                        timerText = "耗时：$minutes" + "分$seconds" + "秒"
                    } else {
                        timerText = "耗时：$hours" + "时$minutes" + "分$seconds" + "秒"
                    }
                }
                viewBinding.tvOutTime.text = timerText
            }
        }


        viewBinding.tvAdditionTime.text = order.addition_time

        // At most the first three photos get thumbnails, each loaded through Glide with the
        // loading placeholder. Slots without a photo are INVISIBLE, so the row keeps its width.
        // From four photos on, tvNum shows the total, so 5 photos read 共5张.
        if (order.photos != null && order.photos!!.size > 0) {
            viewBinding.llPhotos.visibility = View.VISIBLE
            when (order.photos!!.size) {
                1 -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.INVISIBLE
                    viewBinding.ivPhoto2.isClickable = false
                    viewBinding.ivPhoto3.visibility = View.INVISIBLE
                    viewBinding.ivPhoto3.isClickable = false
                    viewBinding.tvNum.visibility = View.GONE
                    Glide.with(mContext)
                        .load(order.photos!![0])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto1)
                }

                2 -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.VISIBLE
                    viewBinding.ivPhoto3.visibility = View.INVISIBLE
                    viewBinding.ivPhoto3.isClickable = false
                    viewBinding.tvNum.visibility = View.GONE
                    Glide.with(mContext)
                        .load(order.photos!![0])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto1)
                    Glide.with(mContext)
                        .load(order.photos!![1])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto2)
                }

                3 -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.VISIBLE
                    viewBinding.ivPhoto3.visibility = View.VISIBLE
                    viewBinding.tvNum.visibility = View.GONE
                    Glide.with(mContext)
                        .load(order.photos!![0])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto1)
                    Glide.with(mContext)
                        .load(order.photos!![1])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto2)
                    Glide.with(mContext)
                        .load(order.photos!![2])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto3)

                }

                else -> {
                    viewBinding.ivPhoto1.visibility = View.VISIBLE
                    viewBinding.ivPhoto2.visibility = View.VISIBLE
                    viewBinding.ivPhoto3.visibility = View.VISIBLE
                    viewBinding.tvNum.visibility = View.VISIBLE
                    Glide.with(mContext)
                        .load(order.photos!![0])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto1)
                    Glide.with(mContext)
                        .load(order.photos!![1])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto2)
                    Glide.with(mContext)
                        .load(order.photos!![2])
                        .placeholder(R.drawable.ic_loading).into(viewBinding.ivPhoto3)
                    viewBinding.tvNum.text = "共" + order.photos!!.size.toString() + "张"

                }
            }

        } else {
            viewBinding.llPhotos.visibility = View.GONE
        }
        // Each thumbnail first tells the listener through onImageBrowser and then opens the full
        // list in a portrait browser, starting at that thumbnail's index (0, 1 or 2). A null
        // photos list opens an empty list.
        viewBinding.ivPhoto1.setOnClickListener {
            listener!!.onImageBrowser()
            MNImageBrowser.with(mContext)
                // 当前位置
                .setCurrentPosition(0)
                // 图片加载引擎
                .setImageEngine(GlideImageEngine())
                //设置屏幕方向
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                //设置数据源
                .setImageList((order.photos ?: arrayListOf()) as ArrayList<String>)
                .show(viewBinding.ivPhoto1)
        }
        viewBinding.ivPhoto2.setOnClickListener {
            listener!!.onImageBrowser()
            MNImageBrowser.with(mContext)
                // 当前位置
                .setCurrentPosition(1)
                // 图片加载引擎
                .setImageEngine(GlideImageEngine())
                //设置屏幕方向
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                //设置数据源
                .setImageList((order.photos ?: arrayListOf()) as ArrayList<String>)
                .show(viewBinding.ivPhoto2)
        }
        viewBinding.ivPhoto3.setOnClickListener {
            listener!!.onImageBrowser()
            MNImageBrowser.with(mContext)
                // 当前位置
                .setCurrentPosition(2)
                // 图片加载引擎
                .setImageEngine(GlideImageEngine())
                //设置屏幕方向
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                //设置数据源
                .setImageList((order.photos ?: arrayListOf()) as ArrayList<String>)
                .show(viewBinding.ivPhoto3)
        }


        viewBinding.mainSwipeBtn.swipeBtn.moveButtonBack()


        // Route selection keeps its state in the view model rather than in this view. The click
        // handler toggles this order's id there, and the icon below is then set from
        // isSelectOrderId, so a recycled card shows the right state.
        if (showSelect) {
            viewBinding.ivSelect.setOnClickListener {
                viewModel?.apply {
                    if (isSelectOrderId(order.order_id)) {
                        removeSelectOrderId(order.order_id)
                        viewBinding.ivSelect.setImageResource(R.drawable.select_off)
                    } else {
                        // 取货和送货坐标都存在才能参与路径规划
                        if (order.customer_tag != "" && order.customer_tag != null &&
                            order.get_tag != "" && order.get_tag != null
                        ) {
                            // The check runs before adding. With 5 ids already selected, a sixth
                            // tap is refused with a toast and the icon stays off.
                            if (selectOrderIds.value!!.size >= 5) {
                                ToastUtils.toast("订单数量不能超过5个")
                                return@setOnClickListener
                            }
                            addSelectOrderId(order.order_id)
                            viewBinding.ivSelect.setImageResource(R.drawable.selected_on)
                        } else {
                            SimpleDialog.Builder().setMessage("当前订单无准确坐标,无法进行路径规划,请重新选择").setNegativeButton("确定")
                            { dialogFragment: DialogFragment ->
                                dialogFragment.dismiss()
                            }.show(fragment)
                        }

                    }
                }
            }
            viewModel?.apply {
                if (isSelectOrderId(order.order_id)) {
                    viewBinding.ivSelect.setImageResource(R.drawable.selected_on)
                } else {
                    viewBinding.ivSelect.setImageResource(R.drawable.select_off)
                }
            }
        } else {
            // When selection is off the icon is hidden; this path does not read viewModel or
            // fragment.
            viewBinding.ivSelect.visibility = View.GONE
        }

    }


    /**
     * This is the partial-bind path for payload updates. It always rebuilds the send-time text;
     * only a "TimeChange" payload also refreshes the grab countdown and the time label. Labels,
     * fees, photos and click targets keep whatever the last renderView set.
     */
    fun reRenderView(
        orders: List<Order>,
        mContext: Context,
        payloads: List<Any>,
        position: Int,
        order: Order,
        listener: OrderAdapter.IOrderViewsClick? = null
    ) {
        // payloads must be non-empty with a String first element, or this cast or the index
        // throws. Only that first element is read.
        val info = payloads[0] as String

        if (orderTimeDisplayIsDeliveryTime()) {
            viewBinding.tvSendTime.text = order.send_time_desc
        } else {
            var sendTimeText = ""
            val leftHours = order.local_pre_deliver_times / 3600
            val leftMinutes = (order.local_pre_deliver_times % 3600) / 60
            val leftTimeFormat = "%s%s分内"

            var leftTime: String

            if (leftHours.absoluteValue <= 0 && leftMinutes.absoluteValue <= 0) {
                leftTime = "0分"
            } else {
                leftTime = String.format(
                    leftTimeFormat,
                    if (leftHours.absoluteValue > 0) "${leftHours}时" else "",
                    leftMinutes
                )
            }

            sendTimeText = if (order.pre_times > 0) {
                "预约送达"
            } else {
                "立即送达"
            }
            // Unlike renderView, this path can show a delivery window. When both pre_deliver_times
            // and pre_deliver_left_times are positive, the bracket holds the formatted left time,
            // a dash, and pre_deliver_times as HH:mm. Otherwise it falls back to the single
            // formatted time.
            val deliver = "(${DateFormatUtils.getMinuteTime(order.pre_deliver_times)})"

            val stopTime = if (order.pre_deliver_times > 0 && order.pre_deliver_left_times > 0) {
                "(" + DateFormatUtils.getMinuteTime(order.pre_deliver_left_times) + "-" + DateFormatUtils.getMinuteTime(
                    order.pre_deliver_times,
                    "HH:mm"
                ) + ")"
            } else deliver
            sendTimeText += String.format(
                "%s%s",
                leftTime,
                if (order.pre_deliver_times <= 0) "" else stopTime
            )

            viewBinding.tvSendTime.text = sendTimeText

        }



        // On "TimeChange", a status "2" order rebuilds its grab control from the current
        // count_down. The grab control switches from disabled to live on the first refresh after
        // the countdown reaches zero. Other statuses skip straight to the time label.
        if ("TimeChange" == info) {
            if (order.status == "2") {
                if (order.count_down ?: 0 <= 0) {
                    viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                        R.drawable.drawable_grab_order,
                        R.drawable.drawable_grab_order_btn
                    )
                    viewBinding.mainSwipeBtn.swipeBtn.setText("抢单")
                    viewBinding.mainSwipeBtn.setOnOverResultListener {
                        listener!!.onGrabOrder(position, order)
                    }
                    viewBinding.mainSwipeBtn.isDisabled = false
                } else {
                    viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                        R.color.light_yellow,
                        R.color.light_yellow
                    )
                    viewBinding.mainSwipeBtn.swipeBtn.setText("抢单倒计时：${order.count_down}秒")
                    viewBinding.mainSwipeBtn.setOnOverResultListener {
                    }
                    viewBinding.mainSwipeBtn.isDisabled = true
                }
                doSpeciallySwipeStyle(order)
            }


            // The three blocks below follow the same out_time_type rules and arithmetic as in
            // renderView. For example, -125 seconds under type -1 again reads 超时：2分5秒.
            var outTimesRest = order.out_times
            if (order.out_time_type == 0) {

                viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_black))

                val days = outTimesRest / (60 * 60 * 24) // 计算天数

                val hours = outTimesRest / (60 * 60) % 24 // 计算小时数

                val minutes = outTimesRest / 60 % 60 // 计算分钟数

                val seconds = outTimesRest % 60 // 计算剩余秒数
                var timerText = ""
                if (days.absoluteValue >= 1) {
                    timerText = "耗时：超过一天"
                    viewBinding.tvOutTime.text = timerText
                } else {
                    if (hours == 0L && minutes == 0L) {
                        timerText = "耗时：$seconds" + "秒"
                    } else {
                        if (hours == 0L) {
                            timerText = "耗时：$minutes" + "分$seconds" + "秒"
                        } else {
                            timerText = "耗时：$hours" + "时$minutes" + "分$seconds" + "秒"
                        }
                    }
                    viewBinding.tvOutTime.text = timerText
                }
            }

            if (order.out_time_type == -1) {
                var timerText =
                    if (order.status == "4")
                        if (order.arrive_times > 0) "配送"
                        else "取单"
                    else if (order.status == "5")
                        "配送"
                    else ""
                if (outTimesRest < 0) {
                    viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_orange_red))
                } else {
                    viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_black))
                }

                val days = outTimesRest / (60 * 60 * 24) // 计算天数

                val hours = outTimesRest / (60 * 60) % 24 // 计算小时数

                val minutes = outTimesRest / 60 % 60 // 计算分钟数

                val seconds = outTimesRest % 60 // 计算剩余秒数
                var timerTextNowSave = ""
                if (outTimesRest >= 0) {
                    if (days.absoluteValue >= 1) {
                        timerTextNowSave = "${timerText}剩余：超过一天"
                        viewBinding.tvOutTime.text = timerTextNowSave
                    } else {
                        if (hours == 0L && minutes == 0L) {
                            timerTextNowSave = "${timerText}剩余：$seconds" + "秒"
                        } else {
                            if (hours == 0L) {
                                timerTextNowSave = "${timerText}剩余：$minutes" + "分$seconds" + "秒"
                            } else {
                                timerTextNowSave = "${timerText}剩余：$hours" + "时$minutes" + "分$seconds" + "秒"
                            }
                        }
                        viewBinding.tvOutTime.text = timerTextNowSave
                    }
                } else if (outTimesRest < 0) {
                    if (days.absoluteValue >= 1) {
                        timerTextNowSave = "${timerText}超时：超过一天"
                        viewBinding.tvOutTime.text = timerTextNowSave
                    } else {
                        if (hours == 0L && minutes == 0L) {
                            timerTextNowSave = "${timerText}超时：${seconds.absoluteValue}" + "秒"
                        } else {
                            if (hours == 0L) {
                                timerTextNowSave =
                                    "${timerText}超时：${minutes.absoluteValue}" + "分${seconds.absoluteValue}" + "秒"
                            } else {
                                timerTextNowSave =
                                    "${timerText}超时：${hours.absoluteValue}" + "时${minutes.absoluteValue}" + "分${seconds.absoluteValue}" + "秒"
                            }
                        }
                        viewBinding.tvOutTime.text = timerTextNowSave
                    }
                }
            }



            if (order.out_time_type == 1) {

                viewBinding.tvOutTime.setTextColor(colorResources(colorResId = R.color.text_black))

                val days = outTimesRest / (60 * 60 * 24) // 计算天数

                val hours = outTimesRest / (60 * 60) % 24 // 计算小时数

                val minutes = outTimesRest / 60 % 60 // 计算分钟数

                val seconds = outTimesRest % 60 // 计算剩余秒数
                var timerText = ""
                if (days.absoluteValue >= 1) {
                    timerText = "耗时：超过一天"
                    viewBinding.tvOutTime.text = timerText
                } else {
                    if (hours == 0L && minutes == 0L) {
                        timerText = "耗时：$seconds" + "秒"
                    } else {
                        if (hours == 0L) {
                            timerText = "耗时：$minutes" + "分$seconds" + "秒"
                        } else {
                            timerText = "耗时：$hours" + "时$minutes" + "分$seconds" + "秒"
                        }
                    }
                    viewBinding.tvOutTime.text = timerText
                }
            }


        }

    }


    /**
     * 专人直送订单的滑动按钮样式
     */
    private fun doSpeciallySwipeStyle(order: Order) {
        // Special styling applies only when is_special_delivery is "1" and the countdown (null
        // taken as 0) has ended. A special order still counting down keeps the disabled look set
        // by the caller.
        if ((order.is_special_delivery ?: "0") == "1" && (order.count_down ?: 0) <= 0) {
            viewBinding.mainSwipeBtn.setSwipeBtnBackground(
                R.drawable.bg_gradient_specially_person,
                R.drawable.orange_btn_white
            )
            viewBinding.mainSwipeBtn.swipeBtn.setText("接单(专人直送)")
            viewBinding.mainSwipeBtn.swipeBtn.setTextColor( colorResources(R.color.color_6a3603))
            viewBinding.mainSwipeBtn.swipeBtn.setTextBold(true)
            viewBinding.mainSwipeBtn.swipeBtn.setButtonImgColorFilter(colorResources(R.color.color_6a3603))
        } else {
            // Every other case resets the text color, weight and icon tint, because a recycled
            // card may still carry the special styling. The text itself is left as the caller set
            // it.
            viewBinding.mainSwipeBtn.swipeBtn.setButtonImgColorFilter(colorResources(R.color.transparent))
            viewBinding.mainSwipeBtn.swipeBtn.setTextColor( colorResources(R.color.white))
            viewBinding.mainSwipeBtn.swipeBtn.setTextBold(false)

        }


    }


    /**
     * This marks a special-delivery order on the send-time line with a question icon, an info
     * popup on tap, a special icon and a brown color. Other orders get the icon and click action
     * removed.
     */
    private fun doSpeciallyUiStyle(order: Order) {
        if ((order.is_special_delivery ?: "0") == "1") {
            viewBinding.tvSendTime.setCompoundDrawables(
                null,
                null,
                drawableResources(R.mipmap.iv_question)?.apply {
                    // setCompoundDrawables draws a drawable only within its bounds, so they are
                    // set here to 15dp square before the icon is attached.
                    setBounds(0,0, dp2px(15),  dp2px(15))
                },
                null
            )
            viewBinding.tvSendTime.compoundDrawablePadding =  dp2px(10)

            // The tap opens an info popup that dismisses itself from its confirm button.
            viewBinding.tvSendTime.throttleClicks {
                CommonTipsPop(
                    getContext(),
                    "提示",
                    "该订单专人直送订单，接单后，为保证订单配送，直至订单完成前，您将无法无法转单及接新单",
                    "知道了",
                    onConfirm = { it.dismiss() },
                ).show()
            }

            viewBinding.ivSendTimeType.setImageResource(R.drawable.specially_label)
            viewBinding.tvSendTime.setTextColor(colorResources(R.color.color_6a3603))
        } else {
            viewBinding.tvSendTime.setCompoundDrawables(null, null, null, null)
            // An empty throttled click replaces the popup handler, so tapping the send time of an
            // ordinary order does nothing.
            viewBinding.tvSendTime.throttleClicks { }
            viewBinding.tvSendTime.compoundDrawablePadding =  0
        }
    }

}
