/*
 * Shows a frozen-account screen filled from intent extras, and offers logout, a bottom sheet to
 * call the team number, and an appeal form. initView copies the extras into fields that
 * showBottomPhoneDialog and freezePlead read later, so it must run before either. The appeal
 * dialog's callback hands the reason and image strings to freezePlead. freezePlead posts them and
 * closes the dialog on any server reply. The back key exits the whole task only on a second press
 * within 2 seconds.
 */
package com.evsatro.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.databinding.ActivityFreezingBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.http.UrlConstants
import com.evsatro.normalMode.views.UnfreezeDialog
import com.evsatro.util.CommonUtils
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class FreezingActivity : BaseViewBindActivity<ActivityFreezingBinding>() {
    /**
     * Time in milliseconds of the last back press that showed the toast. It starts at 0, so the
     * first press always shows the toast.
     */
    private var exitTime: Long = 0
    /**
     * Each extra read in initView falls back to an empty string, so the views and request
     * parameters never receive null.
     */
    private var team_id: String = ""
    private var relate_id: String = ""
    private var team_tel: String = ""
    private var freeze_time: String = ""
    private var freeze_reason: String = ""
    private var freeze_status: String = ""

    override fun getViewBinding(inflater: LayoutInflater): ActivityFreezingBinding {
        return ActivityFreezingBinding.inflate(inflater)
    }

    /**
     * Created once in initView and reused for every appeal; freezePlead checks isShowing on this
     * same instance.
     */
    private lateinit var unfreezeDialog: UnfreezeDialog
    override fun initView() {
        unfreezeDialog = UnfreezeDialog(this)

        team_id = intent.getStringExtra("team_id") ?: ""
        team_tel = intent.getStringExtra("team_tel") ?: ""
        relate_id = intent.getStringExtra("relate_id") ?: ""
        freeze_time = intent.getStringExtra("freeze_time") ?: ""
        freeze_reason = intent.getStringExtra("freeze_reason") ?: ""
        freeze_status = intent.getStringExtra("freeze_status") ?: ""
        // The status label shows only when the extra equals "2"; any other value, or a missing
        // extra, hides it.
        binding.tvFreezeStatus.visibility =
            when (freeze_status) {
                "2" -> View.VISIBLE
                else -> View.GONE
            }
        // With the back button hidden, the screen is left only through the logout label or the
        // back-key handling in onKeyDown.
        binding.rlHeader.btnBack.visibility = View.GONE
        binding.rlHeader.tvTitle.text = "账号冻结"
        binding.rlHeader.tvRight.text = "退出"
        binding.rlHeader.tvRight.visibility = View.VISIBLE
        binding.rlHeader.tvRight.throttleClicks {
            CommonUtils.logout()
        }
        binding.tvThawTime.text = freeze_time
        binding.tvReason.text = freeze_reason
        binding.tvTels.text = team_tel
        binding.llCall.throttleClicks {
            showBottomPhoneDialog()
        }
        binding.btnUnfreeze.throttleClicks {
            unfreezeDialog.apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
                // Each button click replaces the previous listener, so the dialog always reports
                // to this activity's freezePlead.
                setIChangeState(object : UnfreezeDialog.IChangeState {
                    override fun onChange(reason: String, imageString: ArrayList<String>) {
                        freezePlead(
                            reason, imageString
                        )
                    }
                })
                show()
            }
        }

    }

    private fun showBottomPhoneDialog() {
        // A new sheet is built on every call, showing team_tel as it stands at that moment.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_phone, null)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val tvPhoneNumber = view.findViewById<TextView>(R.id.tv_phone_number)
        val btnCancel = view.findViewById<View>(R.id.btn_cancel)

        tvPhoneNumber.text = team_tel

        tvPhoneNumber.setOnClickListener {
            CommonUtils.call(this, tvPhoneNumber.text.toString())
            bottomSheetDialog.dismiss()
        }

        btnCancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Images are joined with commas, so ["a","b"] becomes "a,b" and an empty list becomes an empty
     * string; relate_id is sent as courier_id.
     */
    fun freezePlead(reason: String, imageString: ArrayList<String>) {
        showProgressDialog()
        OkHttpUtils
            .post()
            .url(UrlConstants.FREEZE_PLEAD)
            .addParams("team_id", team_id)
            .addParams("team_tel", team_tel)
            .addParams("courier_id", relate_id)
            .addParams("reason", reason)
            .addParams("images", imageString.joinToString(","))
            .build()
            .execute(object : StringCallback() {
                // On a network failure the appeal dialog stays open, so the entered reason remains
                // available for another try.
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络错误")
                }

                override fun onResponse(response: String?, id: Int) {
                    dismissProgressDialog()
                    // The dialog closes on every reply, even a failed one or one that cannot be
                    // parsed.
                    if (unfreezeDialog.isShowing) unfreezeDialog.dismiss()
                    try {
                        val jsonObject = JSONObject.parseObject(response)
                        // Only code 200 counts as success. Any other code shows the server's
                        // message, and a parse failure only prints the stack trace.
                        if (jsonObject.getIntValue("code") == 200) {
                            CommonUtils.toast("申诉成功")
                        } else CommonUtils.toast(jsonObject.getString("message"))

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 with exitTime 0 shows the toast and stores 10000. A press
            // at 11500 (a 1500 gap) exits, while one at 12500 (a 2500 gap) shows the toast again.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                //两次按键的间隔，大于2秒时，不退出。
                CommonUtils.toast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                finishAffinity()
                System.exit(0)
            }
            // Consuming the back key stops the default finish; all other keys go to super.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
