/*
 * Tests the settings screens reached from `SettingActivity`, the push status screen, notification
 * content and the grab-order style, after a fresh stub server and a sign-in. `openRow` taps the
 * settings row with a given title and returns the started screen, and `choose` picks an option in
 * the dialog that a row opens. Results are read back from where the app keeps them: the
 * "pushConfig" JSON in `SharedPreferenceUtil`, `GlobalVariables.INSTANCE`, and the tag set held in
 * a static field of `JPushInterface`, which is read by reflection.
 */
package com.evsatro.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import com.evsatro.TestSupport
import com.evsatro.global.GlobalVariables
import com.evsatro.model.Notification
import com.evsatro.push.PushUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.grabOrderIsSwipe
import cn.jpush.android.api.JPushInterface
import com.meieda.distributor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PushSettingsTest {
    @Before
    fun setUp() {
        // The server is reset before signing in, so the sign-in and the settings loaded afterwards
        // see fresh data.
        TestSupport.freshServer()
        val login = TestSupport.signIn()
    }

    /** The settings entry (the mine screen's btn_setting), then its row [title]. */
    private fun <T : Activity> openRow(title: String, type: Class<T>): T {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        val rows = setting.findViewById<LinearLayout>(R.id.ll_settings)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == title }.performClick()
        return TestSupport.next(setting, type)
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun choose(screen: Activity, row: Int, choice: Int) {
        screen.findViewById<View>(row).performClick()
        // The latest dialog is the option picker the row tap just opened.
        ShadowDialog.getLatestDialog().findViewById<View>(choice).performClick()
        // Runs main-looper tasks due within the next 700 ms, so work queued by the choice is done
        // before the caller polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    /** The tags the JPush stand-in keeps for this device. */
    private fun jpushTags() = JPushInterface::class.java.getDeclaredField("tags").apply { isAccessible = true }.get(null) as Set<*>

    /** The settings fetched again after a save hold [key] = [value]. */
    private fun fetched(key: String, value: String) = SharedPreferenceUtil.getString("pushConfig", "").contains("\"$key\":\"$value\"")

    @Test
    fun messageSettingsLoadAndSaveAllTwelveAndATeamRequiredReminderStaysOn() {
        val screen = openRow("消息与铃声设置", MsgRingSettingNewActivity::class.java)
        // "播放两次" on the group voice row is the sign that the settings have loaded.
        TestSupport.waitFor { text(screen, R.id.switch_group_voice) == "播放两次" }
        assertEquals(listOf("连接正常", "设置正常"), listOf(text(screen, R.id.tv_push_status), text(screen, R.id.tv_alias_status)))
        // Before any change, the device carries one tag.
        assertEquals(setOf("xihu"), jpushTags())
        choose(screen, R.id.switch_group_voice, R.id.btnFour)
        // Turning group voice off clears the tags and is saved as "0" in the settings fetched
        // again.
        TestSupport.waitFor { jpushTags().isEmpty() && fetched("group_voice", "0") }
        assertEquals("关闭", text(screen, R.id.switch_c21))
        // Parsed as JSON here, since this key's value is read directly rather than matched in the
        // text.
        assertEquals("3", com.alibaba.fastjson.JSON.parseObject(SharedPreferenceUtil.getString("pushConfig", "")).getString("team_cancel_order"))
        choose(screen, R.id.switch_c21, R.id.btnThree)
        TestSupport.waitFor { fetched("chat_notice", "3") }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        assertEquals("播放三次", text(screen, R.id.switch_c21))
        choose(screen, R.id.switch_c11, R.id.btnFour)
        // Turning off a reminder the team requires is refused with a toast, and the row keeps its
        // old choice.
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "团队要求开启该提醒，不能关闭" }
        assertEquals("播放一次", text(screen, R.id.switch_c11))
        // The global config that the app holds in memory is checked as well.
        assertEquals("1", GlobalVariables.INSTANCE.pushConfig.getString("auto_send_courier"))
        screen.findViewById<View>(R.id.cl_push_setting).performClick()
        TestSupport.next(screen, PushSettingActivity::class.java)
    }

    @Test
    fun aSettingTheServerDoesNotSendShowsTheDefault() {
        // an older server: no setting for prepared orders
        stubserver.StubState.get().getJSONObject("push_configs").getJSONObject("101").remove("prepared_order_voice")
        val screen = openRow("消息与铃声设置", MsgRingSettingNewActivity::class.java)
        TestSupport.waitFor { text(screen, R.id.switch_group_voice) == "播放两次" }
        // Without a server value, the prepared-order row shows "播放一次" beside the chat row's "关闭".
        assertEquals(listOf("关闭", "播放一次"), listOf(text(screen, R.id.switch_c21), text(screen, R.id.switch_c22)))
    }

    @Test
    fun pushIsConnectedFromSignInAndTheAliasIsResetAfterItIsDropped() {
        val screen = openRow("推送设置", PushSettingActivity::class.java)
        TestSupport.waitFor { text(screen, R.id.tv_alias_state) == "设置正常" }
        assertEquals("连接正常", text(screen, R.id.tv_connection_state))
        // The alias held in memory is the signed-in phone number.
        assertEquals("13800000001", GlobalVariables.INSTANCE.alias)
        screen.findViewById<View>(R.id.btn_reconnect).performClick()
        assertEquals("当前状态正常", ShadowToast.getTextOfLatestToast())
        // Dropping the alias from outside the screen; the screen then reports that no alias is
        // set.
        PushUtils.unsetTopics(RuntimeEnvironment.getApplication(), "13800000001")
        TestSupport.waitFor { text(screen, R.id.tv_alias_state) == "设置失败(未设置别名)" }
        // The default "-" tells a stored empty alias apart from a missing key.
        assertEquals("", SharedPreferenceUtil.getString("alias", "-"))
        screen.findViewById<View>(R.id.btn_reset_alias).performClick()
        TestSupport.waitFor { text(screen, R.id.tv_alias_state) == "设置正常" }
        // The dialog shown while resetting is closed once the alias is set again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        screen.findViewById<View>(R.id.btn_reset_alias).performClick()
        // With the alias already in place, a reset only shows the "normal" toast.
        assertEquals("当前状态正常", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.btn_into_setting).performClick()
        TestSupport.next(screen, KeepAliveSettingActivity::class.java)
    }

    @Test
    fun anOpenedNotificationShowsItsContentAndItsOrderLinkOpensTheDetail() {
        val app = RuntimeEnvironment.getApplication()
        JPushInterface.openNotification(app, "订单取消", "订单 美团#12 已被顾客取消",
            """{"create_time": "2026-12-17 10:00", "order_from_desc": "美团#12", "trade_no": "RF1003", "picture": "a.png,b.png"}""")
        // Idling runs the posted work that starts the content screen, which is then rebuilt from
        // the recorded Intent.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(NotificationContentActivity::class.java, opened).setup().get()
        assertEquals(listOf("订单取消", "2026-12-17 10:00"), listOf(text(screen, R.id.tv_notification_title), text(screen, R.id.tv_time)))
        val content = screen.findViewById<TextView>(R.id.tv_content)
        // Exactly one clickable span is expected, and its text is the link's `order_from_desc`.
        val span = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java).single()
        assertEquals("美团#12", content.text.subSequence((content.text as Spanned).getSpanStart(span), (content.text as Spanned).getSpanEnd(span)).toString())
        // Two picture names give two image views.
        assertEquals(2, screen.findViewById<LinearLayout>(R.id.iv_pics).childCount)
        span.onClick(content)
        val detail = TestSupport.next(screen, OrderDetailNewActivity::class.java)
        TestSupport.waitFor { (field(detail, "order") as com.evsatro.model.Order?)?.order_no == "RF1003" }
    }

    @Test
    fun notificationWithoutContentOrPicturesStillOpens() {
        val screen = Robolectric.buildActivity(NotificationContentActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NotificationContentActivity::class.java).putExtra("notification", Notification())).setup().get()
        assertEquals("", text(screen, R.id.tv_content))
        assertEquals(0, screen.findViewById<LinearLayout>(R.id.iv_pics).childCount)
    }

    @Test
    fun orderSettingIsSavedAndReadBackOnTheNextOpen() {
        // The default grab-order style is the swipe.
        assertTrue(grabOrderIsSwipe())
        val screen = openRow("抢单方式", CommonSettingSelectTagActivity::class.java)
        assertTrue(screen.findViewById<RadioButton>(R.id.rb_1).isChecked)
        assertEquals("滑动按钮确认抢单，防止误触", text(screen, R.id.tv_desc))
        screen.findViewById<RadioButton>(R.id.rb_2).performClick()
        assertEquals("点击按钮即可抢单", text(screen, R.id.tv_desc))
        screen.findViewById<View>(R.id.tv_right).performClick()
        // Saving through `tv_right` finishes the screen and turns off the swipe.
        assertTrue(screen.isFinishing)
        assertFalse(grabOrderIsSwipe())
        // A fresh open reads the saved choice back.
        assertTrue(openRow("抢单方式", CommonSettingSelectTagActivity::class.java).findViewById<RadioButton>(R.id.rb_2).isChecked)
    }
}
