package com.evsatro.activity

import android.widget.EditText
import android.widget.ImageView
import com.evsatro.TestSupport
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubState

@RunWith(RobolectricTestRunner::class)
class ChangePhoneNumberActivityTest {
    private lateinit var screen: ChangePhoneNumberActivity

    @Before
    fun setUp() {
        TestSupport.freshServer()
        signIn()
        screen = Robolectric.buildActivity(ChangePhoneNumberActivity::class.java).setup().get()
        TestSupport.waitFor { field(screen, "vid") != "" && screen.findViewById<ImageView>(R.id.ivCode).drawable != null }
    }

    private fun fill(newTel: String, repeat: String, code: String) {
        screen.findViewById<EditText>(R.id.etPasswd).setText("123456")
        screen.findViewById<EditText>(R.id.etNewPhone).setText(newTel)
        screen.findViewById<EditText>(R.id.etNewPhone2).setText(repeat)
        screen.findViewById<EditText>(R.id.etCode).setText(code)
        screen.findViewById<android.view.View>(R.id.btOk).performClick()
    }

    private fun captchaCode() = StubState.get().getJSONObject("captchas").getString(field(screen, "vid") as String)

    @Test
    fun changesTheNumberWithTheCaptchaAndSignsOut() {
        fill("13900000009", "13900000009", captchaCode())
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals("13900000009", StubState.courier("101").getJSONObject("user")["tel"])
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun differentRepeatIsRefusedAndAWrongCodeBringsANewCaptcha() {
        fill("13900000009", "13900000008", captchaCode())
        assertEquals("两次输入的手机号不一致", ShadowToast.getTextOfLatestToast())
        val vid = field(screen, "vid")
        fill("13900000009", "13900000009", "99999")
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" && field(screen, "vid") != vid }
        assertEquals("13800000001", StubState.courier("101").getJSONObject("user")["tel"])
    }
}
