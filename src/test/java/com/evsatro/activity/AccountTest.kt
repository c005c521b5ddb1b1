/*
 * Covers the profile, phone-number change, account menu and settings screens, and defines
 * top-level helpers that the other activity tests reuse. cameraPicture writes an 8 by 8 PNG and
 * publishes its path in a system property. field reads a private field by reflection, View.all
 * collects matching views depth first, and fromSettings clicks a settings row by its visible text.
 * Every test resets the stub server, prepares the picture and signs in before it runs, then checks
 * its changes through StubState.
 */
package com.evsatro.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import com.evsatro.TestSupport
import com.evsatro.activity.camera.IdCameraActivity
import com.evsatro.searchAddress.MapSearchAddressActivity
import com.meieda.distributor.R
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubState
import java.net.URL

/** The camera stand-in's picture: a small PNG. */
fun cameraPicture() {
    val file = java.io.File.createTempFile("camera", ".png")
    // An 8 by 8 RGB_565 bitmap written as PNG; PNG is lossless, so the quality argument 0 has no
    // effect.
    file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 0, it) }
    // A system property is JVM-wide, so the path stays set for later tests in the same process
    // until it is overwritten.
    System.setProperty("runfast.camera.picture", file.path)
}

/**
 * Looks only in the object's exact class: getDeclaredField does not search superclasses, so a
 * field inherited from a parent throws NoSuchFieldException.
 */
fun field(of: Any, name: String): Any? = of.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(of)

/**
 * Pre-order walk: the view itself comes first if it matches, then each child's matches in child
 * order. A layout holding a TextView and a Button yields both for TextView, since Button extends
 * it.
 */
