package com.evsatro.global

import com.evsatro.util.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlobalVariablesTest {
    @Test
    fun initRestoresTheStoredSessionAndLogoutClearsIt() {
        SharedPreferenceUtil.putString("token", "t1")
        SharedPreferenceUtil.putString("user", """{"user_name":"张三","tel":"13800000001","team":{"alias":"xihu"}}""")
        SharedPreferenceUtil.putString("arrive_order_type", "arrive_order_swipe_type")
        SharedPreferenceUtil.putString("load_delivery_order_time_display", "delivery_duration")
        GlobalVariables.INSTANCE.init()
        assertEquals("t1", GlobalVariables.INSTANCE.token)
        assertEquals("张三", GlobalVariables.INSTANCE.user.user_name)
        assertEquals("13800000001", GlobalVariables.INSTANCE.userTel)
        assertEquals("xihu", SharedPreferenceUtil.getString(SPConst.GREY_LEVEL_FLG))
        assertTrue(GlobalVariables.INSTANCE.isArriveSwipeButton)
        assertFalse(GlobalVariables.INSTANCE.isLeaveSwipeButton)
        assertFalse(GlobalVariables.INSTANCE.isDeliveryTime)

        GlobalVariables.INSTANCE.logout()
        assertNull(GlobalVariables.INSTANCE.user)
        assertEquals("", GlobalVariables.INSTANCE.token)
        assertEquals(0, GlobalVariables.INSTANCE.pushConfig.size)
    }
}
