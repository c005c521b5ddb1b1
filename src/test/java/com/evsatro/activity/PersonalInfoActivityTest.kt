package com.evsatro.activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.evsatro.searchAddress.MapSearchAddressActivity
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubState
import java.net.URL

/** Signs in the seed courier as the sign-in screen does. */
fun signIn(tel: String = "13800000001") {
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.et_phone).setText(tel)
    login.findViewById<EditText>(R.id.et_password).setText("123456")
    login.findViewById<View>(R.id.btn_login).performClick()
    TestSupport.waitFor { login.isFinishing }
}

fun field(of: Any, name: String): Any? = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)

fun <T : View> View.all(type: Class<T>): List<T> =
    (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
        ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

@RunWith(RobolectricTestRunner::class)
class PersonalInfoActivityTest {
    @Before
    fun setUp() {
        TestSupport.freshServer()
        signIn()
    }

    private fun open(): PersonalInfoActivity {
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), PersonalInfoActivity::class.java)).setup().get()
        TestSupport.waitFor { info.findViewById<TextView>(R.id.tvTest).text.contains("西湖区") }
        return info
    }

    private fun chooseAddress(info: PersonalInfoActivity, tag: String, keyword: String) {
        info.findViewById<View>(R.id.tv_common_address).performClick()
        val map = TestSupport.next(info, MapSearchAddressActivity::class.java)
        map.findViewById<EditText>(R.id.et_tag).setText(tag)
        map.findViewById<View>(R.id.tv_search).performClick()
        val search = TestSupport.next(map, SearchAddress2Activity::class.java)
        search.findViewById<EditText>(R.id.et_keyword).setText(keyword)
        val list = search.findViewById<RecyclerView>(R.id.rv_address)
        TestSupport.waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun editsRegionAvatarAndAddressAndTheServerKeepsThem() {
        val info = open()
        assertEquals("已认证", info.findViewById<TextView>(R.id.tv_file_info).text.toString())
        info.findViewById<View>(R.id.tvTest).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        picker.all(NumberPicker::class.java)[1].value = 1
        picker.all(TextView::class.java).first { it.text == "确定" }.performClick()
        assertEquals("浙江省-宁波市-海曙区", info.findViewById<TextView>(R.id.tvTest).text.toString())
        info.findViewById<View>(R.id.iv_avatar).performClick()
        TestSupport.waitFor { field(info, "avatarUrl").toString().contains("/uploads/") }
        chooseAddress(info, "公司", "天一")
        assertEquals("天一广场", info.findViewById<TextView>(R.id.tv_common_address).text.toString())
        info.findViewById<View>(R.id.btn_save).performClick()
        TestSupport.waitFor { info.isFinishing }
        val user = StubState.courier("101").getJSONObject("user")
        assertEquals(listOf("宁波市", "海曙区", "天一广场", "公司"), listOf(user["city_name"], user["area_name"], user["address"], user["tag"]))
        assertTrue(URL(user.getString("photo")).readBytes().size > 100)
    }

    @Test
    fun lockedNicknameAndAnAddressWithoutLabelAreRefused() {
        val info = open()
        info.findViewById<View>(R.id.et_nick_name).performClick()
        assertEquals("请联系团队进行修改", ShadowToast.getTextOfLatestToast())
        chooseAddress(info, "", "西溪")
        info.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast())
        assertEquals("人民路88号", StubState.courier("101").getJSONObject("user")["address"])
    }
}
