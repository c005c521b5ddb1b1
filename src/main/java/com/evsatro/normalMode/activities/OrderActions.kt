/*
 * Takes one order from a courier's button press to the server. Each onXxx entry asks for location
 * permission, takes one fix and turns it into a "longitude,latitude" courier_tag. That tag then
 * goes down a chain that chooses a relay-site question, a server distance check, a picture-proof
 * dialog or a confirmation prompt before the final POST. Leaving and delivering share
 * showDistanceRule and showPictureProof, told apart by option "5" (leave) or "6" (deliver). Shared
 * fields carry state between steps: imgListString carries uploaded proof into the next request,
 * isShowSendOrderDialog makes the first sendOrder after onOverOrder ask first, and order/tag keep
 * the relay order while its site list loads.
 */
package com.evsatro.normalMode.activities

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.example.runfastpeisong.databinding.SitesDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.base.BaseActivity
import com.evsatro.center.model.Site
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.main.createSelectViewBean
import com.evsatro.normalMode.fragments.OrdersFragment
import com.evsatro.normalMode.views.PicCertificateDialog
import com.evsatro.normalMode.views.ReceiptMoneyQRDialog
import com.evsatro.pop.CommonTipsPop
import com.evsatro.pop.DeliveryModelPop
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.pop.PicSelectTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.isMustPicLeave
import com.evsatro.util.isMustPicSend
import com.evsatro.util.shortToast
import com.evsatro.views.ReceiptCodeDialog
import com.evsatro.views.SimpleDialog
import com.meieda.distributor.R
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * The order actions that the search screen and the order detail share, moved here from
 * SearchOrderActivity: arrive, leave and deliver at the courier's fix with the distance and
 * picture-proof rules, the out-of-range (214), receive-code (202) and 221 answers, the relay site,
 * the cash and payment-QR prompts, and undoing a put meal. [done] runs when an action went
 * through, so the screen reloads its orders.
 */
class OrderActions(private val activity: BaseActivity, private val done: () -> Unit) {
    /**
     * Dialog fragments opened here attach to the owning activity's fragment manager.
     */
    private val supportFragmentManager get() = activity.supportFragmentManager

    /**
     * These act on the activity's single progress dialog, so a show in one step and a dismiss in a
     * later callback act on the same dialog.
     */
    private fun showProgressDialog() = activity.showProgressDialog()

    private fun dismissProgressDialog() = activity.dismissProgressDialog()

    /**
     * The proof picture URLs for the next arrive, leave or deliver request, sent as picture_proof;
     * empty means no proof. uploadLocationPic fills it and each of those requests clears it after
     * a 200.
     */
    var imgListString = ""
    /**
     * Created only on a 202 answer; receiptCodeConfirm shows errors in it and dismisses it, so it
     * must already exist when that method runs.
     */
    private var receiptCodeDialog: ReceiptCodeDialog? = null
    private var picCertificateDialog: PicCertificateDialog? = null
    /**
     * Each location action replaces this with a new client; onDestroy releases the one held.
     */
    var mLocationClient: AMapLocationClient? = null
    /**
     * Set when cupboard polling subscribes; disposed when polling ends or in onDestroy.
     */
    var loopDisposable: Disposable? = null
    /**
     * Only the relay-site path sets order and tag, so that the site sheet's confirm can resume
     * processSendOrder for that same order and tag.
     */
    private var order: Order? = null
    private var tag: String? = null
    /**
     * Set by onOverOrder and cleared by the first sendOrder after it, so only a delivery started
     * there shows a confirmation. A later sendOrder, such as the one the payment QR's success
     * callback makes, finds it false and posts at once.
     */
    private var isShowSendOrderDialog = false

    /**
     * A bottom sheet of relay sites. Confirming stores the chosen site on the order, where it is
     * later sent as site_id, and resumes the delivery with the site question answered.
     */
    fun showDeliverySite(siteList: List<Site>) {
        // Stays empty until a label is tapped; confirm refuses to go on while it is empty.
        var siteId: String = ""
        val siteLabels = ArrayList<SelectViewType.PersonBean>()
        siteList.forEachIndexed { index, site ->
            siteLabels.add(site.siteId.createSelectViewBean(site.siteName, "", false))
        }
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialog)
        val binding = SitesDialogBinding.inflate(dialog.layoutInflater)
        dialog.setContentView(binding.root)

