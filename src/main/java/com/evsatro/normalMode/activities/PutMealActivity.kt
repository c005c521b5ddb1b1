/*
 * Lets a rider deposit an order into one compartment of a box identified by box_id, then waits for
 * the box to report that its door opened. initView binds the views and click handlers,
 * initVariables reads the intent extras, and fetchData calls getBoxSize, which fills boxes and
 * selectSize from the server. The open button calls putCupboardMeal; its success starts
 * checkPutResult, which calls check every three seconds until a final result arrives. A failed
 * deposit goes to showSavedErrorDialog, and one of its branches asks for new credentials through
 * PutErrorDialog and tries again. The suc flag tells both back paths to return RESULT_OK.
 */
package com.evsatro.normalMode.activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.PutErrorDialogBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.CupboardBox
import com.evsatro.util.CommonUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.ToastUtils
import com.evsatro.views.FlowLayout.FlowLayout
import com.evsatro.views.FlowLayout.TagAdapter
import com.evsatro.views.FlowLayout.TagFlowLayout
import com.evsatro.views.SimpleDialog
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import okhttp3.Call

class PutMealActivity : BaseActivity() {
    /**
     * The box_size of the selected tag, sent as the box_size parameter. It stays empty until
     * getBoxSize loads at least one size, and then it is set to the first entry.
     */
    var selectSize = ""
    /**
     * Sizes returned by the server. While this is empty, the open button shows the
     * unavailable-device dialog instead of posting a deposit.
     */
    val boxes = mutableListOf<CupboardBox>()
    private lateinit var tvTitle: TextView
    private lateinit var btnBack: ImageButton
    private var orderId: String? = null
    private var customerTel: String? = null
    private var box_id: String? = null
    private var box_name: String? = null
    private lateinit var llPutMeal: LinearLayout
    private lateinit var tvBoxName: TextView
    private lateinit var flowLayout: TagFlowLayout
    private lateinit var btnOpen: Button
    /**
     * Handle to the polling interval, set in onSubscribe. It is disposed by check when a final
     * result comes back, or in onDestroy.
     */
    private var loopDisposable: Disposable? = null
    private lateinit var llPutSuc: LinearLayout
    private lateinit var tvGetCode: TextView
    private lateinit var tvCellNo: TextView
    private lateinit var llNoBox: LinearLayoutCompat
    /**
     * Set only when polling reports success. Both back handlers then set RESULT_OK so the calling
     * screen can tell the deposit happened.
     */
    private var suc = false
    private lateinit var tvContactTeam: TextView
    private lateinit var tagAdapter: TagAdapter<CupboardBox>

    override fun initView() {
        setContentView(R.layout.put_meal_activity)
        tvTitle = findViewById(R.id.tv_title)
        btnBack = findViewById(R.id.btn_back)
        llPutMeal = findViewById(R.id.ll_put_meal)
        tvBoxName = findViewById(R.id.tv_box_name)
        flowLayout = findViewById(R.id.flow_layout)
        btnOpen = findViewById(R.id.btn_open)
        llPutSuc = findViewById(R.id.ll_put_suc)
        tvGetCode = findViewById(R.id.tv_get_code)
        tvCellNo = findViewById(R.id.tv_cell_no)
        llNoBox = findViewById(R.id.ll_no_box)
        tvContactTeam = findViewById(R.id.tv_contact_team)
        tvContactTeam.setOnClickListener {
            CommonUtils.call(this, GlobalVariables.user.team.contact_tel)
        }
        tvTitle.text = "骑手存餐"
        // Gives the same result as onBackPressed, so toolbar back and system back report the
        // outcome in the same way.
        btnBack.setOnClickListener {
            if (suc) {
                setResult(RESULT_OK)
            }
            finish()
        }
        btnOpen.setOnClickListener {
            // The list is empty when the size request has not succeeded yet or when it returned no
            // sizes. The dialog then offers a call to the customer, or finishes so another device
            // can be chosen.
            if (boxes.isEmpty()) {
                SimpleDialog.Builder()
                    .setTitle("当前设备不可用！")
                    .setMessage("取餐柜已满，请更换取餐柜或联系团队处理")
                    .setNegativeButton("联系顾客") { fragment: DialogFragment ->
                        CommonUtils.call(this, customerTel)
                        fragment.dismiss()
                    }.setPositiveButton("更换设备") { fragment: DialogFragment ->
                        finish()
                        fragment.dismiss()
                    }
                    .show(this)
            } else {
                putCupboardMeal()
            }
        }
    }

    /**
     * tvBoxName is lateinit, so initView must run before this method or the assignment throws.
     */
    open override fun initVariables() {
        orderId = intent.getStringExtra("orderId")
        customerTel = intent.getStringExtra("customerTel")
        box_id = intent.getStringExtra("box_id")
        box_name = intent.getStringExtra("box_name")
        tvBoxName.text = box_name
    }

    open override fun fetchData() {
        getBoxSize()
    }

