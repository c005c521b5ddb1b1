/*
 * Signs the courier in. The phone and password are checked for emptiness and posted to the login
 * endpoint. A 200 answer's token, user JSON and user state are written to SharedPreferences, and
 * GlobalVariables.init then reloads the session from them, so those writes must come first. Push
 * is then set up and tagged, and the courier lands on NormalModeActivity with this screen
 * finished.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.push.PushUtils
import com.evsatro.util.CommonUtils
import com.evsatro.util.PushHelper
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.throttleClicks
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

/**
 * Stand-in for the sign-in service, which is not rebuilt here: phone and password are posted to
 * the server, and the token and user it answers are stored where GlobalVariables reads them; push
 * then connects with the courier's alias and tags.
 */
class LoginActivity : BaseActivity() {
    private lateinit var etPhone: EditText
    private lateinit var etPassword: EditText

    override fun initView() {
        setContentView(R.layout.activity_login)
        etPhone = findViewById<EditText>(R.id.et_phone)
        etPassword = findViewById<EditText>(R.id.et_password)
        findViewById<View>(R.id.btn_login).throttleClicks { login() }
    }

    override fun initVariables() {}

    override fun fetchData() {}

    private fun login() {
        // Only the phone is trimmed; the password is sent exactly as typed, spaces included.
        val tel = etPhone.text.toString().trim()
        val password = etPassword.text.toString()
        if (tel.isEmpty()) {
            CommonUtils.toast("请输入手机号")
            return
        }
        if (password.isEmpty()) {
            CommonUtils.toast("请输入密码")
            return
        }
        // The dialog shown here is dismissed in both callbacks, whichever way the call ends.
        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.BASE_URL + "/Api/Login/login")
            .addParams("tel", tel).addParams("password", password)
            .tag(LoginActivity::class.java).build()
            .execute(object : JSONCallBack() {
                // A failed call only clears the dialog and toasts; nothing stored is touched.
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    dismissProgressDialog()
                    // A non-200 code keeps the fields as typed, so the courier can correct them
                    // and try again.
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                        return
                    }
                    // The answer's data must hold both token and user; the user object is stored
                    // whole as JSON text for GlobalVariables.init to read.
                    val data = response.getJSONObject("data")
                    val user = data.getJSONObject("user")
                    SharedPreferenceUtil.putString("token", data.getString("token"))
                    SharedPreferenceUtil.putString("user", user.toJSONString())
                    SharedPreferenceUtil.putString("state", user.getString("state"))
                    GlobalVariables.init()
                    // Push is set up only after GlobalVariables.init, so it runs with the newly
                    // stored user already loaded.
                    PushUtils.initPush(applicationContext, this@LoginActivity)
                    PushHelper.setTags()
                    startActivity(Intent(this@LoginActivity, NormalModeActivity::class.java))
                    // Finishing removes the login screen, so going back from NormalModeActivity
                    // does not return here.
                    finish()
                }
            })
    }
}