        binding.apply {
            tvBack.setOnClickListener { dialog.dismiss() }
            tvConfirm.setOnClickListener {
                // An empty list or no selection keeps the sheet open with a toast.
                if (siteLabels.isEmpty() || TextUtils.isEmpty(siteId)) {
                    "请选择送达到的站点".shortToast()
                    return@setOnClickListener
                }
                // realSendOrder adds site_id only when siteId is non-null, so this assignment is
                // what sends the order to the site.
                order?.siteId = siteId
                order?.let {
                    // Passing true skips the relay prompt, so processSendOrder goes on to the
                    // distance check, the proof or the send; a null tag is sent as "".
                    processSendOrder(it, tag ?: "", true)
                }
                dialog.dismiss()
            }
            if (siteLabels.isNotEmpty()) {
                binding.siteLabels.renderView(siteLabels, false) { row, label ->
                    if (label is SelectViewType.PersonBean) {
                        siteId = label.siteId
                    }
                }
            } else {
                // With no sites the list is hidden, and confirm then can only show the toast.
                binding.siteLabels.visibility = View.GONE
            }
        }

        dialog?.show()
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(true)
    }

    /**
     * With location services off, the courier is sent to the settings guide and nothing is posted.
     */
    fun onArriveOrder(order: Order) {
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(activity)
            return
        }
        // An explanation pop stays up while the system permission request runs; both the granted
        // and the denied branch dismiss it.
        PermissionNotifyPop.show(activity, PermissionNotifyType.LOCATION)
        AndPermission.with(activity)
                .runtime()
                .permission(*Global.localPermissions)
                .onGranted {
                    try {
                        PermissionNotifyPop.dismiss()
                        mLocationClient = AMapLocationClient(activity)
                        val option = AMapLocationClientOption()
                        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                        // A single fix, so the listener runs once per action.
                        option.isOnceLocation = true
                        mLocationClient!!.setLocationOption(option)
                        // errorCode 0 means a good fix; the tag puts longitude first, so 113.26
                        // and 23.13 give "113.26,23.13".
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            if (aMapLocation.errorCode == 0) {
                                arriveOrder(order, aMapLocation.longitude.toString() + "," + aMapLocation.latitude, false)
                            } else {
                                val errText = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                // A failed fix still submits the arrival, with an empty tag, and
                                // then shows the error code and text.
                                arriveOrder(order, "", false)
                                CommonUtils.toast("定位失败\n$errText")
                            }
                        }
                        // Shown before the fix starts; arriveOrder's answer hides it.
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("定位", activity)
                }.start()
    }

    /**
     * force sends is_force_arrive "1", asking the server to accept an arrival outside the allowed
     * range.
     */
    fun arriveOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.ARRIVE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", tag)
                .addParams("picture_proof", imgListString)
                .addParams("is_force_arrive", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        // A 200 clears the proof and runs done so the screen reloads its orders.
                        if (response.getIntValue("code") == 200) {
                            imgListString = ""
                            CommonUtils.toast("成功")
                            done()
                        } else if (response.getIntValue("code") == 214) {
                            val pop = PicSelectTipsPop(activity, "提示", "您当前未在到店取货范围内，继续操作将标记异常订单，如您已在到店取货的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> arriveOrder(order, tag, true) }, { })
                            pop.show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(activity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }

                    // Only the request failed; nothing has changed, so the courier can press
                    // again.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * Unlike arrival, a good fix goes through processLeave's rules, while a failed fix skips them
     * and posts the leave with an empty tag.
     */
    fun onLeaveSendOrder(order: Order) {
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(activity)
            return
        }
        PermissionNotifyPop.show(activity, PermissionNotifyType.LOCATION)
        AndPermission.with(activity)
                .runtime()
                .permission(*Global.localPermissions)
                .onGranted {
                    try {
                        PermissionNotifyPop.dismiss()
                        mLocationClient = AMapLocationClient(activity)
                        val option = AMapLocationClientOption()
                        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                        option.isOnceLocation = true
                        mLocationClient!!.setLocationOption(option)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            if (aMapLocation.errorCode == 0) {
                                processLeave(order, aMapLocation.longitude.toString() + "," + aMapLocation.latitude)
                            } else {
                                val errText = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                leaveSendOrder(order, "", false)
                                CommonUtils.toast("定位失败\n$errText")
                            }
                        }
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("定位", activity)
                }.start()
    }

    /**
     * Handles the same answers as arriveOrder, with is_force_leave in place of is_force_arrive.
     */
    fun leaveSendOrder(order: Order, tag: String, force: Boolean) {
        OkHttpUtils.post().url(UrlConstants.LEAVE_SEND_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("courier_tag", tag)
                .addParams("picture_proof", imgListString)
                .addParams("is_force_leave", if (force) "1" else "0")
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            CommonUtils.toast("成功")
                            imgListString = ""
                            done()
                        } else if (response.getIntValue("code") == 214) {
                            PicSelectTipsPop(activity, "提示", "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> leaveSendOrder(order, tag, true) }, { }).show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(activity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * Checks run in this order: a nonzero leave_send_func asks the server about distance first.
     * Otherwise a nonzero leave_picture_proof opens the proof dialog without force, and with both
     * 0 the leave is posted directly.
     */
    private fun processLeave(order: Order, tag: String) {
        when {
            GlobalVariables.user.leave_send_func != 0 -> {
                showDistanceRule(order, tag, "5")
            }
            GlobalVariables.user.leave_picture_proof != 0 -> {
                showPictureProof(order, tag, false, "5")
            }
            else -> {
                leaveSendOrder(order, tag, false)
            }
        }
    }

    /**
     * Asks CHECK_DISTANCE_OUT whether the fix is in range for option "5" (leave) or "6" (deliver)
     * before the real request is sent.
     */
    private fun showDistanceRule(order: Order, tag: String, option: String) {
        OkHttpUtils.post().url(UrlConstants.CHECK_DISTANCE_OUT)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .addParams("option", option)
                .addParams("courier_tag", tag)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        // In range: the flow goes on to proof, with force true, when the matching
                        // rule is nonzero; otherwise it sends the leave or delivery request
                        // without force.
                        if (response.getIntValue("code") == 200) {
                            if (option == "5") {
                                if (GlobalVariables.user.leave_picture_proof != 0) {
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    leaveSendOrder(order, tag, false)
                                }
                            } else {
                                if (GlobalVariables.user.picture_proof != 0) {
                                    showPictureProof(order, tag, true, option)
                                } else {
                                    sendOrder(order, tag, false)
                                }
                            }
                        } else if (response.getIntValue("code") == 214) {
                            val pop = PicSelectTipsPop(activity, "提示", if (option == "5") "您当前未在离店配送范围内，继续操作将标记异常订单，如您已在离店配送的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作" else "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> if (option == "5") leaveSendOrder(order, tag, true) else sendOrder(order, tag, true) }, { })
                            pop.show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(activity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }

                    // Only the check failed; the action itself was not sent.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * Proof is skipped, and the request sent straight away, when the order does not require a
     * picture for this option. The dialog receives the matching rule value. Submission happens
     * only from its onUploadOver callback.
     */
    fun showPictureProof(order: Order, tag: String, force: Boolean, option: String) {
        if (option == "5" && !order.isMustPicLeave()) {
            leaveSendOrder(order, tag, force)
            return
        } else if (option == "6" && !order.isMustPicSend()) {
            sendOrder(order, tag, force)
            return
        }
        val buttonName = if (option == "5") "离店配送" else "确认送达"
        // Any option other than "5" counts as delivery here, so it reads picture_proof.
        val rule = if (option == "5") GlobalVariables.user.leave_picture_proof else GlobalVariables.user.picture_proof
        val bundle = Bundle()
        bundle.putString("order_id", order.order_id)
        bundle.putString("buttonName", buttonName)
        bundle.putString("tag", tag)
        bundle.putInt("rule", rule)
        picCertificateDialog = PicCertificateDialog.newInstance(bundle)
        picCertificateDialog?.run {
            setIPicCertificate(object : PicCertificateDialog.IPicCertificate {
                // The request sent after the upload carries imgListString as picture_proof, and
                // force as it was passed in: true when a distance check passed first.
                override fun onUploadOver() {
                    if (option == "5") leaveSendOrder(order, tag, force) else sendOrder(order, tag, force)
                }

                override fun goToOtherPage() {}
            })
            show(supportFragmentManager, "PicCertificateDialog")
        }
    }

    /**
     * The flag is set before the location-service check, so it is set even when that check returns
     * early.
     */
    fun onOverOrder(order: Order) {
        isShowSendOrderDialog = true
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(activity)
            return
        }
        PermissionNotifyPop.show(activity, PermissionNotifyType.LOCATION)
        AndPermission.with(activity)
                .runtime()
                .permission(*Global.localPermissions)
                .onGranted {
                    try {
                        PermissionNotifyPop.dismiss()
                        mLocationClient = AMapLocationClient(activity)
                        val option = AMapLocationClientOption()
                        option.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.SignIn
                        option.isOnceLocation = true
                        mLocationClient!!.setLocationOption(option)
                        mLocationClient!!.setLocationListener { aMapLocation ->
                            dismissProgressDialog()
                            if (aMapLocation.errorCode == 0) {
                                overOrder(order, aMapLocation.longitude.toString() + "," + aMapLocation.latitude, false)
                            } else {
                                val errText = aMapLocation.errorCode.toString() + "\t" + aMapLocation.errorInfo
                                overOrder(order, "", false)
                                CommonUtils.toast("定位失败\n$errText")
                            }
                        }
                        showProgressDialog()
                        mLocationClient!!.startLocation()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("定位", activity)
                }.start()
    }

    /**
     * need_calc_status "1" sends the courier to AddOrderInfoActivity with the order's number,
     * price and type; nothing is posted here and the fix is not passed on.
     */
    private fun overOrder(order: Order, tag: String, force: Boolean) {
        if ("1" == order.need_calc_status) {
            val intent = Intent(activity, AddOrderInfoActivity::class.java)
            intent.putExtra("order_id", order.order_id)
            intent.putExtra("order_price", order.order_price)
            intent.putExtra("order_type", order.order_type)
            activity.startActivity(intent)
        } else {
            processSendOrder(order, tag)
        }
    }

    /**
     * isShowSendSiteDialog true means the relay question is already answered, either by choosing a
     * site or by choosing the customer.
     */
    private fun processSendOrder(order: Order, tag: String, isShowSendSiteDialog: Boolean = false) {
        if (order.relay_mode == 1 && !isShowSendSiteDialog) {
            showRelayModeDiaLog(order, tag)
        } else if (GlobalVariables.user.over_func != 0) {
            showDistanceRule(order, tag, "6")
        } else if (GlobalVariables.user.picture_proof != 0) {
            showPictureProof(order, tag, false, "6")
        } else {
            sendOrder(order, tag, false)
        }
    }

    /**
     * "送达站点" remembers the order and tag, loads CAMPUS_GET_ALL_SITES and opens the site sheet;
     * "送达顾客" continues without a site.
     */
    private fun showRelayModeDiaLog(order: Order, tag: String) {
        val map = hashMapOf<String, String>()
        DeliveryModelPop(activity, "提示", "该订单为接力配送订单\n请确认订单送达至站点或者顾客!", "送达站点", R.color.color_333333, Typeface.DEFAULT_BOLD,
                "送达顾客", R.color.color_333333, Typeface.DEFAULT_BOLD,
                {
                    it?.dismiss()
                    this@OrderActions.order = order
                    this@OrderActions.tag = tag
                    OkHttpUtils.get().url(UrlConstants.CAMPUS_GET_ALL_SITES)
                            .headers(CommonUtils.getHeader())
                            .tag(OrdersFragment::class.java)
                            .params(map)
                            .build()
                            .execute(object : JSONCallBack() {
                                override fun onResponse(response: JSONObject, id: Int) {
                                    if (response.getIntValue("code") != 200) {
                                        CommonUtils.toast(response.getString("message"))
                                    } else {
                                        // data is read as a JSON string and parsed into a list of
                                        // Site.
                                        showDeliverySite(JSON.parseArray(response.getString("data"), Site::class.java))
                                    }
                                }

                                override fun onError(call: Call, e: Exception, id: Int) {
                                    CommonUtils.toast("网络异常")
                                }
                            })
                },
                {
                    it?.dismiss()
                    processSendOrder(order, tag, true)
                }
        ).show()
    }

    /**
     * Picks one of three prompts, checked in this order; ok runs only when the courier confirms.
     */
    private fun showOverOrderTipsDialog(order: Order, tag: String, ok: () -> Unit) {
        // Unpaid cash: type other than "3", state "1", pay_status "1" and a price above 0. For
        // example "12.50" prompts with ￥12.50, while "abc" or null count as 0.0 and fall through
        // to the next check.
        if (order.order_type != "3" && order.state == "1" && order.pay_status == "1" && (order.order_price?.toDoubleOrNull() ?: 0.0) > 0) {
            CommonTipsPop(activity, "提示", "当前订单存在未支付款项\n请联系用户收取代收款项后，再确认送达！\n需线下代收金额：￥${order.order_price ?: 0}", "已收取，确认送达", "取消", { ok() }, { }).show()
            return
        } else if (GlobalVariables.user.arrive_pay_code == 1 && order.order_from_type == 2 && order.pay_type == 2 && (order.merchant_pay_fee?.toDoubleOrNull() ?: 0.0) > 0) {
            // A payment QR for merchant_pay_fee, shown when arrive_pay_code is 1, order_from_type
            // and pay_type are 2 and the fee is above 0. A paid QR calls sendOrder with force
            // true, which posts at once because the flag is already cleared.
            ReceiptMoneyQRDialog.newInstance(Bundle().apply {
                putString("order_id", order.order_id)
                putString("order_price", order.merchant_pay_fee)
            }).apply {
                onPaySuccess = {
                    sendOrder(order, tag, true)
                }
            }.show(supportFragmentManager, "ReceiptMoneyQRDialog")
            return
        }
        // Otherwise a plain confirmation, whose text changes when abnormal_status is 2.
        CommonTipsPop(activity, "提示", if (order.abnormal_status == 2) "订单已标记异常，请确认是否已送达指定位置？" else "请确认是否送达订单？", "确认送达", "取消", { ok() }, { }).show()
    }

    fun sendOrder(order: Order, tag: String, force: Boolean) {
        if (isShowSendOrderDialog) {
            // Relay orders skip the confirmation; the courier has already answered the relay
            // prompt.
            if (order.relay_mode == 1) {
                realSendOrder(order, tag, force)
            } else {
                showOverOrderTipsDialog(order, tag) {
                    realSendOrder(order, tag, force)
                }
            }
            // Cleared right after the prompt opens, not when it is answered, so only this one call
            // sees it.
            isShowSendOrderDialog = false
        } else {
            realSendOrder(order, tag, force)
        }
    }

    private fun realSendOrder(order: Order, tag: String, force: Boolean) {
        // Shown here because some paths reach this method with no progress dialog up.
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["courier_tag"] = tag
        map["picture_proof"] = imgListString
        map["is_force_over"] = if (force) "1" else "0"
        // The site chosen in the relay sheet, if any.
        order.siteId?.let { map["site_id"] = it }
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            imgListString = ""
                            // A successful delivery posts the "insure" event before the toast and
                            // the reload.
                            EventBus.getDefault().post(MessageEvent("insure"))
                            CommonUtils.toast("送达成功")
                            done()
                        } else if (response.getIntValue("code") == 202) {
                            receiptCodeDialog = ReceiptCodeDialog.newInstance(Bundle())
                            receiptCodeDialog!!.setIReceiptClick(object : ReceiptCodeDialog.IReceiptCodeClick {
                                override fun onConfirm(receiveCode: String) {
                                    this@OrderActions.onConfirm(order, receiveCode, tag)
                                }

                                override fun onSendVoice() {
                                    this@OrderActions.onSendVoice(order)
                                }
                            })
                            receiptCodeDialog!!.show(supportFragmentManager, "ReceiptCodeDialog")
                        } else if (response.getIntValue("code") == 214) {
                            // 214 retries this same request forced, keeping the site and the
                            // proof.
                            val pop = PicSelectTipsPop(activity, "提示", "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> realSendOrder(order, tag, true) }, { })
                            pop.show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(activity)
                        } else {
                            CommonUtils.toast(response.getString("message"))
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * A typed receive code is always sent forced.
     */
    fun onConfirm(order: Order, receiveCode: String, tag: String) {
        receiptCodeConfirm(order, receiveCode, true, tag)
    }

    fun receiptCodeConfirm(order: Order, receiveCode: String, force: Boolean, tag: String) {
        showProgressDialog()
        val map = HashMap<String, String>()
        map["order_id"] = order.order_id
        map["receive_code"] = receiveCode
        // courier_tag comes from the stored global position, not from the tag argument, which is
        // used only for the forced retry.
        map["courier_tag"] = GlobalVariables.longitude.toString() + "," + GlobalVariables.latitude
        map["is_force_over"] = if (force) "1" else "0"
        map["picture_proof"] = imgListString
        OkHttpUtils.post().url(UrlConstants.OVER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .params(map)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        dismissProgressDialog()
                        if (response.getIntValue("code") == 200) {
                            imgListString = ""
                            CommonUtils.toast("送达成功")
                            EventBus.getDefault().post(MessageEvent("insure"))
                            // Dismissed only on success, so a wrong code leaves the dialog open
                            // for another try.
                            receiptCodeDialog!!.dismiss()
                            done()
                        } else if (response.getIntValue("code") == 214) {
                            PicSelectTipsPop(activity, "提示", "您当前未在允许送达范围内，继续操作将标记异常订单，如您已在允许送达的范围内，可以选择拍照提供凭证，未在距离内操作可能会产生罚款，请谨慎操作", "继续", "取消",
                                    { _, _ -> receiptCodeConfirm(order, receiveCode, true, tag) }, { }).show(gravity = Gravity.START)
                        } else if (response.getIntValue("code") == 221) {
                            SimpleDialog.Builder().setTitle("提示").setMessage(response.getString("message"))
                                    .setPositiveButton("我知道了") { dialog: DialogFragment -> dialog.dismiss() }.show(activity)
                        } else {
                            // Any other code is shown inside the receipt dialog so the courier can
                            // type the code again.
                            receiptCodeDialog!!.setErrorMessage(response.getString("message"))
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    fun onSendVoice(order: Order) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.SEND_RECEIVE_CODE_VOICE)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("order_id", order.order_id)
                .build()
                .execute(object : StringCallback() {
                    // The answer arrives as raw text; text that cannot be parsed is reported as a
                    // network error.
                    override fun onResponse(response: String, id: Int) {
                        dismissProgressDialog()
                        try {
                            val responseJSONObject = JSON.parseObject(response)
                            if (responseJSONObject.getIntValue("code") == 200) {
                                CommonUtils.toast("发送成功")
                            } else {
                                CommonUtils.toast(responseJSONObject.getString("message"))
                            }
                        } catch (e: JSONException) {
                            CommonUtils.toast("网络异常")
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * Asks the courier to take the goods out and close the door before anything is sent; cancel
     * sends nothing.
     */
    fun onCancelPutMeal(order: Order) {
        AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("请取走餐柜内的商品后关闭柜门")
                .setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
                .setPositiveButton("确认") { dialog, which ->
                    dialog.dismiss()
                    cancelPutMeal(order.order_id)
                }.show()
    }

    private fun cancelPutMeal(orderId: String) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.CANCEL_PUT_MEAL)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", orderId)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        // A non-200 ends the undo here, with no polling started.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                            dismissProgressDialog()
                        } else {
                            val data = response.getJSONObject("data")
                            val cupboard_order_id = data.getString("cupboard_order_id")
                            // On 200 the progress dialog stays up while the door result is polled.
                            loopCheckResult(cupboard_order_id)
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /**
     * Polls the cupboard result every 3 s, starting at once. Polling continues only while status
     * is 5. Any other status, or a non-200 code, disposes the loop and hides the progress dialog
     * that cancelPutMeal left showing; the door's result then reloads the screen's orders. A network
     * error only shows a toast, and the next tick tries again.
     */
    private fun loopCheckResult(cupboardOrderId: String) {
        // An initial delay of 0 polls at once and then every 3 s. Each tick sends its own request
        // without waiting for the previous answer.
        Observable.interval(0, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // Kept so that the answer callbacks and onDestroy can stop the loop.
                        loopDisposable = d
                    }

                    override fun onNext(tick: Long) {
                        OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT)
                                .headers(CommonUtils.getHeader())
                                .addParams("cupboard_order_id", cupboardOrderId)
                                .build()
                                .execute(object : JSONCallBack() {
                                    override fun onResponse(response: JSONObject, id: Int) {
                                        if (response.getIntValue("code") != 200) {
                                            CommonUtils.toast(response.getString("message"))
                                            dismissProgressDialog()
                                            loopDisposable?.dispose()
                                        } else {
                                            val data = response.getJSONObject("data")
                                            val status = data.getIntValue("status")
                                            if (status != 5) {
                                                loopDisposable?.dispose()
                                                dismissProgressDialog()
                                                done()
                                            }
                                        }
                                    }

                                    // Hides the progress dialog but leaves the loop running, so
                                    // later ticks poll without it.
                                    override fun onError(call: Call, e: Exception, id: Int) {
                                        dismissProgressDialog()
                                        CommonUtils.toast("网络异常")
                                    }
                                })
                    }

                    // interval never completes or fails by itself, so dispose is the only way
                    // polling stops.
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    fun uploadLocationPic(orderId: String, tag: String, picture_urls: String, uploadImgSuccess: () -> Unit) {
        // With no picture URLs there is no request: the callback runs at once and imgListString
        // keeps its value.
        if (picture_urls == "") {
            uploadImgSuccess()
            return
        }
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.ARR_LEAVE_GET_UPLOAD_IMG)
                .headers(CommonUtils.getHeader())
                .tag(OrdersFragment::class.java)
                .addParams("tag", tag)
                .addParams("order_id", orderId)
                .addParams("picture_urls", picture_urls)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject, id: Int) {
                        if (response.getIntValue("code") != 200) {
                            dismissProgressDialog()
                            CommonUtils.toast(response.getString("message"))
                        } else {
                            try {
                                val data = response.getJSONObject("data")
                                // The server's own picture_urls becomes the proof sent by the next
                                // arrive, leave or deliver request.
                                imgListString = data.getString("picture_urls")
                            } catch (e: Exception) {
                                // A missing data object or field leaves the proof empty, and the
                                // callback still runs.
                                imgListString = ""
                                e.printStackTrace()
                            }
                            // The progress dialog stays up on success while the callback's next
                            // step runs.
                            uploadImgSuccess()
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        dismissProgressDialog()
                        CommonUtils.toast("网络异常")
                    }
                })
    }

    /** The polling and the location client would otherwise keep calling back into a destroyed screen. */
    fun onDestroy() {
        // Each location action replaces mLocationClient, so only the client made last is released
        // here.
        if (loopDisposable != null)
            loopDisposable!!.dispose()
        if (mLocationClient != null)
            mLocationClient!!.onDestroy()
    }
}