    /**
     * The progress dialog is closed in onAfter, so it is dismissed after both the error path and
     * the response path.
     */
    private fun getBoxSize() {
        showProgressDialog()
        OkHttpUtils.get().url(UrlConstants.GET_CUPBOARD_SIZE_NUM).headers(CommonUtils.getHeader())
            .addParams("box_id", box_id).build()
            .execute(object : JSONCallBack() {
                public override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissProgressDialog()
                }

                public override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    // Any code other than 200 counts as a failure, and the server's message is
                    // shown as a toast.
                    val code = response.getIntValue("code")
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val sizes = JSON.parseArray(
                            response.getString("data"),
                            CupboardBox::class.java
                        )
                        // An empty result shows the no-box panel and leaves boxes untouched, so
                        // any earlier contents stay in the list.
                        if (sizes.isEmpty()) {
                            llNoBox.visibility = View.VISIBLE
                        } else {
                            llNoBox.visibility = View.GONE
                            // Clearing first makes a repeated load replace the list instead of
                            // adding to it.
                            boxes.clear()
                            boxes.addAll(sizes)
                            tagAdapter = object : TagAdapter<CupboardBox>(boxes) {
                                public override fun getView(
                                    parent: FlowLayout,
                                    position: Int,
                                    t: CupboardBox?
                                ): View {
                                    val tv = LayoutInflater.from(this@PutMealActivity)
                                        .inflate(
                                            R.layout.tv_tag,
                                            flowLayout, false
                                        ) as TextView
                                    tv.text = t!!.box_size_name
                                    return tv
                                }

                                // The adapter is built on the same boxes list, so the tag position
                                // indexes directly into boxes.
                                override fun onSelected(position: Int, view: View) {
                                    super.onSelected(position, view)
                                    selectSize = boxes[position].box_size
                                }
                            }
                            // A limit of one makes the tags act like radio buttons. Preselecting
                            // index 0 and setting selectSize from boxes[0] keeps them in step
                            // before any tap; for sizes [S, M, L], tag S is highlighted and its
                            // box_size is sent.
                            flowLayout.setMaxSelectCount(1)
                            flowLayout.setAdapter(tagAdapter)
                            tagAdapter.setSelectedList(0)
                            selectSize = boxes[0].box_size
                        }
                    }
                }
            })
    }

    /**
     * Picks a dialog from the code in data.code of a failed deposit. "100" offers a call to the
     * team, "101" offers changing device, and "102" asks for new credentials and resends. Any
     * other code, including an empty one, shows the server message with the customer-call and
     * change-device choices.
     */
    fun showSavedErrorDialog(errorCode: String, errorMessage: String) {
        when (errorCode) {
            "100" -> {
                SimpleDialog.Builder()
                    .setTitle("存餐失败！")
                    .setMessage("当前设备断网，请联系团队处理或人工联系顾客取餐")
                    .setNegativeButton("取消") { fragment: DialogFragment ->
                        fragment.dismiss()
                    }.setPositiveButton("联系团队") { fragment: DialogFragment ->
                        CommonUtils.call(this@PutMealActivity, GlobalVariables.user?.team?.contact_tel)
                        fragment.dismiss()
                    }
                    .show(this)
            }

            "101" -> {
                SimpleDialog.Builder()
                    .setTitle("存餐失败！")
                    .setMessage("当前设备暂无可用货格，请更换其他设备或人工联系顾客取餐")
                    .setNegativeButton("取消") { fragment: DialogFragment ->
                        fragment.dismiss()
                    }.setPositiveButton("更换设备") { fragment: DialogFragment ->
                        finish()
                        fragment.dismiss()
                    }
                    .show(this)
            }

            "102" -> {
                // Only a confirm with both fields filled passes update as true. The credentials
                // are stored under the same keys that putCupboardMeal reads, so the resent request
                // uses them. Cancel passes false, and nothing else happens.
                PutErrorDialog().show(this.supportFragmentManager) { update, phone, passwd ->
                    if (update) {
                        SharedPreferenceUtil.putString("CUP_USER_NAME", phone)
                        SharedPreferenceUtil.putString("CUP_USER_PASSWD", passwd)
                        putCupboardMeal()
                    }
                }
            }

            else -> SimpleDialog.Builder()
                .setTitle("存餐失败！")
                .setMessage(errorMessage)
                .setNegativeButton("联系顾客") { fragment: DialogFragment ->
                    CommonUtils.call(this, customerTel)
                    fragment.dismiss()
                }.setPositiveButton("更换设备") { fragment: DialogFragment ->
                    finish()
                    fragment.dismiss()
                }
                .show(this)
        }
    }

    /**
     * Posts the deposit with the current selectSize and the stored credentials. On success the
     * progress dialog is left open here, and it stays up through polling until check gets a final
     * result.
     */
    private fun putCupboardMeal() {
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.PUT_CUPBOARD_MEAL).headers(CommonUtils.getHeader())
            .addParams("box_id", box_id)
            .addParams("box_size", selectSize)
            .addParams("order_id", orderId)
            .addParams("account", SharedPreferenceUtil.getString("CUP_USER_NAME"))
            .addParams("password", SharedPreferenceUtil.getString("CUP_USER_PASSWD"))
            .addParams("version", "1")
            .addParams("is_send", "0")
            .build()
            .execute(object : JSONCallBack() {
                public override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                public override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        dismissProgressDialog()
                        return
                    }
                    val code = response.getIntValue("code")
                    if (code != 200) {
                        dismissProgressDialog()
                        // If "data" or its "code" is missing, the error code is empty and the
                        // general failure dialog shows the server's message.
                        try {
                            val errorCode = response.getJSONObject("data")?.getString("code") ?: ""
                            val msg = response.getString("message")
                            showSavedErrorDialog(errorCode, msg)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        // cupboard_order_id identifies this open attempt. Each poll request sends
                        // it to ask for that attempt's outcome.
                        val objData = response.getJSONObject("data")
                        val cupboard_order_id = objData.getString("cupboard_order_id")
                        checkPutResult(cupboard_order_id)
                    }
                }
            })
    }

    private fun checkPutResult(cupboard_order_id: String) {
        // interval(0, 3) emits at once and then every three seconds, so ticks come at 0 s, 3 s, 6
        // s and so on, delivered on the main thread. Each tick sends a new request without waiting
        // for the last one. The stream keeps going until loopDisposable is disposed.
        Observable.interval(0, 3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    loopDisposable = d
                }

                public override fun onNext(tick: Long) {
                    check(cupboard_order_id)
                }

                public override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * operate_result "1" means success and "0" means failure. Any other value, a null response, a
     * non-200 code or a network error leaves polling running, so the next tick asks again.
     */
    private fun check(cupboard_order_id: String) {
        OkHttpUtils.post().url(UrlConstants.GET_OPEN_BOX_RESULT).headers(CommonUtils.getHeader())
            .addParams("cupboard_order_id", cupboard_order_id).build()
            .execute(object : JSONCallBack() {
                public override fun onError(call: Call, e: Exception, id: Int) {
                }

                public override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) return
                    val code = response.getIntValue("code")
                    if (code != 200) return
                    val data = response.getJSONObject("data")
                    val operateResult = data.getString("operate_result")
                    if (operateResult == "1") {
                        dismissProgressDialog()
                        // Hides the selection panel and shows the success panel with the pickup
                        // code and the cell number.
                        llPutSuc.visibility = View.VISIBLE
                        llPutMeal.visibility = View.GONE
                        tvGetCode.text = data.getString("get_code")
                        tvCellNo.text = data.getString("cell_no") + "柜门已打开"
                        // Stops polling once success is shown. suc is set afterwards so later back
                        // presses return RESULT_OK.
                        loopDisposable!!.dispose()
                        suc = true
                    }
                    if (operateResult == "0") {
                        dismissProgressDialog()
                        // A failure also stops polling. The user can press the open button again,
                        // which sends a new deposit and starts a new poll.
                        loopDisposable!!.dispose()
                        CommonUtils.toast("打开柜门失败，请重试")
                    }
                }
            })
    }

    /**
     * Reports RESULT_OK before the normal back handling finishes the activity, as the toolbar back
     * button does.
     */
    override fun onBackPressed() {
        if (suc) {
            setResult(RESULT_OK)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposing here stops the interval from firing after the activity is gone. The null check
        // covers the case where polling never started.
        loopDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * A dialog that collects a phone number and a password. It reports through callBack as
     * (confirmed, phone, password), where a cancel sends false and two empty strings.
     */
    class PutErrorDialog : DialogFragment() {
        private var callBack: ((Boolean, String, String) -> Unit)? = null
        var onDismiss: (() -> Unit)? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View? {
            val binding = PutErrorDialogBinding.inflate(inflater, container, false)
            binding.tvPositive.setOnClickListener {
                val mobile = binding.tvPhone.text.toString().trim()
                val password = binding.tvPassword.text.toString().trim()

                // Both trimmed fields must be non-empty. Otherwise a toast is shown and the dialog
                // stays open.
                if (mobile.isNotEmpty() && password.isNotEmpty()) {
                    callBack?.invoke(true, mobile, password)
                    dismiss()
                } else {
                    ToastUtils.toast("用户名或密码不能为空")
                }
            }
            binding.tvNegative.setOnClickListener {
                callBack?.invoke(false, "", "")
                dismiss()
            }
            // Touching outside the dialog does not close it, so the user has to pick one of the
            // two buttons.
            dialog?.setCanceledOnTouchOutside(false)
            return binding.root
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
        }

        /**
         * Runs the optional onDismiss hook on every dismissal, including after either button.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            onDismiss?.invoke()
        }

        /**
         * Shows the dialog under the tag "PutErrorDialog" and then stores the callback. The
         * callback is read only when a button is clicked.
         */
        fun show(manager: FragmentManager, callBack: ((Boolean, String, String) -> Unit)?) {
            super.show(manager, "PutErrorDialog")
            this.callBack = callBack
        }
    }


}