fun <T : View> View.all(type: Class<T>): List<T> = (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
    ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

/** Opens the settings row [title], as the mine screen's settings entry does. */
fun fromSettings(title: String): SettingActivity {
    // Builds a new SettingActivity on each call, so one test can open several rows in turn.
    val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
    // Matches the exact text; first throws NoSuchElementException when no row has the title, and
    // on duplicates the earliest in layout order wins.
    settings.findViewById<View>(R.id.ll_settings).all(TextView::class.java).first { it.text == title }.performClick()
    return settings
}

/** Profile, phone number, account menu and the setup screens. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() {
        // The server is reset before signIn so that the sign-in runs against fresh seed data.
        TestSupport.freshServer()
        cameraPicture()
        TestSupport.signIn()
    }

    /**
     * Waits until the region text holds the district and the status reads verified, so each test
     * starts from a loaded profile.
     */
    private fun profile() = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get().also { info ->
        TestSupport.waitFor { info.findViewById<TextView>(R.id.tvTest).text.contains("西湖区") && info.findViewById<TextView>(R.id.tv_file_info).text == "已认证" }
    }

    @Test
    fun editsRegionAvatarAndAddressAndTheServerKeepsThem() {
        val info = profile()
        // The nickname field cannot be edited here; clicking it only shows a toast.
        info.findViewById<View>(R.id.et_nick_name).performClick()
        assertEquals("请联系团队进行修改", ShadowToast.getTextOfLatestToast())
        info.findViewById<View>(R.id.tvTest).performClick()
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // Moving the second picker column to index 1 changes the city, and confirming writes the
        // three-part region asserted below.
        picker.all(NumberPicker::class.java)[1].value = 1
        picker.all(TextView::class.java).first { it.text == "确定" }.performClick()
        assertEquals("浙江省-宁波市-海曙区", info.findViewById<TextView>(R.id.tvTest).text)
        info.findViewById<View>(R.id.iv_avatar).performClick()
        // The avatar click picks and uploads the camera picture; it is done once the private
        // avatarUrl holds a /files/ URL.
        TestSupport.waitFor { field(info, "avatarUrl").toString().contains("/files/") }
        info.findViewById<View>(R.id.tv_common_address).performClick()
        // The address flow goes from the profile to the map, then to keyword search; choosing the
        // single result writes its place name into the profile's address row.
        val map = TestSupport.next(info, MapSearchAddressActivity::class.java)
        map.findViewById<EditText>(R.id.et_tag).setText("公司")
        map.findViewById<View>(R.id.tv_search).performClick()
        val search = TestSupport.next(map, SearchAddress2Activity::class.java)
        search.findViewById<EditText>(R.id.et_keyword).setText("天一")
        val list = search.findViewById<RecyclerView>(R.id.rv_address)
        TestSupport.waitFor { list.childCount == 1 }
        list.getChildAt(0).performClick()
        assertEquals("天一广场", info.findViewById<TextView>(R.id.tv_common_address).text)
        info.findViewById<View>(R.id.btn_save).performClick()
        // Saving finishes the screen; only after that are the server's stored fields checked.
        TestSupport.waitFor { info.isFinishing }
        val user = StubState.courier("101").getJSONObject("user")
        assertEquals(listOf("宁波市", "海曙区", "天一广场", "公司"), listOf(user["city_name"], user["area_name"], user["address"], user["tag"]))
        // Fetches the stored photo URL and requires more than 50 bytes, so the photo holds an
        // image body and not an empty one.
        assertTrue(URL(user.getString("photo")).readBytes().size > 50)
    }

    @Test
    fun theCourierCityWithoutDistrictsShowsAndSavingAsksForTheDistrict() {
        // the courier's city, 杭州市, comes without districts
        StubState.get().getJSONArray("areas").getJSONObject(0).getJSONArray("children").getJSONObject(0).remove("children")
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        // Waits only for the province prefix, since no district will come; the text then ends in a
        // bare dash where the district would be.
        TestSupport.waitFor { info.findViewById<TextView>(R.id.tvTest).text.startsWith("浙江省") }
        assertEquals("浙江省-杭州市-", info.findViewById<TextView>(R.id.tvTest).text)
        // Saving without a district is refused with the incomplete-information toast.
        info.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请将信息填写完整", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheCourierLoadedBackLeavesTheProfile() {
        // This runs after setUp's sign-in, so the profile load that follows is refused.
        TestSupport.freshServer() // signed out: the courier's info is refused
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "请先登录" }
        // Both the system back and the screen's own back button must finish the screen, even
        // though the courier never loaded.
        info.onBackPressed()
        assertTrue(info.isFinishing)
        val again = Robolectric.buildActivity(PersonalInfoActivity::class.java).setup().get()
        again.findViewById<View>(R.id.btn_back).performClick()
        assertTrue(again.isFinishing)
    }

    /**
     * Fills the change-phone form once the captcha has loaded, meaning the vid field is set and
     * the image shown. A null code means the correct answer, looked up in StubState's captchas by
     * vid; any other code is used as given.
     */
    private fun changePhone(newTel: String, repeat: String, code: String?, password: String = "123456"): ChangePhoneNumberActivity {
        val screen = TestSupport.next(fromSettings("修改手机号"), ChangePhoneNumberActivity::class.java)
        TestSupport.waitFor { field(screen, "vid") != "" && screen.findViewById<ImageView>(R.id.ivCode).drawable != null }
        screen.findViewById<EditText>(R.id.etPasswd).setText(password)
        screen.findViewById<EditText>(R.id.etNewPhone).setText(newTel)
        screen.findViewById<EditText>(R.id.etNewPhone2).setText(repeat)
        screen.findViewById<EditText>(R.id.etCode).setText(code ?: StubState.get().getJSONObject("captchas").getString(field(screen, "vid") as String))
        screen.findViewById<View>(R.id.btOk).performClick()
        return screen
    }

    @Test
    fun aWrongPasswordKeepsTheCaptchaThenThePhoneNumberChangesAndSignsOut() {
        // The captcha is right but the password is wrong. The retry below reuses the code still in
        // the field, so it only passes if a password error keeps the same captcha.
        val screen = changePhone("13900000009", "13900000009", null, "654321")
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        screen.findViewById<EditText>(R.id.etPasswd).setText("123456")
        screen.findViewById<View>(R.id.btOk).performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "修改成功" }
        assertEquals("13900000009", StubState.courier("101").getJSONObject("user")["tel"])
        // The check reads the application-wide record of started activities for the sign-in
        // screen.
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun aWrongCodeIsRefusedWithANewCaptcha() {
        val screen = changePhone("13900000009", "13900000009", "99999")
        // The old vid is kept so the wait needs a new captcha as well as the error toast; the
        // phone number must stay unchanged.
        val vid = field(screen, "vid")
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" && field(screen, "vid") != vid }
        assertEquals("13800000001", StubState.courier("101").getJSONObject("user")["tel"])
    }

    @Test
    fun accountMenuAndSettingsRowsOpenTheirScreens() {
        val menu = Robolectric.buildActivity(MyAccountActivity::class.java).setup().get()
        for ((row, screen) in listOf(R.id.ll_send_statistics to SendStatisticsActivity::class.java, R.id.ll_account_balance to AccountBalanceActivity::class.java,
                R.id.ll_payroll_record to XinZhiJieSuanActivity::class.java, R.id.ll_receipt_payment to ReceiptPaymentNewActivity::class.java,
                R.id.ll_margin to DepositActivity::class.java, R.id.ll_reward_punish to RewardPunishCenterActivity::class.java, R.id.ll_my_appeal to MyAppealActivity::class.java)) {
            menu.findViewById<View>(row).performClick()
            // Each menu row must start its own screen before the next row is tried.
            TestSupport.next(menu, screen)
        }
        // Build.MANUFACTURER reports Xiaomi for the settings rows opened after this line.
        ShadowBuild.setManufacturer("Xiaomi")
        assertEquals("接单设置", TestSupport.next(fromSettings("接单设置"), PhoneSetUpActivity::class.java).findViewById<TextView>(R.id.tv_title).text)
        TestSupport.next(fromSettings("悬浮窗权限配置"), FloatingRightsActivity::class.java)
        TestSupport.next(fromSettings("赚钱攻略"), MakeMoneyActivity::class.java)
        TestSupport.next(fromSettings("证件拍照"), IdCameraActivity::class.java)
    }
}
