package com.evsatro.activity

import android.widget.TextView
import com.evsatro.TestSupport
import com.evsatro.activity.camera.IdCameraActivity
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private fun open(title: String): android.app.Activity {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.ll_settings).all(TextView::class.java).first { it.text == title }.performClick()
        return settings
    }

    @Test
    fun settingsRowsOpenTheSetupScreens() {
        ShadowBuild.setManufacturer("Xiaomi")
        val setup = TestSupport.next(open("接单设置"), PhoneSetUpActivity::class.java)
        assertEquals("接单设置", setup.findViewById<TextView>(R.id.tv_title).text.toString())
        TestSupport.next(open("悬浮窗权限配置"), FloatingRightsActivity::class.java)
        TestSupport.next(open("赚钱攻略"), MakeMoneyActivity::class.java)
        TestSupport.next(open("证件拍照"), IdCameraActivity::class.java)
    }
}
