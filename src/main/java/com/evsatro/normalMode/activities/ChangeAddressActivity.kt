/*
 * A screen for flagging a problem with the order passed in the "order" intent extra. It offers
 * address correction for either end, a free-text exception dialog, or a meal-return report popup.
 * The exception dialog calls back through IEditException, so onConfirm and checkMealOut run here,
 * while the report popup hands its reason and picture URLs to mealReport through a lambda. Each
 * submission sends order_id behind a progress dialog; on code 200 it toasts, dismisses the dialog
 * or popup, posts refresh events on two event buses and finishes. Other codes show the server
 * message and keep the screen open.
 */
package com.evsatro.normalMode.activities

import android.content.Intent
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityChangeAddressBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseActivity
import com.evsatro.event.RefreshActivityEvent
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.MessageEvent
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.main.CheckMealOut
import com.evsatro.normalMode.views.EditExceptionDialog
import com.evsatro.pop.ReturnMealReportPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.lxj.xpopup.core.BasePopupView
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.util.ArrayList

class ChangeAddressActivity : BaseActivity(), View.OnClickListener,
    EditExceptionDialog.IEditException {

    /**
     * Set in initVariables from the "order" extra and forwarded unchanged to
     * CorrectAddressActivity; its order_id goes with every request here.
     */
    private var order: Order? = null
    /**
     * Lazy, so whichever of initView or initVariables touches it first inflates it, and both work
     * on the same views.
     */
    private val binding by lazy { ActivityChangeAddressBinding.inflate(layoutInflater) }

    override fun initView() {
        setContentView(binding.root)
        binding.head.tvTitle.text = "标记异常"
        binding.head.btnBack.setOnClickListener(this)
        binding.btnChangeCustomerAddress.setOnClickListener(this)
        binding.btnChangeGetAddress.setOnClickListener(this)
        binding.btnEditException.setOnClickListener(this)
        binding.btnMealReport.setOnClickListener(this)
    }

    override fun fetchData() {
    }

    /**
     * Created once in initVariables with this activity as its listener, then shown on each tap and
     * dismissed by onConfirm after a successful submission.
     */
    private var editExceptionDialog: EditExceptionDialog? = null
    override fun initVariables() {
        order = intent.getSerializableExtra("order") as Order?
        editExceptionDialog = EditExceptionDialog()
        editExceptionDialog!!.setOnExceptionListener(this)
        // Hides the meal-return card only when order_type stringifies to "3"; a null order or type
        // yields null, which never equals "3", so the card stays visible.
        binding.cvMealReport.visibility =
            if (order?.order_type?.toString() == "3") View.GONE else View.VISIBLE
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                finish()
            }

            R.id.btn_change_customer_address -> {
                val intent = Intent(this, CorrectAddressActivity::class.java)
                // Both address buttons open the same correction screen and differ only in the
                // "flag" extra ("customer" or "get"); is_path is relayed from this activity's own
                // intent, defaulting to false.
                intent.putExtra("is_path", getIntent().getBooleanExtra("is_path", false))
                intent.putExtra("order", order)
                intent.putExtra("flag", "customer")
                startActivity(intent)
            }

            R.id.btn_change_get_address -> {
                val intent = Intent(this, CorrectAddressActivity::class.java)
                intent.putExtra("is_path", getIntent().getBooleanExtra("is_path", false))
                intent.putExtra("order", order)
                intent.putExtra("flag", "get")
                startActivity(intent)
            }

            R.id.btn_edit_exception -> {
                // The dialog's confirm and check actions come back into onConfirm and checkMealOut
                // through the listener set in initVariables.
                editExceptionDialog!!.show(supportFragmentManager, "EditExceptionDialog")
            }

            R.id.btnMealReport -> {
                // Status is compared as a string, so 6 or 7 (the toasts name completed and
                // cancelled orders) stops here before any popup, while a null status passes
                // through.
                if (order?.status?.toString() == "6") {
                    CommonUtils.toast("订单已完成,不支持处理")
                    return
                }
                if (order?.status?.toString() == "7") {
                    CommonUtils.toast("订单已取消,不支持处理")
                    return
                }
                // The popup passes itself back with the reason and URLs, so mealReport can dismiss
                // it only after the server accepts.
                ReturnMealReportPop(this) { xpPop, reason, picUrlList ->
                    mealReport(xpPop, reason, picUrlList)
                }.show()
            }
        }
    }

    /**
     * 提交退餐上报数据
     */
    private fun mealReport(xPop: BasePopupView?, reason: String?, picUrlList: ArrayList<String>?) {
        // Checked before any request, so an empty reason never reaches the server and the popup
        // stays open for editing.
        if (reason.isNullOrEmpty()) {
            CommonUtils.toast("请输入详细内容")
            return
        }
        // Joins URLs with commas, e.g. [a.jpg, b.jpg] becomes "a.jpg,b.jpg"; a null list sends an
        // empty string.
        val picUrl = picUrlList?.joinToString(",") ?: ""
        showProgressDialog()
        // Tagged with the activity class, so requests can be cancelled through OkHttpUtils by that
        // tag.
        OkHttpUtils.post().url(UrlConstants.UPDATE_BACK_ORDER)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", order!!.order_id)
            .addParams("desc", reason)
            .addParams("picture_proof", picUrl)
            .tag(ChangeAddressActivity::class.java)
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    // getIntValue returns 0 when "code" is absent, so such a body is handled as a
                    // failure and shows the message field.
                    val code = response.getIntValue("code")
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"))
                        return
                    }
                    CommonUtils.toast("提交成功")
                    xPop!!.dismiss()
                    // Both buses are notified before finishing, so the order detail screens reload
                    // and show the new state when this one closes.
                    EventBus.getInstance().post(RefreshActivityEvent(OrderDetailNewActivity::class.java))
                    org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("OrderInfoNorFragment.refreshOrderDetail"))
                    finish()

                }

            })
    }

    /**
     * Called by EditExceptionDialog with the typed reason; it sends only order_id and desc, with
     * no pictures, and on success dismisses the dialog rather than a popup.
     */
    override fun onConfirm(reason: String) {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.UPDATE_ABNORMAL_REASON)
            .headers(CommonUtils.getHeader())
            .addParams("order_id", order!!.order_id)
            .addParams("desc", reason)
            .tag(ChangeAddressActivity::class.java)
            .build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    val code = response.getIntValue("code")
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"))
                        return
                    }
                    CommonUtils.toast("提交成功")
                    editExceptionDialog!!.dismiss()
                    EventBus.getInstance().post(RefreshActivityEvent(OrderDetailNewActivity::class.java))
                    org.greenrobot.eventbus.EventBus.getDefault().post(MessageEvent("OrderInfoNorFragment.refreshOrderDetail"))
                    finish()

                }

            })
    }

    /**
     * Lets the dialog query meal-out state with a GET; each failure path (network error, null
     * body, non-200 code) calls onFail once, and success calls onSuccess.
     */
    override fun checkMealOut(callBack: EditExceptionDialog.CheckMealOutCallBack) {
        showProgressDialog()
        OkHttpUtils.get().url(UrlConstants.CHECK_MEAL_OUT).headers(CommonUtils.getHeader())
            .addParams("order_id", order!!.order_id).tag(ChangeAddressActivity::class.java).build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                    callBack.onFail()
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        callBack.onFail()
                        return
                    }
                    val code = response.getIntValue("code")
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"))
                        callBack.onFail()
                    } else {
                        // The "data" field is read back as a string and parsed by fastjson into
                        // CheckMealOut before being handed to the dialog.
                        callBack.onSuccess(JSON.parseObject(response.getString("data"), CheckMealOut::class.java))
                    }
                }
            })
    }
}
