/*
 * Dialog that asks the courier to take a photo and then switches their working state between the
 * two values "0" and "-1". A throttled click on tvChangeState uploads a camera photo, and the
 * uploaded URL goes to changeState. If need_attendance is 1, changeState first obtains a location
 * tag; otherwise it uses an empty one. updateState posts the opposite of the current
 * GlobalVariables.user.state. It then handles the reply by code: 214 asks for confirmation and
 * resends with force_check "1", 200 stores the new state and broadcasts events, and other codes
 * show a message. setNeedAttendance must be called before the dialog is shown, because the click
 * reads need_attendance at that time.
 */
package com.evsatro.normalMode.views

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.BaseDialogFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.imageUploader.IImageUploader
import com.evsatro.image.imageUploader.ImageUploader
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.pop.CommonTipsPop
import com.evsatro.util.AMapTagUtil
import com.evsatro.util.CommonUtils
import com.evsatro.util.DisplayUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

class AutoChangeStateDiaLog : BaseDialogFragment() {

    private lateinit var tvTitle: TextView
    private lateinit var tvChangeState: TextView
    private lateinit var ivCancel: ImageView
    /**
     * Defaults to -999. Only the value 1 makes changeState fetch a location tag.
     */
    var need_attendance = -999
    /**
     * Cleared before each add, so it holds only the most recent photo and joinToString sends a
     * single URL.
     */
    val selectPicList = ArrayList<String>()
    private val imageUploader = ImageUploader()

    override fun initVariables() {

    }

    override fun fetchData() {

    }

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE) //请求一个窗口功能----去除标题
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(0)) //将窗口对话框的背景设置为透明
        // With cancelling turned off, neither back nor an outside touch closes the dialog;
        // ivCancel and the "contact team" action in updateState call dismiss.
        dialog!!.setCancelable(false)
        dialog!!.setCanceledOnTouchOutside(false)
        view = inflater.inflate(
            R.layout.auto_change_state_dialog, container, false
        )
        tvChangeState = view!!.findViewById<TextView>(R.id.tvChangeState)
        tvTitle = view!!.findViewById<TextView>(R.id.tvTitle)
        ivCancel = view!!.findViewById<ImageView>(R.id.ivCancel)

        // The title follows the current state. "-1" shows the going-online text, and any other
        // value shows the going-offline text.
        tvTitle.text = if (GlobalVariables.user.state=="-1") {
            "上线检测"
        } else {
            "下线检测"
        }

        // 拍照上传后再切换状态
        tvChangeState.throttleClicks {
            imageUploader.uploadImageFromCamera(mActivity, object : IImageUploader {
                override fun onSuccess(url: String) {
                    selectPicList.clear()
                    selectPicList.add(url)
                    // The only call shown passes allow_courier_state 1, so a successful update
                    // always takes the store-and-broadcast path in updateState.
                    changeState(1, need_attendance, "", selectPicList.joinToString(","))
                }
            })
        }


        ivCancel.setOnClickListener {
            dismiss()
        }

    }

    fun changeState(allow_courier_state: Int, need_attendance: Int, reason: String, imageString: String) {
        if (need_attendance == 1) {
            // The first two lambdas show and hide the progress dialog around the lookup. The last
            // two both call updateState with the value they receive as the tag, so either outcome
            // still sends the request.
            AMapTagUtil.getInstance().getTag(this.requireActivity(), {
                showProgressDialog()
            }, {
                dismissProgressDialog()
            }, {
                updateState(allow_courier_state, it, "0", reason, imageString)
            }, {
                updateState(allow_courier_state, it, "0", reason, imageString)
            })
        } else {
            updateState(allow_courier_state, "", "0", reason, imageString)
        }
    }

    private fun updateState(
        allow_courier_state: Int,
        tag: String,
        force_check: String,
        reason: String,
        imageString: String
    ) {
        showProgressDialog()
        // Toggles the state: "0" becomes "-1", and anything else, including "-1", becomes "0". The
        // same mapping picks the wording of the 214 dialog.
        val newState = if (GlobalVariables.user.state == "0") {
            "-1"
        } else {
            "0"
        }
        OkHttpUtils.post().url(UrlConstants.UPDATE_STATE).headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .addParams("state", newState).addParams("reason", reason)
            .addParams("tag", tag).addParams("photo_list", imageString)
            .addParams("force_check", force_check)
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
                    // Code 214 asks the user to confirm. Confirming resends the same arguments
                    // with force_check "1", and that second reply goes through this same handler.
                    if (response.getIntValue("code") == 214) {
                        AlertDialog.Builder(mActivity)
                            .setTitle("切换状态异常")
                            .setMessage(
                                """
    您未在规定地点进行操作
    ${if (GlobalVariables.user.state == "0") "是否确认进入休息状态" else "是否确认进入接单状态"}
    """.trimIndent()
                            )
                            .setPositiveButton("确认") { dialog: DialogInterface, which: Int ->
                                updateState(allow_courier_state, tag, "1", reason, imageString)
                                dialog.dismiss()
                            }
                            .setNegativeButton("取消") { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        if (response.getIntValue("code") == 200) {
                            // On 200 with allow_courier_state 1, the new state is saved to
                            // preferences, then "ChangeState" and "getUserInfo" events are posted.
                            // The dialog itself is not dismissed here.
                            if (allow_courier_state == 1) {
                                SharedPreferenceUtil.putString(
                                    "state",
                                    newState
                                )
                                EventBus.getDefault().post(MessageEvent("ChangeState"))
                                EventBus.getDefault().post(MessageEvent("getUserInfo"))
                            } else {
                                CommonUtils.toast("已发送申请")
                            }
                        } else if (response.getIntValue("code") == 204) {
                            CommonUtils.toast(response.getString("message"))
                        } else {
                            // For any code other than 214, 200 or 204, the server message is
                            // shown, or the built-in text if it is null. The positive action
                            // closes this dialog and posts "ApplyDown".
                            val content =
                                response.getString("message") ?: "因团队第三方检测问题，系统自动转换为人工审核，请联系团队审核"
                            CommonTipsPop(
                                mActivity,
                                "提示",
                                content,
                                "联系团队", "取消",
                                {
                                    dismiss()
                                    EventBus.getDefault().post(MessageEvent("ApplyDown"))
                                },
                                {
                                }
                            )
                                .show()
                        }
                    }
                }
            })
    }


    override fun onResume() {
        super.onResume()
        try {
            // The width is set in onResume, after the window exists, to the screen width minus
            // 40dp. Any exception from a missing dialog or window is printed rather than thrown.
            dialog!!.window!!.setLayout(
                DisplayUtils.screenWidth - 40.dp2px(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Returns this dialog so the call can be chained.
     */
    fun setNeedAttendance(needAttendance: Int): AutoChangeStateDiaLog {
        this.need_attendance = needAttendance
        return this
    }
}
