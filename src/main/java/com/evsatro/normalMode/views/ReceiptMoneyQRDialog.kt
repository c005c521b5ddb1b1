/*
 * A dialog fragment shows a payment QR code for an order and then confirms whether the money
 * arrived. initVariables reads order_id and order_price from the arguments and sizes the window.
 * fetchData requests the two QR URLs, decides which channel buttons to show, and calls
 * switchQRCode to highlight a tab and load its image. The bottom button runs a two-step flow
 * through the type field: with type 1 it asks the server for the pay status, and a not-paid answer
 * sets type to 0 through showUnPayView, so the next press closes the dialog and fires onPaySuccess
 * without asking again; btn_repay sets type back to 1. Both requests are tagged with the class so
 * that onCancel and onDismiss can cancel whatever is still pending.
 */
package com.evsatro.normalMode.views

import android.graphics.Color
import android.os.Bundle
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.DialogReceiptMoneyQrBinding
import com.evsatro.base.BaseDialogFragment
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.ImageLoader
import com.evsatro.util.CommonUtils
import com.evsatro.util.colorResources
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import android.content.DialogInterface
import okhttp3.Call

class ReceiptMoneyQRDialog : BaseDialogFragment(), View.OnClickListener {
    //回调，用于通知商家界面，是否收款成功
    var onPaySuccess: (() -> Unit)? = null

    /**
     * Sent as-is as the order_id parameter of both requests; it stays null when the arguments
     * bundle lacks the key.
     */
    private var order_id: String? = null
    private var order_price: String? = null

    /**
     * Filled from the QR response; switchQRCode loads wx_url for index 0 and ali_url for index 1,
     * and an empty string means that channel's button stays hidden.
     */
    private var wx_url = ""
    private var ali_url = ""

    /**
     * Index 0 holds the tvWxpay and lineWxpay views and index 1 the Alipay ones, set in initViews;
     * switchQRCode dereferences every slot with !!, so all must be filled before the QR response
     * arrives.
     */
    private val tvs = arrayOfNulls<TextView>(2)
    private val lines = arrayOfNulls<View>(2)

    /**
     * Inflated on first access; initViews makes its root the fragment's view, so the binding must
     * not be touched before a layout inflater is available.
     */
    val binding by lazy { DialogReceiptMoneyQrBinding.inflate(layoutInflater) }

    //用于标记点击确认确认送达后逻辑判断类型
    //1标识第一次点击确认送达，0标识第二次点击
    private var type = 1

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        view = binding.root
        // The bottom button does not close the dialog directly; it goes through checkPayStatus,
        // whose action depends on type.
        binding.btnBack.setOnClickListener {
            //点击后先判断账户有没有收到钱
            checkPayStatus()
        }
        binding.apply {
            llWxpay.setOnClickListener(this@ReceiptMoneyQRDialog)
            llAlipay.setOnClickListener(this@ReceiptMoneyQRDialog)
            btnRepay.setOnClickListener(this@ReceiptMoneyQRDialog)
        }
        tvs[0] = binding.tvWxpay
        tvs[1] = binding.tvAlipay

