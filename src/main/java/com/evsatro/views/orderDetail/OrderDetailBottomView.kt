/*
 * Fills the bottom action bar of an order detail screen from one Order. renderView picks the main
 * button's colour, label and click handler by the order's status string, along with the refuse
 * link, the contact row, the store-meal button and the cupboard info row. Every tap is forwarded,
 * with the same order, to the OnOrderDetailBottomClickListener passed in. User-level flags read
 * from GlobalVariables decide whether the pay-on-arrival handlers and the cupboard button apply.
 * Each call replaces listeners and visibility on the bound views; the class keeps no order state
 * of its own.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.example.runfastpeisong.databinding.ViewDetailBottomBinding
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.Order
import com.evsatro.util.NoFastClickUtils
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R

class OrderDetailBottomView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Inflating with attach set to true makes the layout's views direct children of this
     * FrameLayout, so the binding's root is this view.
     */
    private val viewBinding: ViewDetailBottomBinding = ViewDetailBottomBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(order: Order, onOrderDetailBottomClickListener: OnOrderDetailBottomClickListener) {
        // Only the else branch clears this flag; the block after the when then hides every action,
        // so a status string matching no case still opens the order details on tap.
        var isKnownStatus = true
        when (order.status) {
            "3" -> {
                // Status "3": the main button accepts the order and the refuse link is shown, so
                // the courier can take or decline it.
                viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow);
                viewBinding.btnMain.text = "接单";
                viewBinding.btnMain.setOnClickListener(View.OnClickListener {
                    // isFastClick is keyed by the clicked view's id, so each button has its own
                    // repeat guard; a true result drops the tap.
                    if (NoFastClickUtils.isFastClick(it.id)) {
                        return@OnClickListener
                    }
                    onOrderDetailBottomClickListener.onAcceptOrder(order);
                });
                viewBinding.tvRefuse.visibility = View.VISIBLE;
                viewBinding.tvRefuse.setOnClickListener(View.OnClickListener {
                    if (NoFastClickUtils.isFastClick(it.id)) {
                        return@OnClickListener
                    }
                    onOrderDetailBottomClickListener.onDenyOrder(order);
                });
            }
            "4" -> {
                // Any arrive_times above zero means arrival at the shop was already reported, so
                // the button moves on to leaving for delivery; zero or less offers the
                // arrive-at-shop action.
                if (order.arrive_times > 0) {
                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_blue);
                    viewBinding.btnMain.text = "离店配送";
                    viewBinding.btnMain.setOnClickListener(View.OnClickListener {
                        if (NoFastClickUtils.isFastClick(it.id)) {
                            return@OnClickListener
                        }
                        onOrderDetailBottomClickListener.onLeaveSendOrder(order);
                    })
                } else {
                    viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_yellow);
                    viewBinding.btnMain.text = "到店取货";
                    viewBinding.btnMain.setOnClickListener(View.OnClickListener {
                        if (NoFastClickUtils.isFastClick(it.id)) {
                            return@OnClickListener
                        }
                        onOrderDetailBottomClickListener.onArriveOrder(order);
                    })
                }
                // An accepted order can no longer be refused (nor a delivering one, below).
                viewBinding.tvRefuse.visibility = View.GONE
                // The contact row opens a menu for reaching the other parties of this order.
                viewBinding.llRelation.visibility = View.VISIBLE;
                viewBinding.llRelation.setOnClickListener(View.OnClickListener {
                    if (NoFastClickUtils.isFastClick(it.id)) {
                        return@OnClickListener
                    }
                    onOrderDetailBottomClickListener.openRelationMenu(order);
                })
                // Tapping the bar outside its buttons opens the full order details.
                viewBinding.root.setOnClickListener {
                    onOrderDetailBottomClickListener.onIntoOrderDetails(order)
                }
            }
            "5" -> {
                // Status "5": the main button confirms delivery; the refuse link stays hidden and
                // the contact row stays available.
                viewBinding.btnMain.setBackgroundResource(R.drawable.bg_corner_2dp_green)
                viewBinding.btnMain.text = "确认送达"
                viewBinding.btnMain.setOnClickListener(View.OnClickListener {
                    if (NoFastClickUtils.isFastClick(it.id)) {
                        return@OnClickListener
                    }
                    onOrderDetailBottomClickListener.onOverOrder(order)
                })
                viewBinding.tvRefuse.visibility = View.GONE
                viewBinding.llRelation.visibility = View.VISIBLE
                viewBinding.llRelation.setOnClickListener(View.OnClickListener {
                    if (NoFastClickUtils.isFastClick(it.id)) {
                        return@OnClickListener
                    }
                    onOrderDetailBottomClickListener.openRelationMenu(order)
                })
                // When the user's arrive_pay_code is 1 and order_from_type is 2, the confirm
                // handler set above is replaced. With pay_type 2 it shows a payment QR code
                // instead, and with pay_type 4 it does nothing. Neither replacement goes through
                // the fast-click guard.
                if (GlobalVariables.getUser().arrive_pay_code == 1) {
                    if (order.order_from_type == 2) {
                        if (order.pay_type == 2) {
                            viewBinding.btnMain.setOnClickListener {
                                onOrderDetailBottomClickListener.onShowReceiptMoneyQR(order)
                            }
                        }else if(order.pay_type == 4){
                            viewBinding.btnMain.setOnClickListener {  }
                        }
                    }
                }
                viewBinding.root.setOnClickListener {
                    onOrderDetailBottomClickListener.onIntoOrderDetails(order)
                }
            }
            "6" -> {
                // These handlers are set before the main button is hidden below, so for status "6"
                // only the detail tap and the issue row stay reachable.
                if (GlobalVariables.getUser().arrive_pay_code == 1) {
                    if (order.order_from_type == 2) {
                        if (order.pay_type == 2) {
                            viewBinding.btnMain.setOnClickListener {
                                onOrderDetailBottomClickListener.onShowReceiptMoneyQR(order)
                            }
                        }else if(order.pay_type == 4){
                            viewBinding.btnMain.text = "支付成功"
                            viewBinding.btnMain.setOnClickListener {  }
                        }
                    }
                }
                viewBinding.btnMain.visibility = View.GONE
                viewBinding.tvRefuse.visibility = View.GONE
                viewBinding.llRelation.visibility = View.GONE
                viewBinding.root.setOnClickListener {
                    onOrderDetailBottomClickListener.onIntoOrderDetails(order)
                }
            }
            else ->{
                isKnownStatus = false
            }
        }

        if(!isKnownStatus){
            viewBinding.btnMain.visibility = View.GONE
            viewBinding.tvRefuse.visibility = View.GONE
            viewBinding.llRelation.visibility = View.GONE
            viewBinding.root.setOnClickListener {
                onOrderDetailBottomClickListener.onIntoOrderDetails(order)
            }
        }
        // The issue row is wired for every status; throttleClicks supplies its own repeat-tap
        // limiting rather than NoFastClickUtils.
        viewBinding.llIssue.throttleClicks {
            onOrderDetailBottomClickListener.openIssueMenu(order)
        }
        // The store-meal button appears only for status "5" and only when the user's
        // open_cupboard_func is 1. A box_status of -1 offers storing the meal, 0 offers undoing
        // the store, and 1 hides the button.
        if(TextUtils.equals(order.status, "5")){
            if(GlobalVariables.getUser().open_cupboard_func != 1){
                // 骑手没有权限
                viewBinding.btnPutMeal.visibility = View.GONE
            }else{
                viewBinding.btnPutMeal.visibility = View.VISIBLE
                if(order.cupboard_info.box_status == -1){
                    // 存餐
                    viewBinding.btnPutMeal.text = "存餐"
                    viewBinding.btnPutMeal.setOnClickListener {
                        onOrderDetailBottomClickListener.onPutMeal(order)
                    }
                }else if(order.cupboard_info.box_status == 0){
                    // 撤销存餐
                    viewBinding.btnPutMeal.text = "撤销存餐"
                    viewBinding.btnPutMeal.setOnClickListener {
                        onOrderDetailBottomClickListener.onCancelPutMeal(order)
                    }
                }else if(order.cupboard_info.box_status == 1){
                    viewBinding.btnPutMeal.visibility = View.GONE
                    viewBinding.btnPutMeal.setOnClickListener {  }
                }
            }

        }else{
            viewBinding.btnPutMeal.visibility = View.GONE
        }
        // For status "6" the cupboard row follows box_status: -1 hides it, 1 shows the box name
        // with get_code in parentheses and a picked-up label, and 0 shows the same text plus an
        // undo button. For example, box_name "A3" and get_code "1234" give "A3(1234)". Every other
        // status hides the row and the undo button.
        if(TextUtils.equals(order.status, "6")){
            if(order.cupboard_info.box_status == -1){
                // 订单已完成，骑手没存货
                viewBinding.llCupboardInfo.visibility = View.GONE
                viewBinding.btnCancelPutMeal.visibility = View.GONE
            }else if(order.cupboard_info.box_status == 1){
                // 订单已完成，已取餐
                viewBinding.llCupboardInfo.visibility = View.VISIBLE
                viewBinding.btnCancelPutMeal.visibility = View.GONE
                viewBinding.tvBoxName.text = order.cupboard_info.box_name + "("+order.cupboard_info.get_code + ")"
                viewBinding.tvBoxStatus.text = "已取餐"
            }else if(order.cupboard_info.box_status == 0){
                // 订单已完成，骑手存货成功，未确认已取货
                viewBinding.llCupboardInfo.visibility = View.VISIBLE
                viewBinding.tvBoxName.text = order.cupboard_info.box_name + "("+order.cupboard_info.get_code + ")"
                viewBinding.tvBoxStatus.text = "待取餐"
                viewBinding.btnCancelPutMeal.visibility = View.VISIBLE
                viewBinding.btnCancelPutMeal.setOnClickListener {
                    onOrderDetailBottomClickListener.onCancelPutMeal(order)
                }
            }
        }else{
            viewBinding.llCupboardInfo.visibility = View.GONE
            viewBinding.btnCancelPutMeal.visibility = View.GONE
        }
    }

}
