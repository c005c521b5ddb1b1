/*
 * Lets the logged-in user change their account phone number, with the current number shown
 * read-only from the global user. The user enters a password, the new number twice, and an image
 * captcha. getCode loads a captcha picture together with a vid, which is kept in the vid field and
 * sent back with the change request, so a captcha must have loaded before a submit can match. Text
 * watchers keep the OK button's background in step with whether all four inputs are filled. A tap
 * runs validateInputs, then change posts to UPDATE_ACCOUNT, and handleResponse either reports the
 * server message or logs the user out.
 */
package com.evsatro.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import com.example.runfastpeisong.databinding.ActivityChangePhoneNumberBinding
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.HttpGetUtils
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.evsatro.util.drawableResources
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述： 修改手机号
 **/
class ChangePhoneNumberActivity : BaseActivity(
) {
    /**
     * Captcha id from the latest getCode or handleResponse parse, overwritten on each fetch and
     * sent as "vid"; it stays empty until a captcha response has been parsed.
     */
    private var vid:String = ""
    /**
     * Lazy so that layoutInflater is ready; the first access is setContentView in onCreate.
     */
    private val binding by lazy {
        ActivityChangePhoneNumberBinding.inflate(layoutInflater)
    }

    override fun initView() {}
    override fun initVariables() {}
    override fun fetchData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvForget.setOnClickListener{
            CommonUtils.toast("请联系后台管理员协助重置账号密码")
        }

        // The current number comes from the global user and is locked, so change sends it
        // unchanged as "tel".
        binding.editTextPhone.setText(GlobalVariables.user.tel)
        binding.editTextPhone.isEnabled = false
        getCode()
        binding.ivCode.setOnClickListener{
            getCode()
        }
        // Sets the initial grey background, since the inputs start empty and no watcher has fired
        // yet.
        updateButtonState()
        setupInputListeners()//edittext监听输入
        setupButtonListeners()//btn监听输入
    }




    private fun setupInputListeners() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Any edit in any of the four watched fields recomputes the button background.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // 只需要一个这个方法
                updateButtonState()
            }

            override fun afterTextChanged(s: Editable) {}
        }

        // 同一个watcher实例可以添加到多个EditText
        binding.etPasswd.addTextChangedListener(textWatcher)
        binding.etNewPhone.addTextChangedListener(textWatcher)
        binding.etNewPhone2.addTextChangedListener(textWatcher)
        binding.etCode.addTextChangedListener(textWatcher)

    }

    private fun setupButtonListeners() {
        binding.btOk.setOnClickListener {
            // 1. 检查输入是否完整
            if (!inputComplete()) {
                CommonUtils.toast("请填写完整信息")
                // Leaves only this click lambda, not setupButtonListeners.
                return@setOnClickListener
            }
            change()
        }

        binding.hand.tvTitle.text = "修改手机号"
        binding.hand.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Only the background changes; the button stays clickable, which is why the click handler
     * checks inputComplete again.
     */
    private fun updateButtonState() {
        // 根据输入完整性设置背景
        binding.btOk.background = if (inputComplete()) {
            drawableResources(R.drawable.bg_corner_20dp_main) // 主色调背景
        } else {
            drawableResources(R.drawable.bg_corner_20dp_e6e6e6)  // 灰色背景
        }
    }

    /**
     * Checks emptiness only, so a field holding just spaces counts as filled.
     */
    private fun inputComplete() : Boolean = binding.etPasswd.text.toString().isNotEmpty() &&
            binding.etNewPhone.text.toString().isNotEmpty() && binding.etNewPhone2.text.toString().isNotEmpty()
            && binding.etCode.text.toString().isNotEmpty()

    /**
     * 修改手机号
     */
    private fun change() {
        if (!validateInputs()) {
            return
        }
        // The dialog is closed in onAfter once the request has finished.
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.UPDATE_ACCOUNT)
            .headers(CommonUtils.getHeader())
            .params(mapOf(
                "password" to binding.etPasswd.text.toString(),
                "new_tel" to binding.etNewPhone.text.toString(),
                "tel" to binding.editTextPhone.text.toString(),
                "login_terminal" to "1",
                "image_code" to binding.etCode.text.toString(),
                "vid" to this.vid,
                "login_lock" to "1"
            ))
            .tag(ChangePhoneNumberActivity::class.java)
            .build()
            .execute(object: StringCallback(){
                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissProgressDialog()
                }
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("沒有获取数据，请重新获取！")
                }
                // The body is passed on as a string; handleResponse does all parsing.
                override fun onResponse(response: String, id: Int) {
                    handleResponse(response)
                }
            })
    }

    /**
     * currentPhone is the current (locked) number and newPhone/newPhoneAgain are the new number and
     * its repeat. The checks run in order: all filled, repeat matches, differs from the current
     * number, code is at least 4 characters.
     */
    private fun validateInputs(): Boolean {
        val currentPhone = binding.editTextPhone.text.toString()
        val newPhone = binding.etNewPhone.text.toString()
        val code = binding.etCode.text.toString()
        val newPhoneAgain = binding.etNewPhone2.text.toString()

        if (currentPhone.isEmpty() || newPhone.isEmpty() || code.isEmpty() || newPhoneAgain.isEmpty()) {
            CommonUtils.toast("请填写完整信息")
            return false
        }
        if (newPhone != newPhoneAgain) {
            CommonUtils.toast("两次输入的手机号不一致")
            return false
        }
        if (currentPhone == newPhone) {
            CommonUtils.toast("新旧手机号不能相同")
            return false
        }
        // Only the length is checked: "ab12" passes, "123" fails.
        if (code.length < 4) {
            CommonUtils.toast("验证码格式错误")
            return false
        }
        return true
    }

    /**
     * A non-200 code shows the server's message, and code 204 also loads a fresh captcha and vid.
     * On 200 any image and vid in "data" refresh the captcha before the success toast and logout.
     * Missing keys or a malformed body throw JSONException, which is only printed, so the user
     * sees no message.
     */
    private fun handleResponse(response :String) {
        try {
                val json = JSONObject(response)
                val code = json.getInt("code")
                if (code != 200) {
                    CommonUtils.toast(json.getString("message"))
                    if (code == 204) {
                        getCode()
                    }
                    return
                }
                json.getJSONObject("data")?.let { data->
                    val image = data.getString("image") //获取验证码图片
                    if (image.isNotEmpty()) {
                        // Drops the first 22 characters and hands the rest to getPic as Base64.
                        getPic(image.substring(22))
                    }
                    vid = data.getString("vid") //刷新验证码
                }

                CommonUtils.toast("修改成功")
                CommonUtils.logout()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
    }

    /**
     * Base64.decode throws IllegalArgumentException on invalid input. If the bytes are not a
     * decodable image, decodeByteArray returns null and the captcha view is cleared.
     */
    private fun getPic(base64: String) {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        binding.ivCode.setImageBitmap(bitmap)
    }

    /**
     * 获取验证码
     */
    private fun getCode(){
        // With no network the request is skipped and only a toast is shown.
        if (HttpGetUtils.isOpenNetwork(this)){
            // Unlike change, no progress dialog is shown while the captcha loads.
            OkHttpUtils.get().url(UrlConstants.BASE_URL + "/Api/Verify/getImageVerify").headers(CommonUtils.getHeader()).tag(ChangePhoneNumberActivity::class.java).build().execute(object: StringCallback(){
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("沒有获取数据，请重新获取！")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        val json = JSONObject(response)
                        json.getJSONObject("data")?.let { data->
                            val image = data.getString("image") //获取验证码图片
                            if (image.isNotEmpty()) {
                                getPic(image.substring(22))
                            }
                            // vid is replaced even when the image string is empty, so the stored
                            // vid can differ from the picture on screen.
                            vid = data.getString("vid") //刷新验证码
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
        }else{
            CommonUtils.toast("无网络连接，请连接网络后重试！")
        }
    }
}