        lines[0] = binding.lineWxpay
        lines[1] = binding.lineAlipay
    }

    override fun initVariables() {
        order_id = arguments?.getString("order_id")
        // A missing price falls back to "0", which fetchData shows unformatted in tvPrice.
        order_price = arguments?.getString("order_price") ?: "0"

        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 42dp of side padding on the decor view with a MATCH_PARENT width leaves the dialog as
        // wide as the screen minus 84dp in total.
        dialog!!.window!!.decorView.setPadding(CommonUtils.dp2px(42f), 0, CommonUtils.dp2px(42f), 0)
        val params = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog!!.window!!.attributes = params
    }

    override fun fetchData() {

        // The loading drawable stays in place if the request fails or returns a non-200 code.
        binding.ivQr.setImageResource(R.drawable.ic_loading)
        OkHttpUtils.get().url(UrlConstants.GET_PAY_CODE_IMG)
                .addParams("order_id", order_id)
                .headers(CommonUtils.getHeader())
                .tag(ReceiptMoneyQRDialog::class.java)
                .build().execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            CommonUtils.toast("网络异常")
                            return
                        }
                        // A non-200 code shows the server's message and leaves both channel
                        // buttons hidden.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"))
                            return
                        } else {

                            val data = response.getJSONObject("data")
                          wx_url = data.getString("wx_url")
                            ali_url = data.getString("ali_url")
                            // 判断两个渠道的二维码是不是都一样如果都一样就只展示一个二维码
                            if (wx_url == ali_url) {
                                binding.tvQrTip.visibility = View.VISIBLE
                                switchQRCode(0)
                            } else {
                                // 根据二维码的内容是否为空显示不同的按钮
                                if (wx_url != "") binding.llWxpay.visibility = View.VISIBLE
                                if (ali_url != "") binding.llAlipay.visibility = View.VISIBLE
                            }
                            binding.tvPrice.text = order_price
                            // Picks the starting tab: wx_url "a" with ali_url "" loads index 0,
                            // and "" with "b" loads index 1; when both are empty the else branch
                            // runs and index 1 is loaded.
                            if (wx_url != "" && ali_url != "") {
                                switchQRCode(0)
                            } else if (wx_url != "") {
                                switchQRCode(0)
                            } else {
                                switchQRCode(1)
                            }

                        }
                    }
                })
    }

    /**
     * Resets both tabs to grey text with hidden underlines, then highlights only the chosen one,
     * so exactly one tab looks selected; an index other than 0 or 1 throws on the array access.
     */
    private fun switchQRCode(index: Int) {
        tvs.forEach {
            it!!.setTextColor(Color.parseColor("#333333"))
        }
        lines.forEach {
            it!!.visibility = View.GONE
        }
        tvs[index]!!.setTextColor(colorResources(R.color.text_blue))
        lines[index]!!.visibility = View.VISIBLE
        when (index) {
            0 -> {
                ImageLoader.loadImageFromHttp(this, wx_url, R.drawable.ic_loading, binding.ivQr)
            }
            1 -> {
                ImageLoader.loadImageFromHttp(this, ali_url, R.drawable.ic_loading, binding.ivQr)

            }
        }
    }

    /**
     * The bundle is expected to carry the string keys order_id and order_price read in
     * initVariables.
     */
    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?): ReceiptMoneyQRDialog {
            val fragment = ReceiptMoneyQRDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_wxpay -> switchQRCode(0)
            R.id.ll_alipay -> switchQRCode(1)
            // Returns to the first state: the hints go away, the label resets, and type 1 makes
            // the next press query the server again.
            R.id.btn_repay -> {
                binding.btnRepay.visibility = View.GONE
                binding.tvPayTips.visibility = View.GONE
                binding.btnBack.text = "确认送达"
                type = 1

            }
        }
    }

    //未收到款
    fun showUnPayView() {
        // Sets type to 0, so the next press of btnBack skips the query and confirms the delivery
        // directly.
        binding.btnRepay.visibility = View.VISIBLE
        binding.tvPayTips.visibility = View.VISIBLE
        binding.btnBack.text = "已核实，确认送达"
        type = 0
    }

    // 检查订单是否收款成功
    private fun checkPayStatus() {
        // In the second-press path the dialog is dismissed before the callback runs, so the
        // callback cannot rely on the dialog still being shown.
        if (type == 0) {
            dismiss()
            onPaySuccess?.invoke()
        } else {
            showProgressDialog()
            OkHttpUtils.get().url(UrlConstants.CHECK_PAY_CODE_IMG_PAY_STATUS)
                    .headers(CommonUtils.getHeader())
                    .tag(ReceiptMoneyQRDialog::class.java)
                    .params(
                            HashMap<String, String?>().apply {
                                put("order_id", order_id)
                                // check_pay is always sent as "1" together with the order id.
                                put("check_pay", "1")
                            })
                    .build().execute(object : JSONCallBack() {
                        override fun onError(call: Call, e: Exception, id: Int) {
                            dismissProgressDialog()
                            CommonUtils.toast("网络异常")
                        }

                        override fun onResponse(response: JSONObject, id: Int) {
                            dismissProgressDialog()
                            if (response.getIntValue("code") == 200) {
                                try {
                                    val data = response.getJSONObject("data")
                                    // Only a pay_status of "0" counts as paid here; a missing
                                    // value defaults to "1" and shows the not-paid view, as does
                                    // any exception such as a missing data object.
                                    val payStatus = data.getString("pay_status") ?: "1"
                                    if (payStatus == "0") {
                                        dismiss()
                                        onPaySuccess?.invoke()
                                    } else {
                                        showUnPayView()
                                    }
                                } catch (e: Exception) {
                                    showUnPayView()
                                }
                            } else {
                                // On a non-200 code type stays unchanged, so pressing again
                                // repeats the query.
                                CommonUtils.toast("网络异常")
                            }
                        }
                    })
        }
    }

    /**
     * Cancels both the QR and pay-status requests so that their callbacks do not touch the binding
     * after the dialog has gone.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        OkHttpUtils.getInstance().cancelTag(ReceiptMoneyQRDialog::class.java)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        OkHttpUtils.getInstance().cancelTag(ReceiptMoneyQRDialog::class.java)
    }
}
